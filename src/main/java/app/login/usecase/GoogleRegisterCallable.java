/*
 * Signs a user in by Google social id. It first clears all locally stored passengers, then asks
 * the session repository to log in with email, social id and password. The returned user is saved
 * with its email and social id set. Connection, validation and other failures map to Footer,
 * ItemGroup and Header results, as in the other login callables.
 */
package app.login.usecase;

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

public class GoogleRegisterCallable implements UseCase<Result<UserModel>> {

    private final SessionRepository repository;
    private final FrecuencyPassengerRepository sessionStore;
    private String email;
    private String password;
    private String googleSocialId;

    public GoogleRegisterCallable(SessionRepository repository,
                                  FrecuencyPassengerRepository sessionStore) {
        this.repository = repository;
        this.sessionStore = sessionStore;
    }

    /**
     * Order is email, googleSocialId, password, unlike EmailLoginCallable.setCredentials.
     */
    public void setCredentials(String email,String googleSocialId, String password) {
        this.email = email;
        this.googleSocialId = googleSocialId;
        this.password = password;
    }

    @Override
    public Result<UserModel> call() {
        try {
            // Runs before the login, so local passengers are cleared even when the login then
            // fails or returns null.
            sessionStore.deleteAllLocalPassengers();
            UserModel user = repository.loginWithSocialId(email,googleSocialId,this.password);
            if(user != null){
                user.setEmail(email);
                user.setGoogleSocialId(googleSocialId);
                // Only the email and social id are copied onto the saved user, not the password.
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
