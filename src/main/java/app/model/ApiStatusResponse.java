package app.model;

import java.util.List;

import app.data.CommodityDetailData;

public class ApiStatusResponse {
	
	@i6.a_2
	@i6.c_2("Status")
	public String status;

	@i6.a_2
	@i6.c_2("Message")
	public String message;	
	
	/**
	 * int, so an unset code reads 0, unlike the Integer in ApiListResponse.
	 */
	@i6.a_2
	@i6.c_2("StatusCode")
	public int statusCode;
	
	@i6.a_2
	@i6.c_2("Result")
	public List<CommodityDetailData> result;
}
