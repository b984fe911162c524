package com.daltetra.alsa.modules.userProfile.ownerData.presentation;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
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
public class OwnerDataActivityTest {

    private LocalBackend backend;

    @Before
    public void logIn() throws Exception {
        backend = LocalBackend.startAndPoint();
        Activity login = Robolectric.buildActivity(JalraVikLoginFormActivity.class,
                JalraVikLoginFormActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), false)).setup().get();
        ((EditLayout) login.findViewById(R.id.inputNick)).setText("ana@example.com");
        ((EditLayout) login.findViewById(R.id.registerFormEmailField)).setText("Secreta123");
        login.findViewById(R.id.buttonLogin).performClick();
        Await.until(login::isFinishing);
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Job 68: the owner-data screen shows the holder's name and identity document from the account, under their labels. */
    @Test
    public void showsTheHoldersNameAndDocument() {
        Activity owner = Robolectric.buildActivity(OwnerDataActivity.class).setup().get();
        EditLayout name = owner.findViewById(R.id.owner_data_input_name);
        EditLayout document = owner.findViewById(R.id.owner_data_input_identity_number);
        assertTrue(Await.until(() -> "Ana".contentEquals(name.getText())));
        assertTrue("12345678Z".contentEquals(document.getText()));
        assertNotNull(Funnel.texts(owner), Funnel.find(owner.getWindow().getDecorView(), "Document number"));
    }
}
