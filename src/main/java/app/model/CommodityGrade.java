/*
 * Gson record for one grade of a commodity, tied to its parent commodity by CommodityCode.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class CommodityGrade {

	@SerializedName("Id")
	public int recordId;
	@SerializedName("CommodityCode")
	public String commodityCode;
	@SerializedName("CommodityGradeCode")
	public String commodityGradeCode;
	@SerializedName("CommodityGradeNameE")
	public String commodityGradeNameEn;
	@SerializedName("CommodityGradeNameM")
	public String commodityGradeNameMr;
    /**
     * It has no annotation; it stays 0 unless code sets it or a key named sortOrder arrives.
     */
    public int sortOrder;
}
