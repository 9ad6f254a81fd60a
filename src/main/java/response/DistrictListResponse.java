package response;

import java.util.ArrayList;

import app.model.District;
import json.Expose;
import json.JsonKey;

public class DistrictListResponse {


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
     * Left null until assigned, so callers must null-check before iterating.
     */
    @Expose
    @JsonKey("Result")
    public ArrayList<District> result = null;

}
