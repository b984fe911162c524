package com.daltetra.alsa.modules.additionalservices.cydavik.presentation;

import static com.daltetra.alsa.StoredBooking.extras;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.LocalBackend;

@RunWith(RobolectricTestRunner.class)
public class CydaVikActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 30 (sport material): from the extras step the sport material screen opens and shows its options' rows. */
    @Test
    public void showsTheSportMaterialRows() throws Exception {
        extras(backend);
        CydaVikActivity activity = Robolectric.buildActivity(CydaVikActivity.class,
                CydaVikActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerDepartureCydaVik);
        assertTrue(Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 1920);
        assertTrue(rows.getChildCount() > 0);
    }
}
