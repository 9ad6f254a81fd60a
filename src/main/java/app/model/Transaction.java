package app.model;

public class Transaction{
	/**
	 * Field names differ from annotation names in places, for example companyCode from Company_Cd.
	 */
	@i6.a_2
	@i6.c_2("Company_NameE")
	public String companyNameE;
	
	@i6.a_2
	@i6.c_2("Company_Cd")	
	public String companyCode;

	@i6.a_2
	@i6.c_2("Cname")
	public String companyName;
	
	@i6.a_2
	@i6.c_2("Tr_Date")	
	public String trDate;

	@i6.a_2
	@i6.c_2("EngName")	
	public String engName;

	/**
	 * Values held as float read 0.0 when unset, never null.
	 */
	@i6.a_2
	@i6.c_2("Tot_Value")
	public float totalValue;

	@i6.a_2
	@i6.c_2("Rate")
	public float rate;
	
	@i6.a_2
	@i6.c_2("Quintal")
	public String quintal;

	/**
	 * commodityCode, apmcCode and id lack the second annotation that the other fields carry.
	 */
	@i6.c_2("CommodityCode")
	public String commodityCode;
	
	@i6.c_2("APMCCode")
	public String apmcCode;
	
	@i6.c_2("Id")
	public int id;
	
	@i6.a_2
	@i6.c_2("Date")
	public String date;
	
	@i6.a_2
	@i6.c_2("CommodityNameE")
	public String commodityNameE;
	
	@i6.a_2
	@i6.c_2("CommodityNameM")
	public String commodityNameM;
	
	@i6.a_2
	@i6.c_2("ApmcNameE")
	public String apmcNameE;	
	
	@i6.a_2
	@i6.c_2("ApmcNameM")
	public String apmcNameM;	
	
	@i6.a_2
	@i6.c_2("VarietyE")
	public String varietyE;
	
	@i6.a_2
	@i6.c_2("VarietyM")
	public String varietyM;	
	
	@i6.a_2
	@i6.c_2("UnitE")
	public String unitE;
	
	@i6.a_2
	@i6.c_2("UnitM")
	public String unitM;
	
	/**
	 * Each float quantity and rate also has a text form in the Str fields below.
	 */
	@i6.a_2
	@i6.c_2("Quantity")
	public float quantity;
	
	@i6.a_2
	@i6.c_2("Lrate")
	public float lrate;
	
	@i6.a_2
	@i6.c_2("Hrate")
	public float hrate;	
	
	@i6.a_2
	@i6.c_2("Mrate")
	public float mrate;	
	
	@i6.a_2
	@i6.c_2("QuantityStr")
	public String quantityStr;
	
	@i6.a_2
	@i6.c_2("LrateStr")
	public String lrateStr;
	
	@i6.a_2
	@i6.c_2("HrateStr")
	public String hrateStr;	
	
	@i6.a_2
	@i6.c_2("MrateStr")
	public String mrateStr;	
	
	@i6.a_2
	@i6.c_2("Description")
	public String description;	

	@i6.a_2
	@i6.c_2("Dist_Code")
	public String distCode;	
	
	@i6.a_2
	@i6.c_2("Dist_NameE")
	public String distNameE;	
	
	@i6.a_2
	@i6.c_2("Dist_NameM")
	public String distNameM;
	
	@i6.a_2
	@i6.c_2("Eng_Descr")
	public String engDescr;
	
	@i6.a_2
	@i6.c_2("Mangal_Unit")
	public String mangalUnit;
	
	@i6.a_2
	@i6.c_2("Commodities")
	public String commodities;
	
	@i6.a_2
	@i6.c_2("Taluka_NameE")
	public String talukaNameE;
}
