package com.daltetra.alsa.modules.registry.presentation.jalravik;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.CheckBox;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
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
public class JalraVikRegisterActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private static JalraVikRegisterActivity fillForm(String email) {
        JalraVikRegisterActivity activity = Robolectric.buildActivity(JalraVikRegisterActivity.class,
                JalraVikRegisterActivity.Companion.newIntent(RuntimeEnvironment.getApplication())).setup().get();
        ((EditLayout) activity.findViewById(R.id.registerFormNameField)).setText("Marta");
        ((EditLayout) activity.findViewById(R.id.registerFormFirstSurnameField)).setText("Soler");
        ((EditLayout) activity.findViewById(R.id.registerFormDocumentNumberField)).setText("23456789D");
        ((DatePickerInputView) activity.findViewById(R.id.registerFormBirthDateField)).setText("1985-03-10");
        ((EditLayout) activity.findViewById(R.id.registerFormEmailField)).setText(email);
        ((EditLayout) activity.findViewById(R.id.inputFormEmailInput)).setText("Marta2024x");
        ((EditLayout) activity.findViewById(R.id.registerFormSecondSurnameField)).setText("612345678");
        ((CheckBox) activity.findViewById(R.id.checkBoxGroupPrivacyCheckbox)).setChecked(true);
        return activity;
    }

    /** Job 60: register in the loyalty club; the e-mail-sent dialog shows and accepting it returns OK to the caller. */
    @Test
    public void registerShowsEmailSentAndReturnsOk() {
        JalraVikRegisterActivity activity = fillForm("marta@example.com");
        assertTrue(Await.until(() -> activity.findViewById(R.id.registerFormCreateAccountButton).isEnabled()));
        activity.findViewById(R.id.registerFormCreateAccountButton).performClick();

        assertTrue(Await.until(() -> activity.getDialog().isShowing()));
        activity.getDialog().getAcceptButton().performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("extra.FROM_REGISTER", false));
    }

    /** Job 60: an e-mail that already has an account is refused; the screen stays open. */
    @Test
    public void existingEmailIsRefused() {
        JalraVikRegisterActivity activity = fillForm("ana@example.com");
        activity.findViewById(R.id.registerFormCreateAccountButton).performClick();

        assertTrue(Await.until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                && org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing()));
        assertTrue(!activity.getDialog().isShowing());
        assertTrue(!activity.isFinishing());
    }

    /** Job 59: activate the account from the e-mail link; the app logs in with the registered password and opens the home. */
    @Test
    public void activationLinkLogsTheNewAccountIn() {
        JalraVikRegisterActivity register = fillForm("marta@example.com");
        register.findViewById(R.id.registerFormCreateAccountButton).performClick();
        assertTrue(Await.until(() -> register.getDialog().isShowing()));
        register.getDialog().getAcceptButton().performClick();

        Intent link = JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)
                .setData(Uri.parse("alsa://www.coachline.example/token/marta@example.com"));
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class, link).setup().get();
        Intent next = Await.nextStarted(login);
        assertNotNull(next);
        assertEquals(BookingActivity.class.getName(), next.getComponent().getClassName());
    }
}
