/*
 * Sends a mark-as-read request with a caller-supplied payload through the Tracker off the UI
 * thread, and passes the raw reply string to an optional callback.
 */
package com.daltetra.mcmsdk.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.daltetra.mcmsdk.controllers.Tracker;

/**
 * Envia las notificaciones al back para que se marquen como leidas
 *
 */
public class ReadInboxTask extends AsyncTask<String, Void, String> {

	
	public interface ReadInboxCallback {
		public void readInboxResult(String s);
	}
	
	
	private Context mContext;
	private ReadInboxCallback mCallback;
	
	public ReadInboxTask(Context context, ReadInboxCallback callback) {
		mContext = context;
		mCallback = callback;
	}
	
	/**
	 * Only the first argument is sent, so execute must be given at least one string; the reply is
	 * returned unchanged.
	 */
	@Override
	protected String doInBackground(String... params) {
		// 7: peticion de marcado como leido
		return Tracker.getInstance(mContext).getmRequestTraffic ().sendRequest(7, params[0]);
	}
	
	@Override
	protected void onPostExecute(String result) {
		super.onPostExecute(result);
		if (mCallback != null) {
			mCallback.readInboxResult(result);
		}
	}

}
