/*
 * Supplies presenters for injection. get and newPresenter return a new PromotionalCodePresenter on
 * each call, while getInstance returns one shared factory that is created lazily when
 * InstanceHolder is first loaded.
 */
package app.promocode;

import dagger.internal.Factory;

public final class PromotionalCodePresenterFactory implements Factory<PromotionalCodePresenter> {
  @Override
  public PromotionalCodePresenter get() {
    return newPresenter();
  }

  public static PromotionalCodePresenterFactory getInstance() {
    return InstanceHolder.INSTANCE;
  }

  public static PromotionalCodePresenter newPresenter() {
    return new PromotionalCodePresenter();
  }

  private static final class InstanceHolder {
    static final PromotionalCodePresenterFactory INSTANCE = new PromotionalCodePresenterFactory();
  }
}
