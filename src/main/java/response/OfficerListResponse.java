package response;

import java.util.List;

import json.Expose;
import json.JsonKey;

public class OfficerListResponse {

    @Expose
    @JsonKey("Status")
    public String status;

    @Expose
    @JsonKey("StatusCode")
    public int statusCode;

    @Expose
    @JsonKey("Message")
    public String message;

    /**
     * Each element holds three lists. The list itself is null until assigned.
     */
    @Expose
    @JsonKey("Result")
    public List<OfficerGroups> result;

}
