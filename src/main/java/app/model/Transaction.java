/*
 * Gson model holding the union of several record shapes. It covers company trade fields;
 * commodity, APMC, variety and unit names in E and M forms; quantities with Lrate, Hrate and Mrate
 * values; and district and taluka names. Fields whose keys a response lacks keep their defaults:
 * null for strings and 0 for floats.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Transaction{
	@Expose
	@SerializedName("Company_NameE")
	public String companyNameE;
	
	@Expose
	@SerializedName("Company_Cd")	
	public String companyCode;

	@Expose
	@SerializedName("Cname")
	public String companyName;
	
	@Expose
	@SerializedName("Tr_Date")	
	public String trDate;

	@Expose
	@SerializedName("EngName")	
	public String engName;

	/**
	 * Tot_Value and Rate parse as float, so a missing key leaves 0, which cannot be told apart
	 * from a real zero.
	 */
	@Expose
	@SerializedName("Tot_Value")
	public float totalValue;

	@Expose
	@SerializedName("Rate")
	public float rate;
	
	@Expose
	@SerializedName("Quintal")
	public String quintal;

	/**
	 * CommodityCode, APMCCode and Id carry SerializedName but no Expose, unlike their neighbours,
	 * so a Gson instance set to require Expose skips them.
	 */
	@SerializedName("CommodityCode")
	public String commodityCode;
	
	@SerializedName("APMCCode")
	public String apmcCode;
	
	@SerializedName("Id")
	public int id;
	
	@Expose
	@SerializedName("Date")
	public String date;
	
	@Expose
	@SerializedName("CommodityNameE")
	public String commodityNameE;
	
	@Expose
	@SerializedName("CommodityNameM")
	public String commodityNameM;
	
	@Expose
	@SerializedName("ApmcNameE")
	public String apmcNameE;	
	
	@Expose
	@SerializedName("ApmcNameM")
	public String apmcNameM;	
	
	@Expose
	@SerializedName("VarietyE")
	public String varietyE;
	
	@Expose
	@SerializedName("VarietyM")
	public String varietyM;	
	
	@Expose
	@SerializedName("UnitE")
	public String unitE;
	
	@Expose
	@SerializedName("UnitM")
	public String unitM;
	
	/**
	 * Quantity and the three rates arrive both as floats here and under the string keys below. The
	 * two forms are read independently, with no check that they match.
	 */
	@Expose
	@SerializedName("Quantity")
	public float quantity;
	
	@Expose
	@SerializedName("Lrate")
	public float lrate;
	
	@Expose
	@SerializedName("Hrate")
	public float hrate;	
	
	@Expose
	@SerializedName("Mrate")
	public float mrate;	
	
	@Expose
	@SerializedName("QuantityStr")
	public String quantityStr;
	
	@Expose
	@SerializedName("LrateStr")
	public String lrateStr;
	
	@Expose
	@SerializedName("HrateStr")
	public String hrateStr;	
	
	@Expose
	@SerializedName("MrateStr")
	public String mrateStr;	
	
	@Expose
	@SerializedName("Description")
	public String description;	

	@Expose
	@SerializedName("Dist_Code")
	public String distCode;	
	
	@Expose
	@SerializedName("Dist_NameE")
	public String distNameE;	
	
	@Expose
	@SerializedName("Dist_NameM")
	public String distNameM;
	
	@Expose
	@SerializedName("Eng_Descr")
	public String engDescr;
	
	@Expose
	@SerializedName("Mangal_Unit")
	public String mangalUnit;
	
	@Expose
	@SerializedName("Commodities")
	public String commodities;
	
	@Expose
	@SerializedName("Taluka_NameE")
	public String talukaNameE;
}
