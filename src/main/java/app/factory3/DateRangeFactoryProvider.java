/*
 * Dagger factory for DateRangeFactory. Both get and the static create return a new, stateless
 * factory on every call, while getInstance hands out one shared provider.
 */
package app.factory3;

import dagger.internal.Factory;

public final class DateRangeFactoryProvider implements Factory<DateRangeFactory> {

    public DateRangeFactoryProvider() {
    }

    public static DateRangeFactory create() {
        return new DateRangeFactory();
    }

    @Override
    public DateRangeFactory get() {
        return create();
    }

    public static DateRangeFactoryProvider getInstance() {
        return DateRangeFactoryProvider.Holder.INSTANCE;
    }

    /**
     * Holder idiom: the JVM creates the single provider when this nested class is first used,
     * which happens only through getInstance.
     */
    private static final class Holder {
        static final DateRangeFactoryProvider INSTANCE = new DateRangeFactoryProvider();
    }
}
