/*
 * Requests the list of origin countries as a JSON POST carrying the action and the current session
 * id, and turns the Gson-parsed reply into the response. Only a status code equal to CORRECT
 * yields the country list. Any other status, or a reply that parses to null, yields ERROR, and a
 * thrown exception yields EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.datamodel.CityDM;
import com.daltetra.alsa.datamodel.CountryDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.purchase.get.GetOriginCountriesResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.ArrayList;

public class RequestGetOriginCountries extends Request
{
	public static final String TAG = RequestGetOriginCountries.class.getSimpleName();

	//REQUEST NAMEs
	public interface REQUEST_TAGS
	{
		String ACTION = "action";
		String JSESSION_ID = "jsessionid";
	}


	/**
	 * On success this is replaced by whatever list the parsed response object returns.
	 */
	private ArrayList<CountryDM> mListCountries;
	private GetOriginCountriesResponseDM mGetOriginCountriesResponse;

	public RequestGetOriginCountries(Context context, int id, RequestListener requestListener)
	{
		mContext = context;
		mRequestId = id;

		mRequestListener = requestListener;

		//JSON
		mIsJSON = true;
		mPost = true;

		SessionDM sessionDM = SessionDM.getInstance();

		mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "getOrigCountries");
		mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, sessionDM.getSessionId());

		mListCountries = new ArrayList<CountryDM>();
	}

	@Override
	protected void prepareResponse()
	{
		super.prepareResponse();

		try
		{
			Gson gson = new Gson();
			mGetOriginCountriesResponse = gson.fromJson(mResponseText, GetOriginCountriesResponseDM.class);

			if (mGetOriginCountriesResponse != null)
			{
				if (mGetOriginCountriesResponse.getStatusCode() == RESPONSE_CODES.CORRECT)
				{
					mResponseCode = RESPONSE_CODES.CORRECT;
					// If getmCountriesResponse() returns null, this line throws and the outcome
					// becomes EXCEPTION rather than ERROR.
					mListCountries = mGetOriginCountriesResponse.getmCountriesResponse().getmListCountries();

					mResponse = mListCountries;
				}
				else
				{
					mResponseCode = RESPONSE_CODES.ERROR;
					mResponse = null;
				}
			}
			else
			{
				mResponseCode = RESPONSE_CODES.ERROR;
				mResponse = null;
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, e.getMessage());
			mResponseCode = RESPONSE_CODES.EXCEPTION;
		}
	}

	private ArrayList<CityDM> getNormalizedCities(ArrayList<CityDM> listOfCities)
	{
		ArrayList<CityDM> mListNormalizedCities = new ArrayList<CityDM>();

		for (CityDM city : listOfCities)
		{
			//CALCULAMOS
			city.setNormalizedName();
			mListNormalizedCities.add(city);
		}

		return mListNormalizedCities;
	}

}
