package response;

import java.util.ArrayList;

import app.model.CommodityLabel;
import json.Expose;
import json.JsonKey;

public class CommodityLabelListResponse {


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
     * Starts as an empty list, so a fresh instance iterates as zero items.
     */
    @Expose
    @JsonKey("Result")
    public ArrayList<CommodityLabel> result = new ArrayList<>();

}
