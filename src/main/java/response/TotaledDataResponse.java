package response;

import java.util.ArrayList;

import app.model.PriceRow;
import json.Expose;
import json.JsonKey;

public class TotaledDataResponse {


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
    public ArrayList<TotaledDataEntry> result = new ArrayList<>();

    /**
     * Non-static inner class, so creating one needs an enclosing TotaledDataResponse instance.
     */
    public class TotaledDataEntry {

        @Expose
        @JsonKey("Date")
        public String date;

        @Expose
        @JsonKey("Data")
        public ArrayList<PriceRow> data;

        /**
         * Total is kept as a String and must be parsed before any arithmetic.
         */
        @Expose
        @JsonKey("Total")
        public String total;
    }
}
