package recovery.repository;

import app.apierror.ApiErrorMapper;
import app.login.mapping.UserLoginMapper;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

import auth.AuthService;

import com.daltetra.alsa.app.data.api.AlsaApiService;
import com.daltetra.alsa.app.data.api.BaseNetService;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiOtpRequestModel;
import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiRecoveryPasswordRequest;
import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiVerifyOtpRequest;

import recovery.models.RecoveryResponse;

import requests.LoginRequest;

import userrequest.UpdateUserRequest;

/**
 * The account flows (password recovery, one-time codes, new password, linked networks) against the
 * backend. Error answers come back as the exceptions of execute.
 */
public class AuthRepository extends BaseNetService implements AuthService {

    private final AlsaApiService api;
    private final UserLoginMapper userMapper;

    public AuthRepository(ApiErrorMapper apiErrorMapper, AlsaApiService api, UserLoginMapper userMapper) {
        super(apiErrorMapper);
        this.api = api;
        this.userMapper = userMapper;
    }

    /** Sends the recovery code of the user by the given channel (email or sms). */
    @Override
    public RecoveryResponse requestRecovery(String userId, String type)
            throws PaymentException, ValidationFailedException, ConnectionException {
        return toRecoveryResponse(execute(api.requestRecoverPasswordOtp(userId, type)));
    }

    /** Sends a code to confirm a change of the user's data. */
    @Override
    public RecoveryResponse requestOtpChange(String userId, String type, String action)
            throws PaymentException, ValidationFailedException, ConnectionException {
        return toRecoveryResponse(execute(api.requestOtp(userId, type, action)));
    }

    /** The code is valid only when the answer's code is "200"; a wrong code comes with another one. */
    @Override
    public Boolean verifyOtp(ApiVerifyOtpRequest verifyOtpRequest)
            throws PaymentException, ValidationFailedException, ConnectionException {
        return "200".equals(execute(api.verifyOtp(verifyOtpRequest)).getCode());
    }

    /** Stores the linked network, then reads the user back with its session. */
    @Override
    public UserModel updateUser(UpdateUserRequest updateUserRequest)
            throws PaymentException, ValidationFailedException, ConnectionException {
        execute(api.patchUserSocialNetwork(updateUserRequest));
        return userMapper.map(execute(api.postLoginDefault()));
    }

    /**
     * Sets the new password of a recovery: LoginCallable hands the password first and the
     * verified recovery token second.
     */
    @Override
    public UserModel login(LoginRequest loginRequest)
            throws PaymentException, ValidationFailedException, ConnectionException {
        ApiRecoveryPasswordRequest request =
                new ApiRecoveryPasswordRequest(loginRequest.getEmail(), loginRequest.password);
        return userMapper.map(execute(api.postPasswordRecovery(request)));
    }

    private RecoveryResponse toRecoveryResponse(ApiOtpRequestModel response) {
        return new RecoveryResponse(response.getCode(), response.getMessage(), response.getToken(),
                response.getJwtToken(), response.getJwtToken());
    }
}
