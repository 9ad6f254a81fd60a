package response;

import java.util.ArrayList;

import app.model.NoArrivalReason;
import json.Expose;
import json.JsonKey;

public class ItemsWithMessageResponse {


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
     * Left null until assigned, so callers must null-check before iterating.
     */
    @Expose
    @JsonKey("Result")
    public ArrayList<NoArrivalReason> result = null;

}
