/*
 * Gson mapping for a user account. It holds identity, contact, location, token and user type, plus
 * APMC code, name, info URL, header, text and two signature lines. Password and message fields sit
 * alongside these in the same object.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfile {

	/**
	 * InfoFlagMessage, NewPassword, OldPassword, DEOName and ApmcNameM lack Expose, so a Gson that
	 * requires Expose neither reads nor writes them. Every other mapped field carries it.
	 */
	@SerializedName("InfoFlagMessage")
	public String infoFlagMessage;
	@SerializedName("NewPassword")
	public String newPassword;
	@SerializedName("OldPassword")
	public String oldPassword;
	@SerializedName("DEOName")
	public String deoName;
	@Expose
	@SerializedName("Mobile")
	public String mobile;
	@Expose
	@SerializedName("InfoFlag")
	public String infoFlag;
	@SerializedName("ApmcNameM")
	public String apmcNameMr;
	@Expose
	@SerializedName("UserName")
	public String userName;
	@Expose
	@SerializedName("ApmcInfoUrl")
	public String apmcInfoUrl;
	@Expose
	@SerializedName("UserType")
	public String userType;
	@Expose
	@SerializedName("CityName")
	public String cityName;
	@Expose
	@SerializedName("UserCode")
	public String userCode;

	@Expose
	@SerializedName("ApmcCode")
	public String apmcCode;
	@Expose
	@SerializedName("ApmcName")
	public String apmcName;
	@Expose
	@SerializedName("ApmcUserInfoHeader")
	public String apmcUserInfoHeader;
	@Expose
	@SerializedName("ApmcUserInfoText")
	public String apmcUserInfoText;
	@Expose
	@SerializedName("Email")
	public String email;
	@Expose
	@SerializedName("ApmcUserInfoSign1")
	public String apmcUserInfoSign1;
	@Expose
	@SerializedName("ApmcUserInfoSign2")
	public String apmcUserInfoSign2;
	/**
	 * It carries Expose, so it is written out under either Gson setup whenever it is not null.
	 */
	@Expose
	@SerializedName("UserToken")
	public String userToken;
	@Expose
	@SerializedName("UserId")
	public String userId;
	@Expose
	@SerializedName("Taluka")
	public String taluka;
	@Expose
	@SerializedName("StateName")
	public String stateName;
	@Expose
	@SerializedName("District")
	public String district;

	/**
	 * It has no annotation, so Gson binds it only from a key named rowId; otherwise it stays 0.
	 */
	public int rowId;

}
