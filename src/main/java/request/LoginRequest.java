package request;

import com.google.gson.annotations.SerializedName;

/**
 * Body of the login call; loginType is "A" for APMC users and "B" for buyers and sellers.
 */
public class LoginRequest {
	@SerializedName("UserName")
	public String userName;
	
	@SerializedName("Password")
	public String password;
	
	@SerializedName("LoginType")
	public String loginType;
}
