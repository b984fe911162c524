/*
 * Android screen for picking the return leg of a trip, built on JourneyActivity and delegating
 * decisions to a ReturnJourneyPresenter. A selected booking goes to the presenter along one of two
 * paths, back presses are routed to the presenter's dismissView, and each resume reloads the
 * journey list and logs a funnel event.
 */
package com.daltetra.alsa.modules.journeys.presentation.returnjourney;

import android.content.Context;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import app.di.dialogs.OpenReturnJourneyView;
import tracking.TrackingEvent;

public class ReturnJourneyActivity extends JourneyActivity implements ReturnJourneyView, OpenReturnJourneyView {

    ReturnJourneyPresenter presenter;

    public static Intent newIntent(Context context) {
        return new Intent(context, ReturnJourneyActivity.class);
    }

    @Override
    public void onBookingSelected(BookingModel booking) {
        // A booking that already has a return date is passed on as received; one without goes
        // through startOutbound instead.
        if (booking.hasReturnDate()) {
            presenter.onBookingReceived(booking);
        } else {
            presenter.startOutbound(booking);
        }
    }

    @Override
    public void showDateError() {
        // The dialog is configured from resource ids, marked cancelable and shown at once;
        // showFareIncompatible follows the same steps with its own ids.
        dialog.setTitleRes(2131952236);
        dialog.setBodyTextRes(2131952235);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void onBackClicked() {
        getPresenter().dismissView();
    }

    @Override
    protected void setupViews() {
        // Back presses and onBackClicked both end in dismissView, so either route closes the
        // screen the same way.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getPresenter().dismissView();
            }
        });
    }

    @Override
    protected void trackJourneyAction(BookingTrackingModel trackingModel, JourneyModel journey) {
        // Direction is set on the shared tracking model before either bundle is built, so both
        // bundle builders receive a model already marked INGOING.
        trackingModel.setDirection(BookingTrackingModel.Direction.INGOING);
        logEvent("purchase_route_process", analytics.buildFunnelBundle("01 - Seleccion horarios vuelta", trackingModel));
        logScreenEvent(TrackingEvent.VIEW_ITEM_LIST, analytics.buildSearchBundle(trackingModel, getPresenter().getBundles(), journey));
    }

    @Override
    protected ReturnJourneyPresenter getPresenter() {
        return presenter;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume reloads journeys when the user comes back from another
        // screen, not only on first display.
        presenter.refreshJourneys();
        logCustomEvent("Seleccion horario vuelta", "Funnel", "Seleccion horarios");
    }

    @Override
    public void showTitle(String title) {
        setTitle(title);
    }

    @Override
    public void showFareIncompatible() {
        dialog.setTitleRes(2131952231);
        dialog.setBodyTextRes(2131953234);
        dialog.setCancelable(true);
        dialog.show();
    }

}
