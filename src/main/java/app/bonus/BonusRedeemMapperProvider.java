/*
 * Dagger factory that hands out BonusRedeemMapper objects; each get builds a new mapper, while
 * getInstance always returns the one shared factory.
 */
package app.bonus;

import dagger.internal.Factory;

public final class BonusRedeemMapperProvider implements Factory<BonusRedeemMapper> {
  @Override
  public BonusRedeemMapper get() {
    return newInstance();
  }

  public static BonusRedeemMapperProvider getInstance() {
    return SingletonHolder.instance;
  }

  public static BonusRedeemMapper newInstance() {
    return new BonusRedeemMapper();
  }

  /**
   * Class initialization runs once, on the first getInstance call, so every caller gets the same
   * factory object.
   */
  private static final class SingletonHolder {
    static final BonusRedeemMapperProvider instance = new BonusRedeemMapperProvider();
  }
}
