/*
 * Converts between the ticket API response and the domain ticket model in both directions. map
 * flattens the nested response (bus, transaction and purchaser, QR, origin, destination,
 * passenger) into one model, then applies optional fare, extras and package fields through
 * setters; reverseMap rebuilds the nested response objects from the flat model through the private
 * create helpers. The two directions are not symmetric: reverseMap writes no fare, extras,
 * location, promotion or points data, so those are lost when a model is converted back.
 */
package ticket.mapping;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryExtraResponse;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseBus;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseCountry;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseDestiny;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseLocation;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponsePassenger;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponsePurchaser;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseQr;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseTicket;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseTransaction;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiSeatSelected;
import com.daltetra.alsa.modules.tickets.domain.models.LocationModel;
import com.daltetra.alsa.modules.tickets.domain.models.TicketModel;

import mapper.ReversibleMapper;

import java.util.List;

/**
 * Mapper between TicketModel and ApiResponseTicket
 */
public class TicketMapper implements ReversibleMapper<ApiResponseTicket, TicketModel> {

    /**
     * Builds each nested part with its own helper and passes every value positionally, so the
     * argument order must follow the ApiResponseTicket constructor.
     */
    @Override
    public ApiResponseTicket reverseMap(TicketModel to) {
        ApiResponseTicket apiResponseTicket = new ApiResponseTicket(
                createBus(to),
                to.getDepartureDate(),
                createTransaction(to),
                to.getDirection(),
                to.getBusPlusCardNumber(),
                to.getTickerNumber(),
                to.getSerieAdmon(),
                to.getSequential(),
                to.getTicketCompany(),
                to.getArrivalDate(),
                createQr(to),
                to.getLocator(),
                to.getJourneyDate(),
                createOrigin(to),
                to.getDepartureTime(),
                createDestination(to),
                createPassenger(to),
                to.getProduct(),
                to.getArrivalTime(),
                to.isCancelledMark(),
                to.getDuration()
        );
        return apiResponseTicket;
    }

    /**
     * Seat id and label are nested in a seat object, next to the bus number and line type.
     */
    private ApiResponseBus createBus(TicketModel to) {
        return new ApiResponseBus(
                new ApiSeatSelected(
                        to.getSelectedSeatId(),
                        to.getSelectedSeatLabel()
                ),
                to.getBusNumber(),
                to.getLineType()
        );
    }

    /**
     * Nests the purchaser inside the transaction, matching how map reads it through
     * getTransaction().getPurchaser().
     */
    private ApiResponseTransaction createTransaction(TicketModel to) {
        return new ApiResponseTransaction(
                to.getIdTransaction(),
                createPurchaser(to),
                to.getNetPrice()
        );
    }

    private ApiResponsePurchaser createPurchaser(TicketModel to) {
        return new ApiResponsePurchaser(
                to.getEmailPurchaser(),
                to.getIdPurcharser()
        );
    }

    private ApiResponseQr createQr(TicketModel to) {
        return new ApiResponseQr(
                to.getQrText(),
                to.getQrBelowText()
        );
    }

    /**
     * Origin and destination share the ApiResponseDestiny type; each nests its country code and
     * name in an ApiResponseCountry.
     */
    private ApiResponseDestiny createOrigin(TicketModel to) {
        return new ApiResponseDestiny(
                to.getOriginCode(),
                to.getOriginName(),
                new ApiResponseCountry(
                        to.getOriginCountryCode(),
                        to.getOriginCountryName()
                )
        );
    }

    private ApiResponseDestiny createDestination(TicketModel to) {
        return new ApiResponseDestiny(
                to.getDestinationCode(),
                to.getDestinationName(),
                new ApiResponseCountry(
                        to.getDestinationCountryCode(),
                        to.getDestinationCountryName()
                )
        );
    }


    /**
     * Only these four passenger fields are written back; fare and extras are not.
     */
    private ApiResponsePassenger createPassenger(TicketModel to) {
        return new ApiResponsePassenger(
                to.getPassengerEmail(),
                to.getPassengerDni(),
                to.getPassengerName(),
                to.getPassengerType()
        );
    }

    @Override
    public TicketModel map(ApiResponseTicket from) {
        // A null response yields null rather than a model.
        if (from != null) {
            // The model id is the locator followed by the passenger's personal id, e.g. locator
            // ABC123 and id 12345678Z give ABC12312345678Z, so two passengers on one booking get
            // distinct ids. The adjusted-seat flag and both locations come from the helpers below.
            TicketModel model = new TicketModel(
                    from.getLocator() + from.getPassenger().getPersonalId(), //id
                    from.getDepartureDate(),
                    from.getDepartureTime(),
                    from.getArrivalDate(),
                    from.getArrivalTime(),
                    from.getOrigin().getCountryCode(),
                    from.getOrigin().getCountryName(),
                    from.getOrigin().getCode(),
                    from.getOrigin().getName(),
                    from.getDestination().getCountryCode(),
                    from.getDestination().getCountryName(),
                    from.getDestination().getCode(),
                    from.getDestination().getName(),
                    from.getLocator(),
                    from.getPassenger().getName(),
                    from.getPassenger().getPersonalId(),
                    from.getBus().getType(),
                    from.getBus().getSeatLabel(),
                    from.getBus().getSeatId(),
                    from.getQr().getText(),
                    from.getQr().getDescription(),
                    from.getBus().getBusNumber(),
                    from.getTicketNumber(),
                    from.getDirection(),
                    from.getTransaction().getId(),
                    from.getTransaction().getNetPrice(),
                    from.getTransaction().getPurchaser().getPersonalId(),
                    from.getTransaction().getPurchaser().getEmail(),
                    from.getBusPlusCardNumber(),
                    from.getSerieAdmon(),
                    from.getSequential(),
                    from.getTicketCompany(),
                    from.getJourneyDate(),
                    from.getPassenger().getEmail(),
                    from.getPassenger().getType(),
                    from.getProduct(),
                    from.isCancelledMark(),
                    from.getDuration(),
                    hasAdjustedSeat(from.getPassenger().getExtras()),
                    from.getOpenValidDate(),
                    from.getPax(),
                    findLocation(from.getLocationInfo(), "origin"),
                    findLocation(from.getLocationInfo(), "destination"),
                    from.getServiceType(),
                    from.isAllowOperation(),
                    from.getPromotionCode(),
                    from.getPoints()
            );
            // The passenger-level fare takes precedence and supplies name and price; only when it
            // is absent does the ticket-level fare apply, supplying name and conditions but no
            // price.
            if (from.getPassenger() != null && from.getPassenger().getFare() != null) {
                model.setFareName(from.getPassenger().getFare().getName());
                model.setFarePrice(from.getPassenger().getFare().getPrice());
            } else if (from.getFare() != null) {
                model.setFareName(from.getFare().getName());
                model.setFareConditions(from.getFare().getConditions());
            }

            // Each extra contributes only its name, added in list order.
            if (from.getPassenger() !=null && from.getPassenger().getExtras() != null && !from.getPassenger().getExtras().isEmpty()) {
                for(ApiSummaryExtraResponse response : from.getPassenger().getExtras()) {
                    model.addExtra(response.getName());
                }
            }

            // These optional fields are set only when present, so a null in the response leaves
            // the model's own value untouched.
            if (from.getCeObservation() != null) {
                model.setCeObservation(from.getCeObservation());
            }

            if (from.getFarePackageId() != null) {
                model.setFarePackageId(from.getFarePackageId());
            }

            if (from.getFarePackageDescription() != null) {
                model.setFarePackageDescription(from.getFarePackageDescription());
            }

            return model;
        }
        return null;
    }

    /**
     * Returns a location built from the first entry whose stop type equals stopType exactly, such
     * as origin or destination; null when the list is null or nothing matches.
     */
    private LocationModel findLocation(List<ApiResponseLocation> locationList, String stopType) {
        LocationModel location = null;

        if (locationList != null) {
            for (ApiResponseLocation ticketLocation : locationList) {
                if (ticketLocation.getStopType().equals(stopType)) {
                    location = new LocationModel(ticketLocation.getAddress(), ticketLocation.getLatitude(), ticketLocation.getLongitude());
                    // Stopping at the first match means later entries with the same stop type are
                    // ignored.
                    break;
                }
            }
        }

        return location;
    }

    /**
     * True as soon as one extra's code type equals the string form of the adjusted-seat service
     * code; null or empty lists give false.
     */
    private boolean hasAdjustedSeat(List<ApiSummaryExtraResponse> extras) {
        if (extras != null && !extras.isEmpty()) {
            for (ApiSummaryExtraResponse extra : extras) {
                if (extra.getCodeType().equals(String.valueOf(AdditionalServiceType.ADJ_SEAT.getCodeType()))) {
                    return true;
                }
            }
        }

        return false;
    }
}
