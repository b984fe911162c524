/*
 * Loads the discounts that apply to one passenger type on the outbound and return legs of a trip.
 * Callers pass the passenger type, the journeys and the optional journey packages through
 * setParameters, then invoke call(). call() builds a JourneyDiscountQuery, hands it to the
 * RemoteLoader, and splits the loaded groups into outbound and return lists that it pairs in
 * PairedItemLists. Unlike the sibling tasks, it does not reset the loader first, and failures map
 * to Result values by exception type.
 */
package app.booking.tasks2

import usecase.UseCase
import app.journeys.query.JourneyDiscountQuery
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyPackageModel
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyPackageModel
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import remote.api.RemoteLoader
import shared.results.PairedItemLists

class PassengerDiscountsTask(
    private val repository: RemoteLoader
) : UseCase<Result<PairedItemLists>> {

    /**
     * All five fields stay null until setParameters runs, and they are kept between calls;
     * typePassenger is passed unchanged, null included, to both discount getters.
     */
    private var typePassenger: TypePassengerModel? = null
    private var outboundJourney: OutboundJourneyModel? = null
    private var returnJourney: ReturnJourneyModel? = null
    private var outboundJourneyPackage: OutboundJourneyPackageModel? = null
    private var returnJourneyPackage: ReturnJourneyPackageModel? = null

    fun setParameters(
        typePassenger: TypePassengerModel?,
        outboundJourney: OutboundJourneyModel?,
        returnJourney: ReturnJourneyModel?,
        outboundJourneyPackage: OutboundJourneyPackageModel?,
        returnJourneyPackage: ReturnJourneyPackageModel?
    ) {
        this.typePassenger = typePassenger
        this.outboundJourney = outboundJourney
        this.returnJourney = returnJourney
        this.outboundJourneyPackage = outboundJourneyPackage
        this.returnJourneyPackage = returnJourneyPackage
    }

    override fun call(): Result<PairedItemLists> {
        return runCatching {
            // The four-argument form is used when at least one package is set. For example, an
            // outbound package with no return package still takes this branch and passes the null
            // return package along.
            val query =
                if (outboundJourneyPackage != null || returnJourneyPackage != null) {
                    JourneyDiscountQuery(
                        outboundJourney = outboundJourney,
                        outboundJourneyPackage = outboundJourneyPackage,
                        returnJourney = returnJourney,
                        returnJourneyPackage = returnJourneyPackage
                    )
                } else {
                    JourneyDiscountQuery(
                        outboundJourney = outboundJourney,
                        returnJourney = returnJourney
                    )
                }
            // Any exception thrown by load or by either getter is caught by runCatching and mapped
            // to a Result in the fold below.
            repository.load(query).let { passengerCouponPassengerDiscountGroups ->
                PairedItemLists(
                    passengerCouponPassengerDiscountGroups.getOutboundDiscounts(typePassenger),
                    passengerCouponPassengerDiscountGroups.getReturnDiscounts(typePassenger)
                )
            }
        }.fold(onSuccess = { data ->
            Result(data)
        }, onFailure = {
            when (it) {
                is ValidationFailedException -> Result(ItemGroup.of(it.errors))
                is ConnectionException -> Result(Footer.create())
                is Exception -> Result(Header.create())
                else -> throw it
            }
        })
    }
}
