/*
 * Carries the purchaser and contact details of a payment request as a JSON body, with Gson mapping
 * each field to the key in its SerializedName. The constructor fixes everything except the
 * promotional code. The code is set afterwards, so it stays null, and Gson leaves it out by
 * default, until setPromotionalCode is called.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models;

import com.google.gson.annotations.SerializedName;

public class ApiPassengerPurchaserModel {

    @SerializedName("purchaserName")
    public String purchaserName;
    @SerializedName("purchaserFamilyName")
    public String purchaserFamilyName;
    @SerializedName("purchaserEmail")
    public String purchaserEmail;
    @SerializedName("purchaserPersonalId")
    public String purchaserPersonalId;
    @SerializedName("purchaserPhone")
    public String purchaserPhone;
    @SerializedName("deviceId")
    public String deviceId;
    @SerializedName("contactName")
    public String contactName;
    @SerializedName("contactFamilyNames")
    public String contactFamilyNames;
    @SerializedName("contactEmail")
    public String contactEmail;
    @SerializedName("contactPhone")
    public String contactPhone;
    @SerializedName("contactPersonalId")
    public String contactPersonalId;
    @SerializedName("promotionalCode")
    public String promotionalCode;
    /**
     * This field is private and has no getter, but Gson still writes it because it reads fields by
     * reflection; as a primitive it is always sent, false unless the constructor was given true.
     */
    @SerializedName("acceptCommunications")
    private boolean acceptCommunications;

    /**
     * The parameters come in a different order from the fields: acceptCommunications sits after
     * deviceId and before the contact fields, so callers must follow this order, not the field
     * order.
     */
    public ApiPassengerPurchaserModel(String purchaserName,
                                      String purchaserFamilyName,
                                      String purchaserEmail,
                                      String purchaserPersonalId,
                                      String purchaserPhone,
                                      String deviceId,
                                      boolean acceptCommunications,
                                      String contactName,
                                      String contactFamilyNames,
                                      String contactEmail,
                                      String contactPhone,
                                      String contactPersonalId) {
        this.purchaserName = purchaserName;
        this.purchaserFamilyName = purchaserFamilyName;
        this.purchaserEmail = purchaserEmail;
        this.purchaserPersonalId = purchaserPersonalId;
        this.purchaserPhone = purchaserPhone;
        this.deviceId = deviceId;
        this.acceptCommunications = acceptCommunications;
        this.contactName = contactName;
        this.contactFamilyNames = contactFamilyNames;
        this.contactEmail = contactEmail;
        this.contactPhone = contactPhone;
        this.contactPersonalId = contactPersonalId;
    }

    /**
     * Passing null removes the code from the request body again under Gson's default null
     * handling.
     */
    public void setPromotionalCode(String promotionalCode) {
        this.promotionalCode = promotionalCode;
    }
}
