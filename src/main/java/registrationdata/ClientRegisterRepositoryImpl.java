/*
 * Maps the client model to an upgrade request, posts it and reports success. Failures leave as the
 * declared exceptions, so callers never see a false state.
 */
package registrationdata;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;

import app.apierror.ApiErrorMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.repository.ClientRegisterRepository;
import app.state.BooleanState;
import model.factories.UpdateClientRegisterMapper;
import shared.models.UpdateRegisterClientModel;

/**
 * Sends a registered client's upgrade data to the backend.
 */
public class ClientRegisterRepositoryImpl extends BaseNetService implements ClientRegisterRepository {

    private final AlsaApiService apiService;
    /**
     * Built here, one per repository, rather than injected like the API service.
     */
    private final UpdateClientRegisterMapper mapper = new UpdateClientRegisterMapper();

    public ClientRegisterRepositoryImpl(AlsaApiService apiService, ApiErrorMapper apiErrorMapper) {
        super(apiErrorMapper);
        this.apiService = apiService;
    }

    /** True once the backend accepted the data; a refusal arrives as ValidationFailedException. */
    @Override
    public BooleanState updateRegisterClient(UpdateRegisterClientModel model)
            throws ConnectionException, PaymentException, ValidationFailedException {
        // The response is not read; reaching the next line only means the call did not throw, so
        // true is the only value returned.
        executeForStream(apiService.postUserUpgrade(mapper.toUpdateRequest(model)));
        return new BooleanState(true);
    }
}
