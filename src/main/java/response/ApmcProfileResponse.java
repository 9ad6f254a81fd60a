/*
 * Gson fills this reply from JSON. The profile arrives as a list under "Result".
 */
package response;

import java.util.ArrayList;

import app.model.ApmcProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetAPMCProfileDetail: the profile of one APMC.
 */
public class ApmcProfileResponse {

    @Expose
    @SerializedName("Status")
    public String status;

    /**
     * An absent StatusCode key leaves 0.
     */
    @Expose
    @SerializedName("StatusCode")
    public int statusCode;

    @Expose
    @SerializedName("Message")
    public String message;

    @Expose
    @SerializedName("MessageM")
    public String messageM;

    /**
     * Starts empty, so a reply with no Result key yields an empty list rather than null.
     */
    @Expose
    @SerializedName("Result")
    public ArrayList<ApmcProfile> result = new ArrayList<>();

}
