package request;

import com.google.gson.annotations.SerializedName;

/**
 * Adds a commodity and grade to a buyer's or seller's list; apmcId holds the user id.
 */
public class CommodityRequest {
	@SerializedName("ApmcId")
	public String apmcId;
	
	@SerializedName("CommodityName")
	public String commodityName;
	
	@SerializedName("CommodityVariety")
	public String commodityVariety;
}
