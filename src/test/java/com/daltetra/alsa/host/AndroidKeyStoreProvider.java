/*
 * Registers, under the provider name "AndroidKeyStore", a key store whose entries are secret keys
 * held in one static map, and an AES key generator that puts each key it makes into that map. Code
 * that generates a key through KeyGenerator.getInstance("AES", "AndroidKeyStore") with a
 * KeyGenParameterSpec then finds it by alias in KeyStore.getInstance("AndroidKeyStore"). Because
 * the map is static, keys outlive any single key store instance and stay until deleted or the JVM
 * ends.
 */
package com.daltetra.alsa.host;

import java.io.InputStream;
import java.io.OutputStream;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/**
 * The test host's stand-in for a device's "AndroidKeyStore" security provider, which the JVM lacks: a key store
 * that keeps secret keys in memory for the run, and an AES key generator that stores its key under the alias of
 * the KeyGenParameterSpec it is given. Registered for every test JVM by src/test/security/java.security
 * (surefire's argLine names it), before Robolectric creates the Application.
 */
public final class AndroidKeyStoreProvider extends Provider {

    /**
     * Shared by Store and AesGenerator; alias to key, safe for concurrent access.
     */
    private static final Map<String, SecretKey> KEYS = new ConcurrentHashMap<>();

    public AndroidKeyStoreProvider() {
        // The JCA creates Store and AesGenerator from these class names through their no-argument
        // constructors.
        super("AndroidKeyStore", "1.0", "In-memory AndroidKeyStore of the test host");
        put("KeyStore.AndroidKeyStore", Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
    }

    public static final class Store extends KeyStoreSpi {

        @Override
        public Key engineGetKey(String alias, char[] password) {
            // The password is ignored; an unknown alias gives null.
            return KEYS.get(alias);
        }

        @Override
        public KeyStore.Entry engineGetEntry(String alias, KeyStore.ProtectionParameter protection) {
            SecretKey key = KEYS.get(alias);
            return key == null ? null : new KeyStore.SecretKeyEntry(key);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // The date is the time of asking, not the time the key was stored.
            return KEYS.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            // Password and chain are ignored; a key that is not a SecretKey fails the cast with
            // ClassCastException.
            KEYS.put(alias, (SecretKey) key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("only secret keys are kept");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("only secret keys are kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            KEYS.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            // Enumerates the map's live key view, so changes made during the walk may or may not
            // show.
            return Collections.enumeration(KEYS.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return KEYS.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return KEYS.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            // Every kept entry is a key entry.
            return KEYS.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Nothing to write: keys live only in memory.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
        }

        /**
         * Nothing to read, so load(null) simply succeeds.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
        }
    }

    public static final class AesGenerator extends KeyGeneratorSpi {

        /**
         * Set only by the spec-taking init, which must run before generateKey; without it the map
         * put in engineGenerateKey fails on a null alias with NullPointerException.
         */
        private String alias;
        /**
         * Key size in bits, used when the spec gives none.
         */
        private int size = 256;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("an AndroidKeyStore key needs a KeyGenParameterSpec");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random) throws InvalidAlgorithmParameterException {
            try { // android.security.keystore.KeyGenParameterSpec lives in Robolectric's sandbox, not on this class path
                // Read by reflection because the spec class is not on this class path; a missing
                // method becomes InvalidAlgorithmParameterException.
                alias = (String) params.getClass().getMethod("getKeystoreAlias").invoke(params);
                int keySize = (Integer) params.getClass().getMethod("getKeySize").invoke(params);
                // A size of 0 or below keeps the current size, so 256 unless a previous spec
                // changed it.
                size = keySize > 0 ? keySize : size;
            } catch (ReflectiveOperationException e) {
                throw new InvalidAlgorithmParameterException(e);
            }
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("an AndroidKeyStore key needs a KeyGenParameterSpec");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // A real AES key from SunJCE, then kept under the alias so the key store finds it.
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                generator.init(size);
                SecretKey key = generator.generateKey();
                KEYS.put(alias, key);
                return key;
            } catch (java.security.GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
