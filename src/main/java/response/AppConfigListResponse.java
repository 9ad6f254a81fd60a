/*
 * Gson maps the reply's Status, StatusCode, Message and Result keys onto these fields; result, an
 * AppConfig list, stays null unless Result is present.
 */
package response;

import java.util.ArrayList;

import app.model.AppConfig;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AppConfigListResponse {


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
    public ArrayList<AppConfig> result = null;

}
