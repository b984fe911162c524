/*
 * Wraps another ConfirmationView and turns each call into a task for a TaskExecutor, so callers
 * can invoke the view from any thread. The wrapped view then runs on whatever thread, and at
 * whatever time, the executor chooses. Every method follows one pattern: its arguments are held in
 * final parameters, captured by an anonymous Runnable, and passed unchanged to the same method on
 * the wrapped view when the task runs. The decorator adds no logic, filtering or state of its own
 * beyond the two fields set in its constructor.
 */
package com.daltetra.alsa.modules.confirmation.presentation;

import executor.TaskExecutor;
import annotations.Injectable;
import app.passengers.model.JourneyBase;
import app.ticket.model.ChoiceItem;
import app.ticket.model.ItineraryItem;

import jobevents.JobError;

import android.net.Uri;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import shared.models.TermsTextModel;

import java.util.List;

/**
 * Forwards every view call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedConfirmationView implements ConfirmationView {
    /**
     * The real view that does the work. It is reached only from inside executor tasks, never
     * directly from a caller's thread.
     */
    private final ConfirmationView view;
    /**
     * Decides which thread runs each task and when. View calls keep the order in which they were
     * made only if this executor runs its tasks in submission order.
     */
    private final TaskExecutor executor;

    /**
     * Neither argument is checked for null. A null executor fails on the first view call, and a
     * null view fails only when a task actually runs.
     */
    @Injectable
    public DecoratedConfirmationView(ConfirmationView view, TaskExecutor executor) {
        this.view = view;
        this.executor = executor;
    }

    @Override
    public void showLoading() {
        // The caller continues as soon as execute returns. Whether the wrapped call has already
        // happened by then depends on the executor, which may run the task at once or later.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showLoading();
            }
        });
    }

    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideLoading();
            }
        });
    }

    @Override
    public void navigateBack() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.navigateBack();
            }
        });
    }

    @Override
    public void showErrorDialog() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showErrorDialog();
            }
        });
    }

    @Override
    public void showLoyaltyPoints(final String title, final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showLoyaltyPoints(title, message);
            }
        });
    }

    @Override
    public void showBookingId(final long id) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showBookingId(id);
            }
        });
    }

    @Override
    public void showAlert(final String title, final String message) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showAlert(title, message);
            }
        });
    }

    @Override
    public void showPostPurchaseMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPostPurchaseMessage();
            }
        });
    }

    @Override
    public void showChangeTicketTitle() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showChangeTicketTitle();
            }
        });
    }

    @Override
    public void showQuickBuyAdded(final String message, final String buttonMessage) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showQuickBuyAdded(message, buttonMessage);
            }
        });
    }


    @Override
    public void showAccountCreated() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showAccountCreated();
            }
        });
    }

    @Override
    public void showAccountSection() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showAccountSection();
            }
        });
    }

    @Override
    public void showConfirmationInfo(final ChoiceItem item) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showConfirmationInfo(item);
            }
        });
    }

    /**
     * Only the list reference is captured, so the view sees the list's contents as they are when
     * the task runs. Changes the caller makes after this call, but before the task executes, will
     * show up in the view.
     */
    @Override
    public void showTickets(final List<JourneyBase> journeys) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showTickets(journeys);
            }
        });
    }

    @Override
    public void showInternationalRoutes() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showInternationalRoutes();
            }
        });
    }

    @Override
    public void hideLoyaltyPoints() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.hideLoyaltyPoints();
            }
        });
    }

    /**
     * As in showTickets, the trips list is passed by reference, not copied.
     */
    @Override
    public void showTripSummaries(final List<ItineraryItem> trips) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showTripSummaries(trips);
            }
        });
    }

    @Override
    public void showAddQuickBuy() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showAddQuickBuy();
            }
        });
    }

    /**
     * Tracking goes through the executor like the display calls, so its order relative to them is
     * whatever order the executor gives any two tasks.
     */
    @Override
    public void trackBooking(final BookingTrackingModel model) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.trackBooking(model);
            }
        });
    }

    @Override
    public void showShareDialog(final String title, final String message, final String description) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showShareDialog( title,  message,  description);
            }
        });
    }

    @Override
    public void openUri(final Uri uri) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.openUri(uri);
            }
        });
    }

    @Override
    public void showRegisterCompleted() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showRegisterCompleted();
            }
        });
    }

    @Override
    public void requestCalendarPermission() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.requestCalendarPermission();
            }
        });
    }

    /**
     * Both models are captured together in one task, so the view receives them in a single call
     * rather than in two separately scheduled steps.
     */
    @Override
    public void showRegisterForm(final BuyerModel model, final TermsTextModel termsModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showRegisterForm(model, termsModel);
            }
        });
    }

    @Override
    public void showPurchaseTitle() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showPurchaseTitle();
            }
        });
    }

    @Override
    public void showCivitatisWidget(final String title) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showCivitatisWidget(title);
            }
        });
    }

    @Override
    public void showUserRegistration(final UserModel userModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showUserRegistration(userModel);
            }
        });
    }

    /**
     * The error object is forwarded as-is; the decorator does not inspect or map it.
     */
    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showError(error);
            }
        });
    }

    @Override
    public void showCloseOpenReturnTitle() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                view.showCloseOpenReturnTitle();
            }
        });
    }
}
