package app.model;

public class DeviceInfo{
	@i6.a_2
	@i6.c_2("DeviceType")
	public String deviceType;	
	
	@i6.a_2
	@i6.c_2("DeviceId")
	public String deviceId;

	@i6.a_2
	@i6.c_2("DeviceModelName")
	public String deviceModelName;
	
	@i6.a_2
	@i6.c_2("PageName")	
	public String pageName;

	@i6.a_2
	@i6.c_2("OSVersion")	
	public String osVersion;
	
	/**
	 * userId is an int and reads 0 when unset; isNew is a Boolean and reads null.
	 */
	@i6.a_2
	@i6.c_2("UserID")	
	public int userId;	
	
	@i6.a_2
	@i6.c_2("UserType")
	public String userType;	
	
	@i6.a_2
	@i6.c_2("IsNew")	
	public Boolean isNew;	
	
}
