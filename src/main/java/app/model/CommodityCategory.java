/*
 * Top of a three-level catalogue: a commodity type holds CommodityType entries, and each of those
 * holds its own CommodityGrade list.
 */
package app.model;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public class CommodityCategory {

	@SerializedName("Id")
	public int recordId;
	@SerializedName("CommodityTypeCode")
	public String commodityTypeCode;
	@SerializedName("CommodityTypeNameE")
	public String commodityTypeNameEn;
	@SerializedName("CommodityTypeNameM")
	public String commodityTypeNameMr;
	/**
	 * Starts as an empty list, so code can loop over it even when the JSON omits CommodityList.
	 */
	@SerializedName("CommodityList")
	public ArrayList<CommodityType> commodityList = new ArrayList<>();

    /**
     * It has no SerializedName; it stays 0 unless code sets it or a key named sortOrder arrives.
     */
    public int sortOrder = 0;
}
