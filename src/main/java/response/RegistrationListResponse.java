/*
 * Gson maps Status, StatusCode, Message and Result onto these fields; result, a GradeWeight list
 * with no initializer, is null unless Result is present.
 */
package response;

import java.util.List;

import app.model.GradeWeight;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RegistrationListResponse {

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
    public List<GradeWeight> result;
}
