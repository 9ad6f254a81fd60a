/*
 * Gson target for one buyer offer. It holds the buyer's contact and location strings, all under
 * BS-prefixed keys, then the offered commodity, grade, unit, quantity, rate, weight, purpose and
 * dates. Apart from the two int ids, every value stays text.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class BuyerOffer {
    /**
     * These contact and location fields have no initializer, so each one is null when its key is
     * missing from the JSON.
     */
    @SerializedName("BSName")
    public String bsName;
    @SerializedName("BSOrganization")
    public String bsOrganization;
    @SerializedName("BSPhoneNo")
    public String bsPhoneNo;
    @SerializedName("BSMobileNo")
    public String bsMobileNo;
    @SerializedName("BSEmail")
    public String bsEmail;
    @SerializedName("BSCountry")
    public String bsCountry;
    @SerializedName("BSState")
    public String bsState;
    @SerializedName("BSDistrict")
    public String bsDistrict;
    @SerializedName("BSTaluka")
    public String bsTaluka;
    @SerializedName("BSVillage")
    public String bsVillage;
    @SerializedName("BSAddress")
    public String bsAddress;

    @SerializedName("Id")
    public int recordId;
    @SerializedName("OfferId")
    public int offerId;
    /**
     * This field, commodityNameMr, maturityDate and sellPurpose start as empty strings, so a
     * missing key leaves "" rather than null. An explicit JSON null still overwrites them with
     * null.
     */
    @SerializedName("CommodityNameE")
    public String commodityNameEn = "";
    @SerializedName("CommodityNameM")
    public String commodityNameMr = "";
    @SerializedName("CommodityGradeNameE")
    public String gradeNameEn;
    @SerializedName("CommodityGradeNameM")
    public String gradeNameMr;
    @SerializedName("UnitNameE")
    public String unitNameEn;
    @SerializedName("UnitNameM")
    public String unitNameMr;
    /**
     * Quantity and rate arrive only as ready-made strings, and no numeric form is kept beside
     * them.
     */
    @SerializedName("QuantityStr")
    public String quantityStr;
    @SerializedName("RateStr")
    public String rateStr;
    @SerializedName("Weight")
    public String weight;
    @SerializedName("OfferValidDate")
    public String offerValidDate;
    @SerializedName("MaturityDate")
    public String maturityDate = "";
    @SerializedName("SellPurpose")
    public String sellPurpose = "";

    /**
     * It has no SerializedName, so Gson binds it only from a key spelled "selected"; otherwise it
     * stays false.
     */
    public boolean selected;

}
