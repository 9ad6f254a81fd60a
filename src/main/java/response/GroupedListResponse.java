/*
 * Gson writes these private fields directly from Status, StatusCode, Message and Result; callers
 * read result, message and statusCode through getters, and status has no getter.
 */
package response;

import java.util.List;

import app.model.CommodityNode;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroupedListResponse {

    @Expose
    @SerializedName("Status")
    private String status;

    @Expose
    @SerializedName("StatusCode")
    private int statusCode;

    @Expose
    @SerializedName("Message")
    private String message;

    @Expose
    @SerializedName("Result")
    private List<CommodityNode> result; // list of commodity nodes

    /**
     * Returns null when the reply had no Result, since the field has no initializer.
     */
    public List<CommodityNode> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
