/*
 * Drives the ticket-search form: national or international route, origin and destination cities,
 * departure and return dates, seat count, travel type, a bike or pet extra, promo code and the
 * club points display. All choices are written into one BookingDM taken from mApp, which
 * CitiesFragment, CalendarFragment and ExpeditionsFragment also work on. Those fragments are added
 * on the back stack, and their results come back through onCitySelection or Caldroid listeners,
 * which redraw the form. onCreateView binds the views and listeners, and onStart then applies
 * push-notification extras, picks or resets the booking and draws it with showBookingInformation,
 * so mBooking can be null before the first onStart. International mode loads the country lists
 * from the server: origin countries on the first switch, and destination countries after an origin
 * country and city are chosen. The search button checks both cities, stores favourites and opens
 * the results.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.roomorama.caldroid.CaldroidListener;
import com.roomorama.caldroid.CaldroidFragment;
import com.daltetra.alsa.R;
import com.daltetra.alsa.activities.AlsaFragmentActivity;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.CityDM;
import com.daltetra.alsa.datamodel.CountryDM;
import com.daltetra.alsa.datamodel.FavoriteDM;
import com.daltetra.alsa.datamodel.TravelTypeEnum;
import com.daltetra.alsa.datamodel.response.purchase.CountriesResponseDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestGetDestCountries;
import com.daltetra.alsa.io.RequestGetOriginCountries;
import com.daltetra.alsa.io.RequestLoginBusPlusNew;
import com.daltetra.alsa.utils.MyPreferences;
import com.daltetra.alsa.utils.Utils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;

/**
 * Acts as the single click, key, request, city-picker and favourite listener for the whole form,
 * so each callback tells its sources apart by view identity or request id.
 */
public class BuyFragment extends AlsaFragment implements View.OnClickListener, View.OnKeyListener, Request.RequestListener,
                CitiesFragment.CitiesListener, AlsaFragmentActivity.IFavoriteObserver {

    public static final String TAG = BuyFragment.class.getSimpleName();

    // Max. number of passengers per booking
    public static final int MAX_NUM_SEATS = 10;

    public static final int MIN_NUM_SEATS = 1;

    // Request ids
    private static final int REQUEST_GET_ORIGIN_COUNTRIES = 1;
    /**
     * Request ids let onRequestResponse and onRequestError tell apart the three kinds of server
     * call, since this fragment is the listener for all of them.
     */
    private static final int REQUEST_GET_DEST_COUNTRIES = 2;
    private static final int REQUEST_LOGIN_BUSPLUS = 11;

    /**
     * Dialog ids for showDialog form their own numbering, separate from the request ids, so equal
     * numeric values in both groups do not clash.
     */
    private static final int ERROR_SESSION_DIALOG = 6;
    private static final int ERROR_PROMOCODE_DIALOG = 7;
    public static final int ERROR_CONNECTION_DIALOG = 8;

    /**
     * ERROR_NOT_ORIG_SET and ERROR_NOT_DEST_SET are also passed to showDialog, by the
     * destination-city click and by checkCities.
     */
    public static final int ERROR_NOT_ORIG_SET = 1;
    public static final int ERROR_NOT_DEST_SET = 2;

    // Booking object
    private BookingDM mBooking;

    // Autoregister in busplus
    private boolean mAutoBusPlusLogin = false;

    /**
     * Becomes true once the club login form has been submitted; from then on the login dialog
     * replaces its usual text with the promotion_error_bp message.
     */
    private boolean mBPFormSend = false;

    // Sub-section views

    private TextView mOrigCityName;

    private TextView mDestCityName;

    private TextView mOrigCountryName;

    private TextView mDestCountryName;

    private TextView mOrigCityIntName;

    private TextView mDestCityIntName;

    private TextView mDepartureDate;

    private TextView mReturnDate;

    private TextView mSeatsNumber;

    private EditText mPromoCodeInput;

    private LinearLayout mLinearHolderNacional;

    private LinearLayout mLinearHolderInternacional;

    private RadioButton mRadioNacional;

    private RadioButton mRadioInternacional;

    private LinearLayout mOrigLayoutNac;

    private LinearLayout mDestLayoutNac;

    private LinearLayout mDestCountryLayoutInter;

    private LinearLayout mOrigCountryLayoutInter;

    private LinearLayout mOrigCityLayoutInter;

    private LinearLayout mDestCityLayoutInter;

    private LinearLayout mDepartureDateLayout;

    private LinearLayout mReturnDateLayout;

    private ImageButton mLessButton;

    private ImageButton mMoreButton;

    private Button mType1Button;

    private Button mType2Button;

    private Button mType3Button;

    private CheckBox mSelectSeat;

    private TextView mPlusLogin;

    private TextView mPlusPoints;

    private Button mSearchButton;

    // Booking fields

    private SimpleDateFormat mFormat = new SimpleDateFormat("dd MMMMMMMMMM yyyy");

    private LinearLayout mLinearExtrasLayout;

    private RadioGroup mRadioExtras;

    private RadioButton mRadioButtonBici;

    private RadioButton mRadioButtonMascota;

    /**
     * Each of these two flags records whether its extra was checked before the current click. A
     * RadioButton click always leaves it checked, so the flag is what lets a second click on the
     * same button clear it.
     */
    private boolean mFlagRadioButtonMascota = false;

    private boolean mFlagRadioButtonBici = false;

    // Countries requests
    private RequestGetOriginCountries mRequestOriginCountries;

    /**
     * Recreated on every tap of the destination-country row, because the list depends on the
     * chosen origin country and city.
     */
    private RequestGetDestCountries mRequestDestCountries;

    private RequestLoginBusPlusNew mRequestLoginBusPlusNew;

    /**
     * Shared by the country loads and the club login. Each request callback and onStop dismiss
     * whichever one is current.
     */
    private ProgressDialog mProgressDialog;

    // Country list
    private ArrayList<CountryDM> mListCountriesOrig;

    /**
     * Null until the first destination-countries response arrives. showPickerCountries(false) is
     * only called after that response has stored it.
     */
    private ArrayList<CountryDM> mListCountriesDest;


    /**
     * Copies only the favourite's two countries and two cities into the booking.
     * showBookingInformation then redraws every section of the form from mBooking.
     */
    @Override
    public void onClickFavorite(FavoriteDM favorite) {
        // If we click from favorite we need to reset the booking
        mApp.initBooking();
        mBooking.setmOrigCountry(favorite.getmOrigCountry());
        mBooking.setmDestCountry(favorite.getmDestCountry());
        mBooking.setOrigCity(favorite.getOrigCity());
        mBooking.setDestCity(favorite.getDestCity());
        showBookingInformation();
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // mInflater is kept so that showBusPlusLoginDialog can inflate its dialog layout later.
        mInflater = inflater;

        // Retrieve the corresponding layout
        mLayout = mInflater.inflate(R.layout.fragment_buy, null);

        setSectionIcon(R.drawable.ic_section_travel);
        setSectionTitle(R.string.purchase_home_title);

        // Origin and destination countries and cities for national service
        mLinearHolderNacional = (LinearLayout) mLayout.findViewById(R.id.layoutHolderNac);
        mLinearHolderInternacional = (LinearLayout) mLayout.findViewById(R.id.layoutHolderInternacional);
        mRadioNacional = (RadioButton) mLayout.findViewById(R.id.radioButtonNacional);
        mRadioInternacional = (RadioButton) mLayout.findViewById(R.id.radioButtonInternacional);
        mOrigLayoutNac = (LinearLayout) mLayout.findViewById(R.id.origCityLayout);
        mDestLayoutNac = (LinearLayout) mLayout.findViewById(R.id.destCityLayout);
        // Origin and destination countries and cities for international service
        mOrigCountryLayoutInter = (LinearLayout) mLayout.findViewById(R.id.origCountryLayoutInt);
        mDestCountryLayoutInter = (LinearLayout) mLayout.findViewById(R.id.destCountyLayoutInt);
        mOrigCityLayoutInter = (LinearLayout) mLayout.findViewById(R.id.origCityLayoutInt);
        mDestCityLayoutInter = (LinearLayout) mLayout.findViewById(R.id.destCityLayoutInt);
        // Location and dates
        mSearchButton = (Button) mLayout.findViewById(R.id.continueButton);
        mDepartureDateLayout = (LinearLayout) mLayout.findViewById(R.id.departureDateLayout);
        mReturnDateLayout = (LinearLayout) mLayout.findViewById(R.id.returnDateLayout);
        // Origin and destination cities
        mOrigCityName = (TextView) mLayout.findViewById(R.id.origCityText);
        mDestCityName = (TextView) mLayout.findViewById(R.id.destCityText);
        // Countries and cities international
        mOrigCityIntName = (TextView) mLayout.findViewById(R.id.origCityTextInt);
        mDestCityIntName = (TextView) mLayout.findViewById(R.id.destCityTextInt);
        mOrigCountryName = (TextView) mLayout.findViewById(R.id.origCountryValue);
        mDestCountryName = (TextView) mLayout.findViewById(R.id.destCountryValue);
        // Departure/return dates
        mDepartureDate = (TextView) mLayout.findViewById(R.id.departureDateText);
        mReturnDate = (TextView) mLayout.findViewById(R.id.returnDateText);
        // Number of seats
        mSeatsNumber = (TextView) mLayout.findViewById(R.id.seatsNumber);
        mLessButton = (ImageButton) mLayout.findViewById(R.id.seatsLessButton);
        mMoreButton = (ImageButton) mLayout.findViewById(R.id.seatsMoreButton);
        // Type of booking: single, roundtrip or open
        mType1Button = (Button) mLayout.findViewById(R.id.type1Button);
        mType2Button = (Button) mLayout.findViewById(R.id.type2Button);
        mType3Button = (Button) mLayout.findViewById(R.id.type3Button);
        // Should we select seats?
        mSelectSeat = (CheckBox) mLayout.findViewById(R.id.seatsCheck);

        // Plus user login
        mPlusLogin = (TextView) mLayout.findViewById(R.id.busplusLoginTextView);
        mPlusPoints = (TextView) mLayout.findViewById(R.id.busplusPointsTextView);

        mPromoCodeInput = (EditText) mLayout.findViewById(R.id.promoEditText);

        mLinearExtrasLayout = (LinearLayout) mLayout.findViewById(R.id.radioExtrasLayout);
        mRadioExtras = (RadioGroup) mLayout.findViewById(R.id.radioExtras);
        mRadioButtonBici = (RadioButton) mLayout.findViewById(R.id.radioBici);
        mRadioButtonMascota = (RadioButton) mLayout.findViewById(R.id.radioMascota);

        // Bind click listeners to the different controllers
        setOnClickListeners();

        setPromoChangeListener();

        setSelectSeatListener();

        // The initial panel state always shows the national fields and a departure date without a
        // return date. showBookingInformation, called in onStart, then sets the return row's
        // visibility from the booking's travel type.
        setInitialAnimationValues();

        // Resets these two application-wide fields every time the view is rebuilt.
        mApp.alsaLogo = "";

        mApp.bpProcess = false;

        return mLayout;
    }


    /**
     * Gives the form its starting shape through Utils.expand and Utils.collapse: the national city
     * rows open, the international rows closed, the departure row open and the return row closed.
     */
    private void setInitialAnimationValues() {
        Utils.expand(mLinearHolderNacional);
        Utils.collapse(mLinearHolderInternacional);
        Utils.expand(mDepartureDateLayout);
        Utils.collapse(mReturnDateLayout);
    }


    /**
     * Builds a fresh CountryDM with code 1 and sets it as both the origin and the destination
     * country. It writes through mApp.getBooking() rather than mBooking, and only the origin label
     * is updated.
     */
    private void setDefaultCountry() {
        CountryDM countryDefault = new CountryDM();
        countryDefault.setCountryCode(1);
        countryDefault.setName("España");
        mApp.getBooking().setmOrigCountry(countryDefault);
        mApp.getBooking().setmDestCountry(countryDefault);
        mOrigCountryName.setText(countryDefault.getName());
    }

    /**
     * Keeps the current mBooking when it exists and the intent has no resetBooking extra. In that
     * case it only gives the booking national mode and the default country if no origin country is
     * set yet. In every other case, including the first start when mBooking is null, the booking
     * is taken from mApp and reset to national mode with the default country.
     */
    private void setInitialDataValues() {
        if (mBooking != null && (mActivity.getIntent() == null || mActivity.getIntent().getExtras() == null ||
                !mActivity.getIntent().getExtras().containsKey("resetBooking"))) {
            if (mBooking.getmOrigCountry() == null) {
                mBooking.setmMode(MODE_TYPE.NACIONAL);
                setDefaultCountry();
            }
        } else {
            mBooking = mApp.getBooking();
            mBooking.setmMode(MODE_TYPE.NACIONAL);
            setDefaultCountry();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Catch messages from push notifications
        showPushWithPromotion(getActivity().getIntent().getExtras());
        // Remove the resetBooking flag once it has been seen
        mActivity.getIntent().removeExtra("resetBooking");

        // This must run before showBookingInformation, which dereferences mBooking without a null
        // check.
        setInitialDataValues();

        showBookingInformation();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Stops a pending club login and closes any progress dialog when the fragment leaves the
        // screen, so no spinner stays up over another screen.
        if (mRequestLoginBusPlusNew != null) {
            mRequestLoginBusPlusNew.cancel();
        }

        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Bind click listeners to the different controllers.
     */
    private void setOnClickListeners() {
        // Every control shares the single onClick handler below, which tells them apart by
        // comparing the view references.
        mSearchButton.setOnClickListener(this);
        mOrigLayoutNac.setOnClickListener(this);
        mDestLayoutNac.setOnClickListener(this);
        mOrigCountryLayoutInter.setOnClickListener(this);
        mDestCountryLayoutInter.setOnClickListener(this);
        mOrigCityLayoutInter.setOnClickListener(this);
        mDestCityLayoutInter.setOnClickListener(this);
        mDepartureDateLayout.setOnClickListener(this);
        mReturnDateLayout.setOnClickListener(this);
        mLessButton.setOnClickListener(this);
        mMoreButton.setOnClickListener(this);
        mType1Button.setOnClickListener(this);
        mType2Button.setOnClickListener(this);
        mType3Button.setOnClickListener(this);
        mPlusLogin.setOnClickListener(this);
        mRadioButtonMascota.setOnClickListener(this);
        mRadioButtonBici.setOnClickListener(this);

        mRadioNacional.setOnClickListener(this);
        mRadioInternacional.setOnClickListener(this);

        // The observer is a static field, so it holds only the fragment that bound its listeners
        // most recently. Favourite taps reach onClickFavorite on that fragment.
        AlsaFragmentActivity.mIFavoriteObserver = this;

    }

    /**
     * Copies every edit of the promo field into the booking. It also fires when
     * showBookingInformation fills the field from the booking, which writes the same value back.
     */
    private void setPromoChangeListener() {
        mPromoCodeInput.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
            }

            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {
            }

            public void afterTextChanged(Editable s) {
                if (mBooking != null) {
                    mBooking.setPromoCode(mPromoCodeInput.getText().toString());
                }
            }
        });
    }

    /**
     * Mirrors the checkbox into the booking. mApp and mBooking are checked because the listener is
     * attached before onStart has set mBooking.
     */
    private void setSelectSeatListener() {
        mSelectSeat.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mApp != null && mBooking != null) {
                    if (isChecked) {
                        mBooking.setSelectSeats(true);
                    } else {
                        mBooking.setSelectSeats(false);
                    }
                }

            }
        });
    }

    /**
     * Consumes the Enter key so it has no further effect, and leaves all other keys to default
     * handling.
     */
    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_ENTER) {
            return true;
        } else
            return false;
    }

    /**
     * Fills the adapter with the names of the origin or destination countries.
     */
    private ArrayAdapter<String> initNameCountriesInAdapterDialog(ArrayAdapter<String> adapter, boolean isOrigin) {

        // Adds the names to the adapter it is given, in list order, and returns that same adapter.
        // The chosen list must already be loaded, because a null list would throw
        // NullPointerException in the for-each.
        ArrayList<String> listNames = new ArrayList<String>();
        ArrayList<CountryDM> listCountry;
        if (isOrigin) {
            listCountry = mListCountriesOrig;
        } else {
            listCountry = mListCountriesDest;
        }
        for (CountryDM country : listCountry) {
            adapter.add(country.getName());
        }

        return adapter;
    }

    /**
     * Displays a list for the user to choose a country.
     */
    private void showPickerCountries(final boolean isOrigin) {
        // Shows the countries of one side as a single-choice list. The chosen row is turned back
        // into a CountryDM by looking up its name in the same list.
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(mActivity);

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.select_dialog_singlechoice);
        final ArrayAdapter<String> arrayAdapterFinal = initNameCountriesInAdapterDialog(arrayAdapter, isOrigin);

        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                String strName = arrayAdapterFinal.getItem(which);
                CountryDM country = CountriesResponseDM.getmCountryByName(isOrigin ? mListCountriesOrig : mListCountriesDest, strName);

                // A new country makes that side's city invalid, so the city is cleared both in the
                // booking and on screen.
                if (isOrigin) {
                    mOrigCountryName.setText(strName);
                    mBooking.setmOrigCountry(country);
                    mOrigCityIntName.setText("");
                    mBooking.setOrigCity(null);
                } else {
                    mDestCountryName.setText(strName);
                    mBooking.setmDestCountry(country);
                    mDestCityIntName.setText("");
                    mBooking.setDestCity(null);
                }
                dialog.dismiss();
            }

        });
        builderSingle.show();
    }

    /**
     * Clears both national cities but leaves the countries alone. The countries were just reset by
     * setDefaultCountry when national mode is entered.
     */
    private void clearValuesNacional() {
        mBooking.setDestCity(null);
        mBooking.setOrigCity(null);
        mOrigCityName.setText("");
        mDestCityName.setText("");
    }

    /**
     * Clears everything that follows a given point in the international chain. Step 0 clears from
     * the origin city onwards, step 1 from the destination country onwards, and step 2 only the
     * destination city. The origin country is never cleared, and any other step value does
     * nothing.
     */
    private void clearValuesInternacional(int step) {
        switch (step) {
            case 0:
                mBooking.setOrigCity(null);
                mBooking.setmDestCountry(null);
                mBooking.setDestCity(null);
                mOrigCityIntName.setText("");
                mDestCountryName.setText("");
                mDestCityIntName.setText("");
                break;
            case 1:
                mBooking.setmDestCountry(null);
                mBooking.setDestCity(null);
                mDestCountryName.setText("");
                mDestCityIntName.setText("");
                break;
            case 2:
                mBooking.setDestCity(null);
                mDestCityIntName.setText("");
                break;
            default:
                break;
        }
    }


    /**
     * Manage click on different subviews of the booking view. For each of them verify if the booking selections made so far are correct and continue
     * if it is possible. Else show the suitable dialog box to inform about ways to go further.
     */
    @Override
    public void onClick(View v) {

        // Acts only when the mode is null or international, so tapping National again does not
        // wipe the chosen cities. It resets the countries and cities, shows the extras and
        // re-checks them against the seat count without changing the seat count.
        if (v == mRadioNacional
                && (mBooking.getmMode() == null || mBooking.getmMode().equalsIgnoreCase(MODE_TYPE.INTERACIONAL))) {
            Utils.expand(mLinearHolderNacional);
            Utils.collapse(mLinearHolderInternacional);
            mBooking.setmMode(MODE_TYPE.NACIONAL);
            setDefaultCountry();
            clearValuesNacional();
            // Extras
            Utils.expand(mLinearExtrasLayout);
            checkSeatsForShowDialog(false);
        }

        // On the first switch, the country list is requested and the panels swap only when
        // onRequestResponse arrives. Once the list is cached, the panels swap at once. The mode is
        // set right away in both cases.
        if (v == mRadioInternacional) {
            if (mBooking.getmMode() == null || mBooking.getmMode().equalsIgnoreCase(MODE_TYPE.NACIONAL)) {
                if (mListCountriesOrig == null) {
                    mProgressDialog = new ProgressDialog(mActivity);
                    mProgressDialog.setMessage(getString(R.string.loading_countries));
                    mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                    mProgressDialog.setCancelable(false);
                    mProgressDialog.show();

                    mRequestOriginCountries = new RequestGetOriginCountries(mActivity, REQUEST_GET_ORIGIN_COUNTRIES, this);
                    mRequestOriginCountries.execute();
                } else {
                    Utils.expand(mLinearHolderInternacional);
                    Utils.collapse(mLinearHolderNacional);
                }
                mBooking.setmMode(MODE_TYPE.INTERACIONAL);

                Utils.collapse(mLinearExtrasLayout);
            }
            // This runs on every tap of International, including when that mode is already active.
            // So a repeat tap clears the origin city and the whole destination.
            clearValuesInternacional(0);
        }

        if (v == mOrigCountryLayoutInter) {
            // The picker dialog is only shown here, so the clear below runs before the user
            // chooses. It empties the origin city and the destination whether or not a country is
            // then picked.
            showPickerCountries(true);
            clearValuesInternacional(0);
        }

        if (v == mDestCountryLayoutInter) {
            // Destination countries depend on where the trip starts, so this tap does nothing
            // until an origin country and city are set. The request sends both codes, and the
            // response opens the picker through onRequestResponse.
            if (mBooking.getmOrigCountry() != null && mBooking.getOrigCity() != null) {
                clearValuesInternacional(2);
                mProgressDialog = new ProgressDialog(mActivity);
                mProgressDialog.setMessage(getString(R.string.loading_countries));
                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                mProgressDialog.setCancelable(false);
                mProgressDialog.show();

                CountryDM origCountry = mBooking.getmOrigCountry();
                CityDM origCity = mBooking.getOrigCity();

                if (origCountry != null && origCity != null) {
                    mRequestDestCountries = new RequestGetDestCountries(mActivity, REQUEST_GET_DEST_COUNTRIES,
                            origCountry.getCountryCode(), origCity.getCode(), this);
                    mRequestDestCountries.execute();
                }
            }
        }

        // The city picker gets "type" and "mode" arguments. On phones it goes over R.id.container.
        // On tablets it goes into R.id.container2 while R.id.container is dimmed. The back-stack
        // entry lets Back close it, and the choice comes back through onCitySelection.
        if (v == mOrigLayoutNac || v == mOrigCityLayoutInter) {
            if (v == mOrigCityLayoutInter) {
                clearValuesInternacional(1);
            }
            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            CitiesFragment cf = new CitiesFragment();
            Bundle args = new Bundle();
            args.putString("type", "orig");
            args.putString("mode", mBooking.getmMode());
            cf.setArguments(args);
            cf.setListener(this);
            if (!mApp.isTablet()) {
                ft.add(R.id.container, cf, CitiesFragment.class.getSimpleName());
            } else {
                ft.add(R.id.container2, cf, CitiesFragment.class.getSimpleName());
                mActivity.showContainerAlpha(R.id.container);
            }
            ft.addToBackStack(CitiesFragment.class.getSimpleName());
            ft.commit();
        } else if (v == mDestLayoutNac || v == mDestCityLayoutInter) {

            // A destination needs an origin city first. In national mode this shows
            // ERROR_NOT_ORIG_SET, while the international destination row just ignores the tap.
            if (mBooking.getOrigCity() == null) {
                if (v == mDestLayoutNac) {
                    showDialog(ERROR_NOT_ORIG_SET, null);
                }
            } else if (v == mDestCityLayoutInter && mBooking.getmDestCountry() != null) {
                FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                CitiesFragment cf = new CitiesFragment();
                Bundle args = new Bundle();
                args.putString("type", "dest");
                args.putString("mode", mBooking.getmMode());
                cf.setArguments(args);
                cf.setListener(this);
                if (!mApp.isTablet()) {
                    ft.add(R.id.container, cf, CitiesFragment.class.getSimpleName());
                } else {
                    ft.add(R.id.container2, cf, CitiesFragment.class.getSimpleName());
                    mActivity.showContainerAlpha(R.id.container);
                }
                ft.addToBackStack(CitiesFragment.class.getSimpleName());
                ft.commit();
            } else if (v == mDestLayoutNac) {
                FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                CitiesFragment cf = new CitiesFragment();
                Bundle args = new Bundle();
                args.putString("type", "dest");
                args.putString("mode", mBooking.getmMode());
                cf.setArguments(args);
                cf.setListener(this);
                if (!mApp.isTablet()) {
                    ft.add(R.id.container, cf, CitiesFragment.class.getSimpleName());
                } else {
                    ft.add(R.id.container2, cf, CitiesFragment.class.getSimpleName());
                    mActivity.showContainerAlpha(R.id.container);
                }
                ft.addToBackStack(CitiesFragment.class.getSimpleName());
                ft.commit();
            }
        } else if (v == mDepartureDateLayout) {
            // Get the current date
            Calendar today = Calendar.getInstance();
            // The calendar opens on the month of the stored departure date, or on the current
            // month if none is set. Calendar.MONTH counts from 0, hence the +1 in the arguments.
            Calendar cal;
            if (mBooking.getDepartureDate() == null) {
                cal = today;
            } else {
                cal = mBooking.getDepartureDate();
            }

            // Create a new fragment to show a calendar
            Bundle args = new Bundle();
            args.putInt("month", cal.get(Calendar.MONTH) + 1);
            args.putInt("year", cal.get(Calendar.YEAR));
            args.putInt("startDayOfWeek", 1);
            args.putBoolean("fitAllMonths", false);
            // minDate is today as year-month-day. Month and day are not zero-padded, so a
            // one-digit month or day takes up a single character.
            args.putString("minDate", today.get(Calendar.YEAR) + "-" + (today.get(Calendar.MONTH) + 1) + "-" +
                    today.get(Calendar.DAY_OF_MONTH));

            CalendarFragment cf = new CalendarFragment();
            // The theme colours the weekday names with the app colour.
            args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.CaldroidLegacy);
            cf.setArguments(args);

            cf.setCaldroidListener(new CaldroidListener() {
                @Override
                public void onSelectDate(Date date, View view) {
                    if (mBooking != null) {
                        Calendar calendar = Calendar.getInstance();
                        calendar.setTime(date);
                        mBooking.setDepartureDate(calendar);

                        // When no return date exists, or it is earlier than the new departure, the
                        // return date becomes two days after the departure. For example, a
                        // departure on day 10 with a return on day 9 gives a return on day 12,
                        // while a return on day 15 stays as it is. DAY_OF_YEAR arithmetic rolls
                        // over month and year ends.
                        if (mBooking.getReturnDate() == null || mBooking.getReturnDate().before(calendar)) {
                            Calendar calendarAux = (Calendar) calendar.clone();
                            calendarAux.add(Calendar.DAY_OF_YEAR, 2);
                            mBooking.setReturnDate(calendarAux);
                        }

                        setDates();
                        // Pops the calendar fragment that was pushed by the transaction below, so
                        // the form shows again after each pick.
                        mActivity.getSupportFragmentManager().popBackStack();
                    }
                }
            });

            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            if (!mApp.isTablet()) {
                ft.add(R.id.container, cf);
            } else {
                ft.add(R.id.container2, cf);
                mActivity.showContainerAlpha(R.id.container);
            }
            ft.addToBackStack(null);
            ft.commit();
        } else if (v == mReturnDateLayout) {
            // The return date can't be earlier than the departure date
            if (mBooking != null) {
                // With no departure date set, today is used. The calendar opens on its month, and
                // minDate keeps the return on or after the departure.
                Calendar departure = mBooking.getDepartureDate() != null ? mBooking.getDepartureDate() : Calendar.getInstance();
                // Create a new fragment to show a calendar
                Bundle args = new Bundle();
                // The calendar opens on the departure month, not on the month of the current
                // return date.
                args.putInt("month", departure.get(Calendar.MONTH) + 1);
                args.putInt("year", departure.get(Calendar.YEAR));
                args.putInt("startDayOfWeek", 1);
                args.putBoolean("fitAllMonths", false);
                args.putString("minDate", departure.get(Calendar.YEAR) + "-" + (departure.get(Calendar.MONTH) + 1) + "-" +
                        departure.get(Calendar.DAY_OF_MONTH));

                CalendarFragment cf = new CalendarFragment();
                args.putInt(CaldroidFragment.THEME_RESOURCE, R.style.CaldroidLegacy);
                cf.setArguments(args);

                cf.setCaldroidListener(new CaldroidListener() {
                    @Override
                    public void onSelectDate(Date date, View view) {
                        if (mBooking != null) {
                            Calendar calendar = Calendar.getInstance();
                            calendar.setTime(date);
                            // The picked return date is stored as it is. The departure date is not
                            // adjusted to match it.
                            mBooking.setReturnDate(calendar);

                            setDates();
                            mActivity.getSupportFragmentManager().popBackStack();
                        }
                    }
                });

                FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                if (!mApp.isTablet()) {
                    ft.add(R.id.container, cf);
                } else {
                    ft.add(R.id.container2, cf);
                    mActivity.showContainerAlpha(R.id.container);
                }
                ft.addToBackStack(null);
                ft.commit();
            }
        } else if (v == mPlusLogin) {
            // The club login screen always goes into R.id.container, unlike the other screens
            // opened here, which use container2 on tablets.
            BusPlusLoginFragment bplf = new BusPlusLoginFragment();
            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            ft.add(R.id.container, bplf, BusPlusLoginFragment.class.getSimpleName());
            ft.addToBackStack(null);
            ft.commit();
        } else if (v == mSearchButton) {
            // Nothing is searched unless both cities are set. checkCities shows the matching
            // dialog when one is missing.
            if (checkCities()) {
                try {
                    InputMethodManager inputManager = (InputMethodManager)
                            getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);

                    // getCurrentFocus returns null when no view has focus. The resulting
                    // NullPointerException is caught by the empty catch, so hiding the keyboard is
                    // best-effort.
                    inputManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                } catch (Exception e) {
                }
                searchExpeditions();
            }
        } else if (v == mLessButton) {
            // The seat count never drops below 1. Reaching 1 disables this button. Any other count
            // re-enables "more", since a decrease always leaves room below MAX_NUM_SEATS. For
            // example, going from 10 to 9 re-enables "more".
            int numSeats = mBooking.getNumSeats();

            if (numSeats > 1) {
                mBooking.setNumSeats(--numSeats);
                mSeatsNumber.setText("" + numSeats);

                if (numSeats == 1) {
                    mLessButton.setEnabled(false);
                } else {
                    mMoreButton.setEnabled(true);
                }
                // Both buttons' screen-reader descriptions include the new count, so they stay
                // current after every change.
                mLessButton.setContentDescription(getString(R.string.accessibility_decrease_seats, numSeats));
                mMoreButton.setContentDescription(getString(R.string.accessibility_increase_seats, numSeats));

            }
        } else if (v == mMoreButton) {
            int numSeats = mBooking.getNumSeats();

            // Seats are capped at MAX_NUM_SEATS. Going from 9 to 10 disables "more", and going
            // from 1 to 2 re-enables "less".
            if (numSeats < MAX_NUM_SEATS) {
                mBooking.setNumSeats(++numSeats);
                mSeatsNumber.setText("" + numSeats);

                if (numSeats == MAX_NUM_SEATS) {
                    mMoreButton.setEnabled(false);
                } else {
                    mLessButton.setEnabled(true);
                }
                mLessButton.setContentDescription(getString(R.string.accessibility_decrease_seats, numSeats));
                mMoreButton.setContentDescription(getString(R.string.accessibility_increase_seats, numSeats));

                // A larger party may conflict with a checked bike or pet extra. Passing false
                // means that, on confirmation, the extra is removed and the new seat count is
                // kept.
                checkSeatsForShowDialog(false);
            }
        } else if (v == mType1Button) {
            // The three travel-type buttons work as a manual radio group. Exactly one is marked
            // selected, and the type is stored both on mApp.mTravelType and in the booking.
            mType1Button.setSelected(true);
            mType2Button.setSelected(false);
            mType3Button.setSelected(false);
            mApp.mTravelType = TravelTypeEnum.ida;

            mType1Button.setContentDescription(getString(R.string.accessibility_travel_type1) + getString(R.string.accessibility_selected));
            mType2Button.setContentDescription(getString(R.string.accessibility_travel_type2) + getString(R.string.accessibility_unselected));
            mType3Button.setContentDescription(getString(R.string.accessibility_travel_type3) + getString(R.string.accessibility_unselected));

            mBooking.setTravelType(TravelTypeEnum.ida);
            // Only the round-trip type shows the return date. One-way and open-return both hide
            // it.
            Utils.collapse(mReturnDateLayout);
        } else if (v == mType2Button) {
            mType1Button.setSelected(false);
            mType2Button.setSelected(true);
            mType3Button.setSelected(false);
            mApp.mTravelType = TravelTypeEnum.idaVuelta;
            mType1Button.setContentDescription(getString(R.string.accessibility_travel_type1) + getString(R.string.accessibility_unselected));
            mType2Button.setContentDescription(getString(R.string.accessibility_travel_type2) + getString(R.string.accessibility_selected));
            mType3Button.setContentDescription(getString(R.string.accessibility_travel_type3) + getString(R.string.accessibility_unselected));
            mBooking.setTravelType(TravelTypeEnum.idaVuelta);
            Utils.expand(mReturnDateLayout);
        } else if (v == mType3Button) {
            mType1Button.setSelected(false);
            mType2Button.setSelected(false);
            mType3Button.setSelected(true);
            mApp.mTravelType = TravelTypeEnum.vueltaAbierta;
            mType1Button.setContentDescription(getString(R.string.accessibility_travel_type1) + getString(R.string.accessibility_unselected));
            mType2Button.setContentDescription(getString(R.string.accessibility_travel_type2) + getString(R.string.accessibility_unselected));
            mType3Button.setContentDescription(getString(R.string.accessibility_travel_type3) + getString(R.string.accessibility_selected));
            mBooking.setTravelType(TravelTypeEnum.vueltaAbierta);
            Utils.collapse(mReturnDateLayout);

        } else if (v == mRadioButtonBici) {
            // A second click on an already-checked extra clears the whole group, so the extra
            // works as a toggle. Checking one extra unchecks the other, and the seat check then
            // runs with fromCheck set to true.
            if (mFlagRadioButtonBici) {
                mRadioExtras.clearCheck();
                mFlagRadioButtonBici = false;
                mBooking.setThings(false);

            } else {
                mFlagRadioButtonBici = true;
                mRadioButtonBici.setChecked(true);
                mBooking.setThings(true);
                mRadioButtonMascota.setChecked(false);
                mFlagRadioButtonMascota = false;
                checkSeatsForShowDialog(true);
            }
        } else if (v == mRadioButtonMascota) {
            // Same toggle as the bike extra. Pet and bike are mutually exclusive, and the booking
            // flag of the extra not chosen is not set here.
            if (mFlagRadioButtonMascota) {
                mRadioExtras.clearCheck();
                mFlagRadioButtonMascota = false;
                mBooking.setPet(false);
            } else {
                mFlagRadioButtonMascota = true;
                mRadioButtonMascota.setChecked(true);
                mBooking.setPet(true);
                mRadioButtonBici.setChecked(false);
                mFlagRadioButtonBici = false;
                checkSeatsForShowDialog(true);
            }
        }

    }


    /**
     * Warns when an extra is checked and more than one seat is chosen. This applies only in
     * national mode or when the mode is null, because the extras are hidden in international mode.
     * fromCheck tells whether the extra was just ticked (true) or the seat count was just raised
     * (false).
     */
    private void checkSeatsForShowDialog(final boolean fromCheck) {
        if (mApp != null && mBooking != null && (mBooking.getmMode() == null || mBooking.getmMode().equalsIgnoreCase(MODE_TYPE.NACIONAL))) {
            // The seat count is read from the on-screen label, not from the booking. The two are
            // kept equal by the seat buttons and by showBookingInformation.
            if ((mRadioButtonMascota.isChecked() || mRadioButtonBici.isChecked())
                    && Integer.parseInt(mSeatsNumber.getText().toString()) > 1) {
                final Dialog dialog = Utils.showDialog("", getActivity());
                TextView tvTextDialog = (TextView) dialog.findViewById(R.id.tvTextDialog);
                tvTextDialog.setText(getResources().getString(R.string.travel_data_no_seats_available_for_many_services));
                dialog.findViewById(R.id.positiveButton).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        // Confirming always clears both extras. When the extra was just ticked,
                        // the seats also drop to 1. For example, 3 seats plus a bike tick ends
                        // with 1 seat and no extras, while raising the seats to 3 with a pet
                        // checked keeps 3 seats and drops the pet.
                        mRadioExtras.clearCheck();
                        mFlagRadioButtonMascota = false;
                        mFlagRadioButtonBici = false;
                        mBooking.setPet(false);
                        mBooking.setThings(false);
                        if (fromCheck) {
                            mSeatsNumber.setText("1");
                            mBooking.setNumSeats(1);
                        }
                    }
                });
            }
        }
    }

    /**
     * Show the expedition search criteria available in the current booking object.
     */
    public void showBookingInformation() {
        // Redraws the whole form from mBooking, which must not be null. For each city, the
        // national or international label is chosen by mode, and a null mode counts as national.
        if (mBooking.getOrigCity() != null) {
            String origCity = mBooking.getOrigCity().getName();

            // In international mode the country label is also refreshed from the booking, because
            // a city picked from a favourite or a notification may come with its country.
            if (mBooking.getmMode() != null && !mBooking.getmMode().equalsIgnoreCase(MODE_TYPE.NACIONAL)) {
                if (mBooking.getmMode().equalsIgnoreCase(MODE_TYPE.INTERACIONAL)) {
                    if (mBooking.getmOrigCountry() != null) {
                        mOrigCountryName.setText(Utils.capitalizeWord(mBooking.getmOrigCountry().getName()));
                    }
                    mOrigCityIntName.setText(Utils.capitalizeWord(origCity));
                }
            } else {
                mOrigCityName.setText(Utils.capitalizeWord(origCity));
            }

            // Content descriptions are set on the national row even in international mode.
            mOrigLayoutNac.setContentDescription(getString(R.string.accessibility_selected_orig_city, origCity));
        } else {
            // With no city set and a null mode, both labels are cleared, since it is not known
            // which panel is showing.
            if (mBooking.getmMode() == null) {
                mOrigCityName.setText("");
                mOrigCityIntName.setText("");
            } else if (mBooking.getmMode().equalsIgnoreCase(MODE_TYPE.NACIONAL)) {
                mOrigCityName.setText("");
            } else {
                mOrigCityIntName.setText("");
            }

            mOrigLayoutNac.setContentDescription(getString(R.string.accessibility_no_selected_orig_city));
        }

        if (mBooking.getDestCity() != null) {
            String destCity = mBooking.getDestCity().getName();

            if (mBooking.getmMode() != null && !mBooking.getmMode().equalsIgnoreCase(MODE_TYPE.NACIONAL)) {
                if (mBooking.getmMode().equalsIgnoreCase(MODE_TYPE.INTERACIONAL)) {
                    if (mBooking.getmDestCountry() != null) {
                        mDestCountryName.setText(Utils.capitalizeWord(mBooking.getmDestCountry().getName()));
                    }
                    mDestCityIntName.setText(Utils.capitalizeWord(destCity));
                }
            } else {
                mDestCityName.setText(Utils.capitalizeWord(destCity));
            }

            mDestLayoutNac.setContentDescription(getString(R.string.accessibility_selected_dest_city, destCity));
        } else {
            if (mBooking.getmMode() == null) {
                mDestCityName.setText("");
                mDestCityIntName.setText("");
            } else if (mBooking.getmMode().equalsIgnoreCase(MODE_TYPE.NACIONAL)) {
                mDestCityName.setText("");
            } else {
                mDestCityIntName.setText("");
            }
            mDestLayoutNac.setContentDescription(getString(R.string.accessibility_no_selected_dest_city));
        }

        mLessButton.setContentDescription(getString(R.string.accessibility_decrease_seats, mBooking.getNumSeats()));
        mMoreButton.setContentDescription(getString(R.string.accessibility_increase_seats, mBooking.getNumSeats()));

        // Visibility is set directly here, without the expand and collapse animations, so the form
        // comes back in its final state.
        switch (mBooking.getTravelType()) {
            case ida:
                mReturnDateLayout.setVisibility(View.GONE);
                mType1Button.setSelected(true);
                mType2Button.setSelected(false);
                mType3Button.setSelected(false);
                break;

            case idaVuelta:
                mReturnDateLayout.setVisibility(View.VISIBLE);
                mType1Button.setSelected(false);
                mType2Button.setSelected(true);
                mType3Button.setSelected(false);
                break;

            case vueltaAbierta:
                mReturnDateLayout.setVisibility(View.GONE);
                mType1Button.setSelected(false);
                mType2Button.setSelected(false);
                mType3Button.setSelected(true);
                break;

            default:
                break;
        }

        int numSeats = mBooking.getNumSeats();
        mSeatsNumber.setText("" + numSeats);

        // Only the limits are enforced: a count of 1 disables "less" and MAX_NUM_SEATS disables
        // "more". Other counts leave the buttons' enabled state as it was.
        if (numSeats == 1) {
            mLessButton.setEnabled(false);
        } else if (numSeats == MAX_NUM_SEATS) {
            mMoreButton.setEnabled(false);
        }

        mSelectSeat.setChecked(mBooking.selectSeats());

        setDates();

        // Points replace the login link only when a club number is stored and a user object is
        // loaded. Otherwise the login link is shown.
        String bpNumber = MyPreferences.getBusPlusNumber(mActivity);

        if (bpNumber != null && mApp.getmUser() != null) {
            mPlusPoints.setText(String.format(getString(R.string.busplus_personal_club_your_points), mApp.getmUser().getmPoints()));
            mPlusPoints.setVisibility(View.VISIBLE);
            mPlusLogin.setVisibility(View.GONE);
        } else {
            mPlusPoints.setVisibility(View.GONE);
            mPlusLogin.setVisibility(View.VISIBLE);
        }

        // Setting the text fires the promo TextWatcher, which writes the same code back into the
        // booking.
        mPromoCodeInput.setText(mBooking.getPromoCode());
    }

    private void setDates() {
        // mFormat prints the day, the full month name and a four-digit year in the default locale.
        // A missing date shows today's date, but nothing is written into the booking.
        if (mBooking.getDepartureDate() != null) {
            mDepartureDate.setText(mFormat.format(mBooking.getDepartureDate().getTime()));
        } else {
            mDepartureDate.setText(mFormat.format(GregorianCalendar.getInstance().getTime()));
        }

        if (mBooking.getReturnDate() != null) {
            mReturnDate.setText(mFormat.format(mBooking.getReturnDate().getTime()));
        } else {
            mReturnDate.setText(mFormat.format(GregorianCalendar.getInstance().getTime()));
        }
    }

    /**
     * Show dialogs for different purposes.
     *
     * @param id   Dialog identifier
     * @param args Arguments required (if any)
     */
    private void showDialog(int id, Bundle args) {
        AlertDialog.Builder builder;

        // Each id builds its own dialog with a single OK button. An id that matches no case shows
        // nothing.
        switch (id) {
            case ERROR_NOT_ORIG_SET:
                builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.error_journey_planner_no_origin_stop_selected);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;

            case ERROR_NOT_DEST_SET:
                builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.error_journey_planner_no_dest_stop_selected);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog = builder.create();
                dialog.show();
                break;

            // Apart from closing, this dialog's OK button asks the activity for a new session.
            case ERROR_SESSION_DIALOG:
                builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.error_session_expired_message);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        mActivity.requestSession();
                    }
                });
                builder.create().show();
                break;

            case ERROR_PROMOCODE_DIALOG:
                builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.error_promocode);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                AlertDialog dialog2 = builder.create();
                dialog2.show();
                break;

            case ERROR_CONNECTION_DIALOG:
                builder = new AlertDialog.Builder(mActivity);
                builder.setMessage(R.string.error_alsa_server_message);
                builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;

        }
    }

    /**
     * Launch dialog for Bus Plus login, if the corresponding request fails
     */
    private void showBusPlusLoginDialog() {
        // Posted with runOnUiThread, so the dialog is built on the main thread whichever thread
        // calls this method.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

                // Set up the view
                View dialogView = mInflater.inflate(R.layout.dialog_bp, null);
                builder.setView(dialogView);
                final AlertDialog alerDialog = builder.create();

                // After an earlier submission, the dialog reopens with promotion_error_bp as its
                // text instead of the usual message.
                if (mBPFormSend) {
                    TextView message = (TextView) dialogView.findViewById(R.id.bp_dialog_txt);
                    message.setText(R.string.promotion_error_bp);
                }

                final EditText nif = (EditText) dialogView.findViewById(R.id.bp_dialog_user);
                final EditText number = (EditText) dialogView.findViewById(R.id.bp_dialog_number);

                // The fields are prefilled with the club user and number stored in preferences.
                nif.setText(MyPreferences.getBusPlusUser(mActivity));
                number.setText(MyPreferences.getBusPlusNumber(mActivity));

                dialogView.findViewById(R.id.bp_dialog_ok_btn).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // The form only submits when both fields are non-empty. The values are
                        // saved to preferences first, and the request then reads them back from
                        // there.
                        if (nif.getText().length() > 0 && number.getText().length() > 0) {
                            MyPreferences.setBusPlusUser(mActivity, nif.getText().toString());
                            MyPreferences.setBusPlusNumber(mActivity, number.getText().toString());

                            mRequestLoginBusPlusNew = new RequestLoginBusPlusNew(mActivity, REQUEST_LOGIN_BUSPLUS,
                                    MyPreferences.getBusPlusUser(mActivity), MyPreferences.getBusPlusNumber(mActivity),
                                    BuyFragment.this);
                            mRequestLoginBusPlusNew.execute();

                            alerDialog.dismiss();
                            mProgressDialog = new ProgressDialog(mActivity);
                            mProgressDialog.setMessage(BuyFragment.this.getString(R.string.mybp_progress_dialog));
                            mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                            mProgressDialog.setCancelable(false);
                            mProgressDialog.show();
                            // Recorded after the request starts, so only a later opening of this
                            // dialog shows the error text. A failure is reported through
                            // onRequestError.
                            mBPFormSend = true;
                        }
                    }
                });

                dialogView.findViewById(R.id.bp_dialog_cancel_btn).setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        alerDialog.dismiss();
                    }
                });

                alerDialog.show();
            }
        });
    }

    /**
     * Store the selected route and its cities as favorites and open the list of matching expeditions.
     */
    private void searchExpeditions() {
        boolean flagEstaOr = false;
        boolean flagEstaDest = false;

        // Stores the route as a favourite, then adds each of its two cities to the favourite-city
        // table only if it is not already there. The check uses CityDM.equals.
        DBAdapter db = new DBAdapter(mActivity);

        FavoriteDM favorite = new FavoriteDM();
        favorite.setmOrigCountry(mBooking.getmOrigCountry());
        favorite.setmDestCountry(mBooking.getmDestCountry());
        favorite.setOrigCity(mBooking.getOrigCity());
        favorite.setDestCity(mBooking.getDestCity());
        favorite.setAdded(GregorianCalendar.getInstance());
        db.insertFavoriteShared(favorite, getActivity());

        ArrayList<CityDM> listFavCitiesOr = db.getFavoriteCities();
        for (Iterator<CityDM> iterator = listFavCitiesOr.iterator(); iterator.hasNext(); ) {
            CityDM cityFav = iterator.next();
            if (cityFav.equals(mBooking.getOrigCity())) {
                flagEstaOr = true;
            }
        }
        if (!flagEstaOr) {
            db.insertFavoriteCity(mBooking.getOrigCity());
        }
        // The list is read again after the origin insert, so a route whose origin and destination
        // are equal adds that city only once.
        ArrayList<CityDM> listFavCitiesDest = db.getFavoriteCities();
        for (Iterator<CityDM> iterator = listFavCitiesDest.iterator(); iterator.hasNext(); ) {
            CityDM cityFav = iterator.next();
            if (cityFav.equals(mBooking.getDestCity())) {
                flagEstaDest = true;
            }
        }
        if (!flagEstaDest) {
            db.insertFavoriteCity(mBooking.getDestCity());
        }

        // Refresh the cached favorite cities
        mApp.mFavCities = db.getFavoriteCities();
        // Update and save the new status of the current booking
        mApp.saveBookingState(mBooking);


        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
        ExpeditionsFragment ef = new ExpeditionsFragment();
        Bundle args = new Bundle();
        // "promo" is always false here, and the results screen uses the same phone or tablet
        // container rules as the city picker.
        args.putBoolean("promo", false);
        ef.setArguments(args);
        if (!mApp.isTablet()) {
            ft.add(R.id.container, ef, ExpeditionsFragment.class.getSimpleName());
        } else {
            ft.add(R.id.container2, ef, ExpeditionsFragment.class.getSimpleName());
            mActivity.showContainerAlpha(R.id.container);
        }
        ft.addToBackStack(ExpeditionsFragment.class.getSimpleName());
        ft.commit();
    }

    /**
     * Verify if the cities currently set in the booking object are not null. If any of them is, then show the suitable dialog box.
     *
     * @return true if both cities are set
     */
    private boolean checkCities() {
        // Checks the origin before the destination, so at most one dialog appears per tap.
        boolean result = false;

        if (mBooking.getOrigCity() == null) {
            showDialog(ERROR_NOT_ORIG_SET, null);
        } else if (mBooking.getDestCity() == null) {
            showDialog(ERROR_NOT_DEST_SET, null);
        } else {
            result = true;
        }

        return result;
    }

    @Override
    public void onCitySelection(CityDM city) {
        // The city parameter is not read. The booking is fetched again from mApp and redrawn, so
        // the chosen city must already be stored in that booking.
        mBooking = mApp.getBooking();
        showBookingInformation();
    }


    @Override
    public void onRequestResponse(int requestId, Object response) {
        // The casts are unchecked, so each response is taken to be an ArrayList of CountryDM.
        if (requestId == REQUEST_GET_ORIGIN_COUNTRIES) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Switch to the international fields
            Utils.expand(mLinearHolderInternacional);
            Utils.collapse(mLinearHolderNacional);
            // Caching the origin list means later switches to international mode skip the request.
            mListCountriesOrig = (ArrayList<CountryDM>) response;
            // After the switch, the origin and destination countries both go back to the default
            // country.
            setDefaultCountry();
        } else if (requestId == REQUEST_GET_DEST_COUNTRIES) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // Replaced on every load, since the destinations depend on the chosen origin.
            mListCountriesDest = (ArrayList<CountryDM>) response;
            showPickerCountries(false);
        }
    }


    /**
     * Applies the notification extras, each read only if present. "data.p" is a promo code,
     * "data.f" is a departure date in yyyyMMdd form, "data.o" and "data.d" are city codes, and
     * "data.n" is a notification id. It returns true when the extras are non-null and no exception
     * escapes, and false otherwise.
     */
    public boolean showPushWithPromotion(Bundle args) {
        boolean result = false;

        if (args != null) {
            try {
                // Retrieve and use value for promocode (this is a simple implementation with no validations)
                if (args.containsKey("data.p")) {
                    // The promo is stored even before onStart has set mBooking, by writing into
                    // mApp's booking instead.
                    String promo = args.getString("data.p");
                    (mBooking != null ? mBooking : mApp.getBooking()).setPromoCode(promo);
                    mPromoCodeInput.setText(promo);
                }
                // The departure date requires some parsing
                if (args.containsKey("data.f") && mBooking != null) {
                    // A bad date is caught here so it does not abort the steps that follow. The
                    // date is applied only when mBooking is already set.
                    try {
                        Calendar calendar = new GregorianCalendar();
                        calendar.setTime(new SimpleDateFormat("yyyyMMdd").parse(args.getString("data.f")));
                        mBooking.setDepartureDate(calendar);
                        String departureText = mFormat.format(calendar.getTime());
                        mDepartureDate.setText(departureText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                // Both codes are needed. If the lookup of either city returns null, nothing is
                // passed to the activity.
                if (args.containsKey("data.o") && args.containsKey("data.d")) {
                    String origCode = args.getString("data.o");
                    String destCode = args.getString("data.d");

                    DBAdapter db = new DBAdapter(mActivity);
                    CityDM origCity = db.obtenerCiudadOrigen(origCode);
                    CityDM destCity = db.obtenerCiudadDestino(destCode);

                    if (origCity != null && destCity != null) {
                        FavoriteDM favorite = new FavoriteDM();
                        favorite.setOrigCity(origCity);
                        favorite.setDestCity(destCity);

                        mActivity.requestCities(favorite);
                    }
                }

                // Any notification id left from an earlier run is cleared when this one carries
                // none.
                if (args.containsKey("data.n")) {
                    mApp.mNotificationId = args.getString("data.n");
                } else {
                    mApp.mNotificationId = null;
                }

                result = true;
            } catch (Exception e) {
                // Any exception clears the notification id and returns false. Values already
                // applied before the exception stay in place.
                mApp.mNotificationId = null;
                // If there is any error ignore it
                result = false;
            }

        } else {
            mApp.mNotificationId = null;
            result = false;
        }

        return result;
    }

    @Override
    public void onRequestError(int requestId, int responseCode, Object response) {
        // Dismiss any pending progress dialog and show the error
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Response code 1023 is treated as an expired session for every request. Otherwise a
        // failed club login shows a toast, unless mAutoBusPlusLogin is set, and any other failure
        // shows the connection dialog.
        if (responseCode == 1023) {
            showDialog(ERROR_SESSION_DIALOG, null);
        } else if (requestId == REQUEST_LOGIN_BUSPLUS) {
            if (!mAutoBusPlusLogin) {
                Toast.makeText(mActivity, R.string.promotion_error_bp, Toast.LENGTH_SHORT).show();
            }
        } else {
            showDialog(ERROR_CONNECTION_DIALOG, null);
        }
    }

    @Override
    public void onRequestException(int requestId) {
        // Dismiss any pending progress dialog and show the error
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // Exceptions and network errors are handled the same way: the spinner is closed and the
        // connection dialog is shown.
        showDialog(ERROR_CONNECTION_DIALOG, null);
    }

    @Override
    public void onNetworkError(int requestId) {
        // Dismiss any pending progress dialog and show the error
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        showDialog(ERROR_CONNECTION_DIALOG, null);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the club points display every time the fragment resumes, using the same rule
        // as showBookingInformation.
        String bpNumber = MyPreferences.getBusPlusNumber(mActivity);

        if (bpNumber != null && mApp.getmUser() != null) {
            mPlusPoints.setText(String.format(getString(R.string.busplus_personal_club_your_points), mApp.getmUser().getmPoints()));
            mPlusPoints.setVisibility(View.VISIBLE);
            mPlusLogin.setVisibility(View.GONE);
        } else {
            mPlusPoints.setVisibility(View.GONE);
            mPlusLogin.setVisibility(View.VISIBLE);
        }

        // The extras never carry over a resume: both booking flags, the radio group and the toggle
        // flags are reset. This runs after onStart, so mBooking is set by then.
        mBooking.setPet(false);
        mBooking.setThings(false);
        mRadioExtras.clearCheck();
        mFlagRadioButtonBici = false;
        mFlagRadioButtonMascota = false;
    }

    @Override
    public void onUserInteraction(boolean flag) {
        // Enables or disables every view under R.id.relativeParent at once, according to flag.
        Utils.enableDisableViewGroup((ViewGroup) mLayout.findViewById(R.id.relativeParent), flag);
    }

    /**
     * Mode values stored in the booking. Every comparison uses equalsIgnoreCase, and most checks
     * treat a null mode like national.
     */
    public interface MODE_TYPE {
        String NACIONAL = "nac";
        String INTERACIONAL = "inter";
    }
}
