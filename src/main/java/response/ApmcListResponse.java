/*
 * Gson fills this reply from JSON, matching each field to its SerializedName key.
 */
package response;

import java.util.ArrayList;

import app.model.ApmcSummary;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetApmcForMitaNexInfo: the APMCs that report arrivals and prices.
 */
public class ApmcListResponse {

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
     * Starts as an empty list, so a reply with no Result key still gives an empty list rather than
     * null.
     */
    @Expose
    @SerializedName("Result")
    public ArrayList<ApmcSummary> result = new ArrayList<>();

}
