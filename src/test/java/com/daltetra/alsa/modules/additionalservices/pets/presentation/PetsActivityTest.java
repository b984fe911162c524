/*
 * Follows a two-passenger booking from the passengers form to the extras, then into the pets
 * screen, where a pet is given to the second passenger through a modal, saved, and returned to the
 * extras, against a local backend started and stopped around the test. The extras' total and the
 * payment form's final price are then checked to include the pet.
 */
package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class PetsActivityTest {

    /**
     * A new local backend for each test, started in setUp and stopped in tearDown.
     */
    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Pets with two passengers: the pet switched on in the extras opens the pets screen; the outbound
     * pet given to Luis in the passengers' modal stays his, priced at 8,00 €, Save is enabled and saves it, and the
     * extras' total grows by the pet (two fares of 37,20 € and 8,00 €), which the payment asks for.
     */
    @Test
    public void givesThePetToAPassengerAndSavesIt() {
        PassengersActivity passengers = Funnel.chooseFare(Funnel.results(), PassengersActivity.class);
        Funnel.fillPassenger(passengers, 0, "Ana", "García", "12345678Z");
        Funnel.fillPassenger(passengers, 1, "Luis", "Pérez", "87654321X");
        AdditionalServicesActivity extras = Funnel.extras(passengers);
        RecyclerView services = extras.findViewById(R.id.recycler_additional_services);
        // the user sees the two fares' total before adding the pet
        assertTrue(texts(extras), waitFor(() -> Funnel.find(extras.getWindow().getDecorView(), "74,40 €") != null));
        Funnel.row(services, "Pets").findViewById(R.id.switch_add_extra).performClick();
        PetsActivity pets = Funnel.next(extras, PetsActivity.class);
        RecyclerView legs = pets.findViewById(2131363007);
        // Waits for the legs list to have at least one row.
        assertTrue(texts(pets), waitFor(() -> legs.getAdapter() != null && legs.getAdapter().getItemCount() > 0));
        // The legs list is laid out, so getChildAt(0) returns a row.
        Funnel.layout(legs);
        // The first leg's add area opens the passengers modal.
        legs.getChildAt(0).findViewById(R.id.container_add_item_additional_service).performClick();
        // A one-element array lets the lambda keep the modal it found.
        Dialog[] modal = new Dialog[1];
        assertTrue(texts(pets), waitFor(() -> (modal[0] = Funnel.shownDialogWith(R.id.recycler_passengers)) != null));
        // The second passenger is picked by the row showing that first name.
        Funnel.row(modal[0].findViewById(R.id.recycler_passengers), "Luis").findViewById(R.id.container_selector_passenger).performClick();
        // The modal must close and the leg must now show that passenger.
        assertTrue(texts(pets), waitFor(() -> !modal[0].isShowing() && Funnel.find(legs, "Luis") != null));
        assertEquals(texts(pets), "8,00 €", ((TextView) Funnel.row(legs, "Luis").findViewById(R.id.label_value)).getText().toString());
        ArrayList<View> save = new ArrayList<>();
        pets.getWindow().getDecorView().findViewsWithText(save, pets.getString(R.string.view_save_button), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        // Save is checked at once, with no wait, right after the pet is given.
        assertTrue(texts(pets), save.get(0).isEnabled());
        save.get(0).performClick();
        assertTrue(texts(pets), waitFor(pets::isFinishing));
        // The pets screen's result is handed to the extras by hand, as onActivityResult would
        // receive it.
        shadowOf(extras).receiveResult(pets.getIntent(), shadowOf(pets).getResultCode(), shadowOf(pets).getResultIntent());
        // 74,40 € for the two fares plus the pet's 8,00 € gives 82,40 €.
        assertTrue(texts(extras), waitFor(() -> Funnel.find(extras.getWindow().getDecorView(), "82,40 €") != null));
        TextView total = Funnel.payment(extras).findViewById(R.id.viewContainerPrecioFinal);
        // The payment form's final price must carry the same 82,40 €.
        assertTrue(total.getText().toString(), waitFor(() -> total.getText().toString().contains("82,40 €")));
    }
}
