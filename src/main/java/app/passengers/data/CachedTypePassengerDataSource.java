package app.passengers.data;

import app.cache.Cache;
import app.net.exception.SessionException;

import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;

/**
 * Keeps the chosen passenger type in the app's cache, under one fixed key.
 */
public class CachedTypePassengerDataSource implements TypePassengerDataSource {

    private static final String KEY_TYPE_PASSENGER = "key_type_passenger";

    private final Cache cache;

    public CachedTypePassengerDataSource(Cache cache) {
        this.cache = cache;
    }

    /**
     * Fails with SessionException when no type is stored.
     */
    @Override
    public TypePassengerModel getTypePassenger() throws SessionException {
        TypePassengerModel typePassenger = (TypePassengerModel) cache.get(KEY_TYPE_PASSENGER, TypePassengerModel.class);
        if (typePassenger == null) {
            throw new SessionException();
        }
        return typePassenger;
    }

    @Override
    public void setTypePassenger(TypePassengerModel typePassengerModel) throws SessionException {
        cache.put(KEY_TYPE_PASSENGER, typePassengerModel);
    }
}
