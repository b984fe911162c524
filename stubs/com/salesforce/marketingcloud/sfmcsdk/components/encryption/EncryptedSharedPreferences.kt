// Stand-in for the Marketing Cloud SDK's encrypted preferences (not held in the tree); written from its callers.
package com.salesforce.marketingcloud.sfmcsdk.components.encryption

import android.content.Context
import android.content.SharedPreferences
import javax.crypto.SecretKey
import org.json.JSONArray

/**
 * Preferences whose values are stored encrypted with [key] in the private file [name]; keys stay
 * readable. A value that no longer decrypts reads as absent.
 */
class EncryptedSharedPreferences private constructor(
    private val prefs: SharedPreferences,
    private val key: SecretKey,
) : SharedPreferences {

    companion object {
        private const val CHECK_KEY = "__encryption_check"
        private const val CHECK_VALUE = "ok"

        @JvmStatic
        fun create(context: Context, name: String, key: SecretKey): SharedPreferences =
            EncryptedSharedPreferences(context.getSharedPreferences(name, Context.MODE_PRIVATE), key)
    }

    /** False when values were written with another key (the stored check value does not decrypt). */
    fun verifyEncryption(): Boolean {
        val stored = prefs.getString(CHECK_KEY, null)
        if (stored == null) {
            prefs.edit().putString(CHECK_KEY, EncryptionManager.encrypt(key, CHECK_VALUE)).apply()
            return true
        }
        return read(stored) == CHECK_VALUE
    }

    /** Drops every value and stores a new check value for the current key. */
    fun clearInstallationPrefs() {
        prefs.edit().clear().putString(CHECK_KEY, EncryptionManager.encrypt(key, CHECK_VALUE)).apply()
    }

    private fun read(stored: String?): String? =
        stored?.let { runCatching { EncryptionManager.decrypt(key, it) }.getOrNull() }

    private fun value(name: String): String? = read(prefs.getString(name, null))

    /**
     * Unlike Android's SharedPreferences, whose getAll gives each value in the type it was stored
     * with, this stub gives every value as its decrypted string, or null when it no longer
     * decrypts.
     */
    override fun getAll(): Map<String, *> =
        prefs.all.keys.filter { it != CHECK_KEY }.associateWith { value(it) }

    override fun getString(name: String, defValue: String?): String? = value(name) ?: defValue

    override fun getStringSet(name: String, defValues: Set<String>?): Set<String>? =
        value(name)?.let { json -> JSONArray(json).let { a -> (0 until a.length()).map { a.getString(it) }.toSet() } }
            ?: defValues

    /**
     * Android's SharedPreferences throws ClassCastException when the stored value is not an int,
     * but this stub returns defValue for any value that does not parse. getLong, getFloat and
     * getBoolean below behave the same way.
     */
    override fun getInt(name: String, defValue: Int): Int = value(name)?.toIntOrNull() ?: defValue

    override fun getLong(name: String, defValue: Long): Long = value(name)?.toLongOrNull() ?: defValue

    override fun getFloat(name: String, defValue: Float): Float = value(name)?.toFloatOrNull() ?: defValue

    override fun getBoolean(name: String, defValue: Boolean): Boolean = value(name)?.toBooleanStrictOrNull() ?: defValue

    override fun contains(name: String): Boolean = prefs.contains(name)

    override fun edit(): SharedPreferences.Editor = Editor(prefs.edit())

    override fun registerOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.registerOnSharedPreferenceChangeListener(listener)

    override fun unregisterOnSharedPreferenceChangeListener(listener: SharedPreferences.OnSharedPreferenceChangeListener) =
        prefs.unregisterOnSharedPreferenceChangeListener(listener)

    private inner class Editor(private val editor: SharedPreferences.Editor) : SharedPreferences.Editor {
        private fun put(name: String, value: String?) = apply {
            if (value == null) editor.remove(name) else editor.putString(name, EncryptionManager.encrypt(key, value))
        }

        override fun putString(name: String, value: String?) = put(name, value)

        override fun putStringSet(name: String, values: Set<String>?) = put(name, values?.let { JSONArray(it).toString() })

        override fun putInt(name: String, value: Int) = put(name, value.toString())

        override fun putLong(name: String, value: Long) = put(name, value.toString())

        override fun putFloat(name: String, value: Float) = put(name, value.toString())

        override fun putBoolean(name: String, value: Boolean) = put(name, value.toString())

        override fun remove(name: String) = apply { editor.remove(name) }

        override fun clear() = apply { editor.clear() }

        override fun commit(): Boolean = editor.commit()

        override fun apply() = editor.apply()
    }
}
