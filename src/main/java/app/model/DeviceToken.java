package app.model;

/**
 * Ties a device id and type to a token id; there is no numeric id.
 */
public class DeviceToken{
	@i6.c_2("DeviceId")
	public String deviceId;
	
	@i6.c_2("TokenId")
	public String tokenId;
	
	@i6.c_2("DeviceType")
	public String deviceType;
}
