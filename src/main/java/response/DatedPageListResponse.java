package response;

import java.util.ArrayList;

import app.model.TradeRecordExt;
import json.Expose;
import json.JsonKey;

public class DatedPageListResponse {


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
    public ArrayList<DatedPageEntry> result = new ArrayList<DatedPageEntry>();

    /**
     * Non-static inner class, so creating one needs an enclosing DatedPageListResponse instance.
     */
    public class DatedPageEntry {

        @Expose
        @JsonKey("Date")
        public String date;

        @Expose
        @JsonKey("Data")
        public ArrayList<TradeRecordExt> data;
    }
}
