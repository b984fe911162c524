package com.daltetra.alsa.modules.login.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.daltetra.alsa.modules.tickets.presentation.detail.options.CustomBottomSheetDialog;
import com.dorravo.inputs.edit.EditLayout;

import app.ticket.model.ChoiceItem;
import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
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
        shadowOf(Looper.getMainLooper()).idle(); // runs the tap debounce's re-enable (static in ButterKnife)
        backend.stop();
    }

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


    private static boolean dialogShows(String text) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), text) != null;
    }

    /**
     * Jobs 50 and 58: a signed-in user opens the ticket of another passenger; its options ask once for that
     * passenger's login (naming the masked document), and once signed in the user continues to the ticket's
     * options: wallet, change and refund.
     */
    @Test
    public void signsInFromTheTicketAndContinuesToItsOptions() {
        Context app = RuntimeEnvironment.getApplication();
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(app, false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        assertNotNull(Await.nextStarted(login)); // the home

        DetailTicketActivity detail = Robolectric.buildActivity(DetailTicketActivity.class, DetailTicketActivity.createIntent(
                app, new ChoiceItem("JUA001", "11111111H"), false)).setup().get();
        ViewPager pager = detail.findViewById(R.id.pager_tickets);
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2));
        detail.findViewById(R.id.button_red).performClick();
        Intent form = Await.nextStarted(detail);
        assertNotNull(form);
        assertEquals(TicketLoginFormActivity.class.getName(), form.getComponent().getClassName());

        TicketLoginFormActivity activity = Robolectric.buildActivity(TicketLoginFormActivity.class, form).setup().get();
        assertTrue(((TextView) activity.findViewById(R.id.ticketDesc)).getText().toString().endsWith("11*******H"));
        ((EditLayout) activity.findViewById(R.id.inputNick)).setText("juan@example.com");
        ((EditLayout) activity.findViewById(R.id.registerFormEmailField)).setText("Clave4567");
        activity.findViewById(R.id.buttonTicketLogin).performClick();
        assertTrue(Await.until(activity::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        shadowOf(detail).receiveResult(form, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        assertTrue(Await.until(() -> dialogShows("11111111H")));
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        detail.findViewById(R.id.button_red).performClick();
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() instanceof CustomBottomSheetDialog));
        assertNull(shadowOf(detail).getNextStartedActivity());
        View options = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(find(options, app.getString(R.string.ticket_option_wallet)));
        assertNotNull(find(options, app.getString(R.string.ticket_option_change)));
        find(options, app.getString(R.string.ticket_option_refund)).performClick();
        Intent refund = Await.nextStarted(detail);
        assertNotNull(refund);
        assertEquals(CancelActivity.class.getName(), refund.getComponent().getClassName());
    }
}
