/*
 * Applies a destination station picked for booking request code 4 to the presenter and passes all
 * other request codes to next. A code-4 result is consumed even when it is not RESULT_OK or has no
 * destination extra, so it is never forwarded.
 */
package app.booking.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.events.EventHandler;
import app.result2.ActivityResult;

import com.daltetra.alsa.modules.booking.presentation.BookingPresenter;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

public class DestinationResultHandler implements EventHandler {

    /**
     * Has no setter in this class and stays null unless assigned directly. In that case, non-4
     * results are dropped.
     */
    EventHandler next;
    BookingPresenter presenter;

    public DestinationResultHandler(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    private boolean hasDestinationExtra(Intent data) {
        return data != null && data.hasExtra("key_destination_booking_selected");
    }

    @Override
    public void handle(ActivityResult result) {
        if (isDestinationRequest(result.requestCode)) {
            if (isOkResult(result.resultCode) && hasDestinationExtra(result.data)) {
                applyDestination(result.data);
            }
        } else if (next != null) {
            next.handle(result);
        }
    }

    private void applyDestination(Intent data) {
        StationModel destination = getDestination(data);
        presenter.setArrivalStation(destination);
    }

    private StationModel getDestination(Intent data) {
        Bundle extras = data.getExtras();

        // The extra must be a StationModel or the cast throws. A null value is passed to
        // setArrivalStation unchecked.
        return (StationModel) extras.get("key_destination_booking_selected");
    }

    private boolean isOkResult(int resultCode) {
        return resultCode == Activity.RESULT_OK;
    }

    private boolean isDestinationRequest(int requestCode) {
        return requestCode == 4;
    }
}
