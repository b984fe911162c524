/*
 * Wraps a QuickBuyView so that each call made on it becomes a task passed to a TaskExecutor. When
 * the executor runs that task, it invokes the same method with the same arguments on the wrapped
 * view. Control flows from the caller to this class, then to executor.execute, then to
 * Runnable.run, and finally to the wrapped view. No results come back because every method is
 * void. The class keeps only the two final references set in the constructor, and the order and
 * thread in which the view sees calls are whatever the executor gives.
 */
package com.daltetra.alsa.modules.quickBuy.presentation;

import jobevents.JobError;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

import java.util.ArrayList;

import executor.TaskExecutor;
import annotations.Injectable;

/**
 * Forwards every view call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedQuickBuyView implements QuickBuyView {

    /**
     * Target of every forwarded call; it is only read inside the Runnables, at the moment the
     * executor runs them, never when the call is made.
     */
    private final QuickBuyView view;
    /**
     * Decides when and on which thread each queued call reaches the view; it is used directly in
     * each method at call time.
     */
    private final TaskExecutor executor;

    /**
     * Neither argument is null-checked: a null executor throws NullPointerException on the first
     * forwarded call, while a null view throws only when the executor runs the task.
     */
    @Injectable
    public DecoratedQuickBuyView(QuickBuyView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void showPassengerForm(){
        // A new anonymous Runnable is created per call and carries no result back, so this method
        // gives the caller no signal of when the wrapped call has actually run.
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPassengerForm();
            }
        });
    }

    @Override
    public void hideBuyerForm(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideBuyerForm();
            }
        });
    }

    @Override
    public void showProgress(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showProgress();
            }
        });
    }

    /**
     * showProgress followed quickly by hideProgress yields two separate tasks; the view's final
     * progress state follows the order in which the executor runs them, not the order of the calls
     * alone.
     */
    @Override
    public void hideProgress(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideProgress();
            }
        });
    }

    @Override
    public void showSeatMap(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSeatMap();
            }
        });
    }

    @Override
    public void hideKeyboard(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideKeyboard();
            }
        });
    }

    @Override
    public void showDatePicker(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showDatePicker();
            }
        });
    }

    @Override
    public void showSummary(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showSummary();
            }
        });
    }

    @Override
    public void clearFields(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.clearFields();
            }
        });
    }

    /**
     * from and to are final so the anonymous class can capture them. As Strings they are
     * immutable, so the view receives exactly these values even if the caller later reassigns its
     * own variables.
     */
    @Override
    public void showRoute(final String from, final String to){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showRoute(from, to);
            }
        });
    }

    @Override
    public void showOrigin(final String stationName){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showOrigin(stationName);
            }
        });
    }

    @Override
    public void showPassengersDialog(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPassengersDialog();
            }
        });
    }

    @Override
    public void showPayment(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPayment();
            }
        });
    }

    @Override
    public void showDestinations(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showDestinations();
            }
        });
    }

    @Override
    public void hidePayment(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hidePayment();
            }
        });
    }

    /**
     * The PassengerModel reference is captured, not copied, so any change the caller makes to that
     * object before the task runs is what the view will see.
     */
    @Override
    public void showPassenger(final PassengerModel passenger){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPassenger(passenger);
            }
        });
    }

    @Override
    public void showContactForm(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showContactForm();
            }
        });
    }

    @Override
    public void showJourneyList(){
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showJourneyList();
            }
        });
    }

    /**
     * A null or empty destination is passed through unchanged, since nothing here examines it.
     */
    @Override
    public void showDestination(final String destination) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showDestination(destination);
            }
        });
    }

    /**
     * Worked case: a caller passes a list holding two codes, then clears it before the executor
     * runs the task. The view is then handed the same, now empty, list, because only the reference
     * was captured.
     */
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

    @Override
    public void showStation(final StationModel station) {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showStation(station);
            }
        });
    }

    @Override
    public void showBookingSuccess() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBookingSuccess();
            }
        });
    }

    @Override
    public void hideContact() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideContact();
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
     * Both models are captured in one task, so the view receives them in a single call rather than
     * as two calls whose order the executor could change.
     */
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
    public void showConfirmation() {
        this.executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showConfirmation();
            }
        });
    }

    /**
     * Errors travel the same route as every other call; the JobError is handed over when the task
     * runs, and nothing here inspects or filters it.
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
