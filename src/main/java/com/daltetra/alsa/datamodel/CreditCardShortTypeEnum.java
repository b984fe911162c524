package com.daltetra.alsa.datamodel;

/**
 * Enum for CreditCard types.
 * 
 */
public enum CreditCardShortTypeEnum {

	/**
	 * Constant names double as string values through name() and valueOf(), so renaming one changes
	 * those values.
	 */
	VI, MO, CA;

}
