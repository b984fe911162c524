package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

public class CountryDM {

	@SerializedName("countryName")
	private String mName;
	/**
	 * A missing "countryCode" in the JSON leaves this at 0.
	 */
	@SerializedName("countryCode")
	private int mCountryCode;

	/**
	 * Country model empty constructor.
	 */
	public CountryDM() {

	}

	/**
	 * Country model constructor. Only the code and the name are stored.
	 * 
	 * @param countryCode
	 * @param name
	 * @param fidPais
	 * @param idioma
	 */
	public CountryDM(int countryCode, String name, String fidPais, String idioma) {
		// fidPais and idioma are accepted but never stored.
		this.mCountryCode = countryCode;
		this.mName = name;
	}

	public int getCountryCode() {
		return mCountryCode;
	}

	/**
	 * The parameter is named nomPais, but it sets the country code.
	 */
	public void setCountryCode(int nomPais) {
		this.mCountryCode = nomPais;
	}

	public String getName() {
		return mName;
	}

	public void setName(String name) {
		this.mName = name;
	}
}
