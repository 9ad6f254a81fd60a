/*
 * Gson maps Status, StatusCode, MessageM, Message and Result onto these fields; result, a
 * UserProfile list, starts empty and stays empty when Result is missing.
 */
package response;

import java.util.ArrayList;

import app.model.UserProfile;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserProfileListResponse {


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
    public ArrayList<UserProfile> result = new ArrayList<>();

}
