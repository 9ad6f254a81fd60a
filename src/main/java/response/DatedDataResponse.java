package response;

import java.util.ArrayList;

import app.model.Transaction;
import json.Expose;
import json.JsonKey;

public class DatedDataResponse {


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
    public ArrayList<DatedDataEntry> result = new ArrayList<>();

    /**
     * Non-static inner class, so creating one needs an enclosing DatedDataResponse instance.
     */
    public class DatedDataEntry {

        @Expose
        @JsonKey("Date")
        public String date;

        @Expose
        @JsonKey("Data")
        public ArrayList<Transaction> data;
    }
}
