/*
 * Wraps the picker field so that a tap opens a date dialog and the chosen date becomes the field's
 * text. The view registers itself as its own picker listener. A tap runs onPickerClicked, which
 * rebuilds the dialog arguments and shows the one dialog instance the view owns. The dialog calls
 * back onDateChosen, whose setText fires the base class text watcher, and that change reaches
 * onValueChanged and then any DatePickerListener.
 */
package com.daltetra.alsa.app.presentation.widgets.datepicker;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;

import androidx.appcompat.app.AppCompatActivity;

import app.datepicker.DatePickerFragment;

import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.domain.models.date.FormatDateModel;
import com.daltetra.alsa.app.presentation.widgets.inputpicker.PickerInputView;

public class DatePickerInputView extends PickerInputView implements PickerInputView.PickerListener, DatePickerFragment.OnDateChosenListener {

    private DatePickerFragment datePickerFragment;
    private DatePickerListener datePickerListener;
    /**
     * When set, the dialog receives this as its minimum and the current text is not sent as the
     * start date.
     */
    private DateModel minDate;

    public DatePickerInputView(Context context) {
        super(context);
        setup();
    }

    public DatePickerInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setup();
    }

    /***
     * SETUP METHOD
     */
    private void setup() {
        ensureDatePicker();
        setListener(this);
    }

    private void ensureDatePicker() {
        if (this.datePickerFragment == null) {
            this.datePickerFragment = new DatePickerFragment();
            this.datePickerFragment.setListener(this);
        }
    }


    private void prepareArguments() {

        Bundle arguments = new Bundle();
        // If min date -> set due to "MIN_DATE"
        if (this.minDate != null) {
            // The minimum goes out in FORMAT_DATE_ES, while chosen dates are written back in
            // FORMAT_DATE_API.
            arguments.putString("key_min_date", this.minDate.toString(FormatDateModel.FORMAT_DATE_ES));
        } else {

            // If not, set due to start date in view
            arguments.putString("key_start_date", getText());
        }
        // A new Bundle on each tap means a setMinDate call or a text change since the last opening
        // takes effect.
        datePickerFragment.setArguments(arguments);
    }

    private void showDatePicker() {
        // Skips a second show while the dialog is already up, e.g. on a double tap.
        if (!datePickerFragment.isVisible()) {
            // The view's context must be an AppCompatActivity, or this cast throws.
            datePickerFragment.show(((AppCompatActivity) getContext()).getFragmentManager(), "TAG_DATE_PICKER");
        }
    }

    /***
     * PICKER LISTENER METHOD
     */

    @Override
    public void onValueChanged() {
        if (datePickerListener != null) {
            datePickerListener.onValueChanged();
        }
    }

    @Override
    public void onPickerClicked() {
        prepareArguments();
        showDatePicker();
    }

    @Override
    public void onDateChosen(DateModel date) {

        String dateTextView = date.toString(FormatDateModel.FORMAT_DATE_API);
        this.setText(dateTextView);
    }

    /***
     * PUBLIC METHOD
     */

    public void setListener(DatePickerListener listener) {
        this.datePickerListener = listener;
    }

    /**
     * Read only when the field is tapped, so it applies from the next opening.
     */
    public void setMinDate(DateModel minDate) {
        this.minDate = minDate;
    }

    /***
     * DATEPICKER LISTENER
     */

    public interface DatePickerListener {
        void onValueChanged();
    }

}
