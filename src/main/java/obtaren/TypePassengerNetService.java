/*
 * Loads the list of passenger types from the remote API and turns it into a CellList. The error
 * mapper goes to the base class constructor, the raw API call runs through the inherited
 * executeForList, and the resulting list is converted by the passenger-type list mapper before it
 * is wrapped.
 */
package obtaren;

import app.apierror.ApiErrorMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.stepper.CellList;

import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.mappers.ApiTypePassengerListMapper;

import java.util.List;

public class TypePassengerNetService extends BaseNetService {

    private final AlsaApiService apiService;
    private final ApiTypePassengerListMapper mapper;

    public TypePassengerNetService(ApiErrorMapper apiErrorMapper,
                                   AlsaApiService apiService,
                                   ApiTypePassengerListMapper mapper) {
        super(apiErrorMapper);
        this.apiService = apiService;
        this.mapper = mapper;
    }

    public CellList loadPassengerTypes() throws PaymentException, ValidationFailedException, ConnectionException {
        // If executeForList throws a payment, validation or connection exception, it propagates to
        // the caller and the mapper is never reached.
        List apiFullPassengerTypeList = executeForList(this.apiService.getPassengerTypes());
        return new CellList(mapper.map(apiFullPassengerTypeList));
    }
}
