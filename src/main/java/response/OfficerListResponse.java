/*
 * Gson maps Status, StatusCode, Message and Result onto these fields; result holds one
 * OfficerGroups per Result element and is null when absent.
 */
package response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OfficerListResponse {

    @Expose
    @SerializedName("Status")
    public String status;

    @Expose
    @SerializedName("StatusCode")
    public int statusCode;

    @Expose
    @SerializedName("Message")
    public String message;

    @Expose
    @SerializedName("Result")
    public List<OfficerGroups> result;

}
