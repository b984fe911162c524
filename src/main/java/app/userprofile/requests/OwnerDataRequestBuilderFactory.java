/*
 * Dagger factory for the argument-free owner-data request builder: one factory instance is shared
 * and is created when the holder class first loads, while get returns a new builder on every call.
 */
package app.userprofile.requests;

import dagger.internal.Factory;

public final class OwnerDataRequestBuilderFactory implements Factory<OwnerDataRequestBuilder> {
  @Override
  public OwnerDataRequestBuilder get() {
    return newInstance();
  }

  public static OwnerDataRequestBuilderFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static OwnerDataRequestBuilder newInstance() {
    return new OwnerDataRequestBuilder();
  }

  private static final class InstanceHolder {
    static final OwnerDataRequestBuilderFactory INSTANCE = new OwnerDataRequestBuilderFactory();
  }
}
