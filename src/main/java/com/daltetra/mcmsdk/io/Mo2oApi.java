/*
 * Retrofit declarations for the metrics backend. They cover posting usage and sales records,
 * reporting exceptions, registering a device for push, reading and toggling push activation, and
 * reading, marking and deleting inbox notifications. Each method only describes an HTTP request;
 * the caller builds the implementation from a Retrofit instance and runs the returned Call. Inbox
 * operations come in two families: one keyed by device udid and one keyed by a dni value on a
 * separate path. Within a path, the action parameter selects the operation.
 */
package com.daltetra.mcmsdk.io;

import com.daltetra.mcmsdk.datamodel.EnableNotificationsData;
import com.daltetra.mcmsdk.datamodel.InboxNotificationsMo2o;
import com.daltetra.mcmsdk.datamodel.Mo2oResponse;
import com.daltetra.mcmsdk.datamodel.MobileMetricsData;
import com.daltetra.mcmsdk.datamodel.MobileSellData;
import com.daltetra.mcmsdk.datamodel.NotificationsActivatedResponse;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Mo2oApi {
    public static final String CONTENT_TYPE = "Content-Type: application/json";


    /**
     * Posts a metrics record as a JSON body; Void means the response body is discarded and only
     * the outcome of the call matters to the caller.
     */
    @Headers(CONTENT_TYPE)
    @POST("/mobilemetrics/app/v2/")
    Call<Void>
    sendMobileMetricsData(@Body MobileMetricsData mobileMetricsData);

    /**
     * Same path as the metrics post; only the body type differs, so the server tells the two apart
     * by the JSON content.
     */
    @Headers(CONTENT_TYPE)
    @POST("/mobilemetrics/app/v2/")
    Call<Void>
    sendMobileSellData(@Body MobileSellData mobileSellData);

    /**
     * The exception text travels as a query parameter, so it is URL-encoded into the request line
     * rather than sent in a body.
     */
    @GET("/apps/exceptions/")
    Call<Void> sendException(@Query("e") String e);

    /**
     * All device details are sent as query parameters of a GET; Retrofit leaves out any String
     * parameter whose value is null, while isTablet is an int and is always sent.
     */
    @GET("/appPushNotifications/register-device.php")
    Call<Void>
    registerDevice(@Query("udid") String udid,
                   @Query("token") String token,
                   @Query("appId") String appId,
                   @Query("language") String language,
                   @Query("brand") String brand,
                   @Query("model") String model,
                   @Query("deviceOS") String deviceOS,
                   @Query("deviceOSVersion") String deviceOSVersion,
                   @Query("appVersion") String appVersion,
                   @Query("latitude") String latitude,
                   @Query("longitude") String longitude,
                   @Query("country") String country,
                   @Query("isTablet") int isTablet,
                   @Query("SDKVersion") String SDKVersion,
                   @Query("userIdGA") String gaUserId,
                   @Query("userDoc") String userDoc);

    /**
     * Reads the push activation state for one app and device pair, parsed by the Gson converter
     * into the response type.
     */
    @GET("/appPushNotifications/service/")
    Call<NotificationsActivatedResponse>
    isNotificationsActivated(@Query("appId") String appId,
                             @Query("udid") String udid);

    /**
     * Changes the activation state with a JSON body on the same path as the read above, told apart
     * by the PUT method.
     */
    @Headers(CONTENT_TYPE)
    @PUT("/appPushNotifications/service/")
    Call<Mo2oResponse>
    enableNotifications(@Body EnableNotificationsData data);



    //INBOX
    @GET("/appPushNotifications/inbox/")
    Call<InboxNotificationsMo2o> getInboxNotifications(
            @Query("action") String action,
            @Query("udid") String udid,
            @Query("appId") String appId,
            @Query("language") String language,
            @Query("appVersion") String appVersion,
            @Query("SDKVersion") String sdkVersion,
            @Query("filterByFlagNotSet") String filterByFlagNotSet,
            @Query("limit") int limit
    );

    /**
     * Same path and parameters as the inbox query above except for filterByFlagNotSet, so the
     * server receives no flag filter here.
     */
    @GET("/appPushNotifications/inbox/")
    Call<InboxNotificationsMo2o> getAllNotifications(
            @Query("action") String action,
            @Query("udid") String udid,
            @Query("appId") String appId,
            @Query("language") String language,
            @Query("appVersion") String appVersion,
            @Query("SDKVersion") String sdkVersion,
            @Query("limit") int limit
    );

    /**
     * Marks one notification, identified by notifId, through the device-keyed inbox path; the
     * response body is ignored.
     */
    @GET("/appPushNotifications/inbox/")
    Call<Void> setNotificationRead(@Query("action") String action,
                                   @Query("udid") String udid,
                                   @Query("appId") String appId,
                                   @Query("language") String language,
                                   @Query("appVersion") String appVersion,
                                   @Query("SDKVersion") String sdkVersion,
                                   @Query("notifId") String notifId);

    /**
     * Identifies the user by dni instead of the device udid, on a path of its own.
     */
    @GET("/appPushNotifications/inbox.alsa.dni/")
    Call<InboxNotificationsMo2o> getInboxNotificationsByUserId(
            @Query("action") String action,
            @Query("dni") String dni,
            @Query("appId") String appId,
            @Query("language") String language,
            @Query("appVersion") String appVersion,
            @Query("SDKVersion") String sdkVersion,
            @Query("filterByFlagNotSet") String filterByFlagNotSet,
            @Query("limit") int limit
    );

    /**
     * Read marking for the dni-keyed inbox, mirroring the udid version above.
     */
    @GET("/appPushNotifications/inbox.alsa.dni/")
    Call<Void> setNotificationReadByUserId(@Query("action") String action,
                                           @Query("dni") String dni,
                                           @Query("appId") String appId,
                                           @Query("language") String language,
                                           @Query("appVersion") String appVersion,
                                           @Query("SDKVersion") String sdkVersion,
                                           @Query("notifId") String notifId);

    /**
     * Deletion is declared only on the dni path; the action value tells the server to delete
     * rather than read or mark.
     */
    @GET("/appPushNotifications/inbox.alsa.dni/")
    Call<Void>
    deleteNotification(@Query("action") String action,
                       @Query("dni") String dni,
                       @Query("appId") String appId,
                       @Query("language") String language,
                       @Query("appVersion") String appVersion,
                       @Query("SDKVersion") String sdkVersion,
                       @Query("notifId") String notifId);
}
