/*
 * Creates ResponseMapper objects for Dagger: each get makes a new mapper, and the factory itself
 * is a single shared object.
 */
package app.factory;

import dagger.internal.Factory;

public final class ResponseMapperProvider implements Factory<ResponseMapper> {
  @Override
  public ResponseMapper get() {
    return newInstance();
  }

  public static ResponseMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static ResponseMapper newInstance() {
    return new ResponseMapper();
  }

  /**
   * Initialized lazily, on the first getInstance call, and reused afterwards.
   */
  private static final class SingletonHolder {
    static final ResponseMapperProvider instance = new ResponseMapperProvider();
  }
}
