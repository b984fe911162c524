/*
 * Holds one user contact key, which may be null and defaults to an empty string.
 */
package app.contacts.model

data class ContactKeyModel(val userContactKey: String? = "")
