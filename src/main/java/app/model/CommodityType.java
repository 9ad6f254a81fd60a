/*
 * One commodity inside a CommodityCategory, holding its CommodityGrade list.
 */
package app.model;

import java.util.ArrayList;
import com.google.gson.annotations.SerializedName;

public class CommodityType {

	@SerializedName("Id")
	public int recordId;
	@SerializedName("CommodityTypeCode")
	public String commodityTypeCode;
	@SerializedName("CommodityCode")
	public String commodityCode;
	@SerializedName("CommodityNameE")
	public String commodityNameEn;
	@SerializedName("CommodityNameM")
	public String commodityNameMr;
	/**
	 * Starts empty, so a commodity whose JSON has no grades reports a size of zero rather than
	 * null.
	 */
	@SerializedName("CommodityGradeList")
    public ArrayList<CommodityGrade> commodityGradeList = new ArrayList<>();

    /**
     * Unannotated ordering value, 0 by default.
     */
    public int sortOrder;

}
