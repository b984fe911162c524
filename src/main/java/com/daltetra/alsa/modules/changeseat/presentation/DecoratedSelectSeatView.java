/*
 * Wraps another SelectSeatView so that every view call is handed to a TaskExecutor rather than
 * made on the delegate directly. Each overriding method captures its arguments in an anonymous
 * Runnable and passes it to execute, and that Runnable later makes the same call, with the same
 * arguments, on the delegate. When, on which thread and in what order the delegate runs is decided
 * by the executor, not by this class. No method returns a value or reports failure, so an
 * exception thrown by the delegate reaches whatever thread the executor runs the task on, not the
 * caller.
 */
package com.daltetra.alsa.modules.changeseat.presentation;

import passengers.SelectorPassengerModel;

import jobevents.Footer;
import jobevents.JobError;

import android.os.Bundle;

import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.JourneyType;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;

import java.util.ArrayList;
import java.util.List;

import executor.TaskExecutor;
import annotations.Injectable;

/**
 * Implements the full SelectSeatView contract, and every method follows the same
 * submit-and-forward pattern, so a method added to the interface needs the same Runnable wrapper
 * here to keep all delegate calls going through the executor.
 */
@Injectable
public class DecoratedSelectSeatView implements SelectSeatView {

    /**
     * Receives every forwarded call; it is only ever touched from inside a submitted Runnable,
     * never from the calling thread.
     */
    private final SelectSeatView delegate;
    /**
     * Decides where and when each forwarded call runs; this class adds no queueing or ordering of
     * its own on top of it.
     */
    private final TaskExecutor   executor;

    /**
     * Both collaborators are fixed at construction and never replaced, so the target view cannot
     * be swapped later through this wrapper.
     */
    @Injectable
    public DecoratedSelectSeatView(final SelectSeatView delegate, final TaskExecutor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    /**
     * The lists and the Bundle list are captured by reference, not copied, so if the caller
     * changes them before the executor runs the task, the delegate sees the changed contents.
     */
    @Override
    public void showConfirmation(final int decks,
                                 final List<List<SeatModel>> seats,
                                 final Double totalPrice,
                                 final List<SelectorPassengerModel> passengerModelList,
                                 final ArrayList<Bundle> fareUpgradeSelectedList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Runs later on the executor's schedule; the Double may be null and is passed
                // through unchecked, as are all other arguments.
                delegate.showConfirmation(decks, seats, totalPrice, passengerModelList, fareUpgradeSelectedList);
            }
        });
    }


    @Override
    public void showTotalPrice(final Double totalPrice) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTotalPrice(totalPrice);
            }
        });
    }

    /**
     * The parameters are final so that the anonymous Runnable can capture them, and the same holds
     * for every method below.
     */
    @Override
    public void showSeatSelectionList(final boolean seatsWarning, final ArrayList<SeatModel> list,
                                      final Double price,
                                      final List<SelectorPassengerModel> passengerModelList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSeatSelectionList(seatsWarning, list, price, passengerModelList);
            }
        });
    }

    @Override
    public void showSeatsAlreadySelected() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSeatsAlreadySelected();
            }
        });
    }

    @Override
    public void showOriginAndDestination(final String origin, final String destination) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showOriginAndDestination(origin, destination);
            }
        });
    }

    @Override
    public void showSeatMap(final List<SeatViewModel> seats) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSeatMap(seats);
            }
        });
    }

    @Override
    public void showFlowType(final JourneyType journeyType, final int flow) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showFlowType(journeyType, flow);
            }
        });
    }

    @Override
    public void showPassengerSeatDetail(final SelectorPassengerModel passengerModel) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengerSeatDetail(passengerModel);
            }
        });
    }

    @Override
    public void showLoading() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showLoading();
            }
        });
    }

    /**
     * The boolean is copied at call time, while booking is shared by reference with the caller
     * until the delegate reads it.
     */
    @Override
    public void showTrackingResult(final boolean isChangeSeat, final BookingTrackingModel booking) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showTrackingResult(isChangeSeat, booking);
            }
        });
    }

    @Override
    public void showReturnLabel() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showReturnLabel();
            }
        });

    }

    @Override
    public void showOutgoingLabel() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showOutgoingLabel();
            }
        });
    }

    @Override
    public void hideSingleButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideSingleButton();
            }
        });
    }

    @Override
    public void showPreselectedState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPreselectedState();
            }
        });
    }

    @Override
    public void showDefaultState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showDefaultState();
            }
        });
    }

    /**
     * Matches showConfirmation but without the Bundle list; the deck count is a primitive and is
     * fixed at call time.
     */
    @Override
    public void showSeatSummary(final int deck,
                                final List<List<SeatModel>> seatsModel,
                                final Double price,
                                final List<SelectorPassengerModel> passengerModelList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSeatSummary(deck, seatsModel, price, passengerModelList);
            }
        });
    }

    @Override
    public void showPassengersList(final List<SelectorPassengerModel> passengerModelList) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengersList(passengerModelList);
            }
        });
    }

    @Override
    public void clearSeatState() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.clearSeatState();
            }
        });
    }

    @Override
    public void showPreallocatedSeats() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPreallocatedSeats();
            }
        });
    }

    /**
     * The position is copied when the Runnable is created, so it refers to the list as it was at
     * call time, even if items move before the task runs.
     */
    @Override
    public void refreshSeatItem(final int position) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.refreshSeatItem(position);
            }
        });
    }

    /**
     * Both the passenger list and defaultKey are forwarded unchanged; any lookup using the key
     * happens only in the delegate.
     */
    @Override
    public void showPassengerSeatPicker(final List<SelectorPassengerModel> data, final String defaultKey) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showPassengerSeatPicker(data, defaultKey);
            }
        });
    }

    /**
     * Calls with no arguments are still queued through the executor, so they keep their place
     * relative to the other submitted calls, however the executor orders them.
     */
    @Override
    public void showNextPassenger() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNextPassenger();
            }
        });

    }

    @Override
    public void showNextButton() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showNextButton();
            }
        });
    }

    @Override
    public void showBusOcioWarningMessage() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showBusOcioWarningMessage();
            }
        });
    }

    @Override
    public void showSelectedSeatError() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSelectedSeatError();
            }
        });
    }

    @Override
    public void hideSeatsWarning() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.hideSeatsWarning();
            }
        });
    }

    @Override
    public void showSeatNotSelected() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSeatNotSelected();
            }
        });
    }

    @Override
    public void showMultiplePassengers() {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showMultiplePassengers();
            }
        });
    }


    @Override
    public void setDoubleDeckerVisible(final boolean visible) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.setDoubleDeckerVisible(visible);
            }
        });
    }


    /**
     * The Footer is passed through untouched; interpreting it is left to the delegate.
     */
    @Override
    public void showSeatChangeEvent(final Footer footer) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showSeatChangeEvent(footer);
            }
        });
    }

    /**
     * Errors go through the executor like any other update, so the delegate shows them only when
     * the task runs, not when this method returns.
     */
    @Override
    public void showError(final JobError error) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                delegate.showError(error);
            }
        });
    }
}
