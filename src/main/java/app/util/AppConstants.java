package app.util;

import java.util.Locale;

/**
 * Preference keys, intent extra keys, language and screen ids, and the other fixed values the app
 * shares. Several names stand for one stored value and therefore share one key (the language,
 * theme and login-flag preferences, the FCM token, the screen-id extra, ...).
 */
public class AppConstants {

    /** Sent as the SecurityKey header on every request (api.ApiClient). */
    public static final String SECURITY_KEY = "JalreliaMobileApp";

    /** Dates are formatted and parsed with English digits and month names. */
    public static final Locale LOCALE = Locale.ENGLISH;

    // ---- Preference keys ------------------------------------------------------------------------

    /** The chosen language, an int: LANGUAGE_ENGLISH or LANGUAGE_MARATHI. */
    public static final String PREF_LANGUAGE = "pref_language";
    public static final String KEY_LANGUAGE = PREF_LANGUAGE;
    public static final String LANGUAGE_PREF_KEY = PREF_LANGUAGE;
    public static final String LANGUAGE = PREF_LANGUAGE;
    public static final String PREF_LANGUAGE_ID = PREF_LANGUAGE;
    // Read with an int default and compared with the English id, to pick the E/M search text,
    // the E/M logout message and the E/M delete-account message.
    public static final String PREF_USER_TYPE = PREF_LANGUAGE;
    public static final String KEY_LOGIN_TYPE = PREF_LANGUAGE;
    public static final String KEY_USER_FLAG = PREF_LANGUAGE;

    /** The theme, an int: 1 green, 2 orange. */
    public static final String PREF_THEME = "pref_theme";
    public static final String KEY_THEME = PREF_THEME;
    public static final String THEME = PREF_THEME;
    public static final String THEME_PREF_KEY = PREF_THEME;

    /** Whether a user is logged in, a boolean. */
    public static final String PREF_IS_LOGGED_IN = "pref_is_logged_in";
    public static final String USER_ISLOGIN = PREF_IS_LOGGED_IN;
    public static final String KEY_IS_LOGGED_IN = PREF_IS_LOGGED_IN;
    public static final String PREF_LOGGED_IN = PREF_IS_LOGGED_IN;

    /** The FCM token, and whether it has been sent to the server (a new token clears the flag). */
    public static final String KEY_FCM_TOKEN = "pref_fcm_token";
    public static final String TOKEN_ID = KEY_FCM_TOKEN;
    public static final String KEY_TOKEN_UPLOADED = "pref_token_uploaded";
    public static final String IS_REGISTERED = KEY_TOKEN_UPLOADED;

    /** The logged-in user's id, as UserLogin stores it. */
    public static final String PREF_APMC_ID = "SP_LOGIN_USERID";

    public static final String INIT_DONE = "pref_init_done";
    public static final String LAST_INIT_DATE = "pref_last_init_date";
    public static final String DENSITY_CODE = "pref_density_code";
    /** The dashboard type from the settings (picks the splash art), an int. */
    public static final String DASHBOARD_TYPE = "pref_dashboard_type";
    public static final String PREF_DASHBOARD_ITEM_ID = DASHBOARD_TYPE;
    /** The splash delay in milliseconds, as text. */
    public static final String SPLASH_DELAY = "pref_splash_delay";
    public static final String PREF_SPLASH_INFO = SPLASH_DELAY;
    public static final String FIRST_IMAGE_PATH = "pref_first_image_path";
    public static final String PREF_FIRST_IMAGE_PATH = FIRST_IMAGE_PATH;
    public static final String SECOND_IMAGE_PATH = "pref_second_image_path";
    public static final String PREF_SECOND_IMAGE_PATH = SECOND_IMAGE_PATH;
    /** Set when MainActivity must open SyncActivity; SyncActivity clears it. */
    public static final String IS_SYNC_STARTED = "pref_is_sync_started";
    public static final String PREF_SYNC_REQUIRED = IS_SYNC_STARTED;
    public static final String CLEAR_USER_DATA = "pref_clear_user_data";
    public static final String PREF_IS_NEW_USER = "pref_is_new_user";
    public static final String PREF_USER_INFO = "pref_user_info";
    public static final String KEY_STORED_FLAG = "pref_stored_flag";

    // ---- Intent extra keys ----------------------------------------------------------------------

    /** The screen id DashboardClickActivity (and the other screen hosts) route on, an int. */
    public static final String KEY_MENU_ID = "menu_id";
    public static final String EXTRA_MENU_ID = KEY_MENU_ID;
    public static final String INTENT_DASHBOARD_OPTION = KEY_MENU_ID;
    public static final String EXTRA_TYPE = KEY_MENU_ID;
    public static final String EXTRA_SCREEN = KEY_MENU_ID;
    public static final String EXTRA_SCREEN_ID = KEY_MENU_ID;
    public static final String EXTRA_CLICK_TYPE = KEY_MENU_ID;
    public static final String EXTRA_DASHBOARD_TYPE = KEY_MENU_ID;

    /** Whether UserLogin is opened for the APMC login, a boolean. */
    public static final String EXTRA_APMC_LOGIN = "apmc_login";
    public static final String INTENT_LOGIN_STATUS = EXTRA_APMC_LOGIN;
    public static final String EXTRA_REQUIRES_LOGIN = EXTRA_APMC_LOGIN;
    public static final String EXTRA_LOGIN_FLAG = EXTRA_APMC_LOGIN;
    public static final String EXTRA_FROM_DASHBOARD = EXTRA_APMC_LOGIN;

    /** The APMC code the APMC-profile section screens show. */
    public static final String APMC_CODE_EXTRA = "apmc_code";
    public static final String EXTRA_MARKET_TYPE = APMC_CODE_EXTRA;
    public static final String EXTRA_COMMODITY_ID = APMC_CODE_EXTRA;
    public static final String EXTRA_PROFILE_KEY = APMC_CODE_EXTRA;
    public static final String EXTRA_YARD_NAME = APMC_CODE_EXTRA;
    public static final String EXTRA_PROFILE_ID = APMC_CODE_EXTRA;

    /** Commodity and variety handed from AddCommoditiesActivity to the MangoNet / harvest screens. */
    public static final String EXTRA_NAME_HINT = "commodity_code";
    public static final String EXTRA_RECORD_ID = EXTRA_NAME_HINT;
    public static final String EXTRA_NAME_TEXT = "commodity_name";
    public static final String EXTRA_OFFICER_NAME = EXTRA_NAME_TEXT;
    public static final String EXTRA_VARIETY_CODE = "variety_code";
    public static final String EXTRA_OFFICER_CODE = EXTRA_VARIETY_CODE;
    public static final String EXTRA_COMMODITY_CODE = EXTRA_VARIETY_CODE;
    public static final String EXTRA_VARIETY_NAME = "variety_name";
    public static final String EXTRA_MARKET_NAME = EXTRA_VARIETY_NAME;

    /** The offer being edited (OfferToSellFragment to AddOfferToSellActivity). */
    public static final String EXTRA_IS_EDIT = "is_edit";
    public static final String EXTRA_IS_EDIT_MODE = EXTRA_IS_EDIT;
    public static final String EXTRA_OFFER_JSON = "offer_json";
    public static final String OFFER_ID = "OFFER_ID";

    // ---- Values ---------------------------------------------------------------------------------

    /** Language ids: English 1, Marathi 2 (shown with the "hi" locale). */
    public static final int LANGUAGE_ENGLISH = 1;
    public static final int LANGUAGE_MARATHI = 2;
    public static final int ENGLISH = LANGUAGE_ENGLISH;
    public static final int LANG_ENGLISH = LANGUAGE_ENGLISH;
    public static final int LANGUAGE_DEFAULT = LANGUAGE_ENGLISH;
    public static final int LANGUAGE_PRIMARY = LANGUAGE_ENGLISH;
    public static final int DEFAULT_LANGUAGE_ID = LANGUAGE_ENGLISH;
    public static final int ENGLISH_LANGUAGE_ID = LANGUAGE_ENGLISH;
    public static final int languageEnglish = LANGUAGE_ENGLISH;
    public static final int USER_TYPE_E = LANGUAGE_ENGLISH;
    public static final int LOGIN_TYPE_APMC = LANGUAGE_ENGLISH;
    public static final int USER_FLAG_DEFAULT = LANGUAGE_ENGLISH;
    public static final int LANG_MARATHI = LANGUAGE_MARATHI;
    public static final int LANGUAGE_SECONDARY = LANGUAGE_MARATHI;
    public static final int REGIONAL_LANGUAGE = LANGUAGE_MARATHI;

    /** Density code 1 is the standard splash art and the first splash image. */
    public static final int DEFAULT_DENSITY = 1;
    public static final int STANDARD_DENSITY = 1;

    /** Screen ids of MainActivity.showFragment. */
    public static final int DASHBOARD = 1;
    public static final int MENU_DASHBOARD = DASHBOARD;
    public static final int BS_BuyerSeller_List = 61;
    public static final int BS_ChatWithApmc = 62;
    /** The APMC tile of the arrival-price dashboard (DashboardClickActivity's ApmcFragment). */
    public static final int ARRIVAL_TYPE_APMC = 57;

    /** The reply's Status text on success. */
    public static final String STATUS_SUCCESS = "true";
    public static final String STATUS_OK = STATUS_SUCCESS;

    /** Month values of the three harvest seasons. */
    public static final String SEASON_ONE = "1";
    public static final String SEASON_TWO = "2";
    public static final String SEASON_THREE = "3";

    /** Language argument of the grade and commodity look-ups (the DAOs do not filter on it). */
    public static final String defaultType = "";
    public static final String marketCode = "";
    public static final String COMMODITY_GROUP_CODE = "";
    /** Also the head of the "select a variety" message, whose text is all in the string resource. */
    public static final String COMMODITY_MANGO = "";
    public static final String ERROR_PREFIX = "";
    public static final String MESSAGE_SEPARATOR = "";
    public static final String REQUIRED_PREFIX = "Please select";
    public static final String REQUIRED_SUFFIX = " ";

    /** Page names sent with the usage statistics. */
    public static final String SCREEN_FARMER_PRODUCER_COMPANY = "Farmer Producer Company";
    public static final String SCREEN_NEWS_GALLERY = "News Gallery";
}
