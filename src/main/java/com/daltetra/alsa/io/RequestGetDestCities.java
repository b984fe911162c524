/*
 * Sends a POST with action getDestinationCities, carrying the origin country, destination country,
 * origin city and session id as strings, and decodes the JSON reply with Gson. When the status
 * equals CORRECT, every returned city gets its normalized name set, and the resulting list becomes
 * mResponse. A failed status or a null parse yields ERROR, and any thrown exception yields
 * EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.data.DBAdapter;
import com.daltetra.alsa.datamodel.CityDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.purchase.get.GetDestCitiesResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.ArrayList;

public class RequestGetDestCities extends Request {
	public static final String TAG = RequestGetDestCities.class.getSimpleName();

	public interface REQUEST_TAGS {
		String ACTION = "action";
		String ORIGIN_COUNTRY = "originCountry";
		String DESTINATION_COUNTRY = "destinationCountry";
		String ORIGIN_CITY = "originCity";
		String JSESSION_ID = "jsessionid";
	}

	private GetDestCitiesResponseDM mGetDestCitiesResponse;

	private DBAdapter mDB;

	private CityDM mOrigCity;

	private ArrayList<CityDM> mCities;
	
	public RequestGetDestCities(Context context, int requestId,
			int originCountryCode, int destinationCountryCode,
			int originCityId, RequestListener requestListener) {
		mContext = context;
		mRequestId = requestId;
		mRequestListener = requestListener;
		mIsJSON = true;
		mPost = true;

		mDB = new DBAdapter(mContext);

		mCities = new ArrayList<CityDM>();

		mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "getDestinationCities");

		mHashMapParamsJSON.put(REQUEST_TAGS.ORIGIN_COUNTRY,
				String.valueOf(originCountryCode));
		mHashMapParamsJSON.put(REQUEST_TAGS.DESTINATION_COUNTRY,
				String.valueOf(destinationCountryCode));
		mHashMapParamsJSON.put(REQUEST_TAGS.ORIGIN_CITY,
				String.valueOf(originCityId));


        SessionDM sessionDM = SessionDM.getInstance();
		mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID,
				sessionDM.getSessionId());
	}

	@Override
	protected void prepareResponse() {

		super.prepareResponse();

		try {
            Gson g = new Gson();
			// Gson returns null for an empty reply and throws on malformed JSON. The first case
			// ends as ERROR and the second ends in the catch as EXCEPTION.
			mGetDestCitiesResponse = g.fromJson(mResponseText, GetDestCitiesResponseDM.class);
            if (mGetDestCitiesResponse != null) {
                // Success here is compared with CORRECT itself, not with the XML code. Any other
                // status becomes the generic ERROR, so the server's own code is not kept.
                if (mGetDestCitiesResponse.getStatusCode() == RESPONSE_CODES.CORRECT) {
                    mResponseCode = RESPONSE_CODES.CORRECT;
                    // If the cities block or its list is null, this chain throws a
                    // NullPointerException, which the catch turns into EXCEPTION.
                    mCities = getNormalizedCities(mGetDestCitiesResponse.getmCitiesResponse().getmListCities());
                    mResponse = mCities;
                } else {
                    mResponseCode = RESPONSE_CODES.ERROR;
                    mResponse = null;
                }
            } else {
                mResponseCode = RESPONSE_CODES.ERROR;
                mResponse = null;
            }
		} catch (Exception e) {
			Log.e(TAG, e.getMessage());
			mResponseCode = RESPONSE_CODES.EXCEPTION;
		}
	}

	/**
	 * Sets each city's normalized name in place and copies the references into a new list in the
	 * same order. The CityDM objects are the same ones Gson built, not copies, and an empty input
	 * gives an empty list.
	 */
	private ArrayList<CityDM> getNormalizedCities(ArrayList<CityDM> pListNoN) {

		ArrayList<CityDM> mListNormalizedCities = new ArrayList<>();
		// recorremos todas las ciudades, se normaliza el nombre y
        // se inserta en el array
		for (CityDM city : pListNoN) {
			city.setNormalizedName();
			mListNormalizedCities.add(city);
		}
		return mListNormalizedCities;
	}

}
