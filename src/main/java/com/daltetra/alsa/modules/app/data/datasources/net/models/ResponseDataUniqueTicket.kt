/*
 * Holds the text fields for the unique-ticket modal, each parsed by Gson from the JSON key in its
 * @SerializedName.
 */
package com.daltetra.alsa.modules.app.data.datasources.net.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor for Gson; a missing key
 * keeps "", while an explicit JSON null stores null.
 */
data class ResponseDataUniqueTicket(
    @SerializedName("title") val title: String? = "",
    @SerializedName("document_type_label") val documentTypeLabel: String? = "",
    @SerializedName("document_type_placeholder") val documentTypePlaceholder: String? = "",
    @SerializedName("document_number_label") val documentNumberLabel: String? = "",
    @SerializedName("security_code_label") val securityCodeLabel: String? = "",
    @SerializedName("security_code_placeholder") val securityCodePlaceholder: String? = "",
    @SerializedName("validate_button") val validateButton: String? = "",
    @SerializedName("no_ticket_text") val noTicketText: String? = "",
    @SerializedName("get_it_here") val getItHere: String? = ""
)
