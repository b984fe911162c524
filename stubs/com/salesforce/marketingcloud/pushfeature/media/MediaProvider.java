// Stand-in for the Marketing Cloud push feature's media loader (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.pushfeature.media;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.salesforce.marketingcloud.pushmodels.exceptions.BadMediaException;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/** Images, drawables and sounds named by push messages. */
public final class MediaProvider {
    private static final int TIMEOUT_MS = 15_000;

    private MediaProvider() {
    }

    /** Downloads and decodes the image; BadMediaException when it cannot be read. */
    public static Bitmap getBitmapFromURL(String url) throws BadMediaException {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(TIMEOUT_MS);
            connection.setReadTimeout(TIMEOUT_MS);
            try (InputStream input = connection.getInputStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(input);
                if (bitmap == null) {
                    throw new BadMediaException("not an image: " + url, null);
                }
                return bitmap;
            }
        } catch (BadMediaException e) {
            throw e;
        } catch (Exception e) {
            throw new BadMediaException("unable to load " + url, e);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /** The bitmap scaled down (aspect kept) to fit the box; unchanged when it already fits. */
    public static Bitmap scaleBitmapToFit(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (bitmap.getWidth() <= maxWidth && bitmap.getHeight() <= maxHeight) {
            return bitmap;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /** The app's drawable of that name, or null when there is none. */
    public static Integer getDrawableRes(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "drawable", context.getPackageName());
        return id != 0 ? id : null;
    }

    /** The app's raw sound of that name, or the fallback when there is none. */
    public static Uri getCustomSoundUri(Context context, String name, Uri fallback) {
        String base = name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name;
        int id = context.getResources().getIdentifier(base, "raw", context.getPackageName());
        if (id == 0) {
            return fallback;
        }
        return Uri.parse(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + context.getPackageName() + "/" + id);
    }
}
