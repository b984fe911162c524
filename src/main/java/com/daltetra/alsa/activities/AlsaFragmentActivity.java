/*
 * Runs the app's main screen. It sets the orientation by device type, wires the header logo, the
 * BusPlus icon and the options popup, and asks for a session at creation; on tablets it also asks
 * for banner offers. Screens are fragments added into R.id.container on the back stack. Most
 * navigation first calls cleanFragmentsStack, and leaving a purchase-flow screen asks for
 * confirmation first. Request results return through the RequestListener callbacks keyed by
 * request id, where a failed session is retried once before an error dialog. The popup also lists
 * saved favorites, handing a tapped one to the static observer, and controls a radio player held
 * on the application object.
 */
package com.daltetra.alsa.activities;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.FavoriteDM;
import com.daltetra.alsa.fragments.AboutFragment;
import com.daltetra.alsa.fragments.AlsaFragment;
import com.daltetra.alsa.fragments.BusPlusLoginFragment;
import com.daltetra.alsa.fragments.BuyFragment;
import com.daltetra.alsa.fragments.CitiesFragment;
import com.daltetra.alsa.fragments.DiscountsFragment;
import com.daltetra.alsa.fragments.ExpeditionsFragment;
import com.daltetra.alsa.fragments.PassengersFragment;
import com.daltetra.alsa.fragments.PaymentFragment;
import com.daltetra.alsa.fragments.ProfileMenuFragment;
import com.daltetra.alsa.fragments.ProfileTicketsFragment;
import com.daltetra.alsa.fragments.SeatsFragment;
import com.daltetra.alsa.fragments.SummaryFragment;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestConfig;
import com.daltetra.alsa.io.RequestSession;
import com.daltetra.alsa.utils.Log;
import com.daltetra.alsa.utils.Utils;
import com.daltetra.alsa.widgets.Indicator;
import com.daltetra.mcmsdk.activities.TrackingFragmentActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * Acts as its own RequestListener for the session and offers requests. mApp is only set in
 * onCreate, so subclasses must not touch it earlier.
 */
public class AlsaFragmentActivity extends TrackingFragmentActivity implements Request.RequestListener {

    public static final String TAG = AlsaFragmentActivity.class.getSimpleName();

    /**
     * Request ids are echoed back in every callback. onRequestResponse and the three error
     * callbacks branch on them, so the two values must stay distinct.
     */
    private static final int REQUEST_SESSION = 0;
    private static final int REQUEST_GET_OFFERS = 1004;

    /**
     * Shared application object holding the booking, the user, the radio player and flags such as
     * alsaLogo and bpProcess that steer this screen.
     */
    protected AlsaApplication mApp;

    /**
     * Header button that opens the options popup; it is made unclickable while the popup is shown.
     */
    private ImageButton mOptionsMenu;
    /**
     * Rebuilt on each opening of the menu. Paths that can run before the first opening check it
     * for null before dismissing.
     */
    private PopupWindow mOptionsPopup;
    /**
     * Favorites read on the latest popup build; stays null when storage returns none.
     */
    private ArrayList<FavoriteDM> mFavorites;

    /**
     * Background task that creates the shared radio player; a running one is cancelled before a
     * new one replaces it.
     */
    private AsyncTask<Void, Void, Void> mRadioAsync;

    /**
     * Favorite most recently tapped in the history list; mBehindListener reads its cities, so it
     * must be set before that listener's response arrives.
     */
    private FavoriteDM mFavorite;

    /**
     * True after one failed session attempt has triggered a retry. Success or a second failure
     * resets it to false.
     */
    private boolean mSessionFail = false;
    /**
     * Dot indicator under the banners pager; assigned when offers arrive and read on each page
     * change.
     */
    private Indicator mIndicator;

    /**
     * Dismissed, when showing, by every request callback and by onStop.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Static receiver of favorite taps from the history list. It is called without a null check,
     * so it must be assigned before any favorite can be tapped.
     */
    public static IFavoriteObserver mIFavoriteObserver;


    /**
     * Both requests are kept in fields only so onStop can cancel them. Each stays null until its
     * request is started; offers are never started on phones.
     */
    private RequestConfig mRequestConfig;
    private RequestSession mRequestSession;

    /**
     * Method called to interact parent with selected favorite item.
     */
    public interface IFavoriteObserver {

        /**
         * Method called to interact parent with selected favorite item.
         *
         * @param favorite FavoriteDM, favorite on click
         */
        void onClickFavorite(FavoriteDM favorite);
    }

    /**
     * Order matters here: the layout must be set before the logo, menu and banner code look up
     * their views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mApp = (AlsaApplication) getApplication();

        // Tablets are locked to landscape and phones to portrait. The same isTablet test decides
        // whether offers are requested.
        if (mApp.isTablet()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }

        setContentView(R.layout.layout_main);

        // Banner offers are only fetched on tablets; the reply fills the bannersPager view found
        // in the layout.
        if (mApp.isTablet()) {
            getOffers();
        }

        setAlsaLogoListener();

        configureMenus();

        // A session is always requested at start. Its reply, or its single retry, lands in the
        // RequestListener callbacks below.
        requestSession();

        // Popping an added fragment does not call onResume on the one it uncovers. This listener
        // therefore resumes the fragment tagged as BuyFragment by hand whenever the stack changes
        // and that fragment is visible.
        getSupportFragmentManager().addOnBackStackChangedListener(new FragmentManager.OnBackStackChangedListener() {

            @Override
            public void onBackStackChanged() {


                Fragment a = getSupportFragmentManager()
                        .findFragmentByTag(BuyFragment.class.getSimpleName());

                // If the fragment under the BuyFragment tag is of another type, the cast throws
                // ClassCastException. The catch then treats it as a plain AlsaFragment.
                try {

                    BuyFragment bf = (BuyFragment) a;
                    if (bf != null && bf.isVisible()) {

                        bf.onResume();

                    }

                } catch (Exception e) {


                    AlsaFragment ef = (AlsaFragment) a;
                    if (ef != null && ef.isVisible()) {

                        ef.onResume();

                    }

                }

            }

        });

    }

    /**
     * The points header is refreshed on every start, before the framework's onStart, so it
     * reflects a login made on another screen.
     */
    @SuppressWarnings("javadoc")
    @Override
    protected void onStart() {

        busPlusPointsShowOnHeader();

        super.onStart();
    }

    /**
     * Stopping dismisses the progress dialog and cancels any session or offers request still
     * running.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (mProgressDialog != null) {
            mProgressDialog.dismiss();
        }

        if (mRequestSession != null) {
            mRequestSession.cancel();
        }
        if (mRequestConfig != null) {
            mRequestConfig.cancel();
        }

    }

    @SuppressWarnings("javadoc")
    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Extras from a new intent go to BuyFragment as a promotion push even when that fragment is
     * hidden. They may be null if the intent carried none. When the tagged fragment is not a
     * BuyFragment, the cast fails and the fragment is only resumed if visible.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        Fragment a = getSupportFragmentManager()
                .findFragmentByTag(BuyFragment.class.getSimpleName());
        try {

            BuyFragment bf = (BuyFragment) a;
            if (bf != null) {

                bf.showPushWithPromotion(intent.getExtras());
            }

        } catch (Exception e) {

            if (a != null && a.isVisible()) {

                a.onResume();

            }

        }

    }

    /**
     * Starts the banner offers request; its reply arrives in onRequestResponse under
     * REQUEST_GET_OFFERS.
     */
    private void getOffers() {

        mRequestConfig = new RequestConfig(this, REQUEST_GET_OFFERS, this);
        mRequestConfig.execute();

    }

    /**
     * Request a session for the application.
     */
    public void requestSession() {
        // Wipes application state and starts and saves a fresh booking before asking for a
        // session. It runs at creation, from the logo and as the one retry after a failed session,
        // so each retry also resets the booking.
        mApp.clearApp();

        if (mApp != null) {

            mApp.initBooking();
            mApp.saveBookingState(mApp.getBooking());

        }

        // This activity is the listener, so the reply reaches onRequestResponse or one of the
        // error callbacks with REQUEST_SESSION.
        mRequestSession = new RequestSession(this, REQUEST_SESSION, this);
        mRequestSession.execute();

    }

    /**
     * Inflates a fresh menu on each call, fills its history list and radio control, and shows it
     * as a dropdown under the given anchor.
     */
    private void showOptionsPopup(View view) {
        View popupContent = getLayoutInflater().inflate(R.layout.include_title_menu, null);
        TextView searchTicketsOption = (TextView) popupContent.findViewById(R.id.searchTicketsOption);
        TextView myTicketsOption = (TextView) popupContent.findViewById(R.id.myTicketsOption);
        TextView busPlusOption = (TextView) popupContent.findViewById(R.id.busPlusOption);
        TextView historyOption = (TextView) popupContent.findViewById(R.id.historyOption);
        TextView aboutOption = (TextView) popupContent.findViewById(R.id.aboutOption);
        TextView alsaWebOption = (TextView) popupContent.findViewById(R.id.alsaWebOption);
        TextView profileOption = (TextView) popupContent.findViewById(R.id.profileOption);
        ImageView historyIcon = (ImageView) popupContent.findViewById(R.id.historyIcon);
        final LinearLayout historyList = (LinearLayout) popupContent.findViewById(R.id.historyList);

        // A final copy so the anonymous listener below can reach the icon.
        final ImageView finalHistoryIcon = historyIcon;

        View.OnClickListener menuListener = new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // History only expands or collapses the favorites list in place; unlike the other
                // entries it leaves the popup open.
                if (v == historyOption) {
                    if (!historyList.isShown()) {

                        finalHistoryIcon.setSelected(true);
                        historyList.setVisibility(View.VISIBLE);

                    } else {
                        finalHistoryIcon.setSelected(false);
                        historyList.setVisibility(View.GONE);
                    }
                } else if (v == aboutOption) {

                    // Each screen entry empties the back stack first, so the chosen fragment ends
                    // up as the only entry, then dismisses the popup.
                    cleanFragmentsStack();

                    AboutFragment af = new AboutFragment();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                    ft.add(R.id.container, af);
                    ft.addToBackStack(null);
                    ft.commit();

                    mOptionsPopup.dismiss();
                } else if (v == profileOption) {

                    cleanFragmentsStack();

                    ProfileMenuFragment pmf = new ProfileMenuFragment();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                    ft.add(R.id.container, pmf);
                    ft.addToBackStack(null);
                    ft.commit();

                    mOptionsPopup.dismiss();
                } else if (v == myTicketsOption) {

                    cleanFragmentsStack();

                    ProfileTicketsFragment ptf = new ProfileTicketsFragment();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                    ft.add(R.id.container, ptf);
                    ft.addToBackStack(null);
                    ft.commit();

                    mOptionsPopup.dismiss();
                } else if (v == searchTicketsOption) {

                    cleanFragmentsStack();

                    BuyFragment bf = new BuyFragment();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                    ft.add(R.id.container, bf);
                    ft.addToBackStack(null);
                    ft.commit();

                    mOptionsPopup.dismiss();
                } else if (v == busPlusOption) {

                    // The popup closes before the purchase check, so the confirmation dialog shows
                    // without it. This makes the later dismiss inside the dialog's OK handler a
                    // second call.
                    mOptionsPopup.dismiss();

                    // During a purchase flow the user must confirm before the booking screens are
                    // dropped; Cancel leaves everything as it was.
                    if (isPuschaseProcessFragment()) {

                        AlertDialog.Builder builder = new AlertDialog.Builder(AlsaFragmentActivity.this);
                        builder.setIcon(android.R.drawable.ic_dialog_info);
                        builder.setTitle("Coachline");
                        builder.setMessage(getString(R.string.booking_reset_message));

                        builder.setPositiveButton("Aceptar", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                cleanFragmentsStack();

                                BusPlusLoginFragment bplf = new BusPlusLoginFragment();
                                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                                ft.add(R.id.container, bplf, BusPlusLoginFragment.class.getSimpleName());
                                ft.addToBackStack(null);
                                ft.commit();

                                mOptionsPopup.dismiss();

                                // After confirming, the approach-price row is hidden;
                                // setVisibility does nothing on layouts without that view.
                                setVisibility(R.id.lnrAproachPrice, View.GONE);


                            }
                        });

                        builder.setNegativeButton("Cancelar", new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        });

                        AlertDialog dialog = builder.create();
                        dialog.show();

                    } else {

                        cleanFragmentsStack();

                        BusPlusLoginFragment bplf = new BusPlusLoginFragment();
                        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                        ft.add(R.id.container, bplf, BusPlusLoginFragment.class.getSimpleName());
                        ft.addToBackStack(null);
                        ft.commit();

                    }

                } else if (v == alsaWebOption) {


                    // Hands the site to any app that handles ACTION_VIEW for a web address, then
                    // closes the popup.
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.coachline.example"));
                    startActivity(browserIntent);
                    mOptionsPopup.dismiss();
                }
            }
        };
        myTicketsOption.setOnClickListener(menuListener);
        historyOption.setOnClickListener(menuListener);
        aboutOption.setOnClickListener(menuListener);
        alsaWebOption.setOnClickListener(menuListener);
        busPlusOption.setOnClickListener(menuListener);
        profileOption.setOnClickListener(menuListener);
        searchTicketsOption.setOnClickListener(menuListener);

        // The history icon starts selected whether or not the list is expanded; the first tap on
        // History then sets it by the list's visibility.
        historyIcon.setSelected(true);
        fillHistoryList(popupContent);
        configureRadio(popupContent);

        // The popup needs a background drawable for outside touches to dismiss it on older
        // platform versions, and it uses the fixed menu width from resources.
        mOptionsPopup = new PopupWindow(this);
        mOptionsPopup.setTouchable(true);
        mOptionsPopup.setOutsideTouchable(true);
        mOptionsPopup.setBackgroundDrawable(new BitmapDrawable());
        mOptionsPopup
                .setWidth((int) getResources().getDimension(R.dimen.options_menu_width));
        mOptionsPopup.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        mOptionsPopup.setContentView(popupContent);
        // The menu button is made clickable again 100 ms after dismissal. Because it is
        // unclickable while the popup is open, a tap on it while open cannot reopen the popup.
        mOptionsPopup.setOnDismissListener(new PopupWindow.OnDismissListener() {

            @Override
            public void onDismiss() {
                mOptionsMenu.postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        mOptionsMenu.setClickable(true);
                    }
                }, 100);

            }
        });
        // Drops the popup 5 dp below the anchor, converted to pixels for the screen density.
        mOptionsPopup.showAsDropDown(view, 0, (int) Utils.convertDpToPixel(5, this));
    }

    /**
     * Method called to configure menu options.
     */
    public void configureMenus() {

        // The BusPlus icon and its divider are forced visible here, whatever the layout declares.
        findViewById(R.id.busplusDivider).setVisibility(View.VISIBLE);

        ImageView busPlusIcon = (ImageView) findViewById(R.id.busplusMenu);
        busPlusIcon.setVisibility(View.VISIBLE);
        busPlusIcon.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Same flow as the popup's BusPlus entry: confirm when on a purchase screen, then
                // show the login fragment alone on the stack under its class-name tag.
                if (isPuschaseProcessFragment()) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(AlsaFragmentActivity.this);
                    builder.setIcon(android.R.drawable.ic_dialog_info);
                    builder.setTitle(getResources().getString(R.string.app_name));
                    builder.setMessage(getResources().getString(R.string.booking_reset_message));

                    builder.setPositiveButton(getResources().getString(R.string.iface_ok),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    cleanFragmentsStack();

                                    BusPlusLoginFragment bplf = new BusPlusLoginFragment();
                                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                                    ft.add(R.id.container, bplf, BusPlusLoginFragment.class.getSimpleName());
                                    ft.addToBackStack(null);
                                    ft.commit();

                                    // The popup may never have been built when the header icon is
                                    // used, hence the null check.
                                    if (mOptionsPopup != null) {
                                        mOptionsPopup.dismiss();
                                    }
                                }
                            });

                    builder.setNegativeButton(getResources().getString(R.string.iface_cancel),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                }
                            });

                    AlertDialog dialog = builder.create();
                    dialog.show();

                } else {
                    cleanFragmentsStack();

                    BusPlusLoginFragment bplf = new BusPlusLoginFragment();
                    FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

                    ft.add(R.id.container, bplf, BusPlusLoginFragment.class.getSimpleName());
                    ft.addToBackStack(null);
                    ft.commit();

                    if (mOptionsPopup != null) {
                        mOptionsPopup.dismiss();
                    }
                }
            }
        });

        // Each tap opens a new popup and then makes the button unclickable until that popup's
        // dismiss listener restores it.
        mOptionsMenu = (ImageButton) findViewById(R.id.menuButton);
        mOptionsMenu.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                showOptionsPopup(mOptionsMenu);
                mOptionsMenu.setClickable(false);
            }
        });

    }

    /**
     * Fill history list from DB.
     *
     * @param popupContent View, options menu content view
     */
    public void fillHistoryList(View popupContent) {

        // Fills the popup's favorites list from storage; called on each popup build, so it
        // reflects favorites saved since the last opening.
        LinearLayout historyList = (LinearLayout) popupContent.findViewById(R.id.historyList);
        DBAdapter db = new DBAdapter(this);
        mFavorites = db.getFavoritesShared(this);

        // A null result hides the whole history section. An empty but non-null list only clears
        // the rows and leaves the History entry visible.
        if (mFavorites != null) {
            historyList.removeAllViews();
            LayoutInflater inflater = getLayoutInflater();
            for (FavoriteDM favorite : mFavorites) {
                View favoriteView = inflater.inflate(R.layout.item_history, null);
                // The favorite rides on the row's tag, so a single listener shape serves every row
                // and reads it back on tap.
                favoriteView.setTag(favorite);
                ((TextView) favoriteView.findViewById(R.id.origCity)).setText(favorite.getOrigCity().getName());
                ((TextView) favoriteView.findViewById(R.id.destCity)).setText(favorite.getDestCity().getName());
                favoriteView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        requestCities((FavoriteDM) v.getTag());
                    }
                });
                // Each favorite appends two children, the row and a 1 px divider below it: three
                // favorites give six children.
                historyList.addView(favoriteView, historyList.getChildCount());

                View divider = new View(this);
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, 1);
                divider.setLayoutParams(params);
                divider.setBackgroundColor(getResources().getColor(R.color.theme_color5));
                historyList.addView(divider, historyList.getChildCount());
            }
        } else {
            popupContent.findViewById(R.id.historyOption).setVisibility(View.GONE);
            popupContent.findViewById(R.id.historyIcon).setVisibility(View.GONE);
            popupContent.findViewById(R.id.historyList).setVisibility(View.GONE);
        }
    }

    /**
     * Request for the cities contained in the selected favorite.
     *
     * @param favorite FavoriteDM, selected favorite to requestCities
     */
    public void requestCities(FavoriteDM favorite) {

        // Clears the stack and closes the popup before handing the favorite on, so the observer
        // starts from the root screen.
        cleanFragmentsStack();

        if (mOptionsPopup != null) {
            mOptionsPopup.dismiss();
        }


        // Stored for mBehindListener, which copies its origin and destination cities into a new
        // booking.
        mFavorite = favorite;

        mIFavoriteObserver.onClickFavorite(mFavorite);

    }

    /**
     * Method called to add alpha filter to container.
     *
     * @param resId int, container resource
     */
    public void showContainerAlpha(int resId) {
        // Dims the container by laying a shadow-colored foreground over its children. Only
        // FrameLayout supports a foreground here, so other view types and missing ids are ignored.
        View container = findViewById(resId);
        if (container != null && container instanceof FrameLayout) {
            FrameLayout fl = (FrameLayout) container;
            fl.setForeground(new ColorDrawable(getResources().getColor(R.color.container_shadow)));
            fl.setBackgroundResource(R.drawable.bg_container);
        }
    }

    /**
     * Method called to remove alpha filter to container.
     *
     * @param resId int, container resource
     */
    public void hideContainerAlpha(int resId) {
        // Undoes showContainerAlpha by clearing the foreground and making the background
        // transparent; it is a no-op for non-FrameLayout or missing views.
        View container = findViewById(resId);
        if (container != null && container instanceof FrameLayout) {
            FrameLayout fl = (FrameLayout) container;
            fl.setForeground(null);
            fl.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    /**
     * Method called to add click listener to the main logo.
     */
    public void setAlsaLogoListener() {

        // The logo's behavior depends on mApp.alsaLogo. With "dialog" it asks before resetting,
        // with "no_dialog" it resets at once, and any other value makes the tap do nothing.
        findViewById(R.id.mainLogo).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                if (mApp.alsaLogo.equals("dialog")) {

                    AlertDialog.Builder builder = new AlertDialog.Builder(AlsaFragmentActivity.this);

                    builder.setMessage(getString(R.string.booking_reset_message))
                            .setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    dialog.cancel();
                                }

                            }).setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int id) {

                            // While bpProcess is true, the reset keeps the current session and
                            // only clears the fragment stack.
                            if (!mApp.bpProcess) {
                                requestSession();
                            }

                            cleanFragmentsStack();

                        }

                    }).setCancelable(false);
                    builder.create().show();

                } else if (mApp.alsaLogo.equals("no_dialog")) {
                    if (!mApp.bpProcess) {
                        requestSession();
                    }

                    cleanFragmentsStack();
                }

            }

        });
    }

    /**
     * Method called to remove all fragments in the stack.
     */
    public void cleanFragmentsStack() {

        // Empties the back stack and hides the soft keyboard.
        FragmentManager fm = getSupportFragmentManager();

        // popBackStack only queues a pop and returns, so the count read by the loop does not
        // shrink meanwhile. One pop is queued per entry: with three entries, three pops run
        // afterwards.
        for (int i = 0; i < fm.getBackStackEntryCount(); ++i) {
            fm.popBackStack();

        }

        // With no focused view, getCurrentFocus returns null and the call throws. The empty catch
        // makes that case a no-op.
        try {
            InputMethodManager inputManager = (InputMethodManager)
                    getSystemService(Context.INPUT_METHOD_SERVICE);

            inputManager.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(),
                    InputMethodManager.HIDE_NOT_ALWAYS);

        } catch (Exception e) {

        }
    }

    /**
     * Handles successful replies; the id picks which one.
     */
    @Override
    public void onRequestResponse(int requestId, Object response) {
        switch (requestId) {
            case REQUEST_SESSION:
                // A successful session clears the retry flag, so a later failure gets its own
                // retry again.
                mSessionFail = false;
                BuyFragment bf = (BuyFragment) getSupportFragmentManager().findFragmentByTag(
                        BuyFragment.class.getSimpleName());
                // Only an existing BuyFragment is told to redraw the booking; if none is on screen
                // the new session is just kept.
                if (bf != null) {
                    bf.showBookingInformation();
                }
                break;
            case REQUEST_GET_OFFERS:
                // The pager gets an adapter only when both the view and a non-empty banner array
                // exist; otherwise it is left empty.
                RequestConfig.ResponseBanner[] banners = (RequestConfig.ResponseBanner[]) response;
                ViewPager bannersPager = (ViewPager) findViewById(R.id.bannersPager);
                if (bannersPager != null && banners != null && banners.length > 0) {
                    bannersPager.setAdapter(new BannersAdapter(banners));

                    bannersPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

                        @Override
                        public void onPageSelected(int position) {

                            // mIndicator is assigned just below, but page events only arrive
                            // later, so the field is set by then.
                            mIndicator.setSelected(position);

                        }

                        @Override
                        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int state) {

                        }

                    });
                }

                // The indicator is bound even when no adapter was set, and bannersPager itself may
                // be null on a layout without it.
                mIndicator = (Indicator) findViewById(R.id.indicator);
                if (mIndicator != null) {
                    mIndicator.setSubject(bannersPager, R.drawable.sel_dot, 0);
                }
                break;
        }
    }

    /**
     * Listener for a booking request. On success it builds a new booking from the cities of
     * mFavorite and asks BuyFragment to show it. Every outcome first dismisses the progress
     * dialog, and failures change nothing else.
     */
    private Request.RequestListener mBehindListener = new Request.RequestListener() {

        @Override
        public void onRequestResponse(int requestId, Object response) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }

            // initBooking replaces the booking, so the cities must be set after it and not before.
            mApp.initBooking();
            mApp.getBooking().setOrigCity(mFavorite.getOrigCity());
            mApp.getBooking().setDestCity(mFavorite.getDestCity());

            BuyFragment bf = (BuyFragment) getSupportFragmentManager().findFragmentByTag(
                    BuyFragment.class.getSimpleName());
            if (bf != null) {
                bf.showBookingInformation();
            }
        }

        @Override
        public void onRequestException(int requestId) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onRequestError(int requestId, int responseCode, Object response) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onNetworkError(int requestId) {
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        }
    };

    /**
     * Shares its retry policy with onRequestException and onNetworkError: the first session
     * failure sets mSessionFail and requests again, and a second shows the error dialog.
     */
    @Override
    public void onRequestError(int requestId, int responseCode, Object response) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        // A failed offers request leaves the banners empty; only the session is retried.
        if (requestId != REQUEST_SESSION) {
            return;
        }
        // Retry the session once before showing an error
        if (!mSessionFail) {
            mSessionFail = true;
            requestSession();
        } else {
            // Resetting the flag after the dialog starts a new cycle, so the next failure again
            // gets one retry before a second dialog.
            mSessionFail = false;
            showConnectionError();
        }
    }

    /**
     * Same policy as onRequestError: offers failures are ignored, and the session is retried once
     * before the error dialog.
     */
    @Override
    public void onRequestException(int requestId) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (requestId != REQUEST_SESSION) {
            return;
        }
        if (!mSessionFail) {
            mSessionFail = true;
            requestSession();
        } else {
            mSessionFail = false;
            showConnectionError();
        }
    }

    /**
     * Network failures follow the same rule: one silent session retry, then the error dialog on
     * the second failure.
     */
    @Override
    public void onNetworkError(int requestId) {
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
        if (requestId != REQUEST_SESSION) {
            return;
        }
        if (!mSessionFail) {
            mSessionFail = true;
            requestSession();
        } else {
            mSessionFail = false;
            showConnectionError();
        }
    }

    /**
     * Plain error dialog whose single OK button only closes it; no further request is made.
     */
    private void showConnectionError() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.error_alsa_server_message);
        builder.setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AlertDialog alert = builder.create();
        alert.show();
    }

    /**
     * Pager adapter that shows one banner per offer. Each page stacks a stretched background image
     * under a centered foreground image, both loaded by the image loader.
     */
    private class BannersAdapter extends PagerAdapter {
        private RequestConfig.ResponseBanner[] mBanners;
        private DisplayImageOptions mDisplayImageOptions;

        @SuppressWarnings("javadoc")
        public BannersAdapter(RequestConfig.ResponseBanner[] banners) {
            mBanners = banners;

            // Sets up the shared ImageLoader with a disc cache of 50 * 1024 * 1024 = 52,428,800
            // bytes; this runs each time an adapter is built.
            ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(getApplicationContext()).discCacheSize(
                    50 * 1024 * 1024).build();
            ImageLoader.getInstance().init(config);

            mDisplayImageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisc(true).build();
        }

        @SuppressWarnings("javadoc")
        @Override
        public int getCount() {
            // One page per banner; the constructor requires a non-null array, which
            // onRequestResponse ensures.
            return mBanners.length;
        }

        @SuppressWarnings("javadoc")
        @Override
        public boolean isViewFromObject(View view, Object object) {
            // instantiateItem returns the page view itself as its key, so the identity test is
            // enough.
            return (view == object);
        }

        @SuppressWarnings("javadoc")
        @Override
        public void destroyItem(ViewGroup collection, int position, Object object) {
            ((ViewPager) collection).removeView((RelativeLayout) object);
        }

        @SuppressWarnings("javadoc")
        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            // Builds a full-size page; its two image views are filled asynchronously from the
            // banner's two image addresses.
            RelativeLayout bannerView = new RelativeLayout(AlsaFragmentActivity.this);
            bannerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT));

            ImageView background = new ImageView(AlsaFragmentActivity.this);
            // FIT_XY stretches the background to the page, which may distort its aspect ratio; the
            // foreground uses CENTER_INSIDE to keep its proportions.
            background.setScaleType(ImageView.ScaleType.FIT_XY);
            RelativeLayout.LayoutParams backgroundParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            backgroundParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerView.addView(background, backgroundParams);

            ImageView frontground = new ImageView(AlsaFragmentActivity.this);
            frontground.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            RelativeLayout.LayoutParams frontgroundParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            backgroundParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
            bannerView.addView(frontground, frontgroundParams);

            ImageLoader.getInstance().displayImage(mBanners[position].getImgBackground(), background,
                    mDisplayImageOptions);
            ImageLoader.getInstance().displayImage(mBanners[position].getImg(), frontground, mDisplayImageOptions);

            // The page must be added to the pager here; destroyItem later removes the same
            // RelativeLayout.
            collection.addView(bannerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));

            // Returned as the key that isViewFromObject and destroyItem receive back.
            return bannerView;
        }
    }

    /**
     * Sets the radio icon from the shared player's state and wires its tap to start or pause.
     * Without a player, one is prepared in the background without playing, and any earlier
     * unfinished preparing task is cancelled.
     */
    protected void configureRadio(View parent) {
        ImageView radioIcon = (ImageView) parent.findViewById(R.id.radioIcon);
        if (radioIcon != null) {
            if (mApp.mRadio == null) {
                radioIcon.setImageResource(R.drawable.ic_radio_play);
                if (mRadioAsync != null && mRadioAsync.getStatus() != AsyncTask.Status.FINISHED) {
                    mRadioAsync.cancel(true);
                }

                mRadioAsync = new AsyncTask<Void, Void, Void>() {

                    @Override
                    protected Void doInBackground(Void... params) {
                        // MediaPlayer.create prepares the stream synchronously, so it runs off the
                        // main thread. It returns null on failure, which leaves mApp.mRadio null
                        // and the next tap tries again.
                        mApp.mRadio = MediaPlayer.create(getApplicationContext(), Uri
                                .parse("http://m.coachline.example/radio/radioAndroid.php"));
                        return null;
                    }
                };
                mRadioAsync.execute();
            } else {
                // An existing player shows pause while playing and play otherwise, so a new popup
                // matches the current playback.
                if (mApp.mRadio.isPlaying()) {
                    radioIcon.setImageResource(R.drawable.ic_radio_pause);
                } else {
                    radioIcon.setImageResource(R.drawable.ic_radio_play);
                }
            }
            parent.findViewById(R.id.radioOption).setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    Log.d(TAG, "Radio icon clicked");
                    // With no player yet, a tap creates one and starts it in the background. Any
                    // unfinished preparing task is cancelled first, so only the newest result is
                    // used.
                    if (mApp.mRadio == null) {
                        Log.d(TAG, "Radio not initialized");
                        if (mRadioAsync != null && mRadioAsync.getStatus() != AsyncTask.Status.FINISHED) {
                            mRadioAsync.cancel(true);
                        }

                        mRadioAsync = new AsyncTask<Void, Void, Void>() {

                            @Override
                            protected Void doInBackground(Void... params) {
                                mApp.mRadio = MediaPlayer.create(getApplicationContext(), Uri
                                        .parse("http://m.coachline.example/radio/radioAndroid.php"));
                                if (mApp.mRadio != null) {
                                    mApp.mRadio.start();
                                    // doInBackground runs off the main thread, so the icon change
                                    // is posted back to the view's thread.
                                    radioIcon.post(new Runnable() {

                                        @Override
                                        public void run() {
                                            radioIcon.setImageResource(R.drawable.ic_radio_pause);
                                        }
                                    });
                                }
                                return null;
                            }
                        };
                        mRadioAsync.execute();
                        // The pause icon shows at once, before the stream is ready; if creation
                        // fails, it stays until the popup is rebuilt.
                        radioIcon.setImageResource(R.drawable.ic_radio_pause);
                    } else {
                        Log.d(TAG, "Radio initialized");
                        // With a player present, the tap toggles pause and start and swaps the
                        // icon to match.
                        radioIcon.setEnabled(false);
                        if (mApp.mRadio.isPlaying()) {
                            Log.d(TAG, "Radio: stop");
                            mApp.mRadio.pause();
                            radioIcon.setImageResource(R.drawable.ic_radio_play);
                        } else {
                            Log.d(TAG, "Radio: start");
                            mApp.mRadio.start();
                            radioIcon.setImageResource(R.drawable.ic_radio_pause);
                        }
                    }
                }
            });
            // Enables the icon on each popup build, whatever state an earlier tap left it in.
            radioIcon.setEnabled(true);
        }
    }

    /**
     * Finds the fragment whose tag equals the name of the top back-stack entry. If the lookup
     * throws, the blank placeholder Fragment is returned, and it matches none of the purchase
     * screens.
     */
    private Fragment getCurrentFragment() {

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = new Fragment();

        try {
            // With an empty stack the index is -1; the resulting exception is caught and logged.
            String str = fm.getBackStackEntryAt(fm.getBackStackEntryCount() - 1).getName();
            fragment = fm.findFragmentByTag(str);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fragment;
    }

    /**
     * True only when the current fragment's class is one of the eight purchase-flow screens, and
     * false for a null or other fragment. The throwaway instances exist only to obtain each class
     * for comparison.
     */
    private Boolean isPuschaseProcessFragment() {
        Fragment classFragment = getCurrentFragment();

        Boolean result = false;
        if (classFragment != null) {

            if (!classFragment.getClass().equals(new BuyFragment().getClass())
                    && !classFragment.getClass().equals(new SeatsFragment().getClass())
                    && !classFragment.getClass().equals(new DiscountsFragment().getClass())
                    && !classFragment.getClass().equals(new PassengersFragment().getClass())
                    && !classFragment.getClass().equals(new SummaryFragment().getClass())
                    && !classFragment.getClass().equals(new ExpeditionsFragment().getClass())
                    && !classFragment.getClass().equals(new CitiesFragment().getClass())
                    && !classFragment.getClass().equals(new PaymentFragment().getClass())) {
                return false;
            } else {
                return true;
            }

        }

        return result;

    }

    /**
     * Compares the current fragment's class with the class of the sample passed in; a null current
     * fragment gives false.
     */
    private Boolean isInstanceOfFragment(Fragment typeFragment) {
        Fragment classFragment = getCurrentFragment();

        Boolean result = false;
        if (classFragment != null) {

            if (!classFragment.getClass().equals(typeFragment.getClass())) {
                return false;
            } else {
                return true;
            }

        }

        return result;

    }

    /**
     * Tablets only. Called before the back press is handled, so it tests the fragment being left.
     * Leaving Expeditions hides the approach-price row, leaving Discounts resets the price to 0
     * and shows 0.00€, and leaving Summary or Payment shows the row.
     */
    public void showOrHideAproachPrice() {
        if (mApp.isTablet()) {
            if (isInstanceOfFragment((Fragment) new ExpeditionsFragment())) {
                setVisibility(R.id.lnrAproachPrice, View.GONE);

            } else if (isInstanceOfFragment((Fragment) new DiscountsFragment())) {
                mApp.mAproachPrice = 0;
                setPriceText(R.id.txtAproachPrice, mApp.mAproachPrice);

            } else if (isInstanceOfFragment((Fragment) new SummaryFragment()) || isInstanceOfFragment((Fragment) new PaymentFragment())) {
                setVisibility(R.id.lnrAproachPrice, View.VISIBLE);
            }
        }
    }

    @Override
    public void onBackPressed() {

        // Must run before the framework handles back, since after the pop the current fragment
        // would be the one beneath.
        showOrHideAproachPrice();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
    }

    /**
     * Looks the view up twice and quietly skips ids missing from the current layout.
     */
    public void setVisibility(int resource, int visibility) {
        if (findViewById(resource) != null) {
            findViewById(resource).setVisibility(visibility);
        }
    }

    /**
     * Formats the price to two decimals with a euro sign: 12.5 becomes 12.50€ and 0 becomes 0.00€.
     * The decimal separator follows the default locale, so some locales show 12,50€.
     */
    public void setPriceText(int resource, float price) {
        if (findViewById(resource) != null) {
            DecimalFormat df = new DecimalFormat("0.00");
            ((TextView) findViewById(resource)).setText(df.format(price) + "€");
        }
    }

    /**
     * Shows the user's points in the header only when the application, the user and the points all
     * exist; every other case hides both header labels.
     */
    private void busPlusPointsShowOnHeader() {

        try {

            if (mApp != null) {
                if (mApp.getmUser() != null) {
                    if (mApp.getmUser().getmPoints() != null) {
                        ((TextView) findViewById(R.id.txtBusPlusNumberPointsHeader)).setText(mApp.getmUser()
                                .getmPoints().toString());
                        findViewById(R.id.txtBusPlusNumberPointsHeader).setVisibility(View.VISIBLE);
                        findViewById(R.id.txtPntsHeader).setVisibility(View.VISIBLE);
                    } else {
                        findViewById(R.id.txtBusPlusNumberPointsHeader).setVisibility(View.GONE);
                        findViewById(R.id.txtPntsHeader).setVisibility(View.GONE);
                    }
                } else {
                    findViewById(R.id.txtBusPlusNumberPointsHeader).setVisibility(View.GONE);
                    findViewById(R.id.txtPntsHeader).setVisibility(View.GONE);
                }

            } else {

                findViewById(R.id.txtBusPlusNumberPointsHeader).setVisibility(View.GONE);
                findViewById(R.id.txtPntsHeader).setVisibility(View.GONE);
            }

        } catch (Exception e) {

            // Failures such as a missing header view are logged and leave the header as it was.
            e.printStackTrace();
        }

    }

}
