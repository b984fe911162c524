/*
 * Holds one traveller's name, identity document and age, filled in code through the constructor or
 * setters. ExpeditionDM keeps a list of these as its travellers.
 */
package com.daltetra.alsa.datamodel;

public class PassengerDM {
    private String mName;
    private String mSurname;
    private DocumentTypeEnum mDocumentType;
    private String mDocumentNumber;
    private int mAge;
    private boolean bp;

    public PassengerDM() {
    }

    public PassengerDM(String name, String surname, String documentNumber,
                       DocumentTypeEnum documentType) {
        mName = name;
        mSurname = surname;
        mDocumentNumber = documentNumber;
        mDocumentType = documentType;
        // Sets age to 0 and bp to false explicitly, the same values the no-argument constructor
        // leaves by default.
        mAge = 0;
        bp= false;
    }

    public int getAge() {
        return mAge;
    }

    public void setAge(int age) {
        mAge = age;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public String getSurname() {
        return mSurname;
    }

    public void setSurname(String surname) {
        mSurname = surname;
    }

    public DocumentTypeEnum getDocumentType() {
        return mDocumentType;
    }

    public void setDocumentType(DocumentTypeEnum documentType) {
        mDocumentType = documentType;
    }

    public String getDocumentNumber() {
        return mDocumentNumber;
    }

    public void setDocumentNumber(String documentNumber) {
        mDocumentNumber = documentNumber;
    }

    public boolean isBp() {
        return bp;
    }

    public void setBp(boolean bp) {
        this.bp = bp;
    }
}
