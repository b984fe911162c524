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
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.dorravo.inputs.edit.EditLayout;
import com.google.android.material.navigation.NavigationView;
import backend.LocalBackend;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    private LocalBackend backend;

    @Before
    public void logIn() throws Exception {
        backend = LocalBackend.startAndPoint();
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        Await.until(login::isFinishing);
        shadowOf(login).clearNextStartedActivities(); // the home the login opens
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Job 83: the drawer's wallet entry; the balance of 25 read under its caption, a top-up of 50 tapped and paid on the
     * gateway page: the dialog names the amount topped up and 75 shows.
     */
    @Test
    public void topUpPaidOnTheGatewayShowsTheNewBalance() throws Exception {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        NavigationView menu = SignedInProfile.drawer(home);
        menu.getMenu().performIdentifierAction(R.id.show_empty, 0);
        Intent open = Await.nextStarted(home);
        assertEquals(WalletActivity.class.getName(), open.getComponent().getClassName());

        Activity wallet = Robolectric.buildActivity(WalletActivity.class, open).setup().get();
        View screen = wallet.getWindow().getDecorView();
        TextView balance = wallet.findViewById(R.id.balanceText);
        assertTrue(Await.until(() -> balance.getText().toString().contains("25")));
        assertTrue(SignedInProfile.reachable(SignedInProfile.withText(screen, "Your balance:")));
        View info = wallet.findViewById(R.id.infoButton);
        assertTrue(SignedInProfile.reachable(info) && "How the wallet works".contentEquals(info.getContentDescription()));
        View payment = wallet.findViewById(R.id.paymentTypeClickArea); // over the chosen way to pay, "Tarjeta"
        assertTrue(Funnel.waitFor(() -> SignedInProfile.shows(wallet.findViewById(R.id.paymentTypeSelector), "Tarjeta")));
        assertTrue(SignedInProfile.reachable(payment));
        SignedInProfile.tap(payment);
        android.app.Dialog ways = Funnel.shownDialogWith(R.id.recycler_payments_type);
        Funnel.layout(ways.findViewById(R.id.recycler_payments_type));
        SignedInProfile.tap(SignedInProfile.control(ways.getWindow().getDecorView(), "Tarjeta"));
        assertTrue(!ways.isShowing());
        SignedInProfile.tap(SignedInProfile.control(screen, "50 €"));
        View topUp = SignedInProfile.control(screen, "Top up the wallet");
        assertTrue(SignedInProfile.reachable(topUp));
        SignedInProfile.tap(topUp);
        Intent pay = Await.nextStarted(wallet);
        assertEquals(WebPaymentActivity.class.getName(), pay.getComponent().getClassName());

        List<String> orders = backend.pendingPayments();
        assertTrue(backend.setPaymentPaid(orders.get(orders.size() - 1)));
        WebPaymentActivity gateway = Robolectric.buildActivity(WebPaymentActivity.class, pay).setup().get();
        String result = Funnel.followGateway(gateway).getURL().toString();
        assertTrue(result, Await.until(gateway::isFinishing));

        shadowOf(wallet).receiveResult(pay, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        assertTrue(balance.getText().toString(), Await.until(() -> balance.getText().toString().contains("75")));
        assertTrue(SignedInProfile.shows(Funnel.shownDialogWith(R.id.labelBody).getWindow().getDecorView(), "Amount topped up: 50,00 €"));
    }
}
