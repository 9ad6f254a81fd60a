package app.model;

import java.util.ArrayList;

import com.google.gson.annotations.SerializedName;

/**
 * A district offered on the APMC-profile screen, with the APMCs it holds.
 */
public class DistrictOfApmc {
    @SerializedName("Id")
    public int id;

    @SerializedName("DistrictId")
    public String districtId;

    @SerializedName("DistrictNameE")
    public String districtNameE;

    @SerializedName("DistrictNameM")
    public String districtNameM;

    /** The district's APMCs, saved by ApmcProfileDao under this district. */
    @SerializedName("ApmcList")
    public ArrayList<ApmcDetail> apmcCode;
}
