/*
 * Robolectric tests of the password recovery flow against a local backend that each test starts
 * fresh and stops afterwards. codeScreen drives the shared first half: the home's login, then the
 * forgot-password link, the user ID, the e-mail channel and Send code, ending on the code screen.
 * One test enters the code the backend last issued, sets and saves a new password, reaches the
 * success screen and signs in with it. The other enters a code that cannot match and checks that
 * the code screen stays, shows the mismatch message and has dropped its loading dialog.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordActivity;
import com.daltetra.alsa.modules.userProfile.SignedInProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.LocalBackend;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecoveryPasswordActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        // A new backend per test keeps each test's issued code and password change from reaching
        // the next test.
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** From the home's login, recover a forgotten password with the code the backend sends, then sign in with the new one. */
    @Test
    public void recoveredPasswordSignsIn() {
        OtpRecoveryPasswordActivity otp = codeScreen();
        ((EditText) otp.findViewById(R.id.edit_pin)).setText(backend.lastOtp());
        // open taps the control and returns the started screen, which must be a
        // RecoverySetPasswordActivity.
        Activity set = SignedInProfile.open(otp, shown(otp, "Verify code"), RecoverySetPasswordActivity.class);

        SignedInProfile.field(set.getWindow().getDecorView(), "New password").setText("NuevaClave88");
        SignedInProfile.field(set.getWindow().getDecorView(), "Repeat password").setText("NuevaClave88");
        // The new password field must mask its text.
        assertTrue(SignedInProfile.hidesPassword(SignedInProfile.field(set.getWindow().getDecorView(), "New password")));
        // the strength bar under the fields measures the width it is given, with no measure spec bits as its state
        shadowOf(Looper.getMainLooper()).idle();
        // The strength bar is the first child of the meter container.
        View bar = ((ViewGroup) set.findViewById(R.id.strengthMeter)).getChildAt(0);
        assertTrue(bar.getWidth() > 0);
        assertEquals(bar.getWidth(), bar.getMeasuredWidthAndState());
        SignedInProfile.tap(shown(set, "Save new password"));
        // Saving must start exactly one screen, the success screen; the null check below confirms
        // no second start is queued.
        Intent done = Await.nextStarted(set);
        assertNotNull(done);
        assertEquals(ObroNiaActivity.class.getName(), done.getComponent().getClassName());
        assertNull(shadowOf(set).getNextStartedActivity());

        // The success screen is built from the very intent the save step produced, so it sees the
        // same extras.
        Activity success = Robolectric.buildActivity(ObroNiaActivity.class, done).setup().visible().get();
        assertEquals(android.graphics.Color.WHITE, SignedInProfile.withText(success.getWindow().getDecorView(), "Recover account").getCurrentTextColor());
        Activity again = SignedInProfile.open(success, shown(success, "Sign in"), JalraVikLoginFormActivity.class);
        // The new password must now sign in, landing on the booking home.
        SignedInProfile.typeLogin(again, "juan@example.com", "NuevaClave88");
        Intent next = Await.nextStarted(again);
        assertNotNull(next);
        assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The control with the words, checked to be where the user can reach it. */
    private static View shown(Activity screen, String words) {
        // Searches the whole window, then fails with the searched words as the message if the
        // control is absent or cannot be reached.
        View control = SignedInProfile.control(screen.getWindow().getDecorView(), words);
        assertNotNull(words, control);
        assertTrue(words, SignedInProfile.reachable(control));
        return control;
    }

    /** The code screen, after Juan, from the home's login, forgot his password and asked for a code by e-mail. */
    private OtpRecoveryPasswordActivity codeScreen() {
        // The login is reached from the booking home, as a guest would reach it.
        Activity login = SignedInProfile.loginFrom(Robolectric.buildActivity(BookingActivity.class).setup().get());
        Activity request = SignedInProfile.open(login, shown(login, "Forgot your password?"), RecoveryPasswordActivity.class);
        SignedInProfile.field(request.getWindow().getDecorView(), "User ID").setText("juan@example.com");
        SignedInProfile.tap(shown(request, "By e-mail"));
        View send = shown(request, "Send code");
        // Send code is tapped only after it becomes enabled, so the test waits for that state
        // first.
        assertTrue(Await.until(send::isEnabled));
        return SignedInProfile.open(request, send, OtpRecoveryPasswordActivity.class);
    }

    /** A wrong code is refused; the code screen stays and tells the user. */
    @Test
    public void wrongCodeStaysOnCodeScreen() {
        OtpRecoveryPasswordActivity otp = codeScreen();
        // The wrong code is chosen so that it can never equal the sent one: if the backend issued
        // 000000, the test types 111111, otherwise 000000.
        String wrong = backend.lastOtp().equals("000000") ? "111111" : "000000";
        ((EditText) otp.findViewById(R.id.edit_pin)).setText(wrong);
        // This snapshot lets the later check ignore dialogs shown before the tap.
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        SignedInProfile.tap(shown(otp, "Verify code"));
        String notMatching = otp.getString(R.string.js_todo_add_account_recovery_password_error_not_matching_code);
        // The latest dialog must be showing the app's not-matching-code string, read from
        // resources rather than written out.
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && SignedInProfile.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notMatching)));
        // the code screen's loading veil has gone
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> !before.contains(d) && d.isShowing()
                && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar));
        // Staying means no screen was started and the code screen is not finishing.
        assertEquals(null, org.robolectric.Shadows.shadowOf(otp).getNextStartedActivity());
        assertTrue(!otp.isFinishing());
    }
}
