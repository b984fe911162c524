/*
 * Prepares the seat map state for one ticket of the current booking. A caller first sets the
 * ticket index and order with setTicketAndOrder. call then loads the booking and the bus plan and
 * picks the bus at that index. For numbered buses it also works out the journey direction and
 * transfer index, marks seats already chosen and checks for an upper floor. The results are
 * gathered in fields and turned into a ChangeSeatState, with failures returned as error results.
 * Bookings that are only a seat change fetch their plan with a query built from the ticket, then
 * write the returned selection back into the booking.
 */
package app.seatselection;

import repository.BookingRepository;
import app.bus.query.BusQuery;
import app.bus.response.BusResponse;
import usecase.UseCase;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.seatmap.ChangeSeatState;
import app.seats.SeatRepository;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.BusesSeatsSelectedForPassengerModel;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.JourneyType;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;

import java.util.List;

public class SeatSelectionUseCase implements UseCase<Result<ChangeSeatState>> {
    private final SeatRepository seatRepository;
    private final BookingRepository bookingRepository;
    private BusModel bus;
    private List<PassengerModel> passengers;
    private JourneyType journeyType;
    /**
     * Left at its previous value, which is 0 on a fresh instance, when the bus is not numbered.
     */
    private int transferIndex;
    private BookingModel booking;
    /**
     * Holds the preallocated bus at the ticket index, or stays as it was when the booking has
     * none.
     */
    private BusModel returnBus;
    private BusResponse busResponse;
    private boolean editable;
    /**
     * Only ever set to true, by detectUpperFloor; nothing here sets it back to false.
     */
    private boolean flexible;
    private BusModel selectedBus;
    private int ticketIndex = 0;
    private int order;

    public SeatSelectionUseCase(SeatRepository seatRepository,
            BookingRepository bookingRepository) {
        this.seatRepository = seatRepository;
        this.bookingRepository = bookingRepository;
    }

    private ChangeSeatState buildViewModel() {
        return new ChangeSeatState(
                this.bus,
                this.passengers,
                this.journeyType,
                this.transferIndex,
                this.editable,
                this.isNumbered(),
                this.returnBus,
                this.flexible,
                this.booking.isChange() && this.booking.isOnlyChangeSeat()
        );
    }

    private void computeHasNextTicket() {
        // True when more buses follow this ticket: with 3 buses, indexes 0 and 1 give true and
        // index 2 gives false.
        this.editable = this.ticketIndex < this.busResponse.getBusCount() - 1;
    }

    private void markSelectedSeats() {
        if (this.booking.isChange() && this.booking.isOnlyChangeSeat()) {
            // Matches seats by label against the ticket's chosen seat and gives each match the
            // booking's first passenger.
            for (SeatModel busSeat : this.bus.getSeats()) {
                if (busSeat.getLabelNumber().equals(this.getSelectedTicket().getSelectedSeatLabel())) {
                    busSeat.setType(SeatType.SELECTED);
                    busSeat.setPassenger(booking.getPassengers().get(0));
                }
            }
        } else if (this.selectedBus != null) {
            // Compares every selected seat with every bus seat by unique key, copying the
            // passenger across on a match.
            for (SeatModel selectedBusSeat : this.selectedBus.getSeats()) {
                for (SeatModel busSeat: this.bus.getSeats()) {
                    if (busSeat.getUniqueKey().isEquals(selectedBusSeat.getUniqueKey())) {
                        busSeat.setType(SeatType.SELECTED);
                        busSeat.setPassenger(selectedBusSeat.getPassenger());
                    }
                }
            }
        }
    }

    private TicketModel getSelectedTicket() {
        return this.booking.getTicketsList().get(this.ticketIndex);
    }

    private boolean isNumbered() {
        return this.bus.isNumering();
    }

    private void loadBooking() throws SessionException {
        this.booking = this.bookingRepository.getBooking();
    }

    private void loadSeatsPlan() throws PaymentException, SessionException, ConnectionException, ValidationFailedException {
        // The seat-change-only path queries with the ticket's details and the order as a string,
        // then stores the returned selection on the booking and saves it straight away.
        if (this.booking.isChange() && this.booking.isOnlyChangeSeat()) {
            TicketModel ticket = this.getSelectedTicket();
            BusQuery changeSeatBusQuery = new BusQuery(
                    ticket.getPassengerDni(),
                    ticket.getLocator(),
                    ticket.getDirection(),
                    ticket.getPassengerType(),
                    String.valueOf(this.order)
            );
            this.busResponse = this.seatRepository.loadBusDetails(changeSeatBusQuery);
            this.booking.setBusesSeatsSelected(this.busResponse.getBusesSeatsSelected());
            this.bookingRepository.saveBooking(this.booking);
        } else {
            this.busResponse = this.seatRepository.getBusDetails();
        }
        this.bus = this.busResponse.getBusAtPosition(this.ticketIndex);
    }

    // Seats on floor "2" mean the bus has an upper deck.
    private void detectUpperFloor() {
        for (SeatModel seat : this.bus.getSeats()) {
            // Checks the floor for null before comparing, and stops at the first upper-floor seat.
            if (seat.getFloor() != null && seat.getFloor().equals("2")) {
                this.flexible = true;
                break;
            }
        }
    }

    private void setOutgoingTransferState() {
        if (this.busResponse.hasOutgoingTransfer()) {
            this.journeyType = JourneyType.TYPE_OUTGOING_TRANSFER;
            this.transferIndex = this.busResponse.getOutgoingTransferIndex(this.ticketIndex);
        } else {
            this.journeyType = JourneyType.TYPE_OUTGOING;
        }
    }

    private void loadSelectedBus() {
        BusesSeatsSelectedForPassengerModel buses = this.booking.getBusesSeatsSelected();
        if (buses != null) {
            this.selectedBus = buses.getBusAtPosition(this.ticketIndex);
        }
    }

    private void loadPassengers() {
        this.passengers = this.booking.getPassengers();
    }

    private void setTransferIndex() {
        // For transfer types this recomputes the index that setDirectionState already set; direct
        // outgoing or return journeys get 1.
        switch (this.journeyType) {
            case TYPE_OUTGOING_TRANSFER:
                this.transferIndex = this.busResponse.getOutgoingTransferIndex(this.ticketIndex);
                break;
            case TYPE_RETURN_TRANSFER:
                this.transferIndex = this.busResponse.getReturnTransferIndex(this.ticketIndex);
                break;
            default:
                this.transferIndex = 1;
                break;
        }
    }

    private void loadPreallocatedBus() {
        if (this.booking.hasBusesSeatsPreallocated()) {
            this.returnBus = this.booking.getBusesSeatsPreallocated().getBusAtPosition(this.ticketIndex);
        }
    }

    private void setReturnState() {
        if (this.busResponse.hasReturnTransfer()) {
            this.journeyType = JourneyType.TYPE_RETURN_TRANSFER;
            this.transferIndex = this.busResponse.getReturnTransferIndex(this.ticketIndex);
        } else {
            this.journeyType = JourneyType.TYPE_RETURN;
        }
    }

    private void setDirectionState() {
        // Direction comes from the bus itself, and the transfer state then comes from the response
        // for that direction.
        if (this.bus.isOutgoing()) {
            this.setOutgoingTransferState();
        } else {
            this.setReturnState();
        }
    }

    /**
     * Must run before call. ticketIndex picks the ticket, the bus and the selected bus, while
     * order is sent only in seat-change-only queries.
     */
    public void setTicketAndOrder(int ticketIndex, int order) {
        this.ticketIndex = ticketIndex;
        this.order = order;
    }

    @Override public Result<ChangeSeatState> call() {
        try {
            this.loadBooking();
            this.loadSeatsPlan();
            this.loadPreallocatedBus();
            // Buses that are not numbered skip direction, passenger and seat marking, so
            // buildViewModel gets whatever journeyType, transferIndex and passengers held before
            // (null or 0 on a fresh instance).
            if (this.isNumbered()) {
                this.setDirectionState();
                this.setTransferIndex();
                this.computeHasNextTicket();
                this.loadPassengers();
                this.loadSelectedBus();
                this.markSelectedSeats();
                this.detectUpperFloor();
            } else {
                this.computeHasNextTicket();
            }
            return new Result<>(this.buildViewModel());
        } catch (ValidationFailedException e) {
            return new Result<>(ItemGroup.of(e.getErrors()));
        } catch (ConnectionException e) {
            return new Result<>(Footer.create());
        } catch (final Exception e) {
            return new Result<>(Header.create());
        }
    }
}
