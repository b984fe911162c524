/*
 * Dagger factory for the mapper that needs no inputs. getInstance returns one shared factory,
 * created on first use by the holder class, while create and get build a new mapper each time.
 */
package passengers;

import dagger.internal.Factory;

public final class PassengerMapperFactory implements Factory<PassengerMapper> {

  @Override
  public PassengerMapper get() {
    return create();
  }

  public static PassengerMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PassengerMapper create() {
    return new PassengerMapper();
  }

  private static final class InstanceHolder {
    static final PassengerMapperFactory INSTANCE = new PassengerMapperFactory();
  }
}
