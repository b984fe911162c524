/*
 * Turns tickets, or nothing at all, into a booking model that a new booking flow can start from.
 * createDefaultBooking gives an outbound booking that holds the default passenger.
 * buildChangeSeatBooking rebuilds a booking from existing tickets: the route and date come from
 * the ticket list, and the locator, passenger, buyer, promotion code and price come from the
 * chosen ticket. The injected passenger source and date service are the only state, and this class
 * only reads them.
 */
package booking.ticket;

import android.util.Log;

import datetime.DateTimeService;
import app.common.id.PassengerFactory;
import app.common.id.PersonFactory;
import app.passengers.source.DefaultPassengerSource;

import com.daltetra.alsa.app.domain.models.PriceModel;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.BuyerModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.PaymentModel;
import com.daltetra.alsa.modules.journeys.domain.model.TypeJourney;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;
import com.daltetra.alsa.modules.passengers.domain.models.PersonModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.stations.domain.models.CountryModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TicketBookingMapper {

    private final DefaultPassengerSource defaultPassengers;
    private final DateTimeService dateParser;

    public TicketBookingMapper(DefaultPassengerSource defaultPassengers, DateTimeService dateParser) {
        this.defaultPassengers = defaultPassengers;
        this.dateParser = dateParser;
    }

    /**
     * Any failure reading the default passenger is logged and swallowed, so the booking may hold
     * an empty passenger list; the key is always 1.
     */
    public BookingModel createDefaultBooking() {
        BookingModel bookingModel = new BookingModel(new IntegerUniqueKey(1), TypeJourney.OUTBOUND_JOURNEY);
        bookingModel.setPassengersBooking(new PassengerBookingModel(buildDefaultPassengers()));
        return bookingModel;
    }

    /**
     * tickets must be non-empty. The first ticket gives the date and origin and the last gives the
     * destination, so tickets A→B then B→C yield a booking from A to C. Unparsable station codes,
     * country codes or passenger types throw NumberFormatException out of this method; only the
     * price step is guarded.
     */
    public BookingModel buildChangeSeatBooking(List<TicketModel> tickets, TicketModel currentTicketModel, TypeJourney typeJourney, boolean isOnlyChangeSeat) {
        BookingModel bookingModel = new BookingModel(new IntegerUniqueKey(1), typeJourney);
        bookingModel.setTicketsList(tickets);
        bookingModel.setDepartureDate(parseDepartureDate(tickets));
        bookingModel.setDepartFrom(buildDepartureStation(tickets));
        bookingModel.setArriveTo(buildArrivalStation(tickets));
        bookingModel.setLocator(currentTicketModel.getLocator());
        bookingModel.setPassengersBooking(buildPassengerBooking(currentTicketModel));
        bookingModel.setPaymentInfo(buildPaymentInfo(currentTicketModel));
        bookingModel.setOnlyChangeSeat(isOnlyChangeSeat);
        bookingModel.setPromotionCode(currentTicketModel.getPromotionCode());
        // A net price of "12.50" becomes 12.5. A null or non-numeric price is logged and leaves
        // the total price unset instead of failing the whole mapping.
        try {
            final double price = Double.parseDouble(currentTicketModel.getNetPrice());
            bookingModel.setTotalPrice(new PriceModel(price));
        } catch (Exception exception) {
            Log.e("buildChangeSeat", exception.toString());
        }
        return bookingModel;
    }

    private List<PassengerModel> buildDefaultPassengers() {
        List<PassengerModel> defaultPassengerList = new ArrayList<>();
        // Every exception from the source is caught, so callers never see a failure here, only a
        // shorter list.
        try {
            defaultPassengerList.add(defaultPassengers.getPassenger());
        } catch (Exception exception) {
            Log.e("getDefaultObtaRen", exception.toString());
        }
        return defaultPassengerList;
    }

    /**
     * Expects the first ticket's departure date as day/month/four-digit-year text.
     */
    private Date parseDepartureDate(List<TicketModel> tickets) {
        TicketModel ticketModel = tickets.get(0);
        return dateParser.parse(ticketModel.getDepartureDate(), "dd/MM/yyyy");
    }

    private StationModel buildDepartureStation(List<TicketModel> tickets) {
        TicketModel ticketModel = tickets.get(0);
        return new StationModel(Integer.valueOf(ticketModel.getOriginCode()),
                ticketModel.getOriginName(), new CountryModel(Integer.valueOf(ticketModel.getOriginCountryCode()), ticketModel.getOriginCountryName()));
    }

    private StationModel buildArrivalStation(List<TicketModel> tickets) {
        // Uses the last ticket, unlike the departure side, so a multi-leg list ends at its final
        // destination; with a single ticket both ends come from that ticket.
        TicketModel ticketModel = tickets.get(tickets.size() - 1);
        return new StationModel(Integer.valueOf(ticketModel.getDestinationCode()),
                ticketModel.getDestinationName(), new CountryModel(Integer.valueOf(ticketModel.getDestinationCountryCode()), ticketModel.getDestinationCountryName()));
    }

    /**
     * The booking always holds exactly one passenger, built from the current ticket, even when the
     * ticket list has several entries.
     */
    private PassengerBookingModel buildPassengerBooking(TicketModel currentTicketModel) {
        TypePassengerModel passengerType = buildPassengerType(currentTicketModel);
        PersonModel person = buildPerson(currentTicketModel);
        PassengerModel passengerModel = PassengerFactory.createPassengerWithPerson(passengerType, person);
        List<PassengerModel> passengers = new ArrayList<>();
        passengers.add(passengerModel);
        return new PassengerBookingModel(passengers);
    }

    private PaymentModel buildPaymentInfo(TicketModel currentTicketModel) {
        BuyerModel buyerModel = new BuyerModel();
        buyerModel.setEmail(currentTicketModel.getEmailPurchaser());
        buyerModel.setId(currentTicketModel.getIdPurcharser());
        return new PaymentModel(buyerModel, false);
    }

    /**
     * The name and passenger document come from the ticket, the other text and number are fixed
     * values, and the date is taken at mapping time.
     */
    private PersonModel buildPerson(TicketModel currentTicketModel) {
        return PersonFactory.createPersonWithNewId(
                currentTicketModel.getPassengerName(), "", 0, currentTicketModel.getPassengerDni(), new Date());
    }

    private TypePassengerModel buildPassengerType(TicketModel currentTicketModel) {
        // Only the type code is read from the ticket, via parseInt; every other field of the
        // passenger type is a fixed value.
        return new TypePassengerModel(0, Integer.parseInt(currentTicketModel.getPassengerType()), false, "", 0, 0, true);
    }
}
