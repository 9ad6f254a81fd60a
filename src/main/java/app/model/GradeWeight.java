/*
 * Maps one grade's name and sell purpose to a weight. The weight is given as text in two variants,
 * Weight and WeightMar.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class GradeWeight {

    @SerializedName("Id")
    public int recordId;
    @SerializedName("CommodityGradeName")
    public String commodityGradeName;
    @SerializedName("SellPurpose")
    public String sellPurpose;
    @SerializedName("Weight")
    public String weight;
    @SerializedName("WeightMar")
    public String weightMr;
}
