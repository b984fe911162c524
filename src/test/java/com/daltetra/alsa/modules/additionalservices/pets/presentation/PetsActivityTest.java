package com.daltetra.alsa.modules.additionalservices.pets.presentation;

import static com.daltetra.alsa.StoredBooking.extras;
import static org.junit.Assert.assertTrue;
import com.daltetra.alsa.Await;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import androidx.recyclerview.widget.RecyclerView;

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
        extras(backend);
        PetsActivity activity = Robolectric.buildActivity(PetsActivity.class,
                PetsActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView pets = activity.findViewById(2131363007);
        assertTrue(Await.until(() -> pets.getAdapter() != null && pets.getAdapter().getItemCount() > 0));
    }
}
