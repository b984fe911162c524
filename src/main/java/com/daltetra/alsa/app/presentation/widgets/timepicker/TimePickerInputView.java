/*
 * Picker input that shows a time as "HH:mm". The constructor builds a 24-hour dialog preset to the
 * current time and registers the view as its own PickerListener. A click on the picker opens the
 * dialog, and a chosen time writes the text and notifies the TimeChangeListener. A value change
 * from the parent is forwarded the same way. Both paths call listener without a null check, so
 * setListener(TimeChangeListener) must be called first.
 */
package com.daltetra.alsa.app.presentation.widgets.timepicker;

import android.app.TimePickerDialog;
import android.content.Context;
import android.widget.TimePicker;

import com.daltetra.alsa.app.presentation.widgets.inputpicker.PickerInputView;

import java.util.Calendar;
import java.util.Locale;

public class TimePickerInputView extends PickerInputView implements PickerInputView.PickerListener {

    /**
     * The dialog used to select the time
     */
    private TimePickerDialog timePickerDialog;
    private TimeChangeListener listener;

    /**
     * Called when the user selects a time
     */
    private void onTimeSet(TimePicker view, int hourOfDay, int minute) {
        // Pads both fields to two digits, so 9 and 5 become "09:05".
        setText(String.format(Locale.getDefault(), "%02d:%02d", hourOfDay, minute));
        listener.onTimeChanged();
    }

    private void showDialog(){
        timePickerDialog.show();
    }

    private void createDialog() {
        // The dialog is built only once, so its initial time is the time when it was created.
        if ( timePickerDialog == null ) {
            Calendar currentTime = Calendar.getInstance();
            int hour = currentTime.get(Calendar.HOUR_OF_DAY);
            int minute = currentTime.get(Calendar.MINUTE);
            // The last argument, true, selects 24-hour mode.
            timePickerDialog = new TimePickerDialog(getContext(), (view, hourOfDay, minuteOfHour) -> onTimeSet(view, hourOfDay, minuteOfHour), hour, minute, true);
        }
    }

    private void init() {
        createDialog();
        // This class is not a TimeChangeListener, so this call resolves to the inherited
        // PickerListener overload.
        setListener(this);
    }


    public TimePickerInputView(Context context) {
        super(context);
        init();
    }

    @Override
    public void onValueChanged() {
        // Forwards the parent's value-change event to the time listener.
        listener.onTimeChanged();
    }

    public void setListener(TimeChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onPickerClicked() {
        showDialog();
    }
    public interface TimeChangeListener {
        void onTimeChanged();
    }
}
