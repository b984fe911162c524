/*
 * Loads the ads configuration XML in the background, either over HTTP or from the app's assets,
 * and stores it through ParseConfiguration. When parsing succeeds, onPostExecute marks TimerAds
 * ready and then starts its timer on the main thread.
 */
package com.daltetra.adssdk.tasks;

import android.content.Context;
import android.os.AsyncTask;

import com.daltetra.adssdk.core.TimerAds;
import com.daltetra.adssdk.io.HttpCall;
import com.daltetra.adssdk.parser.ParseConfiguration;

import java.io.IOException;
import java.io.InputStream;

/**
 * @name: Asynctask for download and parse configuration file of ads
 */
public class SetupConfigurationTask extends AsyncTask<Void, Void, Boolean> {

    private int mConfigType;
    private String mUrl;
    private Context mContext;

    public SetupConfigurationTask(Context context, int configType, String url) {
        mConfigType = configType;
        mUrl = url;
        mContext = context;
    }


    @Override
    protected Boolean doInBackground(Void... params) {

        InputStream is = null;

        // 1 fetches mUrl over HTTP, and 2 opens mUrl as an asset path. Any other value leaves the
        // stream null, so the task returns false.
        switch (mConfigType) {
            // remote configuration
            case 1:
                HttpCall httpCall = new HttpCall(mUrl, 0);
                is = httpCall.getInputStream();
                break;
            // configuration from assets
            case 2:
                try {
                    is = mContext.getAssets().open(mUrl);
                } catch (IOException io) {
                    io.printStackTrace();
                }
                break;
        }

        if (is != null) {

            ParseConfiguration parseConfiguration = new ParseConfiguration();
            try {
                // The finally block closes the stream after parse returns or throws.
                return parseConfiguration.parse(is, mContext);
            } finally {
                try {
                    is.close();
                } catch (IOException io) {
                    io.printStackTrace();
                }
            }

        }

        return false;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        // True only when ParseConfiguration.parse reported a complete parse.
        if (result) {
            // when we have the configuration, we are ready to start timer ads.
            TimerAds.getInstance().setReady(true);
            // The timer starts only after TimerAds has been marked ready.
            TimerAds.getInstance().initTimer(mContext, null);
        }

    }
}
