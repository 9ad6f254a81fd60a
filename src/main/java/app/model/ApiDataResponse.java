/*
 * Gson model of a response envelope with status, status code, message and a list of CmsPage
 * results; result is initialised to an empty list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class ApiDataResponse {

	@Expose
	@SerializedName("Status")
	private String status;

	@Expose
	@SerializedName("StatusCode")
	private Integer statusCode;

	@Expose
	@SerializedName("Message")
	private String message;

	@Expose
	@SerializedName("Result")
	public ArrayList<CmsPage> result = new ArrayList<>();
		
	
}
