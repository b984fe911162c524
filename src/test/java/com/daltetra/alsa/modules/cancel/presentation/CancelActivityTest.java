package com.daltetra.alsa.modules.cancel.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CompoundButton;
import android.widget.TextView;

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

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class CancelActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 47: from the home's My trips, the ticket's "return" option opens the refund; accepting it cancels the stored ticket. */
    @Test
    public void refundCancelsTheTicket() throws Exception {
        DetailTicketActivity detail = SignedInProfile.ticketFromHome();
        detail.onOptionSelected(3);
        Activity activity = Funnel.next(detail, CancelActivity.class);
        TextView passenger = activity.findViewById(R.id.view_passenger_journey);
        assertTrue(Await.until(() -> passenger.getText().length() > 0));
        assertEquals("Ana García", passenger.getText().toString());

        ((CompoundButton) activity.findViewById(R.id.checkBoxGroupMarketingCheckbox)).setChecked(true);
        activity.findViewById(R.id.view_cancel_button).performClick();
        CancelActivity cancel = (CancelActivity) activity;
        assertTrue(Await.until(cancel.acceptCancelModal::isShowing));
        cancel.acceptCancelModal.getPositiveButton().performClick();

        assertTrue(Await.until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        try (InputStream in = new URL(backend.url() + "/tickets/12345678Z/ANA001").openStream()) {
            assertTrue(new String(in.readAllBytes(), StandardCharsets.UTF_8).contains("\"cancelledMark\":true"));
        }
    }
}
