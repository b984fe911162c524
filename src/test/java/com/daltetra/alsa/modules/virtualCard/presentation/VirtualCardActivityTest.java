package com.daltetra.alsa.modules.virtualCard.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class VirtualCardActivityTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * Nothing in the app opens the card, so it is started with its own intent, as the
     * manifest declares it, once Ana has signed in; it shows her name and card number, and its download button, reached
     * with its word on a small phone, hands the card's link to the wallet app.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void showsTheSignedInMembersCard() {
        BookingActivity home = SignedInProfile.signInFromHome();
        VirtualCardActivity card = Robolectric.buildActivity(VirtualCardActivity.class,
                new Intent(home, VirtualCardActivity.class)).setup().get();
        TextView name = card.findViewById(R.id.user_name);
        TextView number = card.findViewById(R.id.user_card_number);
        assertTrue(Await.until(() -> "Ana".contentEquals(name.getText()) && number.getText().length() > 0));
        assertTrue(!card.isFinishing());
        TextView download = SignedInProfile.withText(card.getWindow().getDecorView(), "Download card");
        assertTrue(SignedInProfile.reachable(download));
        SignedInProfile.tap(download);
        Intent[] wallet = new Intent[1];
        assertTrue(Await.until(() -> (wallet[0] = shadowOf(card).getNextStartedActivity()) != null));
        assertEquals(Intent.ACTION_VIEW, wallet[0].getAction());
        assertTrue(wallet[0].getData().toString(), wallet[0].getData().toString().contains("700000000001"));
    }
}
