/*
 * Builds WebInformationActivity from explicit intents and checks which address its WebView loads,
 * with a local backend started and stopped around each test. The page can come from the key_url
 * extra or from the urlContent parameter of a link set as the intent's data. In both cases it is
 * loaded with showAppView=true added. In the last test, the page on a host other than the app's
 * own loads nothing at all.
 */
package com.daltetra.alsa.modules.userProfile.webInformation.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class WebInformationActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Same depth-first WebView search as in the profile test: it returns the first WebView found,
     * or null.
     */
    private static WebView web(View view) {
        if (view instanceof WebView) return (WebView) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * setup takes the activity through create, start and resume, so the URL is read after the
     * screen has loaded; a null result means nothing was loaded.
     */
    private static String loadedUrl(Intent intent) {
        WebInformationActivity activity = Robolectric.buildActivity(WebInformationActivity.class, intent).setup().get();
        return shadowOf(web(activity.getWindow().getDecorView())).getLastLoadedUrl();
    }

    /** An information page opens in the app's web view, asking the site for its in-app view. */
    @Test
    public void opensInformationPage() {
        String page = backend.url() + "/bus/apps/contenidos-apps/ayuda.html";
        Intent intent = WebInformationActivity.createIntent(RuntimeEnvironment.getApplication())
                .putExtra("key_title", "Ayuda").putExtra("key_url", page);

        // This page has no query, so the flag is joined to it with '?'.
        assertEquals(page + "?showAppView=true", loadedUrl(intent));
    }

    /** A dynamic link opens the page its urlContent names; a page with a query gets the flag appended. */
    @Test
    public void dynamicLinkOpensItsPage() {
        String page = backend.url() + "/bus/apps/contenidos-apps/condiciones.html?lang=es";
        Intent intent = WebInformationActivity.createIntent(RuntimeEnvironment.getApplication())
                .setData(Uri.parse("https://link.example/info").buildUpon().appendQueryParameter("urlContent", page).build());

        // This page already carries ?lang=es, so the flag is joined with '&' instead.
        assertEquals(page + "&showAppView=true", loadedUrl(intent));
    }

    /** A dynamic link opens a page of the app's own site, and no page of another site. */
    @Test
    public void dynamicLinkOpensOnlyTheAppsOwnPages() {
        Intent own = WebInformationActivity.createIntent(RuntimeEnvironment.getApplication())
                .setData(Uri.parse("https://link.example/info").buildUpon()
                        .appendQueryParameter("urlContent", "https://www.coachline.example/apps/contenidos-apps/mascotas.html").build());
        Intent other = WebInformationActivity.createIntent(RuntimeEnvironment.getApplication())
                .setData(Uri.parse("https://link.example/info").buildUpon()
                        .appendQueryParameter("urlContent", "https://www.example.org/news.html").build());

        // The own-site page is rewritten onto the backend's address with its path kept. The
        // expected URL therefore starts with backend.url() and not with the coachline.example
        // host.
        assertEquals(backend.url() + "/apps/contenidos-apps/mascotas.html?showAppView=true", loadedUrl(own));
        // For the other host no page is loaded, so the WebView's last loaded URL stays null.
        assertNull(loadedUrl(other));
    }
}
