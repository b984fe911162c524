/*
 * Callback that receives a PaymentModeItem from payment-points view holders.
 */
package payment.points.adapters

import app.bookingpayment.mode.PaymentModeItem

interface PaymentPointsListener {

    fun onPointsViewModel(viewModel: PaymentModeItem)

}
