package app.cydavik.factory;

import android.view.View;

import adapters.BaseViewHolder;
import holders.CydaVikViewHolder;
import com.daltetra.alsa.modules.additionalservices.cydavik.presentation.CydaVikPresenter;

public class CydaVikHolderFactory extends CydaVikPresenterFactory {

  public CydaVikHolderFactory(CydaVikPresenter presenter) {
    super(presenter);
  }

  /**
   * viewType is ignored. Every row gets a CydaVikViewHolder that shares the presenter given
   * at construction.
   */
  @Override public BaseViewHolder createViewHolder(View view, int viewType) {
    return new CydaVikViewHolder(view, presenter);
  }
}
