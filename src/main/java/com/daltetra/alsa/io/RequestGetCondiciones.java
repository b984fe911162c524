/*
 * Builds a form-parameter request for one fixed content item and parses the XML reply with Android
 * SAX listeners. The constructor fills mParams with the action, the item id and the current
 * session id. prepareResponse wires listeners for the status block and for the condition body,
 * then parses mResponseText. Finally it turns the parsed status into mResponseCode and mResponse.
 */
package com.daltetra.alsa.io;

import android.content.Context;
import android.sax.Element;
import android.sax.EndTextElementListener;
import android.sax.RootElement;
import android.sax.StartElementListener;
import android.util.Xml;

import com.daltetra.alsa.datamodel.ConditionsDM;
import com.daltetra.alsa.datamodel.SessionDM;
import com.daltetra.alsa.datamodel.StatusDM;
import com.daltetra.alsa.utils.Log;

import org.apache.http.message.BasicNameValuePair;
import org.xml.sax.Attributes;

public class RequestGetCondiciones extends Request {

	public static final String TAG = RequestGetCondiciones.class
			.getSimpleName();

	private interface TAGS_CONTENT {
		String CONDICION = "condicion";
		String HIJO_CONDICION = "VCMCONT-A-CONDICIONES-I18N";

		// CONDICIONES

		String CUERPO = "cuerpo";

	}

	private StatusDM mStatus;

	private ConditionsDM mConditions;


    public RequestGetCondiciones(Context context, int requestId, RequestListener requestListener) {
		mContext = context;
		mRequestId = requestId;
		mRequestListener = requestListener;

		mParams.add(new BasicNameValuePair("action", "getContentById"));
		mParams.add(new BasicNameValuePair("id", "Id_ContratoYCondicionesBusPlus"));

		// The session id is read once here, so a session that changes later is not reflected in
		// this request's parameters.
		SessionDM sessionDM = SessionDM.getInstance();

		mParams.add(new BasicNameValuePair("jsessionid", sessionDM.getSessionId()));
    }

	@Override
	protected void prepareResponse() {
		RootElement rootElement = new RootElement("alsa_mobile");

		Element rootStatus = rootElement.getChild("status");
		// mStatus exists only if the reply has a status element, and the null check after parsing
		// relies on this to detect a reply without one.
		rootStatus.setStartElementListener(new StartElementListener() {

			@Override
			public void start(Attributes attributes) {
				mStatus = new StatusDM();
			}
		});
		rootStatus.getChild("status_code").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						// This runs after the status start listener, since status_code is its
						// child. A non-numeric code throws out of Xml.parse and ends in the catch
						// as EXCEPTION.
						mStatus.setCode(Integer.parseInt(body));
					}
				});
		rootStatus.getChild("status_msg").setEndTextElementListener(
				new EndTextElementListener() {

					@Override
					public void end(String body) {
						mStatus.setMessage(body);
					}
				});

		// Only cuerpo elements at exactly
		// alsa_mobile/data/condicion/VCMCONT-A-CONDICIONES-I18N/cuerpo fire the body listener; the
		// same name elsewhere is ignored.
		Element questionSection = rootElement.getChild("data").getChild(
				TAGS_CONTENT.CONDICION).getChild(TAGS_CONTENT.HIJO_CONDICION);

		setCondicionListeners(questionSection);

		try {
			Xml.parse(mResponseText, rootElement.getContentHandler());

			if (mStatus != null) {
				// The XML success code is mapped to the generic CORRECT code, and any other server
				// code is passed through unchanged as mResponseCode. A success reply without any
				// cuerpo leaves mConditions as it was, which is null on a fresh request.
				if (mStatus.getCode() == RESPONSE_CODES.CORRECT_XML) {
					mResponseCode = RESPONSE_CODES.CORRECT;
					mResponse = mConditions;

				} else {
					mResponseCode = mStatus.getCode();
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

	private void setCondicionListeners(Element questionSection) {

		questionSection.getChild(TAGS_CONTENT.CUERPO)
				.setEndTextElementListener(new EndTextElementListener() {

					@Override
					public void end(String body) {
						// A fresh ConditionsDM is made for each cuerpo, so if several appear only
						// the last body is returned.
						mConditions = new ConditionsDM();
						mConditions.setBody(body);
					}
				});

	}
}
