/*
 * Holds an app's configuration as deserialized by Gson. Some values are plain fields, and others
 * are read on demand from the raw configApp JSON tree. getAlert and sendAaid look inside configApp
 * at call time, so changing configApp through its setter changes what they return. getAlert also
 * overwrites the stored alert field whenever configApp carries a customAlert entry.
 */
package com.daltetra.mcmsdk.datamodel;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.Serializable;

/**
 * Representa los datos de configuración de una app dados por el cliente.
 */
public class ConfigData implements Serializable {

	private String appId;
	private AlertVersionData alert;
	private String transcoder;
	private String language;
	private SplashScreenData splashScreen;
	private String date;
	/**
	 * Raw app configuration kept as a JSON tree. getAlert reads its customAlert key and sendAaid
	 * reads its send_aaid key.
	 */
	private JsonElement configApp;
	private JsonElement advTracking;

    private static final String CUSTOM_ALERT = "customAlert";
    private static final String SEND_AAID = "send_aaid";
	private long notificationsDeadLine;

	public JsonElement getAdvTracking() {
		return advTracking;
	}

	/**
	 * Re-parses the alert on every call when configApp has a customAlert key, replacing whatever
	 * setAlert stored. Otherwise it returns the stored alert unchanged, which may be null.
	 */
	public AlertVersionData getAlert() {
		// Se lee directamente del JsonElement
		if(configApp != null && configApp.isJsonObject()) {
			JsonObject objectApp = configApp.getAsJsonObject();
			if (objectApp.has(CUSTOM_ALERT)) {
				Gson gson = new Gson();
				alert = gson.fromJson(objectApp.get(CUSTOM_ALERT), AlertVersionData.class);
				// The button flags are derived from the texts rather than read from the JSON. For
				// example, an empty continue text gives 0, which hides that button, while "Seguir"
				// gives 1.
				alert.setActiveButtonContinue((alert.getContinueButtonText().isEmpty())?0:1);
				alert.setActiveButtonUpdate((alert.getUpdateButtonText().isEmpty())?0:1);
			}
		}

        return alert;
	}

	public String getAppId() {
		return appId;
	}

	public JsonElement getConfigApp() {
		return configApp;
	}

	public String getDate() {
		return date;
	}

	public String getLanguage() {
		return language;
	}

	public long getNotificationsDeadLine() {
		return notificationsDeadLine;
	}

	private ProxyData proxy;
	
	public ProxyData getProxy() {
		return proxy;
	}

	public SplashScreenData getSplashScreen() {
		return splashScreen;
	}

	public String getTranscoder() {
		return transcoder;
	}

	/**
	 * Returns the boolean under send_aaid. It returns false when configApp is null, the key is
	 * absent, configApp is not an object, or the value cannot be read as a boolean; those last two
	 * cases throw and are caught below.
	 */
	public boolean sendAaid() {
		try {
			if (configApp != null) {
				JsonObject objectApp = configApp.getAsJsonObject();
				if (objectApp.has(SEND_AAID)) {
					return objectApp.get(SEND_AAID).getAsBoolean();
				}
			}
		}catch(Exception e){
			// Sin jaleo.
		}
		return false;
	}

	public void setAdvTracking(JsonElement advTracking) {
		this.advTracking = advTracking;
	}

	public void setAlert(AlertVersionData alert) {
		this.alert = alert;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public void setConfigApp(JsonElement configApp) {
		this.configApp = configApp;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setLanguage(String language) {
		this.language = language;
	}

	public void setNotificationsDeadLine(long notificationsDeadLine) {
		this.notificationsDeadLine = notificationsDeadLine;
	}

	public void setProxy(ProxyData proxy) {
		this.proxy = proxy;
	}

	public void setSplashScreen(SplashScreenData splashScreen) {
		this.splashScreen = splashScreen;
	}

	public void setTranscoder(String transcoder) {
		this.transcoder = transcoder;
	}
}
