package app.data;

import com.google.gson.annotations.SerializedName;

/**
 * One buy or sell offer of the offer report (GetOfferDetails). fromDate and toDate are the
 * report range the row was fetched for.
 */
public class CommodityDetailData {
    @SerializedName("RowNumber")
    public int rowNumber;

    @SerializedName("CommodityNameE")
    public String commodityNameE;

    @SerializedName("CommodityNameM")
    public String commodityNameM;

    @SerializedName("CommodityGradeNameE")
    public String commodityGradeNameE;

    @SerializedName("CommodityGradeNameM")
    public String commodityGradeNameM;

    @SerializedName("Quantity")
    public float quantity;

    @SerializedName("Rate")
    public float rate;

    @SerializedName("UOM")
    public String uom;

    @SerializedName("Name")
    public String name;

    @SerializedName("Type")
    public String type;

    @SerializedName("MobileNo")
    public String mobileNo;

    @SerializedName("BuyerSeller")
    public String buyerSeller;

    @SerializedName("OfferValidTill")
    public String offerValidTill;

    public String fromDate;

    public String toDate;
}
