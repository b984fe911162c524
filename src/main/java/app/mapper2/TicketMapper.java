/*
 * Converts between TicketModel and ItineraryItem in both directions. map copies the ticket's
 * fields through a long positional constructor call. It then fills optional parts through setters
 * only when their source values are non-null: origin and destination locations, real-time info,
 * the observation text and fare package data. reverseMap rebuilds a TicketModel from an item,
 * packing three item fields each into origin and destination LocationModel objects. Those six item
 * fields are the same ones map fills from the locations, so location data survives in the item
 * under the currency, weight, volume, description, price and discount names.
 */
package app.mapper2;

import mapper.ReversibleMapper;
import app.ticket.model.BoardingStatusViewModel;
import app.ticket.model.ItineraryItem;
import app.ticket.model.TicketRealTimeInfoViewModel;
import com.daltetra.alsa.modules.tickets.domain.models.LocationModel;
import com.daltetra.alsa.modules.tickets.domain.models.OpenReturnModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

public class TicketMapper implements ReversibleMapper<TicketModel, ItineraryItem> {

    @Override
    public TicketModel reverseMap(ItineraryItem from) {
        // Positional call: each argument must line up with TicketModel's constructor order, and
        // the first argument is always an empty string. The origin LocationModel is rebuilt from
        // the item's currency, weight and volume, and the destination from description, price and
        // discount. These are the fields map fills from the locations' address, latitude and
        // longitude.
        TicketModel to = new TicketModel(
                "", from.getId(), from.getName(),
                from.getDestinationCode(), from.getOriginCode(),
                 from.getLevel(),from.getSubtypeName(),  from.getCategory(),  from.getCity(),  from.getClassType(),  from.getSubtypeName(),  from.getCategoryId(),  from.getOrigin(),
                 from.getServiceCode(),  from.getRoute(),  from.getRouteKey(),  from.getStatus(),  from.getPlatform(),
                 from.getSequence(),  from.getTarget(),  from.getSource(),  from.getTrainNumber(),  from.getFamily(),  from.getSeatType(),  from.getModel(),  from.getBrand(),  from.getSuffix(),
                 from.getDestination(),  from.getArrivalTime(),  from.getPlace(),  from.getTicketType(),  from.getCompany(),  from.getSubtitle(),  from.getRegion(),  from.getBarcode(),
                 from.getSerial(), from.isEnabled(),  from.getQuantity(),  from.isPromoted(),  from.getNote(),  from.getSecondary(),
                new LocationModel(from.getCurrency(), from.getWeight(), from.getVolume()),
                new LocationModel(from.getDescription(), from.getPrice(), from.getDiscount()),
                from.getPassengerName(), from.isReservable(), from.getReference(), from.getAlias()
        );
        return to;
    }

    @Override
    public ItineraryItem map(TicketModel from) {
        // Positional call whose order must match ItineraryItem's constructor. The open-return flag
        // is not read from the ticket; OpenReturnModel.isOpenReturn computes it from the journey
        // date.
        ItineraryItem to = new ItineraryItem(
                from.getDepartureDate(), from.getDepartureTime(),
                from.getArrivalDate(), from.getArrivalTime(),
                from.getOriginName(), from.getDestinationName(),
                from.getLineType(), from.getDirection(),
                from.getLocator(), from.getPassengerName(),
                from.getPassengerDni(), from.getBusNumber(),
                from.getSelectedSeatLabel(), from.getSelectedSeatId(),
                from.getTickerNumber(), from.getQrText(),
                from.getIdTransaction(), from.getNetPrice(),
                from.getIdPurcharser(), from.getEmailPurchaser(),
                from.getBusPlusCardNumber(), from.getSerieAdmon(),
                from.getSequential(), from.getTicketCompany(),
                from.getQrBelowText(), from.getJourneyDate(),
                from.getPassengerEmail(), from.getPassengerType(),
                from.getProduct(), from.isCancelledMark(),
                from.getOriginCode(), from.getDestinationCode(),
                from.getOriginCountryCode(), from.getDestinationCountryCode(),
                from.getDestinationCountryName(), from.getDuration(),
                OpenReturnModel.isOpenReturn(from.getJourneyDate()),
                from.isHasAdjSeat(), from.getOpenValidDate(),
                from.getPax(), from.getFareName(),
                from.getFareConditions(), from.getExtras(),
                from.getServiceType(), from.isAllowOperation()
                , from.getPromotionCode(), from.getPoints()
        );
        // Origin address, latitude and longitude go into currency, weight and volume. With no
        // origin location these fields stay as the constructor left them.
        if (from.getOriginLocation() != null) {
            to.setCurrency(from.getOriginLocation().getAddress());
            to.setWeight(from.getOriginLocation().getLatitude());
            to.setVolume(from.getOriginLocation().getLongitude());
        }

        // The destination location goes into description, price and discount in the same way.
        if (from.getDestinationLocation() != null) {
            to.setDescription(from.getDestinationLocation().getAddress());
            to.setPrice(from.getDestinationLocation().getLatitude());
            to.setDiscount(from.getDestinationLocation().getLongitude());
        }

        // Real-time info is attached only when present and its isRealTime value equals the string
        // "S"; any other value, including null, leaves the callback unset. Once attached,
        // getBoardingStatus must be non-null, because its code and description are read directly.
        if (from.getRealTimeInfo() != null && "S".equals(from.getRealTimeInfo().isRealTime())) {
            to.setCallback(new TicketRealTimeInfoViewModel(
                    from.getRealTimeInfo().getPlatformRange(),
                    from.getRealTimeInfo().getPlatform(),
                    from.getRealTimeInfo().getBusRegistration(),
                    new BoardingStatusViewModel(from.getRealTimeInfo().getBoardingStatus().getCode(),
                            from.getRealTimeInfo().getBoardingStatus().getDescription()),
                    from.getRealTimeInfo().getPunctualityData()));
        }

        // The ticket code comes from getCeObservation only when that value exists.
        if (from.getCeObservation() != null) {
            to.setTicketCode(from.getCeObservation());
        }

        if (from.getFarePackageId() != null) {
            // The fare package id becomes the item's selected extra.
            to.setSelectedExtra(from.getFarePackageId());
        }

        // The fare package description is passed to setExtras after the constructor has already
        // received getExtras, so this value is applied last.
        if (from.getFarePackageDescription() != null) {
            to.setExtras(from.getFarePackageDescription());
        }

        return to;
    }

}
