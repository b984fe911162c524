/*
 * Sits between a quick-buy summary presenter and its real screen: every update the presenter sends
 * becomes a task for uiExecutor, and only that task touches the wrapped view. No method inspects,
 * filters or merges its arguments, so nulls and lists pass through unchanged. Paired calls such as
 * showLoading and hideLoading become two separate tasks. The screen ends in the intended state
 * only if the executor runs tasks in the order they were submitted.
 */
package com.daltetra.alsa.modules.quickBuy.presentation.summary;

import jobevents.JobError;
import com.daltetra.alsa.app.domain.error.model.ErrorEvent;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import app.bookingpayment.mode.PaymentOption;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.PassengerSummaryModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.ServiceSummaryModel;

import java.util.List;

/**
 * Forwarding view for the quick-buy summary. Each method wraps the same call on view in its own
 * Runnable and passes it to uiExecutor, and view is never called directly from these methods. It
 * also covers the methods inherited from BaseView and DorreFenView, so any method added to
 * those interfaces or to QuickSummaryView needs a forwarder here. Otherwise this class stops
 * compiling.
 */
public class DecoratedQuickSummaryView implements QuickSummaryView {

    /**
     * The real screen; its methods are invoked solely from the Runnables built in the methods
     * below.
     */
    private final QuickSummaryView view;
    /**
     * Decides when and on which thread each forwarded call runs. Every task handed to it makes
     * exactly one call on view.
     */
    private final executor.TaskExecutor uiExecutor;

    /**
     * Neither argument is checked. A null uiExecutor throws a NullPointerException on the first
     * method call, and a null view throws one only when a submitted task runs.
     */
    public DecoratedQuickSummaryView(QuickSummaryView view, executor.TaskExecutor uiExecutor) {
        this.view = view;
        this.uiExecutor = uiExecutor;
    }

    /**
     * Only submits the task; the indicator appears whenever uiExecutor runs it, which may be after
     * this method has returned.
     */
    @Override
    public void showLoading() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showLoading();
                    }
                }
        );
    }

    /**
     * Inherited from BaseView. The JobError is captured by reference, so changes made to it before
     * the task runs are visible to the view.
     */
    @Override
    public void showError(final JobError error) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showError(error);
                    }
                }
        );
    }

    /**
     * The argument is an ErrorEvent and is forwarded as is; nothing here builds or formats a fare.
     */
    @Override
    public void showFare(final ErrorEvent errorEvent) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showFare(errorEvent);
                    }
                }
        );
    }

    @Override
    public void showBuyer(final BuyerModel buyer) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showBuyer(buyer);
                    }
                }
        );
    }

    @Override
    public void showPaymentGateway(final PaymentGatewayModel paymentGateway) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showPaymentGateway(paymentGateway);
                    }
                }
        );
    }

    /**
     * Both values are captured in one Runnable, so the view receives journey and message in a
     * single call, never one without the other.
     */
    @Override
    public void showJourney(final JourneyModel journey, final String message) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showJourney(journey, message);
                    }
                }
        );
    }

    @Override
    public void showText(final String message) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showText(message);
                    }
                }
        );
    }

    /**
     * The list is not copied. If the caller adds or removes items before the task runs, the view
     * sees the changed list; the wildcard type is passed through unchanged.
     */
    @Override
    public void showItems(final List<? extends PaymentOption> items) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showItems(items);
                    }
                }
        );
    }

    /**
     * Queued separately from showLoading. If both are submitted close together, the final
     * visibility depends on the order in which the executor runs them.
     */
    @Override
    public void hideLoading() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.hideLoading();
                    }
                }
        );
    }

    @Override
    public void showEmptyState() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showEmptyState();
                    }
                }
        );
    }

    /**
     * Showing and hiding the connection error are two independent tasks; nothing here remembers
     * whether the error is currently shown.
     */
    @Override
    public void showConnectionError() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showConnectionError();
                    }
                }
        );
    }

    @Override
    public void hideConnectionError() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.hideConnectionError();
                    }
                }
        );
    }

    /**
     * A single PaymentOption, unlike the list taken by showItems; a null ticket is forwarded
     * without a check.
     */
    @Override
    public void showPassengerTicket(final PaymentOption ticket) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showPassengerTicket(ticket);
                    }
                }
        );
    }

    @Override
    public void showTermsDialog() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showTermsDialog();
                    }
                }
        );
    }

    /**
     * This two-argument form is declared in QuickSummaryView. The no-argument showReturnJourney
     * further down comes from a supertype and is submitted as a separate task.
     */
    @Override
    public void showReturnJourney(final JourneyModel journey, final String message) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showReturnJourney(journey, message);
                    }
                }
        );
    }

    @Override
    public void showMessage(final String message) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showMessage(message);
                    }
                }
        );
    }

    @Override
    public void showSuccess() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showSuccess();
                    }
                }
        );
    }

    /**
     * The SummaryBookingModel reference is captured, not copied, so any change the caller makes to
     * it before the task runs reaches the view.
     */
    @Override
    public void showBookingSummary(final SummaryBookingModel booking) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showBookingSummary(booking);
                    }
                }
        );
    }

    @Override
    public void showPaymentForm() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showPaymentForm();
                    }
                }
        );
    }

    @Override
    public void showCancelled() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showCancelled();
                    }
                }
        );
    }

    @Override
    public void showConfirmation() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showConfirmation();
                    }
                }
        );
    }

    /**
     * Queued like every other call, so the form is cleared relative to other updates only in the
     * order the executor runs tasks.
     */
    @Override
    public void clearForm() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.clearForm();
                    }
                }
        );
    }

    @Override
    public void showRetry() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showRetry();
                    }
                }
        );
    }

    /**
     * showOffline and hideOffline each carry no data; which state the screen is left in is set by
     * whichever task runs last.
     */
    @Override
    public void showOffline() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showOffline();
                    }
                }
        );
    }

    @Override
    public void hideOffline() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.hideOffline();
                    }
                }
        );
    }

    @Override
    public void showDiscount() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showDiscount();
                    }
                }
        );
    }

    @Override
    public void showPriceChange() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showPriceChange();
                    }
                }
        );
    }

    /**
     * Takes no text, so which warning appears is decided entirely by the wrapped view.
     */
    @Override
    public void showWarning() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showWarning();
                    }
                }
        );
    }

    @Override
    public void hideWarning() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.hideWarning();
                    }
                }
        );
    }

    @Override
    public void showProgress() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showProgress();
                    }
                }
        );
    }

    /**
     * No check here that a dialog is open; what happens when none is shown is up to the wrapped
     * view.
     */
    @Override
    public void dismissDialog() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.dismissDialog();
                    }
                }
        );
    }
    /**
     * From here through showOutboundDate, plus the no-argument showReturnJourney, the forwarded
     * methods are not declared in QuickSummaryView but inherited from its supertypes. The
     * passenger list is captured without copying.
     */
    @Override
    public void showReturnPassengers(final List<PassengerSummaryModel> passengersForReturn) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showReturnPassengers(passengersForReturn);
                    }
                }
        );
    }

    @Override
    public void showReturnDeparture(final String departure) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showReturnDeparture(departure);
                    }
                }
        );
    }

    @Override
    public void showOutboundArrival(final String arrival) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showOutboundArrival(arrival);
                    }
                }
        );
    }

    @Override
    public void showOutboundDeparture(final String departure) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showOutboundDeparture(departure);
                    }
                }
        );
    }

    /**
     * The empty argument list selects the inherited no-argument overload on view, not the
     * two-argument showReturnJourney declared in QuickSummaryView.
     */
    @Override
    public void showReturnJourney() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showReturnJourney();
                    }
                }
        );
    }

    /**
     * Mirrors showReturnPassengers for the outbound leg; the list is likewise captured by
     * reference, so later changes by the caller reach the view.
     */
    @Override
    public void showOutboundPassengers(final List<PassengerSummaryModel> passengersForOutbound) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showOutboundPassengers(passengersForOutbound);
                    }
                }
        );
    }

    /**
     * Paired with hideServices below. Each is a separate task, so the last one the executor runs
     * decides whether services are shown.
     */
    @Override
    public void showServices(final List<ServiceSummaryModel> serviceModels) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showServices(serviceModels);
                    }
                }
        );
    }

    @Override
    public void showReturnArrival(final String arrival) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showReturnArrival(arrival);
                    }
                }
        );
    }

    @Override
    public void hideServices() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.hideServices();
                    }
                }
        );
    }

    /**
     * The String is forwarded exactly as given; no parsing or formatting of the date happens here.
     */
    @Override
    public void showReturnDate(final String date) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showReturnDate(date);
                    }
                }
        );
    }

    @Override
    public void showOutboundDate(final String date) {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.showOutboundDate(date);
                    }
                }
        );
    }

    /**
     * enableSubmit and disableSubmit are declared in QuickSummaryView itself. As separate tasks,
     * the submit state the user sees is set by whichever of the two the executor runs last.
     */
    @Override
    public void enableSubmit() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.enableSubmit();
                    }
                }
        );
    }

    @Override
    public void disableSubmit() {
        uiExecutor.execute(
                new Runnable() {
                    @Override
                    public void run() {
                        view.disableSubmit();
                    }
                }
        );
    }
}
