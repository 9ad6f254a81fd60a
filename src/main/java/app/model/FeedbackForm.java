package app.model;

public class FeedbackForm{
	@i6.a_2
	@i6.c_2("Name")
	public String name;
	
	@i6.a_2
	@i6.c_2("Organization")
	public String organization;
	
	@i6.a_2
	@i6.c_2("Address")
	public String address;
	
	@i6.a_2
	@i6.c_2("PhoneNumber")
	public String phoneNumber;	

	@i6.a_2
	@i6.c_2("Mobile")
	public String mobile;	
	
	@i6.a_2
	@i6.c_2("Email")
	public String email;
	
	@i6.a_2
	@i6.c_2("DepartmentEmail")
	public String departmentEmail;
	
	@i6.a_2
	@i6.c_2("DepartmentName")
	public String departmentName;

	/**
	 * The field is named message though its annotation reads MessageForFeedback.
	 */
	@i6.a_2
	@i6.c_2("MessageForFeedback")
	public String message;

	
}
