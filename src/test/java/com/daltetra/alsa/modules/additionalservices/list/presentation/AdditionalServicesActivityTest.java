package com.daltetra.alsa.modules.additionalservices.list.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import androidx.recyclerview.widget.RecyclerView;
import com.daltetra.alsa.R;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;

@RunWith(RobolectricTestRunner.class)
public class AdditionalServicesActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The extras offered for the journey are listed, with no error toast nor notice dialog, and going on leads to the payment form. */
    @Test
    public void listsTheExtrasAndGoesOnToPayment() {
        AdditionalServicesActivity activity = extras();
        assertTrue(Funnel.texts(activity), Funnel.waitFor(() -> Funnel.find(activity.getWindow().getDecorView(), "37,20 \u20ac") != null));
        assertNull(ShadowToast.getTextOfLatestToast());
        assertFalse(activity.dialog.isShowing());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        Funnel.goOn(activity);
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(StandardBookingPaymentActivity.class.getName(), next.getComponent().getClassName());
    }

    /** One adult's pet, switched on in the list, is added at once, and the screen's own total grows by it (37,20 € + 8,00 €). */
    @Test
    public void addedExtraRaisesTheTotal() {
        AdditionalServicesActivity activity = extras();
        RecyclerView services = activity.findViewById(R.id.recycler_additional_services);
        // the user sees the fare's total before adding the pet
        assertTrue(Funnel.texts(activity), Funnel.waitFor(() -> Funnel.find(activity.getWindow().getDecorView(), "37,20 \u20ac") != null));
        Funnel.row(services, "Pets").findViewById(R.id.switch_add_extra).performClick();
        assertTrue(Funnel.texts(activity), Funnel.waitFor(() -> Funnel.find(activity.getWindow().getDecorView(), "45,20 \u20ac") != null));
    }

    /** A pet the backend cannot take (the connection is lost) is switched back off, and no spinner stays over the extras. */
    @Test
    public void extraNotTakenIsSwitchedBackOff() throws Exception {
        AdditionalServicesActivity activity = extras();
        RecyclerView services = activity.findViewById(R.id.recycler_additional_services);
        assertTrue(Funnel.texts(activity), Funnel.waitFor(() -> Funnel.find(activity.getWindow().getDecorView(), "37,20 \u20ac") != null));
        backend.stop();
        Funnel.row(services, "Pets").findViewById(R.id.switch_add_extra).performClick();
        assertTrue(Funnel.texts(activity), Funnel.waitFor(() -> !((CompoundButton) Funnel.row(services, "Pets").findViewById(R.id.switch_add_extra)).isChecked()));
        assertTrue(Funnel.texts(activity), Await.until(() -> !Funnel.loading(activity)));
    }

    /** Travel insurance the backend cannot add (the connection is lost) is switched back off, and the total stays the fare's. */
    @Test
    public void insuranceNotAddedIsSwitchedBackOff() {
        AdditionalServicesActivity activity = extras();
        RecyclerView services = activity.findViewById(R.id.recycler_additional_services);
        assertTrue(Funnel.texts(activity), Funnel.waitFor(() -> Funnel.find(activity.getWindow().getDecorView(), "37,20 \u20ac") != null));
        backend.stop();
        String insurance = activity.getString(R.string.label_seguro);
        Funnel.row(services, insurance).findViewById(R.id.switch_add_extra).performClick();
        assertTrue(Funnel.texts(activity), Funnel.waitFor(() -> !((CompoundButton) Funnel.row(services, insurance).findViewById(R.id.switch_add_extra)).isChecked()));
        assertNotNull(Funnel.texts(activity), Funnel.find(activity.getWindow().getDecorView(), "37,20 \u20ac"));
    }

    /** The seat row, first, shows the seat's price (the bus's 2,50 €, not free), and its switch opens the bus map as its description does. */
    @Test
    public void seatRowShowsItsPriceAndItsSwitchOpensTheBusMap() {
        AdditionalServicesActivity activity = extras();
        View seatRow = Funnel.row(activity.findViewById(R.id.recycler_additional_services), activity.getString(R.string.additional_service_change_seat_subtitle));
        assertNotNull(Funnel.texts(activity), Funnel.find(seatRow, activity.getString(R.string.additional_service_change_seat_description, 2.5)));
        seatRow.findViewById(R.id.switch_add_extra).performClick();
        Intent next = Await.nextStarted(activity);
        assertNotNull(next);
        assertEquals(SelectSeatActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The extras Ana, signed in from the home, reaches for herself alone on the first journey's first fare, once listed. */
    private static AdditionalServicesActivity extras() {
        SignedInProfile.signInFromHome();
        AdditionalServicesActivity extras = Funnel.chooseFare(Funnel.results(1, null), AdditionalServicesActivity.class);
        RecyclerView services = extras.findViewById(R.id.recycler_additional_services);
        assertTrue(Funnel.texts(extras), Funnel.waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0));
        return extras;
    }
}
