/*
 * Routes activity results from the booking date pickers and passes everything else down a chain of
 * handlers. Request codes 1 and 2 are consumed here, code 6 asks the presenter for card data, and
 * any other code is forwarded to next. For codes 1 and 2, presenter.skipNextCheck runs first. A
 * selected-date extra is then handled, or failing that an open-return extra. The date is applied
 * only when the result is RESULT_OK.
 */
package app.booking.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.events.EventHandler;
import app.result2.ActivityResult;

import com.daltetra.alsa.modules.booking.presentation.BookingPresenter;

import java.util.Date;

public class DateResultHandler implements EventHandler {
    /**
     * Stays null until setNext is called; while it is null, results this handler does not match
     * are dropped.
     */
    EventHandler next;
    BookingPresenter presenter;

    public DateResultHandler(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    private boolean hasReturnExtra(Intent data) {
        return data != null && data.hasExtra("key_calendar_booking_open_return");
    }

    private boolean isDateSelectRequest(int requestCode) {
        return requestCode == 2;
    }

    private boolean isDateSelectResult(int requestCode, int resultCode) {
        return isDateSelectRequest(requestCode) && resultCode == Activity.RESULT_OK;
    }

    @Override
    public void handle(ActivityResult result) {
        if (isBookingRequest(result.requestCode)) {
            // Runs for codes 1 and 2 even when the result carries no extra or the picker was
            // cancelled.
            presenter.skipNextCheck();
            // A date extra wins: the early return means an intent holding both extras never
            // reaches open-return handling, even when the result is not RESULT_OK and no date gets
            // set.
            if (hasDateExtra(result.data)) {
                handleDateResult(result.requestCode, result.resultCode, result.data);
                return;
            }
            // The open-return choice is applied without checking the result code.
            if (hasReturnExtra(result.data)) {
                handleReturn();
            }
        } else if (isCancelled(result)) {
            presenter.requestCardData();
        } else if (next != null) {
            next.handle(result);
        }
    }

    public void setNext(EventHandler next) {
        this.next = next;
    }

    private boolean hasDateExtra(Intent data) {
        return data != null && data.hasExtra("key_calendar_booking_date_selected");
    }

    private Date getSelectedDate(Intent data) {
        Bundle extras = data.getExtras();

        // The extra must hold a Date, or the cast throws ClassCastException.
        return (Date) extras.get("key_calendar_booking_date_selected");
    }

    private void handleDateResult(int requestCode, int resultCode, Intent data) {
        Date selectedDate = getSelectedDate(data);

        // Example: request 1 with RESULT_OK (-1) sets the departure date, and request 2 with
        // RESULT_OK sets the return date. Any other result code sets nothing.
        if (isReturnResult(requestCode, resultCode)) {
            presenter.setDepartureDate(selectedDate);
        } else if (isDateSelectResult(requestCode, resultCode)) {
            presenter.setReturnDate(selectedDate);
        }
    }

    private void handleReturn() {
        presenter.setOpenReturnJourney();
    }

    private boolean isReturnResult(int requestCode, int resultCode) {
        return isReturnRequest(requestCode) && resultCode == Activity.RESULT_OK;
    }

    private boolean isReturnRequest(int requestCode) {
        return requestCode == 1;
    }

    private boolean isBookingRequest(int requestCode) {
        return isReturnRequest(requestCode) || isDateSelectRequest(requestCode);
    }

    private boolean isCancelled(ActivityResult result) {
        return result.requestCode == 6;
    }
}
