/*
 * Adds fast-checkout bindings on top of QuickBaseModule. The FastCheckoutActivity from the graph
 * is returned unchanged as both PaymentTypeSelectorListener and PaymentPointsListener, so both
 * listener types resolve to that activity.
 */
package app.injection.factories

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener
import com.daltetra.alsa.modules.quickBuy.presentation.fastCheckout.FastCheckoutActivity
import payment.points.adapters.PaymentPointsListener
import dagger.Provides

class FastCheckoutModule : QuickBaseModule<FastCheckoutActivity>() {

    @Provides
    fun providePaymentTypeSelector(listener: FastCheckoutActivity): PaymentTypeSelectorListener {
        return listener
    }


    @Provides
    fun provideListener(listener: FastCheckoutActivity): PaymentPointsListener {
        return listener
    }

}
