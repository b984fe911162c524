/*
 * Adds quick-summary bindings on top of QuickBaseModule. The QuickSummaryActivity from the graph
 * is returned unchanged as both PaymentTypeSelectorListener and PaymentPointsListener, so both
 * listener types resolve to that activity.
 */
package app.injection.factories

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector.PaymentTypeSelectorListener
import com.daltetra.alsa.modules.quickBuy.presentation.summary.QuickSummaryActivity
import payment.points.adapters.PaymentPointsListener
import dagger.Provides

class QuickSummaryModule : QuickBaseModule<QuickSummaryActivity>() {

    @Provides
    fun providePaymentTypeSelector(listener: QuickSummaryActivity): PaymentTypeSelectorListener {
        return listener
    }


    @Provides
    fun provideListener(listener: QuickSummaryActivity): PaymentPointsListener {
        return listener
    }

}
