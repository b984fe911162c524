package singlepassengers;

import android.view.View;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.single.SinglePassengerPresenter;
import com.daltetra.alsa.modules.passengers.presentation.single.adapter.passenger.holders.PeopleDiaryViewHolder;

import adapter.AdapterContract;
import adapters.BaseViewHolder;
import passenger.item.PassengerViewModel;
import visitor.PassengerSelectableVisitor;

/**
 * Rows of the saved passengers on the single-passenger screen. Every passenger uses the same row,
 * whose taps go to the screen's presenter.
 */
public class SinglePassengersAdapter implements AdapterContract, PassengerSelectableVisitor {

  private final SinglePassengerPresenter presenter;

  public SinglePassengersAdapter(SinglePassengerPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public int visit(PassengerViewModel passenger) {
    return R.layout.item_frequent_passenger;
  }

  @Override
  public BaseViewHolder createViewHolder(View view, int viewType) {
    return new PeopleDiaryViewHolder(view, presenter);
  }
}
