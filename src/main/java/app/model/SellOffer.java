/*
 * Gson target for one sell offer: registration number, commodity, grade, quantity, unit, rate,
 * weight, purpose and dates. Everything is a string except the two int ids.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class SellOffer {

    /**
     * This field, rate, weightInGrams, sellPurpose and maturityDate start as "", so missing keys
     * yield empty strings rather than null.
     */
    @SerializedName("RegistrationNo")
    public String registrationNo = "";

    @SerializedName("Id")
    public int recordId;
    @SerializedName("OfferId")
    public int offerId;
    @SerializedName("CommodityNameE")
    public String commodityNameEn;
    @SerializedName("CommodityNameM")
    public String commodityNameMr;
    @SerializedName("CommodityGradeNameE")
    public String gradeNameEn;
    @SerializedName("CommodityGradeNameM")
    public String gradeNameMr;
    @SerializedName("Quantity")
    public String quantity;
    @SerializedName("UnitNameE")
    public String unitNameEn;
    @SerializedName("UnitNameM")
    public String unitNameMr;
    @SerializedName("OfferValidDate")
    public String offerValidDate;
    @SerializedName("Rate")
    public String rate = "";
    @SerializedName("WeightInGrams")
    public String weightInGrams = "";
    @SerializedName("SellPurpose")
    public String sellPurpose = "";
    @SerializedName("MaturityDate")
    public String maturityDate = "";

    /**
     * It has no SerializedName; it stays false unless code sets it or a key named selected
     * arrives.
     */
    public boolean selected;

}
