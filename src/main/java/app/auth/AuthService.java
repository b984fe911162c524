/*
 * Wraps the remote API for sign-in and one-time-code flows. Each method builds or forwards a
 * request and passes the API call through the inherited execute, which can raise payment,
 * validation or connection errors. It then converts the raw reply into a domain object with one of
 * the injected mappers. The ApiErrorMapper is handed only to the base class and is not stored
 * here.
 */
package app.auth;

import app.apierror.ApiErrorMapper;
import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.login.data.datasources.api.models.ApiResponseUserLogin;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiOtpRequestModel;
import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiVerifyOtpRequest;
import requests.LoginRequest;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import mapping.LoginRequestMapper;
import mapping.OtpRequestMapper;
import recovery.models.RecoveryResponse;
import app.login.mapping.UserLoginMapper;

public class AuthService extends BaseNetService {
    private final AlsaApiService api;
    private final LoginRequestMapper loginRequestMapper;
    private final UserLoginMapper userModelMapper;
    private final OtpRequestMapper otpRequestMapper;

    public AuthService(
            ApiErrorMapper netConfig,
            AlsaApiService api,
            LoginRequestMapper loginRequestMapper,
            UserLoginMapper userModelMapper,
            OtpRequestMapper otpRequestMapper
    ) {
        super(netConfig);
        this.api = api;
        this.loginRequestMapper = loginRequestMapper;
        this.userModelMapper = userModelMapper;
        this.otpRequestMapper = otpRequestMapper;
    }

    public UserModel login(LoginRequest credentials) throws PaymentException, ValidationFailedException, ConnectionException {
        // Credentials are mapped to the wire request before the call, and the reply is mapped to a
        // UserModel afterwards, so a failure in the response mapper surfaces only after the
        // network call has completed.
        ApiResponseUserLogin apiResponseUserLogin = execute(api.postPasswordRecovery(loginRequestMapper.map(credentials)));
        return userModelMapper.map(apiResponseUserLogin);
    }

    public RecoveryResponse requestOtp(String key, String value, String type) throws PaymentException, ValidationFailedException, ConnectionException {
        ApiOtpRequestModel response = execute(api.requestOtp(key, value, type));
        return otpRequestMapper.map(response);
    }

    public RecoveryResponse resendOtp(String type, String userIdentifier) throws PaymentException, ValidationFailedException, ConnectionException {
        // The arguments are passed as userIdentifier first and type second, the reverse of this
        // method's parameter order.
        ApiOtpRequestModel response = execute(api.requestRecoverPasswordOtp(userIdentifier, type));
        return otpRequestMapper.map(response);
    }

    // The code is valid only when the service answers with code "200".
    public boolean verifyOtp(ApiVerifyOtpRequest request) throws PaymentException, ValidationFailedException, ConnectionException {
        // The literal is on the left, so a null code yields false instead of throwing; any other
        // code, such as "201", also yields false.
        return "200".equals(execute(api.verifyOtp(request)).getCode());
    }

}
