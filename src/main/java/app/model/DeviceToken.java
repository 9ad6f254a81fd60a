/*
 * Gson model pairing a device id and type with a token id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class DeviceToken{
	@SerializedName("DeviceId")
	public String deviceId;
	
	@SerializedName("TokenId")
	public String tokenId;
	
	@SerializedName("DeviceType")
	public String deviceType;
}
