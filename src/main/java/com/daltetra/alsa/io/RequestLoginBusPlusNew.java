/*
 * Logs a user in by NIF and password through a JSON POST that also carries the current session id,
 * and turns the Gson-parsed reply into a UserDM. On the CORRECT status, the user taken from the
 * reply's BusPlus card becomes the response. Any other status becomes the response code as-is, so
 * callers can compare it with ERROR_CODES such as PASSWORD_INCORRECT.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.UserDM;
import com.daltetra.alsa.datamodel.response.busplus.UserResponseDM;
import com.daltetra.alsa.utils.Log;

public class RequestLoginBusPlusNew extends Request
{
	public static final String TAG = RequestLoginBusPlusNew.class.getSimpleName();

	//REQUEST NAMEs
	public interface REQUEST_TAGS
	{
		String ACTION = "action";
		String JSESSION_ID = "jsessionid";
		String NIF = "nif";
		String PASSWORD = "password";
	}

	public interface ERROR_CODES
	{
		/**
		 * When the server returns this status, it reaches callers unchanged through mResponseCode.
		 */
		int PASSWORD_INCORRECT = 23;
	}

	private UserResponseDM mUserResponse;
	private UserDM mUser;

	public RequestLoginBusPlusNew(Context context, int id, String nif, String password, RequestListener requestListener)
	{
		mContext = context;
		mRequestId = id;

		mRequestListener = requestListener;

		//JSON
		mIsJSON = true;
		mPost = true;

		mHashMapParamsJSON.put(REQUEST_TAGS.ACTION, "loginBusPlusNew");
		mHashMapParamsJSON.put(REQUEST_TAGS.NIF, nif);
		mHashMapParamsJSON.put(REQUEST_TAGS.PASSWORD, password);

		SessionDM sessionDM = SessionDM.getInstance();
		mHashMapParamsJSON.put(REQUEST_TAGS.JSESSION_ID, sessionDM.getSessionId());
	}

	@Override
	protected void prepareResponse()
	{
		super.prepareResponse();

		try
		{
			Gson gson = new Gson();
			mUserResponse = gson.fromJson(mResponseText, UserResponseDM.class);

			if (mUserResponse != null)
			{
				if (mUserResponse.getStatusCode() == RESPONSE_CODES.CORRECT)
				{
					mResponseCode = RESPONSE_CODES.CORRECT;
					// A reply without the card or user object throws here, and the result is
					// reported as EXCEPTION.
					mUser = mUserResponse.getmBusPlusCard().getmUserDM();

					mResponse = mUser;
				}
				else
				{
					mResponseCode = mUserResponse.getStatusCode();
					mResponse = null;
				}
			}
			else
			{
				// A null parse, as Gson returns for empty response text, gives ERROR.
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
