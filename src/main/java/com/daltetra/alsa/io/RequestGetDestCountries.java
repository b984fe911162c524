/*
 * Sends a POST with action getDestinationCountries, carrying the origin country, origin city and
 * session id, and decodes the JSON reply with Gson. When the status equals CORRECT, the country
 * list from the reply becomes mResponse as it is, with no normalization. Any other status or a
 * null parse gives ERROR, and thrown exceptions give EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.datamodel.CountryDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.purchase.get.GetDestCountryResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.ArrayList;

public class RequestGetDestCountries  extends Request{

	public static final String TAG = RequestGetDestCountries.class.getSimpleName();

	public interface REQUEST_TAGS {
		String ACTION = "action";
		String ORIGIN_COUNTRY = "originCountry";
		String ORIGIN_CITY = "originCity";
		String JSESSION_ID = "jsessionid";
	}

	private GetDestCountryResponseDM mGetDestCountriesResponse;

	private ArrayList<CountryDM> mListCountries;

	public RequestGetDestCountries(Context context, int requestId,
                                   int originCountry, int originCity,
                                   RequestListener requestListener) {
		mContext = context;
		mRequestId = requestId;
		mRequestListener = requestListener;
		mIsJSON = true;
		mPost = true;

		mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "getDestinationCountries");

		SessionDM sessionDM = SessionDM.getInstance();
		mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID,
				sessionDM.getSessionId());

		mHashMapParamsJSON.put(REQUEST_TAGS.ORIGIN_COUNTRY,
				String.valueOf(originCountry));
		mHashMapParamsJSON
				.put(REQUEST_TAGS.ORIGIN_CITY, String.valueOf(originCity));

        // The list starts empty so the field is non-null before any reply, and a successful parse
        // replaces it with the decoded list.
        mListCountries = new ArrayList<>();
	}

	@Override
	protected void prepareResponse() {

		super.prepareResponse();

		try {
            Gson g = new Gson();
            // Gson yields null for an empty reply, which leads to ERROR below. Malformed JSON
            // throws and ends as EXCEPTION.
            mGetDestCountriesResponse = g.fromJson(mResponseText, GetDestCountryResponseDM.class);

            if (mGetDestCountriesResponse != null) {
                // Any status other than CORRECT collapses to ERROR. If the countries block is
                // null, the getter chain throws and the request ends as EXCEPTION.
                if (mGetDestCountriesResponse.getStatusCode() == RESPONSE_CODES.CORRECT) {
                    mResponseCode = RESPONSE_CODES.CORRECT;
                    mListCountries = mGetDestCountriesResponse.getmCountriesResponse().getmListCountries();
                    mResponse = mListCountries;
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
}
