package app.model;

/**
 * A district and its counts; the counts are held as text, not numbers.
 */
public class District{
	@i6.c_2("Id")
	public int id;
	
	@i6.c_2("DistrictId")
	public String districtId;
	
	@i6.c_2("DistrictNameE")
	public String districtNameE;
	
	@i6.c_2("DistrictNameM")
	public String districtNameM;
	
	@i6.c_2("NoOfFarmers")
	public String noOfFarmers;
	
	@i6.c_2("NoOfGroups")
	public String noOfGroups;
	
	@i6.c_2("NoOfMarkets")
	public String noOfMarkets;
	
	@i6.c_2("DistrictCode")
	public String districtCode;	
}
