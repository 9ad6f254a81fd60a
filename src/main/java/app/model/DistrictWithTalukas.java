/*
 * Gson model of a district node in the state, district, taluka, village tree, holding the
 * district's taluka list.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class DistrictWithTalukas{
	@SerializedName("Id")
	public int id;

	@SerializedName("StateId")
	public String stateId;

	@SerializedName("DistrictId")
	public String districtId;

	@SerializedName("DistrictName")
	public String districtName;

	/**
	 * Starts null, not empty, so callers must null-check it before iterating.
	 */
	@Expose
	@SerializedName("TalukaList")
	public ArrayList<TalukaWithVillages> talukaList = null;


	public DistrictWithTalukas() {
		this.talukaList = null;
	}


	/**
	 * Stores the given list as is, including a null list.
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
