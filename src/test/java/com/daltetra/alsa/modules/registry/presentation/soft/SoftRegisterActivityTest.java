/*
 * Drives the soft registration screen under Robolectric against a LocalBackend created for each
 * test. The create-account button must start disabled, become enabled once the e-mail, the
 * password and the privacy box are all filled in, and a click on it must end with the activity's
 * dialog showing.
 */
package com.daltetra.alsa.modules.registry.presentation.soft;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.dorravo.inputs.edit.EditLayout;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SoftRegisterActivityTest {

    private LocalBackend backend;

    @Before
    public void start() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Started with its own intent, the soft registration form takes an e-mail and a password once the privacy box is ticked, and the account it creates is confirmed in its dialog. */
    @Test
    public void registersWithEmailAndPassword() {
        SoftRegisterActivity activity = Robolectric.buildActivity(SoftRegisterActivity.class,
                SoftRegisterActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // Runs the tasks that setup posted to the main looper, so the first check reads the
        // button's state after the screen has settled.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(activity.findViewById(R.id.buttonCreateAccount).isEnabled());
        ((EditLayout) activity.findViewById(R.id.inputLayoutEmail)).setText("nuevo@example.com");
        ((EditLayout) activity.findViewById(R.id.inputLayoutPassword)).setText("Secreta123");
        ((CheckBox) activity.findViewById(R.id.checkPrivacyPolicy)).setChecked(true);
        assertTrue(activity.findViewById(R.id.buttonCreateAccount).isEnabled());
        activity.findViewById(R.id.buttonCreateAccount).performClick();
        // The click's work can be posted to the main looper, and idling runs it. Await.until then
        // polls for the dialog, which can wait on the backend's reply.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(Await.until(activity.dialog::isShowing));
    }
}
