/*
 * Shows a date picker dialog whose bounds and starting date come from the fragment arguments.
 * onCreate hands the arguments to the presenter, which calls back showMinDate or showMaxDate to
 * build the dialog. onCreateDialog then returns that dialog, and a picked date goes back through
 * the presenter to the listener.
 */
package app.datepicker;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;
import android.widget.DatePicker;

import com.daltetra.alsa.app.domain.models.date.DateModel;

import java.util.Calendar;

public class DatePickerFragment extends DialogFragment implements DatePickerView, DatePickerDialog.OnDateSetListener {

    private DatePickerDialog datePickerDialog;
    private DatePickerPresenter presenter = new DatePickerPresenter();
    private OnDateChosenListener listener;

    @Override
    public void showMaxDate(DateModel maxDate) {
        // The dialog opens eighteen years before maxDate's year, while the upper bound below comes
        // from today's clock minus eighteen years, not from maxDate.
        datePickerDialog = new DatePickerDialog(getActivity(), 2132017637, this, maxDate.getYear() - 18, maxDate.getMonth(), maxDate.getDay());
        Calendar today = Calendar.getInstance();
        today.add(Calendar.YEAR, -18);
        datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
    }

    @Override
    public void showMinDate(DateModel minDate) {
        datePickerDialog = new DatePickerDialog(getActivity(), 2132017637, this, minDate.getYear(), minDate.getMonth(), minDate.getDay());
        // The dialog opens on minDate, and earlier dates cannot be picked.
        datePickerDialog.getDatePicker().setMinDate(minDate.getDate().getTime());
    }

    @Override
    public void onDateChosen(DateModel dateChosen) {
        if (listener != null) {
            listener.onDateChosen(dateChosen);
        }
    }

    public void setListener(OnDateChosenListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter.setView(this);
         // A min-date argument wins, and the start date is read only when it is absent.
         String dateFrom = getArguments().getString("key_min_date");
        if (dateFrom != null) {
            presenter.setMinDateFrom(dateFrom);
        } else {
            presenter.setStartDate(getArguments().getString("key_start_date"));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Relies on onCreate having already built the dialog through a presenter callback.
        return datePickerDialog;
    }

    @Override
    public void onDateSet(DatePicker picker, int year, int month, int day) {
        // Adds one because DatePicker months are zero-based, so March arrives as 2 and reaches the
        // presenter as 3.
        presenter.onDatePicked(picker.getYear(), picker.getMonth() + 1, picker.getDayOfMonth());
    }

    public interface OnDateChosenListener{
        void onDateChosen(DateModel dateChosen);
    }
}
