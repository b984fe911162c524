package app.bookingpayment.gateway

import app.bookingpayment.model.SummaryChangesModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel

/**
 * Prices the changes of a booking's additional services.
 */
interface SummaryDataSource {
    fun getSummaryFromChanges(requestModel: SummaryChangesModel): SummaryBookingModel
}
