/*
 * Turns the query into a selection map, sends it to the discounts endpoint, maps the returned list
 * to typed discounts and wraps them in a group object. That object is stored and returned by later
 * loads until reset() clears it.
 */
package remoteapi;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiResponseDiscountsModel;

import app.apierror.ApiErrorMapper;
import app.journeys.query.JourneyDiscountQuery;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.passenger.model.PassengerDiscountGroups;
import app.passenger.model.TypePassengerDiscounts;
import mapper.PaymentTypeMapper;
import mappers.DiscountResponseMapper;
import mappers.DiscountsResponseMapper;
import mappers.FareSelectionMapper;
import remote.api.RemoteLoader;

/**
 * Passenger discounts of the selected journeys, from the discounts endpoint. The last answer is
 * kept until reset(), as every query shares one cache key.
 */
public class RemoteApiSource extends BaseNetService implements RemoteLoader {

    private final AlsaApiService apiService;
    private final FareSelectionMapper selectionMapper = new FareSelectionMapper();
    private final PaymentTypeMapper<ApiResponseDiscountsModel, TypePassengerDiscounts> discountsMapper =
            new PaymentTypeMapper<>(new DiscountsResponseMapper(new DiscountResponseMapper()));
    /**
     * Null before the first successful load and after reset(); a load that throws leaves it null,
     * so the next load calls the API again.
     */
    private PassengerDiscountGroups cached;

    public RemoteApiSource(AlsaApiService apiService, ApiErrorMapper apiErrorMapper) {
        super(apiErrorMapper);
        this.apiService = apiService;
    }

    @Override
    public void reset() {
        cached = null;
    }

    @Override
    public PassengerDiscountGroups load(JourneyDiscountQuery query) throws PaymentException, ValidationFailedException, ConnectionException {
        // The query is read only when nothing is cached: load(A) then load(B) returns A's groups
        // without a new request.
        if (cached == null)
            cached = new PassengerDiscountGroups(discountsMapper.map(executeForList(apiService.getDiscounts(selectionMapper.buildSelectionMap(query)))));
        return cached;
    }
}
