/*
 * Gson maps the reply's Status, StatusCode, Message and Result keys onto these fields; result, a
 * District list, stays null unless Result is present.
 */
package response;

import java.util.ArrayList;

import app.model.District;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DistrictListResponse {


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
    public ArrayList<District> result = null;

}
