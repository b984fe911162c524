/*
 * Handles the result of the origin picker (request code 3) and forwards any other request code to
 * next. A code-3 result counts only when it is RESULT_OK and both the origin and destination
 * extras are present. Then each station is pushed to the presenter separately. A code-3 result
 * that fails those checks is swallowed rather than forwarded.
 */
package app.booking.result;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import app.events.EventHandler;
import app.result2.ActivityResult;

import com.daltetra.alsa.modules.booking.presentation.BookingPresenter;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

public class StationResultHandler implements EventHandler {
    /**
     * Null until setNext. While it is null, non-3 results are ignored.
     */
    EventHandler next;
    BookingPresenter presenter;

    public StationResultHandler(BookingPresenter presenter) {
        this.presenter = presenter;
    }

    private boolean hasOriginExtra(Intent data) {
        return data != null && data.hasExtra("key_origin_booking_selected");
    }

    private boolean hasDestinationExtra(Intent data) {
        return data != null && data.hasExtra("key_destination_booking_selected");
    }

    private boolean hasBothExtras(Intent data) {
        return hasOriginExtra(data) && hasDestinationExtra(data);
    }

    @Override
    public void handle(ActivityResult result) {
        if (isOriginRequest(result.requestCode)) {
            // Both keys are required, even though either value may turn out null below.
            if (isOkResult(result.resultCode) && hasBothExtras(result.data)) {
                applyStations(result.data);
            }
        } else if (next != null) {
            next.handle(result);
        }
    }

    public void setNext(EventHandler next) {
        this.next = next;
    }

    private void applyStations(Intent data) {
        StationModel origin = getOrigin(data);
        StationModel destination = getDestination(data);
        // hasExtra only proves a key exists, so each value is null-checked. A null origin leaves
        // the current departure station unchanged while a non-null destination is still applied.
        if (origin != null) presenter.setDepartStation(origin);

        if (destination != null) presenter.setArrivalStation(destination);
    }

    private StationModel getOrigin(Intent data) {
        Bundle extras = data.getExtras();

        // The cast throws ClassCastException if the extra is not a StationModel.
        return (StationModel) extras.get("key_origin_booking_selected");
    }

    private StationModel getDestination(Intent data) {
        Bundle extras = data.getExtras();

        return (StationModel) extras.get("key_destination_booking_selected");
    }

    private boolean isOkResult(int resultCode) {
        return resultCode == Activity.RESULT_OK;
    }

    private boolean isOriginRequest(int requestCode) {
        return requestCode == 3;
    }
}
