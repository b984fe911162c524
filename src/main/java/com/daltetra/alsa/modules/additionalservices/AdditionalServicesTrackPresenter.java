/*
 * Abstract base presenter for the additional-services screens. It extends BasePresenter and holds
 * the chosen service, the booking and four position indexes for its subclasses to set and read.
 * The constructor only passes the injector up to BasePresenter.
 */
package com.daltetra.alsa.modules.additionalservices;

import injection.AppViewInjector;

import com.daltetra.alsa.app.presentation.base.BaseView;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

public abstract class AdditionalServicesTrackPresenter<T extends BaseView> extends BasePresenter<T> {
    protected AdditionalServiceModel additionalService;
    protected BookingModel booking;

    /**
     * Nothing here sets or limits these indexes, so each starts at 0 until a subclass assigns it.
     */
    protected int seatIndex;
    protected int outgoingIndex;
    protected int returnIndex;
    protected int passengerIndex;

    public AdditionalServicesTrackPresenter(AppViewInjector appViewInjector) {
        super(appViewInjector);
    }
}
