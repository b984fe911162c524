/*
 * Dagger factory whose shared instance is created by the holder class on the first getInstance
 * call, while get() returns a new DiallingCodesMapper every time.
 */
package model.factories;

import dagger.internal.Factory;

public final class DiallingCodesMapperFactory implements Factory<DiallingCodesMapper> {

    public static DiallingCodesMapperFactory getInstance() {
        return ItineraryFactoryHolder.instance;
    }

    public static DiallingCodesMapper createItinerary() {
        return new DiallingCodesMapper();
    }

    @Override
    public DiallingCodesMapper get() {
        return createItinerary();
    }

    private static final class ItineraryFactoryHolder {
        static final DiallingCodesMapperFactory instance = new DiallingCodesMapperFactory();
    }

}
