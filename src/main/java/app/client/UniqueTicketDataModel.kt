package app.client

/**
 * Texts of the unique-ticket registration dialog, in the device language.
 */
class UniqueTicketDataModel(
    var title: String?,
    var documentTypeLabel: String?,
    var documentTypePlaceholder: String?,
    var documentNumberLabel: String?,
    var securityCodeLabel: String?,
    var securityCodePlaceholder: String?,
    var validateButton: String?,
    var noTicketText: String?,
    var getItHere: String?
)
