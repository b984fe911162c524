package com.daltetra.alsa.modules.wallet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.dorravo.inputs.edit.EditLayout;
import backend.LocalBackend;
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

    /** Job 83: a top-up of 50 on the shown balance goes to the payment gateway, which leaves it unpaid. */
    @Test
    public void topUpGoesToTheGatewayUnpaid() {
        Activity wallet = Robolectric.buildActivity(WalletActivity.class).setup().get();
        TextView balance = wallet.findViewById(R.id.balanceText);
        assertTrue(Await.until(() -> balance.getText().toString().contains("25")));
        wallet.findViewById(R.id.amount50).performClick();
        assertTrue(wallet.findViewById(R.id.topUpButton).isEnabled());
        wallet.findViewById(R.id.topUpButton).performClick();
        Intent gateway = Await.nextStarted(wallet);
        assertEquals(WebPaymentActivity.class.getName(), gateway.getComponent().getClassName());
        assertTrue(gateway.getBooleanExtra("from_wallet", false));
        assertFalse(backend.pendingPayments().isEmpty());
    }
}
