/*
 * Wraps another DetailTicketView and, in every overridden method, submits a Runnable to the
 * TaskExecutor that calls the same method on the wrapped view with the same arguments. The caller
 * returns as soon as the task is handed over. The executor given to the constructor alone decides
 * on which thread, and when, the real view runs. Arguments are declared final so the anonymous
 * Runnable can capture them, and nothing else is stored between calls.
 */
package com.daltetra.alsa.modules.tickets.presentation.detail;

import app.ticket.model.ItineraryItem;
import app.travel.dates.TripDates;
import annotations.Injectable;
import executor.TaskExecutor;
import jobevents.JobError;

import android.net.Uri;

import java.util.List;

/**
 * Forwards every view call to the wrapped view through the executor.
 */
@Injectable
public class DecoratedDetailTicketView implements DetailTicketView {

    /**
     * The view that does the work; it is only touched from inside tasks given to the executor,
     * never directly on the calling thread.
     */
    private final DetailTicketView detailView;
    /**
     * Decides where and when each forwarded call runs; every method here goes through it, so a
     * null executor fails on the first view call.
     */
    private final TaskExecutor executor;

    /**
     * Stores both collaborators without checks. A null executor shows up as a failure on the first
     * forwarded call, and a null view shows up only inside the task.
     */
    @Injectable
    public DecoratedDetailTicketView(DetailTicketView detailView, TaskExecutor executor) {
        this.detailView = detailView;
        this.executor = executor;
    }

    @Override public void showLoader() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showLoader();
            }
        });
    }

    @Override public void showRetrySuccess() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showRetrySuccess();
            }
        });
    }

    @Override public void showConditions() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showConditions();
            }
        });
    }

    @Override public void showCardMatched() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showCardMatched();
            }
        });
    }

    /**
     * The ticket reference is captured as it is, so any change made to that object before the task
     * runs is what the wrapped view will see.
     */
    @Override public void showTicketDetail(final ItineraryItem ticket) {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showTicketDetail(ticket);
            }
        });
    }

    @Override
    public void showDniRequired(final String ticketId) {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showDniRequired(ticketId);
            }
        });
    }

    @Override
    public void showExtrasSelector() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                detailView.showExtrasSelector();
            }
        });
    }

    @Override public void showContent() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showContent();
            }
        });
    }

    @Override
    public void hideLoader() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.hideLoader();
            }
        });
    }

    @Override public void showEmptyState() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showEmptyState();
            }
        });
    }

    @Override public void showMessage(final String message) {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showMessage(message);
            }
        });
    }

    @Override public void showCancelledTicket() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showCancelledTicket();
            }
        });
    }

    @Override public void showQrCode(final Uri qrCodeUrl) {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showQrCode(qrCodeUrl);
            }
        });
    }

    @Override public void showPersistError() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showPersistError();
            }
        });
    }

    @Override public void refreshPresenter() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.refreshPresenter();
            }
        });
    }

    @Override public void showNoSelection() {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showNoSelection();
            }
        });
    }

    @Override
    public void showUserData(final String email, final String phone) {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showUserData(email, phone);
            }
        });
    }

    @Override
    public void showOpenReturnDate(final TripDates openReturnDate) {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showOpenReturnDate(openReturnDate);
            }
        });
    }

    @Override public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showError(error);
            }
        });
    }

    /**
     * The list itself is passed along, not a copy; if the caller changes it after this returns,
     * the wrapped view gets the changed contents when the task runs.
     */
    @Override public void showTickets(final List<ItineraryItem> items) {
        executor.execute(new Runnable() {
            @Override public void run() {
                detailView.showTickets(items);
            }
        });
    }

    /**
     * hideLoading and hideLoader are separate view methods and are forwarded separately; calling
     * one does not trigger the other.
     */
    @Override
    public void hideLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                detailView.hideLoading();
            }
        });
    }
}
