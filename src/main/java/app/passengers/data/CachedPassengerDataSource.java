package app.passengers.data;

import app.cache.Cache;
import app.net.exception.SessionException;

import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

/**
 * Reads the passenger a new booking starts with from the app's cache, under one fixed key.
 */
public class CachedPassengerDataSource implements PassengerDataSource {

    private static final String KEY_DEFAULT_PASSENGER = "key_default_passenger";

    private final Cache cache;

    public CachedPassengerDataSource(Cache cache) {
        this.cache = cache;
    }

    /**
     * Fails with SessionException when no passenger is stored.
     */
    @Override
    public PassengerModel getPassenger() throws SessionException {
        PassengerModel passenger = (PassengerModel) cache.get(KEY_DEFAULT_PASSENGER, PassengerModel.class);
        if (passenger == null) {
            throw new SessionException();
        }
        return passenger;
    }
}
