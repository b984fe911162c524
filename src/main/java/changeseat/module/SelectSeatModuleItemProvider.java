/*
 * Supplies ChangeSeatBaseAdapter instances through Dagger's Factory contract, handing a
 * ChangeSeatAdapter from its provider to SelectSeatModule.provideSeatItem.
 */
package changeseat.module;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import app.changeseat.adapters.ChangeSeatAdapter;
import app.changeseat.adapters.ChangeSeatBaseAdapter;

public final class SelectSeatModuleItemProvider implements Factory<ChangeSeatBaseAdapter> {
  private final SelectSeatModule module;

  private final Provider<ChangeSeatAdapter> itemDataProvider;

  private SelectSeatModuleItemProvider(SelectSeatModule module, Provider<ChangeSeatAdapter> itemDataProvider) {
    this.module = module;
    this.itemDataProvider = itemDataProvider;
  }

  /**
   * Fetches an adapter and calls the module on every call. checkNotNullFromProvides throws if the
   * module method returns null, so null never reaches the caller.
   */
  @Override
  public ChangeSeatBaseAdapter get() {
    return Preconditions.checkNotNullFromProvides(module.provideSeatItem(itemDataProvider.get()));
  }

  /**
   * The constructor is private, so this static method is the only way to build the provider.
   */
  public static SelectSeatModuleItemProvider create(SelectSeatModule module, Provider<ChangeSeatAdapter> itemDataProvider) {
    return new SelectSeatModuleItemProvider(module, itemDataProvider);
  }

  /** Proxies {@link SelectSeatModule#provideSeatItem}. */
  public static ChangeSeatBaseAdapter provideItem(SelectSeatModule instance, ChangeSeatAdapter itemData) {
    // Applies the same null check as get, but to a module and adapter supplied by the caller.
    return Preconditions.checkNotNullFromProvides(instance.provideSeatItem(itemData));
  }
}
