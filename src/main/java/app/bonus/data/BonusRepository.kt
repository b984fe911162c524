/*
 * Fetches bonus vouchers for an origin, destination and departure date from the API and turns them
 * into domain BonusModel objects. The endpoint call is wrapped in the inherited execute, which
 * gets the error mapper at construction, and apiBonusMapper then converts the raw result into a
 * list.
 */
package app.bonus.data

import app.apierror.ApiErrorMapper
import app.bonus.BonusModelMapper
import app.exceptions.ApiException
import app.exceptions.NetworkException
import app.exceptions.ServerException
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.app.data.api.AlsaApiService as ApiEndPoint
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel

class BonusRepository(
	apiErrorMapper: ApiErrorMapper,
    private val apiEndPoint: ApiEndPoint,
    private val apiBonusMapper: BonusModelMapper
) : BaseNetService(apiErrorMapper) {

    @Throws(NetworkException::class, ApiException::class, ServerException::class)
    fun searchBonuses(originCode: Int, destinationCode: Int, departureDate: String): ArrayList<BonusModel> {
        // The codes and date string go to the endpoint unchanged, with no parsing or checks here.
        val bonuses = execute(apiEndPoint.getVouchers(
                originCode, destinationCode, departureDate))
        return apiBonusMapper.map(bonuses)
    }
}
