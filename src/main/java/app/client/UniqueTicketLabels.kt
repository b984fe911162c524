package app.client

/**
 * Texts of the home's unique-ticket check box, in the device language.
 */
class UniqueTicketLabels(var checkLabel: String?, var checkText: String?)
