/*
 * Wraps another ReturnJourneyView so that each interface call is packaged as a Runnable and handed
 * to a TaskExecutor instead of reaching the wrapped view directly. Every method follows the same
 * path: its arguments are captured as final locals, execute receives an anonymous Runnable, and
 * that Runnable later calls the same-named method on the wrapped view with the same arguments. No
 * method returns a value or keeps state beyond the two constructor-injected fields, so callers get
 * nothing back from the wrapped view. When and on which thread each wrapped call runs, and in what
 * order queued calls are delivered, are decided wholly by the executor.
 */
package com.daltetra.alsa.modules.journeys.presentation.returnjourney;

import android.os.Bundle;

import app.additionalservices.TokenServicesList;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.journeys.domain.model.BonusModel;
import com.daltetra.alsa.modules.journeys.domain.model.FarePackageModel;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.journeys.domain.model.filterby.Filter;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import jobevents.Footer;
import jobevents.JobError;

import journeys.Journey;

import executor.TaskExecutor;

import annotations.Injectable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Forwards every call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedReturnJourneyView implements ReturnJourneyView {

    /**
     * Delegate that receives every forwarded call; it is set once in the constructor and never
     * replaced, so all tasks from one decorator reach the same view.
     */
    private final ReturnJourneyView view;
    /**
     * Decides when and where each forwarded call runs; the decorator itself does no UI work and
     * only hands Runnables to execute.
     */
    private final TaskExecutor executor;

    /**
     * Both collaborators are stored as given with no null check: a null executor fails in the
     * calling method at execute, while a null view fails only inside the Runnable, wherever the
     * executor runs it.
     */
    @Injectable
    public DecoratedReturnJourneyView(ReturnJourneyView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void showLoader() {
        // Even calls with no arguments go through the executor, so a simple loader toggle reaches
        // the wrapped view only when the executor runs the task.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // The qualified form names the outer instance's field from inside the anonymous
                // class; the Runnable holds a reference to this decorator until it runs.
                DecoratedReturnJourneyView.this.view.showLoader();
            }
        });
    }

    @Override
    public void restoreState(final Bundle state) {
        // The Bundle reference is captured, not its contents, so entries the caller changes after
        // this returns but before the task runs are what the wrapped view reads.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.restoreState(state);
            }
        });
    }

    @Override
    public void showJourneys(final ArrayList<JourneyModel> journeys) {
        // The same ArrayList object is handed on; adding or removing elements between this call
        // and the task's execution changes what the wrapped view receives.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showJourneys(journeys);
            }
        });
    }

    @Override
    public void setProgressVisible(final boolean visible) {
        // A boolean is captured by value at call time: calling with true then false yields two
        // tasks holding true and false respectively, whatever later calls pass.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.setProgressVisible(visible);
            }
        });
    }

    @Override
    public void showEmptyState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showEmptyState();
            }
        });
    }

    @Override
    public void showFarePackage(final JourneyModel journey, final FarePackageModel fare, final int bonusUsed, final List<PassengerModel> selectedPassengers) {
        // All four arguments travel together in one task, so the wrapped view receives them as one
        // call; the passenger list and the models are shared by reference.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showFarePackage(journey, fare, bonusUsed, selectedPassengers);
            }
        });
    }

    @Override
    public void clearFilters() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.clearFilters();
            }
        });
    }

    @Override
    public void trackJourney(final BookingTrackingModel trackingModel, final JourneyModel journeyModel) {
        // Tracking models pass through unchanged; a change the caller makes to trackingModel after
        // this call is seen by the wrapped view if it happens before the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.trackJourney(trackingModel, journeyModel);
            }
        });
    }

    @Override
    public void showMessage(final Footer footer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showMessage(footer);
            }
        });
    }

    @Override
    public void hideProgress() {
        // Every method uses the same executor, so a showLoader followed by hideProgress or
        // hideLoader reaches the wrapped view in whatever order the executor runs its tasks.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.hideProgress();
            }
        });
    }

    @Override
    public void selectTab(final int tabPosition) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.selectTab(tabPosition);
            }
        });
    }

    @Override
    public void showTitle(final String title) {
        // A String is immutable, so the title the wrapped view shows is exactly the one passed
        // here, however late the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showTitle(title);
            }
        });
    }

    @Override
    public void showDate(final Date date) {
        // Date is mutable and shared rather than cloned, so a setTime on the caller's instance
        // before the task runs changes the date the wrapped view receives.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showDate(date);
            }
        });
    }

    @Override
    public void hideBonusAlert() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.hideBonusAlert();
            }
        });
    }

    @Override
    public void showNoJourneys() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showNoJourneys();
            }
        });
    }

    @Override
    public void setPosition(final int position) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.setPosition(position);
            }
        });
    }

    @Override
    public void showBonus(final BonusModel bonus) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showBonus(bonus);
            }
        });
    }

    @Override
    public void showSelectedDate(final Date date) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showSelectedDate(date);
            }
        });
    }

    @Override
    public void showBonuses() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showBonuses();
            }
        });
    }

    @Override
    public void showFilters() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showFilters();
            }
        });
    }

    @Override
    public void showFilteredJourneys(final List<JourneyModel> journeys, final List<Filter<JourneyModel>> filters, final int count) {
        // The count is copied as an int when the call is made, while both lists are shared
        // objects, so count reflects the moment of the call and the lists reflect the moment the
        // task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showFilteredJourneys(journeys, filters, count);
            }
        });
    }

    @Override
    public void setBonusVisible(final boolean visible) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.setBonusVisible(visible);
            }
        });
    }

    @Override
    public void showUserLevel() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showUserLevel();
            }
        });
    }

    @Override
    public void showEditSearch() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showEditSearch();
            }
        });
    }

    @Override
    public void showBookingConfirmation(final BookingModel booking, final String userLevelMessage) {
        // Both arguments may be null as far as the decorator is concerned; it never reads them and
        // leaves any null handling to the wrapped view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showBookingConfirmation(booking, userLevelMessage);
            }
        });
    }

    @Override
    public void showNauticInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showNauticInfo();
            }
        });
    }

    @Override
    public void hideNauticInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.hideNauticInfo();
            }
        });
    }

    @Override
    public void showTextAlert(final String railwayAlert) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showTextAlert(railwayAlert);
            }
        });
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.hideLoader();
            }
        });
    }

    @Override
    public void showMoreInfo() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showMoreInfo();
            }
        });
    }

    @Override
    public void trackBooking(final BookingTrackingModel trackingModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.trackBooking(trackingModel);
            }
        });
    }

    @Override
    public void showUser(final UserModel user) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showUser(user);
            }
        });
    }

    @Override
    public void showAlerts(final List<Journey> journeys) {
        // The list of Journey objects is forwarded as the same instance, with no copy or filtering
        // in between.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showAlerts(journeys);
            }
        });
    }

    @Override
    public void finish() {
        // finish is queued like any other call and the decorator keeps no finished flag, so tasks
        // submitted after it are still handed to the executor and reach the wrapped view.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.finish();
            }
        });
    }

    @Override
    public void showJourneyDialog(final String journeyId, final int count, final BookingTrackingModel trackingModel, final JourneyModel journey) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showJourneyDialog(journeyId, count, trackingModel, journey);
            }
        });
    }

    @Override
    public void updateToggles(final boolean railwayCard, final int passengerCount, final boolean hasYouth) {
        // The three primitives are snapshotted together, so the toggle state the wrapped view
        // receives matches this call even if the caller computes new values right after.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.updateToggles(railwayCard, passengerCount, hasYouth);
            }
        });
    }

    @Override
    public void showSnackbar(final String errorMessage) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showSnackbar(errorMessage);
            }
        });
    }

    @Override
    public void showToolbarMessage(final TokenServicesList additionalServices) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showToolbarMessage(additionalServices);
            }
        });
    }

    @Override
    public void openBookingDetail(final BookingTrackingModel trackingModel, final String locator, final Bundle state) {
        // The Bundle passed with the locator is the caller's own object; the wrapped view receives
        // that same instance when the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.openBookingDetail(trackingModel, locator, state);
            }
        });
    }

    @Override
    public void showDateError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showDateError();
            }
        });
    }

    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showErrorMessage();
            }
        });
    }

    @Override
    public void goBack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.goBack();
            }
        });
    }

    @Override
    public void showDialog(final String title) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showDialog(title);
            }
        });
    }

    @Override
    public void showEmptyView() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showEmptyView();
            }
        });
    }

    @Override
    public void refreshList() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.refreshList();
            }
        });
    }

    @Override
    public void showFareIncompatible() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showFareIncompatible();
            }
        });
    }

    @Override
    public void hideLoadingView() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.hideLoadingView();
            }
        });
    }

    @Override
    public void resetState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.resetState();
            }
        });
    }

    @Override
    public void showBookingLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showBookingLoading();
            }
        });
    }

    @Override
    public void showUserProfile(final UserModel userModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showUserProfile(userModel);
            }
        });
    }

    @Override
    public void showRoute(final String description) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showRoute(description);
            }
        });
    }

    @Override
    public void showPassenger(final PassengerModel passengerModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showPassenger(passengerModel);
            }
        });
    }

    @Override
    public void showSearchResult(final int year, final int month, final long originCode, final String destinationCode) {
        // Year, month and originCode are primitives captured at call time and destinationCode is
        // an immutable String, so none of these values can change before the task runs.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showSearchResult(year, month, originCode, destinationCode);
            }
        });
    }

    @Override
    public void setSelectedJourney(final long departure, final int position) {
        // The long departure and int position are fixed when the call is made; for example
        // setSelectedJourney(t, 2) then setSelectedJourney(t, 3) produce two tasks delivering 2
        // and 3.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.setSelectedJourney(departure, position);
            }
        });
    }

    @Override
    public void showError(final JobError error) {
        // Errors are forwarded as the same JobError object; the decorator neither logs nor
        // inspects it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showError(error);
            }
        });
    }

    @Override
    public void showRetry() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showRetry();
            }
        });
    }


    @Override
    public void saveState(final Bundle state) {
        // Whether the wrapped view has written into state by the time this returns depends on
        // whether the executor runs the task immediately or defers it.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.saveState(state);
            }
        });

    }

    @Override
    public void showUserPassenger(final UserModel user, final String passengerTitle) {
        // A new method added to ReturnJourneyView needs a matching forwarder of this same shape
        // here, since this concrete class otherwise stops compiling as a ReturnJourneyView.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedReturnJourneyView.this.view.showUserPassenger(user, passengerTitle);
            }
        });
    }
}
