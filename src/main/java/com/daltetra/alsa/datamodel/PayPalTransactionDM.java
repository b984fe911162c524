/*
 * Carries the details of one PayPal payment as plain strings: amount, transaction, token, payer,
 * status, country and session values, plus a separate email, phone and DNI. Implementing
 * Serializable lets the object be written with Java serialization, and every field is a String,
 * which is itself Serializable.
 */
package com.daltetra.alsa.datamodel;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and changing the
 * fields changes that value.
 */
public class PayPalTransactionDM implements Serializable {

    private String mIDTransactionPP;
    private String mTokenPP;
    /**
     * The amount is kept as text. Callers parse or format it themselves, since nothing here checks
     * it.
     */
    private String mAmountPP;
    private String mNamePP, mSurnamePP;
    private String mEmailPP;
    /**
     * These three fields have no PP suffix and are stored apart from mEmailPP and mPhonePP, so the
     * two sets can hold different values.
     */
    private String mEmail;
    private String mPhone;
    private String mDNI;
    private String mPayerIDPP;
    private String mPayerStatusPP;
    private String mCountryPP;
    private String mPhonePP;
    private String mIDSessionPP;

    public String getIdTransactionPP() {
        return mIDTransactionPP;
    }

    public void setIdTransactionPP(String idTransactionPP) {
        this.mIDTransactionPP = idTransactionPP;
    }

    public String getTokenPP() {
        return mTokenPP;
    }

    public void setTokenPP(String tokenPP) {
        this.mTokenPP = tokenPP;
    }

    public String getAmountPP() {
        return mAmountPP;
    }

    public void setAmountPP(String amountPP) {
        this.mAmountPP = amountPP;
    }

    public String getNamePP() {
        return mNamePP;
    }

    public void setNamePP(String namePP) {
        this.mNamePP = namePP;
    }

    public String getSurnamePP() {
        return mSurnamePP;
    }

    public void setSurnamePP(String surnamePP) {
        this.mSurnamePP = surnamePP;
    }

    public String getEmailPP() {
        return mEmailPP;
    }

    public void setEmailPP(String emailPP) {
        this.mEmailPP = emailPP;
    }

    public String getEmail() {
        return mEmail;
    }

    public void setEmail(String email) {
        this.mEmail = email;
    }

    public String getPhone() {
        return mPhone;
    }

    public void setPhone(String phone) {
        this.mPhone = phone;
    }

    public String getDni() {
        return mDNI;
    }

    public void setDni(String dni) {
        this.mDNI = dni;
    }

    public String getPayerIdPP() {
        return mPayerIDPP;
    }

    public void setPayerIdPP(String payerIdPP) {
        this.mPayerIDPP = payerIdPP;
    }

    public String getPayerStatusPP() {
        return mPayerStatusPP;
    }

    public void setPayerStatusPP(String payerStatusPP) {
        this.mPayerStatusPP = payerStatusPP;
    }

    public String getCountryPP() {
        return mCountryPP;
    }

    public void setCountryPP(String countryPP) {
        this.mCountryPP = countryPP;
    }

    public String getPhonePP() {
        return mPhonePP;
    }

    public void setPhonePP(String phonePP) {
        this.mPhonePP = phonePP;
    }

    public String getIdSessionPP() {
        return mIDSessionPP;
    }

    public void setIdSessionPP(String idSessionPP) {
        this.mIDSessionPP = idSessionPP;
    }
}
