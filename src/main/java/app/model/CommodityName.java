/*
 * Minimal commodity record with a code and two name variants; the unannotated recordId stays 0
 * unless code sets it.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityName {

	public int recordId;

	@Expose
	@SerializedName("CommodityCode")
	public String commodityCode;
	@Expose
	@SerializedName("CommodityNameE")
	public String commodityNameEn;
	@Expose
	@SerializedName("CommodityNameM")
	public String commodityNameMr;

}
