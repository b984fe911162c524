/*
 * Loads the payment types for the wallet top-up selling code. When the user has stored tokens and
 * some type offers token mode, it puts one TokenModel per stored token ahead of them. call fills
 * tokenServices from the additional-services token before addTokenPaymentTypes reads it, so the
 * helpers depend on that order. Payment, validation and connection failures become Result values
 * carrying Header, ItemGroup or Footer events.
 */
package app.booking.payment

import app.additionalservices.TokenServicesList
import app.additionalservices.repository.AdditionalServicesRepository
import app.bookingpayment.gateway.PaymentTypeRepository
import app.googlepay.response.PaymentTypeList
import app.json.JsonConverter
import app.net.exception.ConnectionException
import app.net.exception.PaymentException
import app.net.exception.ValidationFailedException
import app.result.Result
import usecase.UseCase
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiTokenRequest
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.PaymentType
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentstype.TokenModel
import jobevents.Footer
import jobevents.Header
import jobevents.ItemGroup

class PaymentTypesTask(
    private val paymentTypeRepository: PaymentTypeRepository,
    private val additionalServicesRepository: AdditionalServicesRepository,
    private val jsonSerializer: JsonConverter
) : UseCase<Result<PaymentTypeList>> {

    companion object {
        const val PAYMENT_CODE_KEY = "WALLET_TOP_UP_SELLING"
    }

    /**
     * Rebuilt on every call; null before the first call.
     */
    private var tokenServices: TokenServicesList? = null

    /**
     * tokenInformation holds the JSON built by toTokenInformation, so the token's value and
     * sequence travel inside that string.
     */
    private fun toPaymentType(token: TokenServiceModel): PaymentType {
        val model = TokenModel(token.cardEncoded)
        model.cardType = token.cardType
        model.tokenInformation = toTokenInformation(token)
        model.isPriority = token.isPriority
        return model
    }

    /**
     * Example: 2 tokens and 3 payment types including token mode give 5 entries, the 2 token types
     * first in token order and then the original 3. With no tokens or no token mode, the input
     * list is returned unchanged.
     */
    private fun addTokenPaymentTypes(paymentTypes: List<PaymentType>): List<PaymentType> {
        if (tokenServices == null || tokenServices?.tokens == null) return paymentTypes
        return if (tokenServices?.tokens.isNullOrEmpty().not() && hasTokenMode(paymentTypes)) {
            val mocks = ArrayList<PaymentType>()

            tokenServices?.tokens?.forEach {
                mocks.add(toPaymentType(it))
            }

            mocks.addAll(paymentTypes)
            return mocks
        } else paymentTypes
    }

    // True when a payment type with code 8 offers the "token" mode
    private fun hasTokenMode(paymentTypes: List<PaymentType>): Boolean {
        paymentTypes.forEach {
            if (it.paymentCode == 8) {
                it.modes.forEach { mode ->
                    if (mode.name == "token") {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Builds a request marked pay true and generate false from the token's card type, value and
     * sequence, then serializes it with jsonSerializer.
     */
    private fun toTokenInformation(token: TokenServiceModel): String {
        val request = ApiTokenRequest()
        request.setCardType(token.cardType)
        request.setValue(token.value)
        request.setSequence(token.sequence)
        request.setGenerate(false)
        request.setPay(true)
        return jsonSerializer.toJson(request)
    }

    override fun call(): Result<PaymentTypeList> {

        return try {

            val token = additionalServicesRepository.token

            tokenServices = TokenServicesList(token)

            // Runs after tokenServices is set, since addTokenPaymentTypes reads it next.
            val paymentTypes = paymentTypeRepository.getPaymentTypesByCode(PAYMENT_CODE_KEY)

            val sortedList = addTokenPaymentTypes(paymentTypes)

            val paymentTypesList = PaymentTypeList(sortedList)
            Result(paymentTypesList)

        } catch (c: PaymentException) {
            Result(Header.create())
        } catch (a: ValidationFailedException) {
            Result(ItemGroup.of(a.errors))
        } catch (e: ConnectionException) {
            Result(Footer.create())
        }
    }
}
