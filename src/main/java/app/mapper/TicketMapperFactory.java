/*
 * Dagger factory for the stateless TicketMapper. create always returns one shared factory held in
 * a lazily loaded holder, while get and newTicketMapper each build a new mapper.
 */
package app.mapper;

import dagger.internal.Factory;

public final class TicketMapperFactory implements Factory<TicketMapper> {
  @Override
  public TicketMapper get() {
    return new TicketMapper();
  }

  public static TicketMapperFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * Proxies {@link TicketMapper#TicketMapper()}.
   */
  public static TicketMapper newTicketMapper() {
    return new TicketMapper();
  }

  private static final class InstanceHolder {
    static final TicketMapperFactory INSTANCE = new TicketMapperFactory();
  }
}
