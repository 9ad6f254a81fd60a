/*
 * Gson model of a commodity code with its M and E names; id has no annotation, unlike the other
 * fields.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class Commodity{

	public int id;

	@Expose
	@SerializedName("CommodityCode")
	public String commodityCode;

	@Expose
	@SerializedName("CommodityNameM")
	public String commodityNameM;

	@Expose
	@SerializedName("CommodityNameE")
	public String commodityNameE;
	
}
