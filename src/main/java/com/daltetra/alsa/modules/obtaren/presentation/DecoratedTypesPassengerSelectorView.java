/*
 * Decorator for the selector view that wraps every view call in a Runnable and hands it to a
 * TaskExecutor, so the delegate runs wherever and whenever that executor runs tasks instead of on
 * the caller's thread. Each method captures its arguments and forwards them unchanged. Whether
 * calls reach the delegate in the order they were made depends on the executor.
 */
package com.daltetra.alsa.modules.obtaren.presentation;

import adapter.Visitable;

import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

import java.util.List;

import annotations.Injectable;
import executor.TaskExecutor;

@Injectable
public class DecoratedTypesPassengerSelectorView implements TypesPassengerSelectorView {

    /**
     * The real view; it is only ever touched from inside tasks given to the executor.
     */
    private final TypesPassengerSelectorView delegate;
    /**
     * Decides the thread and timing of every delegate call.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedTypesPassengerSelectorView(TypesPassengerSelectorView view,
                                               TaskExecutor executor) {
        this.delegate = view;
        this.executor = executor;
    }

    @Override
    public void dismiss() {
        // Returns at once; delegate.dismiss() runs later, when the executor runs the task.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.dismiss();
            }
        });
    }

    @Override
    public void notifyCancelled() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.notifyCancelled();
            }
        });
    }

    @Override
    public void notifySelected(final PassengerBookingModel passengerBookingModel,
                               final List<TypePassengerModel> availableTypes) {
        // The parameters are final so the anonymous Runnable can capture them. The list is passed
        // by reference, so changes made to it before the task runs are seen by the delegate.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.notifySelected(passengerBookingModel, availableTypes);
            }
        });
    }

    @Override
    public void hide() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hide();
            }
        });
    }

    @Override
    public void show() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.show();
            }
        });
    }

    @Override
    public void showError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError();
            }
        });
    }

    @Override
    public void showTypes( final List<Visitable> types) {
        // The same list instance reaches the delegate, so it should not be changed after this
        // call.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTypes(types);
            }
        });
    }
}
