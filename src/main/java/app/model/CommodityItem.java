package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A commodity and grade an APMC user reports arrivals for (GetAgricultureListForAPMCUser).
 * AgricultureId is the key the server deletes it by.
 */
public class CommodityItem {
    @SerializedName("Id")
    public int id;

    @SerializedName("AgricultureId")
    public String agricultureId;

    @SerializedName("CommodityCode")
    public String commodityCode;

    @SerializedName("CommodityNameE")
    public String commodityNameEn;

    @SerializedName("CommodityNameM")
    public String commodityNameMr;

    @SerializedName("CommodityGradeCode")
    public String commodityGradeCode;

    @SerializedName("CommodityGradeE")
    public String commodityGradeEn;

    @SerializedName("CommodityGradeM")
    public String commodityGradeMr;

    /** Set by AgricultureDao when the app shows English; not part of the JSON. */
    public transient boolean selected;
}
