package session;

/**
 * State of the stored session as the start screen reads it: isLoggedIn() is true while the
 * session still has to be set up through the onboarding and login.
 */
public interface SessionState {

    boolean isLoggedIn();
}
