/*
 * Renders a passenger that already has a person: an initials avatar, label, sub-label and a
 * main-passenger note. A click goes to the presenter with the holder's adapter position as order.
 * bind stores the item before the setup steps, all of which read it.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector.adapter.holders;

import utils.DimensionUtils;

import adapters.BaseViewHolder;
import items.PassengerItem;

import android.view.View;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersPresenter;
import com.daltetra.alsa.modules.passengers.presentation.selector.views.PassengerItemView;

public class PassengerViewHolder extends BaseViewHolder<PassengerItem> {
    @BindView(R.id.passengerItemView)
    PassengerItemView passengerItemView;

    PassengerItem item;
    PassengersPresenter presenter;

    public PassengerViewHolder(View itemView, PassengersPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    private void onItemClick(View v) {
        // getAdapterPosition gives a negative value when the holder has no current position, as
        // during removal, and such clicks are ignored; otherwise the shown list position becomes
        // the passenger's order.
        int position = getAdapterPosition();
        if (position < 0) {
            return;
        }
        presenter.setPassengerOrder(item.getPassenger(), position);
    }

    private void setupAvatar() {
        // A new avatar view with the item's initials on a coral circle, padded 8 dp on the left,
        // is created on every bind.
        NameAvatarView nameView = new NameAvatarView(getContext());
        nameView.setTextAvatar(item.getInitials());
        nameView.setBackgroundResource(R.drawable.shape_circle_coral);
        nameView.setTextColor(R.color.my_details_user_avatar_text);
        nameView.setPadding(DimensionUtils.dpToPx(8), DimensionUtils.dpToPx(0), DimensionUtils.dpToPx(0), DimensionUtils.dpToPx(0));
        passengerItemView.setAvatarView(nameView);
    }

    private void setupInfo() {
        // The info text is set only for the main passenger and cleared for the others.
        if (item.getPassenger().isMainPassenger()) {
            passengerItemView.setInfoDtos(getContext().getString(R.string.passengers_label_main));
        } else {
            passengerItemView.setInfoDtos("");
        }
    }

    private void setupLabel() {
        passengerItemView.setLabelText(item.getLabel());
    }

    private void setupSubLabel() {
        passengerItemView.setSubLabelText(item.getSubLabel());
    }

    private void setupClickListener() {
        bindClickListener();
    }

    private void bindClickListener() {
        itemView.setOnClickListener(v -> onItemClick(v));
    }

    @Override
    public void bind(PassengerItem passengerItem) {
        item = passengerItem;
        setupAvatar();
        setupLabel();
        setupSubLabel();
        setupInfo();
        setupClickListener();
    }
}
