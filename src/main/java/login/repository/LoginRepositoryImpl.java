/*
 * Implements SessionRepository by splitting the work between local and remote sources. Counters,
 * temporary credentials, card counts and the stored Profile go through the SessionCache. Login
 * calls build an ApiRequestUserLogin and send it through the LoginService. The session id comes
 * from TokenStorage. Password recovery edits the cached Session in TokenCacheRepository and then
 * triggers an automatic login. UserMapper converts between Profile and UserModel in both
 * directions.
 */
package login.repository;

import com.daltetra.alsa.modules.login.data.datasources.api.models.ApiRequestUserLogin;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import app.session.Session;
import app.cache.token.TokenCacheRepository;
import app.login.service.LoginService;
import app.net.exception.ConnectionException;
import app.net.exception.PaymentException;
import app.net.exception.SessionException;
import app.net.exception.ValidationFailedException;
import app.profile.Profile;
import app.session.SessionRepository;
import app.user.mapping.UserMapper;
import cache.session.SessionCache;
import storage.TokenStorage;

public class LoginRepositoryImpl implements SessionRepository {
    private final SessionCache localDataSource;
    private final LoginService remoteDataSource;
    private final UserMapper userMapper;
    private final TokenStorage tokenStorage;
    private final TokenCacheRepository sessionState;

    public LoginRepositoryImpl(SessionCache localDataSource,
                               LoginService remoteDataSource,
                               UserMapper userMapper,
                               TokenStorage tokenStorage,
                               TokenCacheRepository sessionState) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
        this.userMapper = userMapper;
        this.tokenStorage = tokenStorage;
        this.sessionState = sessionState;
    }

    /**
     * Read from TokenStorage, not from the SessionCache that backs most other accessors.
     */
    @Override
    public String getSessionId() {
        return this.tokenStorage.getSessionId();
    }

    @Override
    public int checkCode(String password) throws SessionException {
        return this.localDataSource.getCounter(password);
    }

    @Override
    public int getAttempts() throws SessionException {
        // getAttempts and setAttempts both go through the cache's passes-number value.
        return this.localDataSource.getPassesNumber();
    }

    @Override
    public void setToken(String token) throws SessionException {
        this.localDataSource.setTempPass(token);
    }

    @Override
    public void setAttempts(int value) throws SessionException {
        this.localDataSource.setPassesNumber(value);
    }

    @Override
    public void setLocale(String value) throws SessionException {
        this.localDataSource.setTempSocialId(value);
    }

    @Override
    public void clearSession() throws SessionException {
        this.localDataSource.clearTempCredentials();
    }

    @Override
    public UserModel getUser() {
        // Returns null rather than an empty model when the cache holds no Profile, so callers must
        // null-check the result.
        Profile realmPass = this.localDataSource.getPass();
        if (realmPass != null) {
            return userMapper.toUserModel(realmPass);
        }
        return null;
    }

    @Override
    public UserModel loginWithPassword(String userId, String password) throws PaymentException, ValidationFailedException, ConnectionException {
        // Only userId and password are set on the request, and every other field keeps the value
        // the constructor gives it. This path uses loginWithTokenRequest, while loginWithEmail
        // uses login.
        ApiRequestUserLogin request = new ApiRequestUserLogin();
        request.setUserId(userId);
        request.setPassword(password);
        return remoteDataSource.loginWithTokenRequest(request);
    }

    @Override
    public int getStatus() throws SessionException {
        // setStatus writes through setCardsNumber, which is the counterpart of the getCardsNumber
        // read here.
        return localDataSource.getCardsNumber();
    }

    @Override
    public UserModel loginWithSocialId(String documentId, String documentType, String userId) throws PaymentException, ValidationFailedException, ConnectionException {
        ApiRequestUserLogin request = new ApiRequestUserLogin();
        request.setEmail(documentId);
        request.setSocialId(documentType);
        request.setSocialType(userId);
        return remoteDataSource.loginWithTokenRequest(request);
    }

    @Override
    public void setUserId(String userId) throws SessionException {
        localDataSource.incrementCounter(userId);
    }

    @Override
    public void setStatus(int value) throws SessionException {
        localDataSource.setCardsNumber(value);
    }

    @Override
    public UserModel saveUser(UserModel user) {
        // Maps the model to a Profile and stores it, then returns the caller's own object rather
        // than anything read back from the cache.
        Profile realmPass = userMapper.toRealmUser(user);
        localDataSource.savePass(realmPass);
        return user;
    }

    @Override
    public UserModel loginWithEmail(String userId, String email, String phone) throws PaymentException, ValidationFailedException, ConnectionException {
        ApiRequestUserLogin request = new ApiRequestUserLogin();
        request.setEmail(userId);
        request.setPassword(email);
        request.setSocialId(phone);
        return remoteDataSource.login(request);
    }

    @Override
    public String getLocale() throws SessionException {
        return localDataSource.getTempPass();
    }


    @Override
    public String getToken() throws SessionException {
        return localDataSource.getTempSocialId();
    }

    @Override
    public void logout() {
        // Calls clearPasses only, and does not call clearTempCredentials or touch tokenStorage or
        // sessionState.
        localDataSource.clearPasses();
    }

    @Override
    public UserModel recoverPassword(String newEmail) throws PaymentException, ValidationFailedException, ConnectionException {
        // Read-modify-write on the cached Session: the new email is saved before autoLogin runs.
        // If getToken returns null, setEmail throws a NullPointerException and no request is sent.
        Session session = sessionState.getToken();
        session.setEmail(newEmail);
        sessionState.saveToken(session);
        return remoteDataSource.autoLogin();
    }
}
