/*
 * Holds process-wide state that screens share through the Application object: the user, a radio
 * player, a pending notification, the current booking, cached city and news lists, travel type and
 * an approach price. onCreate measures the screen diagonal once into mScreenSize, which isTablet
 * then reads. It also registers for GCM push with a sender id from resources and installs a
 * Tracker uncaught-exception handler tied to SplashActivity. clearApp drops the cached lists, and
 * initBooking or saveBookingState replace the booking.
 */
package com.daltetra.alsa.application;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.android.gcm.GCMRegistrar;
import com.daltetra.alsa.R;
import com.daltetra.alsa.activities.SplashActivity;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.CityDM;
import com.daltetra.alsa.datamodel.NewsDM;
import com.daltetra.alsa.datamodel.TravelTypeEnum;
import com.daltetra.alsa.datamodel.UserDM;
import com.daltetra.alsa.utils.Log;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.NotificationMo2o;

import java.util.ArrayList;
import java.util.HashMap;

public class AlsaApplication extends Application {

	public final static String TAG = "AlsaApplication";

	public final static String DIALOG = "dialog";
	public final static String NO_DIALG = "no_dialog";

	public final static float MIN_TABLET_INCHES = 6.5f;

	private static String BACKREST = "backrest";
	private static String BACKREST_BOOKING = "booking";

	public UserDM mUser;
	public MediaPlayer mRadio;

	public String mNotificationId;
	private NotificationMo2o mNotification;

	/** If in the booking proccess it s true if not false*/
	public boolean bpProcess = false;

	private BookingDM mBooking;

	private double mScreenSize;

	public HashMap<String, ArrayList<CityDM>> mDestCities;
	public ArrayList<CityDM> mOrigCities;
	public ArrayList<CityDM> mFavCities;
	public ArrayList<NewsDM> mNews;
	public TravelTypeEnum mTravelType;

	public float mAproachPrice;
	public String alsaLogo;

	@Override
	public void onCreate() {
		super.onCreate();
		// This must run before any isTablet call, because mScreenSize stays 0 until set, and
		// isTablet would then be true only on Amazon devices.
		getScreenSize();
		// register application for use card gcm messages.
		GCMRegistrar.register(this, this.getString(R.string.gcm_push_sender));

		Tracker.getInstance(getApplicationContext()).getmExceptionController().setDefaultUncaughtExceptionHandler(SplashActivity.class);
	}

	public boolean isTablet() {
		// True when the diagonal is at least 6.5 inches or the manufacturer string is exactly
		// "Amazon"; for example, a 5.0 inch phone from another maker gives false.
		return (mScreenSize >= MIN_TABLET_INCHES || Build.MANUFACTURER.equals("Amazon")) ? true : false;
	}

	private void getScreenSize() {
		DisplayMetrics dm = new DisplayMetrics();
		WindowManager wm = (WindowManager) getBaseContext()
				.getSystemService(Context.WINDOW_SERVICE);
		wm.getDefaultDisplay().getMetrics(dm);

		// Pixel width and height divided by densityDpi give inches; for example, 1080x1920 at 480
		// dpi gives 2.25 and 4.0, and a diagonal of sqrt(5.0625 + 16) ≈ 4.59.
		double x = dm.widthPixels / (double) dm.densityDpi;
		double y = dm.heightPixels / (double) dm.densityDpi;
		double diagonal = Math.sqrt(Math.pow(x, 2) + Math.pow(y, 2));
		Log.d(TAG, "Screen inches: " + diagonal);
		mScreenSize = diagonal;
	}

	public void clearApp() {
		mOrigCities = null;
		mFavCities = null;
		mDestCities = null;
		mNews = null;
		// The booking itself is kept and only its promo code is blanked; the null check is needed
		// because mBooking stays null until initBooking or saveBookingState runs.
		if(mBooking != null){
			mBooking.setPromoCode("");
		}
	}

	public void clearBusplusInfo() {
		mUser = null;
	}

	public void clearPrice() {
		mAproachPrice = 0.0f;
	}

	public NotificationMo2o getmNotification() {
		return mNotification;
	}

	public UserDM getmUser() {
		return mUser;
	}

	public void setmUser(UserDM mUser) {
		this.mUser = mUser;
	}

	/**
	 * Save booking state for use the service at throughout the process
	 * 
	 * @param bookingDM
	 */
	public void saveBookingState(BookingDM bookingDM) {
		mBooking = bookingDM;
	}
	
	public void initBooking(){
		// This replaces any existing booking with the defaults of BookingDM(true), so all earlier
		// booking state is discarded.
		mBooking = new BookingDM(true);
	}

	public BookingDM getBooking() {
		return mBooking;
	}
}
