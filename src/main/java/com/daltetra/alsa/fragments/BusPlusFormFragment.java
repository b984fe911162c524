/*
 * Shows a form that either registers a new BusPlus member or edits the logged-in one, depending on
 * the "mode" argument read in onCreate. onCreateView binds the views, wires the listeners, and
 * then fills in either default values or the stored user's data. onStart starts a chain of
 * requests: the countries response sets up both country choices and then asks for states, and the
 * states response sets up the province. Those three selections must be in place before
 * sendInformation will send anything. sendInformation validates the fields with checkFields,
 * builds a key/value map and starts a register or a modify request, and the listener callbacks
 * close the spinner and show the result dialog.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.daltetra.alsa.R;
import com.daltetra.alsa.datamodel.ConditionsDM;
import com.daltetra.alsa.datamodel.CountryDM;
import com.daltetra.alsa.datamodel.DocumentTypeEnum;
import com.daltetra.alsa.datamodel.PolicyDM;
import com.daltetra.alsa.datamodel.StateDM;
import com.daltetra.alsa.datamodel.UserDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestGetBusPlusCountries;
import com.daltetra.alsa.io.RequestGetBusPlusStates;
import com.daltetra.alsa.io.RequestGetCondiciones;
import com.daltetra.alsa.io.RequestGetPolitica;
import com.daltetra.alsa.io.RequestModifyBusPlus;
import com.daltetra.alsa.io.RequestRegisterBusPlus;
import com.daltetra.alsa.utils.FieldValidator;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

/**
 * Fragemnt to show the form to register a new BusPlus user or modify the current one.
 *
 */
public class BusPlusFormFragment extends AlsaFragment implements Request.RequestListener {

    /**
     * Built from the class's simple name, so it follows the class if it is renamed.
     */
    public static final String TAG = BusPlusFormFragment.class.getSimpleName();

    /**
     * Values for the "mode" argument read in onCreate. A missing argument, a missing key or any
     * value other than EDIT all mean add mode.
     */
    public interface BP_MODE {
        static final int ADD = 0;
        static final int EDIT = 1;
    }

    /**
     * Ids given to showDialog. CONDITIONS and PRIVACY_POLICY are given to showPopUp instead, so
     * CONDITIONS sharing the value 1 with ERROR_CONNECTION_DIALOG does not clash, because each
     * method only switches on its own set.
     */
    private static final int ERROR_CONNECTION_DIALOG = 1;
    private static final int CONDITIONS = 1;

    private static final int BIRTHDAY_DIALOG = 3;
    private static final int CORRECT_REGISTER_DIALOG = 4;
    private static final int ERROR_FIELDS = 5;
    private static final int ERROR_PRIVACY = 9;
    private static final int ERROR_FIELDS_PHONE = 10;
    private static final int ERROR_TERMS = 6;
    private static final int ERROR_SESSION_DIALOG = 8;
    /**
     * Used in checkFields. A 6-character password is rejected and a 7-character one is accepted,
     * as long as both password fields match.
     */
    private static final int MIN_PASSWORD_LENGTH = 7;
    private static final int CORRECT_MODIFICATION_DIALOG = 7;
    private static final int PRIVACY_POLICY = 0;


    /**
     * Each request is created with one of these ids, and the id comes back in every listener
     * callback so that onRequestResponse and onRequestError can tell which call answered.
     */
    private static final int REQUEST_GET_COUNTRIES = 0;
    private static final int REQUEST_GET_STATES = 1;
    private static final int REQUEST_REGISTER_BUSPLUS = 2;
    private static final int REQUEST_MODIFY_BUSPLUS = 3;
    private static final int REQUEST_CONDICIONES_BUSPLUS = 4;
    private static final int REQUEST_POLITICA_BUSPLUS = 5;


    // UI references.
    private EditText mHolderName;
    private EditText mHolderFirstSurname;
    private EditText mHolderSecondSurname;
    private EditText mDocumentType;
    private EditText mDocumentNumber;
    private EditText mBirthday;
    private EditText mBirthCountry;
    /**
     * The gender, vehicle and children buttons work as pairs of toggles through their selected
     * state. Each click listener selects one button of its pair and clears the other, and
     * sendInformation reads only the first button of each pair.
     */
    private Button mGenderMale;
    private Button mGenderFemale;
    private EditText mPassword;
    private EditText mRepeatPassword;
    private EditText mAddressCountry;
    private EditText mAddressStreet;
    private EditText mAddressPostalCode;
    private EditText mAddresCity;
    private EditText mAddressProvince;
    private EditText mPhone;
    private EditText mEmail;
    private Button mHasVehicle;
    private EditText mTravelChildren;
    private Button mNotHasVehicle;
    private EditText mPeopleAtHome;
    private EditText mTravelAdults;
    private Button mHasChildren;
    private Button mNotHasChildren;
    private EditText mTravelReason;
    private EditText mJob;
    private CheckBox mThirdOffers;
    private CheckBox mTerms;
    private Button mSendButton;
    private CheckBox mPrivacy;
    private TextView mtvCondiciones;
    private TextView mtvPolitica;



    // DataModels
    private UserDM mUser;
    /**
     * Set by the date picker together with the birthday text. checkFields and sendInformation read
     * the text of mBirthday, not this calendar.
     */
    private Calendar mHolderBirthday;
    /**
     * Filled by the countries response. The position of each entry in the picker is the same as
     * its index here, which is how a tapped row is mapped back to a CountryDM.
     */
    private ArrayList<CountryDM> mCountries;
    /**
     * All three selections stay null until the countries or states response, or a picker tap, sets
     * them. In edit mode they stay null when the user's code matches no entry.
     */
    private CountryDM mSelectedBirthCountry;
    private CountryDM mSelectedAddressCountry;
    private StateDM mSelectedProvince;
    private ArrayList<StateDM> mStates;
    /**
     * Index of the chosen row in the laboral_situation and travel_reasons arrays. sendInformation
     * uses the same index to look up laboral_situation_codes and travel_short_reasons, so each
     * pair of arrays must keep the same order and length. The field default of 0 matches the first
     * entry that setDefaultValues shows.
     */
    private int mSelectedJob;
    private int mSelectedReason;

    // Request
    private RequestGetBusPlusCountries mRequestGetBusPlusCountries;
    private RequestGetBusPlusStates mRequestGetBusPlusStates;
    private RequestRegisterBusPlus mRequestRegisterBusPlus;
    private RequestModifyBusPlus mRequestModifyBusPlus;
    private RequestGetCondiciones mRequestGetCondiciones;
    private RequestGetPolitica mRequestGetPolitica;

    // Dialogs
    private ProgressDialog mProgressDialog;
    private ProgressBar pBar;

    /**
     * The most recent popup from showPopUp. Each call replaces this reference and the two popup
     * TextViews below.
     */
    private Dialog dialogPolPriv;

    /**
     * Views of the most recent popup. The conditions and policy responses write their body into
     * mtvPopUpContent.
     */
    private TextView mtvPopUpContent;
    private TextView mtvTitlePopUp;

    /**
     * Chooses the form mode once. In edit mode mUser is taken from the application object. From
     * then on a null mUser means add mode everywhere: in onCreateView, in the countries and states
     * responses, and in sendInformation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            //wether we are editing or adding a new BusPlus account.
            int mode = getArguments().getInt("mode", BP_MODE.ADD);

            if (mode == BP_MODE.EDIT) {
                mUser = mApp.getmUser();

            }
        }
    }

    /**
     * The layout is inflated with no parent. The view lookups must come before setListeners,
     * fillInformation and setDefaultValues, because all three use these fields directly.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        mInflater = inflater;
        mLayout = mInflater.inflate(R.layout.fragment_bp_form, null);

        // Find UI references.
        mHolderName = (EditText) mLayout.findViewById(R.id.holderName);
        mHolderFirstSurname = (EditText) mLayout.findViewById(R.id.holderFirstSurname);
        mHolderSecondSurname = (EditText) mLayout.findViewById(R.id.holderSecondSurname);
        mDocumentType = (EditText) mLayout.findViewById(R.id.documentType);
        mDocumentNumber = (EditText) mLayout.findViewById(R.id.documentNumber);
        mBirthday = (EditText) mLayout.findViewById(R.id.birthday);
        mBirthCountry = (EditText) mLayout.findViewById(R.id.birthCountry);
        mGenderMale = (Button) mLayout.findViewById(R.id.genderMale);
        mGenderFemale = (Button) mLayout.findViewById(R.id.genderFemale);
        mPassword = (EditText) mLayout.findViewById(R.id.password);
        mRepeatPassword = (EditText) mLayout.findViewById(R.id.repeatPassword);
        mAddressCountry = (EditText) mLayout.findViewById(R.id.addressCountry);
        mAddressStreet = (EditText) mLayout.findViewById(R.id.addressStreet);
        mAddressPostalCode = (EditText) mLayout.findViewById(R.id.addressPostalCode);
        mAddresCity = (EditText) mLayout.findViewById(R.id.addressCity);
        mAddressProvince = (EditText) mLayout.findViewById(R.id.addressProvince);
        mPhone = (EditText) mLayout.findViewById(R.id.Phone);
        mEmail = (EditText) mLayout.findViewById(R.id.email);
        mHasVehicle = (Button) mLayout.findViewById(R.id.hasVehicle);
        mNotHasVehicle = (Button) mLayout.findViewById(R.id.notHasVehicle);
        mPeopleAtHome = (EditText) mLayout.findViewById(R.id.peopleAtHome);
        mHasChildren = (Button) mLayout.findViewById(R.id.hasChildren);
        mNotHasChildren = (Button) mLayout.findViewById(R.id.notHasChildren);
        mJob = (EditText) mLayout.findViewById(R.id.job);
        mTravelAdults = (EditText) mLayout.findViewById(R.id.travelAdults);
        mTravelChildren = (EditText) mLayout.findViewById(R.id.travelChildren);
        mTravelReason = (EditText) mLayout.findViewById(R.id.travelReason);
        mThirdOffers = (CheckBox) mLayout.findViewById(R.id.thirdOffers);
        mTerms = (CheckBox) mLayout.findViewById(R.id.terms);
        mPrivacy = (CheckBox) mLayout.findViewById(R.id.privacy);
        mSendButton = (Button) mLayout.findViewById(R.id.continueButton);
        mtvCondiciones = (TextView) mLayout.findViewById(R.id.tvCondiciones);
        mtvPolitica = (TextView) mLayout.findViewById(R.id.tvPolitica);

        // Add listeners
        setListeners();

        //fill default values or information if it is a edit form.
        if (mUser == null) {
            setDefaultValues();

        } else {
            fillInformation();
        }

        return mLayout;
    }

    /**
     * Runs again on every start. Each time, the countries and states chain resets the country and
     * province selections: to the first entries in add mode, or to the user's codes in edit mode.
     */
    @Override
    public void onStart() {
        super.onStart();

        // Get Countries and select by default the user's country or the first one.
        mRequestGetBusPlusCountries = new RequestGetBusPlusCountries(mActivity, REQUEST_GET_COUNTRIES, this);
        mRequestGetBusPlusCountries.execute();

    }

    /**
     * On tablets the activity is asked to hide the container that holds this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mApp.isTablet()) {
            mActivity.hideContainerAlpha(R.id.container);
        }
    }

    /**
     * Setup listeners of each of the views.
     */
    private void setListeners() {

        //Close action
        mLayout.findViewById(R.id.titleBar).setOnClickListener(new OnClickListener() {

            // Pops the top entry off the activity's fragment back stack, which closes this form
            // when it is the top entry.
            @Override
            public void onClick(View v) {
                // Close fragment
                mActivity.getSupportFragmentManager().popBackStack();
            }
        });

        // Document type selector
        mDocumentType.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // Labels come from the enum's toString in declaration order, so the tapped row
                // index maps straight back through values()[which].
                String[] documentTypes = new String[DocumentTypeEnum.values().length];

                for (int i = 0; i < DocumentTypeEnum.values().length; i++) {
                    documentTypes[i] = DocumentTypeEnum.values()[i].toString();
                }
                builder.setItems(documentTypes, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Only the displayed text changes. checkFields and sendInformation later
                        // compare this text with NIF and Pasaporte.
                        mDocumentType.setText(DocumentTypeEnum.values()[which].toString());
                    }
                });

                builder.create().show();
            }
        });
        // Laboral situation selector
        mJob.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // The tapped index is stored in mSelectedJob so that sendInformation can send the
                // matching entry of laboral_situation_codes, not the displayed label.
                final String[] jobs = getResources().getStringArray(R.array.laboral_situation);
                builder.setItems(jobs, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        mJob.setText(jobs[which]);
                        mSelectedJob = which;
                    }
                });

                builder.create().show();
            }
        });
        // Travel Reason selector
        mTravelReason.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // The index is stored in mSelectedReason so that sendInformation can send the
                // short code at the same position in travel_short_reasons.
                final String[] travelReasons = getResources().getStringArray(R.array.travel_reasons);
                builder.setItems(travelReasons, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        mTravelReason.setText(travelReasons[which]);
                        mSelectedReason = which;
                    }
                });

                builder.create().show();
            }
        });
        // People at home selector
        mPeopleAtHome.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // Fixed choices from 0 to 10. The chosen string is stored as the field text and
                // sent as it is under personasHogar.
                final String[] people = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
                builder.setItems(people, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        mPeopleAtHome.setText(people[which]);
                    }
                });

                builder.create().show();
            }
        });
        // Adults selector
        mTravelAdults.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // Same fixed 0 to 10 list. The chosen value is sent under compAdultos.
                final String[] people = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
                builder.setItems(people, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        mTravelAdults.setText(people[which]);
                    }
                });

                builder.create().show();
            }
        });
        // Children selector
        mTravelChildren.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
                // Same fixed 0 to 10 list. The chosen value is sent under compNinos.
                final String[] people = {"0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
                builder.setItems(people, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        mTravelChildren.setText(people[which]);
                    }
                });

                builder.create().show();
            }
        });
        // Gender Selector
        mGenderMale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Selecting male clears female, so at most one of the pair is selected.
                // sendInformation sends "V" only when male is selected.
                mGenderMale.setSelected(true);
                mGenderFemale.setSelected(false);
            }
        });

        mGenderFemale.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                mGenderMale.setSelected(false);
                mGenderFemale.setSelected(true);
            }
        });

        // Vehicles selector
        mHasVehicle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected state of mHasVehicle alone decides the vehicle value that is sent.
                mHasVehicle.setSelected(true);
                mNotHasVehicle.setSelected(false);
            }
        });
        mNotHasVehicle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                mHasVehicle.setSelected(false);
                mNotHasVehicle.setSelected(true);
            }
        });

        // Children selector
        mHasChildren.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // The selected state of mHasChildren alone decides the hijos value that is sent.
                mHasChildren.setSelected(true);
                mNotHasChildren.setSelected(false);
            }
        });
        mNotHasChildren.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                mHasChildren.setSelected(false);
                mNotHasChildren.setSelected(true);
            }
        });

        mBirthday.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the date picker from showDialog. Its listener writes the formatted date
                // back into this field.
                showDialog(BIRTHDAY_DIALOG);
            }
        });


        // Send the form information.
        mSendButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Validation and sending both happen in sendInformation. A tap while a previous
                // request is still running starts another request.
                sendInformation();
            }
        });

        // Get Conditions Action
        mtvCondiciones.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Shows the contract text held in string resources. No request is made here.
                showPopUp(CONDITIONS);
            }
        });

        // Get Policity Action
        mtvPolitica.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the privacy text held in string resources in the same kind of popup.
                showPopUp(PRIVACY_POLICY);
            }
        });

    }

    /**
     * Inflates a new popup on every call and fills its title and body from string resources. The
     * contract text is parsed as HTML; the privacy text is shown as plain text. Any other id
     * leaves the layout's own text. The dialog is shown without a window title.
     */
    private void showPopUp(int dialog) {

        View viewPopUp = getActivity().getLayoutInflater().inflate(R.layout.layout_pop_up, null);

        mtvPopUpContent = (TextView) viewPopUp.findViewById(R.id.tvBodyPopup);
        mtvTitlePopUp = (TextView) viewPopUp.findViewById(R.id.tvTitlePopUp);

        mtvPopUpContent.setVisibility(View.VISIBLE);

        if (dialog==PRIVACY_POLICY){

        mtvTitlePopUp.setText(getResources().getString(R.string.about_privacy_policy_title));
        mtvPopUpContent.setText(getResources().getString(R.string.about_privacy_policy_text));
        } else if (dialog==CONDITIONS){
            mtvTitlePopUp.setText(getResources().getString(R.string.busplus_personal_club_contract_title));
            mtvPopUpContent.setText(Html.fromHtml(mActivity.getResources().getString(R.string.busplus_personal_club_contract_text)));
        }

        dialogPolPriv = new Dialog(getActivity());
        // The title feature has to be requested before setContentView, because the window's
        // features are fixed once content is set.
        dialogPolPriv.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialogPolPriv.setContentView(viewPopUp);
        dialogPolPriv.show();
    }

    /**
     * Add-mode defaults: the first document type, job and travel reason, "0" for the three
     * counters, and the first button of each toggle pair. These match the default 0 of
     * mSelectedJob and mSelectedReason, so a form that is left as it is sends the first code of
     * each array.
     */
    private void setDefaultValues() {

        mDocumentType.setText(DocumentTypeEnum.values()[0].toString());
        mJob.setText(getResources().getStringArray(R.array.laboral_situation)[0]);
        mTravelReason.setText(getResources().getStringArray(R.array.travel_reasons)[0]);
        mPeopleAtHome.setText("0");
        mTravelAdults.setText("0");
        mTravelChildren.setText("0");
        mGenderMale.setSelected(true);
        mHasVehicle.setSelected(true);
        mHasChildren.setSelected(true);
    }

    /**
     * Copies the stored user into the form for editing. Optional values that are null keep
     * whatever the layout set. Countries and province are filled later by the request responses.
     */
    private void fillInformation() {

        mHolderName.setText(mUser.getmName());
        mHolderFirstSurname.setText(mUser.getmLastName1());
        mHolderSecondSurname.setText(mUser.getmLastName2());
        mAddressStreet.setText(mUser.getmAddress());
        mAddressPostalCode.setText(mUser.getmPostalCode());
        mAddresCity.setText(mUser.getmCity());
        mPhone.setText(mUser.getmPhone());
        mEmail.setText(mUser.getmEmail());
        mBirthday.setText(mUser.getmBirthDate());

        if (mUser.getmHomePeople() != null) mPeopleAtHome.setText(mUser.getmHomePeople());
        if (mUser.getmChildrenNum() != null) mTravelChildren.setText(mUser.getmCompChildren());
        if (mUser.getmCompAdults() != null) mTravelAdults.setText(mUser.getmCompAdults());

        // The user's job code is matched case-insensitively against laboral_situation_codes, and
        // the label at the same index in laboral_situation is shown. If nothing matches, the field
        // keeps its layout text.
        String job = mUser.getmJobCode();

        if (job != null) {

            for (int i = 0; i < getResources().getStringArray(R.array.laboral_situation_codes).length; i++) {

                if (job.equalsIgnoreCase(getResources().getStringArray(R.array.laboral_situation_codes)[i])) {

                    mJob.setText(getResources().getStringArray(R.array.laboral_situation)[i]);

                    break;
                }
            }
        }

        // Same lookup for the travel reason: the stored value is matched against
        // travel_short_reasons and the label with the same index in travel_reasons is shown.
        String reason = mUser.getmTravelReason();

        if (reason != null) {

            for (int i = 0; i < getResources().getStringArray(R.array.travel_short_reasons).length; i++) {

                if (reason.equalsIgnoreCase(getResources().getStringArray(R.array.travel_short_reasons)[i])) {

                    mTravelReason.setText(getResources().getStringArray(R.array.travel_reasons)[i]);

                    break;
                }
            }
        }

        // "V" selects male and any other non-null value selects female, matching the "V"/"M"
        // mapping used when sending. A null value leaves both buttons as the layout set them.
        String genderTxt = mUser.getmSex();

        if (genderTxt != null) {

            if (genderTxt.equals("V")) {

                mGenderMale.setSelected(true);
                mGenderFemale.setSelected(false);
            } else {

                mGenderMale.setSelected(false);
                mGenderFemale.setSelected(true);
            }

        }

        // A non-null number that fails NIF validation is shown as a passport. A null or valid
        // number keeps NIF as the type, so checkFields then applies NIF validation to it.
        String nif = mUser.getmNif();

        if (nif!=null && !FieldValidator.validateNIF(nif)){
            mDocumentType.setText(DocumentTypeEnum.Pasaporte.toString());

        }else
            mDocumentType.setText(DocumentTypeEnum.NIF.toString());


        mDocumentNumber.setText(nif);

        // Kept as a round trip with sendInformation, which sends "N" when the box is checked and
        // "S" when it is not. A stored "S" (in any case) leaves the box unchecked; any other
        // non-null value checks it.
        String publicidadGrupo = mUser.getmGiveDataGroup();

        if (publicidadGrupo!=null){

            boolean loyalty = publicidadGrupo.equalsIgnoreCase("S");
            mThirdOffers.setChecked(!loyalty);
        }

        // "S" in any case selects has-vehicle and any other value selects not-has. A null value
        // falls back to has-vehicle, the same as the add-mode default.
        String vehiculo = mUser.getmOwnVehicle();

        if (vehiculo!=null){

            boolean vehicle =vehiculo.equalsIgnoreCase("S");
            if (vehicle){
                mHasVehicle.setSelected(true);
                mNotHasVehicle.setSelected(false);
            }else {
                mHasVehicle.setSelected(false);
                mNotHasVehicle.setSelected(true);
            }
        }else {

            mHasVehicle.setSelected(true);
            mNotHasVehicle.setSelected(false);
        }

        // "0" selects not-has-children and any other non-null count selects has-children. Because
        // sendInformation sends "0" for not-has, a stored "0" survives an edit unchanged. A null
        // value falls back to has-children.
        String hijos = mUser.getmChildrenNum();

        if (hijos!=null){

            boolean children =false;
            if (hijos.equalsIgnoreCase("0")){
                children =true;
            }else{
                children =false;
            }

            if (!children){
                mHasChildren.setSelected(true);
                mNotHasChildren.setSelected(false);
            }else {
                mHasChildren.setSelected(false);
                mNotHasChildren.setSelected(true);
            }
        }else {

            mHasChildren.setSelected(true);
            mNotHasChildren.setSelected(false);
        }

        // In edit mode both consent boxes start checked.
        mTerms.setChecked(true);
        mPrivacy.setChecked(true);

    }



    /**
     * The spinner is shown before validation and cannot be cancelled, so only the later dismiss
     * calls remove it. checkFields is the first operand of the condition, so it runs on every tap
     * and marks field errors even when a country or province is still missing.
     */
    private void sendInformation() {


        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage(getString(R.string.loading_loading));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setCancelable(false);
        mProgressDialog.show();
        if (checkFields() && mSelectedAddressCountry != null && mSelectedBirthCountry != null && mSelectedProvince != null){


            HashMap<String, Object> values = new HashMap<String, Object>();
            values.put("nif", mDocumentNumber.getText().toString());
            values.put("nombre", mHolderName.getText().toString());
            values.put("password", mPassword.getText().toString());
            values.put("apellido1", mHolderFirstSurname.getText().toString());
            values.put("apellido2", mHolderSecondSurname.getText().toString());
            // The male button maps to "V" and anything else maps to "M", the same codes that
            // fillInformation reads.
            values.put("sexo", mGenderMale.isSelected() ? "V" : "M");
            values.put("telefono", mPhone.getText().toString());
            // The single phone field is sent as both the landline and the mobile number.
            values.put("movil", mPhone.getText().toString());
            values.put("domicilio", mAddressStreet.getText().toString());
            values.put("email", mEmail.getText().toString());
            values.put("localidad", mAddresCity.getText().toString());
            values.put("birthDate", mBirthday.getText().toString());
            values.put("cp", mAddressPostalCode.getText().toString());
            // mSelectedAddressCountry, mSelectedBirthCountry and mSelectedProvince are only set by
            // the countries and states responses and their pickers. Until all three are set, the
            // check above sends nothing and shows the invalid-data message.
            values.put("codPais", ""+mSelectedAddressCountry.getCountryCode());
            values.put("cogPaisOrig", "" + mSelectedBirthCountry.getCountryCode());
            values.put("nombrePais", mSelectedAddressCountry.getName());
            values.put("nombrePaisOrig", mSelectedBirthCountry.getName());
            // The street text is sent twice, as domicilio and as nombreVia. numeroVia and restoVia
            // are fixed values the form does not collect.
            values.put("nombreVia", mAddressStreet.getText().toString());
            values.put("numeroVia", "0");
            values.put("provincia", ""+mSelectedProvince.getStateCode());
            values.put("restoVia", "...");
            values.put("compAdultos", mTravelAdults.getText().toString());
            values.put("compNinos", mTravelChildren.getText().toString());
            // mSelectedJob indexes the code array, not the label array, so the code at the chosen
            // position is what gets sent.
            values.put("codProfesion", getResources().getStringArray(R.array.laboral_situation_codes)[mSelectedJob]);
            // Sends "1" when has-children is selected and "0" otherwise. fillInformation reads "0"
            // back as no children.
            values.put("hijos", mHasChildren.isSelected() ? "1" : "0");
            values.put("motivoViajes", getResources().getStringArray(R.array.travel_short_reasons)[mSelectedReason]);
            values.put("personasHogar", mPeopleAtHome.getText().toString());
            values.put("vehiculo", mHasVehicle.isSelected() ? "S" : "N");
            // These options are not on the form and are always sent as "N".
            values.put("internet", "N");
            values.put("accesoInternet", "N");
            values.put("revistas", "N");
            values.put("auriculares", "N");
            values.put("comida", "N");
            values.put("musica", "N");
            values.put("psp", "N");
            values.put("otros", "N");
            values.put("publicidad", "N");
            // The value is the inverse of the checkbox: checked sends "N" and unchecked sends "S".
            values.put("publicidadGrupo",mThirdOffers.isChecked() ? "N" : "S");

            // Add mode registers a new account. Edit mode adds the user's card number under "card"
            // and sends a modification instead. Both go through the same map, so the two requests
            // receive the same keys apart from "card".
            if (mUser == null) {

                // Request Register Bus Plus
                mRequestRegisterBusPlus = new RequestRegisterBusPlus(mActivity, REQUEST_REGISTER_BUSPLUS, values, this);
                mRequestRegisterBusPlus.execute();
            } else {

                values.put("card",mUser.getmCardNumber());
                // Request Modify Bus Plus
                mRequestModifyBusPlus = new RequestModifyBusPlus(mActivity, REQUEST_MODIFY_BUSPLUS, values, this);
                mRequestModifyBusPlus.execute();
            }



        }else {
            // When validation fails, no request is made, so the spinner is closed here.
            mProgressDialog.dismiss();
            Toast.makeText(mActivity, R.string.purchase_payment_card_error_data, Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Dialog Generator
     *
     * @param DIALOG_ID
     */
    protected void showDialog(int DIALOG_ID) {

        // Each case builds and shows a new dialog, whose OK button only dismisses it. The session
        // case is the exception: its OK button also resets navigation. Ids with no case are
        // ignored.
        switch (DIALOG_ID) {

            // Error Connection Form Dialog
            case ERROR_CONNECTION_DIALOG:
                // Create Dialog Builder
                Builder errorBuilder = new Builder(mActivity);
                // Set Message
                errorBuilder.setMessage(R.string.error_alsa_server_message);
                // Set Method
                errorBuilder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Hide dialog
                        dialog.dismiss();
                    }
                });

                // Create Dialog
                AlertDialog alertDialog = errorBuilder.create();

                // Show Dialog
                alertDialog.show();
                break;

            case BIRTHDAY_DIALOG:

                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {

                        Calendar adult = GregorianCalendar.getInstance();
                        adult.set(Calendar.YEAR, adult.get(Calendar.YEAR) - 18);

                        // A new calendar starts at the current moment, and set then replaces only
                        // the date part. The picker's month is zero-based, as Calendar expects, so
                        // it is passed through unchanged.
                        mHolderBirthday = new GregorianCalendar();
                        mHolderBirthday.set(year, monthOfYear, dayOfMonth);
                        // Uses the dd/MM/yyyy pattern that edad splits on "/". For example, the
                        // fifth day of March in a year Y becomes "05/03/Y".
                        SimpleDateFormat format = new SimpleDateFormat("dd/MM/yyyy");
                        mBirthday.setText(format.format(mHolderBirthday.getTime()));
                        // Clears any error that an earlier checkFields call put on the birthday
                        // field.
                        mBirthday.setError(null);
                    }

                };

                // Default date to show in the DatePicker
                Calendar cal = GregorianCalendar.getInstance();
                // The picker opens on today's date. A date must be picked, because an empty
                // birthday fails the age check.
                new DatePickerDialog(mActivity, dateListener, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH)).show();

                break;

            // Correct Dialog
            case CORRECT_REGISTER_DIALOG:
                // Create Dialog Builder
                Builder correctBuilder = new Builder(mActivity);
                // Set Message
                correctBuilder.setMessage(R.string.busplus_personal_club_register_successful);
                // Set Method
                correctBuilder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Hide dialog
                        dialog.dismiss();
                    }
                });

                // Create Dialog
                AlertDialog correctDialog = correctBuilder.create();

                // Show Dialog
                correctDialog.show();
                break;

            // Correct Modification Dialog
            case CORRECT_MODIFICATION_DIALOG:
                // Create Dialog Builder
                Builder correctModificationBuilder = new Builder(mActivity);
                // Set Message
                correctModificationBuilder.setMessage(R.string.busplus_personal_club_modify_successful);
                // Set Method
                correctModificationBuilder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Hide dialog
                        dialog.dismiss();
                    }
                });

                // Create Dialog
                AlertDialog correctModificationDialog = correctModificationBuilder.create();

                // Show Dialog
                correctModificationDialog.show();
                break;


            // Error Form Dialog
            case ERROR_FIELDS:
                // Create Dialog Builder
                Builder fieldsErrorBuilder = new Builder(mActivity);
                // Set Message
                fieldsErrorBuilder.setMessage(R.string.error_register_fields);
                // Set Method
                fieldsErrorBuilder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Hide dialog
                        dialog.dismiss();
                    }
                });

                // Create Dialog
                AlertDialog fieldsErrorDialog = fieldsErrorBuilder.create();

                // Show Dialog
                fieldsErrorDialog.show();
                break;

            // Error Form Dialog
            case ERROR_TERMS:
                // Create Dialog Builder
                Builder termsErrorBuilder = new Builder(mActivity);
                // Set Message
                termsErrorBuilder.setMessage(R.string.error_register_terms);
                // Set Method
                termsErrorBuilder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Hide dialog
                        dialog.dismiss();
                    }
                });

                // Create Dialog
                AlertDialog termsErrorDialog = termsErrorBuilder.create();

                // Show Dialog
                termsErrorDialog.show();
                break;

            case ERROR_PRIVACY:
                // Create Dialog Builder
                Builder fieldsErrorPrivacyBuilder = new Builder(mActivity);
                // Set Message
                fieldsErrorPrivacyBuilder.setMessage(R.string.error_register_privacy);
                // Set Method
                fieldsErrorPrivacyBuilder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Hide dialog
                        dialog.dismiss();
                    }
                });

                // Create Dialog
                AlertDialog fieldsErrorPrivacyDialog = fieldsErrorPrivacyBuilder.create();

                // Show Dialog
                fieldsErrorPrivacyDialog.show();
                break;

            case ERROR_FIELDS_PHONE:
                // Create Dialog Builder
                Builder fieldsErrorPhoneBuilder = new Builder(mActivity);
                // Set Message
                fieldsErrorPhoneBuilder.setMessage(R.string.busplus_error_phone);
                // Set Method
                fieldsErrorPhoneBuilder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {

                        // Hide dialog
                        dialog.dismiss();
                    }
                });

                // Create Dialog
                AlertDialog fieldsErrorPhoneDialog = fieldsErrorPhoneBuilder.create();

                // Show Dialog
                fieldsErrorPhoneDialog.show();
                break;


            // Error Session Expired Dialog
            case ERROR_SESSION_DIALOG:
                // Create Dialog Builder
                Builder errorSessionBuilder = new Builder(mActivity);
                // Set Message
                errorSessionBuilder.setMessage(R.string.error_session_expired_message);
                // Set Method
                errorSessionBuilder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    // Besides closing, the button clears the fragment back stack and asks the
                    // activity for a new session, so this form is not shown again.
                    public void onClick(DialogInterface dialog, int which) {

                        // Hide dialog
                        dialog.dismiss();

                        // Clean Stack
                        mActivity.cleanFragmentsStack();

                        // Request new session
                        mActivity.requestSession();
                    }
                });

                // Create Dialog
                AlertDialog errorSessionDialog = errorSessionBuilder.create();

                // Show Dialog
                errorSessionDialog.show();
                break;

            default:
                break;
        }
    }

    /**
     * Routes each response by its request id. The casts are unchecked, so each request must return
     * the type expected here: a list of CountryDM, a list of StateDM, ConditionsDM or PolicyDM.
     */
    @Override
    public void onRequestResponse(int requestId, Object response) {

        // Check Request ID
        if (requestId == REQUEST_GET_COUNTRIES) {

            // Se aniaden los paises que vuelven.
            mCountries = (ArrayList<CountryDM>) response;
            // The birth-country picker only gets a listener once countries have arrived, so taps
            // before then do nothing. The listener reads mCountries when it is tapped, so a later
            // response refreshes its list.
            mBirthCountry.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                    final String[] countries = new String[mCountries.size()];
                    for (int i = 0; i < mCountries.size(); i++)
                        countries[i] = mCountries.get(i).getName();

                    builder.setItems(countries, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mBirthCountry.setText(countries[which]);
                            mSelectedBirthCountry = mCountries.get(which);
                        }
                    });

                    builder.create().show();
                }
            });

            // In add mode both countries default to the first entry of the list. In edit mode each
            // is matched case-insensitively against the user's own code (birth country and address
            // country) and stays unset when nothing matches.
            if (mUser==null){

                // An empty country list would make get(0) throw IndexOutOfBoundsException here.
                mBirthCountry.setText(mCountries.get(0).getName());
                mSelectedBirthCountry = mCountries.get(0);
            }else {

                String codPaisOrig = mUser.getmCountryCodeBirth();

                if (codPaisOrig!=null){

                    for (int i =0; i<mCountries.size();i++){

                        // The numeric code is turned into a string before the case-insensitive
                        // comparison with the user's stored code.
                        if (codPaisOrig.equalsIgnoreCase(""+mCountries.get(i).getCountryCode())){

                            mBirthCountry.setText(mCountries.get(i).getName());
                            mSelectedBirthCountry =mCountries.get(i);
                            break;
                        }
                    }
                }

            }


            if (mUser==null){

                mAddressCountry.setText(mCountries.get(0).getName());
                mSelectedAddressCountry = mCountries.get(0);
                            }else {

                String codPais = mUser.getmCountryCode();

                if (codPais!=null){

                    for (int i =0; i<mCountries.size();i++){

                        if (codPais.equalsIgnoreCase(""+mCountries.get(i).getCountryCode())){

                            mAddressCountry.setText(mCountries.get(i).getName());
                            mSelectedAddressCountry =mCountries.get(i);
                            break;
                        }
                    }
                }

            }


            // Get the states from this country.
            mRequestGetBusPlusStates = new RequestGetBusPlusStates(mActivity, REQUEST_GET_STATES, this);
            mRequestGetBusPlusStates.execute();

        } else if (requestId == REQUEST_GET_STATES) {

            mStates = (ArrayList<StateDM>) response;
            // Show dialog to select the address province

            mAddressProvince.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                    final String[] provinces = new String[mStates.size()];
                    for (int i = 0; i < mStates.size(); i++)
                        provinces[i] = mStates.get(i).getName();

                    builder.setItems(provinces, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            mAddressProvince.setText(provinces[which]);
                            mSelectedProvince = mStates.get(which);
                        }
                    });

                    builder.create().show();
                }
            });


            // Add mode takes the first state. An empty list would throw on get(0).
            if (mUser==null){

                mAddressProvince.setText(mStates.get(0).getName());
                mSelectedProvince = mStates.get(0);
            }else {

                String province = mUser.getmStateCode();


                if (province!=null){

                    for (int i=0; i < mStates.size();i++){

                        // Unlike the country lookup, this comparison is case-sensitive.
                        if (province.equals(""+mStates.get(i).getStateCode())){

                            mAddressProvince.setText(mStates.get(i).getName());
                            mSelectedProvince = mStates.get(i);
                            break;
                        }
                    }
                }
            }

        } else if (requestId == REQUEST_REGISTER_BUSPLUS) {

            // Success of either send closes the spinner and shows the matching confirmation. The
            // form stays open with its contents.
            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            showDialog(CORRECT_REGISTER_DIALOG);

        } else if (requestId == REQUEST_MODIFY_BUSPLUS) {

            if (mProgressDialog != null && mProgressDialog.isShowing())
                mProgressDialog.dismiss();
            showDialog(CORRECT_MODIFICATION_DIALOG);

        } else if (requestId == REQUEST_CONDICIONES_BUSPLUS) {

            // Writes the body as HTML into the most recent popup's text view, so it relies on
            // showPopUp having created that view first.
            Log.d("DEBUG","RequestGetCondiciones Result!");
            ConditionsDM conditions = (ConditionsDM) response;

            mtvPopUpContent.setVisibility(View.VISIBLE);
            mtvPopUpContent.setText(Html.fromHtml(conditions.getBody()));
            pBar.setVisibility(View.GONE);

        } else if (requestId == REQUEST_POLITICA_BUSPLUS) {

            Log.d("DEBUG", "RequestGetPolitica Result!");
            PolicyDM policy = (PolicyDM) response;

            mtvPopUpContent.setVisibility(View.VISIBLE);
            mtvPopUpContent.setText(Html.fromHtml(policy.getBody()));
            pBar.setVisibility(View.GONE);

        }

    }

    /**
     * All checks run with no early exit, so every invalid field gets its error at once. The result
     * is true only if all of them pass. The second surname, the consent boxes and the selectors
     * are not checked here.
     */
    private boolean checkFields() {

        boolean holderCorrect, holderFirstSurnameCorrect, DocumentTypeCorrect, passwordCorrect, addressCorrectCity, addressCorrectStreet, addressCorrectPostCode, phoneCorrect, emailCorrect, ageCorrect;


        holderCorrect = mHolderName.getText().toString().length() > 0 ? true : false;

        if (!holderCorrect)
            mHolderName.setError(getString(R.string.busplus_error_name));


        // Fails if the two password fields differ, or if the first is shorter than
        // MIN_PASSWORD_LENGTH. For example, "abc123" in both fields fails on length, while
        // "abc1234" in both passes.
        passwordCorrect = !(mPassword.getText().toString().equals(mRepeatPassword.getText().toString())) || (mPassword.length()<MIN_PASSWORD_LENGTH) ? false : true;

        if (!passwordCorrect) {
           mPassword.setError(getString(R.string.error_password_min_length));
        }

        holderFirstSurnameCorrect = mHolderFirstSurname.getText().toString().length() > 0 ? true : false;

        if (!holderFirstSurnameCorrect)
            mHolderFirstSurname.setError(getString(R.string.busplus_error_lastname));


        // By precedence this reads (NIF and a valid NIF number) or Pasaporte. A passport number
        // gets no format check, and any other document type fails.
        DocumentTypeCorrect =mDocumentType.getText().toString().equals(DocumentTypeEnum.NIF.toString()) && FieldValidator.validateNIF(mDocumentNumber.getText().toString()) || mDocumentType.getText().toString().equals(DocumentTypeEnum.Pasaporte.toString())? true: false;

        if (!DocumentTypeCorrect)

            mDocumentNumber.setError(getString(R.string.error_id_invalid));

        emailCorrect = FieldValidator.validateEmail(mEmail.getText().toString());

        if (!emailCorrect)
            mEmail.setError(getString(R.string.error_email_invalid));

        phoneCorrect = FieldValidator.validatePhoneNumber(mPhone.getText().toString());

        if (!phoneCorrect){

            mPhone.setError(getString(R.string.busplus_error_phone));
         }


        addressCorrectStreet = mAddressStreet.getText().toString().length() > 0 ? true : false;

        if (!addressCorrectStreet)

            mAddressStreet.setError(getString(R.string.error_email_invalid));


        addressCorrectPostCode = mAddressPostalCode.getText().toString().length() > 0 ? true : false;

        if (!addressCorrectPostCode)

            mAddressPostalCode.setError(getString(R.string.busplus_error_postal_code));


        addressCorrectCity = mAddresCity.getText().toString().length() > 0 ? true : false;

        if (!addressCorrectCity)

            mAddresCity.setError(getString(R.string.busplus_error_country));

        // An empty birthday comes back from edad as 0, so it fails the 18-year minimum as well.
        int edad = edad(mBirthday.getText().toString());

        ageCorrect = true;
        if (edad <18){

            ageCorrect =false;
            mBirthday.setError(getString(R.string.error_register_birthday));
        }


        return holderCorrect && passwordCorrect && holderFirstSurnameCorrect && phoneCorrect && DocumentTypeCorrect && emailCorrect && addressCorrectPostCode && addressCorrectStreet && addressCorrectCity && ageCorrect;
    }

    /**
     * Any request error closes the spinner first. Code 1023 shows the session-expired dialog.
     * RequestRegisterBusPlus.ERROR_INVALID_PHONE shows the phone message whichever request failed.
     * Any other code shows the generic server error.
     */
    @Override
    public void onRequestError(int requestId, int responseCode, Object response) {

        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        if (responseCode == 1023)
            showDialog(ERROR_SESSION_DIALOG);
        else if (responseCode ==RequestRegisterBusPlus.ERROR_INVALID_PHONE){

            showDialog(ERROR_FIELDS_PHONE);
        }

        else
            showDialog(ERROR_CONNECTION_DIALOG);

    }

    /**
     * An exception while handling a request is reported like a connection failure, after the
     * spinner is closed.
     */
    @Override
    public void onRequestException(int requestId) {

        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        showDialog(ERROR_CONNECTION_DIALOG);

    }

    /**
     * A network failure shows the same connection dialog. This also applies to the countries and
     * states requests, where no spinner is showing.
     */
    @Override
    public void onNetworkError(int requestId) {

        if (mProgressDialog != null && mProgressDialog.isShowing())
            mProgressDialog.dismiss();
        showDialog(ERROR_CONNECTION_DIALOG);

    }

    /**
     * Returns completed years between a dd/MM/yyyy date and today. It starts from the year
     * difference and subtracts one if this year's birthday has not come yet, judged first by month
     * and then by day. For example, with today on 10/05/Y and a birth date of 11/05/(Y-18), the
     * years give 18, the months give 0 and the days give -1, so the result is 17.
     */
    private int edad(String fecha_nac) {
        Date fechaActual = new Date();
        String[] dat1 = null;
        String[] dat2 = null;
        SimpleDateFormat formato = new SimpleDateFormat("dd/MM/yyyy");
        // Today is formatted with the same pattern, so both dates split into day, month and year
        // at the same positions.
        String hoy = formato.format(fechaActual);
        dat1 = fecha_nac.split("/");//descomponemos la fecha de nacimiento
        dat2 = hoy.split("/");//obtenemos la fecha de hoy
        int anos = 0;
        // A text with no "/" splits into a single element, so the comparison is skipped and the
        // result is 0. An empty birthday therefore counts as age 0.
        if ((dat2.length > 1) && (dat1.length > 1)) {
            anos = Integer.parseInt(dat2[2]) - Integer.parseInt(dat1[2]);
            int mes = Integer.parseInt(dat2[1]) - Integer.parseInt(dat1[1]);
            if (mes < 0) {
                anos = anos - 1;
            } else if (mes == 0) {
                int dia = Integer.parseInt(dat2[0]) - Integer.parseInt(dat1[0]);
                if (dia < 0) {
                    anos = anos - 1;
                }
            }
        }
        return anos;
    }
}
