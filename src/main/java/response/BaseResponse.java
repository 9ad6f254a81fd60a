package response;

import json.Expose;
import json.JsonKey;

/**
 * Status fields only. statusCode is a primitive int and reads 0 until set.
 */
public class BaseResponse {


    @Expose
    @JsonKey("Status")
    public String status;

    @Expose
    @JsonKey("StatusCode")
    public int statusCode;

    @Expose
    @JsonKey("MessageM")
    public String messageM;

    @Expose
    @JsonKey("Message")
    public String message;

}
