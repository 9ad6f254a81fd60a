/*
 * Gson model of an APMC row keyed by Id, carrying its district id, code and the E and M name
 * fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ApmcDetail{
	@SerializedName("Id")
	public int id;

	@SerializedName("DistrictId")
	public String districtId;

	@SerializedName("ApmcCode")
	public String apmcCode;

	@SerializedName("ApmcNameE")
	public String apmcNameE;

	@SerializedName("ApmcNameM")
	public String apmcNameM;
}
