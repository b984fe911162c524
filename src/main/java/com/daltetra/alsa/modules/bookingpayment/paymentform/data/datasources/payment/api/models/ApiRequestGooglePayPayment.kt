package com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models

import com.google.gson.annotations.SerializedName

/**
 * API Request data class that performs a payment with googlePay
 *
 * @property purchaserName String?
 * @property purchaserFamilyName String?
 * @property purchaserEmail String?
 * @property purchaserPersonalId String?
 * @property purchaserPhone String?
 * @property contactEmail String?
 * @property contactFamilyNames String?
 * @property contactName String?
 * @property contactPersonalId String?
 * @property contactPhone String?
 * @property deviceId String?
 * @property acceptCommunications Boolean
 * @property encryptedPaymentData String?
 * @constructor
 */
class ApiRequestGooglePayPayment(
    @SerializedName("purchaserName") private val purchaserName: String?,
    @SerializedName("purchaserFamilyName") private val purchaserFamilyName: String?,
    @SerializedName("purchaserEmail") private val purchaserEmail: String?,
    @SerializedName("purchaserPersonalId") private val purchaserPersonalId: String?,
    @SerializedName("purchaserPhone") private val purchaserPhone: String?,
    @SerializedName("contactEmail") private var contactEmail: String?,
    @SerializedName("contactFamilyNames") private val contactFamilyNames: String?,
    @SerializedName("contactName") private val contactName: String?,
    @SerializedName("contactPersonalId") private val contactPersonalId: String?,
    @SerializedName("contactPhone") private val contactPhone: String?,
    @SerializedName("deviceId") private val deviceId: String?,
    @SerializedName("acceptCommunications") private val acceptCommunications: Boolean,
    @SerializedName("encryptedPaymentData") private val encryptedPaymentData: String?
) {

}
