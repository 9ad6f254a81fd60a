/*
 * Gson model of a member with an id, a name and a mobile number.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Member{
	@SerializedName("Id")
	public int id;
	
	@SerializedName("Name")
	public String name;
	
	@SerializedName("Mobile")
	public String mobile;	
}
