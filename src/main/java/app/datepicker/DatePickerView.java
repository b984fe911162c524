/*
 * Callbacks the presenter uses to build the picker dialog and report the picked date.
 */
package app.datepicker;

import com.daltetra.alsa.app.domain.models.date.DateModel;

public interface DatePickerView {

    void showMaxDate(DateModel maxDate);

    void showMinDate(DateModel minDate);

    void onDateChosen(DateModel dateChosen);
}
