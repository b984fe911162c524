/*
 * Loads bus listings and sends seat selections and seat changes through the remote API, converting
 * between API models and domain models. Every public call passes its API call to the inherited
 * execute, and the declared exceptions reach the caller. fetchBusDetails is the shared path for
 * both listing methods. It picks one of three endpoints, maps the outgoing buses and any return
 * buses, then works out the cheapest price. setSeats fills the shared seatsRequest object before
 * sending it, so that one object is reused by every seat submission.
 */
package app.bus;

import app.bus.mapper.BusMapper;
import app.bus.mapper.CacheMapper;
import app.bus.mapper.SeatsMapper;

import mapper.PaymentTypeMapper;

import app.bus.response.BusResponse;

import app.aggregates.FlaggedAggregate;
import app.apierror.ApiErrorMapper;
import app.bus.query.BusQuery;
import app.bus.request.BusSeatsCacheParams;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.additionalservices.bus.data.api.models.ApiBusDetailsModel;
import com.daltetra.alsa.modules.additionalservices.bus.data.api.models.ApiChangeSeatBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.data.api.models.ApiChangeSeatModel;
import com.daltetra.alsa.modules.additionalservices.bus.data.api.models.OutgoingBusApiModel;
import com.daltetra.alsa.modules.additionalservices.bus.data.api.models.ReturnBusApiModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.OutgoingBusModel;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.ReturnBusModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiRequestBusFreeSeatsModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiRequestSetSeats;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelListMapper;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.ChangeSeat;

import java.util.ArrayList;
import java.util.List;

public class BusService extends BaseNetService {

    /**
     * The constructor builds these two from the SeatsMapper and CacheMapper arguments, not from
     * the BusMapper arguments.
     */
    private final PaymentTypeMapper<OutgoingBusApiModel, OutgoingBusModel> outgoingBusMapper;
    private final PaymentTypeMapper<ReturnBusApiModel, ReturnBusModel> returnBusMapper;
    private final AlsaApiService api;
    /**
     * Built from the two BusMapper arguments. They turn domain buses into free-seat request
     * entries for setSeats.
     */
    private final PaymentTypeMapper<OutgoingBusModel, ApiRequestBusFreeSeatsModel> freeSeatsOutgoingMapper;
    private final PaymentTypeMapper<ReturnBusModel, ApiRequestBusFreeSeatsModel> freeSeatsReturnMapper;
    /**
     * The same injected instance is filled by sendSeatChanges and then sent as the request on
     * every setSeats call.
     */
    private final ApiRequestSetSeats seatsRequest;
    private final ApiSeatModelListMapper seatMapper;


    /**
     * Each mapper argument is wrapped once here in a PaymentTypeMapper, and parser is handed to
     * BaseNetService.
     */
    public BusService(ApiErrorMapper parser, AlsaApiService api,
                      final ApiRequestSetSeats seatsRequest, BusMapper<OutgoingBusModel> outgoingBusMapper,
                      BusMapper<ReturnBusModel> returnBusMapper, SeatsMapper busMapper,
                      final CacheMapper cache, ApiSeatModelListMapper seatMapper) {
        super(parser);
        this.api = api;
        this.seatsRequest = seatsRequest;
        this.freeSeatsOutgoingMapper = new PaymentTypeMapper<>(outgoingBusMapper);
        this.freeSeatsReturnMapper = new PaymentTypeMapper<>(returnBusMapper);


        this.outgoingBusMapper = new PaymentTypeMapper<>(busMapper);
        this.returnBusMapper = new PaymentTypeMapper<>(cache);
        this.seatMapper = seatMapper;
    }


    /**
     * With return buses, both directions are set in one call; otherwise only the outgoing list is
     * set, so return entries are touched only when hasReturnBuses is true.
     */
    private void sendSeatChanges(BusSeatsCacheParams params) {
        List<ApiRequestBusFreeSeatsModel> outgoingSeats = freeSeatsOutgoingMapper.map(params.getOutgoingBuses());
        if(params.hasReturnBuses()) {
            List<ApiRequestBusFreeSeatsModel> returnSeats = freeSeatsReturnMapper.map(params.getReturnBuses());
            seatsRequest.setBuses(outgoingSeats, returnSeats);
        } else {
            seatsRequest.setOutgoingBuses(outgoingSeats);
        }
    }

    /**
     * Nests the reverse-mapped seats in layers: one free-seats entry holding all seats, a list
     * with that single entry, the bus wrapper, then the change-seat model. The seat list is copied
     * into a new ArrayList before wrapping.
     */
    private ApiChangeSeatModel buildChangeSeatRequest(ChangeSeat changeSeat) {
        List seats = seatMapper.reverseMap(changeSeat.getListSeats());
        List<ApiRequestBusFreeSeatsModel> freeSeatsModels = new ArrayList<>();
        ArrayList listSeats = new ArrayList<>(seats);
        freeSeatsModels.add(new ApiRequestBusFreeSeatsModel(listSeats));
        ApiChangeSeatBusModel seatsModel = new ApiChangeSeatBusModel(freeSeatsModels);
        return new ApiChangeSeatModel(seatsModel);
    }


    // Lowest minimum price among buses with seat numbering; 0 if there is none
    private String findMinPrice(List<OutgoingBusModel> outgoing, List<ReturnBusModel> returning) {
        // Zero doubles as "no price yet", so the first priced bus always replaces it. Example:
        // numbered buses priced "12.5" and "9" plus an unnumbered one at "3" give 9.0, returned as
        // "9.0". With no numbered, priced bus the result is "0.0".
        float minPrice = 0;
        List<BusModel> list = new ArrayList<>(outgoing);
        list.addAll(returning);


        for (BusModel model : list) {
            if ((model.getMinPrice() != null) && model.isNumering()) {
                // A non-numeric price string throws the unchecked NumberFormatException, which
                // escapes fetchBusDetails.
                float price = Float.parseFloat(model.getMinPrice());

                if ((minPrice == 0) || (price < minPrice)) {
                    minPrice = price;
                }
            }
        }
        return String.valueOf(minPrice);
    }


    /**
     * The response of the put is discarded. The true flag is returned only if execute completes
     * without throwing.
     */
    public FlaggedAggregate changeSeat(ChangeSeat changeSeat)
            throws PaymentException, ValidationFailedException, ConnectionException {
        ApiChangeSeatModel request = buildChangeSeatRequest(changeSeat);
        execute(api.putTicketSeat(changeSeat.getIdBuyer(), changeSeat.getLocator(), changeSeat.getDirection(),
                changeSeat.getPassengerType(), request));

        return new FlaggedAggregate(true);
    }


    public BusResponse getBusDetails()
            throws PaymentException, ValidationFailedException, ConnectionException {
        // A listing with no query and no seats uses the getFareSeat endpoint.
        return fetchBusDetails(null, false);
    }


    /**
     * seating takes priority over params. When true, params is ignored and the ticket-change
     * endpoint is used. When false, null params select getFareSeat and non-null params select the
     * search endpoint. seating is unboxed, so it must not be null.
     */
    public BusResponse fetchBusDetails(BusQuery params, Boolean seating)
            throws PaymentException, ValidationFailedException, ConnectionException {

        ApiBusDetailsModel apiModel;

        if(seating) {
            apiModel = execute(api.getBusesAndSeatsTicketChanges());
        } else {
            if(params == null) {
                apiModel = execute(api.getFareSeat());
            } else {
                apiModel = execute(api.getBusDetails(params.getOrigin(), params.getDestination(),
                        params.getDate(), params.getTime(), params.getPassengers()));
            }
        }

        List<OutgoingBusModel> outgoingBusModels = outgoingBusMapper.map(apiModel.outgoingBusModel);
        // Starts empty, so the response and findMinPrice get an empty list rather than null when
        // there are no return buses.
        List<ReturnBusModel> returnBusModels = new ArrayList<>();

        // If it has return buses, fill the list
        if (apiModel.hasReturnBuses()) {
            returnBusModels = returnBusMapper.map(apiModel.returnBusModel);
        }

        // Find the lowest price
        String minPrice = findMinPrice(outgoingBusModels, returnBusModels);

        return new BusResponse(outgoingBusModels, returnBusModels, minPrice);
    }


    public BusResponse getBusDetailsWithSeats()
            throws PaymentException, ValidationFailedException, ConnectionException {
        // Same mapping as getBusDetails, but from the endpoint that returns buses with seats for
        // ticket changes.
        return fetchBusDetails(null, true);
    }


    public FlaggedAggregate setSeats(BusSeatsCacheParams params)
            throws PaymentException, ValidationFailedException, ConnectionException {

        // Must run before the put, because the body sent is the shared seatsRequest that this step
        // fills.
        sendSeatChanges(params);
        execute(api.putBusSeats(seatsRequest));
        return new FlaggedAggregate(true);
    }
}
