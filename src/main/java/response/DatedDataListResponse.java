/*
 * Gson maps Status, StatusCode, Message and Result onto these fields; result starts as an empty
 * list of dated entries and stays empty when Result is missing.
 */
package response;

import java.util.ArrayList;

import app.model.TradeRecordAlt;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DatedDataListResponse {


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
    public ArrayList<DatedDataListEntry> result = new ArrayList<>();


    /**
     * Each entry pairs a Date string with the TradeRecordAlt rows listed under its Data key.
     */
    public class DatedDataListEntry {

        @Expose
        @SerializedName("Date")
        public String date;

        @Expose
        @SerializedName("Data")
        public ArrayList<TradeRecordAlt> data;
    }
}
