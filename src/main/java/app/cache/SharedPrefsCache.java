package app.cache;

import android.content.Context;
import android.content.SharedPreferences;

import app.crypto.TextCipher;
import app.json.JsonConverter;
import app.net.exception.SessionException;

/**
 * Base implementation of {@link Cache} that caches data in the Android's shared preferences.
 * 
 */
public abstract class SharedPrefsCache implements Cache {

    /** The shared preference where data is stored. */
    private SharedPreferences prefs;

    /** The editor used to save data. */
    private SharedPreferences.Editor editor;

    /** The serializer used to transform objects into string. */
    private JsonConverter serializer;

    /** Cipher used to do encryption. */
    private TextCipher crypto;

    /**
     * Creates a new instance of the shared cache
     * 
     * @param context
     *            the context
     * @param serializer
     *            the serializer used to transform objects
     * @param name
     *            the shared cache name to be used
     * @param crypto
     *            the cipher used to encrypt data
     */
    public SharedPrefsCache(Context context, JsonConverter serializer, String name, TextCipher crypto) {
        this.prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        // One editor is reused for every write, and each change is committed synchronously before
        // the method returns.
        this.editor = this.prefs.edit();
        this.serializer = serializer;
        this.crypto = crypto;
    }

    @Override
    public void remove(String key) throws SessionException {
        // Keys are encrypted before every lookup, so the cipher must turn the same key into the
        // same text each time or stored entries cannot be found again.
        this.editor.remove(this.crypto.encrypt(key));
        this.editor.commit();
    }

    @Override
    public void put(String key, Object value) throws SessionException {
        String data = this.serializer.toJson(value);
        this.editor.putString(this.crypto.encrypt(key), this.crypto.encrypt(data));
        this.editor.commit();
    }

    @Override
    public Object get(String key, Class type) throws SessionException {
        // A missing key returns null without decrypting anything. Otherwise the stored text is
        // decrypted, then parsed as type.
        String data = this.prefs.getString(this.crypto.encrypt(key), null);

        if (data == null) {
            return null;
        }

        data = this.crypto.decrypt(data);
        return this.serializer.fromJson(data, type);
    }

    @Override
    public void clear() throws SessionException {
        // Empties the whole preferences file, including entries written through other instances
        // that use the same name.
        this.editor.clear();
        this.editor.commit();
    }

    @Override
    public boolean contains(String key) {
        return this.prefs.contains(this.crypto.encrypt(key));
    }
}
