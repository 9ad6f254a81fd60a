package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * A farmer (or farmers' group) selling at a farmer market (bazaar).
 */
public class Farmer {
    @SerializedName("Id")
    public int id;

    @SerializedName("BazaarId")
    public String bazaarId;

    @SerializedName("GroupName")
    public String groupName;

    @SerializedName("FarmerName")
    public String farmerName;

    @SerializedName("Commodities")
    public String commodities;
}
