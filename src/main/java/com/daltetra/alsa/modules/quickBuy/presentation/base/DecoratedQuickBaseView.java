/*
 * Applies the same forward-through-executor pattern to the wider QuickBaseView. Display requests
 * such as show and hide calls, and on-prefixed actions such as onBack or onContinue, each become a
 * Runnable handed to the TaskExecutor. The wrapped view receives the call with its original
 * arguments when that task runs. State is limited to the two final references from the
 * constructor. Since every method is void and independent, paired calls reach the view in the
 * executor's run order, and any exception from the view is thrown from the task's run method.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.base;

import app.bookingpayment.mode.PaymentModeItem;
import app.bookingpayment.mode.PaymentOption;

import jobevents.Item;
import jobevents.JobError;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

import java.util.ArrayList;
import java.util.List;

import executor.TaskExecutor;
import annotations.Injectable;

/**
 * Forwards every view call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedQuickBaseView implements QuickBaseView {

    /**
     * Only dereferenced inside run(), so a null view fails when the executor runs the task, not
     * when the call is made.
     */
    private final QuickBaseView view;
    /**
     * Read on every forwarded call; the on-prefixed methods reach it without this., which names
     * the same field.
     */
    private final TaskExecutor executor;

    /**
     * Stores both references as given, with no copying or validation; both must be non-null for
     * forwarding to work.
     */
    @Injectable
    public DecoratedQuickBaseView(QuickBaseView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void hideBuyerForm() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideBuyerForm();
            }
        });
    }

    @Override
    public void showCardForm() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showCardForm();
            }
        });
    }

    /**
     * The JourneyModel reference and the seat string are captured as they are at call time. Later
     * changes made to that JourneyModel object are seen by the view, while reassigning the
     * caller's seat variable is not.
     */
    @Override
    public void showSeat(final JourneyModel journey, final String seat) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSeat(journey, seat);
            }
        });
    }

    @Override
    public void showPaymentStep() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPaymentStep();
            }
        });
    }

    @Override
    public void showProgress() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showProgress();
            }
        });
    }

    @Override
    public void hideKeyboard() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideKeyboard();
            }
        });
    }

    /**
     * Tracking goes through the executor like the display calls, so the tracking model reaches the
     * view only when its task runs, in whatever order the executor runs it relative to the display
     * calls.
     */
    @Override
    public void trackBooking(final BookingTrackingModel trackingModel) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.trackBooking(trackingModel);
            }
        });
    }

    @Override
    public void showGateway(final PaymentGatewayModel paymentGateway) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showGateway(paymentGateway);
            }
        });
    }

    /**
     * showPaymentFailure and hidePaymentFailure are queued as separate tasks. Which state the wrapped view
     * ends in depends on the order the executor runs them.
     */
    @Override
    public void showPaymentFailure() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPaymentFailure();
            }
        });
    }

    @Override
    public void showPassengersDialog() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPassengersDialog();
            }
        });
    }

    @Override
    public void showDestinations() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showDestinations();
            }
        });
    }

    @Override
    public void hidePayment() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hidePayment();
            }
        });
    }

    @Override
    public void showVoucher() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showVoucher();
            }
        });
    }

    @Override
    public void showRetry() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showRetry();
            }
        });
    }

    @Override
    public void hideRetry() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideRetry();
            }
        });
    }

    @Override
    public void showTimeout() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showTimeout();
            }
        });
    }

    @Override
    public void showContactForm() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showContactForm();
            }
        });
    }

    @Override
    public void showExtras() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showExtras();
            }
        });
    }

    @Override
    public void hideExtras() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideExtras();
            }
        });
    }

    /**
     * Both the hash string and the options list are captured by reference. The ArrayList is not
     * copied, so adding or removing options before the task runs changes what the view receives.
     */
    @Override
    public void showPaymentPoints(final String paymentHashNumber,
            final ArrayList<PaymentModeItem> paymentOptions) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPaymentPoints(paymentHashNumber, paymentOptions);
            }
        });
    }

    /**
     * booking and paymentStatus are delivered as one pair in a single task, so the view never gets
     * one without the other.
     */
    @Override
    public void showBooking(final BookingModel booking,
            final String paymentStatus) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBooking(booking, paymentStatus);
            }
        });
    }

    /**
     * The SummaryBookingModel is captured by reference, so the view gets the summary object as it
     * stands when the task runs rather than when showSummary was called.
     */
    @Override
    public void showSummary(final SummaryBookingModel summary) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSummary(summary);
            }
        });
    }

    @Override
    public void showCodes(final ArrayList<String> codes) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showCodes(codes);
            }
        });
    }

    @Override
    public void showEmptyState() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showEmptyState();
            }
        });
    }

    /**
     * A null or empty information string is forwarded unchanged; nothing here checks the text.
     */
    @Override
    public void showInformation(final String information) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showInformation(information);
            }
        });
    }

    /**
     * The bounded wildcard lets callers pass a list of any PaymentOption subtype; the list is
     * passed on as is, with the same element type bound.
     */
    @Override
    public void showPaymentMethods(final List<? extends PaymentOption> paymentMethods) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPaymentMethods(paymentMethods);
            }
        });
    }

    @Override
    public void showExpired() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showExpired();
            }
        });
    }

    @Override
    public void hideExpired() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideExpired();
            }
        });
    }

    @Override
    public void showTerms() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showTerms();
            }
        });
    }

    /**
     * This is one of two showError overloads. Java picks between this Item version and the
     * JobError version at compile time from the argument's static type, and each forwards to the
     * matching overload on the wrapped view.
     */
    @Override
    public void showError(final Item item) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showError(item);
            }
        });
    }

    @Override
    public void hideTerms() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideTerms();
            }
        });
    }

    @Override
    public void showDiscount() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showDiscount();
            }
        });
    }

    @Override
    public void hideDiscount() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideDiscount();
            }
        });
    }

    @Override
    public void showNoResults() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showNoResults();
            }
        });
    }

    @Override
    public void hideNoResults() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideNoResults();
            }
        });
    }

    @Override
    public void showPaymentType(final PaymentOption paymentOption) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPaymentType(paymentOption);
            }
        });
    }

    /**
     * The three primitives are copied into the Runnable when it is created. For example, size 5
     * and position 2 reach the view as 5 and 2 even if the caller's counters move on. Only code is
     * a reference, and Strings cannot change.
     */
    @Override
    public void showSearchResults(final int size, final int position,
            final long selectedId, final String code) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSearchResults(size, position, selectedId, code);
            }
        });
    }

    @Override
    public void showFares() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showFares();
            }
        });
    }

    @Override
    public void hideFares() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideFares();
            }
        });
    }

    /**
     * The bonuses list is captured without copying; an empty list is forwarded like any other,
     * with no special case here.
     */
    @Override
    public void showBonuses(final ArrayList<BonusModel> bonuses) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBonuses(bonuses);
            }
        });
    }

    @Override
    public void showPassengerAndContact(final PersonModel passenger,
            final BuyerModel contact) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPassengerAndContact(passenger, contact);
            }
        });
    }

    @Override
    public void showRetryPayment() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showRetryPayment();
            }
        });
    }

    @Override
    public void showPaymentConfirmation() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPaymentConfirmation();
            }
        });
    }

    @Override
    public void hidePaymentFailure() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hidePaymentFailure();
            }
        });
    }

    /**
     * Action calls use the same forwarding as display calls. A back, continue or close request
     * queued here is therefore not yet handled when this method returns, unless the executor runs
     * tasks inline.
     */
    @Override
    public void onServiceSelected(final String service) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onServiceSelected(service);
            }
        });
    }

    @Override
    public void onBack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onBack();
            }
        });
    }

    @Override
    public void onContinue() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onContinue();
            }
        });
    }

    /**
     * Forwards under the same name; nothing here interprets the click.
     */
    @Override
    public void onClickDorreFenButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onClickDorreFenButton();
            }
        });
    }

    @Override
    public void onClose() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onClose();
            }
        });
    }

    /**
     * Hiding the bonus loader is queued like the bonus list itself. Calling showBonuses and then
     * hideBonusLoader produces two tasks whose order of reaching the view is set by the executor.
     */
    @Override
    public void hideBonusLoader() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideBonusLoader();
            }
        });
    }

    @Override
    public void showSupraAlert() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSupraAlert();
            }
        });
    }

    @Override
    public void showAlert() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showAlert();
            }
        });
    }

    /**
     * enableContinue and disableContinue are separate tasks. For example, an enable followed at
     * once by a disable leaves the continue state to whichever task the executor runs last.
     */
    @Override
    public void enableContinue() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.enableContinue();
            }
        });
    }

    @Override
    public void disableContinue() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.disableContinue();
            }
        });
    }

    /**
     * This JobError overload is the one chosen for arguments whose static type is JobError; it
     * goes through the executor like every other call.
     */
    @Override
    public void showError(final JobError error) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showError(error);
            }
        });
    }
}
