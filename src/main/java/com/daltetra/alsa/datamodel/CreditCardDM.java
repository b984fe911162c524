package com.daltetra.alsa.datamodel;

/**
 * Data model class for instances of CreditCard.
 * 
 */
public class CreditCardDM {

	/* Type of credit card */
	private CreditCardTypeEnum mCreditCardType;

	/* Credit card number */
	private String mNumber;

	/* CVV Number */
	private String mCVVNumber;

	/* Owner */
	private BuyerDM mOwner;
	
	/*Expiration month of the card*/
	private String mExpirationMonth;
	
	/*Expiration year of the card*/
	private String mExpirationYear;

	/**
	 * Credicard model Field.
	 * 
	 * @param creditCardType
	 *            type of the credit card
	 * @param number
	 *            credit card number
	 * @param CVVNumber
	 *            CVV number
	 * @param owner
	 *            onwer of the credit card
	 */
	public CreditCardDM(BuyerDM owner,
			CreditCardTypeEnum creditCardType, String number,String expirationMonth,String expirationYear, String CVVNumber) {
		// The argument order is owner, type, number, month, year, CVV. Four consecutive Strings
		// mean a swapped pair still compiles. Nothing is validated.
		mOwner = owner;
		mCreditCardType = creditCardType;
		mNumber = number;
		mExpirationMonth = expirationMonth;
		mExpirationYear = expirationYear;
		mCVVNumber = CVVNumber;
	}

	/**
	 * Gets the credit card credit type.
	 * 
	 * @return the credit card type
	 */
	public CreditCardTypeEnum getCreditCardType() {
		return mCreditCardType;
	}

	/**
	 * Sets the credit card type.
	 * 
	 * @param creditCardType
	 *            the credit card type to set
	 */
	public void setCreditCardType(CreditCardTypeEnum creditCardType) {
		mCreditCardType = creditCardType;
	}

	/**
	 * Gets the credit card number.
	 * 
	 * @return the credit card number
	 */
	public String getNumber() {
		return mNumber;
	}

	/**
	 * Sets the credit card number.
	 * 
	 * @param number
	 *            the credit card number to set
	 */
	public void setNumber(String number) {
		mNumber = number;
	}

	/**
	 * Gets the credit card CVV number.
	 * 
	 * @return the credit card CVV number
	 */
	public String getCVVNumber() {
		return mCVVNumber;
	}

	/**
	 * Sets the credit card CVV number.
	 * 
	 * @param CVVNumber
	 *            the credit card CVV number to set
	 */
	public void setCVVNumber(String CVVNumber) {
		mCVVNumber = CVVNumber;
	}

	/**
	 * Gets the credit card owner.
	 * 
	 * @return the credit card owner
	 */
	public BuyerDM getOwner() {
		return mOwner;
	}

	/**
	 * Sets the credit card owner.
	 * 
	 * @param owner
	 *            the credit card owner to set
	 */
	public void setOwner(BuyerDM owner) {
		mOwner = owner;
	}

	/**
	 * Gets the expiration month of the card, padded to two digits.
	 * 
	 * @return the expiration month
	 */
	public String getExpirationMonth() {
		// Pads a single character only: "3" becomes "03" and "12" is unchanged. An empty month
		// gives "0", and a null month throws.
		if(mExpirationMonth.length() < 2)
			return "0" + mExpirationMonth;
		return mExpirationMonth;
	}

	/**
	 * Sets the expirationMonth.
	 * 
	 * @param expirationMonth
	 *            expirationMonth to set
	 */
	public void setExpirationMonth(String expirationMonth) {
		this.mExpirationMonth = expirationMonth;
	}
	
	/**
	 * Gets the expiration year of the card
	 * 
	 * @return the expiration year
	 */
	public String getExpirationYear() {
		// Returned exactly as stored, with no padding and no two- or four-digit conversion.
		return mExpirationYear;
	}

	/**
	 * Sets the expirationYear.
	 * 
	 * @param expirationYear
	 *            expirationYear to set
	 */
	public void setExpirationYear(String expirationYear) {
		this.mExpirationYear = expirationYear;
	}	
}
