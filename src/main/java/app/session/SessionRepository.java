/*
 * Declares the session store the app works through: session id, token, locale, attempt count,
 * status and user id, plus the login, password recovery, save and logout operations that hand back
 * a UserModel. Only findUserByEmail has a body, and it builds on getUser.
 */
package app.session;

import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import client.ClientException;

import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.app.domain.models.uid.StringUniqueKey;

public interface SessionRepository {

    String getSessionId();

    int checkCode(String user) throws SessionException;

    int getAttempts() throws SessionException;

    void setToken(String token) throws SessionException;

    void setAttempts(int attempts) throws SessionException;

    void setLocale(String locale) throws SessionException;

    void clearSession() throws SessionException;

    UserModel getUser();

    /**
     * The stored user when its e-mail is the given one; otherwise the account an activation link
     * names, known by that e-mail only (its login checks the password kept at registration). Null
     * for no e-mail.
     */
    default UserModel findUserByEmail(String email) {
        // Reads the stored user once; a match on e-mail returns that same object, and the null
        // check on the argument keeps a null e-mail from reaching equals.
        UserModel user = getUser();
        if (user != null && email != null && email.equals(user.getEmail())) {
            return user;
        }
        // Reached only when the stored user did not match; a null or empty e-mail ends here with
        // null.
        if (email == null || email.isEmpty()) {
            return null;
        }
        // For any other e-mail a new UserModel is built whose key is the e-mail text itself and
        // whose e-mail field holds the same value; nothing is looked up or saved, so each call
        // returns a fresh object.
        UserModel named = new UserModel(new StringUniqueKey(email));
        named.setEmail(email);
        return named;
    }

    UserModel loginWithPassword(String a, String t) throws PaymentException, ValidationFailedException, ConnectionException, ClientException;

    int getStatus() throws SessionException;

    UserModel loginWithSocialId(String p, String c, String t) throws PaymentException, ValidationFailedException, ConnectionException;

    void setUserId(String userId) throws SessionException;

    void setStatus(int attempts) throws SessionException;

    UserModel saveUser(UserModel user);

    UserModel loginWithEmail(String identifier, String name, String surnames) throws PaymentException, ValidationFailedException, ConnectionException, ClientException;

    String getLocale() throws SessionException;

    String getToken() throws SessionException;

    void logout();

    UserModel recoverPassword(String a) throws PaymentException, ValidationFailedException, ConnectionException;

}
