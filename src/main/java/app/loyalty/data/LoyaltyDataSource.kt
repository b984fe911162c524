/*
 * Declares three blocking reads of loyalty data, each declared with @Throws so Java callers must
 * handle network, API and server failures.
 */
package app.loyalty.data

import app.exceptions.ApiException
import app.exceptions.NetworkException
import app.exceptions.ServerException
import app.loyalty.EcoKmsHistory
import app.loyalty.LoyaltyEcokmsLevelsModel
import app.loyalty.LoyaltyPromosModel

/**
 * The loyalty club data of the signed-in user: promotions, eco-kms levels and history.
 */
interface LoyaltyDataSource {
    /**
     * Only this read returns a nullable list, so callers must handle null as well as empty.
     */
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getPromos(): List<LoyaltyPromosModel>?

    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getLevels(): List<LoyaltyEcokmsLevelsModel>

    /**
     * Pages the history by a record range given as two strings.
     */
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getHistory(fromRecord: String, toRecord: String): EcoKmsHistory
}
