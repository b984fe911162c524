/*
 * Sends a JSON POST carrying only the action "getBPCountries", with no session id, and decodes the
 * reply with Gson into GetBPCountryResponseDM. A correct status exposes the decoded country list
 * both in mCountries and as mResponse. Any other status, or a reply that decodes to null, becomes
 * ERROR with a null response, and an exception such as a missing countries block becomes
 * EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.datamodel.CountryDM;
import com.daltetra.alsa.datamodel.response.busplus.get.GetBPCountryResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.ArrayList;

public class RequestGetBusPlusCountries extends Request {

	// VARIABLES ------------------------------------------------------------------------------------------------------
	private ArrayList<CountryDM>   mCountries;
	public static final String TAG = RequestGetBusPlusCountries.class.getSimpleName();
	private GetBPCountryResponseDM mGetBPCountryResponse;
	
	
	// INTERFACES -----------------------------------------------------------------------------------------------------
	public interface ERROR_CODES {
		
	}
	
	public interface REQUEST_TAGS {
		public static final String ACTION = "action";
		
	}
	
	// FUNCIONES ------------------------------------------------------------------------------------------------------
	public RequestGetBusPlusCountries(Context pContext, int pRequestId, RequestListener pRequestListener) {
		// Starts empty so mCountries is not null before a correct reply replaces it.
		mCountries = new ArrayList<CountryDM>();
		mContext = pContext;
		mRequestId = pRequestId;
		mRequestListener = pRequestListener;
		mIsJSON = true;
		mPost = true;
		mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "getBPCountries");
	}

	// FUNCIONES ------------------------------------------------------------------------------------------------------
	@Override
	protected void prepareResponse() {
		super.prepareResponse();
		try {
			Gson g = new Gson();
			mGetBPCountryResponse = g.fromJson(mResponseText, GetBPCountryResponseDM.class);
			
			
			if (mGetBPCountryResponse != null) {
				if (mGetBPCountryResponse.getStatusCode() == RESPONSE_CODES.CORRECT) {
					mResponseCode = RESPONSE_CODES.CORRECT;
					// mCountries is replaced by the decoded list object itself and the same list
					// is handed out as the response.
					mCountries= mGetBPCountryResponse.getmCountriesResponse().getmListCountries();
					mResponse=mCountries;
				} else {
					// Every non-correct server status collapses to ERROR here, so the server's own
					// code is not kept.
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
}
