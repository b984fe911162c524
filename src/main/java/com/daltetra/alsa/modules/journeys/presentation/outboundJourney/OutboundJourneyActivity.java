/*
 * Activity for the outbound-journey screen, built on JourneyActivity. It sends both the toolbar
 * back action and system back presses to the presenter's closeView. It shows some messages in the
 * inherited dialog and logs analytics when a journey is tracked. On every resume it asks the
 * presenter to refresh the journey list. Its presenter field must be set before the activity
 * resumes or receives back presses, because those paths dereference it.
 */
package com.daltetra.alsa.modules.journeys.presentation.outboundJourney;

import android.content.Context;
import android.content.Intent;

import androidx.activity.OnBackPressedCallback;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.presentation.JourneyActivity;

import app.di.dialogs.OpenReturnJourneyView;
import tracking.TrackingEvent;

public class OutboundJourneyActivity extends JourneyActivity implements OutboundJourneyView, OpenReturnJourneyView {
    /**
     * Package-visible field returned by getPresenter. A null value here makes onResume, back
     * handling and onBookingSelected throw.
     */
    OutboundJourneyPresenter presenter;

    /**
     * Builds an explicit Intent for this activity with no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, OutboundJourneyActivity.class);
    }

    @Override
    public void onBackClicked() {
        getPresenter().closeView();
    }

    @Override
    protected void setupViews() {
        // The callback is enabled from the start and tied to this activity's lifecycle, so the
        // default back behaviour is replaced and closing is left to the presenter.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                getPresenter().closeView();
            }
        });
    }

    @Override
    public void showTitle(String status) {
        // Calling equalsIgnoreCase on status throws if status is null. "I" or "i" selects the
        // first string resource, and any other value, such as "V", selects the second.
        String title = status.equalsIgnoreCase("I") ? getString(2131953126) : getString(2131953127);

        // Reuses the inherited dialog with a fixed title resource. It is cancelable, so the user
        // can dismiss it without choosing.
        dialog.setTitleRes(2131951760);
        dialog.setBodyText(title);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    public void trackJourneyAction(BookingTrackingModel trackingModel, JourneyModel journey) {
        // Nothing is logged when there is no tracking model.
        if (trackingModel != null) {
            // The else further down pairs with this mode check, not with the null check. Any mode
            // other than CHANGE_TICKET logs the purchase-funnel events instead.
            if (trackingModel.getMode().equals(CalendarBookingActivity.CalendarBookingMode.CHANGE_TICKET))
                switch (trackingModel.getChangeType()) {
                    // Only INGOING selects the "vuelta" labels. Any other direction, including
                    // null, selects "ida".
                    case TIME:
                        if (BookingTrackingModel.Direction.INGOING.equals(trackingModel.getDirection())) {
                            if (trackingModel.getChangeFromPostPurchase())
                                logCustomEvent("Seleccion horario vuelta", "Proceso cambio billetes", "Cambio horario poscompra");
                            else
                                logCustomEvent("Seleccion horario vuelta", "Proceso cambio billetes", "Cambio horario");
                        } else {
                            if (trackingModel.getChangeFromPostPurchase())
                                logCustomEvent("Seleccion horario ida", "Proceso cambio billetes", "Cambio horario poscompra");
                            else
                                logCustomEvent("Seleccion horario ida", "Proceso cambio billetes", "Cambio horario");
                        }
                        // Logged for every TIME change whatever the direction, with the same fixed
                        // step label.
                        logEvent("change_hour_tickets_process", analytics.buildFunnelBundle("01 - Seleccion horarios ida", trackingModel));
                        break;
                    // Here only OUTGOING selects "ida", so a null direction falls to the "vuelta"
                    // labels, the reverse of the TIME case.
                    case DATE:
                        if (BookingTrackingModel.Direction.OUTGOING.equals(trackingModel.getDirection())) {
                            if (trackingModel.getChangeFromPostPurchase())
                                logCustomEvent("Seleccion fecha ida", "Proceso cambio billetes", "Cambio fecha viaje poscompra");
                            else
                                logCustomEvent("Seleccion fecha ida", "Proceso cambio billetes", "Cambio fecha viaje");
                        } else {
                            if (trackingModel.getChangeFromPostPurchase())
                                logCustomEvent("Seleccion fecha vuelta", "Proceso cambio billetes", "Cambio fecha viaje poscompra");
                            else
                                logCustomEvent("Seleccion fecha vuelta", "Proceso cambio billetes", "Cambio fecha viaje");
                        }
                        // A change type other than TIME or DATE logs nothing. A null change type
                        // makes the enum switch throw a NullPointerException.
                        logEvent("change_tickets_process", analytics.buildFunnelBundle("02 - Seleccion horarios", trackingModel));
                        break;
                }
            else {
                logCustomEvent("Seleccion horario ida", "Funnel", "Seleccion horarios");
                logEvent("purchase_route_process", analytics.buildFunnelBundle("01 - Seleccion horarios ida", trackingModel));
                // Builds the view-item-list bundle from the tracking model, the presenter's
                // bundles and the selected journey.
                logScreenEvent(TrackingEvent.VIEW_ITEM_LIST, analytics.buildSearchBundle(trackingModel, getPresenter().getBundles(), journey));
            }
        }
    }

    @Override
    protected OutboundJourneyPresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onBookingSelected(BookingModel booking) {
        presenter.onBookingReceived(booking);
    }

    @Override
    public void showNoOutboundJourney() {
        // The title is cleared so that only the body message shows.
        dialog.setTitleText("");
        dialog.setBodyTextRes(2131952821);
        dialog.setCancelable(true);
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume after creation, so the list is requested every time the
        // screen comes to the foreground.
        presenter.refreshJourneyList();
    }

    @Override
    public void showOutboundReturnPrompt(Boolean isLoggedIn) {
        // The Boolean is passed through unchanged to the navigator, along with this activity as
        // context.
        navigator.openOutboundReturnPrompt(this, isLoggedIn);
    }
}
