package com.daltetra.mcmsdk.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Settings of the SDK read from the app's resources by name, and device helpers.
 */
public final class Utils {

    private Utils() {
    }

    /** Id of the app resource with that name and type, 0 when the app has none. */
    public static int getResourceIdentifier(Context context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /** The app's string resource of that name, or the default when it has none. */
    public static String getString(Context context, String name, String defaultValue) {
        int id = getResourceIdentifier(context, name, "string");
        return id == 0 ? defaultValue : context.getString(id);
    }

    /** The app's bool resource of that name, or the default when it has none. */
    public static boolean getBoolean(Context context, String name, boolean defaultValue) {
        int id = getResourceIdentifier(context, name, "bool");
        if (id == 0) {
            return defaultValue;
        }
        try {
            return context.getResources().getBoolean(id);
        } catch (Resources.NotFoundException e) {
            return defaultValue;
        }
    }

    public static String getApplicationName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return String.valueOf(context.getPackageManager().getApplicationLabel(info));
    }

    /** Large and extra-large screens count as tablets: 1 for a tablet, 0 otherwise. */
    public static int isTablet(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE ? 1 : 0;
    }

    /** Downloads the image; null when it cannot be read. */
    public static Bitmap getBitmapFromURL(String src) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(src).openConnection();
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (IOException | ClassCastException e) {
            Log.e("Can not load image: " + e.getMessage());
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
