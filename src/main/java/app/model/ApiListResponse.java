/*
 * Gson model of a response envelope whose Result is a list of CommodityBuySell; statusCode is a
 * boxed Integer, so it stays null when the JSON omits it.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

import app.commodity.CommodityBuySell;

public class ApiListResponse {
	
	@Expose
	@SerializedName("Status")
	public String status;

	@Expose
	@SerializedName("Message")
	public String message;	
	
	@Expose
	@SerializedName("StatusCode")
	public Integer statusCode;
	
	@Expose
	@SerializedName("Result")
	public List<CommodityBuySell> result;
	
}
