package app.model;

import java.util.ArrayList;

public class ApmcProfile{

	@i6.c_2("Id")
	public int id;

	@i6.c_2("ApmcStartDate")
	public String apmcStartDate;

	@i6.c_2("ApmcCode")
	public String apmcCode;

	@i6.c_2("ApmcFullCode")
	public String apmcFullCode;

	@i6.c_2("PinCode")
	public String pinCode;

	@i6.c_2("STDCode")
	public String stdCode;

	@i6.c_2("Phone")
	public String phone;

	@i6.c_2("FaxNo")
	public String faxNo;

	@i6.c_2("SpeakerNameE")
	public String speakerNameE;

	@i6.c_2("SpeakerNameM")
	public String speakerNameM;

	@i6.c_2("SpeakerMobileNo")
	public String speakerMobileNo;

	@i6.c_2("AdministratorE")
	public String administratorE;

	@i6.c_2("AdministratorM")
	public String administratorM;

	@i6.c_2("AdministratorMobileNo")
	public String administratorMobileNo;

	@i6.c_2("SecretaryE")
	public String secretaryE;

	@i6.c_2("SecretaryM")
	public String secretaryM;

	@i6.c_2("SecretaryMobileNo")
	public String secretaryMobileNo;

	@i6.c_2("CurrentFinancialYear")
	public String currentFinancialYear;

	/**
	 * The addresses start empty, not null, unlike the other text fields.
	 */
	@i6.c_2("AddressE")
	public String addressE="";

	@i6.c_2("AddressM")
	public String addressM="";

	/**
	 * Lists start empty rather than null, so they can be iterated before being filled.
	 */
	@i6.c_2("MarketList")
	public ArrayList<MarketDetail> marketList = new  ArrayList<>();

	@i6.c_2("ImpCommodityList")
	public ArrayList<ImportCommodity> impCommodityList = new ArrayList<>();

	/**
	 * annualIncomeExpense holds ArrivalsPrice rows; IncomeExpenditure rows go in incomeExpenditure
	 * below.
	 */
	@i6.c_2("AnnualIncomeExpense")
	public ArrayList<ArrivalsPrice> annualIncomeExpense= new ArrayList<>();

	@i6.c_2("FacilitiesInMarket")
	public ArrayList<Facility> facilitiesInMarket = new ArrayList<>();

	@i6.c_2("MarketWareHouses")
	public ArrayList<WarehouseCategory> marketWareHouses = new ArrayList<>();

	@i6.c_2("LicenseList")
	public ArrayList<License> licenseList = new ArrayList<>();

	@i6.c_2("IncomeExpenditure")
	public ArrayList<IncomeExpenditure> incomeExpenditure = new ArrayList<>();

}
