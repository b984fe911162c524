/*
 * Fetches the privacy policy content by a fixed id through a getContentById request that includes
 * the session id, and parses the XML reply with Android SAX listeners. Status listeners build
 * mStatus. The single body listener, under condicion/VCMCONT-A-CONDICIONES-I18N/cuerpo, creates
 * the PolicyDM that holds the body text. After parsing, the XML success code gives CORRECT with
 * the policy, and other status codes pass through unchanged. A missing status gives ERROR, and an
 * exception gives EXCEPTION.
 */
package com.daltetra.alsa.io;

import android.content.Context;
import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.daltetra.alsa.datamodel.PolicyDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.StatusDM;

import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.Attributes;

public class RequestGetPolitica extends Request
{
	public static final String TAG = RequestGetPolitica.class.getSimpleName();

	private interface TAGS_CONTENT
	{
		String CONDICION = "condicion";
		String HIJO_CONDICION = "VCMCONT-A-CONDICIONES-I18N";
		String CUERPO = "cuerpo";
	}

	/**
	 * Stays null unless a cuerpo element is parsed, so a success status with no body still returns
	 * CORRECT with a null response.
	 */
	private PolicyDM mPolicy;
	private StatusDM mStatus;

	public RequestGetPolitica(Context context, int id, RequestListener requestListener)
	{
		mContext = context;
		mRequestId = id;

		mRequestListener = requestListener;

		mParams.add(new BasicNameValuePair("action", "getContentById"));
		// The content id is fixed, so this request always asks for the same document.
		mParams.add(new BasicNameValuePair("id", "Id_PoliticaPrivacidad"));
		SessionDM sessionDM = SessionDM.getInstance();
		mParams.add(new BasicNameValuePair("jsessionid", sessionDM.getSessionId()));

	}

	@Override
	protected void prepareResponse()
	{
		android.util.Log.d("DEBUG", "RequestGetPolitica: "+mResponseText);
		RootElement root = new RootElement("alsa_mobile");

		Element status = root.getChild("status");
		Element data = root.getChild("data");

		// The code and message listeners below assume this start listener has already created
		// mStatus.
		status.setStartElementListener(new StartElementListener()
		{
			@Override
			public void start(Attributes attr)
			{
				mStatus = new StatusDM();
			}
		});

		status.getChild("status_code").setEndTextElementListener(new EndTextElementListener()
		{
			@Override
			public void end(String string)
			{
				mStatus.setCode(Integer.parseInt(string));
			}
		});

		status.getChild("status_msg").setEndTextElementListener(new EndTextElementListener()
		{
			@Override
			public void end(String string)
			{
				mStatus.setMessage(string);
			}
		});

		// Only this nested path is watched; cuerpo elements anywhere else under data are ignored.
		Element cond = data.getChild(TAGS_CONTENT.CONDICION).getChild(TAGS_CONTENT.HIJO_CONDICION);
		setCondicionListeners(cond);

		try
		{
			Xml.parse(mResponseText, root.getContentHandler());
			if (mStatus != null)
			{
				// The server reports success as status code 0
				if (mStatus.getCode() == RESPONSE_CODES.CORRECT_XML)
				{
					mResponseCode = RESPONSE_CODES.CORRECT;
					mResponse = mPolicy;
				}
				else
				{
					// The server's own status code becomes the response code, so callers see it
					// unchanged.
					mResponseCode = mStatus.getCode();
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
			com.daltetra.alsa.utils.Log.e(TAG, e.getMessage());
			mResponseCode = RESPONSE_CODES.EXCEPTION;
		}
	}

	/**
	 * Each cuerpo end creates a new PolicyDM, so if several match, the last one parsed is the one
	 * returned.
	 */
	private void setCondicionListeners(Element cond) {

		cond.getChild(TAGS_CONTENT.CUERPO).setEndTextElementListener(new EndTextElementListener()
		{
			@Override
			public void end(String string)
			{
				mPolicy = new PolicyDM();
				mPolicy.setBody(string);
			}
		});
	}
}
