/*
 * Runs the pass-related calls of the API service and turns their results into domain models. Each
 * method builds an endpoint call, passes it to the inherited execute or executeForList, and maps
 * what comes back with one of the injected mappers. The error mapper is only handed on to the base
 * class. No state is shared between calls beyond the injected collaborators, so the methods can be
 * called in any order.
 */
package data.factories

import app.apierror.ApiErrorMapper
import app.bonus.BonusRedeemMapper
import app.booking.model.PassengerContactData
import app.booking.model.PassengerRecordData
import app.booking.model.TicketVoucherModel
import app.booking.params.UniqueTicketParamsMapper
import app.cancel.mappers.CancellationMapper
import mapper.PaymentTypeMapper
import cancellation.AggregateWithFlag
import cancellation.CancellationInfo
import com.daltetra.alsa.app.data.api.AlsaApiService
import com.daltetra.alsa.app.data.api.BaseNetService
import com.daltetra.alsa.modules.booking.domain.model.RequestUniqueTicketModel
import com.daltetra.alsa.modules.journeys.domain.model.BonusRedeemModel
import com.daltetra.alsa.modules.passes.data.datasources.api.models.ApiRequestCancelPass
import passes.mappers.PassResponseMapper
import passes.mappers.UniqueTicketCodeMapper
import passes.mappers.YoungDiscountMapper

class PassNetService(
    apiErrorMapper: ApiErrorMapper,
    private val apiEndPoint: AlsaApiService,
    private val apiPassMapper: PassResponseMapper,
    private val apiCancelMapper: CancellationMapper,
    private val youngDiscountMapper: YoungDiscountMapper,
    private val apiRedeemBonusMapper: BonusRedeemMapper,
    private val uniqueTicketCodeMapper: UniqueTicketCodeMapper,
) : BaseNetService(apiErrorMapper) {

    /**
     * Both ids are sent as given, nulls included, inside the cancel request body.
     */
    fun cancelPass(
        personalId: String?,
        locator: String?,
    ): AggregateWithFlag {
        return execute(
            apiEndPoint.patchCancellationVoucher(
                ApiRequestCancelPass(
                    personalId = personalId, locator = locator
                )
            )
        ).let {
            // The response body is never read, so the flag is true whenever execute returns.
            AggregateWithFlag(true)
        }
    }

    fun getUniqueTicket(requestUniqueTicketModel: RequestUniqueTicketModel): PassengerRecordData {
        return execute(
            apiEndPoint.getUniqueTicketCode(
                UniqueTicketParamsMapper().toParams(requestUniqueTicketModel = requestUniqueTicketModel)
            )
        ).let {
            uniqueTicketCodeMapper.map(it)
        }
    }

    /**
     * The discount code is passed to the endpoint as is, even when null.
     */
    fun getYoungDiscount(discountCode: String?): PassengerContactData {
        return execute(apiEndPoint.getYoungDiscount(discountCode)).let {
            youngDiscountMapper.map(it)
        }
    }

    fun getFrequentTravellerPasses(cardNumber: String?, email: String?, id: String?): List<TicketVoucherModel> {
       // A null result from execute gives an empty list instead of null.
       return execute(apiEndPoint.getDigitalVoucher(cardNumber, email, id))?.let {
            // A new payment-type mapper is built around the injected pass mapper on each call, and
            // its output is copied into an ArrayList.
            ArrayList(PaymentTypeMapper(apiPassMapper).map(it.passes))
        } ?: emptyList()
    }

    fun getBonusRedeems(locator: String): ArrayList<BonusRedeemModel>{
        // The list variant of execute is used here, and a null result gives an empty ArrayList.
        return executeForList(apiEndPoint.getRedeemVouchers(locator))?.let {
            apiRedeemBonusMapper.mapRedeemBonuses(model = it) as ArrayList<BonusRedeemModel>
        } ?: arrayListOf()
    }

    /**
     * Unlike the other lookups, this one has no empty fallback, because the mapped result is
     * returned directly.
     */
    fun getCancellationInfo(personalId: String?, locator: String?): CancellationInfo {
        return execute(
            apiEndPoint.getVoucherCancellationInfo(
                personalId, locator
            )
        ).let {
            apiCancelMapper.map(it)
        }
    }
}
