package com.daltetra.alsa.datamodel;

/**
 * Data model class for instances of Buyer.
 * 
 */
public class BuyerDM {

	/* Name */
	private String mName;

	/* Surname */
	private String mSurname;

	/* Telephone */
	private String mTelephone;

	/* Document type */
	private DocumentTypeEnum mDocumentType;

	/* Document Identification number */
	private String mDocumentNumber;

	/* Email */
	private String mEmail;

	/**
	 * Buyer model constructor.
	 * 
	 * @param name
	 *            name
	 * @param surname
	 *            surname
	 * @param telephone
	 *            phone number
	 * @param documentNumber
	 *            document identification number
	 * @param email
	 *            email
	 * @param documentType
	 *            document type
	 */
	public BuyerDM(String name, String surname, String telephone, String documentNumber, String email, DocumentTypeEnum documentType) {
		// The constructor takes (name, surname, telephone, documentNumber, email, documentType).
		// Its five String arguments come in a different order from the fields, so swapping two of
		// them still compiles. Values are stored as given, with no format or null checks.
		mName = name;
		mSurname = surname;
		mTelephone = telephone;
		mDocumentType = documentType;
		mDocumentNumber = documentNumber;
		mEmail = email;
	}

	/**
	 * Gets the document identification number.
	 * 
	 * @return the document identification number
	 */
	public String getDocumentNumber() {
		// No field has @SerializedName. When Gson handles this class, the JSON keys are the field
		// names, such as mName and mDocumentNumber.
		return mDocumentNumber;
	}

	/**
	 * Sets the document identification number.
	 * 
	 * @param documentNumber
	 *            the document identification number to set
	 */
	public void setDocumentNumber(String documentNumber) {
		mDocumentNumber = documentNumber;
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
	}

	/**
	 * Gets the surname.
	 * 
	 * @return the surname
	 */
	public String getSurname() {
		return mSurname;
	}

	/**
	 * Sets the buyer surname.
	 * 
	 * @param surname
	 *            the surname to set
	 */
	public void setSurname(String surname) {
		mSurname = surname;
	}

	/**
	 * Gets the telephone.
	 * 
	 * @return the telephone
	 */
	public String getTelephone() {
		return mTelephone;
	}

	/**
	 * Sets the buyer telephone.
	 * 
	 * @param telephone
	 *            the telephone to set
	 */
	public void setTelephone(String telephone) {
		mTelephone = telephone;
	}

	/**
	 * Gets the document type.
	 * 
	 * @return the document type
	 */
	public DocumentTypeEnum getDocumentType() {
		return mDocumentType;
	}

	/**
	 * Sets the document type.
	 * 
	 * @param documentType
	 *            the document type to set
	 */

	public void setDocumentType(DocumentTypeEnum documentType) {
		mDocumentType = documentType;
	}

	/**
	 * Gets the email.
	 * 
	 * @return the email
	 */
	public String getEmail() {
		return mEmail;
	}

	/**
	 * Sets the email.
	 * 
	 * @param email
	 *            the email to set
	 */
	public void setEmail(String email) {
		mEmail = email;
	}
}
