/*
 * Starts the on-board screen with a plain intent against the local backend and checks that its
 * list holds exactly one service, the radio, by reading the text of the first bound row.
 */
package com.daltetra.alsa.modules.onboard.presentation;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.R;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OnBoardActivityTest {

    private LocalBackend backend;

    @Before
    public void start() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stop() {
        backend.stop();
    }

    /** Started with its own intent, the on-board screen lists the radio (the on-road service needs the bus's Wi-Fi). */
    @Test
    public void opensWithTheRadio() {
        OnBoardActivity activity = Robolectric.buildActivity(OnBoardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), OnBoardActivity.class)).setup().get();
        // Runs the work posted to the main thread during startup so the list has its data before
        // it is read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.recyclerOnBoard);
        list.measure(0, 0);
        // The list is measured and laid out at a fixed 1080 by 1920 so it binds its rows;
        // getChildAt(0) below needs a bound row.
        list.layout(0, 0, 1080, 1920);
        // Only the radio is expected, matching the single entry whose text is compared next.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView text = list.getChildAt(0).findViewById(R.id.textService);
        assertEquals(activity.getString(R.string.text_onboard_radio), text.getText().toString());
    }
}
