package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.google.android.material.navigation.NavigationView;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObreNixActivityTest {

    private LocalBackend backend;
    private ObreNixActivity list;

    @Before
    public void openFromTheSignedInHomeDrawer() throws Exception {
        backend = LocalBackend.startAndPoint();
        BookingActivity home = SignedInProfile.signInFromHome();
        NavigationView drawer = (NavigationView) ((ViewGroup) home.findViewById(R.id.navigation)).getChildAt(0);
        assertTrue(Await.until(() -> SignedInProfile.shows(home.getWindow().getDecorView(), "Ana")));
        drawer.getMenu().performIdentifierAction(R.id.passenger_frequent, 0);
        Intent open = Await.nextStarted(home);
        assertEquals(ObreNixActivity.class.getName(), open.getComponent().getClassName());
        list = Robolectric.buildActivity(ObreNixActivity.class, open).setup().get();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Job 77: the frequent passengers are listed, and one deleted after confirming is gone from the list and the account. */
    @Test
    public void listsAndDeletesAFrequentPassenger() {
        RecyclerView passengers = list.findViewById(R.id.recyclerview);
        assertTrue(Await.until(() -> passengers.getAdapter().getItemCount() == 1 && passengers.getChildCount() == 1));
        View row = passengers.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.text_passenger_document)).getText().toString().contains("87654321X"));
        SignedInProfile.tap(row.findViewById(R.id.image_delete));
        assertTrue(Await.until(list.confirmationRedButtonDialog::isShowing));
        SignedInProfile.tap(list.confirmationRedButtonDialog.getAcceptButton());
        assertTrue(Await.until(() -> list.findViewById(R.id.text_no_passengers).getVisibility() == View.VISIBLE));
        assertTrue(Await.until(() -> !frequentPassengers().contains("87654321X")));
    }

    /** The account's frequent passengers as the backend holds them. */
    private String frequentPassengers() {
        return SignedInProfile.get(backend, "/obreNix");
    }
}
