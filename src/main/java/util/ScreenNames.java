/*
 * Plain String constants with no behaviour: twelve page names, ten named SCREEN_PAGE_ with a
 * number and two named for their content. The text of each value is what gets reported, so editing
 * a value changes the recorded page name.
 */
package util;

/**
 * Page names FragCommonWebView sends with the usage statistics, one per screen id it shows.
 */
public class ScreenNames {
    public static final String SCREEN_PAGE_4 = "KPM Magazine";
    public static final String SCREEN_PAGE_6 = "Farmer Market";
    public static final String SCREEN_PAGE_8 = "HTC";
    public static final String SCREEN_PAGE_11 = "APMC";
    public static final String SCREEN_PAGE_16 = "FAQ";
    public static final String SCREEN_PAGE_18 = "Contact Us";
    public static final String SCREEN_PAGE_35 = "Terms And Conditions";
    public static final String SCREEN_PAGE_45 = "GI Registration Cell";
    public static final String SCREEN_PAGE_55 = "E-Auction";
    public static final String SCREEN_PAGE_88 = "Policies";
    public static final String SCREEN_DOCUMENT = "HETC";
    public static final String SCREEN_MARKET_ARRIVALS = "Market Arrivals";
}
