/*
 * Shows one SelectorPassengerModel as a list row and sends a tap on that row to the presenter.
 * bind stores the model first and then fills the avatar, name, seat line and gross price from it.
 * The click handler later reads that same stored model, so a tap always sends the passenger bound
 * last. The annotated view fields stay null until the binding object attaches them.
 */
package com.daltetra.alsa.modules.additionalservices.dalvador.presentation.adapters.holders;

import passengers.SelectorPassengerModel;

import adapters.BaseViewHolder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.additionalservices.dalvador.presentation.SelectorPassengerPresenter;
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

public class SelectorPassengerViewHolder extends BaseViewHolder<SelectorPassengerModel> {

    /*******
     * VIEWS
     *******/
    @BindView(R.id.container_selector_passenger)
    View containerSelectorPassenger;
    @BindView(R.id.avatar_view)
    PassengerAvatarView avatarView;
    @BindView(R.id.label_passenger_name)
    TextView labelPassengerName;
    @BindView(R.id.label_description)
    TextView labelDescription;
    @BindView(R.id.label_passenger_gross_price)
    TextView labelPassengerGrossPrice;

    /*******
     * PROPERTIES
     *******/
    private final SelectorPassengerPresenter presenter;

    /**
     * Set by bind and read by every bind helper and by onPassengerClick. It is null until the
     * first bind.
     */
    private SelectorPassengerModel passengerModel;

    /*******
     * CREATOR
     *******/
    public SelectorPassengerViewHolder(View v, SelectorPassengerPresenter presenter) {
        super(v);
        this.presenter = presenter;
    }

    /*******
     * BINDS
     *******/
    private void bindAvatar() {
        avatarView.setTextAvatar(passengerModel.avatarText);
    }

    private void bindDescription() {
        // Both branches set visibility because a reused holder may still show the previous
        // passenger's state. GONE, not INVISIBLE, frees the space, so the row shrinks when there
        // is no seat.
        if (passengerModel.getSeat() != null) {
            labelDescription.setVisibility(View.VISIBLE);
            labelDescription.setText(String.format(getContext().getString(2131953006), passengerModel.getSeat()));
        } else {
            labelDescription.setVisibility(View.GONE);
        }
    }

    private void bindGrossPrice() {
        // Follows the seat-line pattern: the price is shown formatted only when hasGrossPrice is
        // true, and otherwise hidden through hideGrossPrice.
        if (passengerModel.hasGrossPrice()) {
            labelPassengerGrossPrice.setVisibility(View.VISIBLE);
            labelPassengerGrossPrice.setText(String.format(getContext().getString(2131952863), passengerModel.getGrossPrice()));
        } else {
            hideGrossPrice();
        }
    }

    private void bindName() {
        labelPassengerName.setText(passengerModel.name);
    }

    /*******
     * PUBLIC
     *******/
    @Override
    public void bind(SelectorPassengerModel model) {
        this.passengerModel = model;
        // binders
        bindAvatar();
        bindName();
        bindDescription();
        bindGrossPrice();
    }

    /**
     * Public so outside code can hide the price after bind. A later bind shows the price again if
     * that model has a gross price.
     */
    public void hideGrossPrice() {
        labelPassengerGrossPrice.setVisibility(View.GONE);
    }

    /*******
     * ON EVENTS
     *******/
    @OnClick(R.id.container_selector_passenger)
    public void onPassengerClick() {
        presenter.selectPassenger(passengerModel);
    }
}
