package response;

import java.util.List;

import app.model.CommodityNode;
import json.Expose;
import json.JsonKey;

/**
 * Fields are private and read only through getters. Status has no getter, and result may be null.
 */
public class GroupedListResponse {

    @Expose
    @JsonKey("Status")
    private String status;

    @Expose
    @JsonKey("StatusCode")
    private int statusCode;

    @Expose
    @JsonKey("Message")
    private String message;

    @Expose
    @JsonKey("Result")
    private List<CommodityNode> result; // list of commodity nodes

    public List<CommodityNode> getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public int getStatusCode() {
        return statusCode;
    }
}
