package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.google.android.material.navigation.NavigationView;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity;
import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.modules.obreNix.presentation.editPassenger.EditFrequentPassengerActivity;

@RunWith(RobolectricTestRunner.class)
public class ObreNixActivityTest {

    private LocalBackend backend;
    private ActivityController<ObreNixActivity> controller;
    private ObreNixActivity list;

    @Before
    public void openFromTheSignedInHomeDrawer() throws Exception {
        backend = LocalBackend.startAndPoint();
        BookingActivity home = SignedInProfile.signInFromHome();
        NavigationView drawer = SignedInProfile.drawer(home);
        assertTrue(Await.until(() -> SignedInProfile.shows(home.getWindow().getDecorView(), "Ana")));
        drawer.getMenu().performIdentifierAction(R.id.passenger_frequent, 0);
        Intent open = Await.nextStarted(home);
        assertEquals(ObreNixActivity.class.getName(), open.getComponent().getClassName());
        controller = Robolectric.buildActivity(ObreNixActivity.class, open).setup();
        list = controller.get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * The frequent passengers are listed, and one deleted with its row's "Delete passenger" image, after confirming,
     * is gone from the list and the account.
     */
    @Test
    public void listsAndDeletesAFrequentPassenger() {
        RecyclerView passengers = list.findViewById(R.id.recyclerview);
        assertTrue(Await.until(() -> passengers.getAdapter().getItemCount() == 1 && passengers.getChildCount() == 1));
        View row = passengers.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.text_passenger_document)).getText().toString().contains("87654321X"));
        View delete = row.findViewById(R.id.image_delete);
        assertEquals("Delete passenger", String.valueOf(delete.getContentDescription()));
        assertTrue(SignedInProfile.reachable(delete));
        SignedInProfile.tap(delete);
        assertTrue(Await.until(list.confirmationRedButtonDialog::isShowing));
        SignedInProfile.tap(list.confirmationRedButtonDialog.getAcceptButton());
        assertTrue(Await.until(() -> list.findViewById(R.id.text_no_passengers).getVisibility() == View.VISIBLE));
        assertTrue(Await.until(() -> !frequentPassengers().contains("87654321X")));
    }

    /**
     * The list's add button opens the passenger form; a passenger typed there and sent is
     * saved to the account and listed when the list shows again.
     */
    @Test
    public void addsAFrequentPassenger() {
        RecyclerView passengers = list.findViewById(R.id.recyclerview);
        assertTrue(Await.until(() -> passengers.getAdapter().getItemCount() == 1));
        FormPassengersActivity form = openForm(list.findViewById(R.id.button_addPassenger));
        ((EditLayout) form.findViewById(R.id.inputName)).setText("Luis");
        ((EditLayout) form.findViewById(R.id.inputSurname)).setText("Gomez");
        ((EditLayout) form.findViewById(R.id.inputNumIdentity)).setText("12345678Z");
        send(form);
        assertTrue(Await.until(() -> frequentPassengers().contains("12345678Z")));
        assertTrue(Await.until(() -> { // below the first row: the user scrolls the list down to it
            passengers.scrollBy(0, 48);
            return row(passengers, "12345678Z") != null;
        }));
    }

    /**
     * A row's "Edit passenger" image opens the passenger's edit screen filled with the passenger, his NIF and both
     * surnames; a changed name, saved from the toolbar, is saved to the account with the rest of him
     * kept, and listed when the list shows again.
     */
    @Test
    public void editsAFrequentPassenger() {
        RecyclerView passengers = list.findViewById(R.id.recyclerview);
        assertTrue(Await.until(() -> row(passengers, "87654321X") != null));
        View change = SignedInProfile.described(row(passengers, "87654321X"), "Edit passenger");
        assertTrue(SignedInProfile.reachable(change));
        SignedInProfile.tap(change);
        Intent open = Await.nextStarted(list);
        assertEquals(EditFrequentPassengerActivity.class.getName(), open.getComponent().getClassName());
        controller.pause().stop();
        EditFrequentPassengerActivity edit = Robolectric.buildActivity(EditFrequentPassengerActivity.class, open).setup().get();
        EditLayout name = edit.findViewById(R.id.inputFormNameInput);
        EditLayout document = edit.findViewById(R.id.inputFormEmailInput);
        assertTrue(Await.until(() -> name.getText().length() > 0 && "87654321X".contentEquals(document.getText())));
        assertTrue(SignedInProfile.shows(edit.findViewById(R.id.inputFormCountrySpinner), "NIF"));
        assertTrue("Pérez Ruiz".contentEquals(((EditLayout) edit.findViewById(R.id.inputFormPhoneInput)).getText()));
        name.setText("Marta");
        View save = SignedInProfile.described(edit.getWindow().getDecorView(), edit.getString(R.string.view_save_button));
        assertTrue(Await.until(save::isEnabled));
        SignedInProfile.tap(save);
        assertTrue(Await.until(edit::isFinishing));
        controller.restart().resume();
        assertTrue(Await.until(() -> frequentPassengers().contains("Marta")));
        String saved = frequentPassengers();
        assertTrue(saved, saved.contains("\"documentType\":\"1\"") && saved.contains("Pérez Ruiz") && saved.contains("luis@example.com"));
        assertTrue(Await.until(() -> row(passengers, "87654321X") != null
                && SignedInProfile.shows(row(passengers, "87654321X"), "Marta")));
    }

    /**
     * Taps the view of the list and builds the form it opens, over the list (not the first screen
     * of its task, as Robolectric takes every activity to be); the list goes to the background.
     */
    private FormPassengersActivity openForm(View view) {
        SignedInProfile.tap(view);
        Intent open = Await.nextStarted(list);
        assertEquals(FormPassengersActivity.class.getName(), open.getComponent().getClassName());
        controller.pause().stop();
        FormPassengersActivity form = Robolectric.buildActivity(FormPassengersActivity.class, open).setup().get();
        shadowOf(form).setIsTaskRoot(false);
        return form;
    }

    /** Taps the form's continue button; the form closes and the list shows again. */
    private void send(FormPassengersActivity form) {
        View next = form.findViewById(R.id.buttonContinuar);
        assertTrue(Await.until(() -> next.getVisibility() == View.VISIBLE && next.isEnabled()));
        SignedInProfile.tap(next);
        assertTrue(Await.until(form::isFinishing));
        controller.restart().resume();
    }

    /** The list's row that shows the document, or null. */
    private static View row(RecyclerView list, String document) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (SignedInProfile.shows(list.getChildAt(i), document)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    /** The account's frequent passengers as the backend holds them. */
    private String frequentPassengers() {
        return SignedInProfile.get(backend, "/obreNix");
    }
}
