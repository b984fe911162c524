/*
 * Collects buyer and card details for the current booking, validates them, can store them
 * encrypted under a user PIN in preferences, and sends a card payment request. onCreateView
 * inflates the form and wires the listeners. Continue runs validateBuyerInformation, and a full
 * bitmask leads to the PIN encrypt dialog or straight to the confirm dialog. Confirming calls
 * getInformation, which writes buyer and card into the shared booking, and then sendInformation,
 * which fires the request. The RequestListener callbacks either store the tickets and open
 * TicketsFragment or show an error dialog. When saved card data exists, onStart offers the PIN
 * decrypt dialog once per fragment instance to refill the form.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v4.app.FragmentTransaction;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.BuyerDM;
import com.daltetra.alsa.datamodel.CreditCardDM;
import com.daltetra.alsa.datamodel.CreditCardTypeEnum;
import com.daltetra.alsa.datamodel.DocumentTypeEnum;
import com.daltetra.alsa.datamodel.UserDM;
import com.daltetra.alsa.datamodel.response.purchase.DoPayResponseDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestDoCardPayment;
import com.daltetra.alsa.utils.Cryptography;
import com.daltetra.alsa.utils.FieldValidator;
import com.daltetra.alsa.utils.Log;
import com.daltetra.alsa.utils.MyPreferences;
import com.daltetra.alsa.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 *  Fragment that shows information about the payment for a booking
 */
@SuppressWarnings("deprecation")
public class PaymentFragment extends AlsaFragment implements View.OnClickListener, Request.RequestListener, View.OnFocusChangeListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Used as the log tag in the catch blocks of the PIN dialogs and savePaymentInformation.
     */
    public static final String TAG = PaymentFragment.class.getSimpleName();

    /**
     * Bit flags built by validateBuyerInformation: each passing field adds its own power of two,
     * so 255 is 1+2+4+...+128 and means all eight checks passed. Any other value has a zero bit
     * for each failed field, which notifyInformationError reads back.
     */
    private static final int ALL_VALID = 255;
    private static final int ALL_INVALID = 0;
    private static final int VALID_NAME = 1;
    private static final int VALID_SURNAME = 2;
    private static final int VALID_DOCUMENT = 4;
    private static final int VALID_TELEPHONE = 8;
    private static final int VALID_EMAIL = 16;
    private static final int VALID_CARD = 32;
    private static final int VALID_DATE = 64;
    private static final int VALID_CVV = 128;

    //VALUES FOR THE DIALOGS
    private static final int ERROR_PAYMENT = 0;
    /**
     * IDs for the showDialog switch; each value picks one branch that builds and shows a new
     * dialog.
     */
    private static final int ERROR_CONNECTION_DIALOG = 1;
    private static final int ACCEPT_AND_CONTINUE_DIALOG = 3;
    private static final int ERROR_SESSION_DIALOG = 4;
    private static final int EXPIRATION_DIALOG = 5;
    private static final int PIN_DECRYPT_DIALOG = 6;
    private static final int PIN_ENCRYPT_DIALOG = 7;

    //REQUESTS
    private static final int REQUEST_DO_CARD_PAYMENT = 0;
    /**
     * Form inputs. mDocumentType and mCardType are filled from picker dialogs set up in
     * setSpinnersAdapters rather than typed in.
     */
    private EditText mBuyerName, mBuyerSurname, mBuyerEmail,
            mBuyerPhone, mDocumentNumber, mDocumentType, 
            mCardNumber, mCardCVV, mCardType;
    private Button mPrivacyButton, mConditionsButton, mContinueButton;
    private LinearLayout mLinearBusPlusData;
    private LinearLayout mDateLayout;
    /**
     * Expiry chosen in the date picker or restored from saved data. It stays null until then,
     * which withholds VALID_DATE and so blocks Continue; getInformation reads month and year from
     * it.
     */
    private Calendar mCardDate;
    private TextView mCardDateText;
    private ProgressDialog mProgressDialog;
    private BookingDM mBooking;
    private RequestDoCardPayment mRequestDoPayment;
    private BuyerDM mBuyer;
    private CreditCardDM mCard;
    private CheckBox mSaveInfoCheck, mUseSavedInfoCheck;
    /**
     * Full card number decrypted from preferences. The card field shows only a masked form
     * containing "*", so validation, getInformation and savePaymentInformation substitute this
     * value whenever the field text contains an asterisk.
     */
    private String mCreditCardNumber;
    /**
     * Pattern used to format the expiry before it is encrypted; the decrypt dialog parses the
     * restored text with the same MM/yyyy pattern, so the two must match.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM/yyyy");

    /**
     * Set before the PIN decrypt dialog is first shown so later onStart calls on this instance do
     * not show it again.
     */
    private boolean mPinDialogShown = false;
    /**
     * Call counter for datePickerListener on API levels below 21. It starts at 1 so the first
     * callback raises it to 2, which is even and gets applied.
     */
    private int timesCalledDateSet = 1;


    /**
     * Receives the picked expiry, shows it as MM/yyyy, clears any error on the label and keeps the
     * Calendar in mCardDate for validation and getInformation.
     */
    private DatePickerDialog.OnDateSetListener datePickerListener = new DatePickerDialog.OnDateSetListener() {
        public void onDateSet(DatePicker view, int selectedYear,
                              int selectedMonth, int selectedDay) {
            // Below API 21 only even counts go on: the first callback makes the counter 2 and is
            // applied, the second makes it 3 and returns, the third makes it 4 and is applied. So
            // of each pair of calls only the first takes effect.
            if(Build.VERSION.SDK_INT<21) {
                timesCalledDateSet++;
                if (timesCalledDateSet % 2 != 0)
                    return;
            }
            Date selected = new Date();
            Calendar selectedDate = Calendar.getInstance();
            // The day is stored too but never shown or sent; only month and year are used later.
            selectedDate.set(selectedYear, selectedMonth,  selectedDay);
            mCardDateText.setText(DateFormat.format("MM/yyyy", selectedDate.getTime()).toString());
            // Removes an error marker left on the label by an earlier failed attempt.
            mCardDateText.setError(null);
            mCardDate = selectedDate;

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The booking comes from the app object and is shared; this fragment writes buyer, card
        // and tickets into it.
        mBooking = mApp.getBooking();
    }

    @Override
    public void onDestroy(){
        super.onDestroy();
        // On tablets the activity is told to hide container8 when this fragment is destroyed.
        if(mApp.isTablet()){
            mActivity.hideContainerAlpha(R.id.container8);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mInflater = inflater;
        mLayout = mInflater.inflate(R.layout.fragment_payment, null);
        // Three layout cases. A tablet with no logged-in user gets the payment-method selector.
        // Otherwise a null or non-empty discount map shows only card payment under a section
        // title, and an empty map shows the selector again. In the selector, type1 (card) starts
        // selected and type2 opens PayPal through onClick.
        if(mApp.isTablet() && mApp.getmUser()==null) {
            ViewStub temp = (ViewStub) mLayout.findViewById(R.id.paymentSelectorStub);
            temp.inflate();
            mLayout.findViewById(R.id.type1).setSelected(true);
            mLayout.findViewById(R.id.type2).setOnClickListener(this);
        }
        else if(mBooking.getmHasmapDiscounts()==null || mBooking.getmHasmapDiscounts().size()!=0){
            setSectionTitle(R.string.purchase_payment_card_title);
            setSectionIconMargin();
            setSectionIcon(R.drawable.ic_section_summary_payment);
        }
        else{
            ViewStub temp = (ViewStub) mLayout.findViewById(R.id.paymentSelectorStub);
            temp.inflate();
            mLayout.findViewById(R.id.type1).setSelected(true);
            mLayout.findViewById(R.id.type2).setOnClickListener(this);
        }
        //date
        mDateLayout = (LinearLayout) mLayout.findViewById(R.id.buyerCardExpirationLayout);


        //EditTexts
        mBuyerName = (EditText) mLayout.findViewById(R.id.buyerName);
        mBuyerSurname = (EditText) mLayout.findViewById(R.id.buyerSurname);
        mDocumentType = (EditText) mLayout.findViewById(R.id.buyerDocumentType);
        mDocumentNumber = (EditText) mLayout.findViewById(R.id.buyerDocumentNumber);
        mBuyerEmail = (EditText) mLayout.findViewById(R.id.buyerEmail);
        mBuyerPhone = (EditText) mLayout.findViewById(R.id.buyerTelephone);
        mCardNumber = (EditText) mLayout.findViewById(R.id.buyerCardNumber);
        mCardCVV = (EditText) mLayout.findViewById(R.id.buyerCardCVV);
        mCardType = (EditText) mLayout.findViewById(R.id.buyerCardType);
        mCardDateText = (TextView) mLayout.findViewById(R.id.buyerCardExpiration);

        //Buttons
        mPrivacyButton = (Button) mLayout.findViewById(R.id.privacyButton);
        mConditionsButton = (Button) mLayout.findViewById(R.id.conditionsButton);
        mContinueButton = (Button) mLayout.findViewById(R.id.continueButton);

        //checkbox
        mSaveInfoCheck = (CheckBox) mLayout.findViewById(R.id.saveInfoCheck);
        mUseSavedInfoCheck = (CheckBox) mLayout.findViewById(R.id.useSavedInfoCheck);

        mLinearBusPlusData = (LinearLayout) mLayout.findViewById(R.id.linearBusPlusData);
        // The saved-data checkbox area is shown only when a user is logged in.
        if (mApp.getmUser() != null)
            mLinearBusPlusData.setVisibility(View.VISIBLE);
        else
            mLinearBusPlusData.setVisibility(View.GONE);

        // setSpinnersAdapters, then the focus listeners and click listeners, must run after all
        // the findViewById calls above, because they use those fields.
        setSpinnersAdapters();
        setOnFocusChangeListeners();
        setListeners();
        // Runs after setListeners, so if the box was checked, unchecking it goes through
        // onCheckedChanged and clears the buyer fields; an unchecked box triggers no callback.
        mUseSavedInfoCheck.setChecked(false);

        return mLayout;
    }

    @Override
    public void onStart(){
        super.onStart();

        // A stored owner name is the marker that encrypted card data exists in preferences.
        if(!mPinDialogShown && MyPreferences.getCreditCardOwnerName(mActivity)!=null){
            mPinDialogShown = true;
            showDialog(PIN_DECRYPT_DIALOG);
        }
    }

    @Override
    public void onStop(){
        super.onStop();
        // Cancels any pending payment request and closes the spinner when the fragment stops;
        // mRequestDoPayment and mProgressDialog stay null until sendInformation first runs.
        if(mRequestDoPayment!=null)
            mRequestDoPayment.cancel();
        if(mProgressDialog != null)
            mProgressDialog.dismiss();
    }

    /**
     * Makes the document type and card type fields act as pickers: tapping lists every enum value
     * by toString and writes the chosen text back. Each field defaults to the first constant.
     * getInformation turns the text back with valueOf, so toString must return the constant name.
     */
    private void setSpinnersAdapters(){
        //Document Adapter
        mDocumentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                String[] typeList = new String[DocumentTypeEnum.values().length];
                for (int i = 0; i<DocumentTypeEnum.values().length; i++){
                    typeList[i] = DocumentTypeEnum.values()[i].toString();
                }
                builder.setItems(typeList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mDocumentType.setText(DocumentTypeEnum.values()[which].toString());
                    }
                });
                builder.create().show();
            }
        });
        mDocumentType.setText(DocumentTypeEnum.values()[0].toString());

        //card type adapter
        mCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                String[] typeList = new String[CreditCardTypeEnum.values().length];
                for (int i = 0; i<CreditCardTypeEnum.values().length; i++){
                    typeList[i] = CreditCardTypeEnum.values()[i].toString();
                }
                builder.setItems(typeList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        mCardType.setText(CreditCardTypeEnum.values()[which].toString());
                    }
                });
                builder.create().show();

            }
        });
        mCardType.setText(CreditCardTypeEnum.values()[0].toString());
    }

    @Override
    public void onResume(){
        super.onResume();
        // Sets the app's alsaLogo to "dialog" on every resume.
        mApp.alsaLogo = "dialog";
    }

    /**
     * Only the typed inputs are registered. Focusing one of them clears its error marker through
     * onFocusChange.
     */
    private void setOnFocusChangeListeners() {
        mBuyerName.setOnFocusChangeListener(this);
        mBuyerSurname.setOnFocusChangeListener(this);
        mBuyerEmail.setOnFocusChangeListener(this);
        mBuyerPhone.setOnFocusChangeListener(this);
        mDocumentNumber.setOnFocusChangeListener(this);
        mCardNumber.setOnFocusChangeListener(this);
        mCardCVV.setOnFocusChangeListener(this);
    }

    private void setListeners() {
        mDateLayout.setOnClickListener(this);
        mContinueButton.setOnClickListener(this);
        mPrivacyButton.setOnClickListener(this);
        mConditionsButton.setOnClickListener(this);
        mUseSavedInfoCheck.setOnCheckedChangeListener(this);
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Errors are cleared only on gaining focus. Every view registered here is an EditText, so
        // the cast holds.
        if (hasFocus) {
            (((EditText) view)).setError(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.continueButton:
                // The returned bitmask is either ALL_VALID or names the failed fields for
                // notifyInformationError.
                int errorcode = validateBuyerInformation();
                if (errorcode==ALL_VALID) {
                    // The PIN prompt appears only when saving is ticked and nothing is stored yet;
                    // after saving, that dialog opens the confirm dialog itself. If data is
                    // already stored, the flow goes straight to confirm and the stored data is
                    // left as it is.
                    if(mSaveInfoCheck.isChecked() && MyPreferences.getCreditCardOwnerName(mActivity)==null) {
                        showDialog(PIN_ENCRYPT_DIALOG);
                    } else {
                        showDialog(ACCEPT_AND_CONTINUE_DIALOG);
                    }
                } else {
                    notifyInformationError(errorcode);
                }
                break;
            case R.id.buyerCardExpirationLayout:
                showDialog(EXPIRATION_DIALOG);
                break;
            case R.id.privacyButton:
                // On phones the content page is added over R.id.container with a back-stack entry,
                // so Back returns here; tablets show it as a dialog instead. The contentId
                // argument picks the page.
                if(!mApp.isTablet()) {
                    ContentWebFragment cf = new ContentWebFragment();
                    Bundle args = new Bundle();
                    cf.setArguments(args);
                    args.putString("contentId", "Id_PoliticaPrivacidad");
                    FragmentTransaction ft = mActivity.getSupportFragmentManager()
                            .beginTransaction();
                    ft.add(R.id.container, cf);
                    ft.addToBackStack(null);
                    ft.commit();
                }
                else {
                    ContentDialogFragment cdf = new ContentDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("contentId", "Id_PoliticaPrivacidad");
                    cdf.setArguments(args);
                    cdf.show(mActivity.getSupportFragmentManager(), null);
                }
                break;

            // Same pattern as the privacy button with a different contentId.
            case R.id.conditionsButton:
                if(!mApp.isTablet()) {
                    ContentWebFragment cf = new ContentWebFragment();
                    Bundle args = new Bundle();
                    cf.setArguments(args);
                    args.putString("contentId", "Id_CondicionesCompra");
                    FragmentTransaction ft = mActivity.getSupportFragmentManager()
                            .beginTransaction();
                    ft.add(R.id.container, cf);
                    ft.addToBackStack(null);
                    ft.commit();
                }
                else {
                    ContentDialogFragment cdf = new ContentDialogFragment();
                    Bundle args = new Bundle();
                    args.putString("contentId", "Id_CondicionesCompra");
                    cdf.setArguments(args);
                    cdf.show(mActivity.getSupportFragmentManager(), null);
                }
                break;

            case R.id.type2:

                // PayPal replaces container7 and is added to the back stack, so Back returns to
                // card payment.
                PaypalFragment f = new PaypalFragment();
                FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                ft.replace(R.id.container7, f);
                ft.addToBackStack(null);
                ft.commit();
                break;

        }
    }

    /**
     * Builds a fresh dialog for the given ID on each call; nothing is cached, so calling twice
     * shows two dialogs.
     */
    protected void showDialog(int id) {
        AlertDialog.Builder builder;
        switch (id) {

            case ERROR_PAYMENT:

                builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.purchase_payment_card_error_data);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;

            case ERROR_CONNECTION_DIALOG:
                builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.error_alsa_server_message);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;

            case ACCEPT_AND_CONTINUE_DIALOG:
                builder = new AlertDialog.Builder(mActivity);
                // Not cancelable, so the user must pick a button. OK calls getInformation before
                // sendInformation because the request reads the buyer and card from the booking
                // that getInformation fills.
                builder.setMessage(getString(R.string.purchase_payment_card_conditions)).setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        getInformation();
                        sendInformation();
                    }
                }).setCancelable(false);
                builder.create().show();
                break;

            case ERROR_SESSION_DIALOG:
                builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.error_session_expired_message);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // After an expired session, the fragment stack is cleared and a new
                        // session is requested, which leaves this screen.
                        mActivity.cleanFragmentsStack();
                        mActivity.requestSession();
                    }
                });
                builder.create().show();
                break;

            case EXPIRATION_DIALOG:

                // The picker opens on today's date. If Utils.createDialogWithoutDateField returns
                // null, the full date picker is shown instead.
                final Calendar mCalen = Calendar.getInstance();
                final int day = mCalen.get(Calendar.DAY_OF_MONTH);
                final int month = mCalen.get(Calendar.MONTH);
                final int year = mCalen.get(Calendar.YEAR);

                DatePickerDialog datePickerView = new DatePickerDialog(mActivity, datePickerListener, year,
                        month, day);
                DatePickerDialog datePickerViewMMYYYY = Utils.createDialogWithoutDateField(datePickerView,mActivity);
                if(datePickerViewMMYYYY != null) {
                    datePickerViewMMYYYY.show();
                }
                else {
                    datePickerView.show();
                }
                break;

            case PIN_DECRYPT_DIALOG:
                // Asks for the PIN and decrypts every stored field to refill the form; success
                // clears the failure counter, and each failure raises it.
                final Dialog dialog = new Dialog(mActivity);
                dialog.setTitle(R.string.user_stored_enter_pin);
                View layout = mInflater.inflate(R.layout.dialog_pin, null);
                final EditText pinDialogEdit = (EditText)layout.findViewById(R.id.pin_dialog_input);
                TextView pinText = (TextView)layout.findViewById(R.id.pin_dialog_txt);
                pinText.setText(R.string.user_load_enter_pin_long);

                Button pinSave = (Button)layout.findViewById(R.id.pin_dialog_btn);
                Button pinCancel = (Button)layout.findViewById(R.id.pin_dialog_cancel_btn);

                pinSave.setText(R.string.settings_load_btn);
                pinSave.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        String pin = pinDialogEdit.getText().toString();
                        try{
                            // Each field is decrypted with the PIN and ANDROID_ID, the same inputs
                            // savePaymentInformation encrypts with. ISO-8859-1 is used on both
                            // sides because it maps each of the 256 byte values to one character
                            // and back unchanged.
                            String androidId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);

                            String name = new String(Cryptography.decrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerName(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                            String surname = new String(Cryptography.decrypt(pin.toCharArray(),androidId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerSurname(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                            mCreditCardNumber = new String(Cryptography.decrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardNumber(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                            String cvv = new String(Cryptography.decrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardCVV(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                            String phone = new String(Cryptography.decrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerTelephone(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                            String email = new String(Cryptography.decrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerEmail(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");

                            String docNumber = new String(Cryptography.decrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerDocumentNumber(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                            String expiration = new String(Cryptography.decrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardExpiration(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                            String creditcardType = new String(Cryptography.decrypt(pin.toCharArray(),androidId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardType(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");

                            String docType = new String(Cryptography.decrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerDocumentType(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");


                            mBuyerName.setText(name);
                            mBuyerSurname.setText(surname);
                            mBuyerPhone.setText(phone);
                            mBuyerEmail.setText(email);
                            mDocumentNumber.setText(docNumber);
                            // valueOf needs the decrypted text to be an exact constant name; any
                            // other text throws and is counted as a PIN failure.
                            mDocumentType.setText(DocumentTypeEnum.valueOf(docType).toString());
                            // Shows only the last four digits: a 16-digit number ending 1234
                            // becomes "**** **** **** 1234". Numbers shorter than four leave the
                            // field unchanged, while the full number stays in mCreditCardNumber.
                            if(mCreditCardNumber.length()>=4)
                                mCardNumber.setText("**** **** **** " + mCreditCardNumber.substring(mCreditCardNumber.length()-4));
                            mCardCVV.setText(cvv);
                            mCardDateText.setText(expiration);
                            mCardDate = Calendar.getInstance();
                            SimpleDateFormat format = new SimpleDateFormat("MM/yyyy");
                            // A parse failure throws into the catch below and also counts as a
                            // failed PIN.
                            mCardDate.setTime(format.parse(expiration));
                            mCardType.setText(CreditCardTypeEnum.valueOf(creditcardType).toString());

                            dialog.dismiss();
                            InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(pinDialogEdit.getWindowToken(), 0);
                            mSaveInfoCheck.setChecked(true);
                            // A successful load resets the persistent failure counter.
                            MyPreferences.setNumPinFails(mActivity, 0);
                            mSaveInfoCheck.setChecked(true);

                        } catch(Exception e){
                            // Any exception counts as a failed attempt: wrong PIN, missing stored
                            // value or bad format. Counts 0, 1 and 2 are raised to 1, 2 and 3; the
                            // next failure at 3 deletes the stored card, resets the counter and
                            // closes the dialog. The counter is kept in preferences, so attempts
                            // add up across sessions.
                            int numFails = MyPreferences.getNumPinFails(mActivity);
                            if(numFails<3){
                                MyPreferences.setNumPinFails(mActivity, numFails + 1);
                            }
                            else{
                                MyPreferences.deleteCreditCard(mActivity);
                                dialog.dismiss();
                                MyPreferences.setNumPinFails(mActivity,0);
                                Toast.makeText(mActivity, getText(R.string.settings_pin_fail_information), Toast.LENGTH_LONG).show();
                            }
                            // The error marker is set even on the path that has just dismissed the
                            // dialog.
                            pinDialogEdit.setError(getString(R.string.settings_dialog_error));
                            Log.e(TAG, e.getMessage());
                        }
                    }
                });
                pinCancel.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.setContentView(layout);
                dialog.show();

                break;

            case PIN_ENCRYPT_DIALOG:
                // Asks for a PIN of at least four characters, then saves the encrypted data, hides
                // the keyboard and opens the confirm dialog. Cancel only closes it, so the payment
                // does not start until Continue is pressed again.
                final Dialog dialogEncrypt = new Dialog(mActivity);
                dialogEncrypt.setTitle(R.string.user_stored_enter_pin);
                View layoutEncrypt = mInflater.inflate(R.layout.dialog_pin, null);
                final EditText pinEdit = (EditText)layoutEncrypt.findViewById(R.id.pin_dialog_input);
                TextView pinTextStored = (TextView)layoutEncrypt.findViewById(R.id.pin_dialog_txt);
                pinTextStored.setText(R.string.user_stored_enter_pin_long);

                Button pinSaveButton = (Button)layoutEncrypt.findViewById(R.id.pin_dialog_btn);
                Button pinCancelButton = (Button)layoutEncrypt.findViewById(R.id.pin_dialog_cancel_btn);

                pinSaveButton.setText(R.string.user_profile_payment_data_save_data);
                pinSaveButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        String pin = pinEdit.getText().toString();
                        if(pin.length()>=4){
                            savePaymentInformation(pin);
                            InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(pinEdit.getWindowToken(), 0);
                            dialogEncrypt.dismiss();
                            showDialog(ACCEPT_AND_CONTINUE_DIALOG);
                        }
                        else{
                            // Shorter PINs keep the dialog open with an error marker and store
                            // nothing.
                            pinEdit.setError(getText(R.string.settings_dialog_error));
                        }


                    }
                });
                pinCancelButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        InputMethodManager imm = (InputMethodManager)mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(pinEdit.getWindowToken(), 0);
                        dialogEncrypt.dismiss();
                    }
                });

                dialogEncrypt.setContentView(layoutEncrypt);
                dialogEncrypt.show();

                break;
        }
    }

    /**
     * Shows the generic error dialog and then marks each field whose bit is zero. Example: flag
     * 223 is 255 minus 32, so only the card number field gets a marker.
     */
    private void notifyInformationError(int flag) {
        showDialog(ERROR_PAYMENT);
        if ((flag & VALID_NAME)!=VALID_NAME)
            mBuyerName.setError(getString(R.string.busplus_error_name));
        if ((flag & VALID_SURNAME)!=VALID_SURNAME)
            mBuyerSurname.setError(getString(R.string.busplus_error_lastname));
        if ((flag & VALID_DOCUMENT)!=VALID_DOCUMENT)
            mDocumentNumber.setError(getString(R.string.user_payment_document_invalid_message));
        if ((flag & VALID_TELEPHONE)!=VALID_TELEPHONE)
            mBuyerPhone.setError(getString(R.string.busplus_error_phone));
        if ((flag & VALID_EMAIL)!=VALID_EMAIL)
            mBuyerEmail.setError(getString(R.string.busplus_error_mail_incorrect));
        if ((flag & VALID_CARD)!=VALID_CARD)
            mCardNumber.setError(getString(R.string.user_payment_card_invalid_message));
        if ((flag & VALID_CVV)!=VALID_CVV)
            mCardCVV.setError(getString(R.string.user_payment_cvv_invalid_message));
    }

    /**
     * Validates all the data introduced
     * @return bit flags of the valid fields, ALL_VALID when everything is valid
     */
    private int validateBuyerInformation() {
        // Each check adds its own distinct bit, so the sum equals a bitwise OR and the result is
        // 255 only when all eight pass.
        int flag = 0;
        flag += (mBuyerName.getText().toString().trim().length() > 0) ? VALID_NAME : 0;
        flag += (mBuyerSurname.getText().toString().trim().length() > 0) ? VALID_SURNAME : 0;
        // The document passes when its type is not NIF, or when it is NIF and
        // FieldValidator.validateNIF accepts the number.
        flag += (mDocumentType.getText().toString().equals(DocumentTypeEnum.NIF.toString()) && FieldValidator.validateNIF(mDocumentNumber.getText().toString()) || !mDocumentType.getText().toString().equals(DocumentTypeEnum.NIF.toString())) ? VALID_DOCUMENT : 0;
        flag += FieldValidator.validatePhoneNumber(mBuyerPhone.getText().toString()) ?  VALID_TELEPHONE : 0;
        // Email is optional: empty text passes, and non-empty text must pass validateEmail.
        flag += (mBuyerEmail.getText().length() == 0 || (mBuyerEmail.getText().length() != 0 && FieldValidator.validateEmail(mBuyerEmail.getText().toString()))) ?  VALID_EMAIL : 0;

        String cardNumber = mCardNumber.getText().toString();
        // Masked text from the decrypt dialog is swapped for the full stored number before it is
        // validated.
        if(cardNumber.contains("*")){
            cardNumber = mCreditCardNumber;
        }
        flag += FieldValidator.validateCreditCard(cardNumber) ?  VALID_CARD: 0;
        // Only presence is checked here: any picked or restored expiry sets VALID_DATE.
        flag += mCardDate != null ?  VALID_DATE : 0;
        flag += FieldValidator.validateCVV(mCardCVV.getText().toString()) ?  VALID_CVV : 0;

        return flag;
    }

    /**
     * Copies the form into new BuyerDM and CreditCardDM objects and stores them on the booking. It
     * is reached only after ALL_VALID, which includes VALID_DATE, so mCardDate is non-null.
     */
    private void getInformation() {
        String buyerName = mBuyerName.getText().toString();
        String buyerSurname = mBuyerSurname.getText().toString();
        String buyerEmail = mBuyerEmail.getText().toString();
        String buyerPhone = mBuyerPhone.getText().toString();
        String number = mDocumentNumber.getText().toString();
        // valueOf turns the picker text back into a constant; this works because the pickers write
        // values that come from the enum's own toString.
        DocumentTypeEnum type = DocumentTypeEnum.valueOf(mDocumentType.getText().toString());
        mBuyer = new BuyerDM(buyerName, buyerSurname, buyerPhone, number, buyerEmail, type);

        String cardNumber = mCardNumber.getText().toString();
        if(cardNumber.contains("*")){
            cardNumber = mCreditCardNumber;
        }

        String cardCVV = mCardCVV.getText().toString();
        CreditCardTypeEnum cardType = CreditCardTypeEnum.valueOf(mCardType.getText().toString());

        // Calendar months are zero-based, so March, held as MONTH 2, is sent as "3"; the year is
        // sent as its full number.
        mCard = new CreditCardDM(mBuyer, cardType, cardNumber,
                ""+(mCardDate.get(Calendar.MONTH)+1),
                ""+mCardDate.get(Calendar.YEAR),
                cardCVV);

        mBooking.setBuyer(mBuyer);
        mBooking.setCreditCard(mCard);
    }

    /**
     * Encrypts every form field with the PIN and ANDROID_ID and writes them to preferences. All
     * encryption runs before the first write, so an exception in any of it is logged and nothing
     * is stored. It is called only after full validation, so mCardDate is set.
     */
    private void savePaymentInformation(String pin) {
        String androidId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String buyerName = mBuyerName.getText().toString();
        String buyerSurname = mBuyerSurname.getText().toString();
        String buyerPhone = mBuyerPhone.getText().toString();
        String buyerEmail = mBuyerEmail.getText().toString();


        String cardNumber = mCardNumber.getText().toString();
        if(cardNumber.contains("*")){
            cardNumber = mCreditCardNumber;
        }
        String cardCVV = mCardCVV.getText().toString();
        String cardType = mCardType.getText().toString();
        String cardExpiration = null;
        if(mCardDate!=null){
            // Stored as MM/yyyy so the decrypt dialog can parse it back into mCardDate.
            cardExpiration = mSimpleDateFormat.format(mCardDate.getTime());
        }

        String docType = mDocumentType.getText().toString();
        String docNumber = mDocumentNumber.getText().toString();

        String criptBuyerName;
        try{
            criptBuyerName = new String(Cryptography.encrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), buyerName.getBytes("ISO-8859-1")), "ISO-8859-1");
            String criptBuyerSurname = new String(Cryptography.encrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), buyerSurname.getBytes("ISO-8859-1")), "ISO-8859-1");
            String criptCardNumber = new String(Cryptography.encrypt(pin.toCharArray(),androidId.getBytes("ISO-8859-1"), cardNumber.getBytes("ISO-8859-1")), "ISO-8859-1");
            String criptCardVerificationCode = new String(Cryptography.encrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), cardCVV.getBytes("ISO-8859-1")), "ISO-8859-1");
            String criptBuyerPhone = new String(Cryptography.encrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), buyerPhone.getBytes("ISO-8859-1")), "ISO-8859-1");
            String criptBuyerEmail = new String(Cryptography.encrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), buyerEmail.getBytes("ISO-8859-1")), "ISO-8859-1");
            String criptDocumentNumber = new String(Cryptography.encrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), docNumber.getBytes("ISO-8859-1")), "ISO-8859-1");
            String criptCardExpiration = new String(Cryptography.encrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), cardExpiration.getBytes("ISO-8859-1")), "ISO-8859-1");
            String criptCardType = new String(Cryptography.encrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), cardType.getBytes("ISO-8859-1")), "ISO-8859-1");
            String criptDocumentType = new String(Cryptography.encrypt(pin.toCharArray(), androidId.getBytes("ISO-8859-1"), docType.getBytes("ISO-8859-1")), "ISO-8859-1");

            // The owner name written here is the marker that onStart and the Continue branch check
            // for.
            MyPreferences.setCreditCardOwnerName(mActivity, criptBuyerName);
            MyPreferences.setCreditCardOwnerSurname(mActivity, criptBuyerSurname);
            MyPreferences.setCreditCardOwnerTelephone(mActivity, criptBuyerPhone);
            MyPreferences.setCreditCardOwnerEmail(mActivity, criptBuyerEmail);
            MyPreferences.setCreditCardNumber(mActivity, criptCardNumber);
            MyPreferences.setCreditCardCVV(mActivity, criptCardVerificationCode);
            MyPreferences.setCreditCardType(mActivity, criptCardType);
            MyPreferences.setCreditCardExpiration(mActivity, criptCardExpiration);
            MyPreferences.setCreditCardOwnerDocumentNumber(mActivity, criptDocumentNumber);
            MyPreferences.setCreditCardOwnerDocumentType(mActivity, criptDocumentType);

            Toast.makeText(mActivity, getString(R.string.settings_saved), Toast.LENGTH_SHORT).show();
        }catch(Exception e){
            Log.e(TAG, e.getMessage());
        }
    }

    /**
     * Shows a non-cancelable spinner so input stays blocked while the request runs; the spinner is
     * dismissed in the listener callbacks or in onStop. Buyer and card are read from the booking
     * set by getInformation, and the request ID tags the callbacks.
     */
    private void sendInformation() {
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage(getString(R.string.loading_send_data));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        mRequestDoPayment = new RequestDoCardPayment(mActivity, REQUEST_DO_CARD_PAYMENT, mBooking.getBuyer(), mBooking.getCreditCard(), "",
                mBooking.getmBPDiscountSelected(), this);
        mRequestDoPayment.execute();
    }

    @Override
    public void onRequestResponse(int requestId, Object response) {
        switch (requestId) {
            case REQUEST_DO_CARD_PAYMENT:
                if (mProgressDialog != null && mProgressDialog.isShowing())
                    mProgressDialog.dismiss();
                mProgressDialog.dismiss();
                DoPayResponseDM responseDoPay = (DoPayResponseDM) response;
                mBooking.setTickets(responseDoPay.getmListTickets());
                mActivity.cleanFragmentsStack();
                mApp.saveBookingState(mBooking);
                FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                TicketsFragment tf = new TicketsFragment();
                ft.add(R.id.container, tf);
                ft.addToBackStack(null);
                ft.commit();
                break;
        }
    }

    @Override
    public void onRequestError(int requestId, int responseCode, Object response) {
        // Each failure callback dismisses the spinner before showing its dialog, so the dialog is
        // not hidden behind a non-cancelable spinner.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        // 1023: session expired
        if(responseCode==1023){
            showDialog(ERROR_SESSION_DIALOG);
        }
        else{
            showDialog(ERROR_CONNECTION_DIALOG);
        }
    }

    @Override
    public void onRequestException(int requestId) {
        // Exceptions get the same connection error dialog as server errors other than a session
        // timeout.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        showDialog(ERROR_CONNECTION_DIALOG);
    }

    @Override
    public void onNetworkError(int requestId) {
        // Network failures are handled the same way as request exceptions.
        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        showDialog(ERROR_CONNECTION_DIALOG);
    }

    @Override
    public void onCheckedChanged(CompoundButton checkBoxBtn, boolean setChecked) {
        // Acts only when the reported state matches the box; otherwise the box is set to the
        // reported value. Checking fills the buyer fields from the BusPlus data stored in
        // preferences, and unchecking empties them.
        if (checkBoxBtn.isChecked() == setChecked) {
            if (checkBoxBtn.getId() == R.id.useSavedInfoCheck) {
                if(setChecked) {
                    if(setChecked){
                        UserDM userData = MyPreferences.getBusPlusData(mActivity);
                        fillDataWithBusPlusData(userData);
                    }
                } else {
                    clearBusPlusData();
                }
            }
        } else {
            // Setting the box to a new state fires this listener again, and that second call takes
            // the branch above.
            checkBoxBtn.setChecked(setChecked);
        }

    }

    /**
     * Clears only the buyer fields that fillDataWithBusPlusData sets; the document type and card
     * fields keep their values.
     */
    private void clearBusPlusData() {
        mBuyerName.setText("");
        mBuyerSurname.setText("");
        mBuyerEmail.setText("");
        mBuyerPhone.setText("");
        mDocumentNumber.setText("");
    }

    /**
     * Copies the stored profile into the form, using the first surname only and the NIF as the
     * document number; the document type picker is left as it is.
     */
    private void fillDataWithBusPlusData(UserDM userData) {
        mBuyerName.setText(userData.getmName());
        mBuyerSurname.setText(userData.getmLastName1());
        mBuyerEmail.setText(userData.getmEmail());
        mBuyerPhone.setText(userData.getmPhone());
        mDocumentNumber.setText(userData.getmNif());
    }

}
