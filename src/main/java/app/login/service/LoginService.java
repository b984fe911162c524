/*
 * Runs login calls against the API and turns each response into a UserModel. Each method builds a
 * call on the API service and passes it to the inherited execute, which yields an
 * ApiResponseUserLogin. The shared UserLoginMapper then converts that response. Nothing here
 * catches the declared payment, validation or connection exceptions, so they reach the caller
 * unchanged.
 */
package app.login.service;

import app.apierror.ApiErrorMapper;
import app.login.mapping.UserLoginMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.login.data.datasources.api.models.ApiRequestUserLogin;
import com.daltetra.alsa.modules.login.data.datasources.api.models.ApiResponseUserLogin;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

public class LoginService extends BaseNetService {

    private final AlsaApiService apiService;

    private UserLoginMapper userMapper;

    public LoginService(ApiErrorMapper netService, AlsaApiService apiService,
        UserLoginMapper userMapper) {
        super(netService);
        this.apiService = apiService;
        this.userMapper = userMapper;
    }

    /**
     * Sends the request through postAssociateAccount; loginWithTokenRequest takes the same request
     * type but calls postLogin instead.
     */
    public UserModel login(ApiRequestUserLogin apiRequest)
        throws PaymentException, ValidationFailedException, ConnectionException {
        ApiResponseUserLogin apiResponse = execute(apiService.postAssociateAccount(apiRequest));
        return userMapper.map(apiResponse);
    }

    /**
     * Needs no request object: it calls postLoginDefault and maps the response the same way as the
     * other two methods.
     */
    public UserModel autoLogin()
            throws PaymentException, ValidationFailedException, ConnectionException {
        ApiResponseUserLogin apiResponse = execute(apiService.postLoginDefault());
        return userMapper.map(apiResponse);
    }

    /**
     * Same flow as login except for the endpoint, so both methods return a UserModel built by the
     * same mapper.
     */
    public UserModel loginWithTokenRequest( ApiRequestUserLogin apiRequest)
            throws PaymentException, ValidationFailedException, ConnectionException {
        ApiResponseUserLogin apiResponse = execute(apiService.postLogin(apiRequest));
        return userMapper.map(apiResponse);
    }
}
