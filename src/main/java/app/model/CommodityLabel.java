/*
 * Has the same fields as Commodity plus getters; the getters return the E and M name fields as
 * stored, so either may be null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CommodityLabel{

	public int id;
	
	@Expose
	@SerializedName("CommodityCode")	
	public String commodityCode;

	@Expose
	@SerializedName("CommodityNameE")
	public String commodityNameE;
		
	
	@Expose
	@SerializedName("CommodityNameM")
	public String commodityNameM;	
	
	public String getCommodityNameE()
	{
		return commodityNameE;
	}
	
	public String getCommodityNameM()
	{
		return commodityNameM;
	}	
}
