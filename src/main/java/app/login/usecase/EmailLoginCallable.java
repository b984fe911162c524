/*
 * Logs a user in with email, password and Google social id through the session repository, and
 * saves the returned user with those credentials. Failures are mapped onto Result variants.
 * setCredentials must run before call, because call reads only the fields it sets.
 */
package app.login.usecase;

import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.session.SessionRepository;
import usecase.UseCase;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

public class EmailLoginCallable implements UseCase<Result<UserModel>> {

    private final SessionRepository repository;
    private String email;
    private String password;
    private String googleSocialId;

    public EmailLoginCallable(SessionRepository repository) {
        this.repository = repository;
    }

    /**
     * Parameter order is email, password, googleSocialId; GoogleRegisterCallable takes the last
     * two the other way round.
     */
    public void setCredentials(String email, String password, String googleSocialId) {
        this.email = email;
        this.googleSocialId = googleSocialId;
        this.password = password;
    }

    @Override
    public Result<UserModel> call() {
        try {
            UserModel user = repository.loginWithEmail(email, password, googleSocialId);
            // A null user is returned in a Result without being saved; otherwise the credentials
            // are copied onto it first, so saveUser stores them too.
            if (user != null) {
                user.setEmail(email);
                user.setGoogleSocialId(googleSocialId);
                user.setPassword(password);
                repository.saveUser(user);
            }
            return new Result<>(user);
        } catch (ConnectionException networkException) {
            return new Result<>(Footer.create());
        } catch (ValidationFailedException validationException) {
            return new Result<>(ItemGroup.of(validationException.getErrors()));
        } catch (Exception generalException) {
            return new Result<>(Header.create());
        }
    }
}
