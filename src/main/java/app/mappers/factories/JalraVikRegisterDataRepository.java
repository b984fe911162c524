/*
 * Registers a user for the loyalty club and loads dialling codes through AlsaApiService, with the
 * BaseNetService helpers running each call. The two mappers convert the request and the response,
 * and the ApiErrorMapper is handed to the superclass.
 */
package app.mappers.factories;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;

import java.util.List;

import app.apierror.ApiErrorMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.repository.AlsaPlusRegisterRepository;
import app.state.BooleanState;
import model.factories.DiallingCodesMapper;
import model.factories.JalraVikRegisterMapper;
import shared.models.CountryInfoModel;
import shared.models.JalraVikUserModel;

/**
 * Loyalty club sign-up (POST v2/users) and the dialling codes its form offers, on the backend.
 */
public class JalraVikRegisterDataRepository extends BaseNetService implements AlsaPlusRegisterRepository {

    private final AlsaApiService apiService;
    /**
     * Both mappers are created here, not injected, so each repository holds its own pair.
     */
    private final JalraVikRegisterMapper registerMapper = new JalraVikRegisterMapper();
    private final DiallingCodesMapper diallingCodesMapper = new DiallingCodesMapper();

    public JalraVikRegisterDataRepository(AlsaApiService apiService, ApiErrorMapper apiErrorMapper) {
        super(apiErrorMapper);
        this.apiService = apiService;
    }

    /** True once the backend accepted the sign-up; a refusal arrives as ValidationFailedException. */
    @Override
    public BooleanState registerUser(JalraVikUserModel user) throws ConnectionException, PaymentException, ValidationFailedException {
        // The response stream is not read; success is known only because executeForStream returned
        // without throwing.
        executeForStream(apiService.postRegisterJalraVik(registerMapper.toRegisterRequest(user)));
        // This method never returns false; any failure leaves it through one of the declared
        // exceptions.
        return new BooleanState(true);
    }

    @Override
    public List<CountryInfoModel> getRegisterNames() throws ConnectionException, PaymentException, ValidationFailedException {
        // The raw list from executeForList is turned into CountryInfoModel items.
        return diallingCodesMapper.toDiallingCodes(executeForList(apiService.getDiallingCodes()));
    }
}
