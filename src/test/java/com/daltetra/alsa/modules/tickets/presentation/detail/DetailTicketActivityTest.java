package com.daltetra.alsa.modules.tickets.presentation.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.cancel.presentation.CancelActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import app.ticket.model.ChoiceItem;
import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class DetailTicketActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** Job 45: the ticket of a locator and document is shown (route, passenger document); its "return" option opens the refund. */
    @Test
    public void showsTicketAndOffersRefund() {
        DetailTicketActivity activity = Robolectric.buildActivity(DetailTicketActivity.class, DetailTicketActivity.createIntent(
                RuntimeEnvironment.getApplication(), new ChoiceItem("ANA001", "12345678Z"), false)).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager_tickets);
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1 && pager.getChildCount() > 0));
        assertTrue(shows(pager, "Barcelona"));
        assertTrue(shows(pager, "12345678Z"));

        activity.onOptionSelected(3);
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(CancelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("ANA001", next.getStringExtra(CancelActivity.LOCATOR_EXTRA));
    }

    /** Job 46: "add to wallet" lets the user tick the journey and opens the ticket's downloaded pass. */
    @Test
    public void addsTheTicketToTheWallet() {
        DetailTicketActivity activity = Robolectric.buildActivity(DetailTicketActivity.class, DetailTicketActivity.createIntent(
                RuntimeEnvironment.getApplication(), new ChoiceItem("ANA001", "12345678Z"), false)).setup().get();
        ViewPager pager = activity.findViewById(R.id.pager_tickets);
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));

        activity.onOptionSelected(1);
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.check_journey) != null));
        Dialog modal = ShadowDialog.getLatestDialog();
        ((CheckBox) modal.findViewById(R.id.check_journey)).setChecked(true);
        modal.findViewById(R.id.btn_positive).performClick();

        Intent[] view = new Intent[1];
        assertTrue(Await.until(() -> (view[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertTrue(view[0].getDataString(), view[0].getDataString().endsWith(".pkpass"));
    }
}
