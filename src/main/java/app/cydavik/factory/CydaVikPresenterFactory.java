/*
 * Base for the CydaVik factories that share one presenter. It fixes the layout id for every item
 * and leaves createViewHolder to subclasses.
 */
package app.cydavik.factory;

import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikPresenter;
import itinerary.Item;

public abstract class CydaVikPresenterFactory implements CydaVikLayoutFactory {

  /**
   * Package-private so that subclasses in this package can hand it to their holders.
   */
  CydaVikPresenter presenter;

  public CydaVikPresenterFactory(CydaVikPresenter presenter) {
    this.presenter = presenter;
  }

  /**
   * The item is ignored, so every row gets the same layout.
   */
  @Override public int getLayoutId(Item item) {
    // layout resource id
    return 2131558869;
  }
}
