package com.daltetra.alsa.modules.changeTicket.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ticket.model.ChoiceItem;
import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class ChangeTicketActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The change screen of the ticket ANA001, opened from the "change ticket" option of its detail. */
    private static ChangeTicketActivity openChange() {
        DetailTicketActivity detail = Robolectric.buildActivity(DetailTicketActivity.class, DetailTicketActivity.createIntent(
                RuntimeEnvironment.getApplication(), new ChoiceItem("ANA001", "12345678Z"), false)).setup().get();
        ViewPager pager = detail.findViewById(R.id.pager_tickets);
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 1));
        detail.onOptionSelected(2);
        Intent change = Await.nextStarted(detail);
        assertNotNull(change);
        return Robolectric.buildActivity(ChangeTicketActivity.class, change).setup().get();
    }

    /** Job 48: the change screen shows the ticket's route; changing the time opens the journeys of that day in change mode. */
    @Test
    public void changeOfTimeOpensTheDaysJourneys() {
        ChangeTicketActivity activity = openChange();
        assertEquals("Madrid", ((TextView) activity.findViewById(R.id.view_origin_name)).getText().toString());
        assertEquals("Barcelona", ((TextView) activity.findViewById(R.id.view_destination_name)).getText().toString());

        activity.onTimeClicked();
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(OutboundJourneyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(0, next.getIntExtra(ChangeTicketActivity.EXTRA_TICKET_INDEX, -1));
    }
}
