package appstate;

/**
 * Whether the app is in the foreground: ApplicationObserver calls it when the app comes to the
 * foreground and when it goes to the background, and clears the flag after the latter.
 */
public class AppStateManager {

    public static boolean inForeground;

    public void onAppForeground() {
        inForeground = true;
    }

    public void onAppBackground() {
    }
}
