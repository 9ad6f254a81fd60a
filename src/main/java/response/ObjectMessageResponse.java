package response;

import java.util.List;

import json.Expose;
import json.JsonKey;

public class ObjectMessageResponse {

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

    /**
     * Untyped list, so each element must be cast. It is null until assigned.
     */
    @Expose
    @JsonKey("Result")
    public List<Object> result;
}
