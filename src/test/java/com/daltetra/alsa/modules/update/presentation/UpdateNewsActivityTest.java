package com.daltetra.alsa.modules.update.presentation;

import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;

import backend.LocalBackend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpdateNewsActivityTest {

    private LocalBackend backend;

    @Before
    public void startBackend() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Job 6: the news of the new versions are listed, one row each. */
    @Test
    public void listsTheVersionNews() {
        UpdateNewsActivity activity = Robolectric.buildActivity(UpdateNewsActivity.class).setup().get();

        ViewGroup rows = activity.findViewById(R.id.compatLayout);
        assertTrue(Await.until(() -> rows.getChildCount() > 0));
    }
}
