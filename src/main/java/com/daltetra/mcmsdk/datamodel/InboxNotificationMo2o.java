/*
 * Holds one inbox push notification as delivered in JSON. Dates, flags and ids are kept as strings
 * exactly as received. The custom parameters are stored as an untyped Object, and getParameters
 * turns them into a JSONObject on demand. The notification id is exposed under the name
 * IdNotification but stored in the idstatsMobileAppsPushNotifications field.
 */
package com.daltetra.mcmsdk.datamodel;

import com.google.gson.internal.LinkedTreeMap;

import java.io.Serializable;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class InboxNotificationMo2o implements Serializable {
	
	private String alert;
	/**
	 * Declared as Object, so Gson fills it with a LinkedTreeMap when the JSON value is an object.
	 * getParameters depends on exactly that type.
	 */
	private Object appPushNotificationsParameters;
	private String dateTime;
	private String idcampaign;
	private String token;
	private String readOnDevice;
	private String sound;
	private String title;
	private String badge;
	private String idglobalContent;
	private String dateTimeReadOnDevice;
    private String openedOnDevice;
    private String idstatsMobileAppsPushNotifications;
    private String udid;

    public String getOpenedOnDevice() {
        return openedOnDevice;
    }

    /**
     * Returns the idstatsMobileAppsPushNotifications field; setIdNotification writes to the same
     * field.
     */
    public String getIdNotification() {
        return idstatsMobileAppsPushNotifications;
    }

    public String getAlert() {
		return alert;
	}

	public void setAlert(String alert) {
		this.alert = alert;
	}

    public Object getNotificationsParameters() {
        return appPushNotificationsParameters;
    }
    public void setNotificationsParameters(Object appPushNotificationsParameters) {
        this.appPushNotificationsParameters = appPushNotificationsParameters;
    }

	public String getDateTime() {
		return dateTime;
	}

	public void setDateTime(String dateTime) {
		this.dateTime = dateTime;
	}

	public String getIdcampaign() {
		return idcampaign;
	}

	public void setIdcampaign(String idcampaign) {
		this.idcampaign = idcampaign;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getReadOnDevice() {
		return readOnDevice;
	}

	public void setReadOnDevice(String readOnDevice) {
		this.readOnDevice = readOnDevice;
	}

	public String getSound() {
		return sound;
	}

	public void setSound(String sound) {
		this.sound = sound;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getBadge() {
		return badge;
	}

	public void setBadge(String badge) {
		this.badge = badge;
	}

	public String getIdglobalContent() {
		return idglobalContent;
	}

	public void setIdglobalContent(String idglobalContent) {
		this.idglobalContent = idglobalContent;
	}

	public String getDateTimeReadOnDevice() {
		return dateTimeReadOnDevice;
	}

	public void setDateTimeReadOnDevice(String dateTimeReadOnDevice) {
		this.dateTimeReadOnDevice = dateTimeReadOnDevice;
	}
	
	public void setIdNotification(String id)
	{
		this.idstatsMobileAppsPushNotifications = id;
	}
	
	public void setOpenedOnDevice(String openedOnDevice)
	{
		this.openedOnDevice = openedOnDevice;
	}

	/**
	 * Builds a new JSONObject on every call. It copies entries only when the parameters are a
	 * LinkedTreeMap. For a null value or any other type, for example a JSON array or string, the
	 * result is an empty object.
	 */
	public JSONObject getParameters(){
        JSONObject mParams = new JSONObject();
        if (appPushNotificationsParameters instanceof LinkedTreeMap<?, ?>) {
        	// Only the top level is copied. Nested maps or lists are put in as values without
        	// being converted.
        	for (Map.Entry<String, Object> entry : ((LinkedTreeMap<String, Object>)this.appPushNotificationsParameters).entrySet()) {
                try {
                    // If put throws for one entry, that entry is logged and skipped, and the
                    // remaining entries are still copied.
                    mParams.put(entry.getKey(), entry.getValue());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return mParams;
    }

    public String getUdid() {
        return udid;
    }

    public void setUdid(String udid) {
        this.udid = udid;
    }
}
