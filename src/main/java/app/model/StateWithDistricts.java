package app.model;

import java.util.ArrayList;

public class StateWithDistricts{
	@i6.c_2("Id")
	public int id;
	
	@i6.c_2("CountryId")
	public String countryId;
	
	@i6.c_2("StateId")
	public String stateId;
	
	@i6.c_2("StateName")
	public String stateName;

	/**
	 * Starts null, not empty; check it before iterating.
	 */
	@i6.a_2
	@i6.c_2("DistrictList")
	public ArrayList<DistrictWithTalukas> districtList = null;
}
