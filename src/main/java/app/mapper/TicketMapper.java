/*
 * Converts tickets between the TicketModel domain object and the TicketRecord stored with Realm.
 * map flattens the model into the record's constructor, keeping only the addresses of the origin
 * and destination locations and turning the extras into a RealmList. reverse rebuilds a model from
 * those fields and fills each value the record does not hold with zero, an empty string or false.
 * Fare name, fare conditions and extras go both ways, but reverse applies them through setters
 * after construction.
 */
package app.mapper;

import mapper.ReversibleMapper;

import com.daltetra.alsa.app.model.TicketRecord;

import com.daltetra.alsa.modules.tickets.domain.models.LocationModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import io.realm.RealmList;

import java.util.ArrayList;

public class TicketMapper implements ReversibleMapper<TicketModel, TicketRecord> {

    /**
     * Copies the list into a new, unmanaged RealmList, so the record gets its own list; a null
     * input makes addAll throw NullPointerException.
     */
    private RealmList<String> toRealmList(ArrayList<String> raw) {
        final RealmList<String> result = new RealmList<>();
        result.addAll(raw);
        return result;
    }

    @Override
    public TicketModel reverse(TicketRecord item) {
        // The stored key, already the composite built by map, becomes the model's key unchanged;
        // reverse does not split it back into its parts.
        final String uniqueKey = item.getUniqueKey();
        final String locator = item.getLocator();
        final String departureDate = item.getDepartureDate();
        final String departureTime = item.getDepartureTime();
        final String arrivalDate = item.getArrivalDate();
        final String originName = item.getOriginName();
        final String destinationName = item.getDestinationName();
        final String lineType = item.getLineType();
        final String direction = item.getDirection();
        final String passengerName = item.getPassengerName();
        final String passengerDni = item.getPassengerDni();
        final String busNumber = item.getBusNumber();
        final String selectedSeatLabel = item.getSelectedSeatLabel();
        final String arrivalTime = item.getArrivalTime();
        final String serviceType = item.getServiceType();
        final String qrText = item.getQrText();
        final String ticketCompany = item.getTicketCompany();
        final String product = item.getProduct();
        final String serieAdmon = item.getSerieAdmon();
        final String tickerNumber = item.getTickerNumber();
        final String originAddress = item.getOriginAddress();
        final String destinationAddress = item.getDestinationAddress();
        final String points = item.getPoints();
        final String promotionCode = item.getPromotionCode();
        final String sequential = item.getSequential();

        // Only the address is stored, so the coordinates come back as 0.0.
        final LocationModel origin = new LocationModel(
                originAddress, 0.0, 0.0
        );

        final LocationModel destination = new LocationModel(
                destinationAddress, 0.0, 0.0
        );

        // Arguments are positional and must follow TicketModel's constructor order. The literal 0,
        // "" and false entries fill fields the record does not keep, and the true near the end is
        // a fixed value the record never supplies.
        final TicketModel model = new TicketModel(
                uniqueKey,
                departureDate,
                departureTime,
                arrivalDate,
                arrivalTime,
                0,
                "",
                0,
                originName,
                0,
                "",
                0,
                destinationName,
                locator,
                passengerName,
                passengerDni,
                lineType,
                selectedSeatLabel,
                0,
                qrText,
                "",
                busNumber,
                tickerNumber,
                direction,
                "",
                "",
                "",
                "",
                "",
                serieAdmon,
                sequential,
                ticketCompany,
                "",
                "",
                "",
                product,
                false,
                0,
                false,
                "",
                "",
                origin,
                destination,
                serviceType,
                true,
                promotionCode,
                points
        );

        // These three values are not passed to the constructor above, so they are set afterwards.
        model.setFareName(item.getFareName());
        model.setFareConditions(item.getFareConditions());
        // Copies the record's extras into a new ArrayList, so later edits to the model's list
        // leave the record's list alone.
        model.setExtras(new ArrayList<>(item.getExtras()));
        return model;
    }

    @Override
    public TicketRecord map(TicketModel item) {
        // The record key joins the model key, direction, sequential and origin code with no
        // separator. For example, 42, "I", "3" and "15" give "42I315", and a null part appears as
        // "null".
        final String uniqueKey = item.getUniqueKey().toString() + item.getDirection() + item.getSequential()+item.getOriginCode();
        final String locator = item.getLocator();
        final String departureDate = item.getDepartureDate();
        final String departureTime = item.getDepartureTime();
        final String arrivalDate = item.getArrivalDate();
        final String arrivalTime = item.getArrivalTime();
        final String originName = item.getOriginName();
        final String destinationName = item.getDestinationName();
        final String lineType = item.getLineType();
        final String direction = item.getDirection();
        final String passengerName = item.getPassengerName();
        final String passengerDni = item.getPassengerDni();
        final String busNumber = item.getBusNumber();
        final String selectedSeatLabel = item.getSelectedSeatLabel();
        final String qrText = item.getQrText();
        final String ticketCompany = item.getTicketCompany();
        final String product = item.getProduct();
        final String serieAdmon = item.getSerieAdmon();
        final String tickerNumber = item.getTickerNumber();
        final String sequential = item.getSequential();
        final String fareName = item.getFareName();
        final String fareConditions = item.getFareConditions();
        // Both locations must be non-null, or getAddress throws NullPointerException.
        final String originAddress = item.getOriginLocation().getAddress();
        final String destinationAddress = item.getDestinationLocation().getAddress();
        final String serviceType = item.getServiceType();
        // getExtras must return a non-null list; see toRealmList.
        final RealmList<String> extras = toRealmList(item.getExtras());
        final String promotionCode = item.getPromotionCode();
        final String ticketPoints = item.getPoints();

        // The order here follows TicketRecord's constructor, which differs from TicketModel's. For
        // example, locator is second here but fourteenth in the TicketModel call in reverse.
        final TicketRecord record = new TicketRecord(
                uniqueKey,
                locator,
                departureDate,
                departureTime,
                arrivalDate,
                arrivalTime,
                originName,
                destinationName,
                lineType,
                direction,
                passengerName,
                passengerDni,
                busNumber,
                selectedSeatLabel,
                qrText,
                ticketCompany,
                product,
                serieAdmon,
                tickerNumber,
                sequential,
                fareName,
                fareConditions,
                originAddress,
                destinationAddress,
                serviceType,
                extras,
                promotionCode,
                ticketPoints
        );

        return record;
    }
}
