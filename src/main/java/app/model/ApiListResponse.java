package app.model;

import java.util.List;

import app.data.CommodityBuySell;

public class ApiListResponse {
	
	@i6.a_2
	@i6.c_2("Status")
	public String status;

	@i6.a_2
	@i6.c_2("Message")
	public String message;	
	
	/**
	 * Integer, so it is null when unset, unlike the int in ApiStatusResponse.
	 */
	@i6.a_2
	@i6.c_2("StatusCode")
	public Integer statusCode;
	
	@i6.a_2
	@i6.c_2("Result")
	public List<CommodityBuySell> result;
	
}
