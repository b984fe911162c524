package com.daltetra.alsa.modules.login.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.dorravo.inputs.edit.EditLayout;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TicketLoginFormActivityTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Job 50: the ticket login names the passenger's masked document and, once signed in, returns OK to the ticket. */
    @Test
    public void signsInToSeeThePassengersTicket() {
        TicketLoginFormActivity activity = Robolectric.buildActivity(TicketLoginFormActivity.class,
                TicketLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "Mi billete", "12345678Z")).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.ticketDesc)).getText().toString().endsWith("12*******Z"));

        ((EditLayout) activity.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) activity.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        activity.findViewById(R.id.buttonTicketLogin).performClick();

        assertTrue(Await.until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
