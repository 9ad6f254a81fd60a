/*
 * Per-month total read from JSON. label has no SerializedName and starts as an empty string
 * instead of null.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public class MonthlyTotal {

    @SerializedName("Id")
    public int recordId;
    @SerializedName("MonthName")
    public String monthName;
    @SerializedName("Total")
    public int total;
    @SerializedName("Date")
    public String date;
    @SerializedName("Data")
    public String data;

    public String label = "";
}
