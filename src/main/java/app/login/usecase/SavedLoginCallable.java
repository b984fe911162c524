/*
 * Logs in again as the user stored under a given email. It uses password login when a stored
 * password is available and Google social-id login otherwise. On success, either branch sets the
 * password, sets the repository token as social id when the token is non-empty, and sets the
 * from-register flag. It then saves the user and only afterwards clears the session. setEmail must
 * be called before call.
 */
package app.login.usecase;

import app.net.exception.ConnectionException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.result.Result;
import app.session.SessionRepository;
import usecase.UseCase;
import jobevents.Footer;
import jobevents.Header;
import jobevents.ItemGroup;

import com.daltetra.alsa.modules.login.domain.models.UserModel;

public class SavedLoginCallable implements UseCase<Result<UserModel>> {

    private final SessionRepository repository;
    private String email;

    public SavedLoginCallable(SessionRepository repository) {
        this.repository = repository;
    }

    // Password of the current user if it has one, otherwise the repository's stored value.
    private String getStoredPassword() throws SessionException {
        // A SessionException from getUser propagates to call, where the generic catch turns it
        // into a Header.create() result.
        UserModel currentUser = repository.getUser();
        if (currentUser != null && currentUser.hasPassword()) {
            return currentUser.getPassword();
        }
        return repository.getLocale();
    }

    public void setEmail(String email){
        this.email = email;
    }

        @Override
    public Result<UserModel> call() {
        try {
            // Password and token are read before the null check. An exception from any of these
            // three lookups therefore goes to the catch blocks, even when the email matches no
            // user.
            UserModel user = repository.findUserByEmail(this.email);
            String password = getStoredPassword();
            String token = repository.getToken();
            if (user == null) {
                return new Result<>(Header.create());
            }
            // An empty string counts as no password: "" takes the social-id branch, while "abc"
            // takes the password branch.
            if (password != null && password.length() > 0) {
                UserModel resultUser = this.repository.loginWithPassword(user.getEmail(), password);
                if(resultUser != null) {
                    resultUser.setPassword(password);
                    if (token != null && !token.isEmpty()) {
                        resultUser.setGoogleSocialId(token);
                    }
                    resultUser.setFromRegister(true);
                    repository.saveUser(resultUser);
                    repository.clearSession();
                }
                return new Result<>(resultUser);
            } else {
                // Social-id login passes the stored token with the literal "GOOGLE", and uses the
                // email of the looked-up user rather than this.email.
                UserModel resultUser = repository.loginWithSocialId(user.getEmail(), token, "GOOGLE");
                if (resultUser != null) {
                    resultUser.setPassword(password);
                    if (token != null && !token.isEmpty()) {
                        resultUser.setGoogleSocialId(token);
                    }
                    resultUser.setFromRegister(true);
                    repository.saveUser(resultUser);
                    repository.clearSession();

                }
                return new Result<>(resultUser);
            }
        } catch (ConnectionException networkException) {
            return new Result<>(Footer.create());
        } catch (ValidationFailedException validationException) {
            return new Result<>(ItemGroup.of(validationException.getErrors()));
        } catch (Exception generalException) {
            return new Result<>(Header.create());
        }
    }
}
