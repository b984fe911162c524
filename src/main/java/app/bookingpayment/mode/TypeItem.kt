/*
 * Payment-mode item carrying an info string; accept hands it to the PaymentItemFactory, which
 * returns its layout id.
 */
package app.bookingpayment.mode

import adapter.Visitable
import app.bookingpayment.factory.PaymentItemFactory

class TypeItem(val info: String) : PaymentModeItem(), Visitable<PaymentItemFactory> {

    override fun accept(typeViewModelFactory: PaymentItemFactory): Int {
        return typeViewModelFactory.getPaymentItemLayout(this)
    }

}
