package request;

import com.google.gson.annotations.SerializedName;

/**
 * A no-arrival day of an APMC with its reason; arrivalDate is yyyy-MM-dd HH:mm:ss.
 */
public class NoArrivalRequest {
	@SerializedName("ApmcCode")
	public String apmcCode;
	
	@SerializedName("ArrivalDate")
	public String arrivalDate;
	
	@SerializedName("ReasonCode")
	public String reasonCode;
	
	@SerializedName("ReasonText")
	public String reasonText;
}
