/*
 * Collects and validates one passenger form per booked seat, sends the passengers to the server
 * for a purchase summary, and then stores the result and opens the next screen. onCreate reads the
 * booking from the app and loads earlier passengers from the local database, adding the logged-in
 * user as an extra option. onCreateView builds the forms through PassengersListHelper. The
 * continue button validates every form into mPassengers, shows a spinner and starts the request.
 * The Request.RequestListener callbacks then close the spinner and either save the booking and
 * move on or show an error dialog.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.daltetra.alsa.R;
import com.daltetra.alsa.activities.AlsaFragmentActivity;
import com.daltetra.alsa.adapters.PassengersListHelper;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.DocumentTypeEnum;
import com.daltetra.alsa.datamodel.PassengerDM;
import com.daltetra.alsa.datamodel.UserDM;
import com.daltetra.alsa.datamodel.response.purchase.PurchaseSummaryResponseDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestGetPurchaseSummary;
import com.daltetra.alsa.utils.FieldValidator;
import com.daltetra.alsa.utils.Utils;

import java.util.ArrayList;

public class PassengersFragment extends AlsaFragment implements Request.RequestListener {

    public static final String TAG = PassengersFragment.class.getSimpleName();

    /**
     * Each field of a form sets its own bit, so ALL_VALID is 1|2|4 = 7. For example, a row with a
     * name and a valid document but an empty surname scores 1|4 = 5, which fails the ALL_VALID
     * test and marks only the surname.
     */
    private static final int VALID_NAME = 1;
    private static final int VALID_SURNAME = 1 << 1;
    public static final int VALID_DOCUMENT = 1 << 2;

    private static final int ALL_VALID = VALID_NAME | VALID_SURNAME | VALID_DOCUMENT;
    private static final int ALL_INVALID = 0;

    /**
     * Rows of mPassengersList are the forms that getPassengers reads back, one child view per
     * passenger.
     */
    private Button mContinueButton;
    private LinearLayout mPassengersList;
    /**
     * Taken from the booking's seat count and passed to the list helper as the number of forms to
     * build.
     */
    private int mNumPassengers;
    /**
     * Holds only the passengers of the current form. getPassengers fills it, sendPassengers sends
     * it, and onRequestResponse stores the same list in the booking and the database.
     */
    private ArrayList<PassengerDM> mPassengers;
    private ProgressDialog mProgressDialog;
    /**
     * Earlier passengers from the database, with the logged-in user appended by addPassBusPlus,
     * offered to the list helper.
     */
    private ArrayList<PassengerDM> mPreviousPassengers;

    // Request
    private static final int REQUEST_GET_PURCHASE_SUMMARY = 0;
    /**
     * Kept in a field so onStop can cancel a request still in flight.
     */
    private RequestGetPurchaseSummary mRequestPurchaseSummary;
    private BookingDM mBooking;
    private int mNumSent;

    // Error Dialog
    private static final int ERROR_SESSION_DIALOG = 2;
    private static final int ERROR_CONNECTION_DIALOG = 3;
    private static final int ERROR_USERS_INFORMATION = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBooking = mApp.getBooking();
        // Without a booking the fragment removes itself, and the passenger fields are left unset.
        if (mBooking != null) {
            mNumPassengers = mBooking.getNumSeats();
            mPassengers = new ArrayList<PassengerDM>();
            /*
             * Obtenemos los pasajeros de pasajes anteriores
             */
            DBAdapter db = new DBAdapter(mActivity);
            // The result may be null; addPassBusPlus then creates the list before appending.
            mPreviousPassengers = db.getPassengers();
            // Must run after the database load, because it appends to mPreviousPassengers rather
            // than replacing it.
            addPassBusPlus();
        } else {
            Utils.deleteFragment(this);
        }
    }

    /**
     * Añadimos al pasajero de bus plus como una opcion posible
     */
    private void addPassBusPlus() {
        UserDM mUser = mApp.getmUser();
        if (mUser != null) {
            String name = mUser.getmName();
            String surname = mUser.getmLastName1();
            String documentNumber = mUser.getmNif();
            PassengerDM pasajeroBP;
            // Any number that fails the NIF check is typed as NIE, including an empty or malformed
            // one.
            if (FieldValidator.validateNIF(documentNumber)) {
                pasajeroBP = new PassengerDM(name, surname, documentNumber, DocumentTypeEnum.NIF);
            } else {
                pasajeroBP = new PassengerDM(name, surname, documentNumber, DocumentTypeEnum.NIE);
            }
            // Marks this entry as the logged-in user's own data, unlike the database entries.
            pasajeroBP.setBp(true);
            if (mPreviousPassengers == null)
                mPreviousPassengers = new ArrayList<PassengerDM>();
            mPreviousPassengers.add(pasajeroBP);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mInflater = inflater;
        this.mLayout = this.mInflater.inflate(R.layout.fragment_passengers, null);

        this.setSectionIcon(R.drawable.ic_section_passengers);
        this.setSectionTitle(R.string.purchase_passenger_data_title);

        mPassengersList = (LinearLayout) this.mLayout.findViewById(R.id.passengersList);
        mContinueButton = (Button) this.mLayout.findViewById(R.id.continueButton);
        this.setButtonListener();

        // The helper adds the passenger forms into mPassengersList; the fragment keeps no
        // reference to it and reads the forms back from the layout.
        new PassengersListHelper(this.mActivity, this.mApp, this.mPassengersList, this.mNumPassengers, this.mPreviousPassengers, false);

        return this.mLayout;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On tablets the container hidden depends on whether the booking includes seat selection:
        // container3 without it, container4 with it.
        if (mApp.isTablet() && mBooking != null && !mBooking.selectSeats()) {
            this.mActivity.hideContainerAlpha(R.id.container3);
        } else if (mApp.isTablet() && mBooking != null && mBooking.selectSeats()) {
            this.mActivity.hideContainerAlpha(R.id.container4);
        }
    }

    private void setButtonListener() {
        this.mContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null result means at least one form was invalid; errors are already shown, so
                // no spinner and no request follow.
                if (getPassengers() != null) {
                    /*
                     * Mostrar ProgressDialog
                     */
                    mProgressDialog = new ProgressDialog(mActivity);
                    mProgressDialog.setMessage(getString(R.string.loading_passengers));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(true);
                    mProgressDialog.show();
                    // Relies on mPassengers having just been filled by the getPassengers call
                    // above.
                    sendPassengers();
                }
            }
        });
    }

    private ArrayList<PassengerDM> getPassengers() {
        boolean correctInformation = true;
        // Solo los pasajeros del formulario actual
        this.mPassengers.clear();
        for (int x = 0; x < mPassengersList.getChildCount(); x++) {
            View passengerView = mPassengersList.getChildAt(x);
            EditText name = (EditText) passengerView.findViewById(R.id.passengerName);
            EditText surname = (EditText) passengerView.findViewById(R.id.passengerSurname);
            EditText documentNumber = (EditText) passengerView.findViewById(R.id.documentNumber);
            // The document type is read from the field's text and parsed with valueOf, so the text
            // must match an enum constant exactly or an IllegalArgumentException is thrown.
            DocumentTypeEnum documentType = DocumentTypeEnum.valueOf(((EditText) passengerView.findViewById(R.id.documentType)).getText().toString());

            int validation = validatePassenger(name, surname, documentNumber, documentType);

            if (validation == ALL_VALID) {
                // Name and surname are trimmed before storing, but the document number is kept
                // exactly as typed.
                this.mPassengers.add(new PassengerDM(name.getText().toString().trim(), surname.getText().toString().trim(), documentNumber.getText().toString(), documentType));
            } else {
                correctInformation = false;
                // Each missing bit puts an error on its own field, so one row can show up to three
                // errors at once.
                if ((validation & VALID_NAME) != VALID_NAME) {
                    name.setError(getString(R.string.busplus_error_name));
                }
                if ((validation & VALID_SURNAME) != VALID_SURNAME) {
                    surname.setError(getString(R.string.busplus_error_lastname));
                }
                if ((validation & VALID_DOCUMENT) != VALID_DOCUMENT) {
                    String strErrorPassenger = String.format(getString(R.string.error_passenger_document), documentNumber.getText().toString());
                    documentNumber.setError(strErrorPassenger);
                }
            }
        }
        ArrayList<PassengerDM> list = null;
        // One invalid row discards the passengers collected from valid rows too and returns null.
        // Otherwise the method returns mPassengers itself, not a copy.
        if (!correctInformation) {
            this.mPassengers.clear();
            this.showDialog(ERROR_USERS_INFORMATION, null);
        } else {
            list = mPassengers;
        }

        return list;
    }

    private int validatePassenger(EditText name, EditText surname, EditText documentNumber, DocumentTypeEnum documentType) {
        // Only the raw length is checked, so a name of just spaces passes here and is stored as an
        // empty string after trimming.
        int validName = (name.length() > 0) ? VALID_NAME : 0;
        int validSurname = (surname.length() > 0) ? VALID_SURNAME : 0;
        // The result is OR-ed in, so the document counts as valid only if this value contains the
        // VALID_DOCUMENT bit (4).
        int validDocument = Utils.validDocument(documentType, documentNumber);

        return validName | validSurname | validDocument;
    }

    private void sendPassengers() {
        // With no passenger rows the list is empty and no request is sent.
        if (this.mPassengers.size() > 0) {
            this.mRequestPurchaseSummary = new RequestGetPurchaseSummary(this.mActivity, REQUEST_GET_PURCHASE_SUMMARY,
                    mBooking.ismHasInsurance(), mBooking.ismHasSMS(), mBooking.getmDiscountSelected(), mPassengers, this);
            this.mRequestPurchaseSummary.execute();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stopping the fragment cancels a pending summary request and closes the spinner.
        if (this.mRequestPurchaseSummary != null) {
            this.mRequestPurchaseSummary.cancel();
        }
        if (this.mProgressDialog != null) {
            this.mProgressDialog.dismiss();
        }
    }

    /**
     * The args parameter is not read; the dialog is chosen by id alone.
     */
    private void showDialog(int id, Bundle args) {
        switch (id) {
            // Error en los datos de los pasajeros
            case ERROR_USERS_INFORMATION:
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.purchase_payment_card_error_data);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
            // Error de sesion caducada
            case ERROR_SESSION_DIALOG:
                AlertDialog.Builder builder1 = new AlertDialog.Builder(mActivity);
                builder1.setMessage(R.string.error_session_expired_message);
                builder1.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // After an expired session the fragment stack is cleared before a new
                        // session is requested.
                        mActivity.cleanFragmentsStack();
                        mActivity.requestSession();
                    }
                });
                builder1.create().show();
                break;

            // Error de conexion
            case ERROR_CONNECTION_DIALOG:
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mActivity);
                builder2.setMessage(R.string.error_alsa_server_message);
                builder2.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // A connection failure returns the user to the previous screen by popping
                        // the back stack.
                        mActivity.getSupportFragmentManager().popBackStack();
                    }
                });
                builder2.create().show();
                break;
        }
    }

    @Override
    public void onRequestResponse(int requestId, Object response) {
        Log.d("OnrequestResponse", "general");
        if (requestId == REQUEST_GET_PURCHASE_SUMMARY) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            /* Guardamos resultado sobre pasajeros y precio de compra */
            this.mBooking.setPassengers(this.mPassengers);

            DBAdapter db = new DBAdapter(mActivity);
            db.insertPassengers(this.mPassengers);

            // The cast assumes that a successful summary request always delivers a
            // PurchaseSummaryResponseDM.
            PurchaseSummaryResponseDM purchaseResponse = (PurchaseSummaryResponseDM) response;

            this.mBooking.setPurchase(purchaseResponse.getmPurchaseDM());
            this.mBooking.setmHasmapDiscounts(purchaseResponse.getmHashmapBPDiscounts());
            // The booking is saved only after the purchase and discount map are set, so the stored
            // state includes both.
            this.mApp.saveBookingState(this.mBooking);

            /* Cambiamos al siguiente fragment */
            if (!this.mApp.isTablet()) {
                FragmentTransaction ft = this.mActivity.getSupportFragmentManager().beginTransaction();
                SummaryFragment sf = new SummaryFragment();
                ft.add(R.id.container, sf, SummaryFragment.class.getSimpleName());
                ft.addToBackStack(SummaryFragment.class.getSimpleName());
                ft.commit();
            } else if (mApp.getmUser() == null || mBooking.getmHasmapDiscounts().size() == 0) {
                FragmentTransaction ft = this.mActivity.getSupportFragmentManager().beginTransaction();
                SummaryFragment sf = new SummaryFragment();
                PaymentFragment pf = new PaymentFragment();
                ft.add(R.id.container6, sf, SummaryFragment.class.getSimpleName());
                ft.add(R.id.container7, pf, PaymentFragment.class.getSimpleName());
                ft.addToBackStack(SummaryFragment.class.getSimpleName());
                ft.commit();
                ((AlsaFragmentActivity) this.getActivity()).setVisibility(R.id.lnrAproachPrice, View.GONE);
            } else {
                FragmentTransaction ft = this.mActivity.getSupportFragmentManager().beginTransaction();
                SummaryFragment sf = new SummaryFragment();
                ft.add(R.id.container8, sf, SummaryFragment.class.getSimpleName());
                this.mActivity.showContainerAlpha(R.id.container5);
                ft.addToBackStack(SummaryFragment.class.getSimpleName());
                ft.commit();
            }
        }
    }

    @Override
    public void onRequestError(int requestId, int responseCode, Object response) {
        Log.d("onRequestError", "general");
        if (requestId == REQUEST_GET_PURCHASE_SUMMARY) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // 1023: sesion caducada
            if (responseCode == 1023) {
                showDialog(ERROR_SESSION_DIALOG, null);
            } else {
                showDialog(ERROR_CONNECTION_DIALOG, null);
            }
        }
    }

    @Override
    public void onRequestException(int requestId) {
        // Unlike the error callback, this does not check requestId and shows the connection dialog
        // for any request.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        this.showDialog(ERROR_CONNECTION_DIALOG, null);
    }

    @Override
    public void onNetworkError(int requestId) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        this.showDialog(ERROR_CONNECTION_DIALOG, null);
    }

}
