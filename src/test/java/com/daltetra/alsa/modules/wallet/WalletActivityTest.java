/*
 * Walks the wallet top-up flow end to end from a signed-in home, with a local backend started and
 * stopped for each test. The test reaches the wallet from the drawer, checks the balance and the
 * info page, picks a payment method, has an oversized top-up refused, then pays a preset amount.
 * Payment is simulated. The last pending order is marked paid on the backend, the gateway screen
 * is built from the wallet's intent and followed, and its result is handed back to the wallet by
 * hand. The wallet then shows the new balance and a confirmation dialog.
 */
package com.daltetra.alsa.modules.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import backend.LocalBackend;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private LocalBackend backend;

    @Before
    public void start() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Ana signed in from the home, the drawer's "Wallet" tapped; the balance of 25 read under its caption, the info page's lines read,
     * a typed top-up of 500 refused with the backend's reason, a top-up of 50 tapped and paid on the gateway page: the dialog names the
     * amount topped up and 75 shows.
     */
    @Test
    public void topUpPaidOnTheGatewayShowsTheNewBalance() throws Exception {
        BookingActivity home = SignedInProfile.signInFromHome();
        androidx.recyclerview.widget.RecyclerView menu = SignedInProfile.drawer(home).findViewById(R.id.design_navigation_view);
        View[] entry = new View[1]; // below the first entries: the user scrolls the drawer down to it
        // waitFor retries the lambda. Each round scrolls the drawer 48 px further and looks again
        // for the Wallet control, stopping once it has been laid out into view.
        assertTrue(Funnel.waitFor(() -> {
            menu.scrollBy(0, 48);
            return (entry[0] = SignedInProfile.control(menu, "Wallet")) != null;
        }));
        assertTrue(SignedInProfile.reachable(entry[0]));
        // open taps the entry and returns the WalletActivity that the tap starts.
        Activity wallet = SignedInProfile.open(home, entry[0], WalletActivity.class);
        View screen = wallet.getWindow().getDecorView();
        TextView balance = wallet.findViewById(R.id.balanceText);
        // The balance is loaded from the backend, so it is polled until it shows 25.
        assertTrue(Await.until(() -> balance.getText().toString().contains("25")));
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(screen, "Your balance:")));
        View info = wallet.findViewById(R.id.infoButton);
        // The info button carries no text, so it is found by id and recognised by its content
        // description.
        assertTrue(SignedInProfile.reachable(info) && "How the wallet works".contentEquals(info.getContentDescription()));
        View page = SignedInProfile.open(wallet, info, com.daltetra.alsa.modules.wallet.info.WalletInfoActivity.class).getWindow().getDecorView();
        // Each line is matched as a fragment of the info page's text and must be reachable by
        // scrolling.
        for (String line : new String[]{"such as a card or Google Pay.", "may not go above 600 €.", "you can pay with your balance"}) {
            assertTrue(line, SignedInProfile.reachable(Funnel.find(page, line)));
        }
        View payment = wallet.findViewById(R.id.paymentTypeClickArea); // over the chosen way to pay, "Tarjeta"
        // The method selector fills in asynchronously, so the test waits until it shows Tarjeta
        // before opening the chooser.
        assertTrue(Funnel.waitFor(() -> SignedInProfile.shows(wallet.findViewById(R.id.paymentTypeSelector), "Tarjeta")));
        assertTrue(SignedInProfile.reachable(payment));
        SignedInProfile.tap(payment);
        android.app.Dialog ways = Funnel.shownDialogWith(R.id.recycler_payments_type);
        // RecyclerView rows only exist as views after layout, so the list is laid out before it is
        // searched for Tarjeta.
        Funnel.layout(ways.findViewById(R.id.recycler_payments_type));
        SignedInProfile.tap(SignedInProfile.control(ways.getWindow().getDecorView(), "Tarjeta"));
        // Choosing a method must close the chooser.
        assertTrue(!ways.isShowing());
        View topUp = SignedInProfile.control(screen, "Top up the wallet");
        assertTrue(!topUp.isEnabled()); // no amount given yet
        SignedInProfile.field(screen, "Amount").setText("500"); // 525 in all: under the screen's 600, over the account's 500
        assertTrue(Funnel.waitFor(topUp::isEnabled)); // the user taps it once it turns red
        SignedInProfile.tap(topUp);
        // The refusal comes back from the backend, so the test polls for a dialog whose body gives
        // the reason in the backend's own words.
        assertTrue(Funnel.waitFor(() -> Funnel.shownDialogWith(R.id.labelBody) != null
                && SignedInProfile.shows(Funnel.shownDialogWith(R.id.labelBody).getWindow().getDecorView(), "Se supera el saldo máximo del monedero (500,00 €)")));
        SignedInProfile.tap(SignedInProfile.control(Funnel.shownDialogWith(R.id.labelBody).getWindow().getDecorView(), "Accept"));
        // The preset amount replaces the typed 500, so the top-up becomes 50.
        SignedInProfile.tap(SignedInProfile.control(screen, "50 €"));
        assertTrue(SignedInProfile.reachable(topUp) && topUp.isEnabled());
        SignedInProfile.tap(topUp);
        // The tap starts the payment screen, which Robolectric only records as an intent.
        Intent pay = Await.nextStarted(wallet);
        assertEquals(WebPaymentActivity.class.getName(), pay.getComponent().getClassName());

        List<String> orders = backend.pendingPayments();
        // The last pending order is the one this tap just created. It is marked paid before the
        // gateway screen is built, so the gateway can report success.
        assertTrue(backend.setPaymentPaid(orders.get(orders.size() - 1)));
        // Built from the same intent the wallet started, because Robolectric does not launch it.
        WebPaymentActivity gateway = Robolectric.buildActivity(WebPaymentActivity.class, pay).setup().get();
        // The URL of the followed page is only used as the failure message in case the gateway
        // never finishes.
        String result = Funnel.followGateway(gateway).getURL().toString();
        assertTrue(result, Await.until(gateway::isFinishing));

        // Hands the gateway's result code and data to the wallet as if the started activity had
        // returned, which triggers the wallet's result handling.
        shadowOf(wallet).receiveResult(pay, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        // 25 plus the 50 topped up gives 75.
        assertTrue(balance.getText().toString(), Await.until(() -> balance.getText().toString().contains("75")));
        assertTrue(SignedInProfile.shows(Funnel.shownDialogWith(R.id.labelBody).getWindow().getDecorView(), "Amount topped up: 50,00 €"));
    }
}
