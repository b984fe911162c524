package com.daltetra.adssdk.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Helpers of the ads SDK: ad URLs, the device id sent with ad requests, the ad page and the
 * action run when an ad is tapped.
 */
public final class Utils {

    private static final String PREF_FILE = "ads_device";
    private static final String PREF_UDID = "udid";

    private Utils() {
    }

    /** The URL as stored in the configuration, without surrounding blanks. */
    public static String formatUrlForAd(String url) {
        return url == null ? "" : url.trim();
    }

    /** A random id created on first use and kept for the app's lifetime on the device. */
    public static synchronized String getDeviceUuid(Context context) {
        SharedPreferences preferences = context.getSharedPreferences(PREF_FILE, Context.MODE_PRIVATE);
        String udid = preferences.getString(PREF_UDID, null);
        if (udid == null) {
            udid = UUID.randomUUID().toString();
            preferences.edit().putString(PREF_UDID, udid).apply();
        }
        return udid;
    }

    /** A page that shows the image over the whole view. */
    public static String getHtmlForImage(String url) {
        return "<html><body style=\"margin:0;padding:0\"><img src=\"" + TextUtils.htmlEncode(formatUrlForAd(url))
                + "\" style=\"width:100%;height:100%;object-fit:contain\"/></body></html>";
    }

    /**
     * Runs the action of a tapped ad: "share" shares the link, every other type opens it (a
     * link of this app or a web page).
     */
    public static void actionsAds(String actionContentType, String link, Context context) {
        if (TextUtils.isEmpty(link) || context == null) {
            return;
        }
        Intent intent;
        if (Constants.ACTION.SHARE.equalsIgnoreCase(actionContentType)) {
            Intent send = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, link);
            intent = Intent.createChooser(send, null);
        } else {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
            if (Constants.ACTION.INTERNAL_LINK.equalsIgnoreCase(actionContentType)) {
                intent.setPackage(context.getPackageName());
            }
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.d("No activity for ad action " + actionContentType + ": " + link);
        }
    }
}
