/*
 * Wraps another ObreNixView so that each list-screen call becomes a Runnable handed to the
 * TaskExecutor, and the delegate acts only when that task runs. ObreNixPresenter's job callbacks
 * can reach the activity this way, whatever thread they arrive on. Arguments are captured by
 * reference and passed unchanged. Methods return before the delegate has acted.
 */
package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;

import jobevents.JobError;

import java.util.List;

import passenger.visit.PassengerVisitable;

import executor.TaskExecutor;

import annotations.Injectable;

/**
 * Forwards every view call to the delegate through the UI executor.
 */
@Injectable
public class DecoratedObreNixView implements ObreNixView{
    /**
     * The real list view, such as ObreNixActivity. It is called only from inside submitted tasks.
     */
    private final ObreNixView delegate;
    private final TaskExecutor uiExecutor;

    @Injectable
    public DecoratedObreNixView(ObreNixView delegate, TaskExecutor uiExecutor) {
        this.delegate = delegate;
        this.uiExecutor = uiExecutor;
    }

    @Override
    public void showLoader() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoader();
            }
        });
    }

    @Override
    public void showMainPassenger(PassengerVisitable passengerVisitable) {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The main passenger is rendered only when this task runs. The presenter submits
                // it before the list update in renderAggregate.
                delegate.showMainPassenger(passengerVisitable);
            }
        });
    }

    @Override
    public void hideLoader() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideLoader();
            }
        });
    }

    @Override
    public void showDeleteConfirmation(PersonModel person) {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The confirmation dialog opens later, on the executor. The person reference is
                // captured so the later accept handler deletes this same person.
                delegate.showDeleteConfirmation(person);
            }
        });
    }

    @Override
    public void notifyDataChanged() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The presenter sends this after showPassengers or showNoPassengers. The refresh
                // is therefore queued behind them if tasks run in order.
                delegate.notifyDataChanged();
            }
        });
    }

    @Override
    public void navigateToPassenger(PassengerModel passenger) {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.navigateToPassenger(passenger);
            }
        });
    }

    @Override
    public void showNoPassengers() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNoPassengers();
            }
        });
    }

    @Override
    public void showMessage(String message) {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The message is the deleted person's full name. The delegate builds the full
                // toast text from it.
                delegate.showMessage(message);
            }
        });
    }

    @Override
    public void showErrorMessage() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showErrorMessage();
            }
        });
    }

    @Override
    public void showPassengers(List<PassengerVisitable> passengers) {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The presenter's passengerItems list is captured by reference. The activity
                // copies it only when this task runs, so a clear or refill made before then is
                // what gets shown.
                delegate.showPassengers(passengers);
            }
        });
    }

    @Override
    public void showError(JobError error) {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }
}
