/*
 * Dagger factory whose single shared instance is created when the holder class loads on the first
 * getInstance call; get() still returns a new ChangeSeatTicketMapper each time.
 */
package ticket.mapping;

import dagger.internal.Factory;

public final class ChangeSeatTicketMapperFactory implements Factory<ChangeSeatTicketMapper> {

    public static ChangeSeatTicketMapperFactory getInstance() {
        return ChangeSeatTicketMapperFactory.ChangeSeatTicketMapperFactoryHolder.instance;
    }

    public static ChangeSeatTicketMapper createMapper() {
        return new ChangeSeatTicketMapper();
    }

    @Override
    public ChangeSeatTicketMapper get() {
        return createMapper();
    }

    private static final class ChangeSeatTicketMapperFactoryHolder {
        static final ChangeSeatTicketMapperFactory instance = new ChangeSeatTicketMapperFactory();

    }
}
