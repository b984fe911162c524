/*
 * Declares account operations: recovery request, OTP change and verification, user update and
 * login. Each method returns its result directly rather than through a callback. Each reports
 * failure through the same three checked exceptions, so callers must handle PaymentException,
 * ValidationFailedException and ConnectionException on every call.
 */
package auth;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;

import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiVerifyOtpRequest;

import recovery.models.RecoveryResponse;

import requests.LoginRequest;

import userrequest.UpdateUserRequest;

public interface AuthService {

    RecoveryResponse requestRecovery(String email, String locale)
            throws PaymentException, ValidationFailedException, ConnectionException;

    /**
     * Takes a token alongside the phone and locale, whereas requestRecovery needs only an email
     * and a locale.
     */
    RecoveryResponse requestOtpChange(String token, String phone, String locale)
            throws PaymentException, ValidationFailedException, ConnectionException;

    Boolean verifyOtp(ApiVerifyOtpRequest verifyOtpRequest)
            throws PaymentException, ValidationFailedException, ConnectionException;

    UserModel updateUser(UpdateUserRequest updateUserRequest)
            throws PaymentException, ValidationFailedException, ConnectionException;

    UserModel login(LoginRequest loginRequest)
            throws PaymentException, ValidationFailedException, ConnectionException;
}
