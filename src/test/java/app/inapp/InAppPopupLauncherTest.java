/*
 * Opens the home screen against a local backend and checks that the in-app campaign it serves is
 * shown in a pop-up web view and reported as printed. A new backend is started before each test
 * and stopped after it.
 */
package app.inapp;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.view.View;
import android.view.WindowManagerImpl;
import android.webkit.WebView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class InAppPopupLauncherTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** The home shows, in a pop-up, the page of the in-app campaign the stand-in serves for it, and reports it printed. */
    @Test
    public void homeShowsTheServedCampaign() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();

        // Waits up to 30 seconds, running the main looper, until the backend has recorded the
        // print event for campaign 101.
        assertTrue(Await.until(() -> backend.inAppEvents().contains("print 101")));
        WebView page = popupPage(home);
        // The campaign page is loaded as data with a base URL, so the last such load holds its
        // HTML.
        ShadowWebView.LoadDataWithBaseURL shown = shadowOf(page).getLastLoadDataWithBaseURL();
        // The page's HTML is the failure message, so a failing run shows what was loaded.
        assertTrue(shown.data, shown.data.contains("Verano joven"));
    }

    /** The web page of the pop-up window the activity shows, or null. */
    private static WebView popupPage(BookingActivity activity) {
        // The pop-up lives in its own window, not in the activity's view tree, so the window
        // manager's added views are searched instead.
        WindowManagerImpl windows = (WindowManagerImpl) activity.getSystemService(Context.WINDOW_SERVICE);
        for (View window : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            View page = window.findViewById(R.id.inAppPopUp);
            if (page instanceof WebView) {
                return (WebView) page;
            }
        }
        // No window holds a web view with that id.
        return null;
    }
}
