/*
 * Gson model of the top node in the state, district, taluka, village tree.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class StateWithDistricts{
	@SerializedName("Id")
	public int id;
	
	@SerializedName("CountryId")
	public String countryId;
	
	@SerializedName("StateId")
	public String stateId;
	
	@SerializedName("StateName")
	public String stateName;

	/**
	 * Starts null, not empty, when the JSON omits it.
	 */
	@Expose
	@SerializedName("DistrictList")
	public ArrayList<DistrictWithTalukas> districtList = null;
}
