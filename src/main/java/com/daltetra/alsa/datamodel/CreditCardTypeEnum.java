package com.daltetra.alsa.datamodel;

/**
 * Enum for CreditCard types.
 * 
 */
public enum CreditCardTypeEnum {

	/**
	 * valueOf() is case-sensitive: "Visa" matches but "VISA" throws IllegalArgumentException.
	 */
	Visa, Maestro, MasterCard;

}
