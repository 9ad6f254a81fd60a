/*
 * Gson model of an id and a registration number; toString returns only the number, or null if it
 * is unset.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Registration{
	@SerializedName("Id")
	public int id;
	
	@SerializedName("RegistrationNo")
	public String registrationNo;	
	
	@Override
	public String toString()
	{
		return registrationNo;
	}
}
