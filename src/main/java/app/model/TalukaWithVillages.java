/*
 * Gson model of a taluka node in the state, district, taluka, village tree, holding its villages.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class TalukaWithVillages{
	@SerializedName("Id")
	public int id;

	@SerializedName("DistrictId")
	public String districtId;

	@SerializedName("TalukaId")
	public String talukaId;

	@SerializedName("TalukaName")
	public String talukaName;

	@SerializedName("StateId")
	public String stateId;

	/**
	 * Starts null, not empty, when the JSON omits it.
	 */
	@Expose
	@SerializedName("VillageList")
	public ArrayList<Village> villageList = null;
}
