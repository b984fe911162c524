/*
 * Turns an API bonus response into a list of domain bonus models, one for each entry in its data
 * list, with every money field wrapped in a PriceModel. The reverse direction ignores its input
 * and builds a new ApiBonusModel.
 */
package app.bonus

import mapper.ReversibleMapper
import com.daltetra.alsa.app.domain.models.PriceModel
import com.daltetra.alsa.modules.journeys.data.datasources.bonus.api.model.ApiBonusModel
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel

class BonusModelMapper : ReversibleMapper<ApiBonusModel?, ArrayList<BonusModel>?> {
    /**
     * The given list is thrown away, so mapping a response and then reversing it does not bring
     * back the original data.
     */
    override fun reverse(model: ArrayList<BonusModel>?): ApiBonusModel =
        ApiBonusModel()

    /**
     * A null model, or a null or empty data list, gives an empty but non-null list. Otherwise the
     * entries keep their data order, so three cards give three BonusModels.
     */
    override fun map(model: ApiBonusModel?): ArrayList<BonusModel> {
        val bonusList = ArrayList<BonusModel>()
        val data = model?.data
        if (!data.isNullOrEmpty()) {
            for (dataCard in data) {
                // The arguments are positional, so their order must match BonusModel's parameters.
                // The amount, price and deposit fields each get their own PriceModel.
                var mBonusModel: BonusModel = BonusModel(
                    PriceModel(dataCard.amount),
                    dataCard.company,
                    dataCard.dateFrom,
                    dataCard.digitalVoucherType,
                    dataCard.discountApply,
                    dataCard.service,
                    dataCard.serviceNameType,
                    dataCard.serviceType,
                    dataCard.toDate,
                    dataCard.validityDays,
                    dataCard.voucherName,
                    dataCard.voucherDescription,
                    dataCard.voucherTripsNumber,
                    dataCard.voucherType,
                    PriceModel(dataCard.withoutVoucherPrice),
                    PriceModel(dataCard.unitaryPrice),
                    PriceModel(dataCard.unitaryPriceWithVoucher),
                    dataCard.fareName,
                    dataCard.observations,
                    PriceModel(dataCard.depositAmount),
                    PriceModel(dataCard.depositGrossAmount),
                    dataCard.allowedSubsets,
                    dataCard.listTrips
                )
                bonusList.add(mBonusModel)
            }

        }
        return bonusList
    }
}
