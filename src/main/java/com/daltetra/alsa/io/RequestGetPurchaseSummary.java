/*
 * Builds a hand-written JSON POST body for a purchase summary from the chosen insurance, SMS and
 * discount options plus the passenger list, and parses the Gson reply. The body is composed once
 * in the constructor, after all fields are assigned, because the composer reads them and the
 * context. The reply maps to response codes by literal numbers: status 100 passes through with the
 * summary as the response. Any other status, or a null parse, gives 1, and an exception gives 2.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.datamodel.PassengerDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.purchase.get.GetPurchaseSummaryResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RequestGetPurchaseSummary extends Request
{
	public static final String TAG = RequestGetPurchaseSummary.class.getSimpleName();

	//REQUEST NAMEs
	public interface REQUEST_TAGS
	{
		String ACTION = "action";
		String SMS = "sms";
		String DISCOUNT = "discounts";
		String INSURANCE = "insurance";
		String JSESSION_ID = "jsessionid";
		String PASSENGERS = "passengers";

		interface PASSENGER
		{
			String NAME = "name";
			String NIF = "nif";
			String AGE = "age";
		}
	}

	private GetPurchaseSummaryResponseDM mGetPurchaseSummaryResponse;
	private boolean mHasInsurance;
	private boolean mHasSMS;
	private String mDiscount;
	private ArrayList<PassengerDM> mListPassengers;

	public RequestGetPurchaseSummary(Context context, int id, boolean insurance, boolean sms, String discount, ArrayList<PassengerDM> passengers, RequestListener requestListener)
	{
		mContext = context;
		mRequestId = id;

		mRequestListener = requestListener;

		mHasInsurance = insurance;
		mHasSMS = sms;
		mDiscount = discount;
		mListPassengers = passengers;

		mIsJSON = true;
		mPost = true;
		mDoJsonManually = true;

		// This must run after the fields above are set, since the composer reads them; it returns
		// null if a JSONException occurs.
		mJsonPost = composeJSONToPurchaseSummary();
	}

	private String composeJSONToPurchaseSummary()
	{
		// create the embedded JSONObject
		try
		{
			JSONObject jsonObj = new JSONObject();

			SessionDM sessionDM = SessionDM.getInstance();
			// The application context must be an AlsaApplication, because its isTablet result
			// picks the source value.
			AlsaApplication app = ((AlsaApplication) mContext.getApplicationContext());
			jsonObj.put("environment", "PRO");

			jsonObj.put("source", app.isTablet() ? "ANDROID_TABLET_APP" : "ANDROID_APP");
			jsonObj.put(REQUEST_TAGS.ACTION, "getPurchaseSummary");
			jsonObj.put(REQUEST_TAGS.JSESSION_ID, sessionDM.getSessionId());
			jsonObj.put(REQUEST_TAGS.SMS, mHasSMS);

			// The discount must not be null, since equalsIgnoreCase is called on it; an empty
			// string leaves the discounts key out entirely.
			if(!mDiscount.equalsIgnoreCase(""))
			{
				jsonObj.put(REQUEST_TAGS.DISCOUNT, mDiscount);
			}

			jsonObj.put(REQUEST_TAGS.INSURANCE, mHasInsurance);


			JSONArray jsonArr = new JSONArray();

			// Passengers keep the order of the given list, and an empty list sends an empty
			// passengers array.
			for(PassengerDM passenger : mListPassengers)
			{
				JSONObject loopObj = new JSONObject();

				// Name and surname are joined with one space, so "A" and "B" give "A B"; a null
				// part is concatenated as the text "null".
				loopObj.put(REQUEST_TAGS.PASSENGER.NAME, passenger.getName()+" "+passenger.getSurname());
				loopObj.put(REQUEST_TAGS.PASSENGER.NIF, passenger.getDocumentNumber());
				loopObj.put(REQUEST_TAGS.PASSENGER.AGE, passenger.getAge());

				jsonArr.put(loopObj);
			}


			jsonObj.put(REQUEST_TAGS.PASSENGERS, jsonArr);

			return jsonObj.toString();
		}
		catch(JSONException ex)
		{
			ex.printStackTrace();
		}

		// Reached only after a JSONException, which leaves mJsonPost null.
		return null;
	}

	@Override
	protected void prepareResponse()
	{
		super.prepareResponse();

		try
		{
			Gson gson = new Gson();

			mGetPurchaseSummaryResponse = gson.fromJson(mResponseText, GetPurchaseSummaryResponseDM.class);

			if (mGetPurchaseSummaryResponse != null)
			{
				// Only status 100 counts as success here, and the same number is copied into
				// mResponseCode.
				if (mGetPurchaseSummaryResponse.getStatusCode() == 100)
				{
					mResponseCode = 100;
					mResponse = mGetPurchaseSummaryResponse.getmPurchaseSummary();
				}
				else
				{
					mResponseCode = 1;
					mResponse = null;
				}
			}
			else
			{
				mResponseCode = 1;
				mResponse = null;
			}
		}
		catch (Exception e)
		{
			Log.e(TAG, e.getMessage());
			mResponseCode = 2;
		}
	}
}
