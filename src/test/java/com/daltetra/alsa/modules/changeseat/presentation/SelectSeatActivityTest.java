package com.daltetra.alsa.modules.changeseat.presentation;

import static com.daltetra.alsa.Funnel.texts;
import static com.daltetra.alsa.Funnel.waitFor;
import static com.daltetra.alsa.modules.userProfile.SignedInProfile.tap;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.standardBookingPayment.StandardBookingPaymentActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.LocalBackend;

import java.time.LocalTime;
import java.time.ZoneOffset;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class SelectSeatActivityTest {

    private static final TimeZone ZONE = TimeZone.getDefault();

    private LocalBackend backend;

    /** The run takes a time zone where it is 06:00-06:59 now, before today's departures (08:00, 15:30). */
    @Before
    public void setUp() throws Exception {
        TimeZone.setDefault(TimeZone.getTimeZone(ZoneOffset.ofHours(Math.floorMod(6 - LocalTime.now(ZoneOffset.UTC).getHour() + 12, 24) - 12)));
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
        TimeZone.setDefault(ZONE);
    }

    /**
     * From the home: Ana's extras (one passenger) pop the seat dialog with her bus's seats; closed, the first
     * extra's description opens the bus map, where seat 10 is tapped, confirmed and its total accepted: the map
     * closes, and back on the extras the order holds seat 10,
     * the seat row is on and, with a pet too, the purchase summary lists the seat and the pet under her and its services
     * read "Free management" beside 0,00 € with no other figure drawn through them, as in the payment's summary, which
     * asks 47,70 €. Her card refused, a new search from
     * the home is a new order, though the app answers it from its own results (today's, kept from the first search):
     * its extras show the fare alone (37,20 €) with the seat and the pet off, as its payment (whose price bar's arrow opens and
     * closes the purchase summary above the bar), and the gateway charges that alone.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the summary's figures drawn
    @Config(qualifiers = "w320dp-h470dp")
    public void choosesASeatOnTheBusMap() {
        SignedInProfile.signInFromHome();
        AdditionalServicesActivity extras = Funnel.chooseFare(Funnel.results(1, null), AdditionalServicesActivity.class);
        RecyclerView services = extras.findViewById(R.id.recycler_additional_services);
        assertTrue(texts(extras), waitFor(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0));
        Dialog[] seatDialog = new Dialog[1];
        assertTrue(texts(extras), waitFor(() -> (seatDialog[0] = Funnel.shownDialogWith(R.id.recycler_seats_outbound)) != null));
        RecyclerView grid = seatDialog[0].findViewById(R.id.recycler_seats_outbound);
        assertTrue(waitFor(() -> grid.getHeight() > 0 && grid.getChildCount() > 0));
        seatDialog[0].findViewById(R.id.button_x).performClick();
        Funnel.layout(services);
        services.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.label_description).performClick();
        SelectSeatActivity map = Funnel.next(extras, SelectSeatActivity.class);
        RecyclerView seats = map.findViewById(R.id.recycler_view_seats);
        assertTrue(texts(map), waitFor(() -> seats.getAdapter() != null && seats.getAdapter().getItemCount() > 0));
        View seat = Funnel.row(seats, "10");
        assertNotNull(texts(map), seat);
        seat.findViewById(R.id.container_seat).performClick();
        assertTrue(texts(map), waitFor(() -> map.findViewById(R.id.button_confirm).isShown()));
        map.findViewById(R.id.button_confirm).performClick();
        Dialog[] total = new Dialog[1];
        assertTrue(texts(map), waitFor(() -> (total[0] = Funnel.shownDialogWith(R.id.btn_positive)) != null));
        total[0].findViewById(R.id.btn_positive).performClick();
        assertTrue(texts(map), waitFor(map::isFinishing));
        shadowOf(extras).receiveResult(map.getIntent(), shadowOf(map).getResultCode(), shadowOf(map).getResultIntent());
        // The seats view names the seat, and the total adds the seat as the stand-in prices the order's seats.
        String seatTen = extras.getString(R.string.seat_selected) + " 10";
        assertTrue(texts(extras), waitFor(() -> Funnel.find(extras.getWindow().getDecorView(), seatTen) != null
                && Funnel.find(extras.getWindow().getDecorView(), "39,70 \u20ac") != null));
        // The seat row shows the seat change chosen, and Continue goes on to the payment without offering a seat.
        Funnel.layout(services);
        assertTrue(texts(extras), ((Checkable) services.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.switch_add_extra)).isChecked());
        Funnel.row(services, "Pets").findViewById(R.id.switch_add_extra).performClick();
        assertTrue(texts(extras), waitFor(() -> Funnel.find(extras.getWindow().getDecorView(), "47,70 \u20ac") != null));
        // The summary's services name their figure (the seat and the pet are listed under Ana), and no earlier
        // figure is drawn through them.
        java.util.ArrayList<View> summary = new java.util.ArrayList<>();
        extras.getWindow().getDecorView().findViewsWithText(summary, "Purchase summary", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(summary.get(0));
        ViewGroup servicesShown = extras.findViewById(R.id.view_service_journey);
        String named = "[" + extras.getString(R.string.service_management_free) + "][0,00 \u20ac]";
        assertTrue(texts(extras), waitFor(() -> servicesRead(extras, named)));
        assertTrue(texts(extras), drawn(servicesShown).sameAs(drawn(servicesShown.getChildAt(servicesShown.getChildCount() - 1))));
        extras.findViewById(R.id.buttonContinuar).performClick();
        StandardBookingPaymentActivity payment = Funnel.next(extras, StandardBookingPaymentActivity.class);
        com.dorravo.inputs.spinner.SpinnerLayout method = payment.findViewById(R.id.spinnerPaymentMethod); // once the ways to pay are listed
        assertTrue(texts(payment), waitFor(() -> method.getAdapterLayout().getCount() > 0 && !Funnel.loading(payment)));
        // Its purchase summary names the services' figure as the extras' did, and it asks the seat's and the pet's 47,70 €.
        summary.clear();
        payment.getWindow().getDecorView().findViewsWithText(summary, "Purchase summary", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        tap(summary.get(0));
        TextView price = payment.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(texts(payment), waitFor(() -> servicesRead(payment, named) && price.getText().toString().contains("47,70 \u20ac")));
        // The card is refused; a new search's extras start with nothing ticked, and its payment asks the fare alone.
        tap(payment.findViewById(R.id.buttonContinuar));
        String refused = Funnel.gatewayResult(Funnel.next(payment, WebPaymentActivity.class));
        assertTrue(refused, refused.contains("Pago no realizado"));
        AdditionalServicesActivity again = Funnel.chooseFare(Funnel.searched(1, null), AdditionalServicesActivity.class);
        RecyclerView offered = again.findViewById(R.id.recycler_additional_services);
        assertTrue(texts(again), waitFor(() -> offered.getAdapter() != null && offered.getAdapter().getItemCount() > 0
                && (seatDialog[0] = Funnel.shownDialogWith(R.id.recycler_seats_outbound)) != null));
        seatDialog[0].findViewById(R.id.button_x).performClick();
        TextView shownTotal = again.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(texts(again), waitFor(() -> shownTotal.getText().toString().contains("37,20 \u20ac")));
        for (String row : new String[]{again.getString(R.string.additional_service_change_seat_subtitle), "Pets"})
            assertFalse(texts(again), ((Checkable) Funnel.row(offered, row).findViewById(R.id.switch_add_extra)).isChecked());
        StandardBookingPaymentActivity pay = Funnel.payment(again);
        TextView asked = pay.findViewById(R.id.viewContainerPrecioFinal);
        assertTrue(asked.getText().toString(), waitFor(() -> asked.getText().toString().contains("37,20 \u20ac") && !Funnel.loading(pay)));
        // The price bar's arrow opens the purchase summary above the bar, its arrow and continue still shown, and closes it.
        java.util.ArrayList<View> arrow = new java.util.ArrayList<>();
        pay.getWindow().getDecorView().findViewsWithText(arrow, "Purchase summary", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        View goOn = pay.findViewById(R.id.buttonContinuar);
        TextView[] fare = new TextView[1];
        tap(arrow.get(0));
        assertTrue(texts(pay), waitFor(() -> (fare[0] = Funnel.find(pay.findViewById(R.id.bottom_sheet_refund), "Ticket: tarifa")) != null
                && SignedInProfile.reachable(fare[0]) && SignedInProfile.reachable(arrow.get(0)) && SignedInProfile.reachable(goOn)));
        tap(arrow.get(0));
        assertTrue(texts(pay), waitFor(() -> !SignedInProfile.reachable(fare[0]) && SignedInProfile.reachable(goOn)));
        tap(goOn);
        WebPaymentActivity gateway = Funnel.next(pay, WebPaymentActivity.class);
        assertTrue(backend.setPaymentPaid(backend.pendingPayments().get(backend.pendingPayments().size() - 1)));
        String paid = Funnel.gatewayResult(gateway);
        assertTrue(paid, paid.contains("pagado: 37.20 €"));
    }

    /** Whether the purchase summary's current services panel (the last one the screen added) reads those words, its figure in sight. */
    private static boolean servicesRead(android.app.Activity screen, String words) {
        ViewGroup panels = screen.findViewById(R.id.view_service_journey);
        View current = panels.getChildAt(panels.getChildCount() - 1);
        return current != null && words.equals(texts(current, new StringBuilder()).toString()) && SignedInProfile.reachable(Funnel.find(current, "\u20ac"));
    }

    /** What the view draws, at its own size. */
    private static Bitmap drawn(View view) {
        Bitmap drawn = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(drawn));
        return drawn;
    }
}
