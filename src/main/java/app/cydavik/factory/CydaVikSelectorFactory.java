/*
 * Uses the base class's single layout and turns every row into a CydaVikSelectorViewHolder bound
 * to the shared presenter.
 */
package app.cydavik.factory;

import android.view.View;

import adapters.BaseViewHolder;
import holders.CydaVikSelectorViewHolder;
import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikPresenter;

public class CydaVikSelectorFactory extends CydaVikPresenterFactory {

  public CydaVikSelectorFactory(CydaVikPresenter presenter) {
    super(presenter);
  }

  /**
   * viewType is ignored, and a new holder is made on each call.
   */
  @Override public BaseViewHolder createViewHolder(View view, int viewType) {
    return new CydaVikSelectorViewHolder(view, presenter);
  }
}
