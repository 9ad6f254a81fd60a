/*
 * Gson model of a no-arrival reason: its code, E and M text, and the numeric NoArrivalId.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class NoArrivalReason{
	@SerializedName("Id")
	public int id;
	
	@SerializedName("ReasonCode")
	public String reasonCode;
	
	@SerializedName("ReasonE")
	public String reasonE;
	
	@SerializedName("ReasonM")
	public String reasonM;	
	
	@SerializedName("NoArrivalId")
	public int noArrivalId;
	
}
