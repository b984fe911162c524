/*
 * Sends the caller's field values to update a BusPlus user as a JSON POST, adding the action and
 * session id, and parses the reply with the response type also used for registration. Only the
 * CORRECT status returns the whole parsed reply. Other statuses and a null parse give ERROR, and
 * an exception gives EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.response.busplus.get.GetBPRegisterResponseDM;
import com.daltetra.alsa.utils.Log;

import java.util.HashMap;

public class RequestModifyBusPlus extends Request
{
	public static final String TAG = RequestModifyBusPlus.class.getSimpleName();

	private GetBPRegisterResponseDM mGetBPModifyResponse;

	// REQUEST NAMEs
	public interface REQUEST_TAGS
	{
		String ACTION = "action";
		String JSESSION_ID = "jsessionid";
	}

	public interface ERROR_CODES
	{

	}

	public RequestModifyBusPlus(Context context, int id, HashMap<String, Object> values, RequestListener requestListener)
	{
		mContext = context;
		mRequestId = id;
		mRequestListener = requestListener;

		// JSON
		mIsJSON = true;
		mPost = true;

		// The caller's map is used directly and must not be null; the action and jsessionid
		// entries put below therefore land in that same map, replacing any keys with those names.
		mHashMapParamsJSON = values;

		mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "modifyBusPlusUser");

		SessionDM session = SessionDM.getInstance();
		mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, session.getSessionId());

	}

	@Override
	protected void prepareResponse()
	{
		super.prepareResponse();

		try
		{
			Gson gson = new Gson();
			mGetBPModifyResponse = gson.fromJson(mResponseText, GetBPRegisterResponseDM.class);

			if (mGetBPModifyResponse != null)
			{
				if (mGetBPModifyResponse.getStatusCode() == RESPONSE_CODES.CORRECT)
				{
					mResponseCode = RESPONSE_CODES.CORRECT;
					// The full parsed response object is returned, not a part of it.
					mResponse = mGetBPModifyResponse;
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
}
