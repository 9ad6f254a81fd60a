/*
 * Gson model of a warehouse category at an APMC, with E and M names and the warehouse count and
 * capacity as strings.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class WarehouseCategory{
	@SerializedName("Id")
	public int id;

	@SerializedName("APMCCode")
	public String apmcCode;

	@SerializedName("CategoryNameE")
	public String categoryNameE;

	@SerializedName("CategoryNameM")
	public String categoryNameM;	

	@SerializedName("NoOfWareHouseStr")
	public String noOfWareHouseStr;

	@SerializedName("CapacityOfWareHouseStr")
	public String capacityOfWareHouseStr;	
	
}
