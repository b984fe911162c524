package com.daltetra.alsa.modules.login.domain;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.session.SessionRepository;
import com.daltetra.alsa.app.domain.errors.models.DomainError;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;
import jobevents.JobError;
import requests.LoginRequest;
import usecase.UseCase;

/**
 * Gives the signed-in user. After setParameters it first signs in through the social network
 * named there and keeps that user in the session; without parameters it gives the user already in
 * the session, or a Header error when there is none.
 */
public class LoginUseCase implements UseCase<Result<UserModel>> {

    private final SessionRepository sessionRepository;
    private String userId;
    private String token;
    private String socialType;

    public LoginUseCase(SessionRepository sessionRepository) {
        this.sessionRepository = sessionRepository;
    }

    public void setParameters(String userId, String token, String socialType) {
        this.userId = userId;
        this.token = token;
        this.socialType = socialType;
    }

    /**
     * The e-mail when there is one, otherwise the nick, goes in the request's e-mail field.
     */
    public LoginRequest buildRequest(String nick, String email, String password) {
        return new LoginRequest(email != null ? email : nick, password);
    }

    @Override
    public Result<UserModel> call() {
        try {
            if (socialType == null) {
                UserModel user = sessionRepository.getUser();
                return user != null ? new Result<>(user) : new Result<>(domainError(Header.create()));
            }
            UserModel user = sessionRepository.loginWithSocialId(userId, token, socialType);
            return new Result<>(sessionRepository.saveUser(user));
        } catch (ValidationFailedException e) {
            return new Result<>(domainError(ItemGroup.of(e.getErrors())));
        } catch (ConnectionException e) {
            return new Result<>(domainError(Footer.create()));
        } catch (PaymentException e) {
            return new Result<>(domainError(Header.create()));
        }
    }

    /** The callers listen for a DomainError; it is shown as the error it carries. */
    private static DomainError domainError(JobError error) {
        return error::accept;
    }
}
