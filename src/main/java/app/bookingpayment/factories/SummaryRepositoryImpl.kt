/*
 * Satisfies SummaryDataSource by forwarding a changes request to the API summary store and
 * returning its booking summary.
 */
package app.bookingpayment.factories

import app.bookingpayment.gateway.SummaryDataSource
import app.bookingpayment.model.SummaryChangesModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.ApiSummaryDataStore
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel

class SummaryRepositoryImpl (
   private val netDataStore : ApiSummaryDataStore
): SummaryDataSource {

    /**
     * Pure delegation with no mapping or caching. The result and any exception come straight from
     * fetchSummaryFromChanges.
     */
    override fun getSummaryFromChanges(requestModel: SummaryChangesModel): SummaryBookingModel =
        netDataStore.fetchSummaryFromChanges(requestModel)
}
