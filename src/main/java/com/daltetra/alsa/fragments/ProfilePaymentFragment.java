/*
 * Lets the user enter card holder, contact, card and identity document details, stores each value
 * encrypted under a PIN of at least four characters, and reads them back when a PIN is entered.
 * Save checks that an expiry month was picked, then asks for a PIN and passes it to
 * savePaymentInformation, which encrypts every field and writes it to MyPreferences. Each time the
 * fragment starts, if a stored owner name exists, a PIN dialog decrypts every field into the
 * views. Three failed decryptions in a row erase the stored card. mCreditCardNumber keeps the full
 * decrypted number while the view shows it masked, so a later save can write it back.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.CreditCardTypeEnum;
import com.daltetra.alsa.datamodel.DocumentTypeEnum;
import com.daltetra.alsa.utils.Cryptography;
import com.daltetra.alsa.utils.Log;
import com.daltetra.alsa.utils.MyPreferences;
import com.daltetra.alsa.widgets.MonthYearPicker;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ProfilePaymentFragment extends AlsaFragment implements View.OnClickListener {

    public static final String TAG = ProfilePaymentFragment.class.getSimpleName();

    /**
     * Request codes for showDialog; the values only need to differ from one another.
     */
    private static final int PIN_ENCRYPT_DIALOG = 0;
    private static final int PIN_DECRYPT_DIALOG = 1;
    private static final int EXPIRATION_DIALOG = 2;

    private Button mSaveBtn;
    private Button mDeleteBtn;
    private EditText mNameEdit;
    private EditText mSurnameEdit;
    private EditText mEmail;
    private EditText mTelephone;
    private EditText mNumberEdit;
    private EditText mCVVEdit;
    private EditText mCardType;
    private EditText mDocumentType;
    private EditText mDocumentNumber;
    private TextView mExpirationTxt;
    private LinearLayout mExpirationLayout;

    /**
     * Null until an expiry is picked, loaded or reset by delete; Save refuses to ask for a PIN
     * while it is null.
     */
    private Calendar mExpirationDate;

    /**
     * Holds whichever PIN dialog is open, so its button listeners can dismiss it; the expiry
     * dialog uses a local reference instead and leaves this alone.
     */
    private Dialog mDialog;

    /**
     * Full card number from the last successful decrypt; the number field holds only a masked form
     * of it.
     */
    private String mCreditCardNumber;

    /**
     * Month and four-digit year, so month 3 of year 2027 is written as "03/2027"; the same pattern
     * formats the picked expiry and parses the decrypted one.
     */
    private final SimpleDateFormat mSimpleDateFormat = new SimpleDateFormat("MM/yyyy");

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Inflates the form, binds every view, then wires listeners and fills in the default enum
     * choices. The inflater is kept in mInflater because showDialog inflates the dialog layouts
     * with it later.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        mLayout = mInflater.inflate(R.layout.fragment_profile_payment, null);
        mSaveBtn = (Button) mLayout.findViewById(R.id.saveButton);
        mDeleteBtn = (Button) mLayout.findViewById(R.id.deleteButton);
        mNameEdit = (EditText) mLayout.findViewById(R.id.buyerName);
        mSurnameEdit = (EditText) mLayout.findViewById(R.id.buyerSurname);
        mTelephone = (EditText) mLayout.findViewById(R.id.buyerTelephone);
        mEmail = (EditText) mLayout.findViewById(R.id.buyerEmail);
        mNumberEdit = (EditText) mLayout.findViewById(R.id.buyerCardNumber);
        mCVVEdit = (EditText) mLayout.findViewById(R.id.buyerCardCVV);
        mCardType = (EditText) mLayout.findViewById(R.id.buyerCardType);
        mExpirationTxt = (TextView) mLayout.findViewById(R.id.buyerCardExpiration);
        mExpirationLayout = (LinearLayout) mLayout.findViewById(R.id.buyerCardExpirationLayout);
        mDocumentType = (EditText) mLayout.findViewById(R.id.buyerDocumentType);
        mDocumentNumber = (EditText) mLayout.findViewById(R.id.buyerDocumentNumber);

        // Both calls need the view fields above to be bound first, or the listeners would be set
        // on null references.
        setListeners();
        setAdapters();

        return mLayout;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, not only the first, so the PIN prompt comes back whenever the
        // fragment is shown again while data is stored.
        showInformation();
    }

    /**
     * Only the stored owner name is checked to decide whether saved data exists; the other stored
     * fields are assumed to be there with it.
     */
    private void showInformation() {
        //If user already have credit card information on shared preferences ask for pin to show them
        if (MyPreferences.getCreditCardOwnerName(mActivity) != null) {
            showDialog(PIN_DECRYPT_DIALOG);
        }
    }

    /**
     * All four views go to this fragment's onClick, which tells them apart by view id.
     */
    private void setListeners() {
        mSaveBtn.setOnClickListener(this);
        mDeleteBtn.setOnClickListener(this);
        mExpirationLayout.setOnClickListener(this);
        mLayout.findViewById(R.id.titleBar).setOnClickListener(this);
    }

    /**
     * Turns the two type fields into pickers: a tap opens a list of enum labels, and picking one
     * writes that label into the field. Each field then starts on the first enum constant.
     */
    private void setAdapters() {
        mDocumentType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // The labels are built in values() order, so the index a list item reports maps
                // straight back to the same constant.
                String[] documentTypes = new String[DocumentTypeEnum.values().length];
                for (int i = 0; i < DocumentTypeEnum.values().length; i++)
                    documentTypes[i] = DocumentTypeEnum.values()[i].toString();

                builder.setItems(documentTypes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mDocumentType.setText(DocumentTypeEnum.values()[which].toString());
                    }
                });
                builder.create().show();
            }
        });
        // Gives the field a value before any load, so a save always has some document type to
        // encrypt.
        mDocumentType.setText(DocumentTypeEnum.values()[0].toString());

        mCardType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                String[] cardTypes = new String[CreditCardTypeEnum.values().length];
                for (int i = 0; i < CreditCardTypeEnum.values().length; i++)
                    cardTypes[i] = CreditCardTypeEnum.values()[i].toString();

                builder.setItems(cardTypes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        mCardType.setText(CreditCardTypeEnum.values()[which].toString());
                    }
                });
                builder.create().show();
            }
        });
        mCardType.setText(CreditCardTypeEnum.values()[0].toString());
    }

    /**
     * Tapping the title bar pops this fragment off the back stack, and any other view id is
     * ignored.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBar:
                mActivity.getSupportFragmentManager().popBackStack();
                break;
            case R.id.saveButton:
                // An expiry is required before the PIN is asked for. After delete it is set to the
                // current time, so this check passes again.
                if (mExpirationDate == null)
                    mExpirationTxt.setError(getText(R.string.settings_dialog_error));
                else
                    showDialog(PIN_ENCRYPT_DIALOG);
                break;
            case R.id.buyerCardExpirationLayout:
                showDialog(EXPIRATION_DIALOG);
                break;
            case R.id.deleteButton:
                deleteInformation();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one of three dialogs. Both PIN dialogs use the same layout and only change their
     * texts and what the main button does: one encrypts and saves, the other decrypts and fills
     * the form. The expiry dialog writes the picked month and year into the form.
     */
    private void showDialog(int id) {
        switch (id) {
            case PIN_ENCRYPT_DIALOG:
                //Save payment data
                mDialog = new Dialog(mActivity);
                mDialog.setTitle(R.string.user_stored_enter_pin);
                View layout = mInflater.inflate(R.layout.dialog_pin, null);

                final EditText pinEdit = (EditText) layout.findViewById(R.id.pin_dialog_input);
                final TextView pinTxt = (TextView) layout.findViewById(R.id.pin_dialog_txt);
                pinTxt.setText(R.string.user_stored_enter_pin_long);
                Button pinSave = (Button) layout.findViewById(R.id.pin_dialog_btn);
                Button pinCancel = (Button) layout.findViewById(R.id.pin_dialog_cancel_btn);
                pinSave.setText(R.string.user_profile_payment_data_save_data);
                pinSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pin = pinEdit.getText().toString();
                        // Four characters is the only PIN check, with no upper limit; a shorter
                        // PIN gets an error on the field and the dialog stays open.
                        if (pin.length() >= 4) {
                            savePaymentInformation(pin);
                            // Hides the keyboard opened for the PIN field before the dialog goes
                            // away.
                            InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(pinEdit.getWindowToken(), 0);

                            mDialog.dismiss();
                        }
                        else {
                            pinEdit.setError(getText(R.string.settings_dialog_error));
                        }
                    }
                });
                pinCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                // The buttons are wired before setContentView and show, so they work from the
                // moment the dialog appears.
                mDialog.setContentView(layout);
                mDialog.show();
                break;
            case PIN_DECRYPT_DIALOG:
                //Load payment data
                mDialog = new Dialog(mActivity);
                mDialog.setTitle(R.string.user_stored_enter_pin);
                layout = mInflater.inflate(R.layout.dialog_pin, null);

                final EditText pinEdit1 = (EditText) layout.findViewById(R.id.pin_dialog_input);
                final TextView pinTxt1 = (TextView) layout.findViewById(R.id.pin_dialog_txt);
                pinTxt1.setText(R.string.user_load_enter_pin_long);
                Button pinSave1 = (Button) layout.findViewById(R.id.pin_dialog_btn);
                Button pinCancel1 = (Button) layout.findViewById(R.id.pin_dialog_cancel_btn);
                pinSave1.setText(R.string.settings_load_btn);
                pinSave1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String pin = pinEdit1.getText().toString();
                        if (pin.length() >= 4) {
                            try {
                                // The device's ANDROID_ID is passed as the second argument to
                                // every decrypt, as savePaymentInformation does for encrypt, so
                                // the stored values are read back with the same inputs they were
                                // written with.
                                String deviceId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
                                // ISO-8859-1 maps each byte 0 to 255 to one char and back, so the
                                // encrypted bytes survive being stored as a String and turned back
                                // into bytes. Every field is decrypted before any view is touched,
                                // so a PIN that throws partway leaves the form as it was, apart
                                // from mCreditCardNumber once its own decrypt has run.
                                String name = new String(Cryptography.decrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerName(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                                String surname = new String(Cryptography.decrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerSurname(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                                String telephone = new String(Cryptography.decrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerTelephone(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                                String email = new String(Cryptography.decrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerEmail(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                                mCreditCardNumber = new String(Cryptography.decrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardNumber(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                                String cvv = new String(Cryptography.decrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardCVV(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                                String expDate = new String(Cryptography.decrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardExpiration(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                                String cardType = new String(Cryptography.decrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardType(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                                String documentType = new String(Cryptography.decrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerDocumentType(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");
                                String documentNumber = new String(Cryptography.decrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), MyPreferences.getCreditCardOwnerDocumentNumber(mActivity).getBytes("ISO-8859-1")), "ISO-8859-1");

                                mNameEdit.setText(name);
                                mSurnameEdit.setText(surname);
                                mTelephone.setText(telephone);
                                mEmail.setText(email);

                                // Shows only the last four digits, so "1234567812345678" appears
                                // as "**** **** **** 5678"; a number shorter than four characters
                                // leaves the field unchanged.
                                if (mCreditCardNumber.length() >= 4)
                                    mNumberEdit.setText("**** **** **** " + mCreditCardNumber.substring(mCreditCardNumber.length() - 4));

                                mCVVEdit.setText(cvv);
                                mDocumentNumber.setText(documentNumber);
                                // valueOf expects the constant's exact name and throws
                                // IllegalArgumentException for any other text. Like a parse
                                // failure below, that lands in the catch and counts as a wrong
                                // PIN.
                                mDocumentType.setText(DocumentTypeEnum.valueOf(documentType).toString());
                                mExpirationTxt.setText(expDate);
                                // A fresh Calendar is set from the parsed month and year, so the
                                // Save check finds a non-null expiry after a load.
                                mExpirationDate = Calendar.getInstance();
                                mExpirationDate.setTime(mSimpleDateFormat.parse(expDate));
                                mCardType.setText(CreditCardTypeEnum.valueOf(cardType).toString());

                                mDialog.dismiss();
                                InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(pinEdit1.getWindowToken(), 0);

                                // A successful load clears the failure count, so only failures in
                                // a row lead to erasing the card.
                                MyPreferences.setNumPinFails(mActivity, 0);
                            } catch (Exception e) {
                                // Any exception, whether from decryption, enum lookup or date
                                // parsing, counts as one failed PIN. With the count at 0 it
                                // becomes 1, at 1 it becomes 2, and at 2 the third failure erases
                                // the stored card, closes the dialog and resets the count to 0.
                                int nFails = MyPreferences.getNumPinFails(mActivity);
                                if (nFails + 1 < 3)
                                    MyPreferences.setNumPinFails(mActivity, nFails + 1);
                                else {
                                    MyPreferences.deleteCreditCard(mActivity);
                                    mDialog.dismiss();
                                    MyPreferences.setNumPinFails(mActivity, 0);
                                    Toast.makeText(mActivity, getText(R.string.settings_pin_fail_information), Toast.LENGTH_LONG).show();
                                }
                                // Runs on every failure, including the third, after the dialog has
                                // been dismissed.
                                pinEdit1.setError(getString(R.string.settings_dialog_error));
                                com.daltetra.alsa.utils.Log.e(TAG, e.getMessage());
                            }
                        }
                        else {
                            pinEdit1.setError(getText(R.string.settings_dialog_error));
                        }
                    }
                });
                pinCancel1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
                mDialog.setContentView(layout);
                mDialog.show();
                break;
            case EXPIRATION_DIALOG:
                // Uses its own local Dialog so an open PIN dialog kept in mDialog is not replaced.
                final Dialog dialog = new Dialog(mActivity);
                final View dialogLayout = mInflater.inflate(R.layout.dialog_expiration, null);
                dialog.setContentView(dialogLayout);
                Button acceptButton = (Button) dialogLayout.findViewById(R.id.positiveButton);
                final MonthYearPicker monthYearPicker = (MonthYearPicker) dialogLayout.findViewById(R.id.expiration);
                acceptButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.dismiss();
                        // The picker's Calendar becomes the expiry, and the shown text is rebuilt
                        // from it in MM/yyyy. Clearing the error removes the mark left by a Save
                        // with no expiry.
                        mExpirationDate = monthYearPicker.getSelectedDate();
                        mExpirationTxt.setText(mSimpleDateFormat.format(mExpirationDate.getTime()));
                        mExpirationTxt.setError(null);
                    }
                });
                dialog.show();
                break;
        }
    }

    /**
     * Asks for confirmation and cannot be dismissed by tapping outside or pressing back. Yes
     * resets every view to its starting state and erases the stored card; No only closes the
     * dialog.
     */
    private void deleteInformation() {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(mActivity);
        alertDialogBuilder.setTitle(mActivity.getString(R.string.tickets_delete_ticket_alert));
        alertDialogBuilder
                .setMessage(mActivity.getString(R.string.user_profile_payment_data_delete_message))
                .setCancelable(false)
                .setPositiveButton(mActivity.getString(R.string.iface_yes), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        mNameEdit.setText("");
                        mSurnameEdit.setText("");
                        mTelephone.setText("");
                        mEmail.setText("");
                        mNumberEdit.setText("");
                        mCVVEdit.setText("");
                        mDocumentNumber.setText("");
                        mDocumentType.setText(DocumentTypeEnum.values()[0].toString());
                        mExpirationTxt.setText("XX/XXXX");
                        // Leaves the expiry non-null, set to the current time, while the text
                        // shows a placeholder, so the Save check no longer blocks.
                        mExpirationDate = Calendar.getInstance();
                        mCardType.setText(CreditCardTypeEnum.values()[0].toString());
                        // Erases the stored values after the views are reset. The next start then
                        // finds no owner name and skips the PIN prompt.
                        MyPreferences.deleteCreditCard(mActivity);
                    }
                })
                .setNegativeButton(mActivity.getString(R.string.iface_no), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        dialog.cancel();
                    }
                });

        AlertDialog alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Reads every view, encrypts each value with the PIN and the device's ANDROID_ID, then writes
     * all ten results to MyPreferences. All encryption runs before the first write, so an
     * exception during encryption is logged and nothing is stored.
     */
    private void savePaymentInformation(String pin) {
        String deviceId = Settings.Secure.getString(mActivity.getContentResolver(), Settings.Secure.ANDROID_ID);
        String name = mNameEdit.getText().toString();
        String surname = mSurnameEdit.getText().toString();
        String telephone = mTelephone.getText().toString();
        String email = mEmail.getText().toString();
        // A field that still holds the masked "**** ..." text from a load is replaced by the full
        // number kept in mCreditCardNumber, so saving an unchanged form keeps the real number.
        String creditCard = mNumberEdit.getText().toString();
        if (creditCard.contains("*"))
            creditCard = mCreditCardNumber;

        String cvv = mCVVEdit.getText().toString();
        String cardType = mCardType.getText().toString();
        // The expiry is stored in the same MM/yyyy form that the load step parses.
        String expirationDate = null;
        if (mExpirationDate != null)
            expirationDate = mSimpleDateFormat.format(mExpirationDate.getTime());

        String documentType = mDocumentType.getText().toString();
        String documentNumber = mDocumentNumber.getText().toString();

        // Each value goes through the same encrypt call with the PIN as chars and the device id
        // and value as ISO-8859-1 bytes, so every byte maps to exactly one char in the stored
        // String.
        try {
            //Encrypt each field of information with PIN as key
            name = new String(Cryptography.encrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), name.getBytes("ISO-8859-1")), "ISO-8859-1");
            surname = new String(Cryptography.encrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), surname.getBytes("ISO-8859-1")), "ISO-8859-1");
            creditCard = new String(Cryptography.encrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), creditCard.getBytes("ISO-8859-1")), "ISO-8859-1");
            cvv = new String(Cryptography.encrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), cvv.getBytes("ISO-8859-1")), "ISO-8859-1");
            telephone = new String(Cryptography.encrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), telephone.getBytes("ISO-8859-1")), "ISO-8859-1");
            email = new String(Cryptography.encrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), email.getBytes("ISO-8859-1")), "ISO-8859-1");
            documentNumber = new String(Cryptography.encrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), documentNumber.getBytes("ISO-8859-1")), "ISO-8859-1");
            expirationDate = new String(Cryptography.encrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), expirationDate.getBytes("ISO-8859-1")), "ISO-8859-1");
            cardType = new String(Cryptography.encrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), cardType.getBytes("ISO-8859-1")), "ISO-8859-1");
            documentType = new String(Cryptography.encrypt(pin.toCharArray(), deviceId.getBytes("ISO-8859-1"), documentType.getBytes("ISO-8859-1")), "ISO-8859-1");

            // Ten values are written, and the load step reads the same ten. The owner name is the
            // one whose presence triggers the PIN prompt on the next start.
            MyPreferences.setCreditCardOwnerName(mActivity, name);
            MyPreferences.setCreditCardOwnerSurname(mActivity, surname);
            MyPreferences.setCreditCardOwnerTelephone(mActivity, telephone);
            MyPreferences.setCreditCardOwnerEmail(mActivity, email);
            MyPreferences.setCreditCardNumber(mActivity, creditCard);
            MyPreferences.setCreditCardCVV(mActivity, cvv);
            MyPreferences.setCreditCardType(mActivity, cardType);
            MyPreferences.setCreditCardExpiration(mActivity, expirationDate);
            MyPreferences.setCreditCardOwnerDocumentNumber(mActivity, documentNumber);
            MyPreferences.setCreditCardOwnerDocumentType(mActivity, documentType);

            Toast.makeText(mActivity, getString(R.string.settings_saved), Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            com.daltetra.alsa.utils.Log.e(TAG, e.getMessage());
        }
    }
}
