package com.daltetra.alsa.modules.tickets.presentation.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.provider.OpenableColumns;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.dorravo.inputs.edit.EditLayout;

import java.util.ArrayList;
import java.util.List;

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

    /** A guest's ticket from the home: My trips on its bottom bar, the ticket imported by locator and document, its row opened. */
    private static DetailTicketActivity ticketFromHome(String locator, String document) {
        return SignedInProfile.trip(Robolectric.buildActivity(BookingActivity.class).setup().get(), locator, document);
    }

    /**
     * A guest opens, from My trips, the ticket of a bus about to leave; it shows the route and the bus's real-time state,
     * its toolbar the trip's destination and its page the journey's direction, its origin city and the bus's platform under its caption;
     * its options' See conditions shows the fare's conditions, closed by Accept.
     */
    @Test
    public void showsTheTicketWithItsRealTimeData() {
        DetailTicketActivity activity = ticketFromHome("LUC001", "22222222J");
        ViewPager pager = activity.findViewById(R.id.pager_tickets);
        assertTrue(Await.until(() -> pager.getChildCount() > 0 && shows(pager, "Embarcando")));
        assertTrue(shows(pager, "Málaga"));
        assertTrue(shows(pager, "Outbound"));
        assertEquals("Granada", ((TextView) pager.getChildAt(0).findViewById(R.id.detailOriginCity)).getText().toString());
        assertTrue(shows(activity.getWindow().getDecorView(), "Trip to Málaga"));
        // The page scrolls down to its lines below the QR (the bus's plate, the wallet's link).
        assertTrue(shows(pager, "B-1301") && pager.getChildAt(0).canScrollVertically(1));
        // The bus's platform is read under its caption.
        TextView platform = pager.getChildAt(0).findViewById(R.id.detailLocator), caption = Funnel.find(pager.getChildAt(0), "Platform");
        assertTrue(platform.isShown() && "2".contentEquals(platform.getText()) && caption != null && caption.getBottom() == platform.getTop());
        // Its options' "See conditions" shows the fare and its condition below it, whole on the screen; Accept closes them.
        SignedInProfile.ticketOption(activity, "See conditions");
        Dialog[] conditions = new Dialog[1];
        assertTrue(Await.until(() -> (conditions[0] = Funnel.shownDialogWith(R.id.dialogFareConditions_viewObservations)) != null));
        View sheet = conditions[0].getWindow().getDecorView();
        TextView condition = Funnel.find(sheet, "Sin anulación");
        assertTrue(Funnel.texts(sheet, new StringBuilder()).toString(), shows(sheet, "Básica") && condition != null && SignedInProfile.reachable(condition));
        SignedInProfile.tap(SignedInProfile.control(sheet, "Accept"));
        assertFalse(conditions[0].isShowing());
    }

    /**
     * From the guest's My trips, "add to wallet" lets the user tick both journeys of a return ticket; each gets its pass (one notice per
     * pass, which says it is ready) and the first downloaded pass is handed to a wallet app. The trip, two weeks away, offers no bus
     * tracking; its pages name their journeys' directions.
     */
    @Test
    public void addsTheTicketsToTheWallet() {
        DetailTicketActivity activity = ticketFromHome("JUA001", "11111111H");
        ViewPager pager = activity.findViewById(R.id.pager_tickets);
        assertTrue(Await.until(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2 && pager.getChildCount() > 0));
        assertFalse(pager.getChildAt(0).findViewById(R.id.detailTrackBusLink).isShown());
        assertTrue(Await.until(() -> shows(pager, "Outbound") && shows(pager, "Return")));

        SignedInProfile.ticketOption(activity, "Add to wallet");
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.check_journey) != null));
        Dialog modal = ShadowDialog.getLatestDialog();
        List<CheckBox> journeys = new ArrayList<>();
        checks(modal.getWindow().getDecorView(), journeys);
        assertEquals(2, journeys.size());
        assertTrue(shows(modal.getWindow().getDecorView(), "Juan Martín")); // one passenger, both journeys his, by name
        for (CheckBox journey : journeys) journey.setChecked(true);
        modal.findViewById(R.id.btn_positive).performClick();

        Intent[] view = new Intent[1];
        assertTrue(Await.until(() -> (view[0] = shadowOf(activity).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals("content", view[0].getData().getScheme());
        assertTrue(view[0].getDataString(), view[0].getDataString().endsWith(".pkpass"));
        assertTrue((view[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        try (Cursor pass = activity.getContentResolver().query(view[0].getData(), null, null, null, null)) {
            assertTrue(pass.moveToFirst());
            assertTrue(pass.getLong(pass.getColumnIndex(OpenableColumns.SIZE)) > 0);
        }
        NotificationManager notices = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(2, shadowOf(notices).getAllNotifications().size());
        assertEquals("Your ticket's pass is ready. Tap to open it.",
                String.valueOf(shadowOf(notices).getAllNotifications().get(0).extras.getCharSequence(android.app.Notification.EXTRA_TEXT)));
    }

    private static void checks(View view, List<CheckBox> found) {
        if (view instanceof CheckBox && view.getId() == R.id.check_journey) found.add((CheckBox) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) checks(((ViewGroup) view).getChildAt(i), found);
        }
    }
}
