/*
 * Gson model of one monthly production row for a user and commodity grade, with export, local and
 * total figures and fifteen Date columns. Every string field starts as an empty string, so a key
 * missing from the JSON reads as "" rather than null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class MonthlyProduction{
	@SerializedName("Id")
	public int id;

	@SerializedName("Month")
	public String month="";

	@SerializedName("UserCode")
	public String userCode="";

	@SerializedName("CommodityGradeName")
	public String commodityGradeName="";

	@SerializedName("Export")
	public String export="";

	@SerializedName("Local")
	public String local="";

	@SerializedName("TotalProduction")
	public String totalProduction="";
	
	/**
	 * Date1 to Date15 are fifteen separate fields, not an array, so code that walks them must name
	 * each one.
	 */
	@SerializedName("Date1")
	public String date1="";
	
	@SerializedName("Date2")
	public String date2="";
	
	@SerializedName("Date3")
	public String date3="";
	
	@SerializedName("Date4")
	public String date4="";	
	
	@SerializedName("Date5")
	public String date5="";
	
	@SerializedName("Date6")
	public String date6="";
	
	@SerializedName("Date7")
	public String date7="";
	
	@SerializedName("Date8")
	public String date8="";
	
	@SerializedName("Date9")
	public String date9="";	
	
	@SerializedName("Date10")
	public String date10="";
	
	@SerializedName("Date11")
	public String date11="";
	
	@SerializedName("Date12")
	public String date12="";
	
	@SerializedName("Date13")
	public String date13="";
	
	@SerializedName("Date14")
	public String date14="";	
	
	@SerializedName("Date15")
	public String date15="";
	
	@SerializedName("UserName")
	public String userName="";
	

}
