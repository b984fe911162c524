package com.daltetra.alsa.modules.passengers.presentation;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.journeys.presentation.outboundJourney.OutboundJourneyActivity;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengersActivity;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.dorravo.inputs.edit.EditLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowInstrumentation;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class PassengersActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** A guest's fare for two adults opens the passengers, one row for each, and none of the passenger form's entries. */
    @Test
    public void aGuestsFareOpensTheTwoPassengers() {
        PassengersActivity passengers = Funnel.chooseFare(Funnel.results(), PassengersActivity.class);
        RecyclerView list = passengers.findViewById(R.id.recyclerPassengers);
        assertTrue(texts(passengers), waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        Funnel.layout(list);
        assertNotNull(texts(passengers), Funnel.find(list, "Main passenger (Adulto)"));
        list.scrollToPosition(1);
        Funnel.layout(list);
        assertNotNull(texts(passengers), Funnel.find(list, "Passenger 2 (Adulto)"));
        View screen = passengers.getWindow().getDecorView(); // the passenger form's entries belong to the form, not under the list
        assertNull(texts(passengers), Funnel.find(screen, EditLayout.class));
        assertNull(texts(passengers), Funnel.find(screen, "Not cumulative"));
        assertNull(texts(passengers), Funnel.find(screen, "Save passenger"));
    }

    /** A passenger's row opens the passenger form, which refuses to go on while the name is empty and goes on once the passenger is filled (a name or surname with a digit is drawn in the error colour, a valid one is not); its more options show once the fare package's discounts are loaded. */
    @Test
    public void theFormRefusesAnEmptyName() {
        FormPassengersActivity form = firstPassengersFormLoaded();
        View sheet = form.findViewById(R.id.bottom_sheet_refund); // closed, the summary sheet lies below the screen, over none of the form
        View screen = (View) sheet.getParent();
        assertTrue(texts(form), screen.getHeight() > 0 && sheet.getTop() >= screen.getHeight());
        View next = form.findViewById(R.id.buttonContinuar);
        ((EditLayout) form.findViewById(R.id.inputSurname)).getEditText().setText("Gar1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(texts(form), "Gar1", Funnel.drawnAsWrong(form.getWindow().getDecorView()));
        ((EditLayout) form.findViewById(R.id.inputSurname)).getEditText().setText("García");
        ((EditLayout) form.findViewById(R.id.inputNumIdentity)).getEditText().setText("12345678Z");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(texts(form), next.isEnabled());

        ((EditLayout) form.findViewById(R.id.inputName)).getEditText().setText("Ana1");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(texts(form), "Ana1", Funnel.drawnAsWrong(form.getWindow().getDecorView()));
        ((EditLayout) form.findViewById(R.id.inputName)).getEditText().setText("Ana");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(form), next.isEnabled());
        assertNull(texts(form), Funnel.drawnAsWrong(form.getWindow().getDecorView())); // nor the valid document
    }

    /**
     * In the form's more options, the family card chosen and its CyL number typed, a changed document refreshes the
     * discounts: the chosen card still shows the number typed.
     */
    @Test
    public void aRefreshKeepsTheTypedFamilyCardNumber() {
        FormPassengersActivity form = firstPassengersFormLoaded();
        RecyclerView discounts = form.findViewById(R.id.recyclerDiscounts);
        SignedInProfile.tap(form.findViewById(R.id.spinnerMoreOptions));
        ((EditLayout) form.findViewById(R.id.inputNumIdentity)).getEditText().setText("12345678Z");
        Funnel.layout(discounts);
        TextView family = Funnel.find(discounts, "Familia numerosa CyL");
        assertNotNull(texts(form), family);
        SignedInProfile.tap((View) family.getParent());
        Funnel.layout(discounts);
        EditLayout number = (EditLayout) ((View) Funnel.find(discounts, "Familia numerosa CyL").getParent().getParent()).findViewById(R.id.inputCyLCardNumber);
        assertTrue(texts(form), number.isShown());
        number.getEditText().setText("123");
        ((EditLayout) form.findViewById(R.id.inputNumIdentity)).getEditText().setText("87654321X");
        shadowOf(Looper.getMainLooper()).idle();
        Funnel.layout(discounts);
        number = (EditLayout) ((View) Funnel.find(discounts, "Familia numerosa CyL").getParent().getParent()).findViewById(R.id.inputCyLCardNumber);
        assertEquals(texts(form), "123", number.getText().toString());
    }

    /** The guest fills both passengers through the form and goes on to the extras. */
    @Test
    public void twoFilledPassengersGoOnToTheExtras() {
        PassengersActivity passengers = Funnel.chooseFare(Funnel.results(), PassengersActivity.class);
        Funnel.fillPassenger(passengers, 0, "Ana", "García", "12345678Z");
        Funnel.fillPassenger(passengers, 1, "Luis", "Pérez", "87654321X");
        AdditionalServicesActivity extras = Funnel.extras(passengers);
        RecyclerView services = extras.findViewById(R.id.recycler_additional_services);
        Funnel.layout(services);
        assertNotNull(texts(extras), Funnel.find(services, "Pets"));
    }

    /** A guest alone: the fare opens her own form, which, filled and handed back to the results, goes on to the extras for her. */
    @Test
    public void aGuestAloneGoesOnFromHerFormToTheExtras() {
        OutboundJourneyActivity results = Funnel.results(1, null);
        FormPassengersActivity form = Funnel.chooseFare(results, FormPassengersActivity.class);
        Funnel.fill(form, "Eva", "Vidal Ruiz", "45678912S");
        ShadowInstrumentation.getInstrumentation().callActivityOnPause(results);
        shadowOf(results).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        ShadowInstrumentation.getInstrumentation().callActivityOnResume(results);
        AdditionalServicesActivity extras = Funnel.next(results, AdditionalServicesActivity.class);
        assertTrue(texts(extras), waitFor(() -> Funnel.find(extras.getWindow().getDecorView(), "Eva Vidal Ruiz") != null));
    }

    /** The chosen fare's first passenger row opens the passenger form, whose load ends with its more options and discounts. */
    private static FormPassengersActivity firstPassengersFormLoaded() {
        PassengersActivity passengers = Funnel.chooseFare(Funnel.results(), PassengersActivity.class);
        RecyclerView list = passengers.findViewById(R.id.recyclerPassengers);
        assertTrue(texts(passengers), waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2));
        Funnel.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        FormPassengersActivity form = Funnel.next(passengers, FormPassengersActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        View moreOptions = form.findViewById(R.id.spinnerMoreOptions);
        RecyclerView discounts = form.findViewById(R.id.recyclerDiscounts);
        assertTrue(texts(form), waitFor(() -> moreOptions.isShown() && discounts.getAdapter() != null && discounts.getAdapter().getItemCount() > 0));
        return form;
    }
}
