/*
 * Carries the outbound and return journeys, plus optional journey packages, that describe a
 * discount lookup, and answers fare names and journey ids from them. For each leg, a getter
 * prefers the package and falls back to the plain journey when the package or its nested field is
 * null.
 */
package app.journeys.query

import com.daltetra.alsa.app.domain.models.QueryParams
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyPackageModel
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyPackageModel

class JourneyDiscountQuery : QueryParams {

    private val outboundJourney: OutboundJourneyModel?
    private val returnJourney: ReturnJourneyModel?

    private var outboundJourneyPackage: OutboundJourneyPackageModel? = null
    /**
     * Only the four-argument constructor sets the packages; the two-argument constructor leaves
     * them null.
     */
    private var returnJourneyPackage: ReturnJourneyPackageModel? = null

    constructor(
        outboundJourney: OutboundJourneyModel?,
        returnJourney: ReturnJourneyModel?
    ) {
        this.outboundJourney = outboundJourney
        this.returnJourney = returnJourney
    }

    constructor(
        outboundJourney: OutboundJourneyModel?,
        outboundJourneyPackage: OutboundJourneyPackageModel?,
        returnJourney: ReturnJourneyModel?,
        returnJourneyPackage: ReturnJourneyPackageModel?
    ) : this(outboundJourney, returnJourney) {
        this.outboundJourneyPackage = outboundJourneyPackage
        this.returnJourneyPackage = returnJourneyPackage
    }
    
    /**
     * Returns the same constant whatever journeys the query holds, so every instance shares one
     * key.
     */
    override fun getKey(): String {
        return CACHE_DISCOUNTS_KEY
    }

    /**
     * If the package's fare has a packageName, that name is returned. With no package, or a null
     * fare or packageName, the journey's typeFare name is used instead, and the result is null
     * when that chain is broken as well.
     */
    fun getOutboundTypeFareName() = outboundJourneyPackage
        ?.fare?.packageName
        ?: outboundJourney?.fare?.typeFare?.name

    fun getReturnTypeFareName() = returnJourneyPackage?.fare?.packageName
        ?: returnJourney?.fare?.typeFare?.name

    fun getOutboundJourneyId() =
        outboundJourneyPackage?.journey?.let { it.id.toString() }
            ?: outboundJourney?.journey?.let { it.id.toString() }

    fun getReturnJourneyId() =
        returnJourneyPackage?.journey?.let { it.id.toString() }
            ?: returnJourney?.journey?.let { it.id.toString() }

    fun hasReturnJourney() =
        returnJourney != null || returnJourneyPackage != null

    companion object {
        private const val CACHE_DISCOUNTS_KEY = "KEY_CACHE_DISCOUNTS"
    }

}
