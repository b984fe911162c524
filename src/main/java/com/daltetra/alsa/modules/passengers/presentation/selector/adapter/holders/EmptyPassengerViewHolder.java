/*
 * Renders a passenger slot that has no person yet and routes its clicks to the presenter. bind
 * stores the item, then sets the label, a generic person icon and a click listener. A click on the
 * first slot (index 0) opens it as the main passenger; any other slot opens with its index as
 * order.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector.adapter.holders;

import adapters.BaseViewHolder;
import items.EmptyPassengerItem;
import utils.DimensionUtils;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import butterknife.BindView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.passengers.presentation.selector.PassengersPresenter;
import com.daltetra.alsa.modules.passengers.presentation.selector.views.PassengerItemView;

public class EmptyPassengerViewHolder extends BaseViewHolder<EmptyPassengerItem> {
    @BindView(R.id.passengerItemView)
    PassengerItemView passengerItemView;

    /**
     * Assigned in bind and read by the click handlers at click time, so a recycled holder acts on
     * its latest item.
     */
    EmptyPassengerItem item;
    PassengersPresenter presenter;

    public EmptyPassengerViewHolder(View itemView, PassengersPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    private void onMainPassengerClick(View v) {
        presenter.setMainPassenger(item.passenger);
    }

    private void onPassengerClick(View v) {
        presenter.setPassengerOrder(item.passenger, item.index);
    }

    private void setupAvatar() {
        ImageView icon = new ImageView(getContext());
        icon.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ico_person));
        // A new icon, 40 by 40 dp with 20 dp left padding, is created on every bind and replaces
        // the item view's avatar.
        icon.setLayoutParams(new LinearLayout.LayoutParams(DimensionUtils.dpToPx(40), DimensionUtils.dpToPx(40)));
        icon.setPadding(DimensionUtils.dpToPx(20), 0, 0, 0);
        passengerItemView.setAvatarView(icon);
    }

    private void setupLabel() {
        if (item.index == 0) {
            passengerItemView.setLabelText(getContext().getString(R.string.passengers_title_first, item.label));
        } else {
            // The zero-based index becomes a one-based position in the title: index 2 shows 3.
            passengerItemView.setLabelText(getContext().getString(R.string.passengers_title_normal, item.index + 1, item.label));
        }
    }

    private void setupClickListener() {
        bindClickListener();
    }

    private void bindClickListener() {
        // Each bind replaces the earlier listener, so a recycled holder switches between main and
        // ordinary handling to match its new index.
        if (item.index == 0) {
            itemView.setOnClickListener(v -> onMainPassengerClick(v));
        } else {
            itemView.setOnClickListener(v -> onPassengerClick(v));
        }
    }

    @Override
    public void bind(EmptyPassengerItem passengerItem) {
        this.item = passengerItem;
        setupLabel();
        setupAvatar();
        setupClickListener();
    }
}
