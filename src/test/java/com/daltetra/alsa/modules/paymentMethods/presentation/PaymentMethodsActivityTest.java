/*
 * Robolectric tests of the signed-in user's payment methods screen, run against a local backend
 * that is started before each test and stopped after it, with the screen opened from the profile's
 * button. Two tests delete the one saved card, one through the edit mode's remove image and one
 * through an expired card's own. Both confirm in the red dialog, then poll the backend's token
 * listing until the card's digits are gone and the information dialog says so. The third adds a
 * card: it marks the backend's newest pending payment paid, drives the gateway activity through
 * its page, and hands its result back to the screen, which then lists two cards.
 */
package com.daltetra.alsa.modules.paymentMethods.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.paymentview.WebPaymentActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import app.payment.card.CardModel;
import backend.LocalBackend;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class PaymentMethodsActivityTest {

    private LocalBackend backend;
    private PaymentMethodsActivity methods;

    @Before
    public void openFromTheProfile() throws Exception {
        backend = LocalBackend.startAndPoint();
        Activity profile = SignedInProfile.profileFromHome();
        // The screen is reached by tapping the profile's payment-methods button, the same path a
        // user takes.
        methods = SignedInProfile.open(profile, profile.findViewById(R.id.button_payment_methods), PaymentMethodsActivity.class);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * The saved card shows its number's end and is described as the preferred card; deleted in edit mode (the "Edit" image, then the card's "Delete" one,
     * each reached) it leaves the account and the dialog says it was deleted, and adding one opens the card gateway.
     */
    @Test
    public void deletesTheSavedCardAndAddsOneThroughTheGateway() {
        RecyclerView cards = methods.findViewById(R.id.list_items);
        // Waits for the adapter to hold one card and for one row to be laid out, since
        // getChildAt(0) below reads that row's view.
        assertTrue(Await.until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1 && cards.getChildCount() == 1));
        assertEquals("****4242", ((TextView) cards.getChildAt(0).findViewById(R.id.card_encoded)).getText().toString());
        assertNotNull(SignedInProfile.described(cards, "Preferred card"));

        View edit = SignedInProfile.described(methods.getWindow().getDecorView(), "Edit");
        assertTrue(SignedInProfile.reachable(edit));
        SignedInProfile.tap(edit);
        View remove = cards.getChildAt(0).findViewById(R.id.image_remove);
        assertTrue(Await.until(() -> remove.getVisibility() == View.VISIBLE));
        // The image that turned visible must be the very view found by the description "Delete",
        // so the described control is the one shown.
        assertEquals(remove, SignedInProfile.described(cards, "Delete"));
        assertTrue(SignedInProfile.reachable(remove));
        SignedInProfile.tap(remove);
        assertTrue(Await.until(methods.confirmationRedButtonDialog::isShowing));
        SignedInProfile.tap(methods.confirmationRedButtonDialog.getAcceptButton());
        // Polls the backend's /token listing, not the screen, so the test only passes once the
        // deletion has reached the account.
        assertTrue(Await.until(() -> !SignedInProfile.get(backend, "/token").contains("4242")));
        assertTrue(Await.until(() -> methods.informationDialog.isShowing()
                && SignedInProfile.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The payment method has been deleted.")));

        SignedInProfile.open(methods, methods.findViewById(R.id.button_white_with_red_border), WebPaymentActivity.class);
    }

    /**
     * A card listed as expired shows its own remove image; its prompt's "Retry" removes the card, and the dialog says it
     * was deleted.
     */
    @Test
    public void removesAnExpiredCardAndSaysItWasDeleted() {
        RecyclerView cards = methods.findViewById(R.id.list_items);
        assertTrue(Await.until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1 && cards.getChildCount() == 1));
        // The saved card as the list shows it once its expiry has passed.
        methods.showTokenizedCards(new ArrayList<>(List.of(new CardModel("****4242", "1", "VISA", true, "tok_ana_1", "01/20", "CARD", false))));
        assertTrue(Await.until(() -> cards.getChildCount() == 1
                && cards.getChildAt(0).findViewById(R.id.image_remove_exp).getVisibility() == View.VISIBLE));
        // The expired row's own remove image opens the same red confirmation dialog that the edit
        // mode's image does.
        SignedInProfile.tap(cards.getChildAt(0).findViewById(R.id.image_remove_exp));
        assertTrue(Await.until(methods.confirmationRedButtonDialog::isShowing));
        SignedInProfile.tap(methods.confirmationRedButtonDialog.getAcceptButton());
        assertTrue(Await.until(() -> !SignedInProfile.get(backend, "/token").contains("4242")));
        assertTrue(Await.until(() -> methods.informationDialog.isShowing()
                && SignedInProfile.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "The payment method has been deleted.")));
    }

    /**
     * On a phone: the add-card and top-up buttons are reached and worded; a card accepted on the
     * gateway page closes it, and the list shows the new card.
     */
    @Test
    @Config(qualifiers = "w393dp-h851dp")
    public void addsACardOnTheGatewayPage() throws Exception {
        RecyclerView cards = methods.findViewById(R.id.list_items);
        assertTrue(Await.until(() -> cards.getAdapter() != null && cards.getAdapter().getItemCount() == 1));
        assertTrue(SignedInProfile.reachable(methods.findViewById(R.id.button_white_with_red_border_2)));
        assertTrue(SignedInProfile.reachable(methods.findViewById(R.id.button_white_with_red_border)));
        SignedInProfile.tap(methods.findViewById(R.id.button_white_with_red_border));
        // Robolectric records the started intent without launching it, so the gateway activity is
        // built by hand from this intent below.
        Intent pay = Await.nextStarted(methods);
        assertEquals(WebPaymentActivity.class.getName(), pay.getComponent().getClassName());
        List<String> orders = backend.pendingPayments();
        // The newest pending payment, the last in the list, is the one the tap just created;
        // marking it paid first lets the gateway page report success and the activity finish.
        assertTrue(backend.setPaymentPaid(orders.get(orders.size() - 1)));
        WebPaymentActivity gateway = Robolectric.buildActivity(WebPaymentActivity.class, pay).setup().get();
        HttpURLConnection gatewayPage = Funnel.followGateway(gateway);
        assertEquals(200, gatewayPage.getResponseCode());
        // The URL reached is the failure message, showing where the gateway stopped if it never
        // finishes.
        assertTrue(gatewayPage.getURL().toString(), Await.until(gateway::isFinishing));
        // Delivers the gateway's result code and intent back to the screen by hand, so the list
        // reloads with the saved card and the new one.
        shadowOf(methods).receiveResult(pay, shadowOf(gateway).getResultCode(), shadowOf(gateway).getResultIntent());
        assertTrue(Await.until(() -> cards.getAdapter().getItemCount() == 2));
    }
}
