package response;

import java.util.ArrayList;

import app.model.TradeRecordAlt;
import json.Expose;
import json.JsonKey;

public class DatedDataListResponse {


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
    public ArrayList<DatedDataListEntry> result = new ArrayList<>();


    /**
     * Non-static inner class, so creating one needs an enclosing DatedDataListResponse instance.
     */
    public class DatedDataListEntry {

        @Expose
        @JsonKey("Date")
        public String date;

        @Expose
        @JsonKey("Data")
        public ArrayList<TradeRecordAlt> data;
    }
}
