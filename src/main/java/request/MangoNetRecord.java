/*
 * Gson sends one registration as JSON, writing each field under the key in its SerializedName.
 * Renaming a Java field leaves the request unchanged.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * A mango-net registration with its officers; apmcId holds the user id.
 */
public class MangoNetRecord {
	@SerializedName("ApmcId")
	public String apmcId;
	
	@SerializedName("ApmcName")
	public String apmcName;
	
	@SerializedName("CommodityCode")
	public String commodityCode;
	
	@SerializedName("RegNo")
	public String regNo;
	
	@SerializedName("OfficerName")
	public String officerName;
	
	/**
	 * Mobile numbers are kept as strings, so leading zeros survive.
	 */
	@SerializedName("OfficerMobile")
	public String officerMobile;
	
	@SerializedName("AgriOfficerName")
	public String agriOfficerName;
	
	@SerializedName("AgriOfficerMobile")
	public String agriOfficerMobile;
}
