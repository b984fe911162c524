/*
 * Shows one passenger type Tile as a list row with a label, an age range, a count and add and
 * remove buttons. bind stores the tile and refreshes every view from it and from the presenter's
 * noBooking flag, which hides the count and the remove button and can hide the add button. Clicks
 * send the stored tile back to the presenter's increment or decrement, and the holder itself
 * changes no view until bind runs again.
 */
package com.daltetra.alsa.modules.obtaren.presentation.adapter;

import app.factory3.PassengerLabels;
import app.tiles.Tile;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter;

public class TypePassengerViewHolder extends BaseViewHolder<Tile> {

    @BindView(R.id.debug_passenger_tv_description)
    TextView labelDescriptionPassengerType;
    @BindView(R.id.debug_passenger_btn_less)
    ImageView buttonLess;
    @BindView(R.id.debug_passenger_tv_number)
    TextView labelQuantity;
    @BindView(R.id.debug_passenger_btn_add)
    ImageView buttonAdd;
    @BindView(R.id.debug_passenger_tv_age_range)
    TextView labelRangeAge;

    private TypesPassengerSelectorPresenter presenter;
    /**
     * Set by bind and read by every update helper and click handler, so it is null until the first
     * bind.
     */
    private Tile passengerType;

    public TypePassengerViewHolder(View itemView, TypesPassengerSelectorPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
        // Fills the @BindView fields and wires the click methods for this itemView, so it must run
        // before bind touches any label.
        ButterKnife.bind(this, itemView);
    }

    @Override
    public void bind(Tile item) {
        passengerType = item;
        updateDescriptionLabel();
        updateRangeAgeLabel();
        updateQuantityLabel();
        updateAddButton();
        updateLessButton();
    }

    private void updateDescriptionLabel() {
        labelDescriptionPassengerType.
                setText(PassengerLabels.getPassengerLabel(passengerType, itemView.getResources()));
    }

    private void updateRangeAgeLabel() {
        labelRangeAge.setText(buildRangeAgeText());
    }

    private void updateQuantityLabel() {
        if (presenter.noBooking) {
            labelQuantity.setVisibility(View.GONE);
        } else {
            labelQuantity.setVisibility(View.VISIBLE);
            labelQuantity.setText(String.valueOf(passengerType.getCount()));
        }
    }

    private String buildRangeAgeText() {
        String text;
        // Width is checked first: width 0 and height 14 give less_age_than with 14, width 65 and
        // height 99 give greater_age_than with 65, and width 4 and height 13 give age_range with 4
        // and 13.
        if (passengerType.getWidth() <= 0) {
            text = getFormattedString(R.string.less_age_than, passengerType.getHeight());
        } else if (passengerType.getHeight() >= 99) {
            text = getFormattedString(R.string.greater_age_than, passengerType.getWidth());
        } else {
            text = getFormattedString(R.string.age_range, passengerType.getWidth(), passengerType.getHeight());
        }
        return text;
    }

    /**
     * The varargs are passed on as format arguments to Resources.getString.
     */
    private String getFormattedString(int resId, Object... args) {
        return labelRangeAge.getResources().getString(resId, args);
    }

    private void updateAddButton() {
        // With noBooking set, add is hidden only for tiles whose height is below 18, so height 17
        // hides it and 18 shows it; a visible button uses the inactive icon when isEnabled is
        // false.
        if (presenter.noBooking && passengerType.getHeight() < 18) {
            buttonAdd.setVisibility(View.GONE);
        } else {
            buttonAdd.setVisibility(View.VISIBLE);
            buttonAdd.setImageResource(passengerType.isEnabled() ? R.drawable.ic_add : R.drawable.ic_add_inactive);
        }
    }

    private void updateLessButton() {
        // Unlike add, remove is hidden for every tile when noBooking is set; otherwise its icon
        // follows isActive.
        if (presenter.noBooking) {
            buttonLess.setVisibility(View.GONE);
        } else {
            buttonLess.setVisibility(View.VISIBLE);
            buttonLess.setImageResource(passengerType.isActive() ? R.drawable.ic_less : R.drawable.ic_less_inactive);
        }
    }

    @OnClick(R.id.debug_passenger_btn_add)
    public void onClickAdd() {
        presenter.increment(passengerType);
    }

    @OnClick(R.id.debug_passenger_btn_less)
    public void onClickLess() {
        presenter.decrement(passengerType);
    }
}
