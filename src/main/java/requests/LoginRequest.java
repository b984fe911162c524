package requests;

/**
 * The credentials of a login: the user identifier with its password, and the id token of a social
 * login when there is one.
 */
public class LoginRequest {

    private final String email;
    public final String password;
    /** The social id token a login links to the account (sign-up); null for a plain login. */
    public String ticket;

    public LoginRequest(String email, String password) {
        this.email = email;
        this.password = password;
    }

    public String getEmail() {
        return email;
    }

    public void setIdToken(String idToken) {
        this.ticket = idToken;
    }
}
