package com.daltetra.alsa.modules.recoveryPassword.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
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
import com.dorravo.inputs.edit.EditLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import backend.LocalBackend;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class RecoveryPasswordActivityTest {

    private LocalBackend backend;
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 62: from the home's login, recover a forgotten password with the code the backend sends, then sign in with the new one. */
    @Test
    public void recoveredPasswordSignsIn() {
        BookingActivity home = Robolectric.buildActivity(BookingActivity.class).setup().get();
        Activity login = SignedInProfile.loginFrom(home);
        login.findViewById(R.id.labelForgottenPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // runs the tap debounce's re-enable (static in ButterKnife)
        Intent requestIntent = Await.nextStarted(login);
        assertEquals(RecoveryPasswordActivity.class.getName(), requestIntent.getComponent().getClassName());

        Activity request = Robolectric.buildActivity(RecoveryPasswordActivity.class, requestIntent).setup().get();
        ((EditLayout) request.findViewById(R.id.editUserID)).setText("juan@example.com");
        request.findViewById(R.id.radioButtonEmail).performClick();
        assertTrue(Await.until(() -> request.findViewById(R.id.buttonRecoverPassword).isEnabled()));
        request.findViewById(R.id.buttonRecoverPassword).performClick();
        Intent otpIntent = Await.nextStarted(request);
        assertNotNull(otpIntent);
        assertEquals(OtpRecoveryPasswordActivity.class.getName(), otpIntent.getComponent().getClassName());

        Activity otp = Robolectric.buildActivity(OtpRecoveryPasswordActivity.class, otpIntent).setup().get();
        ((EditText) otp.findViewById(R.id.edit_pin)).setText(backend.lastOtp());
        otp.findViewById(R.id.button_submit).performClick();
        Intent setIntent = Await.nextStarted(otp);
        assertNotNull(setIntent);
        assertEquals(RecoverySetPasswordActivity.class.getName(), setIntent.getComponent().getClassName());

        Activity set = Robolectric.buildActivity(RecoverySetPasswordActivity.class, setIntent).setup().get();
        ((EditLayout) set.findViewById(R.id.firstInput)).setText("NuevaClave88");
        ((EditLayout) set.findViewById(R.id.secondInput)).setText("NuevaClave88");
        set.findViewById(R.id.button).performClick();
        Intent done = Await.nextStarted(set);
        assertNotNull(done);
        assertEquals(ObroNiaActivity.class.getName(), done.getComponent().getClassName());
        assertNull(shadowOf(set).getNextStartedActivity());

        Activity success = Robolectric.buildActivity(ObroNiaActivity.class, done).setup().visible().get();
        success.findViewById(R.id.button).performClick();
        Activity again = Robolectric.buildActivity(JalraVikLoginFormActivity.class, Await.nextStarted(success)).setup().get();
        ((EditLayout) again.findViewById(R.id.inputNick)).setText("juan@example.com");
        ((EditLayout) again.findViewById(R.id.registerFormEmailField)).setText("NuevaClave88");
        again.findViewById(R.id.buttonLogin).performClick();
        Intent next = Await.nextStarted(again);
        assertNotNull(next);
        assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
    }

    /** The code screen, after Juan asked for a code by e-mail. */
    private OtpRecoveryPasswordActivity codeScreen() {
        Activity request = Robolectric.buildActivity(RecoveryPasswordActivity.class, RecoveryPasswordActivity.de(app)).setup().get();
        ((EditLayout) request.findViewById(R.id.editUserID)).setText("juan@example.com");
        request.findViewById(R.id.radioButtonEmail).performClick();
        assertTrue(Await.until(() -> request.findViewById(R.id.buttonRecoverPassword).isEnabled()));
        request.findViewById(R.id.buttonRecoverPassword).performClick();
        return Robolectric.buildActivity(OtpRecoveryPasswordActivity.class, Await.nextStarted(request)).setup().get();
    }

    /** Job 62: a wrong code is refused; the code screen stays and tells the user. */
    @Test
    public void wrongCodeStaysOnCodeScreen() {
        OtpRecoveryPasswordActivity otp = codeScreen();
        String wrong = backend.lastOtp().equals("000000") ? "111111" : "000000";
        ((EditText) otp.findViewById(R.id.edit_pin)).setText(wrong);
        List<Dialog> before = new ArrayList<>(ShadowDialog.getShownDialogs());
        otp.findViewById(R.id.button_submit).performClick();
        String notMatching = otp.getString(R.string.js_todo_add_account_recovery_password_error_not_matching_code);
        assertTrue(Await.until(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && SignedInProfile.shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), notMatching)));
        // the code screen's loading veil has gone
        assertTrue(ShadowDialog.getShownDialogs().stream().noneMatch(d -> !before.contains(d) && d.isShowing()
                && ((ViewGroup) d.findViewById(android.R.id.content)).getChildAt(0) instanceof ProgressBar));
        assertEquals(null, org.robolectric.Shadows.shadowOf(otp).getNextStartedActivity());
        assertTrue(!otp.isFinishing());
    }
}
