/*
 * Gson record that ties a facility's two name variants to an APMCCode and a numeric id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Facility {

	@SerializedName("Id")
	public int recordId;
	@SerializedName("APMCCode")
	public String apmcCode;
	@SerializedName("FacilityNameE")
	public String facilityNameEn;
	@SerializedName("FacilityNameM")
	public String facilityNameMr;

}
