package com.daltetra.alsa.modules.registry.presentation.registerclient;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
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
public class UpdateRegisterClientActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
        // The upgrade is for a logged-in client: log in through the login form.
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("juan@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Clave4567");
        login.findViewById(R.id.buttonLogin).performClick();
        assertTrue(Await.until(login::isFinishing));
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 61: upgrade to the Plus client; birth date and terms given, the upgrade is confirmed. */
    @Test
    public void upgradeConfirmsSuccess() {
        UpdateRegisterClientActivity activity = Robolectric.buildActivity(UpdateRegisterClientActivity.class,
                UpdateRegisterClientActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((DatePickerInputView) activity.findViewById(R.id.input_birthdate)).setText("1958-11-02");
        ((CheckBox) activity.findViewById(R.id.check_privacy)).setChecked(true);
        assertTrue(Await.until(() -> activity.findViewById(R.id.button_confirm).isEnabled()));
        activity.findViewById(R.id.button_confirm).performClick();

        assertTrue(Await.until(() -> activity.getDialog().isShowing()));
        activity.getDialog().getAcceptButton().performClick();
        assertTrue(activity.isFinishing());
    }
}
