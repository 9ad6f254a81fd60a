package app.model;

import java.util.ArrayList;

public class TalukaWithVillages{
	@i6.c_2("Id")
	public int id;

	@i6.c_2("DistrictId")
	public String districtId;

	@i6.c_2("TalukaId")
	public String talukaId;

	@i6.c_2("TalukaName")
	public String talukaName;

	@i6.c_2("StateId")
	public String stateId;

	/**
	 * Starts null, not empty, as talukaList does; check it before iterating.
	 */
	@i6.a_2
	@i6.c_2("VillageList")
	public ArrayList<Village> villageList = null;
}
