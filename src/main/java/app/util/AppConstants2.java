/*
 * Holds only text constants: forty-five page names, all different from each other, so each
 * screen's usage report can be told apart. Only the string value is sent, never the Java
 * identifier, so which constant a caller picks decides the page that gets counted.
 */
package app.util;

/**
 * Page names sent with the usage statistics (AppUtils.sendDeviceInfo), one per screen.
 */
public class AppConstants2 {

    /**
     * The splash page reports as "Splash"; callers choose a constant by the value it holds.
     */
    public static final String DEVICE_INFO = "Splash";
    public static final String ARRIVAL_PRICE_INFO = "Arrival Price Info";
    public static final String SCREEN_ARRIVAL_PRICE = "Arrival Price Info Dashboard";
    public static final String APMC_SCREEN = "Arrival Price APMC";
    public static final String SCREEN_APMC = "APMC Dashboard";
    public static final String COMMODITY_SCREEN = "Arrival Price Commodity Wise";
    /**
     * This value and the next differ only in word order ("District Commodity" against "Commodity
     * District"), so swapping the two constants would mix the counts of two pages without any
     * error.
     */
    public static final String DEVICE_INFO_SOURCE = "Arrival Price District Commodity Wise";
    public static final String PAGE_COMMODITY_DISTRICT = "Arrival Price Commodity District Wise";
    public static final String PAGE_PRIVATE_MARKET = "Arrival Price Private Market";
    /**
     * Holds "Arrival Price Direct Market". Despite its lower-case name it is a compile-time
     * constant like the rest.
     */
    public static final String deviceType = "Arrival Price Direct Market";
    public static final String SCREEN_APMC_PROFILE = "APMC Profile";
    public static final String SCREEN_MARKET_INFO = "APMC Profile Market Info";
    public static final String SCREEN_MARKET_FACILITY = "APMC Profile Market Facility";
    public static final String SCREEN_LICENCES = "APMC Profile Licences";
    public static final String SCREEN_ANNUAL_INCOME_EXPENSE = "APMC Profile Annual Income Expense";
    public static final String SCREEN_FARMER_MARKET = "Farmer Market Info";
    public static final String SCREEN_FEEDBACK = "Feedback";
    public static final String NOTIFICATION = "Notification";
    public static final String CIRCULAR_SCREEN_KEY = "Circular";
    public static final String CHANGE_PASSWORD = "Change Password";
    public static final String SCREEN_SYNC = "Sync";
    public static final String SIGN_UP_SOURCE = "Sign Up";
    public static final String SCREEN_DAILY_ARRIVAL = "Daily Arrival";
    public static final String SCREEN_COMMODITY_ENTRY = "Commodity Entry";
    public static final String SCREEN_ADD_COMMODITY = "Add Commodity APMC User";
    public static final String MSP_RATE = "MSP Rate";
    public static final String NO_ARRIVAL = "No Arrival";
    /**
     * Holds "Quotes To Fill".
     */
    public static final String DEVICE_INFO_KEY = "Quotes To Fill";
    public static final String dailyReportScreen = "Daily Report";
    public static final String commodityReportScreen = "Commodity Report";
    /**
     * "Status Report" and the next constant's "Status Report Month" are separate values, so the
     * report page and its month page are counted apart.
     */
    public static final String SCREEN_STATUS_REPORT = "Status Report";
    public static final String STATUS_REPORT = "Status Report Month";
    /**
     * Holds the page name "Buyer Seller Dashboard", sent like every other constant here.
     */
    public static final String CACHE_KEY_DASHBOARD = "Buyer Seller Dashboard";
    public static final String SCREEN_COMMODITY_OFFER = "Commodity Offer";
    /**
     * The offer list pages ("Offer To Sell" / "Offer To Buy") are kept apart from the add pages
     * ("Add Offer To Sell" / "Add Offer To Buy") declared next.
     */
    public static final String OFFER_TO_SELL_KEY = "Offer To Sell";
    public static final String OFFER_TO_BUY_KEY = "Offer To Buy";
    public static final String TOOLBAR_TITLE_S = "Add Offer To Sell";
    public static final String TOOLBAR_TITLE_B = "Add Offer To Buy";
    public static final String SELLER_DETAIL_KEY = "Seller Details";
    public static final String BUYER_DETAIL_KEY = "Buyer Details";
    public static final String SELLER_INFORMATION = "Seller Information";
    public static final String BUYER_INFORMATION = "Buyer Information";
    public static final String SCREEN_HARVEST_CHART = "Harvest Chart";
    public static final String COMMODITY_BUY_SELL = "Location Wise Buyers Sellers";
    /**
     * Holds "Commodity Buy Sell", which is a different value from COMMODITY_BUY_SELL's "Location
     * Wise Buyers Sellers".
     */
    public static final String CACHE_KEY_COMMODITIES = "Commodity Buy Sell";
}
