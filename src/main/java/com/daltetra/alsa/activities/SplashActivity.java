package com.daltetra.alsa.activities;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.AsyncTask.Status;
import android.os.Bundle;

import com.daltetra.adssdk.core.Mo2oAds;
import com.daltetra.alsa.Config;
import com.daltetra.alsa.R;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.utils.Log;
import com.daltetra.mcmsdk.activities.TrackingAppCompatActivity;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.interfaces.IConfigurationWSFinish;

/**
 * Splash screen shown while the configuration web service and the version check finish. <br>
 * The process is showed with an Asynctask doing a sleep, then the home activity is started.
 */
public class SplashActivity extends TrackingAppCompatActivity implements IAlertVersionAction, IConfigurationWSFinish {

	/**
	 * Final Activity TAG for logs
	 */
	public final static String TAG = SplashActivity.class.getSimpleName();

	/**
	 * Application reference
	 */
	protected AlsaApplication mApp;

	/**
	 * Asynctask to flow layers
	 */
	private AsyncTask<Object, Object, Object> mSplashAsyncTask;

	/**
	 * Order matters: ads init first, orientation before the layout, listeners set before the
	 * transcoder call so its callbacks reach this activity.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Init the mo2o ads sdk
		Mo2oAds.initAds(this, Config.URL_ADS, Config.APP_ID, 1);

		mApp = (AlsaApplication) getApplication();

		/* Orientation definition */
		if (mApp.isTablet()) {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		} else {
			setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		}
		setContentView(R.layout.layout_splash);

		Tracker.getInstance(this).setmIConfigurationWSFinish(this);
		Tracker.getInstance(this).setmIAlertVersionAction(this);
		Tracker.getInstance(this).startConfig();

	}

	@Override
	protected void onStart() {
		super.onStart();

		// Restart the timer that onStop cancelled so Home still opens when the user returns.
		if (mSplashAsyncTask != null && mSplashAsyncTask.isCancelled()) {
			animate();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();

		// Cancelling here stops Home from being started after the user leaves the splash; a
		// cancelled AsyncTask does not run onPostExecute.
		if (mSplashAsyncTask != null && mSplashAsyncTask.getStatus() != Status.FINISHED) {
			mSplashAsyncTask.cancel(true);
		}
	}

	/**
	 * Method to flow the different layers
	 */
	private void animate() {

		// Only one timer runs at a time, so two callbacks arriving close together start Home once.
		if (mSplashAsyncTask != null && mSplashAsyncTask.getStatus() != Status.FINISHED) {
			mSplashAsyncTask.cancel(true);
		}

		mSplashAsyncTask = new SplashAsyncTask();
		mSplashAsyncTask.execute();
	}

	// -------------------------------------------------
	// Async task
	// -------------------------------------------------

	/**
	 * Async task that sleeps twice the splash animation time, then send the user to the Home
	 * activity
	 */
	private class SplashAsyncTask extends AsyncTask<Object, Object, Object> {

		@Override
		protected Object doInBackground(Object... params) {
			try {
				// Resource value is in milliseconds; for 1000 this sleeps 2000 ms. An interrupt
				// from cancel(true) ends the sleep early and is swallowed.
				Thread.sleep(getResources().getInteger(R.integer.splash_animation_time) * 2);
			} catch (Exception e) {
			}

			return null;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);

			com.daltetra.alsa.utils.Log.d("Finish Splash and go to Home");
			Intent goToIntroActivity = new Intent(SplashActivity.this, AlsaFragmentActivity.class);
			startActivity(goToIntroActivity);
			finish();
		}
	}

	@Override
	public void onAlertVersionShowed(boolean isShowed) {
		// When the version alert is shown, Home waits for onAlertVersionContinue instead.
		if (!isShowed)
			initHome();

		Log.d("onAlertVersionShowed");
	}

	@Override
	public void onAlertVersionContinue() {
		Log.d("onAlertVersionContinue");
		initHome();
	}

	/**
	 * Does nothing, so choosing update leaves the splash on screen.
	 */
	@Override
	public void onAlertVersionUpdate() {
	}

	@Override
	public void onFinishConfigurationWS(boolean result) {
		// On a failed configuration call the version check is skipped and Home opens directly.
		if (result) 
			Tracker.getInstance(this).doAlertVersionUpdate();
		else 
			initHome();
	}

	private void initHome(){
		animate();
	}
}
