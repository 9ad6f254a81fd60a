/*
 * Gson record for a measurement unit: numeric id, unit code and two name variants.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class Unit {

	@SerializedName("Id")
	public int recordId;
	@SerializedName("UnitCode")
	public String unitCode;
	@SerializedName("UnitNameE")
	public String unitNameEn;
	@SerializedName("UnitNameM")
	public String unitNameMr;

}
