package app.model;

public class Village{
	@i6.c_2("Id")
	public int id;
	
	@i6.c_2("TalukaId")
	public String talukaId;
	
	@i6.c_2("VillageId")
	public String villageId;	
	
	@i6.c_2("VillageName")
	public String villageName;

	/**
	 * tag and note have no annotation, unlike the fields above.
	 */
	public String tag;
	public String note;
}
