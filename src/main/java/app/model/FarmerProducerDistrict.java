package app.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * A district offered on the farmer-producer-company screen, with its talukas.
 */
public class FarmerProducerDistrict {
    @SerializedName("Id")
    public int id;

    @SerializedName("DistrictId")
    public String districtId;

    @SerializedName("DistrictCode")
    public String districtCode;

    @SerializedName("DistrictNameE")
    public String districtNameE;

    @SerializedName("DistrictNameM")
    public String districtNameM;

    /** The district's talukas, saved by TalukaDao under this district. */
    @SerializedName("TalukaList")
    public ArrayList<Taluka> talukaList;
}
