/*
 * Keeps a 64-byte random key for Realm encryption across launches by wrapping it with an AES key
 * held in the Android Keystore. loadOrCreateKey reads the Base64 ciphertext and IV from private
 * SharedPreferences and decrypts them with AES-GCM; when either entry is absent, it generates,
 * encrypts and stores a new key. The Keystore key is created on first use under a fixed alias.
 * clearStoredKey drops only the ciphertext and IV, so the next load yields a different key.
 */
package keystore

import android.content.Context
import android.content.SharedPreferences
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import java.security.KeyStore
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

/**
 * Manages a 64-byte Realm encryption key securely.
 */
class RealmKeyManager(context: Context) {

    private val prefs: SharedPreferences =
        context.getSharedPreferences("realm_key_prefs", Context.MODE_PRIVATE)

    companion object {
        private const val KEY_ALIAS = "realm_encryption_master"
        private const val PREF_ENCRYPTED_KEY = "realm_encrypted_key"
        private const val PREF_IV = "realm_iv"
    }

    /**
     * Returns the stored 64-byte key, generating and storing a new one if none exists.
     */
    fun loadOrCreateKey(): ByteArray {
        // 1️⃣ Try to load existing encrypted key
        val encryptedKeyStr = prefs.getString(PREF_ENCRYPTED_KEY, null)
        val ivStr = prefs.getString(PREF_IV, null)

        // Both entries are required; if only one is present, a new key is generated and both
        // entries are overwritten.
        if (encryptedKeyStr != null && ivStr != null) {
            val encryptedKey = Base64.decode(encryptedKeyStr, Base64.NO_WRAP)
            val iv = Base64.decode(ivStr, Base64.NO_WRAP)
            return decrypt(encryptedKey, iv)
        }

        // 2️⃣ If not present, create and store new key
        return generateAndStoreKey()
    }

    private fun generateAndStoreKey(): ByteArray {
        val key = ByteArray(64)
        SecureRandom().nextBytes(key)

        val masterKey = getOrCreateMasterKey()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, masterKey)
        // The IV is chosen by the cipher during init and must be saved, because decrypt needs the
        // same IV to rebuild the GCM parameters.
        val iv = cipher.iv
        // decrypt expects a 128-bit tag, so the stored ciphertext is 64 + 16 = 80 bytes.
        val encryptedKey = cipher.doFinal(key)

        prefs.edit()
            .putString(PREF_IV, Base64.encodeToString(iv, Base64.NO_WRAP))
            .putString(PREF_ENCRYPTED_KEY, Base64.encodeToString(encryptedKey, Base64.NO_WRAP))
            .apply()

        return key
    }

    fun clearStoredKey() {
        prefs.edit().remove(PREF_IV).remove(PREF_ENCRYPTED_KEY).apply()
    }

    private fun decrypt(encrypted: ByteArray, iv: ByteArray): ByteArray {
        val masterKey = getOrCreateMasterKey()
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        val spec = GCMParameterSpec(128, iv)
        cipher.init(Cipher.DECRYPT_MODE, masterKey, spec)
        // doFinal throws if the ciphertext, IV or Keystore key do not match. For example, if the
        // Keystore entry was removed, a fresh master key is created and cannot open the stored
        // ciphertext.
        return cipher.doFinal(encrypted)
    }

    private fun getOrCreateMasterKey(): SecretKey {
        // The AndroidKeyStore must be loaded with null before aliases can be queried.
        val keyStore = KeyStore.getInstance("AndroidKeyStore").apply { load(null) }
        if (keyStore.containsAlias(KEY_ALIAS)) {
            return (keyStore.getEntry(KEY_ALIAS, null) as KeyStore.SecretKeyEntry).secretKey
        }

        val keyGenerator = KeyGenerator.getInstance(
            KeyProperties.KEY_ALGORITHM_AES,
            "AndroidKeyStore"
        )

        val spec = KeyGenParameterSpec.Builder(
            KEY_ALIAS,
            KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
        )
            .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
            .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
            .setKeySize(256)
            .build()

        keyGenerator.init(spec)

        return keyGenerator.generateKey()
    }
}
