/*
 * Checks the contact-data screen of a signed-in profile against a LocalBackend started before each
 * test and stopped after it. One test walks profile, personal-data hub and contact screen on a
 * small display, checks labels and fields against each other's pixel positions, then saves a new
 * town and reads it back through a login. The other test puts an HttpServer relay between the app
 * and the backend, holds the contact screen's answers behind a CountDownLatch until that screen is
 * destroyed, then checks that a new instance still fills its form.
 */
package com.daltetra.alsa.modules.userProfile.contactInformation.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.sun.net.httpserver.HttpServer;
import backend.LocalBackend;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class ContactInformationActivityTest {

    /**
     * Replaced before every test by startAndPoint; the relay test reads its url() both to forward
     * requests and to restore the setting afterwards.
     */
    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * On a small phone: from the profile, the town (filled), e-mail, phone and postal code labels each sit right
     * above their field, the phone's prefix right above the number; a changed town is saved with the Save button, reached
     * by scrolling, and kept on the account.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void savesTheChangedAddress() {
        Activity profile = SignedInProfile.profileFromHome();
        Activity hub = SignedInProfile.open(profile, profile.findViewById(R.id.button_user_data), PersonalDataActivity.class);
        Activity contact = SignedInProfile.open(hub, hub.findViewById(R.id.navigation_contact_data), ContactInformationActivity.class);
        TextView email = contact.findViewById(R.id.input_profile_contact_email);
        // The e-mail appearing shows that the user's data has arrived, so the assertions below run
        // against a filled form.
        assertTrue(Await.until(() -> "ana@example.com".contentEquals(email.getText())));
        SpinnerLayout country = contact.findViewById(R.id.input_profile_contact_country); // the address shows its country once the countries are loaded
        // A non-empty adapter means the country list has loaded.
        assertTrue(Await.until(() -> country.getAdapterLayout().getCount() > 0));
        labelAbove(contact, "Location", R.id.input_profile_contact_location); // filled with her town, it keeps its label
        assertEquals("Madrid", ((TextView) contact.findViewById(R.id.input_profile_contact_location)).getText().toString());
        labelAbove(contact, "Postal code*", R.id.input_profile_contact_postal_code);
        labelAbove(contact, "Mobile phone*", R.id.spinner_phone_prefix); // the prefix, then the number it goes with
        View prefix = contact.findViewById(R.id.spinner_phone_prefix);
        assertTrue(SignedInProfile.shows(prefix, "+34"));
        // The number's top must equal the prefix's bottom to the pixel, so the number sits
        // directly under the prefix.
        assertEquals(prefix.getBottom(), contact.findViewById(R.id.input_profile_contact_cell_phone).getTop());
        labelAbove(contact, "Email*", R.id.input_profile_contact_email);

        ((TextView) contact.findViewById(R.id.input_profile_contact_location)).setText("Gijón");
        // The button is found by its text in the whole window, not by id.
        TextView save = SignedInProfile.withText(contact.getWindow().getDecorView(), "Save");
        assertTrue(SignedInProfile.reachable(save));
        SignedInProfile.tap(save);
        // Polled, because the save reaches the backend asynchronously; the account text returned
        // by a fresh login must carry the new town.
        assertTrue(Await.until(() -> SignedInProfile.login(backend, "ana@example.com").contains("\"location\":\"Gijón\"")));
    }

    /**
     * On a slow network the user leaves the screen with back before its user and countries arrive; when their answers
     * come, nothing is shown on the closed screen, and the screen opened again fills its form.
     */
    @Test
    public void leftBeforeItsDataArrivesAndOpenedAgain() throws Exception {
        // A latch with count 0 lets await() return at once, so sign-in and the hub's requests pass
        // straight through until a count-1 latch is swapped in.
        AtomicReference<CountDownLatch> answers = new AtomicReference<>(new CountDownLatch(0));
        // Port 0 takes a free port; a backlog of 0 leaves the queue length to the system default.
        HttpServer network = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        // A cached pool gives each held request its own thread, so requests blocked on the latch
        // do not stop the relay from taking others.
        ExecutorService relay = Executors.newCachedThreadPool();
        network.setExecutor(relay);
        network.createContext("/", exchange -> { // passes each request on to the backend once answers may come
            try {
                // The latch is read when the request comes in, so only requests arriving after the
                // swap wait for countDown.
                answers.get().await();
            } catch (InterruptedException e) {
                // The interrupt flag is restored and the request is still forwarded.
                Thread.currentThread().interrupt();
            }
            HttpURLConnection call = (HttpURLConnection) new URL(backend.url() + exchange.getRequestURI()).openConnection();
            call.setRequestMethod(exchange.getRequestMethod());
            // Each header value is copied one by one, so repeated headers keep all their values.
            exchange.getRequestHeaders().forEach((name, values) -> values.forEach(value -> call.addRequestProperty(name, value)));
            byte[] body = exchange.getRequestBody().readAllBytes();
            if (body.length > 0) {
                // Output is only switched on for a non-empty body, so bodiless requests are
                // forwarded without one.
                call.setDoOutput(true);
                call.getOutputStream().write(body);
            }
            int status = call.getResponseCode();
            // HttpURLConnection throws from getInputStream for statuses of 400 and above, so error
            // replies are read from the error stream.
            byte[] reply = (status < 400 ? call.getInputStream() : call.getErrorStream()).readAllBytes();
            call.getHeaderFields().forEach((name, values) -> {
                // The null key is the status line; the two length headers are left out because
                // sendResponseHeaders sets the framing itself.
                if (name != null && !name.equalsIgnoreCase("Transfer-Encoding") && !name.equalsIgnoreCase("Content-Length")) {
                    exchange.getResponseHeaders().put(name, values);
                }
            });
            // For sendResponseHeaders, -1 means no body, while 0 would mean a chunked body of
            // unknown length.
            exchange.sendResponseHeaders(status, reply.length == 0 ? -1 : reply.length);
            exchange.getResponseBody().write(reply);
            exchange.close();
        });
        network.start();
        // Requests made through this setting now go to the relay; the finally block sets it back
        // to the backend's own URL.
        System.setProperty(LocalBackend.SETTING, "http://127.0.0.1:" + network.getAddress().getPort());
        try {
            Activity profile = SignedInProfile.profileFromHome();
            Activity hub = SignedInProfile.open(profile, profile.findViewById(R.id.button_user_data), PersonalDataActivity.class);
            SignedInProfile.tap(hub.findViewById(R.id.navigation_contact_data));
            // The contact screen's intent is captured rather than launched, so the test controls
            // that activity's whole lifecycle.
            Intent next = Await.nextStarted(hub);
            answers.set(new CountDownLatch(1)); // from here the answers wait
            // setup() creates and resumes the screen, which starts its requests; they block at the
            // relay.
            ActivityController<ContactInformationActivity> left = Robolectric.buildActivity(ContactInformationActivity.class, next).setup();
            left.get().getOnBackPressedDispatcher().onBackPressed();
            // Drives the screen through to destroyed while its answers are still held.
            left.pause().stop().destroy();
            // Releases the held answers, which now arrive for a destroyed screen.
            answers.get().countDown();
            // Built from the same intent, so the second instance asks for the same data.
            Activity again = Robolectric.buildActivity(ContactInformationActivity.class, next).setup().get();
            SpinnerLayout country = again.findViewById(R.id.input_profile_contact_country);
            // Both the countries and the user must reach the new instance.
            assertTrue(Await.until(() -> country.getAdapterLayout().getCount() > 0
                    && "ana@example.com".contentEquals(((TextView) again.findViewById(R.id.input_profile_contact_email)).getText())));
        } finally {
            network.stop(0);
            // shutdownNow interrupts relay threads that may still be waiting.
            relay.shutdownNow();
            System.setProperty(LocalBackend.SETTING, backend.url());
        }
    }

    /** The label with the text is reached on the screen, right above the field. */
    private static void labelAbove(Activity screen, String text, int field) {
        // The label is searched by its text across the whole window, so the text must be unique.
        TextView label = SignedInProfile.withText(screen.getWindow().getDecorView(), text);
        // The label text is the failure message in every assertion here, so a failure names the
        // field.
        assertTrue(text, SignedInProfile.reachable(label));
        View input = screen.findViewById(field);
        // A zero height would mean the field was never laid out, and its top would say nothing.
        assertTrue(text, input.getHeight() > 0);
        assertEquals(text, input.getTop(), label.getBottom());
    }
}
