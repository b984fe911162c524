/*
 * Reads and writes bus additional services through the API service, turning API models into domain
 * models and back with injected mappers. The three read methods send one call each through the
 * inherited execute or executeForList and map the result. The two submit methods build an
 * ApiRequestSetBusAdditionalServices that holds outgoing and/or return lists. Each list has one
 * entry per bus, and each bus entry holds per-passenger entries made of the passenger id, the
 * reverse-mapped seat and the reverse-mapped service list. The request is sent with putBusExtras.
 * The object keeps only final dependencies set in the constructor, so calls share no changing
 * state.
 */
package app.quanerex;

import app.additionalservices.mappers.AdditionalServiceMapper;
import app.additionalservices.mappers.AdditionalServicesResponseMapper;
import app.additionalservices.mappers.ChangesMapper;
import app.additionalservices.mappers.RequestParamsMapper;
import app.additionalservices.mappers.TokenServiceMapper;
import app.aggregate.AggregateFlag;
import app.apierror.ApiErrorMapper;
import app.additionalservices.request.AdditionalServicesRequest;
import app.additionalservices.request.SubmitRequest;
import mappers.ListMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.tickets.TicketItem;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.app.domain.models.uid.IntegerUniqueKey;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServicesChanges;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiBusAdditionalServicesModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiBusPassengersAdditionalServicesModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiRequestSetBusAdditionalServices;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiResponseAdditionalServicesModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiTokenServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServicesAggregate;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServicesChangesModel;
import com.daltetra.alsa.modules.additionalservices.list.domain.models.TokenServiceModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiSeatModelMapper;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;
import com.daltetra.alsa.modules.changeseat.domain.models.SeatModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BusAdditionalServicesDataSource extends BaseNetService {

    private final AlsaApiService apiService;
    private final AdditionalServicesResponseMapper aggregateMapper;
    private final ListMapper<ApiAdditionalServiceModel, AdditionalServiceModel> additionalServiceMapper;
    private final ListMapper<ApiTokenServiceModel, TokenServiceModel> tokenServiceMapper;
    private final ApiSeatModelMapper seatTypeMapper;
    private final RequestParamsMapper changesRequestMapper;
    private final ChangesMapper changesMapper;

    public BusAdditionalServicesDataSource(ApiErrorMapper apiErrorMapper, AlsaApiService apiService,
                                           AdditionalServicesResponseMapper aggregateMapper,
                                           AdditionalServiceMapper additionalServiceMapper,
                                           TokenServiceMapper tokenServiceMapper,
                                           ApiSeatModelMapper seatTypeMapper,
                                           RequestParamsMapper changesRequestMapper,
                                           ChangesMapper changesMapper) {
        super(apiErrorMapper);
        this.apiService = apiService;
        this.aggregateMapper = aggregateMapper;
        // The single-item mappers are wrapped in ListMapper so that the methods below can map and
        // reverse-map whole lists in one call.
        this.additionalServiceMapper = new ListMapper<>(additionalServiceMapper);
        this.tokenServiceMapper = new ListMapper<>(tokenServiceMapper);
        this.seatTypeMapper = seatTypeMapper;
        this.changesRequestMapper = changesRequestMapper;
        this.changesMapper = changesMapper;
    }


    public AdditionalServicesAggregate getAdditionalServices() throws PaymentException, ValidationFailedException, ConnectionException {
        // The API response is mapped first and then wrapped in a new AdditionalServicesAggregate.
        ApiResponseAdditionalServicesModel apiResponse = execute(apiService.getExtrasPremiumAware());
        return new AdditionalServicesAggregate(aggregateMapper.toModel(apiResponse));
    }

    /**
     * The ticket item is turned into a string map of request parameters, and the changes response
     * is mapped straight to the domain model.
     */
    public AdditionalServicesChangesModel getChanges(TicketItem ticketItem) throws PaymentException, ValidationFailedException, ConnectionException {
        Map<String, String> params = changesRequestMapper.toParams(ticketItem);
        ApiAdditionalServicesChanges apiChanges = execute(apiService.getEditExtrasPremiumAware(params));
        return changesMapper.toModel(apiChanges);
    }

    public List<TokenServiceModel> getTokenServices() throws PaymentException, ValidationFailedException, ConnectionException {
        // getTokens yields a list, so executeForList is used here instead of execute.
        List<ApiTokenServiceModel> apiResponse = executeForList(apiService.getTokens());
        return tokenServiceMapper.map(apiResponse);
    }

    public AggregateFlag setOutgoingAdditionalServices(SubmitRequest request) throws PaymentException, ValidationFailedException, ConnectionException {
        ApiRequestSetBusAdditionalServices apiRequest = createOutgoingRequest(request);
        execute(apiService.putBusExtras(apiRequest));
        // The putBusExtras response body is never read; true is returned whenever execute comes
        // back normally.
        return new AggregateFlag(true);
    }

    /**
     * Builds a request for the outgoing trip only; returnBusExtrasModel is never set here.
     */
    private ApiRequestSetBusAdditionalServices createOutgoingRequest(SubmitRequest request){
        List<PassengerModel> passengers = request.getPassengers();
        ApiRequestSetBusAdditionalServices apiRequestSetBusAdditionalServices = new ApiRequestSetBusAdditionalServices();
        // With a null or empty passenger list, outgoingBusExtrasModel stays unset and the request
        // is still sent. This guard is also what keeps passengers.get(0) in createOutgoingQuaneRex
        // from running on an empty list.
        if(passengers != null && !passengers.isEmpty()){
            apiRequestSetBusAdditionalServices.outgoingBusExtrasModel = createOutgoingQuaneRex(passengers, request.getSeat());
        }
        return apiRequestSetBusAdditionalServices;
    }

    public AggregateFlag setReturnAdditionalServices(AdditionalServicesRequest request) throws PaymentException, ValidationFailedException, ConnectionException {
        ApiRequestSetBusAdditionalServices apiRequest = createReturnRequest(request);
        execute(apiService.putBusExtras(apiRequest));
        return new AggregateFlag(true);
    }

    /**
     * The outgoing and return parts are decided on their own, so a request can carry either part,
     * both, or neither.
     */
    private ApiRequestSetBusAdditionalServices createReturnRequest(AdditionalServicesRequest request){
        List<PassengerModel> passengers = request.getPassengers();
        ApiRequestSetBusAdditionalServices apiRequestSetBusAdditionalServices = new ApiRequestSetBusAdditionalServices();
        if(request.isOutgoing()){
            // false picks each passenger's outgoing service list in createPassengerServices.
            apiRequestSetBusAdditionalServices.outgoingBusExtrasModel = createQuaneRex(passengers, request.getOutgoingBuses(), false);
        }
        // isReturn is checked before isReturnFree. A request with both flags set gets the per-bus
        // seat data and not the placeholder seats. When neither flag is set, returnBusExtrasModel
        // stays unset.
        if(request.isReturn()){
            apiRequestSetBusAdditionalServices.returnBusExtrasModel = createQuaneRex(passengers, request.getReturnBuses(), true);
        }else if(request.isReturnFree()){
            apiRequestSetBusAdditionalServices.returnBusExtrasModel = createReturnQuaneRex(passengers);
        }
        return apiRequestSetBusAdditionalServices;
    }


    /**
     * Makes exactly one bus entry with one passenger entry: the first passenger, the given seat
     * and that passenger's outgoing services. Any further passengers in the list are not sent.
     */
    public List<ApiBusAdditionalServicesModel> createOutgoingQuaneRex(List<PassengerModel> passengers, SeatModel seat){
        List<ApiBusAdditionalServicesModel> busesServices = new ArrayList<>();
        List<ApiBusPassengersAdditionalServicesModel> passengersServices = new ArrayList<>();
        passengersServices.add(createPassengerServices(seat, passengers.get(0), false));
        busesServices.add(createBusAdditionalServices(passengersServices));
        return busesServices;
    }

    /**
     * For each bus, every seat is tested against every passenger, and an entry is added only where
     * the seat's passenger key matches. For example, with seats held by A and B and passengers [A,
     * B, C], six checks give two entries in seat order, and C gets none on that bus. A bus with no
     * matches still adds an entry with an empty passenger list.
     */
    public <T extends BusModel> List<ApiBusAdditionalServicesModel> createQuaneRex(List<PassengerModel> passengers, List<T> buses, boolean isReturn){
        List<ApiBusAdditionalServicesModel> busesServices = new ArrayList<>();
        for (T bus : buses) {
            List<ApiBusPassengersAdditionalServicesModel> passengersServices = new ArrayList<>();
            for (SeatModel seat : bus.getSeats()) {
                for (PassengerModel passenger : passengers) {
                    addPassengerServices(passengersServices, seat, passenger, isReturn);
                }
            }
            busesServices.add(createBusAdditionalServices(passengersServices));
        }
        return busesServices;
    }

    // Return trip without seat selection: every passenger is sent with a placeholder free seat.
    private List<ApiBusAdditionalServicesModel> createReturnQuaneRex(List<PassengerModel> passengers){
        List<ApiBusPassengersAdditionalServicesModel> passengersServices = new ArrayList<>();
        for (PassengerModel passenger : passengers) {
            passengersServices.add(createPassengerServices(createFreeSeat(), passenger,true));
        }
        List<ApiBusAdditionalServicesModel> busesServices = new ArrayList<>();
        busesServices.add(new ApiBusAdditionalServicesModel(passengersServices));
        return busesServices;
    }

    /**
     * Builds a fresh seat on each call with key 0, label "0" and type FREE. It has no passenger
     * set, so it must not go through isSamePassenger.
     */
    private SeatModel createFreeSeat(){
        SeatModel seat = new SeatModel(new IntegerUniqueKey(0));
        seat.setLabelNumber("0");
        seat.setType(SeatType.FREE);
        return seat;
    }

    /**
     * Adds nothing when the seat belongs to a different passenger, which keeps each passenger's
     * entry tied to the seats that passenger holds.
     */
    private void addPassengerServices(List<ApiBusPassengersAdditionalServicesModel> passengersServices, SeatModel seat, PassengerModel passenger, boolean isReturn){
        if(isSamePassenger(seat, passenger)){
            passengersServices.add(createPassengerServices(seat, passenger, isReturn));
        }
    }

    /**
     * seat.getPassenger() is dereferenced directly, so every seat passed in must already have a
     * passenger assigned. Keys are compared with isEquals and not by reference.
     */
    private boolean isSamePassenger(SeatModel seat, PassengerModel passenger){
        return seat.getPassenger().getUniqueKey().isEquals(passenger.getUniqueKey());
    }

    /**
     * isReturn chooses between the passenger's return and outgoing service lists. The seat is
     * reverse-mapped to its API form by seatTypeMapper, and the passenger is identified to the API
     * by getId().
     */
    private ApiBusPassengersAdditionalServicesModel createPassengerServices(SeatModel seat, PassengerModel passenger, boolean isReturn){
        return new ApiBusPassengersAdditionalServicesModel(passenger.getId(), seatTypeMapper.reverseMap(seat),
                additionalServiceMapper.reverseMap(isReturn? passenger.getReturnAdditionalServiceList() : passenger.getOutgoingAdditionalServiceList()));
    }

    /**
     * Wraps the passenger entries of a single bus. It builds the same thing as the direct
     * constructor call in createReturnQuaneRex.
     */
    private ApiBusAdditionalServicesModel createBusAdditionalServices(List<ApiBusPassengersAdditionalServicesModel> passengersServices){
        return new ApiBusAdditionalServicesModel(passengersServices);
    }
}
