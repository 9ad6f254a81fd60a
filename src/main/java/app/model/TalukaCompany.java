/*
 * Gson model of a company registered in a taluka. It holds the taluka names, the Cin value, the
 * company name, registration date and address, the contact person, phone and email, and the
 * district and taluka ids. The registration date is a plain string.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class TalukaCompany{
	@SerializedName("Id")
	public int id;

	@SerializedName("TalukaNameE")
	public String talukaNameE;

	@SerializedName("TalukaNameM")
	public String talukaNameM;

	@SerializedName("Cin")
	public String cin;

	@SerializedName("CompanyName")
	public String companyName;

	@SerializedName("DateOfRegistration")
	public String dateOfRegistration;

	@SerializedName("Address")
	public String address;

	@SerializedName("ContactPersonName")
	public String contactPersonName;

	@SerializedName("ContactNo")
	public String contactNo;

	@SerializedName("Email")
	public String email;

	@SerializedName("DistrictId")
	public String districtId;

	@SerializedName("TalukaId")
	public String talukaId;

}
