/*
 * Fetches the inbox notifications on a background thread through the shared Tracker's request
 * channel. The JSON reply's "data" array is parsed with Gson into notification objects, and the
 * list goes to an optional callback on the UI thread.
 */
package com.daltetra.mcmsdk.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.google.gson.Gson;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.InboxNotificationMo2o;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Tarea que obtiene todas las notificaciones del inbox
 *
 */
public class GetInboxTask extends AsyncTask<Void, Void, List<InboxNotificationMo2o>> {

	
	public interface GetInboxCallback {
		public void getInboxResult(List<InboxNotificationMo2o> vInboxNotifications);
	}
	
	private Context mContext;
	private GetInboxCallback mCallback;
	
	public GetInboxTask(Context context, GetInboxCallback callback) {
		mContext = context;
		mCallback = callback;
	}
	
	@Override
	protected List<InboxNotificationMo2o> doInBackground(Void... params) {
		// Created before the try so that a failed request or parse still returns a list, empty or
		// partly filled, and never null.
		List<InboxNotificationMo2o> listNotifications= new ArrayList<InboxNotificationMo2o>();
		try {
			// 6: peticion de obtencion del inbox
			JSONObject jsonObject = new JSONObject(Tracker.getInstance(mContext)
					.getmRequestTraffic ().sendRequest(6, ""));
			// The reply must be a JSON object holding a "data" array, or the exception is caught
			// and the empty list is returned.
			JSONArray jsonData = jsonObject.getJSONArray("data");
			Gson gson = new Gson();
			for (int i = 0; i<jsonData.length(); i++) {
				JSONObject jsonNotif = jsonData.getJSONObject(i);
				InboxNotificationMo2o inboxNotificationMo2o = gson.fromJson(jsonNotif.toString(), InboxNotificationMo2o.class);
				// The parameters object is kept as raw JSON text and set to an empty string when
				// absent.
				if(jsonNotif.has("appPushNotificationsParameters")){
					inboxNotificationMo2o.setNotificationsParameters(jsonNotif.get("appPushNotificationsParameters").toString());
				} else {
					inboxNotificationMo2o.setNotificationsParameters("");
				}
				listNotifications.add (inboxNotificationMo2o);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return listNotifications;
	}
	
	@Override
	protected void onPostExecute(List<InboxNotificationMo2o> result) {
		super.onPostExecute(result);
		// With no callback the fetched list is simply dropped.
		if (mCallback != null) {
			mCallback.getInboxResult(result);
		}
	}

}
