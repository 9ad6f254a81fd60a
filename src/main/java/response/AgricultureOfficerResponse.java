package response;

import java.util.ArrayList;

import app.model.Farmer;
import json.Expose;
import json.JsonKey;

public class AgricultureOfficerResponse {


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
    public ArrayList<Farmer> result = null;

}
