/*
 * Turns the fragment's argument strings into DateModel values and tells the view how to build its
 * picker. setView must come first, because both setters and onDatePicked call the view.
 */
package app.datepicker;

import com.daltetra.alsa.app.domain.models.date.DateModel;
import com.daltetra.alsa.app.domain.models.date.FormatDateModel;

public class DatePickerPresenter {

    private DatePickerView view;
    private String startDateText;
    private DateModel dateModel;

    private void parseStartDate() {
        // Text that fails validation against FORMAT_DATE_ES falls back to a DateModel built with
        // no arguments.
        if (isStartDateValid()) {
            dateModel = new DateModel(startDateText, FormatDateModel.FORMAT_DATE_ES);
        } else {
            dateModel = new DateModel();
        }
    }

    private boolean isStartDateValid() {
        return DateModel.isValid(startDateText, FormatDateModel.FORMAT_DATE_ES);
    }

    private void showCurrentDate() {
        view.showMaxDate(dateModel);
    }

    public void onDatePicked(int year, int month, int day) {
        DateModel date = new DateModel(year, month, day);
        view.onDateChosen(date);
    }

    public void setView(DatePickerView view) {
        this.view = view;
    }

    public void setMinDateFrom(String minDateFrom) {
        // Unlike setStartDate, this parses without validating first.
        dateModel = new DateModel(minDateFrom, FormatDateModel.FORMAT_DATE_ES);
        view.showMinDate(dateModel);
    }

    public void setStartDate(String startDate) {
        startDateText = startDate;
        parseStartDate();
        showCurrentDate();
    }

}
