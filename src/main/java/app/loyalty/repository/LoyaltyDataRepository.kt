/*
 * Fulfils LoyaltyDataSource by forwarding each call to LoyaltyNetService and returning its result
 * as is, so its exceptions reach the caller.
 */
package app.loyalty.repository

import app.loyalty.EcoKmsHistory
import app.loyalty.LoyaltyEcokmsLevelsModel
import app.loyalty.LoyaltyPromosModel
import app.loyalty.api.LoyaltyNetService
import app.loyalty.data.LoyaltyDataSource

/**
 * Reads the loyalty data straight from the network service, with nothing cached.
 */
class LoyaltyDataRepository(private val netService: LoyaltyNetService) : LoyaltyDataSource {

    /**
     * A null from the service passes through, as the nullable return type allows.
     */
    override fun getPromos(): List<LoyaltyPromosModel>? = netService.getLoyaltyPromos()

    override fun getLevels(): List<LoyaltyEcokmsLevelsModel> = netService.getEcokmsLevels()

    /**
     * Both record bounds are forwarded in the same order.
     */
    override fun getHistory(fromRecord: String, toRecord: String): EcoKmsHistory =
        netService.getLoyaltyHistorical(fromRecord, toRecord)
}
