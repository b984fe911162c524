/*
 * Supplies the seat-change list with its cell layout and view holders, wiring each holder to the
 * shared seat-selection presenter.
 */
package app.changeseat.adapters;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatPresenter;
import com.daltetra.alsa.modules.changeseat.presentation.adapters.holders.ChangeSeatViewHolder;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;

import adapters.BaseViewHolder;

public class ChangeSeatAdapter implements ChangeSeatAdapterContract {
  /**
   * Package-private and set once in the constructor; every holder created here shares this
   * presenter.
   */
  SelectSeatPresenter presenter;

  public ChangeSeatAdapter(SelectSeatPresenter _presenter) {
    presenter = _presenter;
  }

  @Override public BaseViewHolder createViewHolder(View view, int viewType) {
    // viewType is ignored: every cell gets a ChangeSeatViewHolder that can call back into the
    // presenter.
    return new ChangeSeatViewHolder(view, presenter);
  }

  @Override public int getItemLayoutId(SeatViewModel model) {
    // The model is not inspected, so every seat uses the same detailed seat layout.
    return R.layout.cell_mobile_detailed_seat;
  }
}
