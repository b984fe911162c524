package com.daltetra.alsa.modules.virtualCard.presentation;

import static org.junit.Assert.assertTrue;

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
     * Job 78: nothing in the app opens the card, so it is started with its own intent, as the
     * manifest declares it, once Ana has signed in; it shows her name and card number.
     */
    @Test
    public void showsTheSignedInMembersCard() {
        BookingActivity home = SignedInProfile.signInFromHome();
        VirtualCardActivity card = Robolectric.buildActivity(VirtualCardActivity.class,
                new Intent(home, VirtualCardActivity.class)).setup().get();
        TextView name = card.findViewById(R.id.user_name);
        TextView number = card.findViewById(R.id.user_card_number);
        assertTrue(Await.until(() -> "Ana".contentEquals(name.getText()) && number.getText().length() > 0));
        assertTrue(!card.isFinishing());
    }
}
