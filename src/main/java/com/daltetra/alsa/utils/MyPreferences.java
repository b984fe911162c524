/*
 * Static accessors over one private SharedPreferences file. Every string value goes through the
 * private get and set pair, so reading an absent key gives null and writing null deletes the key.
 * The member data goes through the same pair as Gson JSON text, while the PIN count bypasses the
 * pair and is stored as an int. Each write is its own edit applied with apply(), so clearing the
 * card takes ten separate edits rather than one. Nothing here encrypts anything; exactly the
 * string given is stored.
 */
package com.daltetra.alsa.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.daltetra.alsa.datamodel.UserDM;
import com.google.gson.Gson;

/**
 * The user's stored data: the saved credit card and its owner (kept encrypted by the callers),
 * the bus plus login and member data, and the count of wrong PINs. A null value removes the key.
 */
public final class MyPreferences {

	/**
	 * Every accessor opens the file by this name, so changing it would make all previously stored
	 * values unreadable.
	 */
	private static final String PREFERENCES = "AlsaUserData";

	/**
	 * These key strings are what gets persisted, so renaming one orphans the value already stored
	 * under the old key.
	 */
	private static final String CREDIT_CARD_OWNER_NAME = "creditCardOwnerName";
	private static final String CREDIT_CARD_OWNER_SURNAME = "creditCardOwnerSurname";
	private static final String CREDIT_CARD_OWNER_TELEPHONE = "creditCardOwnerTelephone";
	private static final String CREDIT_CARD_OWNER_EMAIL = "creditCardOwnerEmail";
	private static final String CREDIT_CARD_OWNER_DOCUMENT_TYPE = "creditCardOwnerDocumentType";
	private static final String CREDIT_CARD_OWNER_DOCUMENT_NUMBER = "creditCardOwnerDocumentNumber";
	private static final String CREDIT_CARD_NUMBER = "creditCardNumber";
	private static final String CREDIT_CARD_CVV = "creditCardCVV";
	private static final String CREDIT_CARD_EXPIRATION = "creditCardExpiration";
	private static final String CREDIT_CARD_TYPE = "creditCardType";
	private static final String BUS_PLUS_USER = "busPlusUser";
	private static final String BUS_PLUS_PASSWORD = "busPlusPassword";
	private static final String BUS_PLUS_NUMBER = "busPlusNumber";
	private static final String BUS_PLUS_NAME = "busPlusName";
	private static final String BUS_PLUS_DATA = "busPlusData";
	/**
	 * This key is written with putInt, unlike the others, so it has to be read with getInt;
	 * reading it through get would throw a ClassCastException.
	 */
	private static final String NUM_PIN_FAILS = "numPinFails";

	private MyPreferences() {
	}

	/**
	 * Fetches the preferences on each call; MODE_PRIVATE keeps the file readable by this app
	 * alone.
	 */
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
	}

	/**
	 * Null is both the default for a missing key and what a removed key returns, so callers cannot
	 * tell a value never set from one that was deleted.
	 */
	private static String get(Context context, String key) {
		return prefs(context).getString(key, null);
	}

	private static void set(Context context, String key, String value) {
		// A null value removes the key instead of storing it, which keeps the rule in get that
		// null means absent.
		if (value == null) {
			prefs(context).edit().remove(key).apply();
		} else {
			// apply() writes to disk in the background, but the in-memory copy changes at once, so
			// a get straight afterwards sees the new value.
			prefs(context).edit().putString(key, value).apply();
		}
	}

	public static String getCreditCardOwnerName(Context context) {
		return get(context, CREDIT_CARD_OWNER_NAME);
	}

	public static void setCreditCardOwnerName(Context context, String value) {
		set(context, CREDIT_CARD_OWNER_NAME, value);
	}

	public static String getCreditCardOwnerSurname(Context context) {
		return get(context, CREDIT_CARD_OWNER_SURNAME);
	}

	public static void setCreditCardOwnerSurname(Context context, String value) {
		set(context, CREDIT_CARD_OWNER_SURNAME, value);
	}

	public static String getCreditCardOwnerTelephone(Context context) {
		return get(context, CREDIT_CARD_OWNER_TELEPHONE);
	}

	public static void setCreditCardOwnerTelephone(Context context, String value) {
		set(context, CREDIT_CARD_OWNER_TELEPHONE, value);
	}

	public static String getCreditCardOwnerEmail(Context context) {
		return get(context, CREDIT_CARD_OWNER_EMAIL);
	}

	public static void setCreditCardOwnerEmail(Context context, String value) {
		set(context, CREDIT_CARD_OWNER_EMAIL, value);
	}

	public static String getCreditCardOwnerDocumentType(Context context) {
		return get(context, CREDIT_CARD_OWNER_DOCUMENT_TYPE);
	}

	public static void setCreditCardOwnerDocumentType(Context context, String value) {
		set(context, CREDIT_CARD_OWNER_DOCUMENT_TYPE, value);
	}

	public static String getCreditCardOwnerDocumentNumber(Context context) {
		return get(context, CREDIT_CARD_OWNER_DOCUMENT_NUMBER);
	}

	public static void setCreditCardOwnerDocumentNumber(Context context, String value) {
		set(context, CREDIT_CARD_OWNER_DOCUMENT_NUMBER, value);
	}

	public static String getCreditCardNumber(Context context) {
		return get(context, CREDIT_CARD_NUMBER);
	}

	public static void setCreditCardNumber(Context context, String value) {
		set(context, CREDIT_CARD_NUMBER, value);
	}

	public static String getCreditCardCVV(Context context) {
		return get(context, CREDIT_CARD_CVV);
	}

	public static void setCreditCardCVV(Context context, String value) {
		set(context, CREDIT_CARD_CVV, value);
	}

	public static String getCreditCardExpiration(Context context) {
		return get(context, CREDIT_CARD_EXPIRATION);
	}

	public static void setCreditCardExpiration(Context context, String value) {
		set(context, CREDIT_CARD_EXPIRATION, value);
	}

	public static String getCreditCardType(Context context) {
		return get(context, CREDIT_CARD_TYPE);
	}

	public static void setCreditCardType(Context context, String value) {
		set(context, CREDIT_CARD_TYPE, value);
	}

	/** Clears the card details kept here. */
	public static void deleteCreditCard(Context context) {
		// The ten removals are separate edits rather than one transaction. The bus plus keys and
		// the PIN count are left as they are.
		setCreditCardOwnerName(context, null);
		setCreditCardOwnerSurname(context, null);
		setCreditCardOwnerTelephone(context, null);
		setCreditCardOwnerEmail(context, null);
		setCreditCardNumber(context, null);
		setCreditCardCVV(context, null);
		setCreditCardType(context, null);
		setCreditCardExpiration(context, null);
		setCreditCardOwnerDocumentNumber(context, null);
		setCreditCardOwnerDocumentType(context, null);
	}

	public static String getBusPlusUser(Context context) {
		return get(context, BUS_PLUS_USER);
	}

	public static void setBusPlusUser(Context context, String value) {
		set(context, BUS_PLUS_USER, value);
	}

	public static String getBusPlusPassword(Context context) {
		return get(context, BUS_PLUS_PASSWORD);
	}

	public static void setBusPlusPassword(Context context, String value) {
		set(context, BUS_PLUS_PASSWORD, value);
	}

	public static String getBusPlusNumber(Context context) {
		return get(context, BUS_PLUS_NUMBER);
	}

	public static void setBusPlusNumber(Context context, String value) {
		set(context, BUS_PLUS_NUMBER, value);
	}

	public static void setBusPlusName(Context context, String value) {
		set(context, BUS_PLUS_NAME, value);
	}

	/** The member data last returned by the bus plus login, or null when none is stored. */
	public static UserDM getBusPlusData(Context context) {
		// A missing key returns null without parsing; otherwise the stored JSON is read back into
		// UserDM with a new Gson instance.
		String json = get(context, BUS_PLUS_DATA);
		return json == null ? null : new Gson().fromJson(json, UserDM.class);
	}

	/**
	 * A null user removes the key instead of storing JSON text for null.
	 */
	public static void setBusPlusData(Context context, UserDM user) {
		set(context, BUS_PLUS_DATA, user == null ? null : new Gson().toJson(user));
	}

	/**
	 * Returns zero when the count was never stored, so a fresh install starts with no failed
	 * attempts.
	 */
	public static int getNumPinFails(Context context) {
		return prefs(context).getInt(NUM_PIN_FAILS, 0);
	}

	/**
	 * Unlike the string setters, there is no removal path here; resetting the count means writing
	 * 0.
	 */
	public static void setNumPinFails(Context context, int numPinFails) {
		prefs(context).edit().putInt(NUM_PIN_FAILS, numPinFails).apply();
	}
}
