/*
 * Dagger factory for ItineraryPointInfo, which needs no dependencies. A single factory instance is
 * held in a nested holder class and created on first use, while each get returns a new
 * ItineraryPointInfo.
 */
package app.itinerary.mapping;

import dagger.internal.Factory;

public final class ItineraryPointInfoFactory implements Factory<ItineraryPointInfo> {
    public static ItineraryPointInfo newInstance() {
        return new ItineraryPointInfo();
    }

    @Override
    public ItineraryPointInfo get() {
        return newInstance();
    }

    public static ItineraryPointInfoFactory instance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        static final ItineraryPointInfoFactory INSTANCE = new ItineraryPointInfoFactory();
    }
}
