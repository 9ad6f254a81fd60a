/*
 * Gson model of one APMC's full profile: contact and office-holder fields, address text, and
 * nested lists of markets, commodities, yearly figures, facilities, warehouse categories, licences
 * and income-expenditure rows. Dates, codes, phone numbers and the financial year are all kept as
 * strings and never parsed here.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class ApmcProfile{

	@SerializedName("Id")
	public int id;

	@SerializedName("ApmcStartDate")
	public String apmcStartDate;

	@SerializedName("ApmcCode")
	public String apmcCode;

	@SerializedName("ApmcFullCode")
	public String apmcFullCode;

	@SerializedName("PinCode")
	public String pinCode;

	@SerializedName("STDCode")
	public String stdCode;

	@SerializedName("Phone")
	public String phone;

	@SerializedName("FaxNo")
	public String faxNo;

	@SerializedName("SpeakerNameE")
	public String speakerNameE;

	@SerializedName("SpeakerNameM")
	public String speakerNameM;

	@SerializedName("SpeakerMobileNo")
	public String speakerMobileNo;

	@SerializedName("AdministratorE")
	public String administratorE;

	@SerializedName("AdministratorM")
	public String administratorM;

	@SerializedName("AdministratorMobileNo")
	public String administratorMobileNo;

	@SerializedName("SecretaryE")
	public String secretaryE;

	@SerializedName("SecretaryM")
	public String secretaryM;

	@SerializedName("SecretaryMobileNo")
	public String secretaryMobileNo;

	@SerializedName("CurrentFinancialYear")
	public String currentFinancialYear;

	/**
	 * Both addresses default to an empty string, so a profile whose JSON lacks these keys yields
	 * "" rather than null.
	 */
	@SerializedName("AddressE")
	public String addressE="";

	@SerializedName("AddressM")
	public String addressM="";

	/**
	 * All seven lists start empty, so an absent array leaves an empty list instead of null.
	 */
	@SerializedName("MarketList")
	public ArrayList<MarketDetail> marketList = new  ArrayList<>();

	@SerializedName("ImpCommodityList")
	public ArrayList<ImportCommodity> impCommodityList = new ArrayList<>();

	/**
	 * Entries of the AnnualIncomeExpense array are read with the ArrivalsPrice shape, so only its
	 * Id, APMCCode, FinancialYear, ArrivalsStr and PriceStr keys are kept.
	 */
	@SerializedName("AnnualIncomeExpense")
	public ArrayList<ArrivalsPrice> annualIncomeExpense= new ArrayList<>();

	@SerializedName("FacilitiesInMarket")
	public ArrayList<Facility> facilitiesInMarket = new ArrayList<>();

	@SerializedName("MarketWareHouses")
	public ArrayList<WarehouseCategory> marketWareHouses = new ArrayList<>();

	@SerializedName("LicenseList")
	public ArrayList<License> licenseList = new ArrayList<>();

	@SerializedName("IncomeExpenditure")
	public ArrayList<IncomeExpenditure> incomeExpenditure = new ArrayList<>();

}
