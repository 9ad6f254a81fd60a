package app.commodity;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * A commodity offered for buying or selling in a state and district, with its varieties
 * (GetCommodityBuySell, GetVarietyDetails).
 */
public class CommodityBuySell {
    @SerializedName("CommodityId")
    public int commodityId;

    @SerializedName("CommodityNameE")
    public String commodityNameE;

    @SerializedName("CommodityNameM")
    public String commodityNameM;

    @SerializedName("CommodityGradeList")
    public ArrayList<CommodityGrade> varieties;

    /** The location the commodity was listed for, set by CommodityBuySellDao. */
    public int stateId;

    public int districtId;

    /**
     * One variety of the commodity. stateId and districtId are the location it was listed for.
     */
    public static class CommodityGrade {
        @SerializedName("Id")
        public int id;

        @SerializedName("CommodityGradeNameE")
        public String gradeNameEn;

        @SerializedName("CommodityGradeNameM")
        public String gradeNameMr;

        public int stateId;

        public int districtId;
    }
}
