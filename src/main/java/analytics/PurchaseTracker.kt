/*
 * Packs the purchase details into a Bundle under fixed keys and logs it as one event through the
 * analytics object of the application instance. Every value goes in as a string; the contact key
 * alone is guarded, falling back to an empty string when it is null.
 */
package analytics

import android.os.Bundle
import app.contacts.model.ContactKeyModel
import com.daltetra.alsa.app.AlsaApplication

/**
 * Reports a finished purchase, filed under the buyer's contact key, as one event of the app's
 * analytics tracker.
 */
object PurchaseTracker {

    private const val EVENT_NAME = "purchase_contact"

    fun trackPurchase(
        contactKey: ContactKeyModel,
        date: String,
        originCode: String,
        destinationCode: String,
        completed: String,
        additionalServices: String,
        outboundFare: String,
        returnFare: String,
        bookingType: String,
        paymentType: String
    ) {
        val event = Bundle().apply {
            putString("contact_key", contactKey.userContactKey.orEmpty())
            putString("date", date)
            putString("origin_code", originCode)
            putString("destination_code", destinationCode)
            putString("completed", completed)
            putString("additional_services", additionalServices)
            // These two keys are named differently from the rest; anything reading the event must
            // use them exactly as written.
            putString("nombreTarifaIda", outboundFare)
            putString("nombreTarifaVuelta", returnFare)
            putString("travel_type", bookingType)
            putString("payment_type", paymentType)
        }
        // Every purchase is logged under the same event name and differs only in its parameters.
        AlsaApplication.getInstance().analytics.logEvent(EVENT_NAME, event)
    }
}
