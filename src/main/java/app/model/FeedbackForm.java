/*
 * Gson model of a feedback submission: the sender's name, organisation, address, phone, mobile and
 * email, the target department's name and email, and the message.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class FeedbackForm{
	@Expose
	@SerializedName("Name")
	public String name;
	
	@Expose
	@SerializedName("Organization")
	public String organization;
	
	@Expose
	@SerializedName("Address")
	public String address;
	
	@Expose
	@SerializedName("PhoneNumber")
	public String phoneNumber;	

	@Expose
	@SerializedName("Mobile")
	public String mobile;	
	
	@Expose
	@SerializedName("Email")
	public String email;
	
	@Expose
	@SerializedName("DepartmentEmail")
	public String departmentEmail;
	
	@Expose
	@SerializedName("DepartmentName")
	public String departmentName;

	/**
	 * The Java field is named message, but it maps to the MessageForFeedback key.
	 */
	@Expose
	@SerializedName("MessageForFeedback")
	public String message;

	
}
