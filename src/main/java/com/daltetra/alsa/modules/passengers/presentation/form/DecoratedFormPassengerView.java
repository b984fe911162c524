/*
 * Wraps a FormPassengerView so that each call is packed into an anonymous Runnable and submitted
 * to a TaskExecutor instead of calling the view directly. Arguments come from final or effectively
 * final parameters. The wrapped view, reached through getDelegate or the view field, receives the
 * call only when the executor runs the task. The thread, the delay and the relative order of those
 * calls all come from the TaskExecutor supplied at construction.
 */
package com.daltetra.alsa.modules.passengers.presentation.form;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.List;

import decorator.Decorated;

import discounts.LargeFamiliesCardView;

import executor.TaskExecutor;

import jobevents.JobError;

import passenger.item.PassengerViewModel;

/**
 * Forwards every call to the wrapped view through the executor.
 */
@Decorated
public class DecoratedFormPassengerView implements FormPassengerView {

    /**
     * The wrapped view is final, so every Runnable, whenever it runs, reaches the same instance
     * given at construction.
     */
    private final FormPassengerView view;
    /**
     * Decides the thread and timing of every forwarded call; this class adds no queueing or
     * ordering of its own.
     */
    private final TaskExecutor executor;

    /**
     * Neither argument is checked here, so a null executor shows up as a NullPointerException only
     * on the first forwarded call, and a null view only once a task runs.
     */
    @Decorated
    public DecoratedFormPassengerView(FormPassengerView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    /**
     * Static accessor that the Runnables use to read the wrapped view from the outer instance; it
     * returns the field as it is.
     */
    static FormPassengerView getDelegate(DecoratedFormPassengerView injectedFormPassengerView) {
        return injectedFormPassengerView.view;
    }

    /**
     * Like every method below, this returns as soon as the Runnable is submitted, so the loading
     * state may not be applied yet when the caller continues.
     */
    @Override
    public void showLoadingA() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showLoadingA();
            }
        });
    }

    @Override
    public void showLoadingB() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showLoadingB();
            }
        });
    }

    @Override
    public void showEmptyState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showEmptyState();
            }
        });
    }

    /**
     * b is captured by the anonymous Runnable without the final keyword the other parameters
     * carry; Java allows this because b is never reassigned.
     */
    @Override
    public void setAdultFlag(boolean b) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).setAdultFlag(b);
            }
        });
    }

    /**
     * showLoading, hideLoading and showError are not declared in FormPassengerView, so they come
     * from one of the interfaces it extends.
     */
    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showLoading();
            }
        });
    }

    @Override
    public void hideFormA() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).hideFormA();
            }
        });
    }

    @Override
    public void hideFormB() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).hideFormB();
            }
        });
    }

    /**
     * showFormA, hideFormA and the other form calls each become a separate task, so several calls
     * in a row submit several Runnables rather than one batch.
     */
    @Override
    public void showFormA() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showFormA();
            }
        });
    }

    @Override
    public void clearFormA() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).clearFormA();
            }
        });
    }

    @Override
    public void clearFormB() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).clearFormB();
            }
        });
    }

    /**
     * showProgress and hideProgress are forwarded separately from showLoading and hideLoading;
     * this wrapper treats all four alike and links none of them to the others.
     */
    @Override
    public void showProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showProgress();
            }
        });
    }

    @Override
    public void hideProgress() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).hideProgress();
            }
        });
    }

    @Override
    public void showSaveButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showSaveButton();
            }
        });
    }

    @Override
    public void hideSaveButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).hideSaveButton();
            }
        });
    }

    @Override
    public void showNextStep() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showNextStep();
            }
        });
    }

    /**
     * The list reference is handed over without a copy, so changes the caller makes to it before
     * the executor runs the task are what the view sees.
     */
    @Override
    public void showDocumentTypes(final List<LargeFamiliesCardView> documentTypes) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showDocumentTypes(documentTypes);
            }
        });
    }

    /**
     * A reset is queued like any other call, so calls submitted before it reach the view first
     * only as far as the executor keeps submission order.
     */
    @Override
    public void resetForm() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).resetForm();
            }
        });
    }

    @Override
    public void showCountries() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showCountries();
            }
        });
    }

    @Override
    public void showNationalities() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showNationalities();
            }
        });
    }

    @Override
    public void showRequiredFields() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showRequiredFields();
            }
        });
    }

    /**
     * Whether a hide submitted after its matching show also runs after it depends on the
     * executor's ordering.
     */
    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).hideLoading();
            }
        });
    }

    @Override
    public void hideRequiredFields() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).hideRequiredFields();
            }
        });
    }

    /**
     * As with the document types, the seat option list is passed by reference and read by the view
     * only when the task runs.
     */
    @Override
    public void showSeatOptions(final List<PassengerViewModel> seatOptions) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showSeatOptions(seatOptions);
            }
        });
    }

    /**
     * The summary object is captured by reference, and the view gets whatever state it holds at
     * the moment the task executes.
     */
    @Override
    public void showSummary(final SummaryBookingModel summaryBooking) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showSummary(summaryBooking);
            }
        });
    }

    @Override
    public void showErrorA() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showErrorA();
            }
        });
    }

    /**
     * The error text is fixed at call time, because a String captured in the Runnable cannot
     * change before the view receives it.
     */
    @Override
    public void showNameError(final String error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showNameError(error);
            }
        });
    }

    @Override
    public void showSurnameError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showSurnameError();
            }
        });
    }

    @Override
    public void setDocumentNumber(final String documentNumber) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).setDocumentNumber(documentNumber);
            }
        });
    }

    /**
     * Primitives are captured by value, so a call with id 2 and price 15.5 delivers exactly those
     * numbers, whatever the caller does with its variables afterwards.
     */
    @Override
    public void showPriceForPassenger(final int id, final double price) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showPriceForPassenger(id, price);
            }
        });
    }

    @Override
    public void showDocumentError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showDocumentError();
            }
        });
    }

    @Override
    public void showBirthdateError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showBirthdateError();
            }
        });
    }

    @Override
    public void showSeatSelection(final PassengerViewModel seat) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showSeatSelection(seat);
            }
        });
    }

    /**
     * The JobError instance reaches the view unchanged; this wrapper neither inspects nor maps it.
     */
    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showError(error);
            }
        });
    }

    @Override
    public void showAgeWarning() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showAgeWarning();
            }
        });
    }

    @Override
    public void hideAgeWarning() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).hideAgeWarning();
            }
        });
    }

    /**
     * As with setPhone and setDocumentNumber, the value is applied to the form only when the task
     * runs, not when this method returns.
     */
    @Override
    public void setEmail(final String email) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).setEmail(email);
            }
        });
    }

    @Override
    public void setSeatRequired(final boolean isSeatRequired) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).setSeatRequired(isSeatRequired);
            }
        });
    }

    @Override
    public void showPhoneError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showPhoneError();
            }
        });
    }

    @Override
    public void setPhone(final String phone) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).setPhone(phone);
            }
        });
    }

    /**
     * Each field error has its own method and task, and showing one error submits no call that
     * clears another.
     */
    @Override
    public void showEmailError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showEmailError();
            }
        });
    }

    @Override
    public void showPassengerCount() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showPassengerCount();
            }
        });
    }

    /**
     * The passenger model is shared, not copied, so edits to it between this call and the task's
     * run are visible when the view fills the form.
     */
    @Override
    public void fillPassenger(final PassengerModel passenger) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).fillPassenger(passenger);
            }
        });
    }

    @Override
    public void showDiscountOptions() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showDiscountOptions();
            }
        });
    }

    @Override
    public void hideDiscountOptions() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).hideDiscountOptions();
            }
        });
    }

    @Override
    public void showTermsError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showTermsError();
            }
        });
    }

    @Override
    public void showGenericError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                getDelegate(DecoratedFormPassengerView.this).showGenericError();
            }
        });
    }

    /**
     * onContinue, onEmptyAction and onBack read the view field directly instead of calling
     * getDelegate; both give the same instance because the field is final.
     */
    @Override
    public void onContinue() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onContinue();
            }
        });
    }

    /**
     * onEmptyAction is declared in FormPassengerView, while onContinue and onBack come from its
     * extended interfaces.
     */
    @Override
    public void onEmptyAction() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onEmptyAction();
            }
        });
    }

    /**
     * Going back is deferred like every other call, so the wrapped view's onBack has not
     * necessarily run when this method returns.
     */
    @Override
    public void onBack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.onBack();
            }
        });
    }
}
