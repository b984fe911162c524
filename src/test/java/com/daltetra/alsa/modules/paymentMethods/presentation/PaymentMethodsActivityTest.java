package com.daltetra.alsa.modules.paymentMethods.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import androidx.recyclerview.widget.RecyclerView;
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
public class PaymentMethodsActivityTest {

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

    /** Job 76: the saved cards are listed (a row each), and adding one opens the card gateway for tokenisation. */
    @Test
    public void listsSavedCardsAndAddsOneThroughTheGateway() {
        Activity methods = Robolectric.buildActivity(PaymentMethodsActivity.class).setup().get();
        RecyclerView cards = methods.findViewById(R.id.list_items);
        assertTrue(Await.until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1
                && cards.getChildCount() == 1));
        methods.findViewById(R.id.button_white_with_red_border).performClick();
        assertEquals(WebPaymentActivity.class.getName(), Await.nextStarted(methods).getComponent().getClassName());
    }
}
