/*
 * Groups CommodityEntry items under one commodity type code and its two name variants.
 */
package app.model;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityGroup {

    public int sortOrder;

    @Expose
	@SerializedName("CommodityTypeCode")
	public String commodityTypeCode;
	@Expose
	@SerializedName("CommodityTypeNameE")
	public String commodityTypeNameEn;
	@Expose
	@SerializedName("CommodityTypeNameM")
	public String commodityTypeNameMr;
	/**
	 * Null when the key is absent, unlike the list in CommodityCategory, which starts empty.
	 */
	@Expose
	@SerializedName("CommodityList")
    public ArrayList<CommodityEntry> commodityList = null;
}
