/*
 * Gson fills this reply from JSON, nesting one Group per month under "Result".
 */
package response;

import java.util.ArrayList;

import app.model.MonthlyTotal;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Reply of GetStatusReport: one group per month with its total and the totals of its days.
 */
public class StatusReportResponse {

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
    @SerializedName("MessageM")
    public String messageM;

    /**
     * The Java name is groups, but Gson reads it from the JSON key "Result". It starts empty when
     * that key is absent.
     */
    @Expose
    @SerializedName("Result")
    public ArrayList<Group> groups = new ArrayList<>();

    /**
     * Static, so Gson can build each Group without an outer reply instance.
     */
    public static class Group {

        @Expose
        @SerializedName("MonthName")
        public String monthName;

        @Expose
        @SerializedName("Total")
        public int total;

        /**
         * Filled from the "Details" key. It stays an empty list when a month has none.
         */
        @Expose
        @SerializedName("Details")
        public ArrayList<MonthlyTotal> monthlyTotals = new ArrayList<>();
    }
}
