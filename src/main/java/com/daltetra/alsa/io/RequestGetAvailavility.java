/*
 * Builds a JSON POST asking the server for availability ("getAvailability") of the trip held in
 * the application's current booking: countries, cities, departure and return dates, pet or things
 * flag, travel type, seat count, promo code and, for a logged-in user, the card number. The
 * constructor reads everything from the booking at once and also saves the booking's pet and
 * things flags. prepareResponse decodes the reply with Gson, writes those saved flags back onto
 * the same booking, then exposes the availability object for a correct status or passes any other
 * status code through unchanged in mResponseCode.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.BookingDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.purchase.get.GetAvailabilityResponseDM;
import com.daltetra.alsa.utils.Log;

import java.text.SimpleDateFormat;

public class RequestGetAvailavility extends Request {
	
	public static final String TAG = RequestGetAvailavility.class.getSimpleName();
	
	// INTERFACES -----------------------------------------------------------------------------------------------------
	public interface ERROR_CODES {
		/**
		 * Because prepareResponse copies non-correct status codes as they are, callers can compare
		 * mResponseCode with this value.
		 */
		public static final int NO_EXPEDITIONS = 9004;
	}
	
	public interface REQUEST_TAGS {
		public static final String JSESSION_ID       = "jsessionid";
		public static final String ACTION            = "action";
		public static final String TYPE_TRAVEL       = "typeTravel";
		public static final String BP_CARD           = "bpCard";
		public static final String ORIGIN_COUNTRY      = "originCountry";
		public static final String DESTINATION_COUNTRY = "destinationCountry";
		public static final String PROMO_CODE = "promoCode";
		public static final String ORIGIN_CITY       = "originCity";
		public static final String DESTINATION_CITY  = "destinationCity";
		public static final String DEPARTURE_DATE    = "departureDate";
		public static final String RETURN_DATE       = "returnDate";
		public static final String NUM_SEATS         = "numSeats";
		public static final String CICLO_FAUNA       = "cicloFauna";
	}
	
	// CONSTANTES -----------------------------------------------------------------------------------------------------
	public static final int CICLO_NOTHING = 0;
	/**
	 * Values sent under CICLO_FAUNA; the constructor picks exactly one of the three.
	 */
	public static final int CICLO_PET     = 1;
	public static final int CICLO_THINGS  = 2;
	
	// VARIABLES ------------------------------------------------------------------------------------------------------
	private GetAvailabilityResponseDM mAvailabilityResponse;
	private DBAdapter               mDB;

	private AlsaApplication mApp;
	private BookingDM       mBooking;
	private String 			mPromoCode;
	
	// FORMULARIOS FLAGS
	private boolean mPetHolder;
	/**
	 * Snapshots of the booking's pet and things flags taken in the constructor and written back
	 * onto the booking in prepareResponse.
	 */
	private boolean mCicloHolder;

	// CONSTRUCTOR ----------------------------------------------------------------------------------------------------
	public RequestGetAvailavility(Context pContext, int pRequestId, AlsaApplication pApp, String pPromoCode, RequestListener pRequestListener) {
		// Any exception while reading the booking, such as a missing city or date, stops parameter
		// building at that point and records ERROR with a null response; parameters put before the
		// failure stay in the map.
		try {
			mApp             = pApp;
			mContext         = pContext;
			mRequestId       = pRequestId;
			mRequestListener = pRequestListener;
			mIsJSON          = true;
			mPost            = true;

			mBooking 		 = mApp.getBooking();
			// The promo code is put as it is, null included.
			mPromoCode 		 = mBooking.getPromoCode();
			
			mDB = new DBAdapter(mContext);

			SessionDM session = SessionDM.getInstance();

			mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, session.getSessionId());
			mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "getAvailability");
			// A booking with no origin country falls back to "1"; the destination country uses the
			// same default.
			if ( mBooking.getmOrigCountry()==null) {
				mHashMapParamsJSON.put(REQUEST_TAGS.ORIGIN_COUNTRY, "1");
			}
			else{
				mHashMapParamsJSON.put(REQUEST_TAGS.ORIGIN_COUNTRY, String.valueOf(mBooking.getmOrigCountry().getCountryCode()));
			}
			if (mBooking.getmDestCountry()==null) {
				mHashMapParamsJSON.put(REQUEST_TAGS.DESTINATION_COUNTRY, "1");
			}
			else{
				mHashMapParamsJSON.put(REQUEST_TAGS.DESTINATION_COUNTRY, String.valueOf(mBooking.getmDestCountry().getCountryCode()));
			}
			mHashMapParamsJSON.put(REQUEST_TAGS.ORIGIN_CITY,       String.valueOf(mBooking.getOrigCity().getCode()));
			mHashMapParamsJSON.put(REQUEST_TAGS.DESTINATION_CITY,  String.valueOf(mBooking.getDestCity().getCode()));

			// Both dates become eight-digit year-month-day strings; the return date is always
			// formatted, so getReturnDate must not return null.
			SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd");
			
			String departureDate = formatter.format(mBooking.getDepartureDate().getTime());
			String returnDate    = formatter.format(mBooking.getReturnDate().getTime());

			mHashMapParamsJSON.put(REQUEST_TAGS.DEPARTURE_DATE,    departureDate);
			mHashMapParamsJSON.put(REQUEST_TAGS.RETURN_DATE, returnDate);

			// Pet takes precedence: with both flags set the value is CICLO_PET (1), with only
			// things it is CICLO_THINGS (2), with neither CICLO_NOTHING (0).
			if (mBooking.hasPet() || mBooking.hasThings()) {
				mHashMapParamsJSON.put(REQUEST_TAGS.CICLO_FAUNA,
						mBooking.hasPet() ? String.valueOf(CICLO_PET) : String.valueOf(CICLO_THINGS));
			} else {
				mHashMapParamsJSON.put(REQUEST_TAGS.CICLO_FAUNA, String.valueOf(CICLO_NOTHING));
			}

			// The travel type is sent as its enum constant name.
			mHashMapParamsJSON.put(REQUEST_TAGS.TYPE_TRAVEL, mBooking.getTravelType().name());
			mHashMapParamsJSON.put(REQUEST_TAGS.NUM_SEATS,   String.valueOf(mBooking.getNumSeats()));
			mHashMapParamsJSON.put(REQUEST_TAGS.PROMO_CODE,  mPromoCode);
			
			// The card number key is added only for a logged-in user; otherwise it is absent from
			// the request.
			if (mApp.mUser != null) {
				mHashMapParamsJSON.put(REQUEST_TAGS.BP_CARD, mApp.mUser.getmCardNo());
			}

			mPetHolder   = mBooking.hasPet();
			mCicloHolder = mBooking.hasThings();
		} 
		catch (Exception exc) {
			mResponseCode = RESPONSE_CODES.ERROR;
			mResponse     = null;
		}
	}

	// FUNCIONES ------------------------------------------------------------------------------------------------------
	@Override
	protected void prepareResponse() {
		super.prepareResponse();
		try {
			Gson g = new Gson();
			mAvailabilityResponse = g.fromJson(mResponseText, GetAvailabilityResponseDM.class);

			// The flags are restored right after decoding and before the status check, so they
			// come back whatever the status; a decoding exception skips this step, and if the
			// constructor failed before taking the snapshot both holders are still false.
			mBooking.setPet(mPetHolder);
			mBooking.setThings(mCicloHolder);

			if (mAvailabilityResponse != null) {
				if (mAvailabilityResponse.getStatusCode() == RESPONSE_CODES.CORRECT) {
					mResponseCode = RESPONSE_CODES.CORRECT;
					mResponse     = mAvailabilityResponse.getmAvailability();
				} else {
					// Non-correct server codes are passed through unchanged rather than collapsed
					// to ERROR.
					mResponseCode = mAvailabilityResponse.getStatusCode();
					mResponse     = null;
				}
			} else {
				mResponseCode = RESPONSE_CODES.ERROR;
				mResponse     = null;
			}
		} catch (Exception pException) {
			Log.e(TAG, pException.getMessage());
			mResponseCode = RESPONSE_CODES.EXCEPTION;
		}
	}

}
