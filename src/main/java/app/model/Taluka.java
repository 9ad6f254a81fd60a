/*
 * Gson model of a taluka in a district, with its own id and its E and M names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Taluka{
	@SerializedName("Id")
	public int id;
	
	@SerializedName("DistrictId")
	public String districtId;
	
	@SerializedName("TalukaNameE")
	public String talukaNameE;

	@SerializedName("TalukaNameM")
	public String talukaNameM;

	@SerializedName("TalukaId")
	public String talukaId;

}
