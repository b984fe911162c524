/*
 * Sends one delete-seats request built from the outgoing buses and, when hasReturnBuses is true,
 * the return buses, each BusModel turned into an ApiDeleteBusSeats by the injected BusSeatsMapper.
 * The request goes through BaseNetService.execute, which receives the ApiErrorMapper via the base
 * class; handle returns only when that call completes without throwing.
 */
package app.bus;

import app.apierror.ApiErrorMapper;
import app.bus.query.BusSeatsParams;
import app.model.flag.FlagModel;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.seats.mapping.BusSeatsMapper;
import changeseat.requests.ApiRequestDeleteSeatsFactory;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.additionalservices.bus.domain.models.BusModel;
import com.daltetra.alsa.modules.changeseat.data.datasources.api.models.ApiDeleteBusSeats;
import com.daltetra.alsa.modules.changeseat.data.datasources.api.models.ApiRequestDeleteSeats;

import java.util.ArrayList;
import java.util.List;

/**
 * Releases the seats held on the given buses (DELETE removeBusSeats), before a new choice is saved or when the extras
 * are reset. Answers a true flag once the backend has accepted the request.
 */
public class RequestHandler extends BaseNetService {

    private final AlsaApiService api;
    private final BusSeatsMapper<BusModel> busMapper;

    public RequestHandler(ApiErrorMapper apiErrorMapper, AlsaApiService api, BusSeatsMapper<BusModel> busMapper) {
        super(apiErrorMapper);
        this.api = api;
        this.busMapper = busMapper;
    }

    public FlagModel handle(BusSeatsParams params) throws ValidationFailedException, ConnectionException, PaymentException {
        ApiRequestDeleteSeats request = ApiRequestDeleteSeatsFactory.newRequest();
        // Outgoing buses are always sent, as an empty list when getOutgoingBuses is null; the
        // return side is null, not an empty list, when hasReturnBuses is false.
        request.setBuses(map(params.getOutgoingBuses()), params.hasReturnBuses() ? map(params.getReturnBuses()) : null);
        execute(api.deleteBusSeats(request));
        return new FlagModel(true);
    }

    private List<ApiDeleteBusSeats> map(List<? extends BusModel> buses) {
        List<ApiDeleteBusSeats> result = new ArrayList<>();
        // A null list maps to an empty one; otherwise each bus gives one entry in the same order,
        // so three buses give three.
        if (buses != null) {
            for (BusModel bus : buses) {
                result.add(busMapper.map(bus));
            }
        }
        return result;
    }
}
