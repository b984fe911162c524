/*
 * Holds app-wide constants: an environment flag, a debug switch, web-service hosts and paths, site
 * and social links, payment page markers, device source tags, a pin retry limit and a preferences
 * name. Everything is static and the private constructor blocks instances, so values are read
 * directly as Config.NAME.
 */
package com.daltetra.alsa;

/**
 * Constant values used across project
 *
 */
public class Config {

    public static final String ENVIRONMENT = "PRO";
    public static final boolean DEBUG_MODE = false;

    /**
     * Ends with '?', so any parameters appended to it form the query string.
     */
    public static final String SAMSUNG_WALLET_GENERATE_TICKET = "https://api3.appmaker.example/SamsungWallet/new/web/es/createTicket/CoachlineTicket?";
    /**
     * Ends with '/', so a path segment can be appended directly.
     */
    public static final String SAMSUNG_WALLET_GET_TICKET = "https://api3.appmaker.example/SamsungWallet/new/web/es/getTicket/CoachlineTicket/";
    public static final String APP_ID = "YOUR_APP_ID";

    public static final String ALSA_WEB_URL = "http://www.coachline.example";

    public static final String BLOG_URL = "http://blog.coachline.example";
    public static final String TWITTER_URL = "https://mobile.twitter.com/Coachline_Buses";
    public static final String FACEBOOK_URL = "http://www.facebook.com/coachlinebuses";
    public static final String TUENTI_URL = "http://www.tuenti.com/coachline";

    // PayPal URLs
    public static final String WEB_MOBILE_URL = "https://m.coachline.example";
    public static final String PAYMENT_URL = "https://m.coachline.example/paypal/ReviewOrder.php";
    /**
     * Unlike PAYMENT_URL, this and the next constant hold only a path fragment or a query pair,
     * not a full address.
     */
    public static final String PAYMENT_FINALIZED_URL = "DoExpressCheckoutPayment";
    public static final String PAYMENT_CANCELED_URL = "cancelPaypal=true";
    /**
     * Relative page names with no host, unlike WEB_MOBILE_URL.
     */
    public static final String PAYMENT_CONDITIONS_URL = "condiciones.php";
    public static final String PAYMENT_PRIVACITY_URL = "privacidad.php";
    public static final String RADIO_URL = "http://m.coachline.example/radio/radioAndroid.php";

    //Demonios Travel
    public static final String HOST = "https://ws.appmaker.example";
    //Travel
    public static final String SERVICE = "/proxy?";
    /**
     * Holds the same value as ALSA_WEB_URL but is a separate constant, so either can change
     * without affecting the other.
     */
    public static final String IMAGE_PATH = "http://www.coachline.example";

    //Source valoration
    public static final String SOURCE_SMARTPHONE = "ANDROID_APP";
    /**
     * One of the two source tags; the other, SOURCE_SMARTPHONE, is the alternative value for the
     * same field.
     */
    public static final String SOURCE_TABLET = "ANDROID_TABLET_APP";

    // Maximum numbers of bad pin insertions in menu Travels
    public static final int MAX_PIN_FAILS = 3;

    // URL for mo2o ads delivery
    public static final String URL_ADS = "http://api3.appmaker.example/adserver/coachline/";

    public static final String SHARED_FAVS = "AlsaFavorites";

    // Private constructor to prevent instantiation
    private Config() {
    }
}
