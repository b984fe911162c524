/*
 * Supplies a new, empty ApiRequestDeleteSeats on every get call through one shared factory object
 * that holds no state.
 */
package changeseat.requests;

import dagger.internal.Factory;

import com.daltetra.alsa.modules.changeseat.data.datasources.api.models.ApiRequestDeleteSeats;

public final class ApiRequestDeleteSeatsFactory implements Factory<ApiRequestDeleteSeats> {

    /**
     * The holder class loads only on the first getInstance call, so the single instance is created
     * lazily and just once.
     */
    private static final class SingletonHolder {
        static final ApiRequestDeleteSeatsFactory INSTANCE = new ApiRequestDeleteSeatsFactory();
    }

    public static ApiRequestDeleteSeatsFactory getInstance() {
        return SingletonHolder.INSTANCE;
    }

    public static ApiRequestDeleteSeats newRequest() {
        return new ApiRequestDeleteSeats();
    }

    @Override
    public ApiRequestDeleteSeats get() {
        return newRequest();
    }
}
