/*
 * Keeps one process-wide SDK instance that gathers app, device, system, user and environment data
 * when it is built, starts Firebase token retrieval, and passes all server work to a RequestMCM
 * that is built lazily and then cached. Callers must create it through getInstance or
 * initializeWithParams, which store the static context before construction because field
 * initializers read preferences through it. startConfig requests the remote configuration.
 * onFinishConfigFile stores the result, hands the alert data to the application info, notifies the
 * registered listener and may start the advertising-id lookup. The inbox and notification methods
 * check their callback and arguments, then delegate to the shared RequestMCM.
 */
package com.daltetra.mcmsdk.controllers;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.daltetra.mcmsdk.datamodel.ApplicationClientData;
import com.daltetra.mcmsdk.datamodel.ConfigData;
import com.daltetra.mcmsdk.datamodel.DeviceFeaturesData;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.datamodel.McmParams;
import com.daltetra.mcmsdk.datamodel.MobileSystemData;
import com.daltetra.mcmsdk.datamodel.UserData;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.interfaces.IConfigFileFinish;
import com.daltetra.mcmsdk.interfaces.IConfigurationWSFinish;
import com.daltetra.mcmsdk.interfaces.IDeleteInbox;
import com.daltetra.mcmsdk.interfaces.IGetAllNotifications;
import com.daltetra.mcmsdk.interfaces.IGetInbox;
import com.daltetra.mcmsdk.interfaces.INotificationsActivateAction;
import com.daltetra.mcmsdk.interfaces.INotificationsActived;
import com.daltetra.mcmsdk.interfaces.IReadInbox;
import com.daltetra.mcmsdk.io.RequestMCM;
import com.daltetra.mcmsdk.utils.EnvironmentEnum;
import com.daltetra.mcmsdk.utils.Log;
import com.daltetra.mcmsdk.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Interceptor;

/**
 * Implements IConfigFileFinish so that startConfig can pass this instance as the receiver of the
 * downloaded configuration.
 */
public class Tracker
	implements IConfigFileFinish
{
	/**
	 * The steps run in a fixed order. The environment must be set before anything calls
	 * getmRequest, because the request is built with getmEnvironment() and then cached. initToken
	 * comes last so that its asynchronous callback finds the environment and interceptors already
	 * in place. Field initializers and the instance block have already run before this body, so
	 * prefs is read through the static context before any step here.
	 */
	private Tracker (McmParams params)
	{
		super();
		
		// Any exception stops the rest of the sequence and is only logged. Fields set by later
		// steps then stay null, and their plain getters return null; for example, if
		// initApplicationInfo throws, mDevice and mUserData are never built.
		try
		{
			this.pem = params.getPem();
			// A missing interceptor list becomes an empty array, so RequestMCM never receives null
			// interceptors.
			this.interceptors = (params.getInterceptors() == null ? new Interceptor[0] : params.getInterceptors());
			this.interceptorMode = params.getInterceptorMode();

			// The debug switch is a static value shared by every Log call. Utils reads it under
			// the key "logcat_enabled", and it is false when the key is absent.
			Log.DEBUG_MODE = Utils.getBoolean(mContext, "logcat_enabled", false);

			this.initApplicationInfo(params.getIdApp());
			this.initEnvironment();

			this.initSystemInfo();
	
			this.initDeviceInfo();
			this.initUserData();
	
			this.initModulesMCM();
	
			this.initGCMData();
	
			this.initTrackingOptions();
			
			this.initToken();
		}
		catch (Exception e)
		{
			Log.e(TAG, e.getMessage());
		}
	}
	
	// Declaracion de atributos

	public static final String TAG = "Tracker";
	/**
	 * Set by whichever of getInstance or initializeWithParams runs first, and never cleared
	 * afterwards.
	 */
	private static Tracker mInstance;

	private Interceptor[] interceptors;
	private McmParams.InterceptorMode interceptorMode;

	/**
	 * Initializes an unique instance of Tracker general class
	 * 
	 * @param context
	 */
	public static Tracker getInstance(Context context)
	{
		// The context is replaced on every call, even when the instance already exists. Later
		// lookups through mContext (preferences and lazily built controllers and requests)
		// therefore use the most recently passed context.
		mContext = context;
		if (mInstance == null)
		{
			// Built with a default McmParams, so no pem or interceptors are set unless McmParams
			// supplies defaults.
			mInstance = new Tracker(new McmParams());
			Log.d(TAG, "MCM SDK started. Version 6.9.6");
		}
		return mInstance;
	}

	/**
	 * If an instance already exists, only the context is updated and params are ignored. To take
	 * effect, this must run before the first getInstance call.
	 */
	public static void initializeWithParams(Context context, McmParams params)
	{
		mContext = context;
		if (mInstance == null)
		{
			mInstance = new Tracker(params);
			Log.d(TAG, "MCM SDK started. Version 6.9.6");
		}
	}

	private void initApplicationInfo(final String idApp)
		throws PackageManager.NameNotFoundException
	{
		Log.d(TAG, "initApplicationInfo...");
		mApplication = new ApplicationClientData(mContext, idApp);
	}

	private void initDeviceInfo()
	{
		Log.d(TAG, "initDeviceInfo...");

		mDevice = new DeviceFeaturesData(mContext);
	}

	private void initAaid()
	{
		// The lookup runs in an AsyncTask because AdvertisingIdClient.getAdvertisingIdInfo must
		// not be called on the main thread.
		new GetGAIDTask().execute();
	}

	private class GetGAIDTask extends AsyncTask<String, Integer, String>
	{
		@Override
		protected String doInBackground(String... params)
		{
			// Reset first, so any failure below leaves an empty string rather than an older id.
			// getAaid can return "" while the task is still running.
			mAaid = "";

			try
			{
				Log.d(TAG, "initAAID...");

				AdvertisingIdClient.Info gadInfo = AdvertisingIdClient.getAdvertisingIdInfo (mContext);
				if ((gadInfo != null) && (gadInfo.getId() != null))
				{
					mAaid = gadInfo.getId();
				}
			}
			catch (NoClassDefFoundError e)
			{
				Log.e("Not posible get AAID: NoClassDefFoundError: " + e.getMessage());
			}
			catch (IllegalStateException e)
			{
				Log.e("Not posible get AAID: IllegalStateException");
			}
			catch (GooglePlayServicesRepairableException e)
			{
				Log.e("Not posible get AAID: GooglePlayServicesRepairableException");
			}
			catch (IOException e)
			{
				Log.e("Not posible get AAID: old version of the service doesn't support getting AdvertisingId");
			}
			catch (GooglePlayServicesNotAvailableException e)
			{
				Log.e("Not posible get AAID: Google Play Services Not Available");
			}
			catch (Exception e)
			{
				Log.e("Can not get AAID: " + e.getMessage());
				e.printStackTrace();
			}

			return mAaid;
		}

		@Override
		protected void onPostExecute(String gaid)
		{
			// Assigns the same value again, this time on the main thread after the background work
			// finishes.
			mAaid = gaid;
		}
	}

	private void initEnvironment()
	{
		// The "env" setting (default "pro") is matched by EnvironmentEnum. An unrecognised value
		// gives null, which falls back to PRO.
		mEnvironment = EnvironmentEnum.isEnvironmentEnabled(Utils.getString(mContext, "env", "pro"));
		if (mEnvironment == null)
		{
			mEnvironment = EnvironmentEnum.PRO;
		}
		
		Log.d(TAG, "initEnvironment..." + mEnvironment.toString());
	}

	private void initGCMData()
	{
		Log.d(TAG, "initGCMData...");

		mMCMNotification = new MCMNotification();
	}
	
	private void initModulesMCM()
	{
		Log.d(TAG, "initModulesMCM...");

		mApplicationLifecycle = new ApplicationLifecycleController(mContext);
	}

	private void initSystemInfo()
	{
		Log.d(TAG, "initSystemInfo...");

		mSystem = new MobileSystemData();
	}

	private void initToken()
	{
		Log.d(TAG, "initToken...");
		FirebaseApp.initializeApp(mContext);
		// The token arrives asynchronously, so mMCMNotification keeps the empty object from
		// initGCMData until this callback runs.
		FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new OnCompleteListener<String>() {
			@Override
			public void onComplete(Task<String> task) {
				// A failed task, a null token or an empty token is ignored, leaving the current
				// notification data untouched.
				if (!task.isSuccessful() || task.getResult() == null || task.getResult().isEmpty()) {
					return;
				}
				Log.i(TAG, "FirebaseMessaging: " + task.getResult());
				// A new object replaces the existing notification data entirely, with only the
				// registration id set.
				MCMNotification not = new MCMNotification();
				not.setRegId(task.getResult());
				setmMCMNotification(not);

				// Uses the same request type 2 that setUserDoc sends, through the shared cached
				// RequestMCM.
				getmRequest().sendRequest(2, null, false);
			}
		});
	}

	private void initTrackingOptions()
	{
	    Log.d(TAG, "initTrackingOptions...");

		// Each tracking flag is false unless its key is present and true.
		mActivateMO2OEvents = Utils.getBoolean(mContext, "mo2o_tracking_enabled", false);
		Log.d(TAG, "[initTrackingOptions] Tracker MO2O " + mActivateMO2OEvents);

		mActivateGAEvents = Utils.getBoolean(mContext, "firebase_analytics_enabled", false);
		Log.d(TAG, "[initTrackingOptions] Tracker FirebaseAnalytics " + mActivateGAEvents);

		// Stored in a static field, so the value is shared beyond this instance and read back by
		// isDisableDialogNotification.
		disableDialogNotification = Utils.getBoolean(mContext, "dialog_notification_disabled", false);
		Log.d(TAG, "[initDialogOptions] DIALOG_DISABLED " + disableDialogNotification);

		if(mActivateGAEvents)
		{
			// Initialize the FA object
			try
			{
				// Runs only when analytics is enabled. Otherwise mTrackerFA stays null until
				// setmTrackerFA is called.
				mTrackerFA = FirebaseAnalytics.getInstance(mContext);
			}
			catch (Exception e)
			{
				Log.d(TAG, "[initTrackingOptions] Tracker GA Error " + e.getMessage());
			}
			catch (NoClassDefFoundError e)
			{
				Log.e("Google Analytics library not found");
			}
		}
	}

	private void initUserData()
	{
		Log.d(TAG, "initUserData...");

		// The location tracking flag, false by default, is passed into UserData when it is built.
		mUserData = new UserData(mContext, Utils.getBoolean(mContext, "location_tracking_enabled", false));
	}

	/**
	 * Get whether notifications are active
	 * 
	 * @param inotif
	 *            Callback interface to retrieve active notifications
	 */
	public void isNotificationsActivated(final INotificationsActived inotif)
	{
		// A null callback makes the call a silent no-op. The other inbox methods below follow the
		// same rule.
		if (inotif != null)
		{
			Log.d(TAG, "Getting notifications flag active ...");
			this.getmRequest().isNotificationsActivated(inotif);
		}
	}

	/**
	 * Method to disable or enable push notifications from the app
	 * 
	 * @param inotifAction
	 *            Callback interface to activate or disable notifications
	 * @param activate
	 *            Boolean to enable or disable notifications
	 */
	public void activateNotifications(final INotificationsActivateAction inotifAction, final boolean activate)
	{
		if (inotifAction != null)
		{
			Log.d(TAG, "Activate notifications " + activate);
			this.getmRequest().setNotificationsActivated(inotifAction, activate);
		}
	}

	/**
	 * Method to get the items from notification inbox, excluding chat
	 * 
	 * @param itemsNumber
	 *            Number of items to be retrieved
	 * @param igetIn
	 *            Callback interface to retrieve notifications
	 */
	public void getInboxNotifications(final IGetInbox igetIn, final int itemsNumber)
	{
		if (igetIn != null)
		{
			Log.d(TAG, "Getting INBOX notifications, excluding chat, LIMIT " + itemsNumber + " ...");
			this.getmRequest().getNotificationsInbox(igetIn, itemsNumber);
		}
	}

	/**
	 * Method to get notification inbox for a specific user
	 *
	 * @param itemsNumber Number of items to be retrieved
	 * @param igetIn Callback interface to retrieve notifications
	 */
	public void getInboxNotificationsByUserId(final IGetInbox igetIn, final int itemsNumber, final String externalUserId )
	{
		if (igetIn != null)
		{
			Log.d(TAG, "Getting INBOX notifications by User Id, excluding chat, LIMIT " + itemsNumber + " ...");
			this.getmRequest().getNotificationsInboxByUserId(igetIn, itemsNumber, externalUserId);
		}
	}
	/**
	 * Method to get ALL the items from notification inbox
	 * 
	 * @param itemsNumber
	 *            Number of items to be retrieved
	 * @param igetIn
	 *            Callback interface to retrieve notifications
	 */
	public void getAllNotifications(final IGetAllNotifications igetIn, final int itemsNumber)
	{
		if (igetIn != null)
		{
			Log.d(TAG, "Getting ALL notifications, including chat, LIMIT " + itemsNumber + " ...");

			this.getmRequest().getAllNotifications(igetIn, itemsNumber);
		}
	}

	/**
	 * Method to READ an specific item from notification inbox
	 *
	 * @param ireadIn
	 *            Callback interface to read notifications
	 * @param itemToRead
	 *            String with notification id to be set as READ
	 */
	public void readInboxNotification(final IReadInbox ireadIn, final String itemToRead)
	{
		// A null or empty notification id is skipped without calling the callback.
		if ((ireadIn != null) && (TextUtils.isEmpty(itemToRead) == false))
		{
			Log.d(TAG, "Reading notification " + itemToRead);
			this.getmRequest().setNotificationRead(ireadIn, itemToRead);
		}
	}

	public void readInboxNotificationByUserId(final IReadInbox ireadIn, final String itemToRead, final String externalUserId )
	{
		if ((ireadIn != null) && (TextUtils.isEmpty(itemToRead) == false))
		{
			Log.d(TAG, "Reading notification " + itemToRead);
			this.getmRequest().setNotificationReadByUserId(ireadIn, itemToRead, externalUserId);
		}
	}

	/**
	 * Method to READ a list of item from notification inbox
	 */
	public void readInboxNotifications(final IReadInbox ireadIn, final ArrayList<String> itemsToRead)
	{
		if ((ireadIn != null) && (itemsToRead != null) && (itemsToRead.isEmpty() == false))
		{
			// The ids are sent as one comma-joined string through the same call used for a single
			// id; for example, ["12","34"] becomes "12,34".
			String items = TextUtils.join(",", itemsToRead);
			Log.d(TAG, "Reading notifications " + items);
			this.getmRequest().setNotificationRead(ireadIn, items);
		}
	}

	public void readInboxNotificationsByUserId(final IReadInbox ireadIn, final ArrayList<String> itemsToRead, final String externalUserId )
	{
		if ((ireadIn != null) && (itemsToRead != null) && (itemsToRead.isEmpty() == false))
		{
			String items = TextUtils.join(",", itemsToRead);
			Log.d(TAG, "Reading notifications " + items);
			this.getmRequest().setNotificationReadByUserId(ireadIn, items, externalUserId);
		}
	}
	

	/**
	 * Method to delete an specific item from notification inbox
	 */
	public void deleteInboxNotification(final IDeleteInbox ideleteIn, final String itemToDelete, final String externalUserId )
	{
		// Only the callback and item id are checked. externalUserId is passed on as given,
		// including null.
		if ((ideleteIn != null) && (TextUtils.isEmpty(itemToDelete) == false))
		{
			Log.d(TAG, "Deleting notification " + itemToDelete);
			this.getmRequest().deleteNotification(ideleteIn, itemToDelete, externalUserId);
		}
	}
	
	
	/****************    GETTERS & SETTERS    ****************/
	
	private static Context mContext;
	
	/**
	 * Built in the constructor. getmApplicationLifecycle rebuilds it if construction failed before
	 * initModulesMCM.
	 */
	private ApplicationLifecycleController mApplicationLifecycle;

	private ExceptionController mExceptionController;
	
	private ConfigData mConfigData;
	private ApplicationClientData mApplication;
	private DeviceFeaturesData mDevice;
	private MCMNotification mMCMNotification;
	private MobileSystemData mSystem;
	private RequestMCM mRequest;
	private UserData mUserData;
	private IConfigurationWSFinish mIConfigurationWSFinish;
	private IAlertVersionAction mIAlertVersionAction;
	private EnvironmentEnum mEnvironment= EnvironmentEnum.PRO;
	
	private FirebaseAnalytics mTrackerFA;
	private String mAaid;
	
    private boolean mActivateGAEvents, mActivateMO2OEvents;
	
	private String mIdLastNotificationMo2o = "";
	
	/**
	 * Runs before the constructor body and outside its try block, so it needs mContext to be set
	 * first and any failure here escapes construction.
	 */
	private SharedPreferences prefs = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE);
	
	/**
	 * Static, so the value set by initTrackingOptions is shared by every Tracker.
	 */
	private static boolean disableDialogNotification = false;
	
	private Context WebNotifContext;
	
	private Context notifCloseContext;

	private boolean appStarted = false;

	private boolean deleteNotificationId = true;

	private String pem;

	private FirebaseApp firebaseApp;

	{
		// The last notification id is loaded from preferences once, at construction.
		// setIdLastNotificationMo2o later changes only this in-memory copy.
		mIdLastNotificationMo2o = prefs.getString("notification_id", "");
	}

	public String getPem() {
		return pem;
	}

	public boolean isAppStarted() {
		return appStarted;
	}

	public void setAppStarted(boolean appStarted) {
		this.appStarted = appStarted;
	}

	public boolean isDeleteNotificationId() {
		return deleteNotificationId;
	}

	public void setDeleteNotificationId(boolean deleteNotificationId) {
		this.deleteNotificationId = deleteNotificationId;
	}

	public Context getNotifCloseContext() {
		return notifCloseContext;
	}

	public void setNotifCloseContext(Context notifCloseContext) {
		this.notifCloseContext = notifCloseContext;
	}

	public IAlertVersionAction getmIAlertVersionAction()
	{
		return mIAlertVersionAction;
	}

	public void setmIAlertVersionAction(IAlertVersionAction mIAlertVersionAction)
	{
		this.mIAlertVersionAction = mIAlertVersionAction;
	}

	public Context getWebNotifContext()
	{
		return WebNotifContext;
	}

	public void setWebNotifContext(Context webNotifContext)
	{
		WebNotifContext = webNotifContext;
	}

	public ApplicationClientData getmApplication()
	{
		return mApplication;
	}

	/**
	 * Created on first use with the current static context, then reused.
	 */
	public ExceptionController getmExceptionController()
	{
		if (mExceptionController == null)
		{
			mExceptionController = new ExceptionController(mContext);
		}
		return mExceptionController;
	}

	public ApplicationLifecycleController getmApplicationLifecycle()
	{
		if( mApplicationLifecycle == null)
		{
			mApplicationLifecycle = new ApplicationLifecycleController(mContext);
		}
		
		return mApplicationLifecycle;
	}

	public String getAaid()
	{
		return mAaid;
	}

	public DeviceFeaturesData getmDevice()
	{
		return mDevice;
	}

	/**
	 * Returns an empty string until onFinishConfigFile has stored a non-null config.
	 */
	public String getMo2oTranscoderUrl()
	{
		if (this.mConfigData != null)
			return this.mConfigData.getTranscoder();

		return "";
	}
	
	public MCMNotification getmMCMNotification()
	{
		if (mMCMNotification == null)
			mMCMNotification = new MCMNotification();

		return mMCMNotification;
	}

	/**
	 * Built once and cached. Interceptors are attached only in ALL mode, and setmRequest can
	 * replace the cached instance.
	 */
	public RequestMCM getmRequest()
	{
		if (mRequest == null)
		{
			if (this.interceptorMode == McmParams.InterceptorMode.ALL) {
				this.mRequest = new RequestMCM(mContext, this.getmEnvironment(), this.pem, this.interceptors);
			} else {
				this.mRequest = new RequestMCM(mContext, this.getmEnvironment(), this.pem);
			}
		}

		return mRequest;
	}

	public void setmRequest(RequestMCM request)
	{
		this.mRequest = request;
	}

	public MobileSystemData getmSystem()
	{
		return mSystem;
	}

	public FirebaseAnalytics getmTrackerFA()
	{
		return mTrackerFA;
	}
	public void setmTrackerFA(FirebaseAnalytics tracker)
	{
		mTrackerFA = tracker;
	}

	public boolean ismActivateGAEvents()
	{
		return mActivateGAEvents;
	}
	public void setmActivateGAEvents(boolean activate)
	{
		mActivateGAEvents = activate;
	}

	public boolean ismActivateMO2OEvents()
	{
		return mActivateMO2OEvents;
	}
	public void setmActivateMO2OEvents(boolean activate)
	{
		mActivateMO2OEvents = activate;
	}

	public boolean isDisableDialogNotification()
	{
		return disableDialogNotification;
	}
	
	public void setUserDoc(final String userDoc)
	{
		SharedPreferences.Editor editor = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).edit();
		
		// A value that is null or only whitespace removes the key; for example, "  " clears the
		// stored user doc.
		if ((userDoc != null) && (userDoc.trim().length() != 0))
			editor.putString("userDoc", userDoc);
		else
			editor.remove("userDoc");
		
		// commit writes synchronously, so the preference is stored before the request below is
		// sent.
		editor.commit();
		
		this.getmRequest().sendRequest(2, null, false);
	}
	public String getUserDoc()
	{
		return mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).getString("userDoc", null);
	}
	
	public void setGAUserId(final String userId)
	{
		SharedPreferences.Editor editor = mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).edit();
		
		if ((userId != null) && (userId.trim().length() != 0))
			editor.putString("userIdGA", userId);
		else
			editor.remove("userIdGA");
		
		// Unlike setUserDoc, this only updates preferences and sends no request.
		editor.commit();
	}
	public String getGAUserId()
	{
		return mContext.getSharedPreferences("mo2o_config", Context.MODE_PRIVATE).getString("userIdGA", null);
	}
	
	public String getIdLastNotificationMo2o()
	{
		return mIdLastNotificationMo2o;
	}
	public void setIdLastNotificationMo2o(final String dwhId)
	{
		this.mIdLastNotificationMo2o = dwhId;
	}
	
	/**
	 * Returns 0 while no config has been received.
	 */
	public long getNotificationsDeadLine()
	{
		if (this.mConfigData == null)
			return 0;
		
		return this.mConfigData.getNotificationsDeadLine();
	}
	public void setNotificationsDeadLine(final long notificationsDeadLine)
	{
		// Takes effect only once onFinishConfigFile has delivered a config. Until then mConfigData
		// is null and the call is ignored.
		if (this.mConfigData != null)
			mConfigData.setNotificationsDeadLine(notificationsDeadLine);
	}
	
	public UserData getmUserData()
	{
		return mUserData;
	}

	public void setmUserData(UserData mUserData)
	{
		this.mUserData = mUserData;
	}

	public IConfigurationWSFinish getmIConfigurationWSFinish()
	{
		return mIConfigurationWSFinish;
	}
	public void setmIConfigurationWSFinish(IConfigurationWSFinish iConfigurationWSFinish)
	{
		mIConfigurationWSFinish = iConfigurationWSFinish;
	}

	public void setmMCMNotification(MCMNotification mMCMNotification)
	{
		this.mMCMNotification = mMCMNotification;
	}

	public EnvironmentEnum getmEnvironment()
	{
		return mEnvironment;
	}

	public String getMo2oConfigApp()
	{
		// Returns an empty string when either the config or its app section is missing.
		if (this.mConfigData != null && this.mConfigData.getConfigApp() != null)
			return this.mConfigData.getConfigApp().toString();

		return "";
	}

	/**
	 * Does nothing if the lifecycle controller was never built; registerHybridApplication behaves
	 * the same way.
	 */
	public void initApp()
	{
		if (mApplicationLifecycle != null)
			mApplicationLifecycle.applicationStart();
	}

	public void startConfig()
	{
		Log.d(TAG, "initConfigFile...");

		RequestMCM r = null;
		// In ALL mode the configuration uses the shared cached request. In other modes a separate
		// RequestMCM that carries the interceptors is built for this call only, so the
		// interceptors apply to the configuration download in every mode but to other requests
		// only in ALL mode.
		if (this.interceptorMode == McmParams.InterceptorMode.ALL) {
			r = this.getmRequest();
		} else {
			r = new RequestMCM(mContext, this.getmEnvironment(), this.pem, this.interceptors);
		}
		r.getConfigFile(this);
	}

	public void registerHybridApplication()
	{
		if (mApplicationLifecycle != null)
			mApplicationLifecycle.applicationStart();
	}

	@Override
	public void onFinishConfigFile(ConfigData configData) {

		// Stored before the null check, so a null result clears any earlier config and the
		// config-based getters fall back to their defaults.
		this.mConfigData = configData;
		if(configData != null) {

			this.mConfigData = configData;
			// Hands the alert data to the application info so that doAlertVersionUpdate can show
			// it later.
			mApplication.setmAlertVersionData(configData.getAlert());

			// Config Finish
			if (mIConfigurationWSFinish != null)
				mIConfigurationWSFinish.onFinishConfigurationWS(true);

			// Update AAID in background
			if (configData.sendAaid()) {
				// The advertising id is fetched only when the received config asks for it.
				initAaid();
			}
		}
		else
		{
			if (mIConfigurationWSFinish != null)
				mIConfigurationWSFinish.onFinishConfigurationWS(false);
		}
	}

	public void doAlertVersionUpdate()
	{
		// The alert is shown only while an activity is present, and it relies on
		// onFinishConfigFile having already stored the alert data.
		if(mApplicationLifecycle.getmActivityPresent() != null)
			mApplication.getmAlertVersionData().showAlert(mApplicationLifecycle.getmActivityPresent(), mContext, mIAlertVersionAction);
	}
}
