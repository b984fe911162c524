/*
 * Forwards every PetsView call to a wrapped PetsView, never directly: each method captures the
 * call and its arguments in a Runnable and hands it to the TaskExecutor. The wrapped view
 * therefore runs each call wherever and whenever that executor runs tasks. Callers get no return
 * value and no signal that the call has completed. Arguments are captured by reference as final
 * locals, so a list passed in is read by the wrapped view when the task runs, not when the call is
 * made.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import jobevents.JobError;
import app.models.DatedItem;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import itinerary.TextValue;
import passengers.SelectorPassengerModel;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import executor.TaskExecutor;
import annotations.Injectable;

@Injectable
public class DecoratedPetsView implements PetsView {

    /**
     * Target of every forwarded call; set once in the constructor and reached inside the tasks
     * through unwrap.
     */
    private final PetsView view;
    /**
     * Decides where and when each forwarded call runs; this class only submits tasks to it and
     * never waits for them.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedPetsView(PetsView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    /**
     * Static accessor for the wrapped view; each anonymous Runnable calls it with
     * DecoratedPetsView.this instead of reading the field itself.
     */
    static PetsView unwrap(DecoratedPetsView view) {
        return view.view;
    }

    @Override
    public void showLoader() {
        // Returns as soon as the task is submitted; the wrapped view's showLoader happens only
        // when the executor runs this Runnable, so the order of effects follows the executor.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).showLoader();
            }
        });
    }

    @Override
    public void refreshTotal() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).refreshTotal();
            }
        });
    }

    @Override
    public void onSamePassengerUnchecked() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).onSamePassengerUnchecked();
            }
        });
    }

    @Override
    public void showServices(final List<DatedItem> items) {
        // items is captured as-is, so if the caller changes the list before the task runs, the
        // wrapped view sees the changed contents.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).showServices(items);
            }
        });
    }

    @Override
    public void hidePassengerSelector() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).hidePassengerSelector();
            }
        });
    }

    @Override
    public void hideBottomBar() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).hideBottomBar();
            }
        });
    }

    @Override
    public void showBottomBar(final TextValue priceInfo) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).showBottomBar(priceInfo);
            }
        });
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).hideLoader();
            }
        });
    }

    @Override
    public void trackCartChange(final boolean add,final BookingTrackingModel bookingTrackingModel, final ArrayList<Bundle> itemBundleList) {
        // All three arguments are captured by reference, so the wrapped view receives the same
        // Bundle list object the caller passed, with whatever contents it holds at run time.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).trackCartChange(add,bookingTrackingModel,itemBundleList);
            }
        });
    }

    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).showErrorMessage();
            }
        });
    }

    @Override
    public void finishWithResult(final boolean anyPet) {
        // anyPet is a primitive, so its value is fixed when the task is created.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).finishWithResult(anyPet);
            }
        });
    }

    @Override
    public void showPassengerSelector(final List<SelectorPassengerModel> passengers,final boolean samePassengerOptionVisible) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).showPassengerSelector(passengers,samePassengerOptionVisible);
            }
        });
    }

    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).showError(error);
            }
        });
    }

    @Override
    public void finishCancelled() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                DecoratedPetsView.unwrap(DecoratedPetsView.this).finishCancelled();
            }
        });
    }
}
