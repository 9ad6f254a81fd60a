/*
 * Gson maps Status, StatusCode, MessageM, Message and Result; result holds plain Objects, so Gson
 * fills it with its default maps, lists, strings and numbers, null without Result.
 */
package response;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ObjectListResponse {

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
    public List<Object> result;
}
