/*
 * Forms one link in a chain of activity-result handlers: a result for request code 0 carries
 * journey filters and an order type to the JourneyPresenter, and a result for any other request
 * code goes to nextHandler when one is set.
 */
package app.journeys.filter;

import android.app.Activity;
import android.content.Intent;

import app.result2.ActivityResult;

import com.daltetra.alsa.modules.journeys.presentation.JourneyPresenter;

import java.util.List;

import app.resulthandler.ResultHandler;

public class JourneyFilterResultHandler implements ResultHandler {

    /**
     * Null unless assigned from within the package; while it is null, results of other requests
     * are dropped.
     */
    ResultHandler nextHandler;
    JourneyPresenter presenter;

    public JourneyFilterResultHandler(JourneyPresenter presenter) {
        this.presenter = presenter;
    }

    private boolean hasFilters(Intent data) {
        return data != null && data.hasExtra("KEY_FILTERS");
    }

    private boolean isResultOk(int resultCode) {
        return resultCode == Activity.RESULT_OK;
    }

    private boolean isFilterRequest(int requestCode) {
        return requestCode == 0;
    }
    private void deliverFilters(Intent data) {
        // getExtras() is present because hasFilters already found KEY_FILTERS; the stored value
        // must be a List, or the cast throws ClassCastException.
        List filters = (List) data.getExtras().getSerializable("KEY_FILTERS");
        // getInt yields 0 when KEY_ORDER is absent.
        int orderType= data.getExtras().getInt("KEY_ORDER");
        presenter.setFilters(filters,orderType);
    }

    @Override
    public void handleResult(ActivityResult result) {
        if (isFilterRequest(result.requestCode)) {
            // A filter result that is cancelled or lacks KEY_FILTERS is consumed here and not
            // forwarded; for example, request 0 with RESULT_CANCELED does nothing at all.
            if (isResultOk(result.resultCode) && hasFilters(result.data))
                deliverFilters(result.data);
        } else if (nextHandler != null) {
            // Results of other requests are passed down the chain
            nextHandler.handleResult(result);
        }
    }
}
