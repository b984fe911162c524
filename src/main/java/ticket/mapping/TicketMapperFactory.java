/*
 * Dagger factory whose shared instance is created when the holder class loads on the first
 * getInstance call, while get() returns a new TicketMapper each time.
 */
package ticket.mapping;

import dagger.internal.Factory;

public final class TicketMapperFactory implements Factory<TicketMapper> {

    public static TicketMapperFactory getInstance() {
        return TicketMapperFactory.TicketMapperFactoryHolder.instance;
    }

    public static TicketMapper createMapper() {
        return new TicketMapper();
    }

    @Override
    public TicketMapper get() {
        return createMapper();
    }

    private static final class TicketMapperFactoryHolder {
        static final TicketMapperFactory instance = new TicketMapperFactory();

    }
}
