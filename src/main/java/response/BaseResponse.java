/*
 * Gson maps Status, StatusCode, MessageM and Message onto these fields; with no Result field, only
 * status and the two message strings are read.
 */
package response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class BaseResponse {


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

}
