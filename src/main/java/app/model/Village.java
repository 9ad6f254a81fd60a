package app.model;

import com.google.gson.annotations.SerializedName;

public class Village{
	@SerializedName("Id")
	public int id;
	
	@SerializedName("TalukaId")
	public String talukaId;
	
	@SerializedName("VillageId")
	public String villageId;	
	
	@SerializedName("VillageName")
	public String villageName;

	/**
	 * districtId and stateId have no annotation, unlike the fields above: VillageDao sets them.
	 */
	public String districtId;
	public String stateId;
}
