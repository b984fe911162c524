/*
 * Loads and parses the transcoder configuration with a SAX parser off the UI thread. It then hands
 * the transcoder, the alert version data and the configuration to the listener, or three nulls if
 * parsing threw anything.
 */
package com.daltetra.mcmsdk.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.daltetra.mcmsdk.interfaces.ITranscoderFinish;
import com.daltetra.mcmsdk.parsers.TranscoderSAXParser;

/**
 * Tarea encargada de cargar y parsear el Transcoder
 *
 */
public class TranscoderConfigurationTask extends AsyncTask<Void, Void, Boolean> {

    public static final String TAG = TranscoderConfigurationTask.class.getSimpleName();

    private Context mContext;
    private ITranscoderFinish mTranscoderFinish;
    /**
     * Kept as a field so that onPostExecute, on the UI thread, can read what doInBackground
     * parsed.
     */
    private TranscoderSAXParser mSaxParser;


    public TranscoderConfigurationTask(Context context, ITranscoderFinish iTrans) {
        // The listener must not be null, since onPostExecute calls it in both outcomes.
        mContext = context;
        mTranscoderFinish = iTrans;
    }

	@Override
	protected Boolean doInBackground(Void... params) {
		Boolean isOK;
		try{
			mSaxParser = new TranscoderSAXParser(mContext);
			mSaxParser.parse();
			isOK = true;
        } catch(Exception e) {
			e.printStackTrace();
			isOK = false;
		}
		return isOK;
	}

    @Override
    protected void onPostExecute(Boolean result) {
        super.onPostExecute(result);
        // doInBackground always returns true or false, so unboxing here cannot meet null.
        if (result) {
            mTranscoderFinish.onFinishParseTranscoder(mSaxParser.getTranscoder(), mSaxParser.getAlertVersionData(), mSaxParser.getConfiguration());
        } else {
            // Paso el transcoder y sus datos a null
            mTranscoderFinish.onFinishParseTranscoder(null, null, null);
        }
    }
}
