/*
 * Gson model of one bazaar listing: its ids, district names in E and M forms, name, address,
 * organiser, farmer count, start date, market day and time.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Bazaar{
	@SerializedName("Id")
	public int id;
	
	@SerializedName("DistrictId")
	public String districtId;
	
	@SerializedName("BazaarId")
	public String bazaarId;	
	
	@SerializedName("DistrictNameE")
	public String districtNameE;
	
	@SerializedName("DistrictNameM")
	public String districtNameM;

	@SerializedName("BazaarName")
	public String bazaarName;
	
	@SerializedName("Address")
	public String address;
	
	@SerializedName("Organizer")
	public String organizer;	

	/**
	 * Counts, dates and times are strings, kept as sent with no parsing.
	 */
	@SerializedName("NoOfFarmers")
	public String noOfFarmers;
	
	@SerializedName("StartDate")
	public String startDate;
	
	@SerializedName("MarketDay")
	public String marketDay;	
	
	@SerializedName("MarketTime")
	public String marketTime;

	
}
