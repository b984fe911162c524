/*
 * Declares the members injector for CloseOpenReturnPaymentActivity; its nested Builder, an
 * AndroidInjector.Factory, creates one per activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.openReturnPayment.CloseOpenReturnPaymentActivity;

import dagger.android.AndroidInjector;

public interface CloseOpenReturnPaymentActivitySubcomponent extends AndroidInjector<CloseOpenReturnPaymentActivity> {

    interface Builder extends AndroidInjector.Factory<CloseOpenReturnPaymentActivity> { }
}
