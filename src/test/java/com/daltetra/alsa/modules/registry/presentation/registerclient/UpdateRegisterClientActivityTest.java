package com.daltetra.alsa.modules.registry.presentation.registerclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.modules.booking.presentation.BookingActivity;
import com.daltetra.alsa.modules.login.presentation.JalraVikLoginFormActivity;
import com.dorravo.inputs.edit.EditLayout;
import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class UpdateRegisterClientActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
        // The upgrade is for a signed-in registered client: log in through the login form.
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

    /** Job 61: the signed-in home's drawer offers the Plus upgrade; birth date and terms given, the upgrade is confirmed and the home offers it no more. */
    @Test
    public void upgradeFromTheDrawerConfirmsSuccess() {
        ActivityController<BookingActivity> controller = Robolectric.buildActivity(BookingActivity.class).setup();
        BookingActivity home = controller.get();
        NavigationView drawer = (NavigationView) ((ViewGroup) home.findViewById(R.id.navigation)).getChildAt(0);
        assertTrue(Await.until(() -> drawer.getHeaderCount() > 0 && drawer.getHeaderView(0).findViewById(R.id.container_seat_view) != null
                && home.getString(R.string.drawer_member_get_plus).equals(plusText(drawer.getHeaderView(0)))));
        drawer.getHeaderView(0).findViewById(R.id.container_seat_view).performClick();
        Intent next = Await.nextStarted(home);
        assertEquals(UpdateRegisterClientActivity.class.getName(), next.getComponent().getClassName());
        controller.pause().stop();

        UpdateRegisterClientActivity activity = Robolectric.buildActivity(UpdateRegisterClientActivity.class, next).setup().get();
        ((DatePickerInputView) activity.findViewById(R.id.input_birthdate)).setText("1958-11-02");
        ((CheckBox) activity.findViewById(R.id.check_privacy)).setChecked(true);
        assertTrue(Await.until(() -> activity.findViewById(R.id.button_confirm).isEnabled()));
        activity.findViewById(R.id.button_confirm).performClick();

        assertTrue(Await.until(() -> activity.getDialog().isShowing()));
        activity.getDialog().getAcceptButton().performClick();
        assertTrue(activity.isFinishing());
        controller.restart().resume();
        assertTrue(Await.until(() -> plusText(drawer.getHeaderView(0)) == null));
    }

    /** The header's text that invites to the Plus club, or null. */
    private static String plusText(View view) {
        if (view instanceof android.widget.TextView) {
            String text = ((android.widget.TextView) view).getText().toString();
            return text.equals(view.getContext().getString(R.string.drawer_member_get_plus)) ? text : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = plusText(((ViewGroup) view).getChildAt(i));
                if (text != null) return text;
            }
        }
        return null;
    }
}
