/*
 * Base presenter for screens that offer a list of passengers to pick from. It passes the view
 * injector up to AdditionalServicesTrackPresenter, and each subclass decides what selecting a
 * SelectorPassengerModel does.
 */
package com.daltetra.alsa.modules.additionalservices.dalvador.presentation;

import injection.AppViewInjector;

import passengers.SelectorPassengerModel;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.modules.additionalservices.AdditionalServicesTrackPresenter;

public abstract class SelectorPassengerPresenter<V extends BaseView> extends AdditionalServicesTrackPresenter<V> {

    /*******
     * CREATOR
     *******/
    public SelectorPassengerPresenter(AppViewInjector viewInjector) {
        super(viewInjector);
    }

    /*******
     * ABSTRACT
     *******/
    public abstract void selectPassenger(SelectorPassengerModel passengerModel);
}
