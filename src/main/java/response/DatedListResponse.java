package response;

import java.util.ArrayList;

import app.model.TradeRecord;
import json.Expose;
import json.JsonKey;

public class DatedListResponse {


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
     * Starts empty rather than null.
     */
    @Expose
    @JsonKey("Result")
    public ArrayList<DatedListEntry> result = new ArrayList<>();

    /**
     * Non-static inner class, so creating one needs an enclosing DatedListResponse instance.
     */
    public class DatedListEntry {

        @Expose
        @JsonKey("Date")
        public String date;

        @Expose
        @JsonKey("Data")
        public ArrayList<TradeRecord> data;
    }
}
