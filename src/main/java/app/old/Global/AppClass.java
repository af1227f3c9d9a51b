/*
 * Holds preference key names plus global flags, links and ad unit identifiers that other classes
 * read and write as static fields.
 */
package app.old.Global;

public class AppClass
{
    /**
     * The key names are final; the fields after them are public and non-final, so any class can
     * reassign them at run time.
     */
    public static final String REMOVE_ADS_KEY = "REMOVE_ADS";
    public static final String ADS_CONSENT_SET_KEY = "ADS_CONSENT_SET";
    public static final String GOOGLE_PLAY_STORE_USER_KEY = "GOOGLE_PLAY_STORE_USERS_ONLY";
    public static final String EEA_USER_KEY = "EEA_USER";
    public static final String SHOW_NON_PERSONALIZE_ADS_KEY = "SHOW_NON_PERSONALIZE_ADS";

    public static boolean isFromMain = false;
    public static String RATE_URL = "https://play.google.com/store/apps/details?id=";
    public static String PRIVACY_URL = "https://www.google.com";

    // Admob Banner...
    public static String admob_pub_id = "";
    public static String admob_app_id = "";
    public static String admob_banner_ad_unit = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
    public static String admob_interstial_ad_id = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
    public static String ad_mob_native_ad_id = "";

    /**
     * Not initialised here, so it stays null until some code assigns it.
     */
    public static String map_view_bundle_key;
}
