package app.session;

/**
 * Authorization of the current user: the token the backend returned last and the user's e-mail.
 */
public class Session {

    private String token;
    private String email;

    public static Session createEmpty() {
        return new Session();
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
