/*
 * Gson maps Status, StatusCode, Message and Result onto these fields; result starts as an empty
 * list of dated entries and stays empty when Result is missing.
 */
package response;

import java.util.ArrayList;

import app.model.TradeRecordExt;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatedPageListResponse {


    @Expose
    @SerializedName("Status")
    public String status;

    @Expose
    @SerializedName("StatusCode")
    public int statusCode;

    @Expose
    @SerializedName("Message")
    public String message;

    @Expose
    @SerializedName("Result")
    public ArrayList<DatedPageEntry> result = new ArrayList<DatedPageEntry>();

    /**
     * Each entry pairs a Date string with the TradeRecordExt rows listed under its Data key, one
     * entry per date in the reply.
     */
    public class DatedPageEntry {

        @Expose
        @SerializedName("Date")
        public String date;

        @Expose
        @SerializedName("Data")
        public ArrayList<TradeRecordExt> data;
    }
}
