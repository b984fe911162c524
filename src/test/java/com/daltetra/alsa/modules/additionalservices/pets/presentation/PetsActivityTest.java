package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import static com.daltetra.alsa.StoredBooking.prepareBooking;
import static com.daltetra.alsa.StoredBooking.store;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import com.daltetra.alsa.Await;
import com.daltetra.alsa.R;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;

@RunWith(RobolectricTestRunner.class)
public class PetsActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** Job 30 (pets): from the extras step the pets screen opens (its passenger selector binds its views) and lists the pet options. */
    @Test
    public void listsThePetOptions() throws Exception {
        store(prepareBooking(backend));
        AdditionalServicesActivity extras = Robolectric.buildActivity(AdditionalServicesActivity.class,
                AdditionalServicesActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView services = extras.findViewById(R.id.recycler_additional_services);
        assertTrue(Await.until(() -> services.getAdapter() != null && services.getAdapter().getItemCount() > 0));
        PetsActivity activity = Robolectric.buildActivity(PetsActivity.class,
                PetsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView pets = activity.findViewById(2131363007);
        assertTrue(Await.until(() -> pets.getAdapter() != null && pets.getAdapter().getItemCount() > 0));
    }
}
