package util;

/**
 * Page names sent with the usage statistics (AppUtils.sendDeviceInfo).
 */
public class ScreenConstants {
    public static final String SCREEN_NAME = "Commodity Wise Buyers Sellers";
    public static final String SCREEN_OFFER_DETAIL = "Offer Details";
    public static final String SCREEN_PROFILE_WAREHOUSES = "APMC Profile Market Yard Warehouses";
    public static final String SCREEN_SEARCH_MENU = "Search";
}
