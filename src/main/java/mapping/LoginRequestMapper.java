package mapping;

import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiRecoveryPasswordRequest;

import requests.LoginRequest;

/**
 * Builds the new-password body of a recovery: the request carries the new password first and the
 * verified recovery token second (as LoginCallable hands them).
 */
public class LoginRequestMapper {

    public ApiRecoveryPasswordRequest map(LoginRequest credentials) {
        return new ApiRecoveryPasswordRequest(credentials.getEmail(), credentials.password);
    }
}
