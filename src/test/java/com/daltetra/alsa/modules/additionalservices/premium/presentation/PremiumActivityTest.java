/*
 * Opens the premium screen through its companion intent factory, after a booking is prepared on a
 * local backend and stored, and checks that it stays open with its total line built as a TextView.
 */
package com.daltetra.alsa.modules.additionalservices.premium.presentation;

import static com.daltetra.alsa.StoredBooking.prepareBooking;
import static com.daltetra.alsa.StoredBooking.store;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import com.daltetra.alsa.R;
import backend.LocalBackend;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    private LocalBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = LocalBackend.startAndPoint();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /** The premium screen, opened as the navigator opens it, builds its total line (it failed on a plain View before). */
    @Test
    public void opensWithItsTotalLine() throws Exception {
        // The booking is prepared and stored first, because the intent from createIntent carries
        // nothing but the application context.
        store(prepareBooking(backend));
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class,
                PremiumActivity.Companion.createIntent(RuntimeEnvironment.getApplication())).setup().get();
        // A screen that finished during setup would fail here.
        assertFalse(activity.isFinishing());
        assertTrue(activity.findViewById(R.id.total_price) instanceof TextView);
    }
}
