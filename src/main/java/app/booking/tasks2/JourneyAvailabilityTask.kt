/*
 * Asks the RemoteLoader whether a query for an outbound journey and an optional return journey
 * yields a result, and reports the answer as a FeatureFlag. Callers store the journeys through
 * setJourneys and then invoke call(), which resets the loader, builds a JourneyDiscountQuery
 * without packages and maps failures to Result values by exception type.
 */
package app.booking.tasks2

import usecase.UseCase
import app.journeys.query.JourneyDiscountQuery
import app.net.exception.ConnectionException
import app.net.exception.ValidationFailedException
import app.result.Result
import com.daltetra.alsa.modules.journeys.domain.model.OutboundJourneyModel
import com.daltetra.alsa.modules.journeys.domain.model.ReturnJourneyModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup
import remote.api.RemoteLoader
import shared.results.FeatureFlag

class JourneyAvailabilityTask(
    private val repository: RemoteLoader
) : UseCase<Result<FeatureFlag>> {

    /**
     * Both fields stay null until setJourneys runs, and they keep their values across calls, so a
     * later call() reuses the last pair that was set.
     */
    private var outboundJourney: OutboundJourneyModel? = null
    private var returnJourney: ReturnJourneyModel? = null

    /**
     * Reset failures are only printed, so load still runs after them.
     */
    private fun resetRepository() {
        kotlin.runCatching {
            repository.reset()
        }.onFailure {
            it.printStackTrace()
        }
    }

    fun setJourneys(outboundJourney: OutboundJourneyModel?, returnJourney: ReturnJourneyModel?) {
        this.outboundJourney = outboundJourney
        this.returnJourney = returnJourney
    }

    override fun call(): Result<FeatureFlag> {
        return runCatching {
            resetRepository()
            // The two-argument constructor leaves both package fields of the query null.
            val query = JourneyDiscountQuery(
                outboundJourney = outboundJourney,
                returnJourney = returnJourney
            )
            // True when load returns non-null. Exceptions become results, while
            // non-Exception Throwables are rethrown.
            FeatureFlag(repository.load(query) != null)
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
