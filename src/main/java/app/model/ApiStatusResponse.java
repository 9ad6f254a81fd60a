/*
 * The same envelope shape with a list of CommodityDetailData; statusCode here is a primitive int,
 * so a missing value reads as 0 rather than null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.List;

import app.data.CommodityDetailData;

public class ApiStatusResponse {
	
	@Expose
	@SerializedName("Status")
	public String status;

	@Expose
	@SerializedName("Message")
	public String message;	
	
	@Expose
	@SerializedName("StatusCode")
	public int statusCode;
	
	@Expose
	@SerializedName("Result")
	public List<CommodityDetailData> result;
}
