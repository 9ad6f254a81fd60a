package response;

import json.Expose;
import json.JsonKey;

/**
 * Status and message fields only, with no Result. statusCode reads 0 until set.
 */
public class MessageResponse {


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
