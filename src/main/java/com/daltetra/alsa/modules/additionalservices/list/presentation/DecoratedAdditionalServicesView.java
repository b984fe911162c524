/*
 * Wraps another AdditionalServicesView so that each call is handed to a TaskExecutor instead of
 * being made directly. Every method captures its arguments as final values, builds an anonymous
 * Runnable that calls the same method on the delegate with them, and passes it to
 * executor.execute, returning without waiting. The delegate is therefore invoked on whatever
 * thread and at whatever time the executor chooses. Calls reach it in the order the executor runs
 * its tasks. No state besides the delegate and the executor is kept, and no call is filtered,
 * merged or dropped here.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation;

import jobevents.JobError;

import adapter.Visitable;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import app.additionalservices.TokenServicesList;

import app.additionalservices.model.AdditionalService;
import app.additionalservices.model.ChangeSeatService;

import tracking.TrackingEvent;

import executor.TaskExecutor;

import annotations.Injectable;

import java.util.List;

/**
 * Marked injectable, so a container can build it from a view and an executor. Because it
 * implements the same interface it wraps, it can be passed anywhere an AdditionalServicesView is
 * expected.
 */
@Injectable
public class DecoratedAdditionalServicesView implements AdditionalServicesView {
    /**
     * The wrapped view. It is only called from inside the queued Runnables, never directly on the
     * caller's thread.
     */
    private final AdditionalServicesView delegate;
    /**
     * Decides where and when each forwarded call runs. If it never runs a task, the delegate never
     * sees that call.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedAdditionalServicesView(AdditionalServicesView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void showLoading() {
        // The pattern used by every method below: the call returns as soon as the task is handed
        // over. A caller therefore cannot assume the loading state is visible when showLoading
        // returns.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoading();
            }
        });
    }

    @Override
    public void navigateToTripDetail(final TokenServicesList bookingToken) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToTripDetail(bookingToken);
            }
        });
    }

    @Override
    public void showServices(final List<Visitable> services) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showServices(services);
            }
        });
    }

    @Override
    public void navigateToSeatSelection() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToSeatSelection();
            }
        });
    }

    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showErrorMessage();
            }
        });
    }

    @Override
    public void navigateToNextStep() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToNextStep();
            }
        });
    }

    @Override
    public void navigateToEditPassenger(final PassengerModel passenger) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToEditPassenger(passenger);
            }
        });
    }

    @Override
    public void trackModifySeatsClick() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackModifySeatsClick();
            }
        });
    }

    @Override
    public void trackViewItemList(final List<String> list, final BookingTrackingModel booking) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackViewItemList(list, booking);
            }
        });
    }

    @Override
    public void navigateToPriceDetail(final TokenServicesList bookingToken) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToPriceDetail(bookingToken);
            }
        });
    }

    @Override
    public void navigateToResult(final int requestCode) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToResult(requestCode);
            }
        });
    }

    @Override
    public void showHtmlInfoDialog(final String title, final String description) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showHtmlInfoDialog(title, description);
            }
        });
    }

    @Override
    public void refreshItem(final int position) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.refreshItem(position);
            }
        });
    }

    @Override
    public void navigateToSeatInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToSeatInfo();
            }
        });
    }

    @Override
    public void trackDiscount(final String title) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackDiscount(title);
            }
        });
    }

    @Override
    public void showFeeFlexDialog(final double fee) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFeeFlexDialog(fee);
            }
        });
    }

    @Override
    public void showConfirmDialog() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showConfirmDialog();
            }
        });
    }

    @Override
    public void showSelectedSeats() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSelectedSeats();
            }
        });
    }

    @Override
    public void trackInteraction(final String interaction) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackInteraction(interaction);
            }
        });
    }

    @Override
    public void trackEvent(final TrackingEvent event, final AdditionalService service, final BookingTrackingModel booking, final Long id) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackEvent(event, service, booking, id);
            }
        });
    }

    @Override
    public void showChangeSeatDialog(final BusesSeatsSelectedForPassengerModel ticket, final List<List<SeatModel>> matrix) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showChangeSeatDialog(ticket, matrix);
            }
        });
    }

    @Override
    public void navigateToCheckout() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToCheckout();
            }
        });
    }

    @Override
    public void showSummary(final SummaryBookingModel summary) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSummary(summary);
            }
        });
    }

    @Override
    public void showMessageDialog(final String text) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showMessageDialog(text);
            }
        });
    }

    @Override
    public void showFeeFlexPassDialog(final double price) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFeeFlexPassDialog(price);
            }
        });
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoader();
            }
        });
    }

    @Override
    public void showChangeSeatsView(final ChangeSeatService service, final BookingModel booking) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showChangeSeatsView(service, booking);
            }
        });
    }

    @Override
    public void showJalraVikAvatar(final UserModel user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showJalraVikAvatar(user);
            }
        });
    }

    @Override
    public void finishWithSuccess() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.finishWithSuccess();
            }
        });
    }

    @Override
    public void hidePassengerView() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hidePassengerView();
            }
        });
    }

    @Override
    public void finish() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.finish();
            }
        });
    }

    @Override
    public void trackPurchaseFunnel(final BookingTrackingModel repository) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackPurchaseFunnel(repository);
            }
        });
    }

    @Override
    public void navigateToWebView(final String url, final String title) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToWebView(url, title);
            }
        });
    }

    @Override
    public void setEditPassengerHidden(final boolean hidden) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setEditPassengerHidden(hidden);
            }
        });
    }

    @Override
    public void showWarningDialog(final String text) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showWarningDialog(text);
            }
        });
    }

    @Override
    public void showChooseSeatDialog(final PriceModel summary) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showChooseSeatDialog(summary);
            }
        });
    }

    @Override
    public void showLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoader();
            }
        });
    }

    @Override
    public void onClickDorreFenButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onClickDorreFenButton();
            }
        });
    }

    @Override
    public void trackServicesExpanded() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackServicesExpanded();
            }
        });
    }

    @Override
    public void showRegisterAvatar(final UserModel user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRegisterAvatar(user);
            }
        });
    }

    @Override
    public void navigateToSeatChange(final int buses, final List<List<SeatModel>> matrix) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToSeatChange(buses, matrix);
            }
        });
    }

    @Override
    public void showError(final JobError creator) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(creator);
            }
        });
    }

    @Override
    public void showPassenger(final PassengerModel data) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassenger(data);
            }
        });
    }

    @Override
    public void updateChangeSeats(final ChangeSeatService service, final BookingModel booking) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.updateChangeSeats(service, booking);
            }
        });
    }

}
