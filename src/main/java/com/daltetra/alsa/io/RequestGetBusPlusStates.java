/*
 * Sends a JSON POST with the action "getBPStates" and the country parameter fixed to "1", without
 * a session id, and decodes the reply with Gson into GetBPStatesResponseDM. A correct status
 * exposes the decoded state list both in mStates and as mResponse. Any other status, or a null
 * decode, becomes ERROR with a null response, and an exception such as a missing states block
 * becomes EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.datamodel.StateDM;
import com.daltetra.alsa.datamodel.response.busplus.get.GetBPStatesResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.ArrayList;

public class RequestGetBusPlusStates extends Request {

	// VARIABLES ------------------------------------------------------------------------------------------------------
	private ArrayList<StateDM>   mStates;
	public static final String TAG = RequestGetBusPlusStates.class.getSimpleName();
	private GetBPStatesResponseDM mGetBPStatesResponse;
	/**
	 * Same value as the literal "1" the constructor sends as the country.
	 */
	public static final int SPAIN_COUNTRY_CODE  = 1;
	
	
	// INTERFACES -----------------------------------------------------------------------------------------------------
	public interface ERROR_CODES {
		
	}
	
	public interface REQUEST_TAGS {
		public static final String ACTION = "action";
		public static final String COUNTRY = "country";
		
	}
	
	// FUNCIONES ------------------------------------------------------------------------------------------------------
	public RequestGetBusPlusStates(Context pContext, int pRequestId, RequestListener pRequestListener) {
		// Starts empty so mStates is not null before a correct reply replaces it.
		mStates = new ArrayList<StateDM>();
		mContext = pContext;
		mRequestId = pRequestId;
		mRequestListener = pRequestListener;
		mIsJSON = true;
		mPost = true;
		mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "getBPStates");
		mHashMapParamsJSON.put(REQUEST_TAGS.COUNTRY, "1");
	}

	// FUNCIONES ------------------------------------------------------------------------------------------------------
	@Override
	protected void prepareResponse() {
		super.prepareResponse();
		try {
			Gson g = new Gson();
			mGetBPStatesResponse = g.fromJson(mResponseText, GetBPStatesResponseDM.class);
			
			
			if (mGetBPStatesResponse != null) {
				if (mGetBPStatesResponse.getStatusCode() == RESPONSE_CODES.CORRECT) {
					mResponseCode = RESPONSE_CODES.CORRECT;
					// mStates is replaced by the decoded list object itself and the same list
					// becomes the response.
					mStates= mGetBPStatesResponse.getmStatesResponse().getmListStates();
					mResponse=mStates;
				} else {
					// Every non-correct server status collapses to ERROR, so the server's own code
					// is not kept.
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
