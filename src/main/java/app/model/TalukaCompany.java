package app.model;

/**
 * A company in a taluka; dateOfRegistration is held as text, so nothing here checks the date.
 */
public class TalukaCompany{
	@i6.c_2("Id")
	public int id;

	@i6.c_2("TalukaNameE")
	public String talukaNameE;

	@i6.c_2("TalukaNameM")
	public String talukaNameM;

	@i6.c_2("Cin")
	public String cin;

	@i6.c_2("CompanyName")
	public String companyName;

	@i6.c_2("DateOfRegistration")
	public String dateOfRegistration;

	@i6.c_2("Address")
	public String address;

	@i6.c_2("ContactPersonName")
	public String contactPersonName;

	@i6.c_2("ContactNo")
	public String contactNo;

	@i6.c_2("Email")
	public String email;

	@i6.c_2("DistrictId")
	public String districtId;

	@i6.c_2("TalukaId")
	public String talukaId;

}
