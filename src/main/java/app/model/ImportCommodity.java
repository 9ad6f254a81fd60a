/*
 * Gson model of a commodity listed for an APMC code, with E and M names.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class ImportCommodity{
	@SerializedName("Id")
	public int id;

	@SerializedName("APMCCode")
	public String apmcCode;

	@SerializedName("CommodityNameE")
	public String commodityNameE;

	@SerializedName("CommodityNameM")
	public String commodityNameM;

}
