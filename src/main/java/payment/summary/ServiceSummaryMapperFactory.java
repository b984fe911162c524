/*
 * Dependency-free Dagger factory: one instance, created on the first getInstance() by the holder
 * class, returns a new ServiceSummaryMapper on every get() or newInstance() call.
 */
package payment.summary;

import dagger.internal.Factory;

public final class ServiceSummaryMapperFactory implements Factory<ServiceSummaryMapper> {
  @Override
  public ServiceSummaryMapper get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    static final ServiceSummaryMapperFactory INSTANCE = new ServiceSummaryMapperFactory();
  }

  public static ServiceSummaryMapperFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static ServiceSummaryMapper newInstance() {
    return new ServiceSummaryMapper();
  }
}
