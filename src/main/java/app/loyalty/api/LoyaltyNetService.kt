/*
 * Fetches eco-km levels, history and promotions from the API through the inherited execute and
 * executeForList. The raw responses are then turned into domain models with the injected mappers.
 * The two list methods share one pattern. A null or empty response gives
 * CollectionUtils.emptyList(). Otherwise the items are mapped by a PaymentTypeMapper that wraps
 * the item mapper, and the result is copied into an ArrayList.
 */
package app.loyalty.api

import app.apierror.ApiErrorMapper
import app.exceptions.ApiException
import app.exceptions.NetworkException
import app.exceptions.ServerException
import app.loyalty.EcoKmsHistory
import app.loyalty.LoyaltyEcokmsLevelsModel
import app.loyalty.LoyaltyPromosModel
import app.loyalty.historical.ApiLoyaltyHistoricalMapper
import app.loyalty.levels.ApiLoyaltyEcokmsLevelsMapper
import app.loyalty.promos.ApiLoyaltyPromosMapper
import mapper.PaymentTypeMapper
import app.util.collections.CollectionUtils
import com.daltetra.alsa.app.data.api.AlsaApiService as ApiEndPoint
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyHistorical.api.models.ApiResponseLoyaltyHistorical

class LoyaltyNetService(
    apiErrorMapper: ApiErrorMapper,
    private val apiEndPoint: ApiEndPoint,
    private val apiLoyaltyEcokmsLevelsMapper: ApiLoyaltyEcokmsLevelsMapper,
    private val apiLoyaltyPromosMapper: ApiLoyaltyPromosMapper,
    private val apiLoyaltyHistoricalMapper: ApiLoyaltyHistoricalMapper
    ) : BaseNetService(apiErrorMapper) {


    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getEcokmsLevels(): List<LoyaltyEcokmsLevelsModel> {
        // takeIf sends an empty response down the same fallback branch as null, so the mapper only
        // ever runs on non-empty input.
        executeForList(
            apiEndPoint.getEcoKmsLevels()
        )?.takeIf { it.isNotEmpty() }?.let {
            return ArrayList(PaymentTypeMapper(apiLoyaltyEcokmsLevelsMapper).map(it))
        }?: return CollectionUtils.emptyList()
    }

    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getLoyaltyHistorical(fromRecord: String, toRecord: String): EcoKmsHistory {
        val historical: ApiResponseLoyaltyHistorical? = execute(
            apiEndPoint.getEcoKmsHistory(fromRecord, toRecord)
        )
        // Unlike the list methods there is no fallback here: a null response makes !! throw
        // NullPointerException.
        return apiLoyaltyHistoricalMapper.map(historical!!)
    }

    /**
     * Declared nullable, although both branches return a list.
     */
    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun getLoyaltyPromos(): List<LoyaltyPromosModel>? {
        executeForList(
            apiEndPoint.getJalraVikPromotions()
        )?.takeIf { it.isNotEmpty() }?.let {
            return ArrayList(PaymentTypeMapper(apiLoyaltyPromosMapper).map(it))
        }?:return CollectionUtils.emptyList()
    }


}
