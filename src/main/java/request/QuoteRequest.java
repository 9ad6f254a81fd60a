package request;

import com.google.gson.annotations.SerializedName;

/**
 * One day's arrival and rates of a commodity grade at an APMC; faqType is F, N or -.
 */
public class QuoteRequest {
	@SerializedName("ApmcCode")
	public String apmcCode;
	
	@SerializedName("ArrivalDate")
	public String arrivalDate;
	
	@SerializedName("CommodityCode")
	public String commodityCode;
	
	@SerializedName("ItemCode")
	public String itemCode;
	
	@SerializedName("UnitCode")
	public String unitCode;
	
	@SerializedName("FaqType")
	public String faqType;
	
	@SerializedName("MinRate")
	public int minRate;
	
	@SerializedName("MaxRate")
	public int maxRate;
	
	@SerializedName("ModalRate")
	public int modalRate;
	
	@SerializedName("MinArrival")
	public int minArrival;
	
	@SerializedName("MaxArrival")
	public int maxArrival;
	
	@SerializedName("ModalArrival")
	public int modalArrival;
}
