package com.daltetra.alsa.modules.registry.presentation.registerclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;


import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.ownerData.presentation.OwnerDataActivity;
import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;
import com.dorravo.inputs.spinner.SpinnerLayout;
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
     * The signed-in home's drawer (opened by its toolbar's menu button) offers the Plus upgrade, whose words are the entry; its
     * gender first reads what is sent unless another is picked; Female picked by its word, birth date and terms given, the upgrade is
     * confirmed, the home offers it no more, the account keeps "M", and after a new sign-in his owner data reads Female.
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

        SpinnerLayout gender = activity.findViewById(R.id.spinner_gender);
        assertTrue(SignedInProfile.shows(gender, "Not stated")); // what is sent unless another is picked
        SignedInProfile.choose(gender, "Female");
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
        String account = SignedInProfile.login(backend, "juan@example.com", "Clave4567");
        assertTrue(account, account.contains("\"sex\":\"M\""));

        // Signed out and in again, his personal data's owner data reads the gender he picked.
        SignedInProfile.tap(SignedInProfile.profileFrom(home, "Juan").findViewById(R.id.button_logout));
        Activity profile = SignedInProfile.profileFrom(SignedInProfile.signInFromHome("juan@example.com", "Clave4567"), "Juan");
        Activity hub = SignedInProfile.open(profile, profile.findViewById(R.id.button_user_data), PersonalDataActivity.class);
        Activity owner = SignedInProfile.open(hub, hub.findViewById(R.id.navigation_owner_data), OwnerDataActivity.class);
        assertTrue(Funnel.texts(owner), Await.until(() -> SignedInProfile.shows(owner.findViewById(R.id.owner_spinner_gender), "Female")));
    }

    /** Each link of the terms text opens its own page: the privacy policy's, then the legal notice's. */
    @Test
    public void termsLinksOpenTheirOwnPages() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        NavigationView drawer = SignedInProfile.drawer(home);
        View[] plus = new View[1];
        assertTrue(Await.until(() -> drawer.getHeaderCount() > 0
                && (plus[0] = SignedInProfile.control(drawer.getHeaderView(0), "Join the loyalty programme")) != null));
        UpdateRegisterClientActivity activity = SignedInProfile.open(home, plus[0], UpdateRegisterClientActivity.class);

        TextView terms = activity.findViewById(R.id.text_terms);
        Spanned text = (Spanned) terms.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        assertEquals(text.toString(), 2, links.length);
        for (ClickableSpan link : links) {
            String words = text.subSequence(text.getSpanStart(link), text.getSpanEnd(link)).toString();
            link.onClick(terms);
            Intent page = Await.nextStarted(activity);
            assertEquals(words.equals("privacy policy") ? activity.getString(R.string.terms_privacy_url)
                    : activity.getString(R.string.terms_legal_notice_url), page.getStringExtra("key_url"));
        }
    }
}
