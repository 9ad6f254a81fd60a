/*
 * Gson maps Status, StatusCode, MessageM, Message and Result onto these fields; result, a
 * CommodityItem list, stays null unless Result is present, leaving callers to check it.
 */
package response;

import java.util.ArrayList;

import app.model.CommodityItem;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ResultItemsResponse {


    @Expose
    @SerializedName("Status")
    public String status;

    @Expose
    @SerializedName("StatusCode")
    public int statusCode;

    @Expose
    @SerializedName("MessageM")
    public String messageM;

    @Expose
    @SerializedName("Message")
    public String message;

    @Expose
    @SerializedName("Result")
    public ArrayList<CommodityItem> result = null;

}
