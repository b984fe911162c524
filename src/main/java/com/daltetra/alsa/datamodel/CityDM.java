package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.utils.Utils;

import java.io.Serializable;
import java.text.Normalizer;
import java.util.ArrayList;

/**
 * Data model class for instances of City.
 * 
 */
public class CityDM implements Serializable {

	/* Name */
	@SerializedName("cityName")
	private String mName;

	/* Normalized name */
	@SerializedName("normalizedName")
	private String mNormalizedName;

	/* Code */
	@SerializedName("city")
	private int mCode;

	/**
	 * City model empty constructor.
	 * 
	 */
	public CityDM() {

	}

	/**
	 * City model constructor.
	 * 
	 * @param name
	 *            name
	 * @param code
	 *            id
	 */
	public CityDM(String name, int code) {
		mName = name;
		// Derived here and in setName(). A name read from JSON fills "normalizedName" from its own
		// key, so it need not match cityName.
		mNormalizedName = normalizeName(name);
		mCode = code;
	}

	/**
	 * Gets the name.
	 * 
	 * @return the name
	 */
	public String getName() {
		return mName;
	}

	/**
	 * Sets the name.
	 * 
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		mName = name;
		mNormalizedName = normalizeName(name);
	}

	/**
	 * Sets the normalized name.
	 * 
	 */
	public void setNormalizedName() {
		// Unlike the constructor and setName(), this also capitalizes via Utils.capitalizeWord.
		// The stored form depends on which path ran last. A null mName throws.
		mNormalizedName = Utils.capitalizeWord(normalizeName(mName));
	}

	/**
	 * Gets the normalized name.
	 * 
	 * @return the normalized name
	 */
	public String getNormalizedName() {
		return mNormalizedName;
	}

	/**
	 * Gets the code.
	 * 
	 * @return the code
	 */
	public int getCode() {
		return mCode;
	}

	/**
	 * Sets the code.
	 * 
	 * @param code
	 *            the code to set
	 */
	public void setCode(int code) {
		mCode = code;
	}

	/**
	 * Two cities are equal when their names match ignoring case and their codes are identical.
	 * mName must be non-null or this throws.
	 */
	@Override
	public boolean equals(Object city) {
		boolean isEqual = false;
		if (city instanceof CityDM) {
			CityDM newCity = (CityDM) city;
			if (mName.equalsIgnoreCase(newCity.getName())) {
				if (mCode == newCity.getCode()) {
					isEqual = true;
				}
			}
		}
		return isEqual;
	}

	@Override
	public int hashCode() {
		int hash = mCode;
		if (mName != null) {
			for (int i = 0; i < mName.length(); i++) {
				hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(mName.charAt(i)));
			}
		}
		return hash;
	}

	/**
	 * Normalizes the name.
	 * 
	 * @param name
	 *            the name
	 * @return the normalize name
	 */
	public static String normalizeName(String name) {
		// NFD splits accented letters into a base letter plus a combining mark, and the marks are
		// then removed. For example, "A Coruña" becomes "A Coruna". Characters with no ASCII base
		// are dropped entirely. Null input throws.
		return Normalizer.normalize(name, Normalizer.Form.NFD)
				.replaceAll("[^\\p{ASCII}]", "");
	}

	/**
	 * Search city.
	 * 
	 * @param code
	 *            the city code.
	 * @param cities
	 *            the cities to search
	 * @return the city if found or null
	 */
	public static CityDM searchCityByCode(String code, ArrayList<CityDM> cities) {
		CityDM city = null;
		for (CityDM c : cities) {
			// The code is compared as a decimal string, so "15" matches 15 but "015" does not. The
			// first match wins, and null is returned when there is none.
			if (code.equals(String.valueOf(c.getCode()))) {
				city = c;
				break;
			}
		}
		return city;
	}
}
