/*
 * Gson maps Status, StatusCode, Message and Result onto these fields; result starts as an empty
 * list of dated entries and stays empty when Result is missing.
 */
package response;

import java.util.ArrayList;

import app.model.PriceRow;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TotaledDataResponse {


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
    public ArrayList<TotaledDataEntry> result = new ArrayList<>();

    /**
     * Each entry has a Date, the PriceRow list under Data and a Total, which is kept as a string
     * exactly as sent.
     */
    public class TotaledDataEntry {

        @Expose
        @SerializedName("Date")
        public String date;

        @Expose
        @SerializedName("Data")
        public ArrayList<PriceRow> data;

        @Expose
        @SerializedName("Total")
        public String total;
    }
}
