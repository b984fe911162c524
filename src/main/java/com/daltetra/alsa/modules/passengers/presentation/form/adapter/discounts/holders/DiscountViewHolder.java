/*
 * Shared base for the discount rows of the passenger form, holding the presenter, the info dialog
 * and the currently bound item. bind stores the item first, so every subclass hook can read it,
 * then lets the subclass draw the selection state before the name and the info icon are set. A
 * click on the row goes through onItemSelected to the subclass's toggleSelection.
 */
package com.daltetra.alsa.modules.passengers.presentation.form.adapter.discounts.holders;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengerPresenter;

import adapters.BaseViewHolder;

import passenger.item.PassengerItem;

public abstract class DiscountViewHolder<T extends PassengerItem> extends BaseViewHolder<T> {

    @BindView(R.id.viewIconInfo)
    ImageView viewIconInfo;
    @BindView(R.id.viewNameDiscount)
    AppCompatTextView viewNameDiscount;

    protected FormPassengerPresenter presenter;
    protected OneButtonDialog dialog;
    /**
     * Replaced on each bind as the holder is recycled; null until the first bind.
     */
    protected T item;

    public DiscountViewHolder(View itemView, FormPassengerPresenter formPassengerPresenter, OneButtonDialog dialog) {
        super(itemView);
        this.presenter = formPassengerPresenter;
        this.dialog = dialog;
    }

    @Override
    public void bind(T item) {
        this.item = item;
        bindSelectionState();
        bindName();
        bindInfoIcon();
    }

    private void bindInfoIcon() {
        if (item.isDisabled()) {
            viewIconInfo.setVisibility(View.VISIBLE);
            viewIconInfo.setOnClickListener(this::onViewIconInfoClicked);
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the row layout does not shift
            // between disabled and enabled items.
            viewIconInfo.setVisibility(View.INVISIBLE);
        }
    }

    private void bindName() {
        viewNameDiscount.setText(item.getName());
    }

    private void onViewIconInfoClicked(View v) {
        showInformationDialog();
    }

    private void showInformationDialog() {
        dialog.setTitleRes(R.string.text_information);
        dialog.setBodyText(item.getDocumentNumber());
        dialog.show();
    }

    @OnClick(R.id.viewItemDiscountPassenger)
    public void onItemSelected() {
       toggleSelection();
    }

    protected abstract void bindSelectionState();

    protected abstract void toggleSelection();
}
