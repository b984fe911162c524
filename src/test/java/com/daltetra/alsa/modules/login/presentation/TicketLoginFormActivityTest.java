/*
 * Takes a signed-in user through importing another passenger's ticket, opening its options, and
 * passing that ticket's own login form, against a local backend started before each test and
 * stopped after it. Robolectric does not launch started activities, so each next screen is built
 * by hand from the intent the previous screen started. The form's result is likewise handed back
 * to the ticket detail with receiveResult. The two helpers search a view tree for text, the second
 * only inside the most recent dialog.
 */
package com.daltetra.alsa.modules.login.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.cancel.presentation.CancelActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class TicketLoginFormActivityTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        // Queued main-thread tasks run before the backend stops, so the re-enable noted here
        // happens inside this test rather than being left pending.
        shadowOf(Looper.getMainLooper()).idle(); // runs the tap debounce's re-enable (static in ButterKnife)
        backend.stop();
    }

    /**
     * Depth-first search that checks a view before its children and returns the first TextView
     * whose text contains the given substring, or null if none does. The match is case-sensitive
     * and partial, so "11111111H" finds a view reading "Document 11111111H", and buttons match too
     * since they are TextViews.
     */
    private static View find(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }


    /**
     * Looks only at the latest dialog. It gives false when no dialog has been shown, when that
     * dialog is no longer showing, or when its views lack the text, so an older dialog still open
     * is never checked.
     */
    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Ana, signed in from the home, imports another passenger's ticket in her My trips and opens it;
     * its options ask once for that passenger's login (naming the masked document), and once signed in she
     * continues to the ticket's options: wallet, change and refund.
     */
    @Test
    public void signsInFromTheTicketAndContinuesToItsOptions() {
        DetailTicketActivity detail = SignedInProfile.trip(SignedInProfile.signInFromHome(), "JUA001", "11111111H");
        ViewPager pager = detail.findViewById(R.id.pager_tickets);
        // Waits until the pager has an adapter holding exactly two pages before the options are
        // tapped.
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        SignedInProfile.tap(SignedInProfile.control(detail.getWindow().getDecorView(), "Ticket options"));
        // Because the ticket belongs to another passenger, the options tap starts the ticket login
        // form instead of the options.
        Intent form = Await.nextStarted(detail);
        assertNotNull(form);
        assertEquals(TicketLoginFormActivity.class.getName(), form.getComponent().getClassName());

        TicketLoginFormActivity activity = Robolectric.buildActivity(TicketLoginFormActivity.class, form).setup().get();
        // The form shows the passenger's document masked, with only its first two characters and
        // its last one visible.
        assertNotNull(SignedInProfile.withText(activity.getWindow().getDecorView(), "Passenger's document: 11*******H"));
        SignedInProfile.typeLogin(activity, "juan@example.com", "Clave4567");
        assertTrue(Await.until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // Robolectric does not route a finished activity's result to its caller, so the form's
        // request intent, result code and result data are passed to the detail by hand.
        shadowOf(detail).receiveResult(form, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        // With the result delivered, the detail shows a dialog holding the full, unmasked
        // document.
        assertTrue(Await.until(() -> dialogShows("11111111H")));
        ShadowDialog.getLatestDialog().dismiss();
        // Running the looper lets the dismissal and any queued work finish before the ticket's
        // options are used.
        shadowOf(Looper.getMainLooper()).idle();

        SignedInProfile.ticketOption(detail, "Add to wallet", "Change", "Refund");
        // After the options checked above, the next activity the detail starts must be the cancel
        // screen.
        Intent refund = Await.nextStarted(detail);
        assertNotNull(refund);
        assertEquals(CancelActivity.class.getName(), refund.getComponent().getClassName());
    }
}
