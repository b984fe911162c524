/*
 * Declares the members injector for FastCheckoutActivity; its Builder makes one injector per
 * activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.quickBuy.presentation.fastCheckout.FastCheckoutActivity;

import dagger.android.AndroidInjector;

public interface FastCheckoutActivitySubcomponent extends AndroidInjector<FastCheckoutActivity> {

    interface Builder extends AndroidInjector.Factory<FastCheckoutActivity> { }
}
