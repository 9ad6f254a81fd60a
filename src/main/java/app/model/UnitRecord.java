/*
 * Gson model of a unit code with E and M names, extending NamedEntity.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class UnitRecord extends NamedEntity{

	@SerializedName("Id")
	public int id;
	
	@SerializedName("UnitCode")
	public String unitCode;

	@SerializedName("UnitNameE")
	public String unitNameE;

	@SerializedName("UnitNameM")
	public String unitNameM;

}
