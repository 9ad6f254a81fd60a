/*
 * Gson data class for one daily arrival reply. Each field is filled from the JSON key in its
 * SerializedName, and a key missing from the reply leaves Java's default: 0 for the ints, null for
 * the Strings and false for showInRed. The class holds no logic, so any check on these values is
 * the reader's job.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

/**
 * One day's arrival entry of an APMC for a commodity grade (GetDailyArrivalForAPMCUser): total
 * arrivals with minimum, maximum and average rates and inwards, overall, FAQ and non-FAQ.
 */
public class DailyArrival {
    /**
     * The row's own id, which is separate from the data-entry id below.
     */
    @SerializedName("Id")
    public int id;
    @SerializedName("DataEntryId")
    public int dataEntryId;
    @SerializedName("ApmcCode")
    public String apmcCode;
    /**
     * Both dates stay as the server's text and are not parsed here.
     */
    @SerializedName("DataEntryDate")
    public String dataEntryDate;
    @SerializedName("ArrivalDate")
    public String arrivalDate;
    @SerializedName("CommodityCode")
    public String commodityCode;
    /**
     * Every name comes as an E and M pair, and the reader chooses one by language.
     */
    @SerializedName("CommodityNameE")
    public String commodityNameE;
    @SerializedName("CommodityNameM")
    public String commodityNameM;
    @SerializedName("CommodityGradeCode")
    public String commodityGradeCode;
    @SerializedName("CommodityGradeNameE")
    public String commodityGradeNameE;
    @SerializedName("CommodityGradeNameM")
    public String commodityGradeNameM;
    @SerializedName("UnitCode")
    public String unitCode;
    @SerializedName("UnitNameE")
    public String unitNameE;
    @SerializedName("UnitNameM")
    public String unitNameM;
    /**
     * Arrivals, rates and inwards are ints, so Gson fills them only from whole JSON numbers.
     */
    @SerializedName("TotalArrivals")
    public int totalArrivals;
    @SerializedName("MinRate")
    public int minRate;
    @SerializedName("MinInward")
    public int minInward;
    @SerializedName("MaxRate")
    public int maxRate;
    @SerializedName("MaxInward")
    public int maxInward;
    @SerializedName("AverageRate")
    public int averageRate;
    @SerializedName("AverageInward")
    public int averageInward;
    /**
     * The FAQ block has the same six fields as the overall block above.
     */
    @SerializedName("FaqMinRate")
    public int faqMinRate;
    @SerializedName("FaqMinInward")
    public int faqMinInward;
    @SerializedName("FaqMaxRate")
    public int faqMaxRate;
    @SerializedName("FaqMaxInward")
    public int faqMaxInward;
    @SerializedName("FaqAverageRate")
    public int faqAverageRate;
    @SerializedName("FaqAverageInward")
    public int faqAverageInward;
    /**
     * The non-FAQ block repeats those six fields again, for non-FAQ produce.
     */
    @SerializedName("NonFaqMinRate")
    public int nonFaqMinRate;
    @SerializedName("NonFaqMinInward")
    public int nonFaqMinInward;
    @SerializedName("NonFaqMaxRate")
    public int nonFaqMaxRate;
    @SerializedName("NonFaqMaxInward")
    public int nonFaqMaxInward;
    @SerializedName("NonFaqAverageRate")
    public int nonFaqAverageRate;
    @SerializedName("NonFaqAverageInward")
    public int nonFaqAverageInward;
    /**
     * Kept as raw text; nothing here checks its value.
     */
    @SerializedName("TransactionFlag")
    public String transactionFlag;
    /**
     * Read from a JSON boolean, and false when the key is absent.
     */
    @SerializedName("ShowInRed")
    public boolean showInRed;

    /** Set by the report screens, whose rows offer no delete; not part of the JSON. */
    public transient boolean isReportItem;
}
