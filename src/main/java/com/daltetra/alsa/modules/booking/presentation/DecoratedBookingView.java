/*
 * Defers every BookingView call it receives to another BookingView by wrapping the call in a
 * Runnable and handing that task to a TaskExecutor instead of calling the target directly. Each
 * public method follows the same path: capture the arguments, submit one task, return at once. The
 * delegate therefore runs on whatever thread and at whatever time the executor chooses. Callers
 * must not assume the screen has changed when a method returns. The two fields are set once in the
 * constructor and read by every task.
 */
package com.daltetra.alsa.modules.booking.presentation;

import pass.items.PassDetailItem;

import jobevents.Item;
import jobevents.JobError;

import adapter.Visitable;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.AlertHomeModel;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import app.client.UniqueTicketLabels;
import app.client.ModalConfig;
import app.client.UniqueTicketDataModel;
import app.client.YoungDiscountConfigModel;

import app.ticket.model.ChoiceItem;
import app.travel.dates.TripDates;

import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import annotations.Injectable;

/**
 * The decorator adds no logic of its own beyond deferral, so it can sit in front of any
 * BookingView. Its constructor is marked for injection like the class.
 */
@Injectable
public class DecoratedBookingView implements BookingView {
    /**
     * The view that does the real work for every task. It is final and set only in the
     * constructor, so each task reads the same instance the decorator was built with.
     */
    private final BookingView delegate;
    /**
     * Receives every task built here, one per call. Timing, thread and ordering of the delegate
     * calls are decided entirely by this executor, not by this class.
     */
    private final TaskExecutor executor;

    /**
     * Neither argument is checked. A null executor fails with NullPointerException on the first
     * method call. A null delegate fails only later, inside a task, wherever the executor runs it.
     */
    @Injectable
    public DecoratedBookingView(BookingView delegate, TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    /**
     * This is the pattern every method repeats: build one Runnable that calls the same method on
     * the delegate with the same arguments, submit it, and return without waiting. Nothing is
     * returned and nothing is checked.
     */
    @Override
    public void showFares(final UniqueTicketLabels fares) {
        // The parameter is declared final so the anonymous Runnable may read it. The task keeps
        // the same fares reference, not a copy, so the delegate sees the object as it is when the
        // task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFares(fares);
            }
        });
    }

    /**
     * Deferring both hide and show calls means their visible order depends on the executor. For
     * example, a call to showLoadingIndicator followed at once by this call leaves the indicator
     * hidden only if the executor runs the two tasks in submission order.
     */
    @Override
    public void hideLoadingIndicator() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoadingIndicator();
            }
        });
    }

    @Override
    public void showDepartureDate(final Date departureDate) {
        // Date is mutable and the task holds the caller's reference. If the caller changes it with
        // setTime before the task runs, the delegate shows the changed date.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDepartureDate(departureDate);
            }
        });
    }

    /**
     * The ArrayList is handed over by reference. Items the caller adds or removes after this
     * returns, but before the task runs, reach the delegate too. A null isSelected is passed on
     * unchanged, because the boxed Boolean is never unboxed here.
     */
    @Override
    public void showJourneyOptions(final ArrayList<Visitable> journeyList, final Boolean isSelected) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showJourneyOptions(journeyList, isSelected);
            }
        });
    }

    @Override
    public void showUserData(final UserModel userModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUserData(userModel);
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoading();
            }
        });
    }

    @Override
    public void showEmptyState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmptyState();
            }
        });
    }

    /**
     * Same by-reference hand-off as the other list methods: the delegate receives the caller's
     * ArrayList itself.
     */
    @Override
    public void showNextJourneys(final ArrayList<JourneyModel> nextJourneys) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNextJourneys(nextJourneys);
            }
        });
    }

    /**
     * Overloaded with showError(JobError) further down. A call written as showError(null) does not
     * compile, because Java cannot choose between the String and JobError versions; the caller
     * must cast.
     */
    @Override
    public void showError(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(message);
            }
        });
    }

    @Override
    public void showSchedule(final TripDates tripDates) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSchedule(tripDates);
            }
        });
    }

    @Override
    public void hideNextJourneys() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideNextJourneys();
            }
        });
    }

    /**
     * Navigation is deferred like everything else. Code after this call runs before the
     * edit-passes screen is opened, unless the executor runs tasks inline on the calling thread.
     */
    @Override
    public void goToEditPasses(final EditPassesActivity.PassesFlow flow) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.goToEditPasses(flow);
            }
        });
    }

    @Override
    public void showCalendar() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showCalendar();
            }
        });
    }

    @Override
    public void showNoPasses() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNoPasses();
            }
        });
    }

    /**
     * The stations list reaches the delegate as the same ArrayList instance the caller passed.
     */
    @Override
    public void showStations(final ArrayList<Visitable> stations) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showStations(stations);
            }
        });
    }

    @Override
    public void clearPassengers() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.clearPassengers();
            }
        });
    }

    @Override
    public void showOriginName(final String originName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showOriginName(originName);
            }
        });
    }

    @Override
    public void showHomeAlert(final AlertHomeModel alertHomeModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showHomeAlert(alertHomeModel);
            }
        });
    }

    /**
     * Both arguments are captured together into one task, so the delegate always gets the list and
     * the flag in a single call.
     */
    @Override
    public void showDestinations(final ArrayList<Visitable> destinations, final Boolean isSelected) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDestinations(destinations, isSelected);
            }
        });
    }

    @Override
    public void showOrigin(final StationModel originStation) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showOrigin(originStation);
            }
        });
    }

    @Override
    public void hideNotice() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideNotice();
            }
        });
    }

    @Override
    public void showBannerItem(final PassDetailItem item) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBannerItem(item);
            }
        });
    }

    @Override
    public void hideProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideProgress();
            }
        });
    }

    @Override
    public void showRegisterBanner() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showRegisterBanner();
            }
        });
    }

    @Override
    public void hideRegisterBanner() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideRegisterBanner();
            }
        });
    }

    /**
     * Although named like an event callback, it is forwarded in exactly the same deferred way. Any
     * work the delegate does in response happens inside the executor's task.
     */
    @Override
    public void onRegisterClicked() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.onRegisterClicked();
            }
        });
    }

    @Override
    public void showPromotionalCode(final String promotionalCode) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPromotionalCode(promotionalCode);
            }
        });
    }

    @Override
    public void hideQuickBuy() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideQuickBuy();
            }
        });
    }

    @Override
    public void showInterrailOption() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showInterrailOption();
            }
        });
    }

    @Override
    public void hidePassesTop() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hidePassesTop();
            }
        });
    }

    @Override
    public void showPassesTop() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassesTop();
            }
        });
    }

    @Override
    public void showPassengerDialog() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengerDialog();
            }
        });
    }

    @Override
    public void resetForm() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.resetForm();
            }
        });
    }

    /**
     * Both names travel in one task. The delegate never receives the origin without the
     * destination, or the reverse.
     */
    @Override
    public void showStationPair(final String originName, final String destinationName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showStationPair(originName, destinationName);
            }
        });
    }

    /**
     * A primitive boolean is captured by value at call time. Later changes to the caller's
     * variable cannot affect what the delegate receives.
     */
    @Override
    public void setSearchEnabled(final boolean enabled) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setSearchEnabled(enabled);
            }
        });
    }

    @Override
    public void showBasketConfirmation() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBasketConfirmation();
            }
        });
    }

    @Override
    public void dismissLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.dismissLoader();
            }
        });
    }

    @Override
    public void showPassesBanner(final YoungDiscountConfigModel youngDiscountConfig) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassesBanner(youngDiscountConfig);
            }
        });
    }

    @Override
    public void showUniqueTicket() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUniqueTicket();
            }
        });
    }

    @Override
    public void hideUniqueTicket() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideUniqueTicket();
            }
        });
    }

    @Override
    public void showTicketExpired() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTicketExpired();
            }
        });
    }

    /**
     * The passenger model is passed by reference; fields changed on it before the task runs are
     * what the delegate displays.
     */
    @Override
    public void showPassengerSummary(final PassengerBookingModel passengerBookingModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengerSummary(passengerBookingModel);
            }
        });
    }

    @Override
    public void hideSearch() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideSearch();
            }
        });
    }

    @Override
    public void showSearchProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSearchProgress();
            }
        });
    }

    @Override
    public void showTravelInfo(final ChoiceItem item) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTravelInfo(item);
            }
        });
    }

    @Override
    public void showDestination(final StationModel station) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDestination(station);
            }
        });
    }

    /**
     * Two unrelated models are bundled into one task so they arrive at the delegate in the same
     * call.
     */
    @Override
    public void showUserTrip(final UniqueTicketDataModel userTrip, final UserModel userModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUserTrip(userTrip, userModel);
            }
        });
    }

    @Override
    public void hideNotifications() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideNotifications();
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
    public void showDatePicker() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDatePicker();
            }
        });
    }

    @Override
    public void showJourneyBanner(final TripDates tripDates) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showJourneyBanner(tripDates);
            }
        });
    }

    /**
     * Both arguments are forwarded as given. The price string is not parsed or formatted here.
     */
    @Override
    public void showUserType(final TypeUser discount, final String price) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showUserType(discount, price);
            }
        });
    }

    @Override
    public void setInterrailChecked(final boolean checked) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setInterrailChecked(checked);
            }
        });
    }

    @Override
    public void setEmployeeChecked(final boolean checked) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setEmployeeChecked(checked);
            }
        });
    }

    @Override
    public void showEmployeeInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEmployeeInfo();
            }
        });
    }

    @Override
    public void showNotices(final List<PassDetailItem> items) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNotices(items);
            }
        });
    }

    /**
     * Parameter names are kept as they are declared. The boolean is captured by value; the model
     * is captured by reference.
     */
    @Override
    public void showPassengerChange(final PassengerBookingModel test, final boolean arg) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengerChange(test, arg);
            }
        });
    }

    @Override
    public void setQuickBuyEnabled(final boolean enabled) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setQuickBuyEnabled(enabled);
            }
        });
    }

    @Override
    public void hideEmptyState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideEmptyState();
            }
        });
    }

    @Override
    public void showBadge() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBadge();
            }
        });
    }

    @Override
    public void showNoticeTitle(final String notice) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNoticeTitle(notice);
            }
        });
    }

    @Override
    public void hideBadge() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideBadge();
            }
        });
    }

    /**
     * JSONObject is mutable, and the task shares the caller's instance. Keys the caller puts into
     * it before the task runs will be included.
     */
    @Override
    public void showTrackingJson(final JSONObject json) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTrackingJson(json);
            }
        });
    }

    /**
     * Like showDepartureDate, the mutable Date is shared rather than copied.
     */
    @Override
    public void showEndDate(final Date endDate) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showEndDate(endDate);
            }
        });
    }

    @Override
    public void showNoticeItem(final PassDetailItem passDetailItem) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNoticeItem(passDetailItem);
            }
        });
    }

    @Override
    public void showLoadingIndicator() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoadingIndicator();
            }
        });
    }

    @Override
    public void hideNoticeKeyword() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideNoticeKeyword();
            }
        });
    }

    @Override
    public void showPromotionClear() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPromotionClear();
            }
        });
    }

    @Override
    public void showNoticeMessage(final String notice) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNoticeMessage(notice);
            }
        });
    }


    /**
     * Strings are immutable, so holding the reference until the task runs is equivalent to holding
     * the value.
     */
    @Override
    public void showNextJourneyHint(final String hint) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNextJourneyHint(hint);
            }
        });
    }

    @Override
    public void hideEmployeeCheckbox() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideEmployeeCheckbox();
            }
        });
    }

    @Override
    public void showExpiredCard(final ModalConfig modalConfig) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showExpiredCard(modalConfig);
            }
        });
    }

    /**
     * The int is captured by value and both strings by reference. For example, a call with 2, "A",
     * "B" always reaches the delegate as 2, "A", "B", whatever the caller does afterwards.
     */
    @Override
    public void showPassengerCount(final int passengerType, final String code, final String passengerTypeCode) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengerCount(passengerType, code, passengerTypeCode);
            }
        });
    }

    /**
     * CharSequence can be a mutable type such as StringBuilder. If it is, edits the caller makes
     * before the task runs show up in the delegate's message.
     */
    @Override
    public void showMessage(final CharSequence message, final boolean toShow) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showMessage(message, toShow);
            }
        });
    }

    @Override
    public void clearDestination() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.clearDestination();
            }
        });
    }

    @Override
    public void showInterrail() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showInterrail();
            }
        });
    }

    @Override
    public void hideInterrail() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideInterrail();
            }
        });
    }

    @Override
    public void showTrackingInfo(final Item item) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTrackingInfo(item);
            }
        });
    }

    /**
     * Forwards to the delegate's handleJobError. Reporting the same kind of value through
     * showError(JobError) is a separate call; this class does not choose between them, the caller
     * does.
     */
    @Override
    public void handleJobError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.handleJobError(error);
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
    public void showLoggedUser(final UserModel userModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoggedUser(userModel);
            }
        });
    }

    /**
     * Shows or hides the expired-card warning.
     */
    @Override
    public void setExpiredCardVisible(final boolean visible) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setExpiredCardVisible(visible);
            }
        });
    }

    /**
     * The step number is copied into the task by value and is not range-checked here.
     */
    @Override
    public void showStep(final int destinationStep) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showStep(destinationStep);
            }
        });
    }

    @Override
    public void showPrice(final String price) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPrice(price);
            }
        });
    }

    @Override
    public void showTrackingSent() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTrackingSent();
            }
        });
    }

    /**
     * The model is passed by reference and the login flag by value, in one task.
     */
    @Override
    public void showTracking(final BookingTrackingModel bookingTrackingModel, final boolean isLogin) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTracking(bookingTrackingModel, isLogin);
            }
        });
    }

    @Override
    public void resetPassengers() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.resetPassengers();
            }
        });
    }

    @Override
    public void clearFilters() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.clearFilters();
            }
        });
    }

    /**
     * The value string is forwarded untouched; no formatting or validation happens before the
     * delegate sees it.
     */
    @Override
    public void showFare(final String value) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFare(value);
            }
        });
    }

    /**
     * Opening settings is also deferred until the executor runs the task, like any other screen
     * change.
     */
    @Override
    public void openNotificationSettings() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.openNotificationSettings();
            }
        });
    }

    /**
     * Forwards to the delegate's showError(JobError), not to handleJobError. A task is submitted
     * even when error is null, and the null reaches the delegate.
     */
    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }
}
