/*
 * Makes the journey screen's view calls go through a TaskExecutor. Each JourneyView method wraps
 * its arguments in a Runnable and hands it to the executor, which later calls the same method on
 * the wrapped view. This includes showError, showLoader, hideLoader and showErrorMessage, which
 * come from the base view. Three calls skip the executor and reach the wrapped view at once on the
 * caller's thread: showTitle, showDate and showSelectedDate. When, on which thread and in what
 * order each task runs is up to the executor, and every method returns without waiting for its
 * task.
 */
package com.daltetra.alsa.modules.journeys.presentation;

import jobevents.Footer;
import jobevents.JobError;

import android.os.Bundle;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import app.additionalservices.TokenServicesList;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import journeys.Journey;

import executor.TaskExecutor;

import annotations.Injectable;

/**
 * Wraps a {@link JourneyView} and forwards each call to it through the given executor.
 */
@Injectable
public class DecoratedJourneyView implements JourneyView {

    /**
     * Decides where and when each forwarded call runs. Every method except showTitle, showDate and
     * showSelectedDate depends on it.
     */
    private final TaskExecutor executor;
    /**
     * The real view that receives every call. It is final and never replaced, so all forwarded
     * calls reach the same target.
     */
    private final JourneyView view;

    /**
     * Both arguments are stored as given, with no null check. A null executor fails only on the
     * first deferred call. A null view fails inside the task, or at once for the three direct
     * calls.
     */
    @Injectable
    public DecoratedJourneyView(JourneyView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void showJourneys(final ArrayList<JourneyModel> journeys) {
        // The list reference is captured, not copied. If the caller changes journeys after this
        // returns but before the task runs, the wrapped view sees those changes.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showJourneys(journeys);
            }
        });
    }

    @Override
    public void setProgressVisible(final boolean value) {
        // The boolean is captured by value, so each call queues its own task. For example, true
        // followed by false gives two tasks, and the wrapped view ends with whichever runs last.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.setProgressVisible(value);
            }
        });
    }

    @Override
    public void showEmptyState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showEmptyState();
            }
        });
    }

    @Override
    public void showFarePackage(final JourneyModel journey, final FarePackageModel fareBrand, final int colorPrimary, final List<PassengerModel> passengers) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showFarePackage(journey, fareBrand, colorPrimary, passengers);
            }
        });
    }

    @Override
    public void saveState(final Bundle outState) {
        // The bundle is filled only when the executor runs this task. A caller that reads outState
        // right after saveState returns sees the wrapped view's entries only if the executor has
        // already run it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.saveState(outState);
            }
        });
    }

    @Override
    public void restoreState(final Bundle bundleState) {
        // Deferred like saveState. Whether the wrapped view is restored before or after other
        // pending calls depends on the order in which the executor runs tasks.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.restoreState(bundleState);
            }
        });
    }

    @Override
    public void trackJourney(final BookingTrackingModel bookingModel, final JourneyModel journeyModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.trackJourney(bookingModel, journeyModel);
            }
        });
    }

    @Override
    public void clearFilters() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.clearFilters();
            }
        });
    }

    @Override
    public void showMessage(final Footer footer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showMessage(footer);
            }
        });
    }

    @Override
    public void hideProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideProgress();
            }
        });
    }

    @Override
    public void selectTab(final int tab) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.selectTab(tab);
            }
        });
    }

    @Override
    public void hideBonusAlert() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideBonusAlert();
            }
        });
    }

    @Override
    public void showNoJourneys() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showNoJourneys();
            }
        });
    }

    @Override
    public void showTitle(String title) {
        // Called directly on the caller's thread, not through the executor. If the executor defers
        // tasks, the title can be set before calls that were made earlier but are still pending.
        view.showTitle(title);
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideLoader();
            }
        });
    }

    @Override
    public void setPosition(final int position) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.setPosition(position);
            }
        });
    }

    @Override
    public void showDate(Date date) {
        // Also direct, like showTitle, so it bypasses whatever thread the executor would pick.
        view.showDate(date);
    }

    @Override
    public void showBonus(final BonusModel bonusModelByName) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBonus(bonusModelByName);
            }
        });
    }

    @Override
    public void showBonuses() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBonuses();
            }
        });
    }

    /**
     * Both lists are captured by reference, so the wrapped view gets them in whatever state they
     * are in when the task runs.
     */
    @Override
    public void showFilteredJourneys(final List<JourneyModel> filterData, final List<Filter<JourneyModel>> filters, final int colorPrimary) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showFilteredJourneys(filterData, filters, colorPrimary);
            }
        });
    }

    @Override
    public void showFilters() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showFilters();
            }
        });
    }

    @Override
    public void showSelectedDate(Date date) {
        // Direct as well. With showTitle and showDate, this is one of only three methods here that
        // do not go through the executor.
        view.showSelectedDate(date);
    }

    @Override
    public void setBonusVisible(final boolean bonusVisible) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.setBonusVisible(bonusVisible);
            }
        });
    }

    @Override
    public void showUserLevel() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showUserLevel();
            }
        });
    }

    @Override
    public void showEditSearch() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showEditSearch();
            }
        });
    }

    @Override
    public void showBookingConfirmation(final BookingModel bookingModel, final String month) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBookingConfirmation(bookingModel, month);
            }
        });
    }

    @Override
    public void showNauticInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showNauticInfo();
            }
        });
    }

    @Override
    public void hideNauticInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideNauticInfo();
            }
        });
    }

    @Override
    public void showTextAlert(final String text) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showTextAlert(text);
            }
        });
    }

    @Override
    public void showMoreInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showMoreInfo();
            }
        });
    }

    @Override
    public void trackBooking(final BookingTrackingModel trackingModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.trackBooking(trackingModel);
            }
        });
    }

    @Override
    public void showUser(final UserModel userModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showUser(userModel);
            }
        });
    }

    @Override
    public void showAlerts(final List<Journey> alerts) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showAlerts(alerts);
            }
        });
    }

    @Override
    public void finish() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.finish();
            }
        });
    }

    @Override
    public void showJourneyDialog(String title, int trackingOriginByContext, BookingTrackingModel trackingModel, JourneyModel journeyModel) {
        // The parameters are not declared final, but they are never reassigned, so the anonymous
        // Runnable can still capture them.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showJourneyDialog(title, trackingOriginByContext, trackingModel, journeyModel);
            }
        });
    }

    @Override
    public void updateToggles(final boolean currentDay, final int positionJourneyTab, final boolean nextDay) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.updateToggles(currentDay, positionJourneyTab, nextDay);
            }
        });
    }

    @Override
    public void showSnackbar(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSnackbar(message);
            }
        });
    }

    @Override
    public void showToolbarMessage(final TokenServicesList additionalServices) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showToolbarMessage(additionalServices);
            }
        });
    }

    @Override
    public void openBookingDetail(final BookingTrackingModel trackingModel, final String bookingKey, final Bundle bundleRoot) {
        // bundleRoot is passed through by reference, so entries added to it before the task runs
        // are visible to the wrapped view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.openBookingDetail(trackingModel, bookingKey, bundleRoot);
            }
        });
    }

    @Override
    public void goBack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.goBack();
            }
        });
    }

    @Override
    public void showDialog(final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showDialog(message);
            }
        });
    }

    @Override
    public void showEmptyView() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showEmptyView();
            }
        });
    }

    @Override
    public void refreshList() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.refreshList();
            }
        });
    }

    @Override
    public void hideLoadingView() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideLoadingView();
            }
        });
    }

    @Override
    public void resetState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.resetState();
            }
        });
    }

    @Override
    public void showBookingLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBookingLoading();
            }
        });
    }

    @Override
    public void showUserProfile(final UserModel userModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showUserProfile(userModel);
            }
        });
    }

    @Override
    public void showRoute(final String route) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showRoute(route);
            }
        });
    }

    @Override
    public void showPassenger(final PassengerModel passengerModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPassenger(passengerModel);
            }
        });
    }

    @Override
    public void showSearchResult(final int originCachedId, final int destinationCachedId, final long dateJourneyMilis, final String discountCodeValue) {
        // All four values are primitives or a String, so the task delivers exactly the values
        // passed at call time.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSearchResult(originCachedId, destinationCachedId, dateJourneyMilis, discountCodeValue);
            }
        });
    }

    @Override
    public void setSelectedJourney(final long codTrip, final int journeyAmount) {
        // Values are captured when the call is made. A call with 42 and 3 delivers exactly 42 and
        // 3, even if the caller's variables change before the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.setSelectedJourney(codTrip, journeyAmount);
            }
        });
    }

    @Override
    public void showError(JobError error) {
        // Captures an effectively final parameter, as showJourneyDialog does. This method comes
        // from the base view, not from JourneyView itself.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showError(error);
            }
        });
    }

    @Override
    public void showRetry() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showRetry();
            }
        });
    }

    @Override
    public void showUserPassenger(final UserModel errorPassenger, final String bookingKey) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showUserPassenger(errorPassenger, bookingKey);
            }
        });
    }

    @Override
    public void showLoader() {
        // Like hideLoader and showErrorMessage, this comes from the base view, and it is deferred
        // through the executor like the other calls.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showLoader();
            }
        });
    }

    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showErrorMessage();
            }
        });
    }
}
