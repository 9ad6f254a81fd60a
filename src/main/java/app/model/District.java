/*
 * Gson model of a district with ids, E and M names, a district code, and farmer, group and market
 * counts.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class District{
	@SerializedName("Id")
	public int id;
	
	@SerializedName("DistrictId")
	public String districtId;
	
	@SerializedName("DistrictNameE")
	public String districtNameE;
	
	@SerializedName("DistrictNameM")
	public String districtNameM;
	
	/**
	 * The three counts are strings, not numbers.
	 */
	@SerializedName("NoOfFarmers")
	public String noOfFarmers;
	
	@SerializedName("NoOfGroups")
	public String noOfGroups;
	
	@SerializedName("NoOfMarkets")
	public String noOfMarkets;
	
	@SerializedName("DistrictCode")
	public String districtCode;	
}
