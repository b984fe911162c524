/*
 * Collects identity and locale data for the host app. The constructor fills in the API key,
 * package name, version name, app label, and the default locale's country and language. The alert
 * version data starts as null and is set only through its setter.
 */
package com.daltetra.mcmsdk.datamodel;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.Serializable;
import java.util.Locale;

public class ApplicationClientData implements Serializable {
	
	private String mAppVersion;
	private String mAppId;
	private String mAppName;
	private String mAppPackage;
	/**
	 * Holds the value of `Locale.getCountry()`, which can be an empty string when the default
	 * locale has no country.
	 */
	private String mContryCode;
	private String mLanguageCode;
	private AlertVersionData mAlertVersionData;

    public AlertVersionData getmAlertVersionData() {
		return mAlertVersionData;
	}
	public String getmAppId() {
        return mAppId;
	}
    public String getmAppName(){
        return mAppName;
    }
	public String getmAppPackage() {
		return mAppPackage;
	}
	public String getmAppVersion() {
		return mAppVersion;
	}
	public String getmContryCode() {
		return mContryCode;
	}
	public String getmLanguageCode() {
		return mLanguageCode;
	}
	public void setmAlertVersionData(AlertVersionData mAlertVersionData) {
		this.mAlertVersionData = mAlertVersionData;
	}
	public void setmAppId(String mAppId) {
		this.mAppId = mAppId;
	}
    public void setmAppName(String mAppName){
        this.mAppName = mAppName;
    }
	public void setmAppPackage(String mAppPackage) {
		this.mAppPackage = mAppPackage;
	}
	public void setmAppVersion(String mAppVersion) {
		this.mAppVersion = mAppVersion;
	}
	public void setmContryCode(String mContryCode) {
		this.mContryCode = mContryCode;
	}
	public void setmLanguageCode(String mLanguageCode) {
		this.mLanguageCode = mLanguageCode;
	}

	
	/**
	 * A null appId falls back to the `mo2o_api_key` string resource. If that resource is missing,
	 * the fallback value "0" is used, and that same value is what the check below treats as "key
	 * not set".
	 */
	public ApplicationClientData(Context mContext, String appId) {
		if(appId == null) {
			mAppId = Utils.getString(mContext, "mo2o_api_key", "0");
		} else {
			mAppId = appId;
		}
		// Only logs an error. Construction still carries on with "0" as the id.
		if(mAppId.equals("0")){
            Log.e("API_KEY NOT SET");
		}
		mAppPackage = mContext.getPackageName();
		try {
			PackageInfo pInfo = mContext.getPackageManager().getPackageInfo(mAppPackage, 0);
			// If the package lookup throws, this line is skipped and mAppVersion stays null.
			mAppVersion = pInfo.versionName+"";
		} catch (PackageManager.NameNotFoundException e) {
		}
        mAppName = Utils.getApplicationName(mContext);
		mContryCode = Locale.getDefault().getCountry();
		// Upper-cased so that, for example, a default language of "es" is stored as "ES".
		mLanguageCode = Locale.getDefault().getLanguage().toUpperCase();
		
	}
	
}
