package app.model;

/**
 * A bazaar in a district; its start date, market day, market time and farmer count are all held as
 * text.
 */
public class Bazaar{
	@i6.c_2("Id")
	public int id;
	
	@i6.c_2("DistrictId")
	public String districtId;
	
	@i6.c_2("BazaarId")
	public String bazaarId;	
	
	@i6.c_2("DistrictNameE")
	public String districtNameE;
	
	@i6.c_2("DistrictNameM")
	public String districtNameM;

	@i6.c_2("BazaarName")
	public String bazaarName;
	
	@i6.c_2("Address")
	public String address;
	
	@i6.c_2("Organizer")
	public String organizer;	

	@i6.c_2("NoOfFarmers")
	public String noOfFarmers;
	
	@i6.c_2("StartDate")
	public String startDate;
	
	@i6.c_2("MarketDay")
	public String marketDay;	
	
	@i6.c_2("MarketTime")
	public String marketTime;

	
}
