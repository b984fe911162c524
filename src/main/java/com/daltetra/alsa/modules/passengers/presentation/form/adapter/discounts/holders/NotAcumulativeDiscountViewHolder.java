/*
 * Shows one selectable discount row that may ask for a resident card number with an expiry date
 * and, for family-card items, a separate CyL card number checked against ranges tied to the
 * passenger type. bindSelectionState ticks the check box. updateFieldsVisibility then refreshes
 * submit state for selected items, shows the resident inputs for selected residents, and for
 * selected family-card items refills and validates the CyL number. Listeners set once in the
 * constructor send each resident card edit to the presenter with the expiry date reformatted, and
 * revalidate the CyL number on every edit.
 */
package com.daltetra.alsa.modules.passengers.presentation.form.adapter.discounts.holders;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.domain.models.date.FormatDateModel;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.passengers.domain.models.DiscountCardModel;
import com.daltetra.alsa.modules.passengers.presentation.form.FormPassengerPresenter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import passenger.item.ExtendedPassengerItem;

public class NotAcumulativeDiscountViewHolder extends DiscountViewHolder<ExtendedPassengerItem> {

    @BindView(R.id.inputCyLCardNumber)
    EditLayout inputCyLCardNumber;

    @BindView(R.id.inputCardNumber)
    EditLayout inputCardNumber;

    @BindView(R.id.datePickerExpiration)
    DatePickerInputView datePickerExpiration;

    @BindView(R.id.checkDiscount)
    CheckBox checkDiscount;

    public NotAcumulativeDiscountViewHolder(View itemView, FormPassengerPresenter formPassengerPresenter, OneButtonDialog dialog) {
        super(itemView, formPassengerPresenter, dialog);
        setupListeners(itemView.getContext());
    }

    @Override
    protected void bindSelectionState() {
        checkDiscount.setChecked(item.isSelected());
        updateFieldsVisibility();
    }

    /**
     * Validates the CyL card number and passes it to the presenter when valid.
     */
    private void validateCyLCardNumber() {

        String cyLNumber = inputCyLCardNumber.getText().toString();

        try {
            // Empty input counts as invalid for the presenter but clears the field's state instead
            // of showing an error, so an untouched row is not flagged.
            if (cyLNumber.isEmpty()) {
                presenter.onInvalidDiscountCard();
                inputCyLCardNumber.clearState();
            }else if (!isValidCode108Number(cyLNumber) && !isValidCode159Number(cyLNumber)) {
                presenter.onInvalidDiscountCard();
                inputCyLCardNumber.showError("Número de tarjeta no válido");
            } else {
                inputCyLCardNumber.markInvalid();
                inputCyLCardNumber.clearState();

                // A valid CyL card is sent with an empty expiry.
                presenter.updateDiscountCard(new DiscountCardModel(
                        item.getPassengerType(),
                        cyLNumber, ""
                ));
            }
        } catch (NumberFormatException e) {
            presenter.onInvalidDiscountCard();
            inputCyLCardNumber.showError("Número de tarjeta no válido");
        }

    }

    private boolean isValidCode108Number(String cyLNumber) {
        // The text is parsed before the type is checked, so non-numeric input throws here even for
        // other passenger types.
        int number = Integer.parseInt(cyLNumber);
        int minCyL108Number = 1;
        int maxCyL108Number = 50000;

        // Example: for type 108, 50000 passes and 50001 fails; type 159 accepts 200001 to 600000,
        // so 200000 fails there.
        return item.getPassengerType() == 108 && number >= minCyL108Number && number <= maxCyL108Number;
    }

    private boolean isValidCode159Number(String cyLNumber) {
        int number = Integer.parseInt(cyLNumber);
        int minCyL159Number = 200001;
        int maxCyL159Number = 600000;

        return item.getPassengerType() == 159 && number >= minCyL159Number && number <= maxCyL159Number;
    }

    private void onCyLCardNumberChanged(CharSequence charSequence) {
        validateCyLCardNumber();
    }

    private void onCardNumberChanged(CharSequence charSequence) {
        notifyCardChanged();
    }

    private void updateFieldsVisibility() {
        if (item.isSelected()) {
            // Runs on every bind of a selected row, before any field changes visibility.
            presenter.updateSubmitState();
        }

        if (item.isSelected() && item.isResident()) {
            inputCardNumber.setVisibility(View.VISIBLE);
            datePickerExpiration.setVisibility(View.VISIBLE);
        } else {
            inputCardNumber.setVisibility(View.GONE);
            datePickerExpiration.setVisibility(View.GONE);
        }

        if (item.isFamilyCard()) {
            if (item.isSelected()) {
                // A selected row shows the CyL number already given for its discount, so a rebind
                // keeps what the user typed; an empty one is reported as invalid until one is typed.
                inputCyLCardNumber.setText(item.getData().getDiscountCode());
                validateCyLCardNumber();
                inputCyLCardNumber.setVisibility(View.VISIBLE);
            } else {
                inputCyLCardNumber.setVisibility(View.GONE);
            }
        } else {
            inputCyLCardNumber.setVisibility(View.GONE);
        }
    }

    private String getFormattedExpiration() {
        try {
            // Reparses the picker text from FORMAT_DATE_API into FORMAT_DATE_ISO_ES; text that
            // does not parse is sent unchanged.
            Date date = new SimpleDateFormat(FormatDateModel.FORMAT_DATE_API.toString()).parse(datePickerExpiration.getText());
            return new SimpleDateFormat(FormatDateModel.FORMAT_DATE_ISO_ES.toString()).format(date);
        } catch (ParseException e) {
            return datePickerExpiration.getText();
        }
    }

    private void notifyCardChanged() {
        // Unlike the CyL path, this sends on every edit, whether or not the row is selected.
        presenter.updateDiscountCard(new DiscountCardModel(
                item.getPassengerType(),
                getCardNumber(), getFormattedExpiration()
        ));
    }

    private String getCardNumber() {
        return inputCardNumber.getText().toString();
    }

    private void setupListeners(Context context) {
        inputCyLCardNumber.setTextChangedListener(this::onCyLCardNumberChanged);
        inputCardNumber.setTextChangedListener(this::onCardNumberChanged);
        datePickerExpiration.setHint(context.getString(R.string.expDate_card_hint));
        datePickerExpiration.setListener(this::notifyCardChanged);
        datePickerExpiration.setMinDate(presenter.getMinExpirationDate());
    }

    @Override
    protected void toggleSelection() {
        // Flips the check box's displayed state rather than the item's flag; the two agree after
        // bindSelectionState.
        presenter.onDiscountSelected(item, !checkDiscount.isChecked());
    }
}
