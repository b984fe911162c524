package app.passenger;

public final class PassengerMapperFactory implements Oe.d_2<PassengerMapper> {
  @Override
  public PassengerMapper get() {
    return create();
  }

  /**
   * INSTANCE is built once, on the first getInstance call, through JVM class initialization.
   */
  private static final class SingletonHolder {
    static final PassengerMapperFactory INSTANCE = new PassengerMapperFactory();
  }

  public static PassengerMapperFactory getInstance() {
    return SingletonHolder.INSTANCE;
  }

  public static PassengerMapper create() {
    return new PassengerMapper();
  }
}
