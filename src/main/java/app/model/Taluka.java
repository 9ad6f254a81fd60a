package app.model;

/**
 * A taluka within a district; all of its ids are held as text.
 */
public class Taluka{
	@i6.c_2("Id")
	public int id;
	
	@i6.c_2("DistrictId")
	public String districtId;
	
	@i6.c_2("TalukaNameE")
	public String talukaNameE;

	@i6.c_2("TalukaNameM")
	public String talukaNameM;

	@i6.c_2("TalukaId")
	public String talukaId;

}
