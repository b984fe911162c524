/*
 * Declares the members injector for SinglePassengersActivity; its Builder creates one injector for
 * each activity instance.
 */
package app.di2;

import com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengersActivity;

import dagger.android.AndroidInjector;

public interface SinglePassengersActivitySubcomponent extends AndroidInjector<SinglePassengersActivity> {

    interface Builder extends AndroidInjector.Factory<SinglePassengersActivity> {
    }

}
