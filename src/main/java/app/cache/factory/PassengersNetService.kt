/*
 * Fetches passenger lists from the API service and turns each response into PassengerModel items.
 * Both fetches run the call through executeForList from the base service, then map the result with
 * a PaymentTypeMapper built on the injected PaymentCache. A null response gives an empty list.
 */
package app.cache.factory

import mapper.PaymentTypeMapper
import app.apierror.ApiErrorMapper
import app.batch.provider.PaymentCache
import app.passengers.mapper.PassengerFormMapper
import com.daltetra.alsa.app.data.api.AlsaApiService
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel
import com.daltetra.alsa.modules.passengers.domain.models.request.FrecuencyPassengerRequest

class PassengersNetService constructor(apiErrorMapper: ApiErrorMapper, private val apiEndPoint: AlsaApiService, private val apiFrecuencyPassengerMapper: PaymentCache) :
    BaseNetService(apiErrorMapper) {

    fun fetchFrequencyPassengers(frecuencyPassengerRequest: FrecuencyPassengerRequest): List<PassengerModel> {

        // The request is turned into form fields before it is posted.
        val map = PassengerFormMapper().toFormFields(frecuencyPassengerRequest)
        val call = apiEndPoint.postObreNix(map)

        val response = executeForList(call)

        response?.let {
            val paymentMapper = PaymentTypeMapper(apiFrecuencyPassengerMapper)
            // The mapped result is copied into a new ArrayList before it is returned.
            return ArrayList(paymentMapper.map(it))
        }

        return emptyList()
    }

    fun fetchPassengers(): List<PassengerModel> {

        val call = apiEndPoint.getObreNix()

        val response = executeForList(call)

        response?.let {
            val paymentMapper = PaymentTypeMapper(apiFrecuencyPassengerMapper)
            return ArrayList(paymentMapper.map(it))
        }

        return emptyList()
    }
}
