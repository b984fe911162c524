/*
 * Callbacks the presenter uses to drive the payment-methods screen: showing cards and balance,
 * opening the web payment step, and reporting a completed deletion.
 */
package com.daltetra.alsa.modules.paymentMethods.presentation

import app.payment.card.CardModel
import com.daltetra.alsa.app.presentation.base.BaseView
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.WebPaymentGatewayModel
import annotations.Keep

@Keep
interface PaymentMethodsView : BaseView {
    fun showTokenizedCards(tokenizedCards: ArrayList<CardModel>)
    fun openWebPayment(webPaymentGatewayModel: WebPaymentGatewayModel)
    fun showBalance(balance: String)
    fun onCardDeleted()
}
