/*
 * Robolectric tests of the My trips screen against a local backend; the screen is reached from the
 * home's bottom bar through Funnel.next or built from its own intent. Trips of signed-in and guest
 * users are located through firstRow, which waits for the list's first row to show a locator. One
 * test removes the backend after the home has stored the tickets offline and points the app at the
 * stopped server through a system property. Teardown copes with that by skipping a null backend
 * and clearing the property, so the next test gets the normal address.
 */
package com.daltetra.alsa.modules.tickets.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.data.api.BackendSetting;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.tickets.presentation.detail.DetailTicketActivity;
import com.dorravo.inputs.edit.EditLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.crypto.Base64Cipher;
import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class TicketsActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        // The offline test has already stopped the backend and set the field to null, so stopping
        // it again is skipped.
        if (backend != null) backend.stop();
        System.clearProperty(BackendSetting.PROPERTY);
    }

    /** The first row of the trips list, once it shows a locator. */
    private static View firstRow(Activity activity) {
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The wait's result is ignored: if no row ever shows, the line below returns null and the
        // caller's assertNotNull reports it. A row whose locator text is still empty does not
        // count as shown.
        Await.until(() -> list.getChildCount() > 0
                && ((TextView) list.getChildAt(0).findViewById(R.id.text_locator)).getText().length() > 0);
        return list.getChildCount() > 0 ? list.getChildAt(0) : null;
    }

    /** A user signed in from the home opens My trips from its bottom bar, sees her upcoming one-way trip (no return shown) and opens its ticket. */
    @Test
    public void loggedUserSeesUpcomingTripAndOpensTicket() {
        BookingActivity home = SignedInProfile.signInFromHome();
        // Selecting the trips item makes the home start TicketsActivity, which Funnel.next then
        // builds from the started intent.
        home.bottomNavigation.setSelectedItemId(R.id.action_your_trips);
        Activity activity = Funnel.next(home, TicketsActivity.class);
        View row = firstRow(activity);
        assertNotNull(row);
        // The locator is upper-cased, so the check holds whatever case the row shows it in.
        assertTrue(((TextView) row.findViewById(R.id.text_locator)).getText().toString().toUpperCase().contains("ANA001"));
        assertEquals("Barcelona", ((TextView) row.findViewById(R.id.text_destiny)).getText().toString());
        // A one-way trip has no return date, so that view must not be shown.
        assertFalse(row.findViewById(R.id.text_return_date_value).isShown());

        row.findViewById(R.id.button_tickets).performClick();
        // Only the intent started by the tickets button is checked, against DetailTicketActivity;
        // that screen is not built.
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(DetailTicketActivity.class.getName(), next.getComponent().getClassName());
    }

    /** My trips' bottom bar shows its own item selected, and its Home item leads to the home. */
    @Test
    public void bottomBarSelectsMyTripsAndLeadsHome() {
        Activity activity = Robolectric.buildActivity(TicketsActivity.class,
                TicketsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        BottomNavigationView bar = activity.findViewById(R.id.navigation);
        assertEquals(R.id.navigation_tickets, bar.getSelectedItemId());

        bar.findViewById(R.id.navigation_home).performClick();
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
    }

    /** A guest opens My trips from the home's bottom bar and imports a ticket by locator and document; the trip joins the list. */
    @Test
    public void guestImportsTicketByLocatorAndDocument() {
        // The home is built directly with no sign-in, so the user is a guest.
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        home.bottomNavigation.setSelectedItemId(R.id.action_your_trips);
        Activity activity = Funnel.next(home, TicketsActivity.class);
        // The action button opens the download-ticket modal; its fields are reached from the
        // positive button's root view because the dialog's views are not part of the activity's
        // view tree.
        activity.findViewById(R.id.actionButton).performClick();
        TicketsActivity tickets = (TicketsActivity) activity;
        assertTrue(tickets.getDownloadTicketModal().isShowing());
        View modal = tickets.getDownloadTicketModal().getPositiveButton().getRootView();
        ((EditLayout) modal.findViewById(R.id.input_locator_number)).setText("JUA001");
        ((EditLayout) modal.findViewById(R.id.input_document_number)).setText("11111111H");
        tickets.getDownloadTicketModal().getPositiveButton().performClick();

        View row = firstRow(activity);
        assertNotNull(row);
        assertTrue(((TextView) row.findViewById(R.id.text_locator)).getText().toString().toUpperCase().contains("JUA001"));
    }

    /** The home of a user signed in from it keeps an offline copy of her tickets; with the network gone, its My trips shows it. */
    @Test
    public void myTripsShowsTheKeptTicketsWithoutTheNetwork() {
        BookingActivity home = SignedInProfile.signInFromHome();

        // The offline copy lives in the DISK_APP preferences under an encrypted key: the key name
        // is encrypted with Base64Cipher to look it up, and the stored value is decrypted to find
        // the trip's locator.
        SharedPreferences store = RuntimeEnvironment.getApplication().getSharedPreferences("DISK_APP", Context.MODE_PRIVATE);
        Base64Cipher cipher = new Base64Cipher();
        String key = cipher.encrypt("key_stored_tickets");
        // This wait makes sure the copy is written before the network goes away; otherwise an
        // empty My trips would fail the test for the wrong reason.
        assertTrue(Await.until(() -> store.contains(key) && cipher.decrypt(store.getString(key, "")).contains("ANA001")));

        // The URL is kept so the system property can point the app at an address where nothing
        // answers any more.
        String gone = backend.url();
        backend.stop();
        backend = null;
        System.setProperty(BackendSetting.PROPERTY, gone); // the app's servers stop answering
        home.bottomNavigation.setSelectedItemId(R.id.action_your_trips);
        // With no server answering, this row can only come from the stored copy.
        View row = firstRow(Funnel.next(home, TicketsActivity.class));
        assertNotNull(row);
        assertTrue(((TextView) row.findViewById(R.id.text_locator)).getText().toString().toUpperCase().contains("ANA001"));
    }
}
