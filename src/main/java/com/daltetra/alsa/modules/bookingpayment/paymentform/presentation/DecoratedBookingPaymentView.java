/*
 * Wraps another BookingPaymentView so that none of its methods is called directly: each call is
 * packed into a Runnable and handed to a TaskExecutor. The two final fields are the only state.
 * Every override captures its arguments, submits one task and returns, and that task later calls
 * the same-named method on the delegate with the same arguments. Nothing here reads, checks or
 * changes an argument, so the delegate gets exactly what the caller passed; objects are read when
 * the task runs, primitives when the call is made. Which thread runs the delegate, and in what
 * order queued calls reach it, is decided entirely by the executor.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation;

import app.bookingpayment.mode.PaymentModeItem;
import app.bookingpayment.mode.PaymentOption;

import jobevents.Footer;
import jobevents.JobError;

import app.booking.summary.BookingSummary;
import app.googlepay.response.GooglePaySessionResponse;
import shared.models.TermsTextModel;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.paymentgateway.PaymentGatewayModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.DocumentIdentityUserModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import executor.TaskExecutor;
import annotations.Injectable;
import summarymodels.BookingSummaryViewModel;

// Forwards every view call to the wrapped view through the executor.
@Injectable
public class DecoratedBookingPaymentView implements BookingPaymentView {

    /**
     * Target of every forwarded call; it is stored without a null check, so a null delegate only
     * fails, with a NullPointerException inside run, when a queued task is executed, not at
     * construction.
     */
    private final BookingPaymentView delegate;
    /**
     * Receives one new Runnable per view call; the decorator never runs a task itself, so the
     * timing, threading and ordering of delegate calls all come from this executor.
     */
    private final TaskExecutor executor;

    /**
     * Both collaborators are kept as given and never replaced, so one instance always forwards to
     * the same delegate through the same executor.
     */
    @Injectable
    public DecoratedBookingPaymentView(BookingPaymentView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;

    }

    @Override
    public void showPaymentMethod(final BookingSummary summary) {
        // The summary is captured by an anonymous Runnable, which is why the parameter is final;
        // the method returns as soon as execute returns, whether or not the delegate has run yet.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Any exception thrown here is raised inside run, so where it surfaces depends on
                // how the executor runs the task, not on the caller of showPaymentMethod.
                delegate.showPaymentMethod(summary);
            }
        });
    }

    @Override
    public void showEmailFieldError() {
        // With no arguments there is nothing to capture, but the call still goes through the
        // executor so it reaches the delegate on the same path as calls that carry data.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmailFieldError();
            }
        });
    }

    @Override
    public void showDocumentIdentity(final DocumentIdentityUserModel identityUserModel) {
        // The model reference, not a copy, is captured; if the caller changes the object before
        // the task runs, the delegate sees the changed state.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDocumentIdentity(identityUserModel);
            }
        });
    }

    @Override
    public void disablePayButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.disablePayButton();
            }
        });
    }

    @Override
    public void trackPaymentMethod(final String errorMessage) {
        // Strings are immutable, so the message the delegate gets is exactly the one passed here,
        // even when the task runs later.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackPaymentMethod(errorMessage);
            }
        });
    }

    @Override
    public void showEmailError(final String errorMessage) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmailError(errorMessage);
            }
        });
    }

    @Override
    public void showPaymentError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPaymentError();
            }
        });
    }

    @Override
    public void onServiceSelected(final String additionalService) {
        // A null string is passed through unchanged; this class validates no argument.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onServiceSelected(additionalService);
            }
        });
    }

    @Override
    public void showLoadingDialog() {
        // Each call builds a fresh Runnable, so calling this twice queues two tasks and invokes
        // the delegate twice; nothing here merges repeated calls.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoadingDialog();
            }
        });
    }

    @Override
    public void showNameFieldError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNameFieldError();
            }
        });
    }

    @Override
    public void trackBooking(final BookingTrackingModel bookingTrackingModel) {
        // Tracking calls go through the same executor as display calls, so they run on whichever
        // thread the executor uses for the delegate.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.trackBooking(bookingTrackingModel);
            }
        });
    }

    @Override
    public void showNoPoints() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNoPoints();
            }
        });
    }

    @Override
    public void showDoublePoints() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDoublePoints();
            }
        });
    }

    @Override
    public void showCheckout() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showCheckout();
            }
        });
    }

    @Override
    public void showContactData() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showContactData();
            }
        });
    }

    @Override
    public void showPhonePrefix(final String phonePrefix) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPhonePrefix(phonePrefix);
            }
        });
    }

    @Override
    public void showRegisterAp() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRegisterAp();
            }
        });
    }

    @Override
    public void showPaymentResult(final Footer paymentResult) {
        // The result object is handed over by reference; this class neither reads nor checks it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPaymentResult(paymentResult);
            }
        });
    }

    @Override
    public void showPointsBreakdown(final List<PaymentModeItem> mPointsBreakdown, final String totalPoints) {
        // Both arguments are captured together, so one task delivers the list and the total in a
        // single delegate call. The list is the caller's own instance: items added or removed
        // before the task runs are seen by the delegate.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPointsBreakdown(mPointsBreakdown, totalPoints);
            }
        });
    }

    @Override
    public void showPaymentGateway(final PaymentGatewayModel paymentGatewayModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPaymentGateway(paymentGatewayModel);
            }
        });
    }

    @Override
    public void showDoublePointsBalance(final double mPointsBalance) {
        // A primitive double is copied into the Runnable at call time, so passing 250.0 delivers
        // 250.0 even if the caller changes its own variable to 0 before the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDoublePointsBalance(mPointsBalance);
            }
        });
    }

    @Override
    public void showDepartureDate(final Date date) {
        // java.util.Date is mutable and captured by reference, so a setTime on the same Date
        // before the task runs changes what the delegate receives.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDepartureDate(date);
            }
        });
    }

    @Override
    public void showSmsOption() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSmsOption();
            }
        });
    }

    @Override
    public void showFootprintOption(final Boolean visible) {
        // The boxed Boolean may be null and is passed on as is; no unboxing happens here, so a
        // null cannot throw in this class.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFootprintOption(visible);
            }
        });
    }

    @Override
    public void showTicketSent() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTicketSent();
            }
        });
    }


    @Override
    public void showReturnJourney() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showReturnJourney();
            }
        });
    }

    @Override
    public void showOutboundJourney() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showOutboundJourney();
            }
        });
    }

    @Override
    public void showSaveDataOption() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSaveDataOption();
            }
        });
    }

    @Override
    public void showValidationErrors() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showValidationErrors();
            }
        });
    }

    @Override
    public void showDonation() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDonation();
            }
        });
    }

    @Override
    public void setSaveDataChecked(final boolean checked) {
        // The primitive boolean is fixed at call time: a quick call with true followed by one with
        // false queues two tasks carrying true and false respectively.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setSaveDataChecked(checked);
            }
        });
    }

    @Override
    public void showPassengerAvatar() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengerAvatar();
            }
        });
    }

    @Override
    public void showPriceAmount(final GooglePaySessionResponse googlePaySessionResponse, final double priceWithPoints) {
        // The session response is shared by reference while the double price is copied, so only
        // the response can change between this call and the delegate run.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPriceAmount(googlePaySessionResponse, priceWithPoints);
            }
        });
    }

    @Override
    public void showEditPassenger() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEditPassenger();
            }
        });
    }

    @Override
    public void showContactForm() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showContactForm();
            }
        });
    }

    @Override
    public void showBuyerData(final BuyerModel mBuyerModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBuyerData(mBuyerModel);
            }
        });
    }

    @Override
    public void showSummary(final SummaryBookingModel mSummaryBookingModel) {
        // The summary model is forwarded untouched; if it is null the delegate receives null,
        // since nothing here checks it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSummary(mSummaryBookingModel);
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
    public void hideSummary() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideSummary();
            }
        });
    }

    @Override
    public void showPassengerNames(final ArrayList<String> list) {
        // The ArrayList is the caller's instance; clearing or refilling it after this call but
        // before the task runs alters the names the delegate receives.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengerNames(list);
            }
        });
    }

    @Override
    public void showTotalPassengers(final String totalAdults) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTotalPassengers(totalAdults);
            }
        });
    }

    @Override
    public void hidePaymentMethods() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hidePaymentMethods();
            }
        });
    }

    @Override
    public void onBack() {
        // Navigation calls are queued like any other, so whether display calls made just before
        // this one reach the delegate first depends on the order in which the executor runs tasks.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onBack();
            }
        });
    }

    @Override
    public void showArrivalDate(final Date date) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showArrivalDate(date);
            }
        });
    }

    @Override
    public void showExtras(final List<PaymentOption> options) {
        // The options list is forwarded by reference and unfiltered; an empty list arrives as an
        // empty list, leaving any empty-state handling to the delegate.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showExtras(options);
            }
        });
    }

    @Override
    public void showSentSms() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSentSms();
            }
        });
    }

    @Override
    public void finishScreen() {
        // Calls made after this one are still queued and forwarded; the decorator keeps no
        // finished flag, so the delegate receives them too.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.finishScreen();
            }
        });
    }

    @Override
    public void setSmsChecked(final boolean checked) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setSmsChecked(checked);
            }
        });
    }

    @Override
    public void showInsurance(final TermsTextModel model) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showInsurance(model);
            }
        });
    }

    @Override
    public void addAdditionalService(final AdditionalServiceModel additionalServiceModel) {
        // Each call adds one task, so adding three services queues three delegate calls, each with
        // its own captured model.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.addAdditionalService(additionalServiceModel);
            }
        });
    }

    @Override
    public void showFootprintInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFootprintInfo();
            }
        });
    }

    @Override
    public void showNetworkError() {
        // Error displays are submitted through the same execute call as everything else, with no
        // priority of their own.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNetworkError();
            }
        });
    }

    @Override
    public void enableSpinners() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.enableSpinners();
            }
        });
    }

    @Override
    public void showBookingReference(final String bookingReference) {
        // The reference string is immutable and forwarded exactly, including an empty or null
        // value.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBookingReference(bookingReference);
            }
        });
    }

    @Override
    public void showPassengerJourney(final String totalPoints) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengerJourney(totalPoints);
            }
        });
    }

    @Override
    public void onClose() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onClose();
            }
        });
    }

    @Override
    public void setRegisterChecked(final Boolean checked) {
        // A null Boolean is forwarded unchanged; any unboxing happens only in the delegate.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setRegisterChecked(checked);
            }
        });
    }

    @Override
    public void onContinue() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onContinue();
            }
        });
    }

    @Override
    public void showPassengerCount(final int passengersSize) {
        // The int is copied when the Runnable is built, so a count of 3 stays 3 for the delegate
        // whatever the caller does next.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengerCount(passengersSize);
            }
        });
    }

    @Override
    public void showSurname(final String originStationName) {
        // The string arrives under the parameter name originStationName and goes to the delegate's
        // showSurname unchanged; forwarding depends on the argument's position, not its name.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSurname(originStationName);
            }
        });
    }

    @Override
    public void hideKeyboard() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideKeyboard();
            }
        });
    }

    @Override
    public void showErrorDialog() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showErrorDialog();
            }
        });
    }

    @Override
    public void showUserPassenger(final UserModel userModel, final PassengerModel passengerModel) {
        // Both models are captured in one task, so the delegate receives the pair together in a
        // single call rather than in two separate tasks.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUserPassenger(userModel, passengerModel);
            }
        });
    }

    @Override
    public void showJourneyDetails() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showJourneyDetails();
            }
        });
    }

    @Override
    public void showTicketPrice() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTicketPrice();
            }
        });

    }

    @Override
    public void showAdditionalServices(final List<AdditionalServiceModel> additionalServices) {
        // The list reference is shared with the caller; the delegate reads its contents only when
        // the task runs, which may be after this method returns.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showAdditionalServices(additionalServices);
            }
        });
    }

    @Override
    public void hideDiscounts() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideDiscounts();
            }
        });
    }

    @Override
    public void showEmail(final String destinationStationName) {
        // As with showSurname, the parameter name does not affect what is forwarded: the value
        // goes to the delegate's showEmail as passed.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmail(destinationStationName);
            }
        });
    }

    @Override
    public void showError(final JobError jobError) {
        // The JobError is passed by reference; this class does not inspect it or choose between
        // error views.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(jobError);
            }
        });
    }

    @Override
    public void showPayButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPayButton();
            }
        });
    }

    @Override
    public void enablePayButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.enablePayButton();
            }
        });
    }

    @Override
    public void showSeatChange(final PaymentOption paymentOption, final boolean enable) {
        // The option reference and the enable flag, copied at call time, reach the delegate
        // together; for showSeatChange(option, false) the delegate gets that same option and
        // false.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSeatChange(paymentOption, enable);
            }
        });
    }

    @Override
    public void showBookingConfirmed() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBookingConfirmed();
            }
        });
    }

    @Override
    public void showPaymentMessage(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPaymentMessage(message);
            }
        });
    }

    @Override
    public void navigateToConfirmation() {
        // This may return before the delegate navigates, since the executor decides when the task
        // runs; callers should not rely on the move having happened.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToConfirmation();
            }
        });
    }

    @Override
    public void showServiceRemoved() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showServiceRemoved();
            }
        });
    }

    @Override
    public void showPromoNotApplicable() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPromoNotApplicable();
            }
        });
    }

    @Override
    public void showPromoApplied() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPromoApplied();
            }
        });
    }

    @Override
    public void showPaidWithPoints() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPaidWithPoints();
            }
        });
    }

    @Override
    public void showPendingAmount() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPendingAmount();
            }
        });
    }

    @Override
    public void showChangeTicketSummary(final BookingSummaryViewModel summary) {
        // The view model is forwarded unchanged to showChangeTicketSummary, a separate delegate
        // method from showSummary, which takes a SummaryBookingModel.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showChangeTicketSummary(summary);
            }
        });
    }

    @Override
    public void showChangeTicketNotice() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showChangeTicketNotice();
            }
        });
    }

    @Override
    public void showPaymentDenied() {
        // Like the other outcome calls, this only queues the delegate call; the decorator records
        // nothing about the payment result.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPaymentDenied();
            }
        });
    }

    @Override
    public void showFormErrors() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFormErrors();
            }
        });
    }

    @Override
    public void showTerms() {
        // The last override keeps the same pattern as all the others: one Runnable, one execute
        // call, one delegate call of the same name.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTerms();
            }
        });
    }
}
