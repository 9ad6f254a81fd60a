/*
 * One commodity inside a CommodityGroup, with its codes, two name variants and a list of GradeItem
 * grades.
 */
package app.model;

import java.util.ArrayList;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityEntry {

	public int recordId;

	@SerializedName("CommodityTypeCode")
	@Expose
	public String commodityTypeCode;

	@SerializedName("CommodityCode")
	@Expose
	public String commodityCode;
	@SerializedName("CommodityNameE")
	@Expose
	public String commodityNameEn;
	@SerializedName("CommodityNameM")
	@Expose
	public String commodityNameMr;
	/**
	 * Starts as null, not an empty list, so callers must check for null when the JSON has no
	 * CommodityGradeList.
	 */
	@SerializedName("CommodityGradeList")
	@Expose
	public ArrayList<GradeItem> commodityGradeList = null;

}
