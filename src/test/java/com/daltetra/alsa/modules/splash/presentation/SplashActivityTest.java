/*
 * Starts SplashActivity under Robolectric against a LocalBackend created for each test, and
 * follows the activities it launches through Await.nextStarted. The onboarding request is answered
 * with receiveResult, so the splash moves on to BookingActivity. The tests cover a first and a
 * second start with a sign-in between them, a campaign push extra, and app links given at creation
 * or through newIntent, whose UTM campaign is read back from a DiskAppCache. They also set consent
 * through Didomi, which must start ad tracking or the periodic location work. Two private helpers
 * search a view tree for text and read the stored campaign.
 */
package com.daltetra.alsa.modules.splash.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.startup.InitializationProvider;
import androidx.work.WorkManager;

import org.robolectric.RuntimeEnvironment;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.onboarding.presentation.OnboardingActivity;
import com.dorravo.inputs.edit.EditLayout;
import com.google.android.material.navigation.NavigationView;
import com.ixridor.adformtrackingsdk.AdformTrackingSdk;

import app.cache.DiskAppCache;
import app.crypto.Base64Cipher;
import app.json.GsonJsonConverter;
import backend.LocalBackend;
import campaign.CampaignModel;
import io.didomi.sdk.Didomi;
import io.didomi.sdk.DidomiInitializeParameters;

import com.google.gson.Gson;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * Assigned before each test and stopped after it, so every test talks to its own backend
     * instance.
     */
    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /**
     * A first start asks for the login (onboarding), and its OK leads to the home; the next start goes
     * straight to the home, and a signed-in user's home has the user in the drawer.
     */
    @Test
    public void firstStartGoesThroughOnboardingThenStraightToTheSignedInHome() {
        // setup() drives the splash through create, start and resume. The first intent it starts
        // must then be onboarding.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent onboarding = Await.nextStarted(splash);
        assertEquals(OnboardingActivity.class.getName(), onboarding.getComponent().getClassName());

        // Hands RESULT_OK with no data back to the splash as the answer to the onboarding intent,
        // as if onboarding had finished with OK.
        shadowOf(splash).receiveResult(onboarding, Activity.RESULT_OK, null);
        Intent home = Await.nextStarted(splash);
        assertEquals(BookingActivity.class.getName(), home.getComponent().getClassName());

        // Signs in through the login form: the first field takes the e-mail, the second the
        // password. The form finishing is taken as the sign-in being done.
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        assertTrue(Await.until(login::isFinishing));

        // A second splash in the same test comes after the earlier onboarding answer and the
        // sign-in. It must start BookingActivity directly, with no onboarding intent first.
        SplashActivity second = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent signedInHome = Await.nextStarted(second);
        assertEquals(BookingActivity.class.getName(), signedInHome.getComponent().getClassName());
        // The home is built from the splash's own intent. The drawer is the first child of the
        // navigation container, and its header is searched recursively until the user's name
        // appears.
        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, signedInHome).setup().get();
        NavigationView drawer = (NavigationView) ((ViewGroup) activity.findViewById(R.id.navigation)).getChildAt(0);
        assertTrue(Await.until(() -> shows(drawer.getHeaderView(0), "Ana")));
    }

    /** Opening a campaign push leads to the home for that campaign, which opens its menu. */
    @Test
    public void campaignPushOpensTheHomeWithItsMenu() {
        // The push extra carries a JSON payload. Only its campaignId C42 is checked, and it must
        // come back as the home intent's notification_extra.
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class)
                .putExtra("com.oblazo.android.EXTRA_PUSH", "{\"appKey\":\"k\",\"campaignId\":\"C42\",\"pushId\":7}");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, push).setup().get();
        // The first started intent is answered with OK without checking its class, so the splash
        // proceeds to the home.
        shadowOf(splash).receiveResult(Await.nextStarted(splash), Activity.RESULT_OK, null);

        Intent home = Await.nextStarted(splash);
        assertEquals("C42", home.getStringExtra("notification_extra"));
        BookingActivity activity = Robolectric.buildActivity(BookingActivity.class, home).setup().get();
        // The home built from that intent must have its start-side drawer open.
        assertTrue(((DrawerLayout) activity.findViewById(R.id.nav_view)).isDrawerOpen(GravityCompat.START));
    }

    /** The UTM parameters of an app link are stored as the campaign, and kept once the start reaches the home. */
    @Test
    public void appLinkCampaignIsStored() throws Exception {
        // The link carries five utm parameters, but only the campaign value spring is checked,
        // through the stored model's string form.
        Intent link = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.coachline.example/?utm_campaign=spring&utm_source=mail&utm_medium=email&utm_content=banner&utm_term=bus"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        shadowOf(splash).receiveResult(Await.nextStarted(splash), Activity.RESULT_OK, null);
        assertEquals(BookingActivity.class.getName(), Await.nextStarted(splash).getComponent().getClassName());

        // A second DiskAppCache over the same application, with the same converter and cipher
        // types, reads what the app wrote. It is polled because the store can happen after the
        // home intent is started.
        DiskAppCache cache = new DiskAppCache(RuntimeEnvironment.getApplication(),
                new GsonJsonConverter(new Gson()), new Base64Cipher());
        assertTrue(Await.until(() -> stored(cache) != null));
        // The check depends on the model's toString output containing campaign=spring.
        assertTrue(stored(cache).toString().contains("campaign=spring"));
    }

    /** An app link that arrives while the splash is already running is stored as the campaign too. */
    @Test
    public void appLinkToTheRunningSplashIsStored() {
        // The controller is kept so that newIntent can deliver the link to the splash, which is
        // already resumed.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();

        splash.newIntent(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.coachline.example/?utm_campaign=autumn&utm_source=mail")));

        DiskAppCache cache = new DiskAppCache(RuntimeEnvironment.getApplication(),
                new GsonJsonConverter(new Gson()), new Base64Cipher());
        // Both conditions are polled together, because the entry can be absent at first and its
        // value is only checked once it exists.
        assertTrue(Await.until(() -> stored(cache) != null && stored(cache).toString().contains("campaign=autumn")));
    }

    /** The ad SDK starts only once the user consented to its vendor. */
    @Test
    public void adTrackingFollowsTheConsent() throws Exception {
        // Didomi is initialised with the language es, then the user's choices are set to a single
        // vendor id before the splash starts. The ad SDK's tracking flag is polled afterwards.
        Didomi.getInstance().initialize(RuntimeEnvironment.getApplication(),
                new DidomiInitializeParameters("key", null, null, null, false, "es", null, null, false));
        Didomi.getInstance().setUserChoices(Collections.singleton("50"));

        Robolectric.buildActivity(SplashActivity.class).setup();

        assertTrue(Await.until(AdformTrackingSdk::isTracking));
    }

    /**
     * The push SDK's start, once the user consented to it and gave location access: its configuration turns location
     * on, so the periodic location work is enqueued; the boot receiver the manifest declares answers the boot.
     */
    @Test
    public void consentedStartSchedulesTheLocationWork() throws Exception {
        Didomi.getInstance().initialize(RuntimeEnvironment.getApplication(),
                new DidomiInitializeParameters("key", null, null, null, false, "es", null, null, false));
        // The consent for the push SDK's vendor and all three location permissions are given
        // before the splash starts.
        Didomi.getInstance().setUserChoices(Collections.singleton("c:oblazo-VkL2x9RK"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        // Sets up the androidx.startup InitializationProvider under the app's authority. That
        // provider by default initialises WorkManager, so this runs before WorkManager.getInstance
        // is called.
        Robolectric.setupContentProvider(InitializationProvider.class, "com.daltetra.alsa.androidx-startup");

        Robolectric.buildActivity(SplashActivity.class).setup();

        WorkManager work = WorkManager.getInstance(RuntimeEnvironment.getApplication());
        assertTrue(Await.until(() -> {
            // get() on the returned future throws checked exceptions, which the lambda rethrows
            // unchecked. The work list for the unique name PeriodicLocationWork must become
            // non-empty.
            try {
                return !work.getWorkInfosForUniqueWork("PeriodicLocationWork").get().isEmpty();
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }));
        // Exactly one receiver in the package must answer ACTION_BOOT_COMPLETED.
        assertEquals(1, RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(new Intent(Intent.ACTION_BOOT_COMPLETED), 0).size());
    }

    /**
     * Searches the tree depth-first: it returns true as soon as a TextView's text contains the
     * string, and recurses into each ViewGroup child. Any other view, or null, gives false. For
     * example, a header layout holding a TextView "Hola, Ana" matches "Ana".
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns the cached campaign, or null if get throws for any reason, so the polling above
     * treats an unreadable or absent entry as not yet stored.
     */
    private static Object stored(DiskAppCache cache) {
        try {
            return cache.get("campaign", CampaignModel.class);
        } catch (Exception e) {
            return null;
        }
    }
}
