package com.daltetra.alsa.modules.additionalservices.list.presentation.adapters.holders;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.seats.domain.models.SeatType;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;

/**
 * Shows one cell of the outbound seat picker. Depending on the cell it shows the selected icon,
 * the other seat icon, or nothing.
 */
public class DialogChangeSeatOutboundViewHolder extends BaseViewHolder<SeatViewModel> {
  @BindView(R.id.img_seat) ImageView imgSeat;

  private SeatViewModel viewModel;

  /**
   * Instantiates a new view holder.
   *
   * @param view the view
   */
  public DialogChangeSeatOutboundViewHolder(View view) {
    super(view);
  }

  /**
   * Method to bind all the view components with the info of the viewModel.
   *
   * @param viewModel the view model
   */
  @Override public void bind(SeatViewModel viewModel) {
    this.viewModel = viewModel;
    this.updateSeatIcon();
  }

  private void updateSeatIcon() {
    int icon;

    // INVISIBLE keeps the cell's space, so corridor and horizontal cells still take up their place
    // in the layout.
    if (viewModel.isBusCorridor() || viewModel.isHorizontal()) {
      imgSeat.setVisibility(View.INVISIBLE);
      return;
    }

    if (SeatType.SELECTED == viewModel.seatType) {
      icon = R.drawable.ic_selected_white_stroke;
    } else {
      icon = R.drawable.ic_seat_light_gray_stroke;
    }

    // Shown again because an earlier bind on this holder may have hidden it.
    imgSeat.setVisibility(View.VISIBLE);
    imgSeat.setImageResource(icon);
  }
}
