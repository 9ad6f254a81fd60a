/*
 * Flat row of one commodity with one grade. It keeps MSP as text, and getMspAsInt turns that text
 * into a whole-number string.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CommodityDetail {

	/**
	 * It has no annotation, so a Gson that requires Expose leaves it at 0.
	 */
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
	@SerializedName("CommodityGradeCode")
	@Expose
	public String commodityGradeCode;
	@SerializedName("CommodityGradeNameE")
	@Expose
	public String commodityGradeNameEn;
	@SerializedName("CommodityGradeNameM")
	@Expose
	public String commodityGradeNameMr;
	@SerializedName("MSP")
	@Expose
	public String msp;

    @SerializedName("isBlankCodeExist")
    @Expose
    public boolean blankCodeExists;

    /**
     * Parses msp as a double and casts it to int, which cuts toward zero: "1850.75" gives "1850"
     * and "-2.5" gives "-2". A null msp throws NullPointerException, and non-numeric text throws
     * NumberFormatException.
     */
    public String getMspAsInt() {
        double mspFlt = Double.parseDouble(msp);
        int mspInt = (int)mspFlt;
        String mspStr = Integer.toString(mspInt);
        return mspStr;
    }
}
