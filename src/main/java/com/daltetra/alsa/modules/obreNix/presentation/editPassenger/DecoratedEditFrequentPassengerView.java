/*
 * Wraps another EditFrequentPassengerView so that each call is packed into a Runnable and handed
 * to the TaskExecutor, and the delegate's matching method runs only when the executor runs that
 * task. A caller on a thread other than the executor's can therefore drive the edit screen. Which
 * thread the delegate runs on depends only on the executor passed in. Each method returns as soon
 * as it has submitted its task, so the delegate sees the calls in the order the executor runs
 * them, after the caller has moved on.
 */
package com.daltetra.alsa.modules.obreNix.presentation.editPassenger;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import jobevents.JobError;

import executor.TaskExecutor;

import annotations.Injectable;

/**
 * Forwards every view call to the delegate through the UI executor.
 */
@Injectable
public class DecoratedEditFrequentPassengerView implements EditFrequentPassengerView{

    /**
     * The real view. It is reached only from inside the submitted Runnables, never directly on the
     * caller's thread.
     */
    private final EditFrequentPassengerView delegate;
    /**
     * Runs every forwarded call. Each public method submits exactly one task to it and does
     * nothing else.
     */
    private final TaskExecutor uiExecutor;

    @Injectable
    public DecoratedEditFrequentPassengerView(EditFrequentPassengerView delegate, TaskExecutor uiExecutor) {
        this.delegate = delegate;
        this.uiExecutor = uiExecutor;
    }

    @Override
    public void showLoader() {
        // Submitting instead of calling means the loader appears only when this task runs. A
        // hideLoader submitted afterwards comes after it only if the executor keeps submission
        // order.
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoader();
            }
        });
    }

    @Override
    public void enableSaveButton() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.enableSaveButton();
            }
        });
    }

    @Override
    public void disableSaveButton() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.disableSaveButton();
            }
        });
    }

    @Override
    public void showDocumentValid() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDocumentValid();
            }
        });
    }

    @Override
    public void showNameValid() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNameValid();
            }
        });
    }

    @Override
    public void showNameError() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNameError();
            }
        });
    }

    @Override
    public void showSurnameValid() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSurnameValid();
            }
        });
    }

    @Override
    public void showSurnameError() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSurnameError();
            }
        });
    }

    @Override
    public void showPassenger(PassengerModel passengerModel) {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The Runnable captures the passengerModel reference, not a copy, so any change
                // made to the model before the task runs is what the delegate shows.
                delegate.showPassenger(passengerModel);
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
    public void showErrorMessage() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showErrorMessage();
            }
        });
    }

    @Override
    public void closeView() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // Closing is deferred as well, so tasks submitted before this one still reach the
                // delegate first if the executor runs them in order.
                delegate.closeView();
            }
        });
    }

    @Override
    public void showDocumentError() {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDocumentError();
            }
        });
    }

    @Override
    public void showError(JobError error) {
        uiExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // The error object is passed on unchanged. Any choice of what to show for it is
                // left to the delegate.
                delegate.showError(error);
            }
        });
    }
}
