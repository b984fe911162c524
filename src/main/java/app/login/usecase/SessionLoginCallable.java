/*
 * Logs a user in either with explicit credentials or by replaying the stored session user, then
 * saves the returned user and maps failures to Result variants. When both email and password are
 * set, it clears local passengers and uses password login. Otherwise it reuses the stored user's
 * Google social id when present, or else its stored password. On success the credential used is
 * copied back onto the user before saving.
 */
package app.login.usecase;

import app.delegate.Delegate;
import app.di.purchase.FrecuencyPassengerRepository;
import app.net.exception.ConnectionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.session.SessionRepository;
import usecase.UseCase;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

public class SessionLoginCallable implements UseCase<Result<UserModel>> {

    private final SessionRepository repository;
    private final Delegate loader;
    private final FrecuencyPassengerRepository sessionStore;
    private String email;
    private String password;
    /**
     * Defaults to true, so call resets the loader unless setCredentials passes false.
     */
    private Boolean rememberSession = true;

    public SessionLoginCallable(SessionRepository repository,
                                Delegate loader,
                                FrecuencyPassengerRepository sessionStore) {
        this.repository = repository;
        this.loader = loader;
        this.sessionStore = sessionStore;
    }

    /**
     * A null email or password makes call take the stored-user branch. remember must not be null,
     * because call unboxes it at its start, outside the try.
     */
    public void setCredentials(String email, String password, Boolean remember) {
        this.email = email;
        this.password = password;
        this.rememberSession = remember;
    }

    @Override
    public Result<UserModel> call() {
        // loader.reset() runs before the try, so an exception from it escapes call instead of
        // becoming an error Result.
        if (rememberSession) {
            loader.reset();
        }

        try {
            UserModel user;
            if(email != null && this.password != null) {
                sessionStore.deleteAllLocalPassengers();
                user = repository.loginWithPassword(email, this.password);
                if (user != null) {
                    user.setPassword(this.password);
                    repository.saveUser(user);
                }
            } else {
                    UserModel userModel = repository.getUser();
                    // With no stored user, the repository is logged out and the Header.create()
                    // result is returned.
                    if (userModel == null) {
                        this.repository.logout();
                        return new Result<>(Header.create());
                    }
                    // A stored social id takes priority over a stored password: a user holding
                    // both is logged in with the social id and "GOOGLE".
                    if (userModel.getGoogleSocialId() != null) {
                        String socialId = userModel.getGoogleSocialId();
                        user = repository.loginWithSocialId(userModel.getEmail(), userModel.getGoogleSocialId(), "GOOGLE");
                        if (user != null) {
                            user.setGoogleSocialId(socialId);
                            repository.saveUser(user);
                        }
                    } else {
                        String password = userModel.getPassword();
                        user = repository.loginWithPassword(userModel.getEmail(), password);
                        if (user != null) {
                            user.setPassword(password);
                            repository.saveUser(user);
                        }
                    }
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
