/*
 * Loads the outward and return expeditions available for the current booking, shows them as two
 * lists and tracks which expedition and promotion the user picks on each leg. Picks come back from
 * ExpeditionsPromosAdapter through onClickPromotionFromExpedition, which updates the running
 * price, the combined outward/return flag and the conditions checkbox row. The continue button
 * checks the picks and sends RequestGetExpeditionServices. Its response stores buses and seats on
 * the booking, then either opens SeatsFragment or auto-assigns seats and sends RequestSetSeats,
 * whose response opens DiscountsFragment. All request results arrive in onRequestResponse, told
 * apart by request id, and two static handlers scroll the shared ScrollView after each pick.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.activities.AlsaFragmentActivity;
import com.daltetra.alsa.adapters.ExpeditionsPromosAdapter;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.BusDM;
import com.daltetra.alsa.datamodel.ExpeditionDM;
import com.daltetra.alsa.datamodel.PromotionDM;
import com.daltetra.alsa.datamodel.PromotionInfoDM;
import com.daltetra.alsa.datamodel.SMSDM;
import com.daltetra.alsa.datamodel.SeatDM;
import com.daltetra.alsa.datamodel.SeatTypeEnum;
import com.daltetra.alsa.datamodel.TravelTypeEnum;
import com.daltetra.alsa.datamodel.response.purchase.AvailabilityResponseDM;
import com.daltetra.alsa.datamodel.response.purchase.QuaneRexResponseDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestGetAvailavility;
import com.daltetra.alsa.io.RequestGetExpeditionServices;
import com.daltetra.alsa.io.RequestSetSeats;
import com.daltetra.alsa.utils.Utils;
import com.daltetra.alsa.widgets.CustomDialogConditions;
import com.daltetra.alsa.widgets.ExpandableItemExpedition;

import java.lang.reflect.Array;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;

/**
 * Serves as the listener for every request it starts and as the click observer for both promotion
 * adapters, so every network result and every promotion tap comes back into this one object.
 */
public class ExpeditionsFragment extends AlsaFragment implements Request.RequestListener, ExpeditionsPromosAdapter.IClickPromotionFromExpedition {


    public static final String TAG = ExpeditionsFragment.class.getSimpleName();
    /**
     * Dialog ids that showDialog switches on, so they must stay distinct from each other. They may
     * reuse values of the private request ids, such as 1 for both ERROR_CONNECTION_DIALOG and
     * REQUEST_GET_AVAILABILITY, because the two sets are compared in different methods.
     */
    public static final int ERROR_CONNECTION_DIALOG = 1;
    public static final int ERROR_NO_DEPARTURE_EXPEDITIONS = 2;
    public static final int ERROR_NO_RETURNING_EXPEDITIONS = 3;
    public static final int ERROR_NO_EXPEDITIONS = 4;
    public static final int ERROR_NO_VALID_EXPEDITION = 5;
    public static final int ERROR_NO_VALID_EXPEDITION_HOUR = 17;
    public static final int ERROR_SESSION_DIALOG = 10;
    public static final int CICLO_NOTHING = 0;
    public static final int CICLO_PET = 1;
    public static final int CICLO_THINGS = 2;
    public static final int NO_NUMBERED_BUS = 6;
    public static final int NO_NUMBERED_BUSES = 7;
    public static final int NO_SEAT_SELECTION = 8;
    public static final int RETURN_HOME_DIALOG = 9;
    public static final int ERROR_SET_DEPARTURE = 11;
    public static final int ERROR_SET_RETURNING = 12;
    public static final int ERROR_CONDITIONS = 13;
    public static final int ERROR_OUTWARD = 14;
    public static final int DESC_INFO_DIALOG = 15;
    public static final int SOME_NO_NUMBERED_BUS = 16;
    /**
     * Passed to each request and handed back as requestId in the listener callbacks, which is how
     * onRequestResponse knows which response type to cast to.
     */
    private static final int REQUEST_GET_AVAILABILITY = 1;
    private static final int REQUEST_GET_EXPEDITIONS_SERVICES = 2;
    private static final int REQUEST_SET_SEATS = 3;
    /**
     * Static so the static scroll handlers can reach it; each onCreateView overwrites it with the
     * ScrollView of the newest inflated layout.
     */
    private static ScrollView mScroll;
    /**
     * Filled by global layout listeners on the two list holders. Both start at 0, so a scroll
     * before the first layout pass only moves by headerHeight.
     */
    private static int mDepartureListHeight = 0;
    private static int mArrivalListHeight = 0;
    /**
     * Fixed offset added ahead of the list heights when computing the scroll targets.
     */
    private static int headerHeight = 100;
    /**
     * A Handler built without a Looper argument attaches to the looper of the thread that creates
     * it, here the thread that initialises the class, so the smooth scroll runs there rather than
     * on the sleeping worker thread that sends the message.
     */
    private static Handler mFirstScrollHandler = new Handler() {
        public void handleMessage(Message msg) {
            // After a departure pick, scrolls past the departure list. With headerHeight 100 and a
            // measured list height of 640 it scrolls to y = 740, where the return list starts.
            mScroll.smoothScrollTo(0, headerHeight + mDepartureListHeight);
        }
    };
    private static Handler mSecondScrollHandler = new Handler() {
        public void handleMessage(Message msg) {
            // After a return pick, scrolls past both lists. For example 100 + 640 + 480 scrolls to
            // y = 1220, near the conditions and continue button.
            mScroll.smoothScrollTo(0, headerHeight + mDepartureListHeight + mArrivalListHeight);
        }
    };
    /**
     * Read from mApp in onCreateView and mutated as picks and responses arrive. It is read again
     * from mApp just before SeatsFragment is opened.
     */
    private BookingDM mBooking;
    private RequestGetAvailavility mRequestGetAvailability;
    private RequestSetSeats mRequestSetSeats;
    private TextView mDepOrigCityName, mDepDestCityName;
    private TextView mRetOrigCityName, mRetDestCityName;
    private String mDescInfo;
    private CustomDialogConditions mDialogConditions;
    private LinearLayout mLinearConditions;
    /**
     * Buses from the expedition services response; the seat dialogs use it again when their OK
     * button triggers automatic seat selection.
     */
    private ArrayList<BusDM> mBuses;
    private RequestGetExpeditionServices mRequestGetExpeditionServices;
    /**
     * Seat matrix indexed [bus][seat], sized bus count by booking seat count; entries stay null
     * until a seat is assigned.
     */
    private SeatDM[][] mSeats;
    /**
     * Promotion info from the availability response, shared by both adapters.
     */
    private HashMap<String, PromotionInfoDM> mPromotionHashMapInfo;
    private ArrayList<ExpeditionDM> mDepartureExpeditions;
    private ArrayList<ExpeditionDM> mArrivalExpeditions;
    private ExpeditionsPromosAdapter adapterDepartures;
    private ExpeditionsPromosAdapter adapterArrivals;
    private LinearLayout mLinearDepartureExpeditions;
    private LinearLayout mLinearReturnExpeditions;
    private Button mContinueButton;
    private TextView mTvConditions;
    private TextView mTvDepartureDate;
    private ProgressDialog mProgressDialog;
    /**
     * Per-leg prices set on each pick; updateAproachPrice shows their sum. A leg with no pick
     * counts as 0.
     */
    private float mPriceDeparture;
    private float mPriceArrival;
    private CheckBox mCheckBoxConditions;
    /**
     * Selected expedition and promotion code per leg. The continue handler needs both values for a
     * leg before it counts as chosen. A failed hour check clears only the code, so the expedition
     * can stay set while the leg still counts as unchosen.
     */
    private ExpeditionDM mExpeditionDepartureSelected = null;
    private ExpeditionDM mExpeditionArrivalSelected = null;
    private String mPromoCodeDepartureSelected = null;
    private String mPromoCodeArrivalSelected = null;
    /**
     * Outward/return values per leg, taken from the picked promotion info ("N" when it has none).
     * calculateValueOR folds them into mORValue, which is recomputed on every pick and so is set
     * before the continue handler can reach the round-trip check.
     */
    private String mORValueDeparture;
    private String mORValueArrival;
    private String mORValue;
    /**
     * Promotion count passed to CustomDialogConditions. It starts at 1 and becomes 2 once both
     * legs hold non-BASE codes; nothing in this class sets it back to 1.
     */
    private int mNumPromos = 1;
    private TextView mTvArrivalDate;
    /**
     * Promotion info per leg, used to fill the conditions dialog; either may be null when that leg
     * has no pick or no info.
     */
    private PromotionInfoDM mDeparturePromoInfo;
    private PromotionInfoDM mArrivalPromoInfo;
    /**
     * Four or more M letters select the full month name, so this prints a two-digit day, the month
     * name in the device locale and a four-digit year.
     */
    private SimpleDateFormat mFormat = new SimpleDateFormat("dd MMMMMMMMMM yyyy", Locale.getDefault());


    public ExpeditionsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts both lists empty so size checks work before availability arrives; the
        // availability response replaces both references.
        mDepartureExpeditions = new ArrayList<ExpeditionDM>();
        mArrivalExpeditions = new ArrayList<ExpeditionDM>();
        mPriceDeparture = 0f;
        mPriceArrival = 0f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mInflater = inflater;
        // Inflating with a null parent means the root view takes no layout params from container.
        View view = mInflater.inflate(R.layout.fragment_expeditions2, null);
        mBooking = mApp.getBooking();
        mLayout = view;
        setSectionIcon(R.drawable.ic_section_expeditions);
        setSectionTitle(R.string.purchase_expeditions_title);
        mContinueButton = (Button) view.findViewById(R.id.continueButton);
        // Overwrites the static ScrollView used by the scroll handlers, so they target this layout
        // from now on.
        mScroll = (ScrollView) mLayout.findViewById(R.id.scroll);
        mDepOrigCityName = ((TextView) mLayout.findViewById(R.id.departureOrig));
        mDepDestCityName = ((TextView) mLayout.findViewById(R.id.departureDest));
        mRetOrigCityName = ((TextView) mLayout.findViewById(R.id.returnOrig));
        mRetDestCityName = ((TextView) mLayout.findViewById(R.id.returnDest));
        mCheckBoxConditions = ((CheckBox) mLayout.findViewById(R.id.checkBoxConditions));
        mLinearConditions = (LinearLayout) mLayout.findViewById(R.id.linearCheckConditions);
        mTvConditions = (TextView) mLayout.findViewById(R.id.tvConditions);
        mTvDepartureDate = (TextView) mLayout.findViewById(R.id.tvFechaIda);
        mTvArrivalDate = (TextView) mLayout.findViewById(R.id.tvFechaVuelta);
        //Ponemos el precio a 0
        mApp.clearPrice();
        // Pushes the sum of the two leg prices to the activity's price bar, which is 0 + 0 on
        // first creation because onCreate zeroes them.
        updateAproachPrice();
        ((AlsaFragmentActivity) getActivity()).setVisibility(R.id.lnrAproachPrice, View.VISIBLE);
        // Listeners are attached before the request starts; the lists themselves are only filled
        // once the availability response arrives.
        setAcceptButtonListener();
        // Starts loading availability; the result is handled in onRequestResponse under
        // REQUEST_GET_AVAILABILITY.
        requestAvailability();
        return view;
    }

    // ////////////////////////////////////////////////////////////////////////////
    // ////////////// REQUEST AVAILABILITY ///////////////////////////////////////
    // ///////////////////////////////////////////////////////////////////////////

    private void requestAvailability() {
        // The spinner is cancelable, and cancelling it cancels every pending request, not only the
        // availability one.
        mProgressDialog = new ProgressDialog(mActivity);
        mProgressDialog.setMessage(mActivity.getString(R.string.loading_availability));
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                cancelRequests();
            }
        });
        mProgressDialog.show();
        // Sends the promotion code already stored on the booking along with the request.
        mRequestGetAvailability = new RequestGetAvailavility(mActivity, REQUEST_GET_AVAILABILITY, mApp, mBooking.getPromoCode(), this);
        mRequestGetAvailability.execute();
    }

    /**
     * Builds the departure rows through a new adapter. Marking it as departure makes its promotion
     * taps arrive with isDeparture true.
     */
    private void setDeparturesExpeditions() {
        Log.d("DEBUG", "setDeparturesExpeditions " + mDepartureExpeditions.size());
        mLinearDepartureExpeditions = (LinearLayout) mLayout.findViewById(R.id.departureLinearHolder);
        this.adapterDepartures = new ExpeditionsPromosAdapter(mActivity, mDepartureExpeditions, mPromotionHashMapInfo, mLinearDepartureExpeditions);
        adapterDepartures.setDataToViews();
        adapterDepartures.setmIsDeparture(true);
        adapterDepartures.setObserverClickPromotion(this);
        // The listener is never removed, so the height used by the first scroll handler follows
        // every layout pass, including row expansions.
        mLinearDepartureExpeditions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mDepartureListHeight = mLinearDepartureExpeditions.getHeight();
            }
        });

        // The date header comes from the first link of the first expedition; the size check avoids
        // get(0) on an empty list.
        if (mDepartureExpeditions.size() > 0) {
            mTvDepartureDate.setText(mFormat.format((mDepartureExpeditions.get(0).getLinks().get(0).getDepartureDate().getTime())));
        }
    }

    /**
     * Mirrors setDeparturesExpeditions for the return list and is called even when that list is
     * empty, for example on a one-way trip.
     */
    private void setReturnsExpeditions() {
        Log.d("DEBUG", "setReturnsExpeditions " + mArrivalExpeditions.size());
        mLinearReturnExpeditions = (LinearLayout) mLayout.findViewById(R.id.returnLinearHolder);
        this.adapterArrivals = new ExpeditionsPromosAdapter(mActivity, mArrivalExpeditions, mPromotionHashMapInfo, mLinearReturnExpeditions);
        adapterArrivals.setDataToViews();
        adapterArrivals.setmIsDeparture(false);
        adapterArrivals.setObserverClickPromotion(this);
        mLinearReturnExpeditions.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mArrivalListHeight = mLinearReturnExpeditions.getHeight();
            }
        });
        // An empty return list makes get(0) throw, as does a date string the parser rejects; in
        // both cases the catch falls back to the return date stored on the booking.
        try {
            Date dateArrival = Utils.converStringToSimpleDate(mArrivalExpeditions.get(0).getLinks().get(0).getmArrivalDateStr());
            mTvArrivalDate.setText(mFormat.format(dateArrival));
        } catch (Exception e) {
            mTvArrivalDate.setText(mFormat.format(mBooking.getReturnDate().getTime()));
        }
    }

    /**
     * Stopping the fragment cancels pending requests and dismisses the spinner, so no request
     * keeps running while the fragment is not visible.
     */
    @Override
    public void onStop() {
        super.onStop();
        cancelRequests();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets mApp.alsaLogo to "dialog" every time the fragment resumes.
        mApp.alsaLogo = "dialog";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // On tablets the pages are layered over an alpha container, which is hidden again when
        // this fragment is destroyed.
        if (mApp.isTablet()) {
            mActivity.hideContainerAlpha(R.id.container);
        }
    }

    /**
     * Each request field is null until its request has been started once, hence the separate
     * checks; the spinner is dismissed as well.
     */
    private void cancelRequests() {
        if (null != mRequestGetAvailability) {
            mRequestGetAvailability.cancel();
        }
        if (mRequestSetSeats != null) {
            mRequestSetSeats.cancel();
        }
        if (mRequestGetExpeditionServices != null) {
            mRequestGetExpeditionServices.cancel();
        }
        if (null != mProgressDialog) {
            mProgressDialog.dismiss();
        }
    }

    /**
     * Wires the continue button, which checks the conditions checkbox, the departure pick, the
     * return pick and the outward rule in that order and shows the first matching error dialog,
     * plus the conditions link.
     */
    private void setAcceptButtonListener() {
        mContinueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The conditions are met if the box is ticked or the conditions row is hidden,
                // which happens when no picked leg carries a non-BASE promotion.
                if (mCheckBoxConditions.isChecked() || mLinearConditions.getVisibility() == View.GONE) {
                    // A leg whose code was cleared by a failed hour check fails here even though
                    // its expedition is still set.
                    if (mExpeditionDepartureSelected != null && mPromoCodeDepartureSelected != null) {
                        if (mExpeditionArrivalSelected != null && mPromoCodeArrivalSelected != null) {
                            // When mORValue is "S" both legs must carry the same code, compared
                            // case-insensitively: codes "P1" and "p1" pass, while "P1" with "BASE"
                            // shows ERROR_OUTWARD. With "N" any pair of codes is accepted.
                            if ((mORValue.equalsIgnoreCase("S") && mPromoCodeArrivalSelected.equalsIgnoreCase(mPromoCodeDepartureSelected)) || (mORValue.equalsIgnoreCase("N"))) {
                                mProgressDialog = new ProgressDialog(mActivity);
                                mProgressDialog.setMessage(mActivity.getString(R.string.loading_send_data));
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        cancelRequests();
                                    }
                                });
                                mProgressDialog.show();
                                // Sends both expedition ids with their codes; the response comes
                                // back as REQUEST_GET_EXPEDITIONS_SERVICES.
                                mRequestGetExpeditionServices = new RequestGetExpeditionServices(mActivity, REQUEST_GET_EXPEDITIONS_SERVICES, mExpeditionDepartureSelected.getId(), mPromoCodeDepartureSelected, mExpeditionArrivalSelected.getId(), mPromoCodeArrivalSelected, ExpeditionsFragment.this);
                                mRequestGetExpeditionServices.execute();
                            } else {
                                showDialog(ERROR_OUTWARD, null);
                            }
                        } else {
                            // With only the departure chosen, continuing is allowed unless the
                            // booking is a round trip (idaVuelta).
                            if (mBooking.getTravelType() != TravelTypeEnum.idaVuelta) {
                                mProgressDialog = new ProgressDialog(mActivity);
                                mProgressDialog.setMessage(mActivity.getString(R.string.loading_send_data));
                                mProgressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                                mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        cancelRequests();
                                    }
                                });
                                mProgressDialog.show();
                                // A one-way request passes 0 as the return expedition id and null
                                // as its code.
                                mRequestGetExpeditionServices = new RequestGetExpeditionServices(mActivity, REQUEST_GET_EXPEDITIONS_SERVICES, mExpeditionDepartureSelected.getId(), mPromoCodeDepartureSelected, 0, null, ExpeditionsFragment.this);
                                mRequestGetExpeditionServices.execute();
                            } else {
                                showDialog(ERROR_SET_RETURNING, null);
                            }
                        }
                    } else {
                        showDialog(ERROR_SET_DEPARTURE, null);
                    }
                } else {
                    showDialog(ERROR_CONDITIONS, null);
                }
            }
        });
        // Builds a new conditions dialog on every tap from the stored promotion info of each leg.
        mTvConditions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialogConditions = new CustomDialogConditions(mActivity, mNumPromos);
                if (mDeparturePromoInfo != null && mArrivalPromoInfo != null) {
                    // When both legs carry the same promotion code its conditions are added once;
                    // with neither leg picked the dialog is shown empty.
                    if (mDeparturePromoInfo.getPromotionCode().equalsIgnoreCase(mArrivalPromoInfo.getPromotionCode())) {
                        mDialogConditions.addPromotion(mDeparturePromoInfo);
                    } else {
                        mDialogConditions.addPromotion(mDeparturePromoInfo);
                        mDialogConditions.addPromotion(mArrivalPromoInfo);
                    }
                } else if (mDeparturePromoInfo != null && mArrivalPromoInfo == null) {
                    mDialogConditions.addPromotion(mDeparturePromoInfo);
                } else if (mDeparturePromoInfo == null && mArrivalPromoInfo != null) {
                    mDialogConditions.addPromotion(mArrivalPromoInfo);
                }
                mDialogConditions.show();
            }
        });
    }

    /**
     * Returns false only when both legs are picked, the outward arrival and return departure fall
     * on the same day of the same month, and the outward arrival is later. For example, an arrival
     * at 14:30 and a return at 12:00 on that day fail. A parse error also returns false. With
     * either leg missing the result is true.
     */
    private boolean checkHours() {
        boolean res = true;
        if (mExpeditionDepartureSelected != null && mExpeditionArrivalSelected != null) {

            try {
                // Compares the arrival time of the outward expedition's first link with the
                // departure time of the return expedition's first link.
                Date dateDeparture = Utils.converStringtoDate(mExpeditionDepartureSelected.getLinks().get(0).getmArrivalDateStr(), mExpeditionDepartureSelected.getLinks().get(0).getmArrivalTimeStr());
                Date dateArrival = Utils.converStringtoDate(mExpeditionArrivalSelected.getLinks().get(0).getmDepartureDateStr(), mExpeditionArrivalSelected.getLinks().get(0).getmDepartureTimeStr());

                // Date.getDate is the day of the month and getMonth is zero-based. The year is not
                // compared, and legs on different days are never rejected here.
                if (dateDeparture.getDate() == dateArrival.getDate() && dateDeparture.getMonth() == dateArrival.getMonth()) {
                    if (dateDeparture.after(dateArrival)) {
                        // Error de fecha
                        res = false;
                    }
                }
            } catch (ParseException e) {
                e.printStackTrace();
                res = false;
            }
        }

        return res;
    }

    /**
     * Fills row busNum of the booking's seat matrix with numSeats placeholder seats of type
     * ocupado, numbered 1 to n. The matrix must already have that row sized to at least
     * getNumSeats.
     */
    public void setNoNumberedSeats(int busNum) {

        for (int j = 0; j < mBooking.getNumSeats(); j++) {
            mBooking.getSeats()[busNum][j] = new SeatDM(0, 0, 0, SeatTypeEnum.ocupado, j + 1, true);
        }
    }

    /**
     * Allocates a matrix of bus count by booking seat count and fills each bus row in list order
     * through seatsAutoSelectionBus.
     */
    public SeatDM[][] seatsAutoSelectionListBus(ArrayList<BusDM> buses) {
        int size[] = {buses.size(), mBooking.getNumSeats()};
        // Array.newInstance with an int array of two sizes creates a rectangular two-dimensional
        // array whose entries all start as null.
        SeatDM seats[][] = (SeatDM[][]) Array.newInstance(SeatDM.class, size);
        for (int i = 0; i < buses.size(); i++) {
            BusDM bus = buses.get(i);
            seats = seatsAutoSelectionBus(bus, seats, i);
        }
        return seats;
    }

    /**
     * Takes the first free seats in row-major order, up to the booking's seat count, and writes
     * them into row indexBus of the given matrix. For example, with 2 seats needed and row 0
     * holding ocupado, libre, libre, it picks columns 1 and 2. If fewer free seats exist, the
     * remaining slots stay null. The same array is modified and returned.
     */
    public SeatDM[][] seatsAutoSelectionBus(BusDM bus, SeatDM[][] seats, int indexBus) {
        int pos = 0;

        for (int i = 0; i < bus.getRows(); i++) {
            // Assumes each bus row holds exactly four seats; rows are read through getRows.
            for (int j = 0; j < 4; j++) {
                SeatDM seat = bus.getSeats()[i][j];
                if (seat.getType() == SeatTypeEnum.libre) {
                    if (pos < mBooking.getNumSeats()) {
                        seats[indexBus][pos] = seat;
                        pos++;
                    }
                }
            }
        }
        return seats;
    }

    /**
     * The order matters: the case with both lists empty is tested first so it gets its own
     * message. On a trip that is not idaVuelta only an empty departure list counts as an error.
     */
    private void checkExpeditions() {
        if (mBooking.getTravelType() == TravelTypeEnum.idaVuelta && mDepartureExpeditions.size() == 0 && mArrivalExpeditions.size() == 0) {
            //No hay expediciones para IDA y VUELTA
            showDialog(ERROR_NO_EXPEDITIONS, null);
        } else if (mBooking.getTravelType() == TravelTypeEnum.idaVuelta && mArrivalExpeditions.size() == 0) {
            //No hay expediciones de VUELTA
            showDialog(ERROR_NO_RETURNING_EXPEDITIONS, null);
        } else if (mDepartureExpeditions.size() == 0) {
            //No hay expediciones de IDA
            showDialog(ERROR_NO_DEPARTURE_EXPEDITIONS, null);
        }
    }

    /**
     * Shows the sections for the lists that have results and then fills both lists.
     */
    private void showExpeditions() {
        changeVisibility();
    }

    private void changeVisibility() {
        // A section is made visible only when its list has at least one expedition.
        if (mDepartureExpeditions != null && mDepartureExpeditions.size() > 0) {
            mLayout.findViewById(R.id.departureSection).setVisibility(View.VISIBLE);
            if (mBooking != null && mBooking.getOrigCity() != null && mBooking.getDestCity() != null) {
                mDepOrigCityName.setText(mBooking.getOrigCity().getName());
                mDepDestCityName.setText(mBooking.getDestCity().getName());
                mDepOrigCityName.setSelected(true);
                mDepDestCityName.setSelected(true);
            }
        }
        if (mArrivalExpeditions != null && mArrivalExpeditions.size() > 0) {
            mLayout.findViewById(R.id.returnSection).setVisibility(View.VISIBLE);
            if (mBooking != null && mBooking.getOrigCity() != null && mBooking.getDestCity() != null) {
                // The return section shows the cities swapped, destination first, because that leg
                // runs back to the origin.
                mRetOrigCityName.setText(mBooking.getDestCity().getName());
                mRetDestCityName.setText(mBooking.getOrigCity().getName());
                mRetOrigCityName.setSelected(true);
                mRetDestCityName.setSelected(true);
            }
        }



        // The continue button is shown even when a list is empty; the checks in its click handler
        // then stop an incomplete selection.
        mContinueButton.setVisibility(View.VISIBLE);

        // Set expeditions to boxes
        setDeparturesExpeditions();
        // Runs even for an empty return list; its own catch supplies the header date.
        setReturnsExpeditions();
    }

    // ///////////////////////////////////////////////////////////////////////
    // //////////////// DIALOG METHODS //////////////////////////////////////
    // //////////////////////////////////////////////////////////////////////

    @SuppressWarnings("deprecation")
    private void showDialog(int id, Bundle args) {
        // Builds and shows a new AlertDialog for each call, chosen by id; an id without a case
        // shows nothing. Each dialog has a single neutral OK button.
        switch (id) {
            // Shown when the outward rule requires the same promotion on both legs and the codes
            // differ.
            case ERROR_OUTWARD:
                AlertDialog.Builder builderConditionsError = new AlertDialog.Builder(mActivity);
                builderConditionsError.setMessage(R.string.purchase_expeditions_legal_promotion_outwards_required);
                builderConditionsError.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialogConditionsError = builderConditionsError.create();
                alertDialogConditionsError.show();
                break;
            case ERROR_SET_DEPARTURE:
                AlertDialog.Builder builderDError = new AlertDialog.Builder(mActivity);
                builderDError.setMessage(R.string.error_journey_planner_no_origin_stop_selected);
                builderDError.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialogDError = builderDError.create();
                alertDialogDError.show();
                break;
            case ERROR_SET_RETURNING:
                AlertDialog.Builder builderRError = new AlertDialog.Builder(mActivity);
                builderRError.setMessage(R.string.error_journey_planner_no_dest_stop_selected);
                builderRError.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialogRError = builderRError.create();
                alertDialogRError.show();
                break;
            case ERROR_CONDITIONS:
                AlertDialog.Builder builderConditionsError1 = new AlertDialog.Builder(mActivity);
                builderConditionsError1.setMessage(R.string.error_expeditions_accept_conditions_plural);
                builderConditionsError1.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialogConditionsError1 = builderConditionsError1.create();
                alertDialogConditionsError1.show();
                break;
            case NO_NUMBERED_BUSES:
                AlertDialog.Builder builderNoNumeratedBuses = new AlertDialog.Builder(mActivity);
                builderNoNumeratedBuses.setMessage(R.string.error_seat_selection_no_numbered_seats);
                builderNoNumeratedBuses.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        for (int i = 0; i < mBuses.size(); i++) {
                            if (mBuses.get(i).isNumbered()) {
                                break;
                            }
                        }
                    }
                });
                AlertDialog alertDialogNoNumeratedBuses = builderNoNumeratedBuses.create();
                alertDialogNoNumeratedBuses.show();
                break;
            // OK auto-assigns seats on every bus and sends them; the REQUEST_SET_SEATS response
            // then opens DiscountsFragment.
            case NO_NUMBERED_BUS:
                AlertDialog.Builder builderAlertNumbered = new AlertDialog.Builder(mActivity);
                builderAlertNumbered.setMessage(R.string.error_seat_selection_no_numbered_seats);
                builderAlertNumbered.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        SeatDM[][] seats = seatsAutoSelectionListBus(mBuses);
                        mBooking.setSeats(seats);
                        mRequestSetSeats = new RequestSetSeats(mActivity, REQUEST_SET_SEATS, seats, ExpeditionsFragment.this);
                        mRequestSetSeats.execute();
                    }
                });
                AlertDialog alertDialogNumbered = builderAlertNumbered.create();
                alertDialogNumbered.show();
                break;
            // Shown when only some buses have numbered seats. The non-numbered ones were already
            // auto-filled in onRequestResponse, so OK opens SeatsFragment at the first bus for the
            // rest.
            case SOME_NO_NUMBERED_BUS:
                AlertDialog.Builder builderSomeNoNumbered = new AlertDialog.Builder(mActivity);
                builderSomeNoNumbered.setMessage(R.string.expeditions_some_numbered_bus);
                builderSomeNoNumbered.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        mBooking = mApp.getBooking();
                        mBooking.setmIndexBus(0);
                        SeatsFragment sf = new SeatsFragment();
                        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                        // Phones stack the next page in container. Tablets put it in container3
                        // and show the alpha layer on container2, which onDestroy later hides.
                        if (!mApp.isTablet()) {
                            ft.add(R.id.container, sf, SeatsFragment.class.getSimpleName());
                        } else {
                            ft.add(R.id.container3, sf, SeatsFragment.class.getSimpleName());
                            mActivity.showContainerAlpha(R.id.container2);
                        }
                        // The booking state is saved before the commit so the next fragment finds
                        // the current buses, seats and index.
                        mApp.saveBookingState(mBooking);
                        Bundle bundleSeat = new Bundle();
                        ft.addToBackStack(SeatsFragment.class.getSimpleName());
                        ft.commit();
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialogSomeNoNumbered = builderSomeNoNumbered.create();
                alertDialogSomeNoNumbered.show();
                break;
            // Shown when no bus has numbered seats. OK rebuilds the whole matrix automatically,
            // replacing the rows filled earlier, and sends it.
            case NO_SEAT_SELECTION:
                AlertDialog.Builder builderBusAlert = new AlertDialog.Builder(mActivity);
                builderBusAlert.setMessage(R.string.error_seat_selection_no_numbered_seats);
                builderBusAlert.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {

                        SeatDM[][] seats = seatsAutoSelectionListBus(mBuses);
                        mBooking.setSeats(seats);
                        mRequestSetSeats = new RequestSetSeats(mActivity, REQUEST_SET_SEATS, seats, ExpeditionsFragment.this);
                        mRequestSetSeats.execute();
                    }
                });
                AlertDialog alertDialogBusAlert = builderBusAlert.create();
                alertDialogBusAlert.show();
                break;
            case ERROR_SESSION_DIALOG:
                AlertDialog.Builder builderSession = new AlertDialog.Builder(mActivity);
                builderSession.setMessage(R.string.error_session_expired_message);
                builderSession.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        // The fragment stack is cleared before a new session is requested, so the
                        // purchase flow starts over.
                        dialog.dismiss();
                        mActivity.cleanFragmentsStack();
                        mActivity.requestSession();
                    }
                });
                AlertDialog alertSession = builderSession.create();
                alertSession.show();
                break;
            // Connection failures close this screen by popping the back stack on OK.
            case ERROR_CONNECTION_DIALOG:
                AlertDialog.Builder builderConnetion = new AlertDialog.Builder(mActivity);
                builderConnetion.setMessage(R.string.error_alsa_server_message);
                builderConnetion.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        mActivity.getSupportFragmentManager().popBackStack();
                    }
                });
                AlertDialog alertDialogConnection = builderConnetion.create();
                alertDialogConnection.show();
                break;
            // The three "no expeditions" dialogs also pop the back stack, returning to the
            // previous search step.
            case ERROR_NO_DEPARTURE_EXPEDITIONS:
                AlertDialog.Builder builderDErrror = new AlertDialog.Builder(mActivity);
                builderDErrror.setMessage(R.string.error_no_travels_going_message);
                builderDErrror.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        mActivity.getSupportFragmentManager().popBackStack();
                    }
                });
                AlertDialog alertDialogDeparture = builderDErrror.create();
                alertDialogDeparture.show();
                break;
            // Unlike the cases above, this error and the hour error only dismiss the dialog, so
            // the user can pick another expedition.
            case ERROR_NO_VALID_EXPEDITION:
                AlertDialog.Builder builderVError = new AlertDialog.Builder(mActivity);
                builderVError.setMessage(R.string.error_no_valid_returning);
                builderVError.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertValid = builderVError.create();
                alertValid.show();
                break;
            case ERROR_NO_RETURNING_EXPEDITIONS:
                AlertDialog.Builder builderReturnErrror = new AlertDialog.Builder(mActivity);
                builderReturnErrror.setMessage(R.string.error_no_travels_return_message);
                builderReturnErrror.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        mActivity.getSupportFragmentManager().popBackStack();
                    }
                });
                AlertDialog alertDialogReturnError = builderReturnErrror.create();
                alertDialogReturnError.show();
                break;
            case ERROR_NO_EXPEDITIONS:
                AlertDialog.Builder builderNoExpedititionsErrror = new AlertDialog.Builder(mActivity);
                builderNoExpedititionsErrror.setMessage(R.string.error_no_travels_message);
                builderNoExpedititionsErrror.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        mActivity.getSupportFragmentManager().popBackStack();
                    }
                });
                AlertDialog alertDialogNoExpedititionsError = builderNoExpedititionsErrror.create();
                alertDialogNoExpedititionsError.show();
                break;
            // Shows the free-text message that came with the availability response.
            case DESC_INFO_DIALOG:
                AlertDialog.Builder builderDescInfo = new AlertDialog.Builder(mActivity);
                builderDescInfo.setMessage(mDescInfo);
                builderDescInfo.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertDialogDescInfo = builderDescInfo.create();
                alertDialogDescInfo.show();
                break;
            case ERROR_NO_VALID_EXPEDITION_HOUR:
                AlertDialog.Builder builderV = new AlertDialog.Builder(mActivity);
                builderV.setMessage(R.string.error_expeditions_return);
                builderV.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                    }
                });
                AlertDialog alertValidDate = builderV.create();
                alertValidDate.show();
                break;
        }
    }


    // /////////////////////////////////////////////////////////////////////////////////////////////////////////
    // ///////////////////// INTERFACE METHODS ///////////////////////////////////////
    // ///////////////////////////////////////////////////////////////////////////////////////////////////

    @SuppressWarnings("unchecked")
    @Override
    public void onRequestResponse(int requestId, Object response) {
        // Availability responses fill the two lists, show any error from checkExpeditions and then
        // the optional info message.
        if (requestId == REQUEST_GET_AVAILABILITY) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            // The cast matches REQUEST_GET_AVAILABILITY; each branch casts to the response type of
            // its own request id.
            AvailabilityResponseDM availabilityResponse = (AvailabilityResponseDM) response;
            mDescInfo = availabilityResponse.getmDescInfo();
            // These references replace the empty lists from onCreate; the departure list may be
            // null, hence the check before showing.
            mDepartureExpeditions = availabilityResponse.getmDepartureExpeditionsList();
            mArrivalExpeditions = availabilityResponse.getmReturnExpeditionsList();
            mPromotionHashMapInfo = availabilityResponse.getmPromotionsInfoList();
            // An error dialog from checkExpeditions does not stop the lists from being shown
            // behind it; its OK button pops the back stack.
            checkExpeditions();
            if (mDepartureExpeditions != null) {
                showExpeditions();
            }
            // The info dialog is shown only for a non-empty message, on top of any error dialog
            // from checkExpeditions.
            if (mDescInfo != null && !mDescInfo.equalsIgnoreCase("")) {
                showDialog(DESC_INFO_DIALOG, null);
            }
        } else if (requestId == REQUEST_GET_EXPEDITIONS_SERVICES) {
            // The services response stores SMS, discounts and insurance on the booking before the
            // buses are examined.
            QuaneRexResponseDM holderQuaneRexResponse = (QuaneRexResponseDM) response;
            SMSDM sms = new SMSDM();
            // The SMS availability and price are copied as strings into a new SMSDM.
            sms.setmAvailable(String.valueOf(holderQuaneRexResponse.getmServices().getmAvailableSMS()));
            sms.setmPrice(String.valueOf(holderQuaneRexResponse.getmServices().getmPriceSMS()));
            mBooking.setmSMS(sms);
            mBooking.setDiscounts(holderQuaneRexResponse.getmServices().getmListDiscounts());
            mBooking.setmInsurancePrice(holderQuaneRexResponse.getmServices().getmInsurancePrice());
            mBuses = holderQuaneRexResponse.getmListBus();
            // A missing bus list is treated like a connection failure.
            if (mBuses == null) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                }
                showDialog(ERROR_CONNECTION_DIALOG, null);
            } else {
                // Row i belongs to mBuses.get(i); slots stay null until a seat is assigned.
                int size[] = {mBuses.size(), mBooking.getNumSeats()};
                mSeats = (SeatDM[][]) Array.newInstance(SeatDM.class, size);
                mBooking.setBuses(mBuses);
                mBooking.setSeats(mSeats);
                // When the booking asks for seat selection, numbered buses go to SeatsFragment.
                // Otherwise every bus is auto-assigned and sent at once.
                if (mBooking.selectSeats()) {
                    if (mProgressDialog != null && mProgressDialog.isShowing()) {
                        mProgressDialog.dismiss();
                    }
                    boolean flagNumbered = true;
                    int totalNoNumbered = 0;
                    ArrayList<Boolean> listNumberedBus = new ArrayList<Boolean>();
                    // Non-numbered buses are auto-filled right away. listNumberedBus keeps the
                    // same indexes as mBuses: buses numbered, not numbered give true, false and
                    // totalNoNumbered 1, which leads to SOME_NO_NUMBERED_BUS.
                    for (int i = 0; i < mBuses.size(); i++) {
                        if (!mBuses.get(i).isNumbered()) {
                            flagNumbered = false;
                            mSeats = seatsAutoSelectionBus(mBuses.get(i), mSeats, i);
                            mBooking.setSeats(mSeats);
                            totalNoNumbered++;
                            listNumberedBus.add(false);
                        } else {
                            listNumberedBus.add(true);
                        }
                    }
                    mBooking.setmListIsNumeratedBuses(listNumberedBus);
                    if (!flagNumbered) {
                        // If every bus is non-numbered, NO_SEAT_SELECTION is shown; if only some
                        // are, SOME_NO_NUMBERED_BUS.
                        if (totalNoNumbered == mBuses.size()) {
                            showDialog(NO_SEAT_SELECTION, null);
                        } else {
                            showDialog(SOME_NO_NUMBERED_BUS, null);
                        }
                    } else {
                        // With every bus numbered, SeatsFragment opens directly at the first bus.
                        mBooking = mApp.getBooking();
                        mBooking.setmIndexBus(0);
                        SeatsFragment sf = new SeatsFragment();
                        FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
                        mApp.saveBookingState(mBooking);
                        if (!mApp.isTablet()) {
                            ft.add(R.id.container, sf, SeatsFragment.class.getSimpleName());
                        } else {
                            ft.add(R.id.container3, sf, SeatsFragment.class.getSimpleName());
                            mActivity.showContainerAlpha(R.id.container2);
                        }
                        ft.addToBackStack(SeatsFragment.class.getSimpleName());
                        ft.commit();
                    }
                } else {
                    // The spinner from the continue button stays visible here until the
                    // REQUEST_SET_SEATS response dismisses it.
                    mBooking.setBuses(mBuses);
                    mSeats = seatsAutoSelectionListBus(mBuses);
                    mBooking.setSeats(mSeats);
                    mRequestSetSeats = new RequestSetSeats(mActivity, REQUEST_SET_SEATS, mSeats, this);
                    mRequestSetSeats.execute();
                }
            }
        } else if (requestId == REQUEST_SET_SEATS) {
            // After the seats are set, the booking is saved and DiscountsFragment opens.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
            FragmentTransaction ft = mActivity.getSupportFragmentManager().beginTransaction();
            DiscountsFragment df = new DiscountsFragment();
            mApp.saveBookingState(mBooking);
            if (!mApp.isTablet()) {
                ft.add(R.id.container, df, DiscountsFragment.class.getSimpleName());
            } else {
                ft.add(R.id.container3, df, DiscountsFragment.class.getSimpleName());
                mActivity.showContainerAlpha(R.id.container2);
            }
            ft.addToBackStack(DiscountsFragment.class.getSimpleName());
            ft.commit();
        }
    }

    /**
     * Every error path dismisses the spinner first so the error dialog is not left behind it.
     */
    @Override
    public void onRequestError(int requestId, int responseCode, Object response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // The response code is checked the same way whichever request failed.
        if (responseCode == 1023) {
            // Sesión caducada
            showDialog(ERROR_SESSION_DIALOG, null);
        } else if (responseCode == RequestGetAvailavility.ERROR_CODES.NO_EXPEDITIONS) {
            // The no-expeditions code from RequestGetAvailavility shows the no-expeditions dialog,
            // which returns to the previous screen; any other code shows the connection dialog.
            showDialog(ERROR_NO_EXPEDITIONS, null);
        } else {
            showDialog(ERROR_CONNECTION_DIALOG, null);
        }
    }

    /**
     * Exceptions and network errors, below, are both reported with the connection dialog, which
     * closes this screen on OK.
     */
    @Override
    public void onRequestException(int requestId) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        showDialog(ERROR_CONNECTION_DIALOG, null);
    }

    @Override
    public void onNetworkError(int requestId) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        showDialog(ERROR_CONNECTION_DIALOG, null);
    }

    /**
     * Steps run in order: store the promotion info and outward value, schedule a scroll, set the
     * leg price, update the total and mORValue, untick the conditions if the leg's code changed,
     * store the pick, then work out the conditions row. The untick step needs the previous code,
     * so the pick is stored after it.
     */
    @Override
    public void onClickPromotionFromExpedition(PromotionInfoDM promotionInfo, final PromotionDM promotion, ExpeditionDM expedition, boolean isDeparture, ExpandableItemExpedition expeditionView) {
        Log.d("ExpeditionsFragment", "Pulsada promo " + promotion.getmPromotionCode());
        if (isDeparture) {
            mDeparturePromoInfo = promotionInfo;
            mBooking.setmPromoDeparture(promotionInfo);
            if (promotionInfo != null) {
                // A leg picked without promotion info counts as "N", so it never forces the
                // outward rule.
                mORValueDeparture = promotionInfo.getOutwardReturnRequired();
            } else {
                mORValueDeparture = "N";
            }

            //Realizamos nuestro scroll a la posición final con un pequeño delay para la animación.
            new Thread(new Runnable() {
                // The worker waits 500 ms so the row animation can finish, then asks the main
                // handler to scroll; an interrupt skips the scroll.
                public void run() {
                    try {
                        Thread.sleep(500);
                        mFirstScrollHandler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                    }
                }
            }).start();

            // BASE uses the expedition's going price. Other codes parse the fare text with a comma
            // read as the decimal point, so "12,50" becomes 12.5. Text that is not a number throws
            // NumberFormatException out of this handler.
            if (promotion.getmPromotionCode().equalsIgnoreCase("BASE")) {
                mPriceDeparture = expedition.getGoingPrice();
            } else {
                mPriceDeparture = Float.parseFloat(promotion.getmFareIfOutward().replace(",", "."));
            }

        } else {
            // The return leg also reads getGoingPrice and getmFareIfOutward for its price.
            mArrivalPromoInfo = promotionInfo;
            mBooking.setmPromoReturn(promotionInfo);
            if (promotionInfo != null) {
                mORValueArrival = promotionInfo.getOutwardReturnRequired();
            } else {
                mORValueArrival = "N";
            }


            //Realizamos nuestro scroll a la posición final con un pequeño delay para la animación.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        Thread.sleep(500);
                        mSecondScrollHandler.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                    }
                }
            }).start();

            if (promotion.getmPromotionCode().equalsIgnoreCase("BASE")) {
                mPriceArrival = expedition.getGoingPrice();

            } else {
                mPriceArrival = Float.parseFloat(promotion.getmFareIfOutward().replace(",", "."));

            }
        }
        // The price bar updates right away; for example a departure of 12.5 with no return pick
        // shows 12.5.
        updateAproachPrice();
        calculateValueOR();
        // Si cambia la promoción seleccionada, hay que volver a aceptar las condiciones

        if (mCheckBoxConditions.isChecked()) {
            // With both legs already picked, a new code on the clicked leg unticks the box.
            // Re-clicking the same code keeps it ticked.
            if (mPromoCodeDepartureSelected != null && mPromoCodeArrivalSelected != null) {
                if (isDeparture) {
                    if (!mPromoCodeDepartureSelected.equalsIgnoreCase(promotion.getmPromotionCode())) {
                        mCheckBoxConditions.setChecked(false);
                    }
                } else {
                    mArrivalPromoInfo = promotionInfo;
                    if (!mPromoCodeArrivalSelected.equalsIgnoreCase(promotion.getmPromotionCode())) {
                        mCheckBoxConditions.setChecked(false);
                    }
                }
            }
            // With a leg still unpicked, a first pick on it always unticks the box. So ticking
            // after choosing only the departure is undone when the return is chosen.
            if (mPromoCodeDepartureSelected == null || mPromoCodeArrivalSelected == null) {
                if (isDeparture) {
                    if (mPromoCodeDepartureSelected == null) {
                        mCheckBoxConditions.setChecked(false);
                    } else if (!mPromoCodeDepartureSelected.equalsIgnoreCase(promotion.getmPromotionCode())) {
                        mCheckBoxConditions.setChecked(false);
                    }
                } else {
                    if (mPromoCodeArrivalSelected == null) {
                        mCheckBoxConditions.setChecked(false);
                    } else if (!mPromoCodeArrivalSelected.equalsIgnoreCase(promotion.getmPromotionCode())) {
                        mCheckBoxConditions.setChecked(false);
                    }
                }
            }
        }

        // The pick is stored here, after the untick checks above, which compare against the
        // previous code.
        if (isDeparture) {
            mExpeditionDepartureSelected = expedition;
            mBooking.setDepartureExpedition(mExpeditionDepartureSelected);
            mPromoCodeDepartureSelected = promotion.getmPromotionCode();
        } else {
            mExpeditionArrivalSelected = expedition;
            mBooking.setReturnExpedition(mExpeditionArrivalSelected);
            mPromoCodeArrivalSelected = promotion.getmPromotionCode();
        }
        // On a round trip the conditions row is worked out only once both codes are known, and
        // only if the hour check passes.
        if (mBooking.getTravelType() == TravelTypeEnum.idaVuelta) {
            if (mPromoCodeDepartureSelected != null && mPromoCodeArrivalSelected != null) {
                if (checkHours()) {
                    // Several of the following checks can match for the same pair, and a later one
                    // overrides an earlier one. For example, with "P1" on both legs the
                    // both-non-BASE check sets the plural text and mNumPromos to 2, then the
                    // same-code check switches the text to single while mNumPromos stays 2.
                    if (mPromoCodeArrivalSelected.equalsIgnoreCase("BASE") && mPromoCodeDepartureSelected.equalsIgnoreCase("BASE")) {
                        mLinearConditions.setVisibility(View.GONE);
                    }
                    if (!mPromoCodeArrivalSelected.equalsIgnoreCase("BASE") && !mPromoCodeDepartureSelected.equalsIgnoreCase("BASE")) {

                        mLinearConditions.setVisibility(View.VISIBLE);
                        mTvConditions.setText(mActivity.getResources().getString(R.string.expeditions_conditions_accept_plural));
                        mNumPromos = 2;
                    }
                    // With different codes where one is BASE, for example BASE and P1, the row is
                    // shown with the single text.
                    if (!mPromoCodeArrivalSelected.equalsIgnoreCase(mPromoCodeDepartureSelected)) {

                        mLinearConditions.setVisibility(View.VISIBLE);
                        if (!mPromoCodeArrivalSelected.equalsIgnoreCase("BASE") && !mPromoCodeDepartureSelected.equalsIgnoreCase("BASE")) {
                            mTvConditions.setText(mActivity.getResources().getString(R.string.expeditions_conditions_accept_plural));
                            mNumPromos = 2;
                        } else {
                            mTvConditions.setText(mActivity.getResources().getString(R.string.expeditions_conditions_accept_single));

                        }

                    }
                    if (mPromoCodeArrivalSelected.equalsIgnoreCase(mPromoCodeDepartureSelected) && !mPromoCodeArrivalSelected.equalsIgnoreCase("BASE")) {

                        mLinearConditions.setVisibility(View.VISIBLE);
                        mTvConditions.setText(mActivity.getResources().getString(R.string.expeditions_conditions_accept_single));
                    }
                } else {
                    // A return that leaves before the outward arrival is rejected. Clearing the
                    // clicked leg's code makes continue ask for that leg again.
                    expeditionView.clearExpedition();
                    // The clicked row is cleared and its code reset below, while the expedition
                    // fields keep the rejected pick.
                    showDialog(ERROR_NO_VALID_EXPEDITION_HOUR, null);
                    if (isDeparture) {
                        mPromoCodeDepartureSelected = null;
                    } else {
                        mPromoCodeArrivalSelected = null;
                    }

                }
            }
            // Runs when a leg is still unpicked, including right after the hour check cleared one.
            // The row then depends on whichever leg has a code: hidden for BASE, single text
            // otherwise.
            if (mPromoCodeDepartureSelected == null || mPromoCodeArrivalSelected == null) {
                if (mPromoCodeDepartureSelected != null) {
                    if (mPromoCodeDepartureSelected.equalsIgnoreCase("BASE")) {
                        mLinearConditions.setVisibility(View.GONE);
                    } else {
                        mLinearConditions.setVisibility(View.VISIBLE);
                        mTvConditions.setText(mActivity.getResources().getString(R.string.expeditions_conditions_accept_single));
                    }
                }
                if (mPromoCodeArrivalSelected != null) {
                    if (mPromoCodeArrivalSelected.equalsIgnoreCase("BASE")) {
                        mLinearConditions.setVisibility(View.GONE);
                    } else {
                        mLinearConditions.setVisibility(View.VISIBLE);
                        mTvConditions.setText(mActivity.getResources().getString(R.string.expeditions_conditions_accept_single));
                    }
                }
            }
        } else {
            // On a trip that is not idaVuelta only the departure code matters: any code other than
            // BASE shows the single conditions text.
            if (mPromoCodeDepartureSelected != null && !mPromoCodeDepartureSelected.equalsIgnoreCase("BASE")) {
                mLinearConditions.setVisibility(View.VISIBLE);
                mTvConditions.setText(mActivity.getResources().getString(R.string.expeditions_conditions_accept_single));
            } else {
                mLinearConditions.setVisibility(View.GONE);
            }

        }
    }

    /**
     * Stores the sum of both leg prices in mApp.mAproachPrice and shows it in the activity's price
     * bar, which requires the host to be an AlsaFragmentActivity.
     */
    public void updateAproachPrice() {
        mApp.mAproachPrice = mPriceArrival + mPriceDeparture;
        ((AlsaFragmentActivity) getActivity()).setPriceText(R.id.txtAproachPrice, mApp.mAproachPrice);
    }

    private void calculateValueOR() {
        // mORValue is "N" while either leg has no value yet, which covers a one-way trip where the
        // return leg is never picked.
        if (mORValueDeparture == null || mORValueArrival == null) {
            mORValue = "N";
        } else {
            boolean valueOREquals = mORValueDeparture.equalsIgnoreCase(mORValueArrival);
            // Only a pair of equal values other than "S" gives "N". For example N/N gives N, while
            // S/S, S/N and N/S give S, so the same code on both legs is then required.
            if (valueOREquals && !mORValueDeparture.equalsIgnoreCase("S")) {
                mORValue = "N";
            } else {
                mORValue = "S";
            }
        }
    }
}
