package com.daltetra.alsa.utils;

import android.util.Base64;

import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the payment data the user chooses to store, under a key derived from the user's PIN and
 * a per-device salt. The result is Base64 text (random IV followed by the AES-GCM output), so it
 * can be kept as a preference string. Decrypting with a wrong PIN throws, as the GCM tag fails.
 */
public final class Cryptography {

	private static final String KEY_DERIVATION = "PBKDF2WithHmacSHA1";
	private static final String TRANSFORMATION = "AES/GCM/NoPadding";
	private static final int ITERATIONS = 10000;
	private static final int KEY_BITS = 256;
	private static final int IV_BYTES = 12;
	private static final int TAG_BITS = 128;

	private Cryptography() {
	}

	public static byte[] encrypt(char[] pin, byte[] salt, byte[] data) throws GeneralSecurityException {
		byte[] iv = new byte[IV_BYTES];
		new SecureRandom().nextBytes(iv);
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.ENCRYPT_MODE, key(pin, salt), new GCMParameterSpec(TAG_BITS, iv));
		byte[] encrypted = cipher.doFinal(data);
		byte[] out = new byte[IV_BYTES + encrypted.length];
		System.arraycopy(iv, 0, out, 0, IV_BYTES);
		System.arraycopy(encrypted, 0, out, IV_BYTES, encrypted.length);
		return Base64.encode(out, Base64.NO_WRAP);
	}

	public static byte[] decrypt(char[] pin, byte[] salt, byte[] encoded) throws GeneralSecurityException {
		byte[] in = Base64.decode(encoded, Base64.NO_WRAP);
		if (in.length < IV_BYTES) {
			throw new GeneralSecurityException("Stored value too short");
		}
		Cipher cipher = Cipher.getInstance(TRANSFORMATION);
		cipher.init(Cipher.DECRYPT_MODE, key(pin, salt), new GCMParameterSpec(TAG_BITS, in, 0, IV_BYTES));
		return cipher.doFinal(in, IV_BYTES, in.length - IV_BYTES);
	}

	private static SecretKeySpec key(char[] pin, byte[] salt) throws GeneralSecurityException {
		PBEKeySpec spec = new PBEKeySpec(pin, salt, ITERATIONS, KEY_BITS);
		byte[] key = SecretKeyFactory.getInstance(KEY_DERIVATION).generateSecret(spec).getEncoded();
		spec.clearPassword();
		return new SecretKeySpec(key, "AES");
	}
}
