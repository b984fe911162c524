/*
 * Sends a JSON POST with the action "getBusPlusDiscounts" and the session id, and decodes the
 * reply with Gson as an origin-cities response. On a correct status each city gets its normalized
 * name set, the list is stored in the local database as origin cities, and the application's
 * favourite cities are reloaded from that database before the list becomes the response. A
 * non-correct status or a null decode gives ERROR with a null response; any exception gives
 * EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.app.Activity;
import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.CityDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.purchase.get.GetOriginCitiesResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.ArrayList;

public class RequestGetBusPlusDiscounts extends Request {
	public static final String TAG = RequestGetBusPlusDiscounts.class.getSimpleName();

	// INTERFACES -----------------------------------------------------------------------------------------------------
	public interface REQUEST_TAGS {
		public static final String JSESSION_ID = "jsessionid";
		public static final String ACTION      = "action";
	}
	
	// VARIABLES-------------------------------------------------------------------------------------------------------------
	private DBAdapter               mDB;	
	private ArrayList<CityDM>       mCities;
	private int mCodeCountry;
	private GetOriginCitiesResponseDM mGetOriginCitiesResponse;
	
	public RequestGetBusPlusDiscounts(Context pContext, int pRequestId, int codeCountry, RequestListener pRequestListener) {
		mContext         = pContext;
		mCodeCountry	 = codeCountry;
		mRequestId       = pRequestId;
		mRequestListener = pRequestListener;
		mIsJSON          = true;
		mPost            = true;
		
		mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "getBusPlusDiscounts");
		
		SessionDM session = SessionDM.getInstance();
		mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, session.getSessionId());
        // The adapter is opened here and used only in prepareResponse, to store cities and read
        // favourites.
        mDB = new DBAdapter(mContext);
		mCities = new ArrayList<CityDM>();
	}
	
	@Override
	protected void prepareResponse() {
		super.prepareResponse();
		try {
			Gson g = new Gson();
			mGetOriginCitiesResponse = g.fromJson(mResponseText, GetOriginCitiesResponseDM.class);
			
			if (mGetOriginCitiesResponse != null) {
				if (mGetOriginCitiesResponse.getStatusCode() == RESPONSE_CODES.CORRECT) {
					mResponseCode = RESPONSE_CODES.CORRECT;
					// Cities are normalized before they are stored, so the database receives the
					// normalized names.
					mCities = getNormalizedCities(mGetOriginCitiesResponse.getmCitiesResponse().getmListCities());
					if (mCities != null) {
						mDB.agregarCiudadesOrigen(mCities);
					}
					// mContext must be an Activity: the cast reaches the AlsaApplication whose
					// favourite cities are reloaded from the just-updated database; a non-Activity
					// context throws ClassCastException after the cities were already stored, and
					// the result becomes EXCEPTION.
					Activity mActivity = (Activity) mContext;
			        AlsaApplication application = (AlsaApplication) mActivity.getApplication();
			        application.mFavCities      = mDB.getFavoriteCities();
					
					mResponse     = mCities;
				} else {
					mResponseCode = RESPONSE_CODES.ERROR;
					mResponse     = null;
				}
			} else {
				mResponseCode = RESPONSE_CODES.ERROR;
				mResponse     = null;
			}
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
			mResponseCode = RESPONSE_CODES.EXCEPTION;
		}
	}
	
	/**
	 * Calls setNormalizedName on each city in place and copies the same objects into a new list in
	 * the original order; a null input list throws, which prepareResponse reports as EXCEPTION.
	 */
	private ArrayList<CityDM> getNormalizedCities(ArrayList<CityDM> cities) {
		ArrayList<CityDM> mListNormalizedCities = new ArrayList<CityDM>();
		for (CityDM city : cities) {
			city.setNormalizedName();
			mListNormalizedCities.add(city);
		}
		return mListNormalizedCities;
	}

}
