/*
 * Pairs a direction and traveller name with a net price and an error string.
 */
package cancellation

import com.daltetra.alsa.app.domain.models.PriceModel

data class CancellationResponse(
    val direction: String,
    val travellerName: String,
    val netPrice: PriceModel,
    val error: String
)
