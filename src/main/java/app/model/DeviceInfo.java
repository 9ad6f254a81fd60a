/*
 * Gson model describing the calling device and user: device type, id, model and OS version, the
 * page being viewed, user id and type, and a new-device flag.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class DeviceInfo{
	@Expose
	@SerializedName("DeviceType")
	public String deviceType;	
	
	@Expose
	@SerializedName("DeviceId")
	public String deviceId;

	@Expose
	@SerializedName("DeviceModelName")
	public String deviceModelName;
	
	@Expose
	@SerializedName("PageName")	
	public String pageName;

	@Expose
	@SerializedName("OSVersion")	
	public String osVersion;
	
	@Expose
	@SerializedName("UserID")	
	public int userId;	
	
	@Expose
	@SerializedName("UserType")
	public String userType;	
	
	/**
	 * Boxed, so it stays null when the key is absent.
	 */
	@Expose
	@SerializedName("IsNew")	
	public Boolean isNew;	
	
}
