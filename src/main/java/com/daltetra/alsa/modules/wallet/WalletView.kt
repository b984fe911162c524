/*
 * Defines the screen operations that WalletPresenter calls through model: showing balances and
 * payment options, switching the pay action on or off, and opening a payment URL, a gateway or a
 * Google Pay session.
 */
package com.daltetra.alsa.modules.wallet

import app.bookingpayment.mode.PaymentOption
import app.googlepay.response.GooglePaySessionResponse
import com.daltetra.alsa.app.presentation.base.BaseView
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel
import annotations.Keep

@Keep
interface WalletView : BaseView {

    override fun hideLoading()

    fun showPaymentMethods(paymentMethodList: List<PaymentOption>)

    fun selectPaymentMethod(paymentType: PaymentOption)

    fun showBalance(balance: String)

    fun showFinalBalance(finalBalance: String)

    fun enableTopUp()

    /**
     * inputBalance receives the formatted top-up amount, not a balance.
     */
    fun openPaymentUrl(inputBalance: String, locator: String)

    fun setPayEnabled(enable: Boolean)

    fun openPaymentGateway(paymentGatewayModel: PaymentGatewayModel)

    fun showMaxBalanceError()

    fun openGooglePaySession(googlePaySessionResponse: GooglePaySessionResponse, amount: Double)
}
