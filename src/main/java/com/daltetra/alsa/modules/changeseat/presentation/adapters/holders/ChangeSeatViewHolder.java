/*
 * Renders one seat of the seat map and forwards taps to the presenter. bind() stores the view
 * model and then sets, in order, the seat image, the description label and whether the container
 * is clickable, all read from the model's seat type, orientation and direction. A tap reaches
 * SelectSeatPresenter.selectSeatForPassenger only for free or leisure seats, with a null second
 * argument.
 */
package com.daltetra.alsa.modules.changeseat.presentation.adapters.holders;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.changeseat.presentation.SelectSeatPresenter;
import com.daltetra.alsa.modules.changeseat.presentation.viewmodels.SeatViewModel;
import passengers.SelectorPassengerModel;

public class ChangeSeatViewHolder extends BaseViewHolder<SeatViewModel> {

    @BindView(R.id.label_seat_description)
    TextView labelSeatDescription;
    @BindView(R.id.img_seat)
    ImageView imgSeat;
    @BindView(R.id.container_seat)
    RelativeLayout containerSeat;

    private final SelectSeatPresenter presenter;
    /**
     * Set by bind(); onSeatClick and the update methods read it, so bind must run before a tap is
     * handled.
     */
    private SeatViewModel viewModel;

    public ChangeSeatViewHolder(View itemView, SelectSeatPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    @Override
    public void bind(SeatViewModel viewModel) {
        this.viewModel = viewModel;
        updateSeatImage();
        updateLabel();
        updateClickable();
    }

    @OnClick(R.id.container_seat)
    public void onSeatClick() {
        // Only FREE and BUS_OCIO seats get past this check; every other seat type returns without
        // calling the presenter.
        if (!viewModel.isFree() && !viewModel.isBusLeisure()) {
            return;
        }
        presenter.selectSeatForPassenger(viewModel, null);
    }

    private void updateLabel() {
        // Corridor and occupied seats hide the label with GONE, so it takes no space. A selected
        // seat shows its passenger's label from seatInfo, or empty text when none is assigned. Any
        // other seat shows the model's own label.
        if (!viewModel.isBusCorridor() && !viewModel.isOccupied()) {
            if (viewModel.isSelected()) {
                this.labelSeatDescription.setVisibility(View.VISIBLE);
                SelectorPassengerModel infoPassenger = this.viewModel.seatInfo;
                if (infoPassenger != null) {
                    this.labelSeatDescription.setText(infoPassenger.label);
                } else {
                    this.labelSeatDescription.setText("");
                }
            } else {
                this.labelSeatDescription.setVisibility(View.VISIBLE);
                this.labelSeatDescription.setText(viewModel.getLabel());
            }
        } else {
            this.labelSeatDescription.setVisibility(View.GONE);
        }
    }

    private void updateClickable() {
        // A seat accepts taps when it is FREE, SELECTED or BUS_OCIO; corridor and occupied seats
        // do not.
        containerSeat.setClickable(viewModel.isFree() || viewModel.isSelected() || viewModel.isBusLeisure());
    }

    /**
     * A horizontal direction is checked first and shows the free corridor image whatever the seat
     * type. Corridor seats use INVISIBLE rather than GONE, so the image keeps its layout space.
     * Otherwise orientation picks the vertical or the standard image set. For example, a SELECTED
     * seat with orientation "V" gets ic_bus_seat_vertical_seleccionado. A type matched by neither
     * switch leaves seatImage at 0.
     */
    private void updateSeatImage() {
        int seatImage = 0;
        if (viewModel.isHorizontal()) {
            imgSeat.setVisibility(View.VISIBLE);
            imgSeat.setImageResource(R.drawable.ic_bus_seat_pasillo_libre);
            return;
        }
        if(viewModel.isBusCorridor()) {
            imgSeat.setVisibility(View.INVISIBLE);
            return;
        } else if (viewModel.isVertical()) {
            // A vertical leisure seat reuses the standard leisure image.
            switch (viewModel.seatType) {
                case FREE:
                    seatImage = R.drawable.ic_bus_seat_vertical_no_seleccionable;
                    break;
                case BUS_OCIO:
                    seatImage = R.drawable.ic_bus_seat_ocio;
                    break;
                case OCCUPIED:
                    seatImage = R.drawable.ic_bus_seat_vertical_ocupado;
                    break;
                case SELECTED:
                    seatImage = R.drawable.ic_bus_seat_vertical_seleccionado;
                    break;
            }
        } else {
            switch (viewModel.seatType) {
                case FREE:
                    seatImage = R.drawable.ic_bus_seat_libre;
                    break;
                case OCCUPIED:
                    seatImage = R.drawable.ic_bus_seat_ocupado;
                    break;
                case SELECTED:
                    seatImage = R.drawable.ic_bus_seat_seleccionado;
                    break;
                case BUS_OCIO:
                    seatImage = R.drawable.ic_bus_seat_ocio;
                    break;
            }
        }
        imgSeat.setVisibility(View.VISIBLE);
        imgSeat.setImageResource(seatImage);
    }
}
