/*
 * Keeps an RSA key pair for the device and runs a two-layer key exchange with a server. getKeyPair
 * tries the Android Keystore, then Base64 keys held in preferences, then generates a new keystore
 * pair. getDeviceSecuredKeys encrypts the device public key with a fresh AES key and encrypts that
 * AES key with the server's RSA key. decryptPush peels the same two layers with the device private
 * key. The companion keeps an expiry timestamp in preferences, and failures throughout are logged
 * and turned into null.
 */
package com.oblazo.android.commons.utils

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64

import com.oblazo.android.commons.models.KeyExchange

import java.security.KeyFactory
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.PrivateKey
import java.security.SecureRandom
import java.security.spec.PKCS8EncodedKeySpec
import java.security.spec.X509EncodedKeySpec
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec

internal class SecretDataUtils {
    /**
     * Set to the AES key of the most recent getDeviceSecuredKeys call and replaced on each call.
     */
    private var keyByteArray: ByteArray? = null

    private val ANDROID_KEYSTORE = "AndroidKeyStore"
    private val KEYALIAS = "KEYALIAS"
    private val ALGORITHM_RSA = "RSA"
    private val ALGORITHM_RSA_PADDING_OAEP = "RSA/ECB/OAEPPadding"
    private val ALGORITHM_AES = "AES"
    private val ALGORITHM_AES_PADDING = "AES/ECB/PKCS7Padding"
    /**
     * 62 alphanumerics, all inside the Base64 alphabet, which getDeviceSecuredKeys relies on when
     * it decodes a random string of them into key bytes.
     */
    private val ALLOWED_CHARACTERS = "0123456789abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ"

    fun cleanKey(key : String) : String {
        // Strips the PEM header, footer and line breaks, leaving only the Base64 body that
        // encryptRSA later decodes.
        return key.replace("-----BEGIN PUBLIC KEY-----","").replace("-----END PUBLIC KEY-----","").replace("\r","").replace("\n","")
    }

    private fun encryptAES(aesKey: ByteArray, key: ByteArray) : ByteArray? {

        val log = Log("[IND]SecretDataUtils#encryptAES")

        try {
            // aesKey must be 16, 24 or 32 bytes long or init throws; the exception is logged and
            // null is returned.
            val keyAES = SecretKeySpec(aesKey, ALGORITHM_AES)
            val rsa = Cipher.getInstance(ALGORITHM_AES_PADDING)
            rsa.init(Cipher.ENCRYPT_MODE, keyAES)
            return rsa.doFinal(key)
        } catch (exception: Exception) {
            log.e("encryptAES: " + exception.localizedMessage).e(exception.stackTrace.toString()).writeLog()
        }

        return null
    }

    private fun encryptRSA(publicKeyRaw: ByteArray, key: ByteArray) : ByteArray? {
        val log = Log("[IND]SecretDataUtils#encryptRSA")

        try {
            val keyFactory = KeyFactory.getInstance(ALGORITHM_RSA)
            // publicKeyRaw must be X.509 SubjectPublicKeyInfo bytes, which is what a cleaned and
            // decoded PEM public key yields.
            val publicKeySpec = X509EncodedKeySpec(publicKeyRaw)
            val publicKey = keyFactory.generatePublic(publicKeySpec)
            // OAEP with a 2048-bit key and the default SHA-1 digest fits at most 214 bytes (256 −
            // 2·20 − 2), so a 24-byte AES key fits easily.
            val rsa = Cipher.getInstance(ALGORITHM_RSA_PADDING_OAEP)
            rsa.init(Cipher.ENCRYPT_MODE, publicKey)
            return rsa.doFinal(key)
        } catch (exception: Exception) {
            log.e("encryptRSA: " + exception.localizedMessage).e(exception.stackTrace.toString()).writeLog()
        }

        return null
    }

    private fun decryptAES(aesKey: ByteArray, key: ByteArray) : ByteArray? {

        val log = Log("[IND]SecretDataUtils#decryptAES")

        try {
            val keyAES = SecretKeySpec(aesKey, ALGORITHM_AES)
            val rsa = Cipher.getInstance(ALGORITHM_AES_PADDING)
            rsa.init(Cipher.DECRYPT_MODE, keyAES)
            return rsa.doFinal(key)
        } catch (exception: Exception) {
            log.e("decryptAES: " + exception.localizedMessage).e(exception.stackTrace.toString()).writeLog()
        }

        return null
    }

    private fun decryptPushRSA(privateKey: PrivateKey?, key: String) : ByteArray? {
        val log = Log("[IND]SecretDataUtils#decryptPushRSA")

        try {
            val rsa = Cipher.getInstance(ALGORITHM_RSA_PADDING_OAEP)
            rsa.init(Cipher.DECRYPT_MODE, privateKey)
            // securedKey arrives as Base64 text and is decoded before decryption. A null private
            // key makes init throw, and that exception is caught and logged.
            return rsa.doFinal(Base64.decode(key, Base64.DEFAULT))
        } catch (exception: Exception) {
            log.e("decryptPushRSA: " + exception.localizedMessage).e(exception.stackTrace.toString()).writeLog()
        }

        return null
    }

    private fun generateKeys(context: Context) : KeyPair? {
        try {
            val currentYear = Calendar.getInstance()
            val finalYear = Calendar.getInstance()
            finalYear.add(Calendar.YEAR, 1)
            // Generating through the AndroidKeyStore provider stores the pair under KEYALIAS,
            // which is how the first branch of getKeyPair finds it on later calls.
            val keyPairGenerator = KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEYSTORE)
            val builder = KeyGenParameterSpec.Builder(
                    KEYALIAS,
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT)
            // The cipher strings here use OAEPPadding, whose default digest is SHA-1, so SHA-1
            // must be among the authorized digests for keystore decryption to work.
            builder.setDigests(KeyProperties.DIGEST_SHA256,KeyProperties.DIGEST_SHA1)
            builder.setBlockModes(KeyProperties.BLOCK_MODE_ECB)
            builder.setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_RSA_OAEP)
            builder.setKeySize(2048)
            keyPairGenerator.initialize(builder.build())

            val keyPair: KeyPair = keyPairGenerator.genKeyPair()

            return keyPair
        } catch (exception : Exception) {
            exception.printStackTrace()
        }
        return null
    }


    /**
     * Get Key pair
     * First - get from Android Keystore
     * Second - get from SharedPreferences
     * Third - get generate keys
     */
    fun getKeyPair(context: Context) : KeyPair? {
        val log = Log("[IND]SecretDataUtils#getKeyPair", context)
        try {
            val keyStore = KeyStore.getInstance(ANDROID_KEYSTORE)
            keyStore?.let {
                log.d("generateKey path")
                // The keystore has to be loaded before getKey or getCertificate can be read. The
                // pair is returned only when both the private key and the certificate's public key
                // exist.
                keyStore.load(null, null)
                val privateKey = keyStore.getKey(KEYALIAS, null)
                val publicKey = keyStore.getCertificate(KEYALIAS)?.publicKey
                if (privateKey is PrivateKey && publicKey != null) {
                    return KeyPair(publicKey, privateKey)
                }
            }
        } catch (exception : Exception) {
            // A keystore failure is only logged as a warning, and the lookup continues with
            // preferences.
            log.w("KeyPair path:").w(exception.localizedMessage).d(exception.stackTrace.toString()).writeLog()
        }

        try {
            // Both stored keys must be present: the private key as Base64 PKCS#8 and the public
            // key as Base64 X.509.
            if (CorePreferenceUtils.getPrivateKey(context) != null && CorePreferenceUtils.getPublicKey(context) != null) {
                log.d("SharedPreferences path")
                val privateKeyRaw = Base64.decode(CorePreferenceUtils.getPrivateKey(context), Base64.DEFAULT)
                val privateKey = KeyFactory.getInstance(ALGORITHM_RSA).generatePrivate(PKCS8EncodedKeySpec(privateKeyRaw))
                val publicKeyRaw = Base64.decode(CorePreferenceUtils.getPublicKey(context), Base64.DEFAULT)
                val publicKey = KeyFactory.getInstance(ALGORITHM_RSA).generatePublic(X509EncodedKeySpec(publicKeyRaw))
                return KeyPair(publicKey, privateKey)
            }
        } catch (exception : Exception) {
            log.w("SharedPreferences path:").w(exception.localizedMessage).d(exception.stackTrace.toString()).writeLog()
        }

        // This is the last resort. generateKeys catches its own exceptions and returns null, so
        // this catch rarely fires.
        return try {
            log.d("generateKey path")
            generateKeys(context)
        } catch (exception : Exception) {
            log.w("generateKey path:").w(exception.localizedMessage).d(exception.stackTrace.toString()).writeLog()
            null
        }
    }

    /**
     * Each call runs the whole lookup chain again, which may generate a new pair if nothing is
     * stored.
     */
    fun getPrivateKey(context: Context) : PrivateKey? {
        val keyPair = getKeyPair(context)
        keyPair?.let {
            return keyPair.private
        }
        return null
    }

    private fun getRandomString(length : Int): String {
        val random = SecureRandom()
        val sb = StringBuilder(length)
        for (i in 0 until length)
            // Each character is drawn uniformly from the 62 allowed by a SecureRandom index.
            sb.append(ALLOWED_CHARACTERS[random.nextInt(ALLOWED_CHARACTERS.length)])
        return sb.toString()
    }

    fun getDeviceSecuredKeys(keyPair: KeyPair?, publicKeyServerString: String) : KeyExchange? {
        val log = Log("[IND]SecretDataUtils#getDeviceSecuredKeys")
        try {

            val publicKeyServerClean = cleanKey(publicKeyServerString)
            val publicKey = keyPair?.public
            val privateKey = keyPair?.private

            // 32 Base64 characters carry 6 bits each, for 192 bits, so this decodes to a 24-byte
            // AES key.
            val aesKey = Base64.decode(getRandomString(32), Base64.DEFAULT)
            keyByteArray = aesKey
            aesKey?.let {
                val keyPubRaw = publicKey?.encoded
                // The device public key bytes are encrypted under the AES key and become
                // securedData. A null keyPair leaves this null, which makes the method return
                // null.
                val pubKeySecured = keyPubRaw?.let { encryptAES(aesKey, it) }
                val pubKeySecuredPem = pubKeySecured?.let { Base64.encodeToString(it, Base64.DEFAULT) }

                // The server key is decoded after its PEM wrapping is removed. The AES key
                // encrypted with it becomes securedKey.
                val keyURaw = Base64.decode(publicKeyServerClean, Base64.DEFAULT)
                val keySecured = encryptRSA(keyURaw, aesKey)
                val keySecuredPem = keySecured?.let { Base64.encodeToString(it, Base64.DEFAULT) }

                // Both parts are needed for the exchange; if either encryption failed, the result
                // is null.
                return if (pubKeySecuredPem.isNullOrEmpty() || keySecuredPem.isNullOrEmpty()) {
                    null
                } else {
                    KeyExchange(
                            securedKey = keySecuredPem,
                            securedData = pubKeySecuredPem
                    )
                }
            }
        } catch (exception: Exception) {
            log.e("exception getDeviceSecuredKeys: " + exception.localizedMessage).e(exception.stackTrace.toString()).writeLog()
        }
        return null
    }

    fun decryptPush(privateKey: PrivateKey?, securedKey: String, securedData: String) : String? {
        val log = Log("[IND]SecretDataUtils#decryptPush")
        try {
            // RSA-decrypting securedKey with the private key recovers the AES key. securedData is
            // then Base64-decoded and AES-decrypted with it.
            val key = decryptPushRSA(privateKey, securedKey)
            key?.let {
                val data = Base64.decode(securedData, Base64.DEFAULT)
                val result = decryptAES(key, data)
                result?.let {
                    // Kotlin's String(ByteArray) decodes the bytes as UTF-8.
                    return String(result)
                }
            }
        } catch (exception: Exception) {
            log.e("decryptPush:  " + exception.localizedMessage).e(exception.stackTrace.toString()).writeLog()
        }
        return null
    }

    companion object {
        @JvmStatic
        fun isTimestampSecuredDataExceed(context: Context): Boolean {
            var isExceed = false
            val timestampSecuredData = CorePreferenceUtils.getTimestampSecuredData(context)

            if (timestampSecuredData == 0L) {
                isExceed = true
            } else if (timestampSecuredData!! > Calendar.getInstance().timeInMillis) {
                isExceed = false
            } else {
                isExceed = true
            }

            // Formats the stored millis as a UTC date-time for the log line only; the format does
            // not affect the result.
            val sdf = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val log = Log("[IND]SecretDataUtils")

            if (isExceed) {
                log.d("Timestamp exceed or empty. Timestamp: $timestampSecuredData (${sdf.format(Date(timestampSecuredData!!))})").writeLog()
                setTimestampSecuredData(context)
            } else {
                log.d("Timestamp correct. Expire on: $timestampSecuredData (${sdf.format(Date(timestampSecuredData!!))})").writeLog()
            }

            return isExceed
        }

        fun setTimestampSecuredData(context: Context) {
            var millis = CorePreferenceUtils.getTimestampSecuredDataFromApplication(context)
            // A value of 0 from the application means the default is used. 604800000 ms is one
            // week (7 × 24 × 3600 × 1000), and the stored expiry is the current time plus that
            // duration.
            if (millis == 0L) {
                //default timestampSecuredData: one week
                millis = 604800000L
            }
            val date = Calendar.getInstance()
            CorePreferenceUtils.setTimestampSecuredData(context, date.timeInMillis + millis!!)
        }
    }

}
