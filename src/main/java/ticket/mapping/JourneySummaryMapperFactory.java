/*
 * Dagger factory whose shared instance is created when the holder class loads on the first
 * getInstance call, while get() returns a new JourneySummaryMapper on every call.
 */
package ticket.mapping;

import dagger.internal.Factory;

public final class JourneySummaryMapperFactory implements Factory<JourneySummaryMapper> {

    public static JourneySummaryMapperFactory getInstance() {
        return ResponseMapperFactoryHolder.instance;
    }

    public static JourneySummaryMapper createMapper() {
        return new JourneySummaryMapper();
    }

    @Override
    public JourneySummaryMapper get() {
        return createMapper();
    }

    private static final class ResponseMapperFactoryHolder {
        static final JourneySummaryMapperFactory instance = new JourneySummaryMapperFactory();
    }
}
