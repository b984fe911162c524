package com.daltetra.alsa.modules.additionalservices.cydavik.presentation;

import static com.daltetra.alsa.StoredBooking.extras;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltetra.alsa.Await;
import com.daltetra.alsa.Funnel;
import com.daltetra.alsa.R;

import java.util.ArrayList;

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

    /**
     * Job 30 (sport material): from the extras step the sport material screen lists a row per passenger priced at
     * the material's 10,00 €; ticking a row enables Save.
     */
    @Test
    public void pricesTheSportMaterialAndEnablesSave() throws Exception {
        extras(backend);
        CydaVikActivity activity = Robolectric.buildActivity(CydaVikActivity.class,
                CydaVikActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView rows = activity.findViewById(R.id.recyclerDepartureCydaVik);
        assertTrue(Await.until(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() > 0));
        View row = Funnel.row(rows, "10,00 \u20ac");
        assertNotNull(Funnel.texts(activity), row);
        row.findViewById(R.id.container_add_item_additional_service).performClick();
        ArrayList<View> save = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(save, activity.getString(R.string.view_save_button), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        assertTrue(Funnel.texts(activity), Funnel.waitFor(() -> save.get(0).isEnabled()));
    }
}
