/*
 * Runs the refund flow end to end against a local backend that is started before each test and
 * stopped after it. Signed in from the home, the user opens booking JUA001's detail, waits for its
 * two ticket pages and picks "Refund" from the ticket options. The cancellation screen's texts are
 * then checked, the conditions box is ticked and the cancellation is accepted in its dialog. The
 * test ends by reading the backend's ticket record over HTTP, so it checks the server's state as
 * well as the screen.
 */
package com.daltetra.alsa.modules.cancel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class CancelActivityTest {

    /**
     * A fresh backend per test means no test sees another's cancellations.
     */
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        // Stopped after every test, even a failed one, so the next setUp can start its own
        // backend.
        backend.stop();
    }

    /**
     * From the home's My trips, Juan's return trip, its options, "Refund": the cancellation heads the
     * journeys Departure and Return, and the outbound ticket it opens on reads its amounts under their captions. The
     * conditions ticked and the cancellation accepted, only that ticket is cancelled.
     */
    @Test
    public void refundCancelsTheTicket() throws Exception {
        DetailTicketActivity detail = SignedInProfile.trip(SignedInProfile.signInFromHome("juan@example.com", "Clave4567"), "JUA001", null);
        ViewPager pager = detail.findViewById(R.id.pager_tickets);
        // Waits until both tickets of the return trip are paged in, because the options act on the
        // loaded tickets.
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        SignedInProfile.ticketOption(detail, "Refund");
        CancelActivity activity = Funnel.next(detail, CancelActivity.class);
        // The screen's texts serve as the failure message, and waiting for the refund figure
        // ensures the amounts are loaded before the single read below.
        assertTrue(Funnel.texts(activity), Funnel.waitFor(() -> Funnel.texts(activity).contains("[Refund][22,93 €]")));
        String shown = Funnel.texts(activity);
        // Journeys are headed Departure and Return, with no Arrival heading.
        assertTrue(shown, shown.contains("[Departure]") && shown.contains("[Return]") && !shown.contains("Arrival"));
        // The fee of 2,55 € on a 25,48 € ticket leaves the 22,93 € refund awaited above, since
        // 25,48 − 2,55 = 22,93.
        assertTrue(shown, shown.contains("[Ticket price][25,48 €][Cancellation fee][2,55 €]"));
        assertTrue(shown, shown.contains("[Amount not refunded][2,55 €]") && shown.contains("[Refund method][Card]"));

        // The conditions' check has their words beside it.
        View accept = activity.findViewById(R.id.checkBoxGroupMarketingCheckbox);
        // The box counts only when its promotion text beside it can be reached and the box itself
        // is visible.
        assertTrue(SignedInProfile.reachable(((View) accept.getParent()).findViewById(R.id.checkBoxGroupPromotionText)) && accept.isShown());
        SignedInProfile.tap(accept);
        View cancel = activity.findViewById(R.id.view_cancel_button);
        assertTrue(SignedInProfile.reachable(cancel));
        SignedInProfile.tap(cancel);
        // Cancel first opens a confirmation dialog; only its positive button performs the
        // cancellation.
        assertTrue(Await.until(activity.acceptCancelModal::isShowing));
        SignedInProfile.tap(activity.acceptCancelModal.getPositiveButton());

        // RESULT_OK is read only once the screen is finishing, since it is set as the screen
        // closes.
        assertTrue(Await.until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        try (InputStream in = new URL(backend.url() + "/tickets/11111111H/JUA001").openStream()) {
            String tickets = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // With the booking's two tickets, one true and one false mark mean exactly one ticket
            // was cancelled.
            assertTrue(tickets, tickets.contains("\"cancelledMark\":true") && tickets.contains("\"cancelledMark\":false"));
        }
    }
}
