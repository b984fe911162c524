package requests;

/**
 * The credentials of a login: the user identifier with its password, and the id token of a social
 * login when there is one.
 */
public class LoginRequest {

    private final String email;
    private final String password;
    private String idToken;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public void setIdToken(String idToken) {
        this.idToken = idToken;
    }
}
