package com.daltetra.alsa.modules.obreNix.presentation.listPassengers;

import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import android.app.Activity;
import com.daltetra.alsa.Await;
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
public class ObreNixActivityTest {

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

    /** Job 77: the frequent passengers are listed, and one deleted after confirming is gone from the list. */
    @Test
    public void listsAndDeletesAFrequentPassenger() {
        ObreNixActivity list = Robolectric.buildActivity(ObreNixActivity.class).setup().get();
        RecyclerView passengers = list.findViewById(R.id.recyclerview);
        assertTrue(Await.until(() -> passengers.getAdapter().getItemCount() == 1 && passengers.getChildCount() == 1));
        View row = passengers.getChildAt(0);
        assertTrue(((TextView) row.findViewById(R.id.text_passenger_document)).getText().toString().contains("87654321X"));
        row.findViewById(R.id.image_delete).performClick();
        assertTrue(Await.until(list.confirmationRedButtonDialog::isShowing));
        list.confirmationRedButtonDialog.getAcceptButton().performClick();
        assertTrue(Await.until(() -> list.findViewById(R.id.text_no_passengers).getVisibility() == View.VISIBLE));
    }
}
