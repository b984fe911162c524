/*
 * Dagger factory for DatePatterns that is itself a lazily created singleton through the holder
 * idiom, while get returns a new DatePatterns on every call.
 */
package format;

import dagger.internal.Factory;

public final class DatePatternsProvider implements Factory<DatePatterns> {
    @Override
    public DatePatterns get() {
        return newInstance();
    }

    public static DatePatternsProvider getInstance() {
        return Holder.INSTANCE;
    }

    private static final class Holder {
        static final DatePatternsProvider INSTANCE = new DatePatternsProvider();
    }

    public static DatePatterns newInstance() {
        return new DatePatterns();
    }
}
