/*
 * Routes an Android activity result back into the additional-services presenter. handleResult
 * copies the request code, result code and returned Intent into fields, then handleRequest picks
 * one branch by comparing the stored request code with the request-code constants of
 * AdditionalServicesActivity. Each branch reads extras from the stored Intent and calls a
 * presenter method: for pets, sport material or premium, an OK result applies the selection with
 * its total, and any other result asks the presenter to refresh that service. Every helper reads
 * the shared fields, so restoreState must run before any branch.
 */
package additionalservices2;

import android.app.Activity;
import android.content.Intent;

import com.daltetra.alsa.modules.additionalservices.list.domain.models.AdditionalServiceType;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesActivity;
import com.daltetra.alsa.modules.additionalservices.list.presentation.AdditionalServicesPresenter;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import app.result2.ActivityResult;
import passengers.SelectorPassengerModel;
import app.resulthandler.ResultHandler;

import java.util.ArrayList;
import java.util.List;

public class AdditionalServicesFlow implements ResultHandler {

    /**
     * Next handler in the chain; it gets control only when no request code here matches, and then
     * it is passed null rather than the result.
     */
    ResultHandler next;
    AdditionalServicesPresenter presenter;
    /**
     * Request code of the last result, used to select the branch.
     */
    private int step;
    private int resultCode;
    private Intent intent;

    public AdditionalServicesFlow(AdditionalServicesPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleResult(ActivityResult result) {
        // Order matters: the step checks and extra lookups all read the fields this call sets.
        restoreState(result);
        handleRequest();
    }

    private void restoreState(ActivityResult result) {
        step = result.requestCode;
        resultCode = result.resultCode;
        intent = result.data;
    }

    /**
     * Checks are tried in order and the first match wins, so if two constants shared a value the
     * earlier branch would handle it.
     */
    private void handleRequest() {
        if (isPetsStep()) {
            handlePets();
        } else if (isCydaVikStep()) {
            handleCydaVik();
        } else if (isPremiumStep()) {
            handlePremium();
        } else if (isModifySeatsStep()) {
            handleModifySeats();
        } else if (isPassengerStep()) {
            handlePassenger();
        } else if (next != null) {
            next.handleResult(null);
        }
    }

    private void handlePets() {
        if (isResultOk()) {
            applyService(AdditionalServiceType.PETS, "KEY_APPLY_PETS");
        } else {
            finishWithService(AdditionalServiceType.PETS);
        }
    }

    private void handleCydaVik() {
        if (isResultOk()) {
            applyService(AdditionalServiceType.SPORT_MATERIAL, "KEY_APPLY_SPORT_MATERIAL");
        } else {
            finishWithService(AdditionalServiceType.SPORT_MATERIAL);
        }
    }

    private void handlePremium() {
        if (isResultOk()) {
            applyService(AdditionalServiceType.PREMIUM, "key_apply_premium");
        } else {
            finishWithService(AdditionalServiceType.PREMIUM);
        }
    }

    /**
     * Passes the selected flag and the returned total to the presenter. Premium is identified by
     * the integer code extra, which defaults to -1 when absent, and the other services by their
     * type; the flag is false whenever the status key is missing.
     */
    private void applyService(AdditionalServiceType serviceType, String statusKey) {
        final String total = intent.getStringExtra("KEY_ADDITIONAL_SERVICE_TOTAL");
        if (serviceType.equals(AdditionalServiceType.PREMIUM) && intent != null) {
            Integer tenantCode = intent.getIntExtra("KEY_ADDITIONAL_SERVICE_CODE_TYPE", -1);
            presenter.setServiceSelectedByCode(tenantCode, getBooleanExtra(statusKey), total);
        } else {
            presenter.setServiceSelectedByType(serviceType, getBooleanExtra(statusKey), total);
        }
    }

    /**
     * On a result that is not OK nothing is selected; the presenter only refreshes, premium by its
     * code extra (default -1) and the others by type.
     */
    private void finishWithService(AdditionalServiceType serviceType) {
        if (serviceType.equals(AdditionalServiceType.PREMIUM) && intent != null) {
            Integer tenantCode = intent.getIntExtra("KEY_ADDITIONAL_SERVICE_CODE_TYPE", -1);
            presenter.refreshServiceByCode(tenantCode);
        } else {
            presenter.refreshServicesOfType(serviceType);
        }
    }

    /**
     * Acts only when the result is OK and both the selection flag and the total are present;
     * otherwise the result is ignored.
     */
    private void handleModifySeats() {
        if (isResultOk() && hasSeatsSelected("KEY_MODIFY_SEATS_SELECTED")
            && hasServiceTotal("KEY_ADDITIONAL_SERVICE_TOTAL")) {
            boolean selected = getBooleanExtra("KEY_MODIFY_SEATS_SELECTED");
            Double price = getDoubleExtra("KEY_ADDITIONAL_SERVICE_TOTAL");
            presenter.setMinPriceAndPassengers(selected, price, getChangeSeatPassengers());
        }
    }

    /**
     * Ignores the result unless it is OK and carries a serialized passenger under the bundle key.
     */
    private void handlePassenger() {
        if (isResultOk() && intent.hasExtra("key_bundle_passenger")) {
            final PassengerModel passenger = (PassengerModel) intent.getSerializableExtra(
                "key_bundle_passenger");
            presenter.onPassengerSelected(passenger);
        }
    }

    /**
     * Bundle.getDouble returns 0.0 for a missing key, so the caller checks presence first.
     */
    private Double getDoubleExtra(String extraKey) {
        return intent.getExtras().getDouble(extraKey);
    }

    /**
     * False when there is no Intent, no extras bundle or no such key, so callers need no null
     * checks of their own.
     */
    private boolean getBooleanExtra(String extraKey) {
        return hasExtraKey(extraKey) && intent.getExtras().getBoolean(extraKey, false);
    }

    private boolean hasServiceTotal(String extraKey) {
        return hasExtraKey(extraKey) && intent.hasExtra(extraKey);
    }

    private boolean hasSeatsSelected(String extraKey) {
        return hasExtraKey(extraKey) && intent.hasExtra(extraKey);
    }

    private boolean hasExtraKey(String extraKey) {
        return intent != null && intent.getExtras() != null && intent.getExtras().containsKey(extraKey);
    }

    /**
     * Never returns null: an absent extra becomes an empty list, so the presenter can iterate it
     * directly.
     */
    private List<SelectorPassengerModel> getChangeSeatPassengers() {
        List<SelectorPassengerModel> passengers = (List<SelectorPassengerModel>) intent.getSerializableExtra(
            "KEY_CHANGE_SEAT_PASSENGERS");

        return passengers == null ? new ArrayList<>() : passengers;
    }

    /**
     * Any code other than RESULT_OK, including RESULT_CANCELED, counts as not OK.
     */
    private boolean isResultOk() {
        return resultCode == Activity.RESULT_OK;
    }

    private boolean isPassengerStep() {
        return step == AdditionalServicesActivity.requestCodePassengerEdit;
    }

    private boolean isPetsStep() {
        return step == AdditionalServicesActivity.requestCodePets;
    }

    private boolean isPremiumStep() {
        return step == AdditionalServicesActivity.requestCodePremium;
    }

    private boolean isModifySeatsStep() {
        return step == AdditionalServicesActivity.requestCodeBase;
    }

    private boolean isCydaVikStep() {
        return step == AdditionalServicesActivity.requestCodeSeatSelection;
    }
}
