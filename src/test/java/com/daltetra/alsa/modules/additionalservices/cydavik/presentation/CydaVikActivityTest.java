/*
 * Follows a two-passenger booking from the passengers form to the extras, into the sport equipment
 * screen and back, then on to the payment form, against a local backend started and stopped around
 * the test. Totals are checked at each step: the two fares, then the fares plus one passenger's
 * sport equipment, and finally the amount the payment form asks for.
 */
package com.daltetra.alsa.modules.additionalservices.cydavik.presentation;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersActivity;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class CydaVikActivityTest {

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
     * Sport material with two passengers: the sport material switched on in the extras opens its screen,
     * which lists a row per passenger priced at the material's 10,00 €; Luis's row ticked and saved, the extras' total
     * grows by the bike (two fares of 37,20 €) and the payment asks for that total.
     */
    @Test
    public void savesABikeForOneOfTwoPassengers() {
        PassengersActivity passengers = Funnel.chooseFare(Funnel.results(), PassengersActivity.class);
        Funnel.fillPassenger(passengers, 0, "Ana", "García", "12345678Z");
        Funnel.fillPassenger(passengers, 1, "Luis", "Pérez", "87654321X");
        AdditionalServicesActivity extras = Funnel.extras(passengers);
        RecyclerView services = extras.findViewById(R.id.recycler_additional_services);
        // Two fares of 37,20 € make 74,40 €, the total before any extra.
        assertTrue(texts(extras), waitFor(() -> Funnel.find(extras.getWindow().getDecorView(), "74,40 €") != null));
        // The list is laid out first, so its rows exist when they are searched by text.
        Funnel.layout(services);
        Funnel.row(services, "Sport equipment").findViewById(R.id.switch_add_extra).performClick();
        CydaVikActivity bike = Funnel.next(extras, CydaVikActivity.class);
        RecyclerView rows = bike.findViewById(R.id.recyclerDepartureCydaVik);
        // One row per passenger, so at least two rows before the second passenger's row is looked
        // up.
        assertTrue(texts(bike), waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 1));
        View luis = Funnel.row(rows, "Luis");
        assertNotNull(texts(bike), luis);
        luis.findViewById(R.id.container_add_item_additional_service).performClick();
        // The row is looked up anew on each poll, and its value must become the equipment's 10,00
        // €.
        assertTrue(texts(bike), waitFor(() -> "10,00 €".equals(((TextView) Funnel.row(rows, "Luis").findViewById(R.id.label_value)).getText().toString())));
        ArrayList<View> save = new ArrayList<>();
        // Save is matched by its content description as well as its text; get(0) throws if nothing
        // matches.
        bike.getWindow().getDecorView().findViewsWithText(save, bike.getString(R.string.view_save_button), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(texts(bike), waitFor(() -> save.get(0).isEnabled()));
        save.get(0).performClick();
        assertTrue(texts(bike), waitFor(bike::isFinishing));
        // The result is handed to the extras by hand, with the bike screen's own code and intent,
        // as onActivityResult would receive it.
        shadowOf(extras).receiveResult(bike.getIntent(), shadowOf(bike).getResultCode(), shadowOf(bike).getResultIntent());
        // 74,40 € plus 10,00 € for one passenger's equipment gives 84,40 €.
        assertTrue(texts(extras), waitFor(() -> Funnel.find(extras.getWindow().getDecorView(), "84,40 €") != null));
        StandardBookingPaymentActivity payment = Funnel.payment(extras);
        TextView total = payment.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(texts(payment), waitFor(() -> total.getText().toString().contains("84,40 €")));
    }
}
