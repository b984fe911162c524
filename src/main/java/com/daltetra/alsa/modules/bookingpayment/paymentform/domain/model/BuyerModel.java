/*
 * Holds the buyer's identity and contact details for the payment form. It derives display values
 * (initials and full name) and converts the document type between enum names and code types.
 * isEquals looks only at email and phone number, so two buyers with different names or documents
 * compare equal when those two fields match. All fields are mutable through setters. The
 * six-argument constructor fills everything except id, sendSMS and the promotion flag, which keep
 * their defaults.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model;

import android.text.TextUtils;

import com.daltetra.alsa.app.domain.models.ValueModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;

public class BuyerModel extends ValueModel<BuyerModel> {

    private String id;
    private String name;
    private String surname;
    private String documentType;
    /**
     * Starts as an empty string, not null, so a buyer built with the no-argument constructor
     * returns "" here until a number is set.
     */
    private String documentNumber = "";
    private String email;
    private String phoneNumber;
    private Boolean sendSMS = Boolean.FALSE;
    private boolean alsaPromotionPayment = false;

    public BuyerModel() {
    }

    public BuyerModel(String name, String surname, String documentType, String documentNumber,
                      String email, String phoneNumber) {
        this.name = name;
        this.surname = surname;
        this.documentType = documentType;
        this.documentNumber = documentNumber;
        this.email = email;
        this.phoneNumber = phoneNumber;
    }

    private boolean hasSurname() {
        return getSurname() != null;
    }

    /**
     * Translates a stored code type into an enum name. Null or the NIF code gives NIF, and the NIE
     * code gives NIE. Any other value, including an unknown one, gives PASSPORT.
     */
    public String getDocumentByCodeType() {
        if (documentType == null)
            return DocumentIdentityUserModel.TypeDocumentIdentity.NIF.name();

        if (documentType.equals(DocumentIdentityUserModel.TypeDocumentIdentity.NIF.getCodeType()))
            return DocumentIdentityUserModel.TypeDocumentIdentity.NIF.name();

        return documentType.equals(DocumentIdentityUserModel.TypeDocumentIdentity.NIE.getCodeType()) ?
                DocumentIdentityUserModel.TypeDocumentIdentity.NIE.name() :
                DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT.name();
    }

    /**
     * Works the other way from getDocumentByCodeType: it matches documentType against enum names
     * and returns the code type. Null defaults to NIF, and any unmatched value gives PASSPORT.
     */
    public String getDocumentCodeType() {
        if (documentType == null)
            return DocumentIdentityUserModel.TypeDocumentIdentity.NIF.getCodeType();

        if (documentType.equals(DocumentIdentityUserModel.TypeDocumentIdentity.NIF.name()))
            return DocumentIdentityUserModel.TypeDocumentIdentity.NIF.getCodeType();

        return documentType.equals(DocumentIdentityUserModel.TypeDocumentIdentity.NIE.name()) ?
                DocumentIdentityUserModel.TypeDocumentIdentity.NIE.getCodeType() :
                DocumentIdentityUserModel.TypeDocumentIdentity.PASSPORT.getCodeType();
    }

    public String getDocumentNumber() {
        return documentNumber;
    }

    public String getDocumentType() {
        return this.documentType;
    }

    public String getEmail() {
        return email;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * Builds up to two upper-cased initials and skips a null or empty part. For name "ana" and
     * surname "lopez" the result is "AL". With a null surname it is "A", and it is "" when both
     * parts are empty.
     */
    public String getNameAvatar() {
        String nameInitial = "";
        if (!TextUtils.isEmpty(name)) nameInitial += name.substring(0, 1).toUpperCase();
        if (!TextUtils.isEmpty(surname)) nameInitial += surname.substring(0, 1).toUpperCase();
        return nameInitial;
    }

    public String getNameSurname() {
        // name must be non-null, since concat is called on it. A null surname leaves just the
        // name.
        return getName().concat(hasSurname() ? " ".concat(getSurname()) : "");
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Boolean getSendSMS() {
        return sendSMS;
    }

    public String getSurname() {
        return surname;
    }

    public boolean hasPhoneNumber() {
        return phoneNumber != null && !phoneNumber.isEmpty();
    }

    public boolean isAlsaPromotionPayment() {
        return alsaPromotionPayment;
    }

    public void setAlsaPromotionPayment(boolean alsaPromotionPayment) {
        this.alsaPromotionPayment = alsaPromotionPayment;
    }

    public void setDocumentNumber(String documentNumber) {
        this.documentNumber = documentNumber;
    }

    public void setDocumentType(String documentType) {
        this.documentType = documentType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public void setSendSMS(Boolean sendSMS) {
        this.sendSMS = sendSMS;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    @Override
    public boolean isEquals(BuyerModel buyerModel) {
        // TextUtils.equals counts two nulls as equal, so two buyers that both lack an email and a
        // phone number match.
        return TextUtils.equals(this.email, buyerModel.email) && TextUtils.equals(this.phoneNumber, buyerModel.phoneNumber);
    }

}
