/*
 * Fetches a server JSON response through the Tracker singleton, then reads the transcoder string,
 * the app configuration string and a version-alert record from its "app" object. Callers must run
 * parse() before the getters, which return null for anything the response lacked. Each field is
 * written only when its key is present and not JSON null, so a repeated parse keeps earlier values
 * for keys that are now absent.
 */
package com.daltetra.mcmsdk.parsers;

import android.content.Context;

import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.AlertVersionData;

import org.json.JSONObject;

/**
 * Reads the transcoder, the app configuration and the version alert
 * from the JSON response returned by the server.
 *
 */
public class TranscoderSAXParser {

	public static final String TAG = TranscoderSAXParser.class.getSimpleName();

	private String mTranscoder;
	private AlertVersionData mAlertVersionData;
	private String mConfiguration;
	private Context mContext;

	public TranscoderSAXParser(Context context) {
		mContext = context;
	}

	public void parse() throws Exception {
		try {
			// Request type 4 is sent with no parameters, and its raw string reply is parsed as a
			// JSON object, so a reply that is not JSON throws here.
			String strResponse = Tracker.getInstance(mContext).getmRequestTraffic().sendRequest(4, null);

			JSONObject jsonDocument = new JSONObject(strResponse);

			// Without an "app" object the method returns normally and every result stays unset.
			if (jsonDocument.has("app")) {
				JSONObject jsonApp = jsonDocument.getJSONObject("app");
				if (jsonApp.has("transcoder") && !jsonApp.isNull("transcoder")) {
					mTranscoder = jsonApp.getString("transcoder");
				}
				if (jsonApp.has("configApp") && !jsonApp.isNull("configApp")) {
					mConfiguration = jsonApp.getString("configApp");
				}
				if (jsonApp.has("alert") && !jsonApp.isNull("alert")) {

					JSONObject jsonAlert = jsonApp.getJSONObject("alert");

					AlertVersionData alert = new AlertVersionData();

					if (jsonAlert.has("activeAlert") && !jsonAlert.isNull("activeAlert")) {
						int intActive = jsonAlert.getInt("activeAlert");
						// Only the exact value 1 counts as active; 0, 2 or any other integer gives
						// false.
						alert.setmActive(intActive == 1 ? true : false);
					}
					if (jsonAlert.has("appVersion") && !jsonAlert.isNull("appVersion")) {
						alert.setmAppVersion(jsonAlert.getString("appVersion"));
					}
					if (jsonAlert.has("messageAlert") && !jsonAlert.isNull("messageAlert")) {
						alert.setmMessageAlert(jsonAlert.getString("messageAlert"));
					}
					if (jsonAlert.has("activeButtonContinue") && !jsonAlert.isNull("activeButtonContinue")) {
						int intActive = jsonAlert.getInt("activeButtonContinue");
						alert.setmActiveButtonContinue(intActive == 1 ? true : false);
					}
					if (jsonAlert.has("activeButtonUpdate") && !jsonAlert.isNull("activeButtonUpdate")) {
						int intActive = jsonAlert.getInt("activeButtonUpdate");
						alert.setmActiveButtonUpdate(intActive == 1 ? true : false);
					}
					if (jsonAlert.has("urlUpdate") && !jsonAlert.isNull("urlUpdate")) {
						alert.setmURLUpdate(jsonAlert.getString("urlUpdate"));
					}

					// The alert is stored only after all its keys are read, so a failing read
					// leaves the previous alert in place.
					mAlertVersionData = alert;
				}
			}
		} catch (Exception e) {
			throw e;
		}
	}

	public String getTranscoder() {
		return mTranscoder;
	}

	public AlertVersionData getAlertVersionData() {
		return mAlertVersionData;
	}

	public String getConfiguration() {
		return mConfiguration;
	}
}
