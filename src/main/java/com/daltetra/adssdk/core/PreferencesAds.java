/*
 * Persists the ad SDK's settings in one private SharedPreferences file and gives each key a static
 * getter and setter, so callers never handle key strings themselves. The settings fall into a
 * general group plus banner, interstitial and sponsor groups, each with its own key prefix inside
 * the shared file. Every getter reopens the file through getPreferences and returns a built-in
 * default while the key has never been written. Every setter writes one key and commits it at
 * once. TimerAds reads the ads mode and the timing values from here when it schedules ads.
 */
package com.daltetra.adssdk.core;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferencesAds {
	
	/**
	 * Name of the single preferences file; renaming it strands previously saved values in the old
	 * file, and every getter then falls back to its default.
	 */
	private final static String PREF_FILE_NAME_CONFIGURATION = "AdsPreferences";
	
	/**
	 * Keys for settings that apply to the SDK as a whole; fields of an interface are implicitly
	 * public static final constants.
	 */
	private interface PREF_GENERALES{
		String ACTIVE = "active";
		String ADS_MODE = "adsMode";
		String ID_APP = "idapp";
	}
	
	/**
	 * Banner keys carry a b_ prefix, interstitial keys i_ and sponsor keys s_, so the groups can
	 * reuse the same field names in one file without colliding.
	 */
	private interface PREF_BANNER{
		String ACTIVE = "b_active";
		String URL = "b_url";
		String DISPLAY_TIME = "b_displayTime";
		String INTERVAL_TIME = "b_intervalTime";
		String TRANSITION_TYPE = "b_transitionType";
	}
	
	private interface PREF_INTERSITIAL{
		String ACTIVE = "i_active";
		String URL = "i_url";
		String DISPLAY_TIME = "i_displayTime";
		String INTERVAL_TIME = "i_intervalTime";
		String TRANSITION_TYPE = "i_transitionType";
	}
	
	private interface PREF_SPONSOR{
		String ACTIVE = "s_active";
		String URL = "s_url";
	}
	
	/**
	 * Each call asks the Context for the file by name in MODE_PRIVATE, which keeps it readable
	 * only by this app; no reference is cached here.
	 */
	private static SharedPreferences getPreferences(Context context){
		return context.getSharedPreferences(PREF_FILE_NAME_CONFIGURATION, Context.MODE_PRIVATE);
	}
	
	public static boolean isAdsActive(Context context){
		// Ads count as active until setAdsActive(false) is stored, because an absent key yields
		// true.
		return getPreferences(context).getBoolean(PREF_GENERALES.ACTIVE, true);
	}
	
	public static int getAdsMode(Context context){
		// Mode 0 is the default, and TimerAds starts no timers while the stored mode is 0.
		return getPreferences(context).getInt(PREF_GENERALES.ADS_MODE, 0);
	}
	
	public static String getIdApp(Context context){
		return getPreferences(context).getString(PREF_GENERALES.ID_APP, "");
	}
	
	public static boolean isBannerActive(Context context){
		return getPreferences(context).getBoolean(PREF_BANNER.ACTIVE, true);
	}
	
	public static String getBannerUrl(Context context){
		return getPreferences(context).getString(PREF_BANNER.URL, "");
	}
	
	public static int getBannerDisplayTime(Context context){
		// Defaults to 0, in which case TimerAds repeats the banner every interval with no extra
		// display time added.
		return getPreferences(context).getInt(PREF_BANNER.DISPLAY_TIME, 0);
	}
	
	public static int getBannerIntervalTime(Context context){
		// Default interval is 100; TimerAds multiplies it by 1000, so a banner with nothing stored
		// waits 100000 ms before its first show.
		return getPreferences(context).getInt(PREF_BANNER.INTERVAL_TIME, 100);
	}
	
	public static String getBannerTransitionType(Context context){
		// Banners with nothing stored use the transition name top_down, while interstitials
		// default to fade.
		return getPreferences(context).getString(PREF_BANNER.TRANSITION_TYPE, "top_down");
	}
	
	public static boolean isIntersitialActive(Context context){
		return getPreferences(context).getBoolean(PREF_INTERSITIAL.ACTIVE, true);
	}
	
	public static String getIntersitialUrl(Context context){
		return getPreferences(context).getString(PREF_INTERSITIAL.URL, "");
	}
	
	public static int getIntersitialDisplayTime(Context context){
		return getPreferences(context).getInt(PREF_INTERSITIAL.DISPLAY_TIME, 0);
	}
	
	public static int getIntersitialIntervalTime(Context context){
		return getPreferences(context).getInt(PREF_INTERSITIAL.INTERVAL_TIME, 100);
	}
	
	public static String getIntersitialTransitionType(Context context){
		return getPreferences(context).getString(PREF_INTERSITIAL.TRANSITION_TYPE, "fade");
	}
	
	public static boolean isSponsorActive(Context context){
		return getPreferences(context).getBoolean(PREF_SPONSOR.ACTIVE, true);
	}
	
	public static String getSponsorUrl(Context context){
		return getPreferences(context).getString(PREF_SPONSOR.URL, "");
	}
	
	/**
	 * commit() writes synchronously and returns whether the write succeeded; that result is
	 * ignored here and in every other setter, so a failed write keeps the old value without any
	 * signal.
	 */
	public static void setAdsActive(Context context, boolean aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(PREF_GENERALES.ACTIVE, aux);
		editor.commit();
	}
	
	/**
	 * Storing a nonzero mode lets TimerAds.initTimer start scheduling on its next call.
	 */
	public static void setAdsMode(Context context, int aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(PREF_GENERALES.ADS_MODE, aux);
		editor.commit();
	}
	
	/**
	 * Read back through getIdApp, which yields an empty string only while nothing has been stored
	 * under this key.
	 */
	public static void setIdApp(Context context, String value){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(PREF_GENERALES.ID_APP, value);
		editor.commit();
	}
	
	public static void setBannerActive(Context context, boolean aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(PREF_BANNER.ACTIVE, aux);
		editor.commit();
	}
	
	public static void setBannerUrl(Context context, String aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(PREF_BANNER.URL, aux);
		editor.commit();
	}
	
	public static void setBannerDisplayTime(Context context, int aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(PREF_BANNER.DISPLAY_TIME, aux);
		editor.commit();
	}
	
	/**
	 * Stored in the same units TimerAds multiplies by 1000; TimerAds reads the interval once per
	 * handler, so a new value takes effect only when it rebuilds its handlers, for example through
	 * refresh.
	 */
	public static void setBannerIntervalTime(Context context, int aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(PREF_BANNER.INTERVAL_TIME, aux);
		editor.commit();
	}
	
	public static void setBannerTransitionType(Context context, String aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(PREF_BANNER.TRANSITION_TYPE, aux);
		editor.commit();
	}
	
	public static void setIntersitialActive(Context context, boolean aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(PREF_INTERSITIAL.ACTIVE, aux);
		editor.commit();
	}
	
	public static void setIntersitialUrl(Context context, String aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(PREF_INTERSITIAL.URL, aux);
		editor.commit();
	}
	
	public static void setIntersitialDisplayTime(Context context, int aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(PREF_INTERSITIAL.DISPLAY_TIME, aux);
		editor.commit();
	}
	
	public static void setIntersitialIntervalTime(Context context, int aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putInt(PREF_INTERSITIAL.INTERVAL_TIME, aux);
		editor.commit();
	}
	
	public static void setIntersitialTransitionType(Context context, String aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(PREF_INTERSITIAL.TRANSITION_TYPE, aux);
		editor.commit();
	}
	
	public static void setSponsorActive(Context context, boolean aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putBoolean(PREF_SPONSOR.ACTIVE, aux);
		editor.commit();
	}
	
	public static void setSponsorUrl(Context context, String aux){
		SharedPreferences.Editor editor = getPreferences(context).edit();
		editor.putString(PREF_SPONSOR.URL, aux);
		editor.commit();
	}
}
