/*
 * Gson sends the sign-up form as JSON, writing each field under its SerializedName key. A renamed
 * Java field still goes out under the same key.
 */
package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the sign-up call. It carries no password: the server sets one.
 */
public class SignUpRequest {
	@SerializedName("Name")
	public String name;
	
	@SerializedName("UserType")
	public String userType;
	
	@SerializedName("Email")
	public String email;
	
	/**
	 * Phone, Pan and Aadhar are strings, so leading zeros are kept.
	 */
	@SerializedName("Phone")
	public String phone;
	
	/**
	 * The login name, sent under the same "UserName" key that LoginRequest uses. Name holds the
	 * person's name.
	 */
	@SerializedName("UserName")
	public String username;
	
	@SerializedName("Organization")
	public String organization;
	
	@SerializedName("Address")
	public String address;
	
	@SerializedName("Pan")
	public String pan;
	
	@SerializedName("Aadhar")
	public String aadhar;
	
	@SerializedName("Country")
	public String country;
	
	@SerializedName("State")
	public String state;
	
	@SerializedName("District")
	public String district;
	
	@SerializedName("Taluka")
	public String taluka;
	
	@SerializedName("Village")
	public String village;
	
	/**
	 * Each place is sent twice: by name in State through Village, and by code in these four
	 * fields.
	 */
	@SerializedName("StateCode")
	public String stateCode;
	
	@SerializedName("DistrictCode")
	public String districtCode;
	
	@SerializedName("TalukaCode")
	public String talukaCode;
	
	@SerializedName("VillageCode")
	public String villageCode;
}
