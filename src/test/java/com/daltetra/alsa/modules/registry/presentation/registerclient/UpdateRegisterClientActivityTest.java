package com.daltetra.alsa.modules.registry.presentation.registerclient;

import static org.junit.Assert.assertTrue;

import android.view.View;


import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class UpdateRegisterClientActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
        // The upgrade is for a signed-in registered client: Juan signs in from the home.
        SignedInProfile.signInFromHome("juan@example.com", "Clave4567");
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Job 61: the signed-in home's drawer (opened by its toolbar's menu button) offers the Plus upgrade, whose words are the entry; birth
     * date and terms given, the upgrade is confirmed and the home offers it no more.
     */
    @Test
    public void upgradeFromTheDrawerConfirmsSuccess() {
        ActivityController<BookingActivity> controller = Robolectric.buildActivity(BookingActivity.class).setup();
        BookingActivity home = controller.get();
        NavigationView drawer = SignedInProfile.drawer(home);
        View[] plus = new View[1];
        assertTrue(Await.until(() -> drawer.getHeaderCount() > 0
                && (plus[0] = SignedInProfile.control(drawer.getHeaderView(0), "Join the loyalty programme")) != null));
        assertTrue(SignedInProfile.reachable(plus[0]));
        UpdateRegisterClientActivity activity = SignedInProfile.open(home, plus[0], UpdateRegisterClientActivity.class);
        controller.pause().stop();

        ((DatePickerInputView) activity.findViewById(R.id.input_birthdate)).setText("1958-11-02");
        SignedInProfile.tap(SignedInProfile.control(activity.getWindow().getDecorView(), "Privacy"));
        View confirm = SignedInProfile.control(activity.getWindow().getDecorView(), "Confirm");
        assertTrue(Await.until(confirm::isEnabled));
        SignedInProfile.tap(confirm);

        assertTrue(Await.until(() -> activity.getDialog().isShowing()));
        SignedInProfile.tap(SignedInProfile.control(org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Accept"));
        assertTrue(activity.isFinishing());
        controller.restart().resume();
        assertTrue(Await.until(() -> !SignedInProfile.shows(drawer.getHeaderView(0), "Join the loyalty programme")));
    }
}
