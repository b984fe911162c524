/*
 * Checks changes to contact data for the signed-in profile under Robolectric, with a LocalBackend
 * running. Every test starts at the contact screen, which setup reaches through the profile and
 * personal-data screens. E-mail and phone changes share one flow: fill the form, tick a box, press
 * the button, then build ChangeDataOtpVerifyActivity from the Intent the form started. The code
 * the backend last issued is then typed in. Outcomes are judged both by the dialog shown and by
 * logging in against the backend.
 */
package com.daltetra.alsa.modules.userProfile.changeData.presentation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.changeEmail.ChangeEmailActivity;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.changePhone.ChangePhoneActivity;
import com.daltetra.alsa.modules.userProfile.changeData.presentation.otpVerify.ChangeDataOtpVerifyActivity;
import com.daltetra.alsa.modules.userProfile.contactInformation.presentation.ContactInformationActivity;
import com.daltetra.alsa.modules.userProfile.personalData.presentation.PersonalDataActivity;
import com.dorravo.inputs.edit.EditLayout;
import backend.LocalBackend;
import com.daltetra.alsa.modules.userProfile.userMenu.presentation.UserProfileActivity;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ChangeDataTest {

    private LocalBackend backend;
    /**
     * Contact screen opened in setup; each test starts its change from here.
     */
    private Activity contact;

    @Before
    public void openContactFromTheProfile() throws Exception {
        backend = LocalBackend.startAndPoint();
        Activity profile = SignedInProfile.profileFromHome();
        // The contact screen is reached through the personal-data hub, each step opened from a
        // control on the screen before it.
        Activity hub = SignedInProfile.open(profile, profile.findViewById(R.id.button_user_data), PersonalDataActivity.class);
        contact = SignedInProfile.open(hub, hub.findViewById(R.id.navigation_contact_data), ContactInformationActivity.class);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /**
     * On a small phone: the contact screen's e-mail, reached by scrolling, opens its change; a new e-mail, confirmed
     * with the code sent to the old one, becomes the account's login and the success dialog says so.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void changesEmailWithTheCodeSent() throws Exception {
        assertTrue(Await.until(() -> SignedInProfile.reachable(contact.findViewById(R.id.input_profile_contact_email))));
        ChangeDataOtpVerifyActivity verify = changeEmailTo("ana.nueva@example.com");
        // Both conditions are polled together: the verify screen's success dialog must be showing,
        // and the latest dialog must contain the e-mail success string.
        assertTrue(Await.until(() -> verify.successChangeDataDialog.isShowing()
                && SignedInProfile.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), verify.getString(R.string.email_changed_succesfully))));
        // A login with the new address that returns the profile shows the change reached the
        // backend.
        assertTrue(SignedInProfile.login(backend, "ana.nueva@example.com").contains("\"name\":\"Ana\""));
        SignedInProfile.tap(SignedInProfile.withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), verify.getString(R.string.accept)));
        // Accepting the dialog must start UserProfileActivity; nextStarted returns the Intent the
        // verify screen started.
        assertEquals(UserProfileActivity.class.getName(), Await.nextStarted(verify).getComponent().getClassName());
    }

    /** Refused: an e-mail another account uses is refused once the code is entered, and the dialog gives the backend's reason. */
    @Test
    public void refusesAnEmailAnotherAccountUses() throws Exception {
        changeEmailTo("juan@example.com");
        // The refusal text comes from the backend, so it is matched as given inside the dialog
        // whose body is labelBody.
        assertTrue(Funnel.waitFor(() -> Funnel.shownDialogWith(R.id.labelBody) != null
                && SignedInProfile.shows(Funnel.shownDialogWith(R.id.labelBody).getWindow().getDecorView(), "Ese correo ya está en uso")));
        // The old address still logs in, so the refusal left the account's login unchanged.
        assertTrue(SignedInProfile.login(backend, "ana@example.com").contains("\"name\":\"Ana\""));
    }

    /**
     * On a small phone: the contact screen's mobile phone, reached by scrolling, opens its change; a new number,
     * confirmed with the code sent by SMS, is stored on the account and the success dialog says so.
     */
    @Test
    @Config(qualifiers = "w320dp-h470dp")
    public void changesPhoneWithTheCodeSent() throws Exception {
        assertTrue(Await.until(() -> SignedInProfile.reachable(contact.findViewById(R.id.input_profile_contact_cell_phone))));
        Activity phone = SignedInProfile.open(contact, contact.findViewById(R.id.input_profile_contact_cell_phone), ChangePhoneActivity.class);
        ((EditLayout) phone.findViewById(R.id.phoneFormSecondField)).setText("611222333");
        // Ticking the second box is what enables the button here, as the unticking test checks.
        SignedInProfile.tap(phone.findViewById(R.id.formCheckboxSecondCheckBox));
        SignedInProfile.tap(phone.findViewById(R.id.formCheckboxBorderButton));
        // The Intent the phone form started becomes the verify screen, with the code already
        // submitted.
        ChangeDataOtpVerifyActivity verify = enterCode(Await.nextStarted(phone));
        assertTrue(Await.until(() -> verify.successChangeDataDialog.isShowing()
                && SignedInProfile.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), verify.getString(R.string.phone_changed_succesfully))));
        // The new number must appear in the backend's login reply.
        assertTrue(SignedInProfile.login(backend, "ana@example.com").contains("611222333"));
    }

    /** A recovery box ticked and then unticked again leaves the code with no way to be sent, so Continue turns off. */
    @Test
    public void untickingTheRecoveryBoxTurnsContinueOff() {
        Activity phone = SignedInProfile.open(contact, contact.findViewById(R.id.input_profile_contact_cell_phone), ChangePhoneActivity.class);
        ((EditLayout) phone.findViewById(R.id.phoneFormSecondField)).setText("611222333");
        SignedInProfile.tap(phone.findViewById(R.id.formCheckboxSecondCheckBox));
        // One tick enables the button; the second tap on the same box unticks it.
        assertTrue(phone.findViewById(R.id.formCheckboxBorderButton).isEnabled());
        SignedInProfile.tap(phone.findViewById(R.id.formCheckboxSecondCheckBox));
        assertFalse(phone.findViewById(R.id.formCheckboxBorderButton).isEnabled());
    }

    /**
     * Opens the e-mail change from the contact screen, types the new address, ticks the first box
     * and presses the button. It then passes the started Intent to enterCode and returns the
     * verify screen once the code is submitted.
     */
    private ChangeDataOtpVerifyActivity changeEmailTo(String address) {
        Activity email = SignedInProfile.open(contact, contact.findViewById(R.id.input_profile_contact_email), ChangeEmailActivity.class);
        // Waits for the first field to hold text before the new address goes into the second.
        Await.until(() -> ((EditLayout) email.findViewById(R.id.formCheckboxFirstField)).getText().length() > 0);
        ((EditLayout) email.findViewById(R.id.formCheckboxSecondField)).setText(address);
        SignedInProfile.tap(email.findViewById(R.id.formCheckboxFirstCheckBox));
        SignedInProfile.tap(email.findViewById(R.id.formCheckboxBorderButton));
        return enterCode(Await.nextStarted(email));
    }

    /**
     * Builds the verify screen from the given Intent, types the backend's last code and submits
     * it. assertNotNull fails here with a plain assertion if the form started nothing.
     */
    private ChangeDataOtpVerifyActivity enterCode(Intent otp) {
        assertNotNull(otp);
        ChangeDataOtpVerifyActivity verify = Robolectric.buildActivity(ChangeDataOtpVerifyActivity.class, otp).setup().get();
        ((EditText) verify.findViewById(R.id.pinPinView)).setText(backend.lastOtp());
        SignedInProfile.tap(verify.findViewById(R.id.pinBorderButton));
        return verify;
    }
}
