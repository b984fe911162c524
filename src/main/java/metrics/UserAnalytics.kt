package metrics

import app.contacts.model.ContactKeyModel

/**
 * The user's marketing profile: the contact key it is filed under and the attributes sent with it.
 * The Marketing Cloud stand-in has no profile API, so the values are kept here for the app to read.
 */
object UserAnalytics {

    /** Contact key of the profile; null until a user has been registered or after clearUserData. */
    var contactKey: String? = null

    private val attributes = LinkedHashMap<String, String>()

    /** A copy of the current attributes. */
    val userData: Map<String, String>
        get() = LinkedHashMap(attributes)

    fun setUserData(
        contactKey: ContactKeyModel,
        document: String,
        email: String,
        name: String,
        surname: String,
        plus: String,
        language: String,
        cardNumber: String,
        departureDate: String
    ) {
        this.contactKey = contactKey.userContactKey
        attributes["document"] = document
        attributes["email"] = email
        attributes["name"] = name
        attributes["surname"] = surname
        attributes["plus"] = plus
        attributes["language"] = language
        attributes["cardNumber"] = cardNumber
        attributes["departureDate"] = departureDate
    }

    /** Drops the profile when it is the one filed under the given contact key. */
    fun clearUserData(contactKey: ContactKeyModel) {
        if (contactKey.userContactKey == this.contactKey) {
            this.contactKey = null
            attributes.clear()
        }
    }
}
