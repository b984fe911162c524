/*
 * Stateless Dagger factory for FarePackageAssigner: the holder class creates the shared factory on
 * the first getInstance() call, while every get() builds a new assigner through its no-argument
 * constructor.
 */
package payment.summary;

import dagger.internal.Factory;

public final class FarePackageAssignerFactory implements Factory<FarePackageAssigner> {
  private static final class InstanceHolder {
    static final FarePackageAssignerFactory INSTANCE = new FarePackageAssignerFactory();
  }

  public static FarePackageAssignerFactory getInstance() {
    return FarePackageAssignerFactory.InstanceHolder.INSTANCE;
  }

  public static FarePackageAssigner newInstance() {
    return new FarePackageAssigner();
  }

  @Override
  public FarePackageAssigner get() {
    return newInstance();
  }
}
