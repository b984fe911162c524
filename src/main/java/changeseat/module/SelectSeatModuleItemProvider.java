package changeseat.module;

import Oe.d_2;
import Oe.f_2;
import Oe.g_2;
import app.changeseat.adapters.ChangeSeatAdapter;
import app.changeseat.adapters.ChangeSeatBaseAdapter;

/**
 * Delegates to SelectSeatModule.provideSeatItem, so every get() wraps the adapter from its
 * provider in a new ChangeSeatBaseAdapter.
 */
public final class SelectSeatModuleItemProvider implements d_2<ChangeSeatBaseAdapter> {
  private final SelectSeatModule module;

  private final g_2<ChangeSeatAdapter> itemDataProvider;

  private SelectSeatModuleItemProvider(SelectSeatModule module, g_2<ChangeSeatAdapter> itemDataProvider) {
    this.module = module;
    this.itemDataProvider = itemDataProvider;
  }

  @Override
  public ChangeSeatBaseAdapter get() {
    return f_2.e(module.provideSeatItem(itemDataProvider.get()));
  }

  /**
   * Sole construction path; the module instance is fixed for the provider's life.
   */
  public static SelectSeatModuleItemProvider create(SelectSeatModule module, g_2<ChangeSeatAdapter> itemDataProvider) {
    return new SelectSeatModuleItemProvider(module, itemDataProvider);
  }

  /** Proxies {@link SelectSeatModule#provideSeatItem}. */
  public static ChangeSeatBaseAdapter provideItem(SelectSeatModule instance, ChangeSeatAdapter itemData) {
    // Same delegation as get(), but with an adapter supplied by the caller.
    return f_2.e(instance.provideSeatItem(itemData));
  }
}
