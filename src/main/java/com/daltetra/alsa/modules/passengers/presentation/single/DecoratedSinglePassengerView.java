/*
 * Wraps another SinglePassengerView and hands every call to it through a TaskExecutor instead of
 * calling it directly. Each method packs its call into a Runnable, submits it and returns without
 * waiting. The delegate gets the call only when the executor runs that Runnable, so the thread it
 * runs on and the order of calls depend on the executor. Arguments are captured as final
 * parameters, so the delegate receives the same objects the caller passed, not copies. The only
 * state is the two final references set in the constructor.
 */
package com.daltetra.alsa.modules.passengers.presentation.single;

import jobevents.JobError;

import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import discounts.LargeFamiliesCardView;

import java.util.List;

import passenger.item.PassengerViewModel;

import executor.TaskExecutor;

import annotations.Injectable;

/**
 * Because it implements the whole contract, including what SinglePassengerView inherits from
 * BaseView and DorreFenRouter, it can stand wherever a SinglePassengerView is expected. Every new
 * interface method needs a forwarding method here as well.
 */
@Injectable
public class DecoratedSinglePassengerView implements SinglePassengerView {

    /**
     * The view that does the real work; it is set once and never replaced.
     */
    private final SinglePassengerView delegate;
    /**
     * Decides when, and on which thread, each forwarded call reaches the delegate.
     */
    private final TaskExecutor executor;

    @Injectable
    public DecoratedSinglePassengerView(SinglePassengerView delegate, TaskExecutor executor) {
        // Neither argument is checked. A null delegate fails only inside a submitted Runnable, and
        // a null executor fails on the first call.
        this.delegate = delegate;
        this.executor = executor;
    }

    /**
     * showLoader is not declared in SinglePassengerView, so it comes from BaseView or
     * DorreFenRouter. The same holds for hideLoader, onBack, onContinue, showError and
     * showErrorMessage.
     */
    @Override
    public void showLoader() {
        // The same pattern is used in every method below: wrap the call, submit it and return. The
        // caller cannot tell from the return when the loader actually appears.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showLoader();
            }
        });
    }

    @Override
    public void showNetworkError() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showNetworkError();
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.hideLoading();
            }
        });
    }

    @Override
    public void showEmptyState() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showEmptyState();
            }
        });
    }

    @Override
    public void goBack() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.goBack();
            }
        });
    }

    @Override
    public void hideKeyboard() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.hideKeyboard();
            }
        });
    }

    @Override
    public void initViews() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.initViews();
            }
        });
    }

    @Override
    public void showPassengers(final List<LargeFamiliesCardView> passengers) {
        // The list is passed by reference. If the caller changes it before the executor runs this
        // Runnable, the delegate sees the changed list.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showPassengers(passengers);
            }
        });
    }

    @Override
    public void showDatePicker() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showDatePicker();
            }
        });
    }

    @Override
    public void showMessage() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showMessage();
            }
        });
    }

    @Override
    public void navigateNext() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.navigateNext();
            }
        });
    }

    @Override
    public void showTitle(final String title) {
        executor.execute(new Runnable() {
            @Override public void run() {
                // The parameter is final so the anonymous Runnable can capture it; a null title is
                // passed on unchanged.
                delegate.showTitle(title);
            }
        });
    }

    @Override
    public void showDiscounts(final List<PassengerViewModel> discounts) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showDiscounts(discounts);
            }
        });
    }

    @Override
    public void showLoading() {
        // showLoading and hideLoading are separate submissions. Whether a hide lands after its
        // show depends on the executor running tasks in the order it received them.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showLoading();
            }
        });
    }

    @Override
    public void showSummary() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showSummary();
            }
        });
    }

    @Override
    public void setConfirmEnabled(final boolean enabled) {
        // The primitive is copied into the Runnable at call time, so the delegate gets the value
        // as it was when setConfirmEnabled was called.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.setConfirmEnabled(enabled);
            }
        });
    }

    @Override
    public void showDialog() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showDialog();
            }
        });
    }

    @Override
    public void showSaved() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showSaved();
            }
        });
    }

    @Override
    public void showSurnameError() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showSurnameError();
            }
        });
    }

    @Override
    public void clearForm() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.clearForm();
            }
        });
    }

    @Override
    public void showDeleteConfirm() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showDeleteConfirm();
            }
        });
    }

    @Override
    public void showProgressBar() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showProgressBar();
            }
        });
    }

    @Override
    public void updateTotal() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.updateTotal();
            }
        });
    }

    @Override
    public void showBookingSummary(final SummaryBookingModel summary) {
        // The summary model is shared with the delegate, not copied, so later changes to it by the
        // caller can show up.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showBookingSummary(summary);
            }
        });
    }

    @Override
    public void onBack() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.onBack();
            }
        });
    }

    @Override
    public void showPassenger(final PassengerModel passenger) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showPassenger(passenger);
            }
        });
    }

    @Override
    public void showToast(final String msg) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showToast(msg);
            }
        });
    }

    @Override
    public void showTermsAccepted() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showTermsAccepted();
            }
        });
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.hideLoader();
            }
        });
    }

    @Override
    public void finishScreen() {
        // This returns before the screen is finished. Code that follows this call may run before
        // the delegate has acted.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.finishScreen();
            }
        });
    }

    @Override
    public void showUser(final UserModel user) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showUser(user);
            }
        });
    }

    @Override
    public void reloadPassengers() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.reloadPassengers();
            }
        });
    }

    @Override
    public void showInfoMessage(final String message) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showInfoMessage(message);
            }
        });
    }

    @Override
    public void setSaveEnabled(final Boolean enabled) {
        // Boolean is boxed, so null can reach the delegate exactly as it was given.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.setSaveEnabled(enabled);
            }
        });
    }

    @Override
    public void showFrequentFlyer(final PassengerViewModel passengerViewModel) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showFrequentFlyer(passengerViewModel);
            }
        });
    }

    @Override
    public void showCancelled() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showCancelled();
            }
        });
    }

    @Override
    public void showPhone(final String phone) {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showPhone(phone);
            }
        });
    }

    @Override
    public void hideDiscounts() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.hideDiscounts();
            }
        });
    }

    @Override
    public void showErrorMessage() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showErrorMessage();
            }
        });
    }

    @Override
    public void onContinue() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.onContinue();
            }
        });
    }

    @Override
    public void showEmptyPassengers() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showEmptyPassengers();
            }
        });
    }

    @Override
    public void showPassengerDetails() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showPassengerDetails();
            }
        });
    }

    @Override
    public void showSwitch() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showSwitch();
            }
        });
    }

    @Override
    public void showError(final JobError exception) {
        // The error object reaches the delegate whenever the executor runs this Runnable, not
        // necessarily before this method returns.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showError(exception);
            }
        });
    }

    @Override
    public void showPrices() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showPrices();
            }
        });
    }

    @Override
    public void dismissDialog() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.dismissDialog();
            }
        });
    }

    @Override
    public void showRetry() {
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showRetry();
            }
        });
    }

    @Override
    public void showDetails() {
        // Each call allocates a new Runnable, so frequent calls create one object per call.
        executor.execute(new Runnable() {
            @Override public void run() {
                delegate.showDetails();
            }
        });
    }
}
