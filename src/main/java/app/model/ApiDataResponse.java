package app.model;

import java.util.ArrayList;

public class ApiDataResponse {

	/**
	 * status, statusCode and message are private with no getters; only result is public.
	 */
	@i6.a_2
	@i6.c_2("Status")
	private String status;

	@i6.a_2
	@i6.c_2("StatusCode")
	private Integer statusCode;

	@i6.a_2
	@i6.c_2("Message")
	private String message;

	@i6.a_2
	@i6.c_2("Result")
	public ArrayList<CmsPage> result = new ArrayList<>();
		
	
}
