/*
 * Each method returns as soon as the task is queued, so the wrapped view changes later, on
 * whatever thread and at whatever time the executor chooses. Arguments are captured in final
 * locals and reach the view unchanged and uncopied. Calls reach the view in the order the executor
 * runs its tasks.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.presentation;

import android.os.Bundle;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;

import java.util.ArrayList;
import java.util.Date;

import annotations.Injectable;
import itinerary.ExtendedGroup;
import itinerary.StandardGroup;
import itinerary.TextValue;
import jobevents.JobError;
import executor.TaskExecutor;

/**
 * Forwards every view call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedCydaVikView implements CydaVikView {

    /**
     * Fixed for the wrapper's lifetime. Every Runnable reaches it through getDecoratedView.
     */
    private final CydaVikView view;
    private final TaskExecutor executor;

    @Injectable
    public DecoratedCydaVikView(CydaVikView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void hideSpinner() {
        // hideSpinner has not taken effect when this method returns; code relying on it must not
        // assume the spinner is gone.
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).hideSpinner();
            }
        });
    }

    @Override
    public  void setReturnDate(final Date date) {
        // The same Date object is handed over, so a change to it before the task runs is seen by
        // the view.
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).setReturnDate(date);
            }
        });
    }

    @Override
    public  void notifyItemsChanged() {
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).notifyItemsChanged();
            }
        });
    }

    @Override
    public void showReturnSelection(final ExtendedGroup extendedGroup) {
        executor.execute(new Runnable() {
            @Override public void run() {
                // With CydaVikActivity as the wrapped view, this is where the hidden return
                // container first becomes visible.
                getDecoratedView(DecoratedCydaVikView.this).showReturnSelection(extendedGroup);
            }
        });
    }

    @Override
    public  void hideContinue() {
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).hideContinue();
            }
        });
    }

    @Override
    public  void showOpenReturn() {
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).showOpenReturn();
            }
        });
    }

    @Override
    public  void setDepartureDate(final Date date) {
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).setDepartureDate(date);
            }
        });
    }

    @Override
    public  void showPrice(final TextValue price) {
        executor.execute(new Runnable() {
            @Override public void run() {
                // The price bar appears only once this task runs, not when showPrice returns.
                getDecoratedView(DecoratedCydaVikView.this).showPrice(price);
            }
        });
    }

    @Override
    public  void showLoading() {
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).showLoading();
            }
        });
    }

    @Override
    public  void showOutboundSelection(final StandardGroup extendedGroup) {
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).showOutboundSelection(extendedGroup);
            }
        });
    }

    @Override
    public void updateTrackedItems(final boolean itemSelected, final BookingTrackingModel bookingModel, final ArrayList<Bundle> extras) {
        // The extras list is passed by reference, so it should not be modified until the task has
        // run.
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).updateTrackedItems(itemSelected, bookingModel, extras);
            }
        });
    }

    @Override
    public void showError() {
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).showError();
            }
        });
    }

    @Override
    public void setContinueEnabled(final boolean aBoolean) {
        // In CydaVikActivity this call sets the result and finishes the screen, so any task queued
        // after it reaches a finishing activity.
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).setContinueEnabled(aBoolean);
            }
        });
    }

    @Override
    public void showAdditionalInfo(final JobError jobError) {
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).showAdditionalInfo(jobError);
            }
        });
    }

    @Override
    public void navigateBack() {
        // Like setContinueEnabled, this ends the screen in CydaVikActivity, here with
        // RESULT_CANCELED.
        executor.execute(new Runnable() {
            @Override public void run() {
                getDecoratedView(DecoratedCydaVikView.this).navigateBack();
            }
        });
    }

    /**
     * Static and package-private, taking the wrapper explicitly. Every Runnable above calls it to
     * reach the wrapped view.
     */
    static CydaVikView getDecoratedView(DecoratedCydaVikView decoratedView) {
        return decoratedView.view;
    }
}
