package com.daltetra.alsa.modules.registry.presentation.busplus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.registry.presentation.soft.SoftRegisterActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.dorravo.inputs.edit.EditLayout;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BusPlusRegistryActivityTest {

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
     * A guest signs up on the soft register (started by its own intent: no screen the app opens starts it),
     * accepts "Check your email", and the BusPlus form it opens completes that account: her promotions consent hides
     * that row; a NIF with a wrong letter keeps Complete BusPlus off; another account's NIF is refused with its
     * message; her own makes the account Plus with the form's name, NIF, birth date and gender, and the app goes home.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void softSignUpCompletesBusPlus() {
        SoftRegisterActivity soft = signUp("lucia@example.com", true);
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && SignedInProfile.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Check your email")));
        SignedInProfile.tap(SignedInProfile.control(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Accept"));

        BusPlusRegistryActivity form = Funnel.next(soft, BusPlusRegistryActivity.class);
        View page = form.getWindow().getDecorView();
        assertTrue(Await.until(() -> form.findViewById(R.id.llCheckboxAlsaPromotions).getVisibility() == View.GONE));
        SignedInProfile.field(page, "Name").setText("Lucía");
        SignedInProfile.field(page, "Surname").setText("Martín");
        EditLayout nif = SignedInProfile.field(page, "Document number");
        nif.setText("87654321A");
        ((DatePickerInputView) form.findViewById(R.id.datePickerBirth)).setText("1990-05-12");
        SignedInProfile.choose(form.findViewById(R.id.spinnerGender), "Female");
        SignedInProfile.tap(SignedInProfile.control(page, "Privacy"));
        View complete = SignedInProfile.control(page, "Complete BusPlus");
        assertTrue(SignedInProfile.reachable(complete));
        assertFalse(complete.isEnabled());

        nif.setText("12345678Z"); // Ana's
        SignedInProfile.tap(complete);
        assertTrue(Await.until(() -> "Error".equals(ShadowToast.getTextOfLatestToast())));

        nif.setText("87654321X");
        SignedInProfile.tap(complete);
        assertEquals(BookingActivity.class.getName(), Await.nextStarted(form).getComponent().getClassName());
        String account = SignedInProfile.login(backend, "lucia@example.com", "Clave2468");
        for (String held : new String[]{"\"type\":\"PLUS\"", "\"name\":\"Lucía\"", "\"personalId\":\"87654321X\"", "\"birthDate\":\"1990-05-12\"", "\"sex\":\"M\""}) {
            assertTrue(account, account.contains(held));
        }
    }

    /**
     * Refused and repeated: an e-mail that already has an account (Ana's) is refused with the backend's reason,
     * and two new people, neither going on to the BusPlus form, sign up one after the other.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void softSignUpTellsAnAccountExistsAndTakesNewPeopleInTurn() throws Exception {
        signUp("ana@example.com", false);
        assertTrue(Funnel.waitFor(() -> Funnel.shownDialogWith(R.id.labelBody) != null
                && SignedInProfile.shows(Funnel.shownDialogWith(R.id.labelBody).getWindow().getDecorView(), "Ya existe una cuenta con ese correo")));
        for (String email : new String[]{"pablo@example.com", "marta@example.com"}) {
            signUp(email, false);
            assertTrue(email, Await.until(() -> SignedInProfile.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                    "We have sent an email to " + email)));
        }
    }

    /** Opens the soft sign-up by its intent and creates an account with the e-mail, ticking promotions when asked. */
    private static SoftRegisterActivity signUp(String email, boolean promotions) {
        SoftRegisterActivity soft = Robolectric.buildActivity(SoftRegisterActivity.class,
                SoftRegisterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        View screen = soft.getWindow().getDecorView();
        SignedInProfile.field(screen, "Email").setText(email);
        SignedInProfile.field(screen, "Password").setText("Clave2468");
        assertTrue(SignedInProfile.hidesPassword(SignedInProfile.field(screen, "Password")));
        SignedInProfile.tap(SignedInProfile.control(screen, "Privacy"));
        if (promotions) SignedInProfile.tap(SignedInProfile.control(screen, "I want to receive promotions"));
        SignedInProfile.tap(SignedInProfile.control(screen, "Create account"));
        return soft;
    }
}
