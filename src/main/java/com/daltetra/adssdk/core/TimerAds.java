/*
 * Schedules repeating banner and interstitial shows on Android Handlers through one shared
 * instance. initTimer records the context and banner container and, once the instance is marked
 * ready and the stored ads mode is nonzero, starts each loop that is not already running.
 * finishTimer cancels both loops, and refresh restarts them so they pick up freshly read
 * preferences.
 */
package com.daltetra.adssdk.core;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import com.daltetra.adssdk.activities.InterstitialDialog;

public class TimerAds {
	
	/**
	 * Created lazily by getInstance; all timer state lives on this one object.
	 */
	private static TimerAds instance;
	
	private final static int MILLISECONDS = 1000;
	
	private Handler mHandlerBanner;
	private Handler mHandlerInter;
	
	private Runnable mRunBanner;
	private Runnable mRunInter;
	
	private Context mContext;
	private View mBannerContainer;
	
	private InterstitialDialog mInterstitialDialog;
	
	private boolean isReady = false;
	private boolean isRunning = false;
	
	public static TimerAds getInstance(){
		if(instance == null){
			instance = new TimerAds();
		}
		return instance;
	}

	public boolean isReady() {
		return isReady;
	}

	public void setReady(boolean isReady) {
		this.isReady = isReady;
	}

	public boolean isRunning() {
		return isRunning;
	}

	public InterstitialDialog getInterstitialDialog() {
		return mInterstitialDialog;
	}

	public void setInterstitialDialog(InterstitialDialog interstitialDialog) {
		this.mInterstitialDialog = interstitialDialog;
	}
	
	/**
	 * Null arguments keep the previously stored context or container, which is what lets refresh
	 * pass the saved values back in.
	 */
	public void initTimer(Context context, View bannerContainer){
		if(context != null){
			mContext = context;
		}
		
		if(bannerContainer != null){
			mBannerContainer = bannerContainer;
		}
		
		if(isReady && PreferencesAds.getAdsMode(mContext) != 0){
			// A null handler means that loop is stopped, so repeated calls never stack a second
			// loop.
			if(mHandlerBanner == null){
				isRunning = true;
				setHandlerBanner();;
			}
			
			if(mHandlerInter == null){
				isRunning = true;	
				setHandlerInter();
			}
		}
	}
	
	private void setHandlerBanner(){
		// Read once here, so interval changes apply only after refresh; an interval of 100 becomes
		// 100000 ms.
		final long intervalTime = PreferencesAds.getBannerIntervalTime(mContext) * MILLISECONDS;
		// new Handler() binds to the calling thread's Looper, so initTimer must run on a thread
		// that has one, such as the main thread.
		mHandlerBanner = new Handler();
		
		mRunBanner = new Runnable(){
			@Override
			public void run() {
				Mo2oAds.showBanner(mContext, (FrameLayout)mBannerContainer);
				// Later shows wait interval plus display time: with interval 100 and display 5 the
				// next run comes 105000 ms later, and display time is re-read on each run.
				mHandlerBanner.postDelayed(mRunBanner, intervalTime + PreferencesAds.getBannerDisplayTime(mContext) * MILLISECONDS);
			}
        };
		mHandlerBanner.postDelayed(mRunBanner, intervalTime);
	}
	
	private void setHandlerInter(){
		final long intervalTime = PreferencesAds.getIntersitialIntervalTime(mContext) * MILLISECONDS;
		mHandlerInter = new Handler();
		
        mRunInter = new Runnable(){
			@Override
			public void run() {
				Mo2oAds.showInterstitial(mContext);
				mHandlerInter.postDelayed(mRunInter, intervalTime + PreferencesAds.getIntersitialDisplayTime(mContext) * MILLISECONDS);
			}
        };
        
        mHandlerInter.postDelayed(mRunInter, intervalTime);
	}
	
	/**
	 * Clears both loops first so the restart rereads the intervals; forcing isReady to true means
	 * refresh starts timers even if setReady was never called, provided the mode is nonzero and a
	 * context was stored earlier.
	 */
	public void refresh(){
		finishTimer();
		isReady = true;
		initTimer(mContext, mBannerContainer);
	}
	
	public void finishTimer(){
		if(mHandlerBanner != null){
			mHandlerBanner.removeCallbacks(mRunBanner);
			mHandlerBanner = null;
		}
		
		if(mHandlerInter != null){
			mHandlerInter.removeCallbacks(mRunInter);	
			mHandlerInter = null;
		}
		
		isRunning = false;
	}
}
