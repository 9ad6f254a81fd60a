/*
 * Gson maps the reply's Status, StatusCode, Message and Result keys onto these fields; result, a
 * Registration list, starts empty and stays empty when Result is missing.
 */
package response;

import java.util.ArrayList;

import app.model.Registration;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationItemsResponse {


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
    public ArrayList<Registration> result = new ArrayList<>();

}
