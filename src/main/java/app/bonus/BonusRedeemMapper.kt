/*
 * Folds a flat list of API redeem records into one BonusRedeemModel per journey. Each "I" record
 * starts an entry with the outbound date and time. A "V" record whose locator appears in the
 * locator of an entry already collected fills that entry's return date and time instead. Since
 * matching only looks at entries added earlier, the input order decides the result.
 */
package app.bonus

import com.daltetra.alsa.modules.journeys.data.datasources.bonus.api.model.ApiRedeemBonusModel
import com.daltetra.alsa.modules.journeys.domain.model.BonusRedeemModel

class BonusRedeemMapper  {

    /**
     * Returns the first collected entry whose locator contains the record's locator. Only a "V"
     * record with a non-null locator can match; every other record gets null. The test is a
     * substring test, so a short locator can match a longer one.
     */
    private fun findMatchingBonus(bonusRedeemModels: List<BonusRedeemModel>, apiRedeemBonusModel: ApiRedeemBonusModel): BonusRedeemModel? {
        for (bonusRedeemModel in bonusRedeemModels) {
            if ("V" == apiRedeemBonusModel.direction && apiRedeemBonusModel.locator != null && bonusRedeemModel.locator.orEmpty().contains(apiRedeemBonusModel.locator))
                return bonusRedeemModel
        }

        return null
    }

    fun mapRedeemBonuses(model: List<ApiRedeemBonusModel>): List<BonusRedeemModel>{
        val bonusRedeemModels = ArrayList<BonusRedeemModel>()
        for (apiRedeemBonusModel in model) {
            val matchingBonus = findMatchingBonus(bonusRedeemModels, apiRedeemBonusModel)

            if ("I" == apiRedeemBonusModel.direction) {
                bonusRedeemModels.add(BonusRedeemModel(
                    apiRedeemBonusModel.locator,
                    apiRedeemBonusModel.originName,
                    apiRedeemBonusModel.destinationName,
                    apiRedeemBonusModel.date,
                    apiRedeemBonusModel.promotionalCode,
                    apiRedeemBonusModel.sellingDate,
                    apiRedeemBonusModel.departureTime,
                    apiRedeemBonusModel.direction,
                    "",
                    "")
                )
            } else if (matchingBonus != null) {
                // This changes an entry that is already in the result list. A second matching "V"
                // record overwrites the return values set by the first.
                matchingBonus.returnDate = apiRedeemBonusModel.date
                matchingBonus.returnTime = apiRedeemBonusModel.departureTime
            } else {
                // Unmatched records end up here, including any direction other than "I" or "V".
                // The record's date and time go into the two return fields, and the outbound date
                // and time stay empty strings.
                bonusRedeemModels.add(BonusRedeemModel(
                    apiRedeemBonusModel.locator,
                    apiRedeemBonusModel.originName,
                    apiRedeemBonusModel.destinationName,
                    "",
                    apiRedeemBonusModel.promotionalCode,
                    apiRedeemBonusModel.sellingDate,
                    "",
                    apiRedeemBonusModel.direction,
                    apiRedeemBonusModel.date,
                    apiRedeemBonusModel.departureTime
                ))
            }
        }

        return bonusRedeemModels
    }
}
