package response;

import java.util.ArrayList;

import app.model.TenderLink;
import json.Expose;
import json.JsonKey;

public class QueryItemsResponse {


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
    public ArrayList<TenderLink> result = new ArrayList<>();

}
