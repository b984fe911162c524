/*
 * Dagger factory whose single shared instance is created when the holder class loads on the first
 * getInstance call; get() and createMapper still return a new TicketRealTimeInfoMapper each time.
 */
package ticket.mapping;

import dagger.internal.Factory;

public final class TicketRealTimeInfoMapperFactory implements Factory<TicketRealTimeInfoMapper> {

    public static TicketRealTimeInfoMapperFactory getInstance() {
        return TicketRealTimeInfoMapperFactory.ServiceMapperFactoryHolder.instance;
    }

    public static TicketRealTimeInfoMapper createMapper() {
        return new TicketRealTimeInfoMapper();
    }

    @Override
    public TicketRealTimeInfoMapper get() {
        return createMapper();
    }

    private static final class ServiceMapperFactoryHolder {
        static final TicketRealTimeInfoMapperFactory instance = new TicketRealTimeInfoMapperFactory();
    }
}
