package storage;

import java.util.ArrayList;
import java.util.Arrays;

import app.cache.Cache;
import app.net.exception.SessionException;
import com.daltetra.alsa.modules.booking.domain.model.BookingModel;

/**
 * The quick-buy journeys kept on the device, read once so they can be moved to the bookmarks.
 */
public class LocalDataStore {

    private static final String KEY_QUICK_JOURNEYS = "key_quick_journeys_data_store";

    private final Cache cache;

    public LocalDataStore(Cache cache) {
        this.cache = cache;
    }

    /** An empty list when none are stored. */
    public ArrayList<BookingModel> getJourneys() throws SessionException {
        BookingModel[] journeys = (BookingModel[]) cache.get(KEY_QUICK_JOURNEYS, BookingModel[].class);
        return journeys == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(journeys));
    }

    public void clear() throws SessionException {
        cache.remove(KEY_QUICK_JOURNEYS);
    }
}
