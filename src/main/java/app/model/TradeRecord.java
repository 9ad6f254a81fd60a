/*
 * Wide Gson target for market trade rows. It holds market, commodity, variety, unit, quantity and
 * low, high and modal rates, plus company, district, taluka and description fields. Each numeric
 * measure comes twice, as a float and as a string under its own key, and nothing here keeps the
 * two in step. Any key a response omits leaves its field at 0 or null.
 */
package app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TradeRecord {

    /**
     * Id, APMCCode and CommodityCode lack Expose, so a Gson set to require Expose neither reads
     * nor writes these three fields.
     */
    @SerializedName("Id")
    public int recordId;
    @SerializedName("APMCCode")
    public String apmcCode;
    @Expose
    @SerializedName("ApmcNameE")
    public String apmcNameEn;
    @Expose
    @SerializedName("ApmcNameM")
    public String apmcNameMr;
    @Expose
    @SerializedName("CommodityNameE")
    public String commodityNameEn;
    @Expose
    @SerializedName("CommodityNameM")
    public String commodityNameMr;
    @Expose
    @SerializedName("VarietyE")
    public String varietyEn;
    @Expose
    @SerializedName("VarietyM")
    public String varietyMr;
    @Expose
    @SerializedName("UnitE")
    public String unitEn;
    @Expose
    @SerializedName("UnitM")
    public String unitMr;
    /**
     * A float holds about seven significant digits, so a JSON value of 12345678.9 is stored as
     * 12345679.
     */
    @Expose
    @SerializedName("Quantity")
    public float quantity;
    /**
     * Filled only from QuantityStr, never derived from the float above, so the two can disagree.
     */
    @Expose
    @SerializedName("QuantityStr")
    public String quantityStr;
    @Expose
    @SerializedName("Lrate")
    public float lowRate;
    @Expose
    @SerializedName("LrateStr")
    public String lowRateStr;
    @Expose
    @SerializedName("Hrate")
    public float highRate;
    @Expose
    @SerializedName("HrateStr")
    public String highRateStr;
    @Expose
    @SerializedName("Mrate")
    public float modalRate;
    @Expose
    @SerializedName("MrateStr")
    public String modalRateStr;
    @SerializedName("CommodityCode")
    public String commodityCode;
    @Expose
    @SerializedName("Date")
    public String date;

    /**
     * The fields from here down cover keys such as Tr_Date, Company_Cd and Dist_Code. A response
     * carrying only the market and rate keys leaves them at 0 or null.
     */
    @Expose
    @SerializedName("EngName")
    public String engName;
    @Expose
    @SerializedName("Rate")
    public float rate;
    @Expose
    @SerializedName("Tot_Value")
    public float totalValue;
    @Expose
    @SerializedName("Quintal")
    public String quintal;
    @Expose
    @SerializedName("Tr_Date")
    public String tradeDate;
    @Expose
    @SerializedName("Company_Cd")
    public String companyCode;
    @Expose
    @SerializedName("Company_NameE")
    public String companyNameEn;
    @Expose
    @SerializedName("Cname")
    public String companyName;
    @Expose
    @SerializedName("Eng_Descr")
    public String engDescr;
    @Expose
    @SerializedName("Mangal_Unit")
    public String mangalUnit;
    @Expose
    @SerializedName("Description")
    public String description;
    @Expose
    @SerializedName("Dist_NameE")
    public String distNameEn;
    @Expose
    @SerializedName("Dist_NameM")
    public String distNameMr;
    @Expose
    @SerializedName("Dist_Code")
    public String distCode;
    @Expose
    @SerializedName("Commodities")
    public String commodities;
    @Expose
    @SerializedName("Taluka_NameE")
    public String talukaNameEn;


}
