/*
 * Requests the origin cities for one country code as a JSON POST that carries the current session
 * id, then parses the Gson reply into CityDM objects. On success each city gets its normalized
 * name computed, and the list is saved through DBAdapter. The application's favorite-city list is
 * then reloaded from the database, and the cities become the response. A non-success status or a
 * null parse gives ERROR, and any exception gives EXCEPTION.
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

public class RequestGetOriginCities extends Request
{
	public static final String TAG = RequestGetOriginCities.class.getSimpleName();

	//REQUEST NAMEs
	public interface REQUEST_TAGS
	{
		String ACTION = "action";
		String ORIGIN_COUNTRY = "originCountry";
		String JSESSION_ID = "jsessionid";
	}

	private DBAdapter mDB;
	private int mCodeCountry;
	private ArrayList<CityDM> mCities;
	private GetOriginCitiesResponseDM mGetOriginCitiesResponse;

	public RequestGetOriginCities(Context context, int id, int codeCountry, RequestListener requestListener)
	{
		mContext = context;
		mCodeCountry = codeCountry;
		mRequestId = id;

		mRequestListener = requestListener;

		//JSON
		mIsJSON = true;
		mPost = true;

		mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "getOriginCities");

		mHashMapParamsJSON.put(REQUEST_TAGS.ORIGIN_COUNTRY, String.valueOf(mCodeCountry));

		SessionDM sessionDM = SessionDM.getInstance();
		// The session id is read once, at construction, so a session that changes later is not
		// reflected in this request.
		mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, sessionDM.getSessionId());

		mDB = new DBAdapter(mContext);
		mCities = new ArrayList<CityDM>();
	}

	@Override
	protected void prepareResponse()
	{
		super.prepareResponse();

		try
		{
			Gson gson = new Gson();
			mGetOriginCitiesResponse = gson.fromJson(mResponseText, GetOriginCitiesResponseDM.class);

			if (mGetOriginCitiesResponse != null)
			{
				if (mGetOriginCitiesResponse.getStatusCode() == RESPONSE_CODES.CORRECT)
				{
					mResponseCode = RESPONSE_CODES.CORRECT;
					// getNormalizedCities loops over the list directly, so a null city list here
					// throws and the result is EXCEPTION.
					mCities = getNormalizedCities(mGetOriginCitiesResponse.getmCitiesResponse().getmListCities());

					//GUARDAMOS LAS CIUDADES DE LA BBDD
					if (mCities != null)
					{
						mDB.agregarCiudadesOrigen(mCities);
					}

					//OBTENEMOS LAS CIUDADES FAVORITAS
					Activity act = (Activity) mContext;
					AlsaApplication app = (AlsaApplication) act.getApplication();
					app.mFavCities = mDB.getFavoriteCities();

					mResponse = mCities;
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

	/**
	 * Calls setNormalizedName on each city in place and adds the same objects, in order, to a new
	 * list; an empty input gives an empty list.
	 */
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
