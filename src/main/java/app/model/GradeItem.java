/*
 * Grade entry held in CommodityEntry lists, identified by its commodity code and grade code.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GradeItem {

    /**
     * It has no SerializedName or Expose, so a Gson that requires Expose skips it and it stays 0.
     */
    public int sortOrder;

    @SerializedName("CommodityCode")
    @Expose
    public String commodityCode;
    @SerializedName("CommodityGradeCode")
    @Expose
    public String commodityGradeCode;
    @SerializedName("CommodityGradeNameE")
    @Expose
    public String commodityGradeNameEn;
    @SerializedName("CommodityGradeNameM")
    @Expose
    public String commodityGradeNameMr;

}
