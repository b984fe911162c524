/*
 * Forwards every OutboundJourneyView call to a wrapped view by handing it to a TaskExecutor as a
 * task, instead of calling the view on the caller's thread. Each method captures its arguments in
 * a lambda or method reference, submits it, and returns nothing. The only state is the two
 * injected final fields. The TaskExecutor decides whether a call reaches the wrapped view at once,
 * later or on another thread, and in what order queued calls run.
 */
package com.daltetra.alsa.modules.journeys.presentation.outboundJourney;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import android.os.Bundle;

import app.additionalservices.TokenServicesList;
import journeys.Journey;
import annotations.Injectable;
import jobevents.Footer;
import jobevents.JobError;
import executor.TaskExecutor;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

@Injectable
public class DecoratedOutboundJourneyView implements OutboundJourneyView {
    /**
     * The real view that receives every forwarded call. It is fixed at construction, so all tasks
     * target the same instance.
     */
    private final OutboundJourneyView view;
    /**
     * Runs each forwarded call. This class never waits for a task to finish and never sees its
     * result or exception.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedOutboundJourneyView(OutboundJourneyView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void hideLoader() {
        // A method reference like view::hideLoader reads the view field when the reference is
        // created, so a null view fails in the caller. The lambda forms read it only when the
        // executor runs the task.
        executor.execute(view::hideLoader);
    }

    @Override
    public void restoreState(Bundle savedInstanceState) {
        // The same Bundle reference is passed on without copying. The wrapped view reads its
        // contents when the task runs, not when this method is called.
        executor.execute(() -> view.restoreState(savedInstanceState));
    }

    @Override
    public void showJourneys(ArrayList<JourneyModel> journeys) {
        // The list reference is captured, not its contents. If the caller changes the list before
        // the task runs, the wrapped view sees those changes.
        executor.execute(() -> view.showJourneys(journeys));
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Primitive arguments such as this boolean are captured by value at call time. Later
        // changes in the caller cannot affect what the view receives.
        executor.execute(() -> view.setProgressVisible(visible));
    }

    @Override
    public void showEmptyState() {
        executor.execute(this.view::showEmptyState);
    }

    @Override
    public void showFarePackage(JourneyModel journey, FarePackageModel farePackage, int bundleRequisitesPosition, List<PassengerModel> passengers) {
        // All four arguments are captured together, so the view gets the exact journey, package,
        // position and passenger list of this call, even if the executor delays it.
        executor.execute(() -> view.showFarePackage(journey, farePackage, bundleRequisitesPosition, passengers));
    }

    @Override
    public void clearFilters() {
        executor.execute(view::clearFilters);
    }

    @Override
    public void trackJourney(BookingTrackingModel trackingModel, JourneyModel journey) {
        executor.execute(() -> view.trackJourney(trackingModel, journey));
    }

    @Override
    public void showMessage(Footer footer) {
        executor.execute(() -> view.showMessage(footer));
    }

    @Override
    public void hideProgress() {
        executor.execute(view::hideProgress);
    }

    @Override
    public void selectTab(int selectedTab) {
        executor.execute(() -> view.selectTab(selectedTab));
    }

    @Override
    public void showTitle(String status) {
        executor.execute(() -> view.showTitle(status));
    }

    @Override
    public void showDate(Date date) {
        executor.execute(() -> view.showDate(date));
    }

    @Override
    public void hideBonusAlert() {
        executor.execute(view::hideBonusAlert);
    }

    @Override
    public void showNoJourneys() {
        executor.execute(view::showNoJourneys);
    }

    @Override
    public void setPosition(int position) {
        executor.execute(() -> view.setPosition(position));
    }

    @Override
    public void showBonus(BonusModel bonus) {
        executor.execute(() -> view.showBonus(bonus));
    }

    @Override
    public void showSelectedDate(Date date) {
        executor.execute(() -> view.showSelectedDate(date));
    }

    @Override
    public void showBonuses() {
        executor.execute(view::showBonuses);
    }

    @Override
    public void showFilters() {
        executor.execute(view::showFilters);
    }

    @Override
    public void showFilteredJourneys(List<JourneyModel> journeys, List<Filter<JourneyModel>> filters, int position) {
        // Both lists are passed by reference, and position is an int copied at call time. For
        // example, position 2 stays 2 even if the caller's variable later changes.
        executor.execute(() -> view.showFilteredJourneys(journeys, filters, position));
    }

    @Override
    public void setBonusVisible(boolean visible) {
        executor.execute(() -> view.setBonusVisible(visible));
    }

    @Override
    public void showUserLevel() {
        executor.execute(view::showUserLevel);
    }

    @Override
    public void showEditSearch() {
        executor.execute(view::showEditSearch);
    }

    @Override
    public void showBookingConfirmation(BookingModel booking, String cardNumber) {
        executor.execute(() -> view.showBookingConfirmation(booking, cardNumber));
    }

    @Override
    public void showNauticInfo() {
        executor.execute(view::showNauticInfo);
    }

    @Override
    public void hideNauticInfo() {
        executor.execute(view::hideNauticInfo);
    }

    @Override
    public void showTextAlert(String alert) {
        executor.execute(() -> view.showTextAlert(alert));
    }

    @Override
    public void showErrorMessage() {
        executor.execute(view::showErrorMessage);
    }

    @Override
    public void showMoreInfo() {
        executor.execute(view::showMoreInfo);
    }

    @Override
    public void trackBooking(BookingTrackingModel bookingTracking) {
        executor.execute(() -> view.trackBooking(bookingTracking));
    }

    @Override
    public void showUser(UserModel user) {
        executor.execute(() -> view.showUser(user));
    }

    @Override
    public void showAlerts(List<Journey> journeys) {
        executor.execute(() -> view.showAlerts(journeys));
    }

    @Override
    public void showNoOutboundJourney() {
        executor.execute(view::showNoOutboundJourney);
    }

    @Override
    public void showJourneyDialog(String title, int status, BookingTrackingModel trackingModel, JourneyModel journey) {
        executor.execute(() -> view.showJourneyDialog(title, status, trackingModel, journey));
    }

    @Override
    public void updateToggles(boolean connectAlert, int bundleServiceLevel, boolean onlyOutbound) {
        // The three toggle values are copied into the task. Two calls made back to back reach the
        // view in the order the executor runs them.
        executor.execute(() -> view.updateToggles(connectAlert, bundleServiceLevel, onlyOutbound));
    }

    @Override
    public void showSnackbar(String message) {
        executor.execute(() -> view.showSnackbar(message));
    }

    @Override
    public void showToolbarMessage(TokenServicesList tokenDTiaNightServicesList) {
        executor.execute(() -> view.showToolbarMessage(tokenDTiaNightServicesList));
    }

    @Override
    public void openBookingDetail(BookingTrackingModel bookingTrackingModel, String pnrCode, Bundle bundle) {
        // The Bundle is forwarded unchanged with the tracking model and code. No checks are done
        // here, so nulls reach the wrapped view as they are.
        executor.execute(() -> view.openBookingDetail(bookingTrackingModel, pnrCode, bundle));
    }

    @Override
    public void showLoader() {
        executor.execute(view::showLoader);
    }

    @Override
    public void goBack() {
        executor.execute(view::goBack);
    }

    @Override
    public void showDialog(String message) {
        executor.execute(() -> view.showDialog(message));
    }

    @Override
    public void showEmptyView() {
        executor.execute(view::showEmptyView);
    }

    @Override
    public void refreshList() {
        executor.execute(view::refreshList);
    }

    @Override
    public void hideLoadingView() {
        executor.execute(view::hideLoadingView);
    }

    @Override
    public void resetState() {
        executor.execute(view::resetState);
    }

    @Override
    public void showBookingLoading() {
        executor.execute(view::showBookingLoading);
    }

    @Override
    public void showUserProfile(UserModel user) {
        executor.execute(() -> view.showUserProfile(user));
    }

    @Override
    public void showRoute(String route) {
        executor.execute(() -> view.showRoute(route));
    }

    @Override
    public void showPassenger(PassengerModel passenger) {
        executor.execute(() -> view.showPassenger(passenger));
    }

    @Override
    public void showSearchResult(int metaData, int priceModel, long totalPrice, String msCommerceTickets) {
        // The int and long values are copied when the task is built. The String reference is
        // forwarded unchanged.
        executor.execute(() -> view.showSearchResult(metaData, priceModel, totalPrice, msCommerceTickets));
    }

    @Override
    public void setSelectedJourney(long id, int fare) {
        executor.execute(() -> view.setSelectedJourney(id, fare));
    }

    @Override
    public void showOutboundReturnPrompt(Boolean isLoggedIn) {
        // The boxed Boolean is passed through unchanged, so a null value reaches the wrapped view
        // rather than being unboxed here.
        executor.execute(() -> view.showOutboundReturnPrompt(isLoggedIn));
    }

    @Override
    public void showError(JobError status) {
        executor.execute(() -> view.showError(status));
    }

    @Override
    public void showRetry() {
        // Unlike the method-reference forms, this lambda reads the view field only when the task
        // runs.
        executor.execute(() -> view.showRetry());
    }

    @Override
    public void saveState(Bundle outState) {
        // Whatever the wrapped view writes into outState appears only once the executor runs this
        // task. A caller reading outState right after this method returns sees it filled only if
        // the executor ran the task synchronously.
        executor.execute(() -> view.saveState(outState));
    }

    @Override
    public void showUserPassenger(UserModel user, String cardNumber) {
        executor.execute(() -> view.showUserPassenger(user, cardNumber));

    }

    @Override
    public void finish() {
        // Ending the screen is queued like any other call. Tasks submitted before it may run
        // first, depending on the executor.
        executor.execute(view::finish);
    }

}
