package app.cache;

import android.content.Context;

import app.crypto.TextCipher;
import app.json.JsonConverter;

/**
 * Implementation of {@link Cache} that caches data in the Android's shared preferences.
 * 
 */
public class DiskAppCache extends SharedPrefsCache {

    /**
     * Creates a new instance of the application cache.
     * 
     * @param context
     *            the context
     * @param serializer
     *            the json serializer
     * @param crypto
     *            the text cipher
     */
    public DiskAppCache(Context context, JsonConverter serializer, TextCipher crypto) {
        // Every instance uses the same preferences file, named DISK_APP. Data written by one is
        // visible to all, and clear() wipes it for all of them.
        super(context, serializer, "DISK_APP", crypto);
    }

}
