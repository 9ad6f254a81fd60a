package app.model;

import java.util.ArrayList;

public class DistrictWithTalukas{
	@i6.c_2("Id")
	public int id;

	@i6.c_2("StateId")
	public String stateId;

	@i6.c_2("DistrictId")
	public String districtId;

	@i6.c_2("DistrictName")
	public String districtName;

	@i6.a_2
	@i6.c_2("TalukaList")
	public ArrayList<TalukaWithVillages> talukaList = null;


	/**
	 * Leaves talukaList null, so readers must check it before use.
	 */
	public DistrictWithTalukas() {
		this.talukaList = null;
	}


	/**
	 * Keeps the given list itself, not a copy; later changes to it show here.
	 */
	public DistrictWithTalukas(
			int id, String stateId,String disId,
			String districtName, ArrayList<TalukaWithVillages>taluks) {
		this.id = id;
		this.stateId = stateId;
		this.districtId=disId;
		this.districtName = districtName;
		this.talukaList = taluks;
	}

}
