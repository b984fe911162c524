/*
 * Shows one selectable discount row whose item may need a large-families card, and keeps the card
 * number and expiry inputs in step with that item and the presenter. The base holder's bind stores
 * the item and calls bindSelectionState, which sets the radio button, refills both card inputs
 * from the item and shows them only when the item is both selected and needs the card. Edits flow
 * the other way: listeners set once in the constructor write the typed number or chosen date back
 * into the item and, while it is selected, send a DiscountCardModel to the presenter. A tap on the
 * row asks the presenter to flip the selection instead of changing it here.
 */
package com.daltetra.alsa.modules.passengers.presentation.form.adapter.discounts.holders;

import android.content.Context;
import android.view.View;
import android.widget.RadioButton;

import butterknife.BindView;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.passengers.domain.models.DiscountCardModel;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengerPresenter;

import passenger.item.SimplePassengerItem;

public class AcumulativeDiscountViewHolder extends DiscountViewHolder<SimplePassengerItem> {

    @BindView(R.id.inputCardNumber)
    EditLayout inputCardNumber;

    @BindView(R.id.datePickerExpiration)
    DatePickerInputView datePickerExpiration;

    @BindView(R.id.checkboxDiscount)
    RadioButton checkboxDiscount;


    public AcumulativeDiscountViewHolder(View itemView, FormPassengerPresenter formPassengerPresenter, OneButtonDialog dialog) {
        super(itemView, formPassengerPresenter, dialog);
        setupListeners(itemView.getContext());
    }

    @Override
    protected void bindSelectionState() {
        checkboxDiscount.setChecked(item.isSelected());
        updateCardFieldsVisibility();
    }

    private void updateCardFieldsVisibility() {
        // The fields are refilled even when they will be hidden, so a recycled row never keeps
        // another item's card data.
        fillCardFields();

        if (item.isSelected() && item.isLargeFamiliesCardRequired()) {
            showCardFields();
        } else {
            hideCardFields();
        }
    }

    private void showCardFields() {
        inputCardNumber.setVisibility(View.VISIBLE);
        datePickerExpiration.setVisibility(View.VISIBLE);
    }

    private void hideCardFields() {
        inputCardNumber.setVisibility(View.GONE);
        datePickerExpiration.setVisibility(View.GONE);
    }

    private void fillCardFields() {
        inputCardNumber.setText(item.getLargeFamiliesCardNumber());
        datePickerExpiration.setText(item.getLargeFamiliesCardNumberExpiryDate());
    }

    private void onExpirationChanged() {
        item.setLargeFamiliesCardNumberExpiryDate(datePickerExpiration.getText());
        notifyCardChanged();
    }

    private String getExpirationText() {
        return datePickerExpiration.getText();
    }

    private void notifyCardChanged() {
        // An unselected row keeps its edits on the item but sends nothing to the presenter.
        if (item.isSelected()) {
            presenter.updateDiscountCard(new DiscountCardModel(
                    item.getPassengerType(),
                    getCardNumber(), getExpirationText()
            ));
        }
    }

    private String getCardNumber() {
        return inputCardNumber.getText().toString();
    }

    private void setupListeners(Context context) {
        inputCardNumber.setTextChangedListener(this::onCardNumberChanged);
        datePickerExpiration.setHint(context.getString(R.string.expDate_card_hint));
        datePickerExpiration.setListener(this::onExpirationChanged);
        datePickerExpiration.setMinDate(presenter.getMinExpirationDate());
    }

    private void onCardNumberChanged(CharSequence charSequence) {
        item.setLargeFamiliesCardNumber(charSequence.toString());
        notifyCardChanged();
    }

    @Override
    protected void toggleSelection() {
        // Flips the item's own flag rather than the radio button's checked state.
        presenter.onDiscountSelected(item, !item.isSelected());
    }
}
