package com.daltetra.alsa.modules.recoveryPassword.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.recoveryPassword.presentation.obroNia.ObroNiaActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.otpRecoveryPassword.OtpRecoveryPasswordActivity;
import com.daltetra.alsa.modules.recoveryPassword.presentation.recoverySetPassword.RecoverySetPasswordActivity;
import com.dorravo.inputs.edit.EditLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.LocalBackend;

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

    /** Job 62: recover a forgotten password: ask for a code by e-mail, verify it, set a new password. */
    @Test
    public void codeVerifyAndNewPasswordReachSuccess() {
        Activity request = Robolectric.buildActivity(RecoveryPasswordActivity.class, RecoveryPasswordActivity.de(app)).setup().get();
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
    }

    /** Job 62: a wrong code is refused; the code screen stays and tells the user. */
    @Test
    public void wrongCodeStaysOnCodeScreen() {
        Activity request = Robolectric.buildActivity(RecoveryPasswordActivity.class, RecoveryPasswordActivity.de(app)).setup().get();
        ((EditLayout) request.findViewById(R.id.editUserID)).setText("juan@example.com");
        request.findViewById(R.id.radioButtonEmail).performClick();
        assertTrue(Await.until(() -> request.findViewById(R.id.buttonRecoverPassword).isEnabled()));
        request.findViewById(R.id.buttonRecoverPassword).performClick();
        Intent otpIntent = Await.nextStarted(request);

        OtpRecoveryPasswordActivity otp = Robolectric.buildActivity(OtpRecoveryPasswordActivity.class, otpIntent).setup().get();
        String wrong = backend.lastOtp().equals("000000") ? "111111" : "000000";
        ((EditText) otp.findViewById(R.id.edit_pin)).setText(wrong);
        otp.findViewById(R.id.button_submit).performClick();
        assertTrue(Await.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null));
        assertEquals(null, org.robolectric.Shadows.shadowOf(otp).getNextStartedActivity());
        assertTrue(!otp.isFinishing());
    }
}
