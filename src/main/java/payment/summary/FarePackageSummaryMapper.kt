/*
 * Converts a fare package summary response into the domain model, wrapping price and grossPrice in
 * PriceModel.
 */
package payment.summary

import mapper.Mapper
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryFarePackageResponse
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.FarePackageSummaryModel

class FarePackageSummaryMapper : Mapper<ApiSummaryFarePackageResponse?, FarePackageSummaryModel?> {

    override fun map(model: ApiSummaryFarePackageResponse?): FarePackageSummaryModel? {
        // A null response maps to null instead of an empty model, so callers must handle the
        // absent package.
        if (model == null) return null

        return FarePackageSummaryModel(
            breakdownLineType = model.breakdownLineType,
            price = PriceModel(model.price),
            grossPrice = PriceModel(model.grossPrice)
        )
    }
}
