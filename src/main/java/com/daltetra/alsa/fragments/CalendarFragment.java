/*
 * A calendar fragment that caches its host activity and application in onCreate. When it is
 * destroyed on a tablet, it uses them to call hideContainerAlpha on R.id.container.
 */
package com.daltetra.alsa.fragments;

import android.os.Bundle;

import com.roomorama.caldroid.CaldroidFragment;
import com.daltetra.alsa.R;
import com.daltetra.alsa.activities.AlsaFragmentActivity;
import com.daltetra.alsa.application.AlsaApplication;

public class CalendarFragment extends CaldroidFragment {

	/**
	 * The hosting activity
	 */
	private AlsaFragmentActivity mActivity;

	/**
	 * Our application context
	 */
	private AlsaApplication mApp;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Activity context
		mActivity = (AlsaFragmentActivity) getActivity();

		// Application context
		mApp = (AlsaApplication) mActivity.getApplication();

	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();

		if (mApp.isTablet()) {
			mActivity.hideContainerAlpha(R.id.container);
		}
	}
}
