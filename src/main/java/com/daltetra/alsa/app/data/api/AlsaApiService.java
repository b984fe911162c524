/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method maps one request to a
 * Call: the verb, the path relative to the base URL, query values, path segments and an optional
 * body. The Call's type parameter is the model that the configured converter builds from the
 * response body. A Retrofit instance creates the implementation at runtime. Callers run each
 * returned Call once with execute or enqueue, and clone it to send the same request again. The
 * methods share no state with each other, so several of them reach the same URL and differ only in
 * parameters or in how the response is parsed.
 */
package com.daltetra.alsa.app.data.api;

import com.daltetra.alsa.app.data.api.errors.ApiErrorModel;
import com.daltetra.alsa.modules.additionalservices.bus.data.api.models.ApiBusDetailsModel;
import com.daltetra.alsa.modules.additionalservices.bus.data.api.models.ApiChangeSeatModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiAdditionalServicesChanges;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiRequestSetBusAdditionalServices;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiResponseAdditionalServicesModel;
import com.daltetra.alsa.modules.additionalservices.list.data.datasources.api.models.ApiTokenServiceModel;
import com.daltetra.alsa.modules.additionalservices.seats.data.api.models.mappers.ApiRequestSetSeats;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseAlsaAdvanceConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseAlsaConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseChatBotConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseExtrasConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseLoyaltyBenefitsConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseLoyaltyPhoneConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseMaintenanceConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseOtherBenefitsConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponsePromoTextConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseRegisterLoyaltyConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseShowSMSConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseSubsetVoucherConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseUniqueTicketConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseVoucherColorConfig;
import com.daltetra.alsa.modules.app.data.datasources.net.models.ApiResponseYoungDiscountConfig;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.alsapromotions.api.models.ApiResponseAlsaPromotionsUnknownUser;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiPassengerPurchaserModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiRequestGooglePayPayment;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiResponseGooglePaySession;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiResponsePayBookingWithPoints;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiResponsePaymentTicketsZeroEuros;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiResponseTopUpWallet;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiResponseWebPaymentModel;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.payment.api.models.ApiTopUpWalletRequest;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.paymenttype.api.models.ApiResponsePaymentMethod;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryRequest;
import com.daltetra.alsa.modules.bookingpayment.paymentform.data.datasources.summary.api.models.ApiSummaryResponse;
import com.daltetra.alsa.modules.bookingpayment.walletpayment.data.model.ApiRequestWalletPayment;
import com.daltetra.alsa.modules.bookingpayment.walletpayment.data.model.ApiResponseWalletPayment;
import com.daltetra.alsa.modules.cancel.data.datasources.model.ApiRequestCancellation;
import com.daltetra.alsa.modules.cancel.data.datasources.model.ApiResponseCancellation;
import com.daltetra.alsa.modules.cancel.data.datasources.model.ApiResponseCancellationInfo;
import com.daltetra.alsa.modules.changeseat.data.datasources.api.models.ApiRequestDeleteSeats;
import com.daltetra.alsa.modules.confirmChange.data.datasources.model.ApiChangeTicketResponse;
import com.daltetra.alsa.modules.confirmChange.data.datasources.model.ApiChangeTicketSummaryRequest;
import com.daltetra.alsa.modules.confirmation.data.datasources.model.ApiRequestSmsPostPurchase;
import com.daltetra.alsa.modules.confirmation.data.datasources.model.ApiResponsePoints;
import com.daltetra.alsa.modules.itinerary.data.datasources.api.models.ApiItineraryModel;
import com.daltetra.alsa.modules.journeys.data.datasources.bonus.api.model.ApiBonusModel;
import com.daltetra.alsa.modules.journeys.data.datasources.bonus.api.model.ApiRedeemBonusModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiJourneyModel;
import com.daltetra.alsa.modules.journeys.data.datasources.journey.api.models.ApiResponseJourneyModel;
import com.daltetra.alsa.modules.journeys.data.datasources.packages.api.model.ApiPackagesModel;
import com.daltetra.alsa.modules.login.data.datasources.api.models.ApiRequestUserLogin;
import com.daltetra.alsa.modules.login.data.datasources.api.models.ApiResponseUserLogin;
import com.daltetra.alsa.modules.passengers.data.datasources.frecuencypassenger.api.models.ApiResponseFrecuencyPassenger;
import com.daltetra.alsa.modules.passengersdiscounts.data.datasources.discounts.api.models.ApiResponseDiscountsModel;
import com.daltetra.alsa.modules.passes.data.datasources.api.models.ApiRequestCancelPass;
import com.daltetra.alsa.modules.passes.data.datasources.api.models.ApiResponseGetFrequentTravellerPasses;
import com.daltetra.alsa.modules.passes.data.datasources.api.models.ApiResponseYoungDiscount;
import com.daltetra.alsa.modules.passes.data.datasources.api.models.ApiUniqueTicketCodeModel;
import com.daltetra.alsa.modules.paymentMethods.data.model.ApiAddAlternativeMethodRequest;
import com.daltetra.alsa.modules.paymentMethods.data.model.ApiResponseAddTokenizeCard;
import com.daltetra.alsa.modules.paymentMethods.data.model.ApiUpdateTokenizeCardRequest;
import com.daltetra.alsa.modules.quickBuy.data.datasources.api.models.ApiGetBookmarksModel;
import com.daltetra.alsa.modules.quickBuy.data.datasources.api.models.ApiQuickJourneyModel;
import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiOtpRequestModel;
import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiRecoveryPasswordRequest;
import com.daltetra.alsa.modules.recoveryPassword.data.model.ApiVerifyOtpRequest;
import com.daltetra.alsa.modules.registry.data.model.ApiRequestJalraVikRegister;
import com.daltetra.alsa.modules.registry.data.model.ApiRequestUpdateClientRegister;
import com.daltetra.alsa.modules.registry.data.model.ApiResponseDiallingCodes;
import com.daltetra.alsa.modules.stations.data.datasources.departstations.net.StationResponse;
import com.daltetra.alsa.modules.stations.data.datasources.stations.net.models.ApiResponseFavouriteStations;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseTicket;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiResponseUserTickets;
import com.daltetra.alsa.modules.tickets.data.datasources.api.models.ApiTicketRealTimeInfoResponse;
import com.daltetra.alsa.modules.obtaren.data.datasources.typepassenger.api.models.ApiTypePassengerModel;
import com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyEcokmsLevels.api.models.ApiResponseLoyaltyEcokmsLevels;
import com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyHistorical.api.models.ApiResponseLoyaltyHistorical;
import com.daltetra.alsa.modules.userProfile.alneVik.data.datasource.loyaltyPromos.api.models.ApiResponseLoyaltyPromos;
import com.daltetra.alsa.modules.userProfile.ownerData.data.api.models.ApiRequestUpdateUserData;
import com.daltetra.alsa.modules.userProfile.travelPreferences.data.model.ApiCountriesResponse;
import com.daltetra.alsa.modules.userProfile.travelPreferences.data.model.ApiStatesResponse;

import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

import okhttp3.ResponseBody;
import userrequest.UpdateUserRequest;

/**
 * Retrofit checks each method's annotations when that method is first invoked, or earlier if eager
 * validation is enabled. An invalid combination throws IllegalArgumentException. Every return type
 * here is a plain Call, so the default call adapter is enough.
 */
public interface AlsaApiService {

    //PASSWORD RECOVERY

    @GET("otp/request")
    Call<ApiOtpRequestModel> requestOtp(@Query("userId")String id,
                                        @Query("type")String type,
                                        @Query("action")String action);

    /**
     * Unlike requestOtp, no action query is sent. A null id or type is left out of the query
     * string rather than sent as an empty value.
     */
    @GET("otp/recoverPassword")
    Call<ApiOtpRequestModel> requestRecoverPasswordOtp(@Query("userId") String id,
                                                       @Query("type") String type);

    /**
     * The verification data travels in the body and is serialized by the configured converter. A
     * null body throws before any request is made.
     */
    @POST("otp/verify")
    Call<ApiOtpRequestModel> verifyOtp(@Body ApiVerifyOtpRequest body);

    /**
     * Responds with the same model type as postLogin and postAssociateAccount.
     */
    @POST("v2/users/password")
    Call<ApiResponseUserLogin> postPasswordRecovery(@Body ApiRecoveryPasswordRequest body);


    /**
     * Sends no query, path or body value. Contrast getBusDetails, which names the ticket
     * explicitly in five path segments.
     */
    @GET("getFareSeat")
    Call<ApiBusDetailsModel> getFareSeat();

    /**
     * A fixed key of the generic advance-config endpoint. Calling getAdvanceConfig with
     * home-mtto-modal reaches the same URL but parses into a different model type.
     */
    @GET("alsa/advance-config/home-mtto-modal")
    Call<List<ApiResponseMaintenanceConfig>> getMaintenanceModalConfig();

    /**
     * The property fills one URL-encoded path segment, so a value such as a/b is sent as a%2Fb and
     * never adds a segment. A null property throws IllegalArgumentException.
     */
    @GET("alsa/advance-config/{property}")
    Call<List<ApiResponseAlsaAdvanceConfig>> getAdvanceConfig(@Path("property") String property);

    /**
     * Parsed as a list, like every advance-config response in this interface.
     */
    @GET("alsa/advance-config/additional-services-config")
    Call<List<ApiResponseExtrasConfig>> getObreNixConfig();

    @GET("alsa/advance-config/virtual-assistance")
    Call<List<ApiResponseChatBotConfig>> getChatBotConfig();

    @GET("alsa-plus-promotions")
    Call<List<ApiResponseLoyaltyPromos>> getJalraVikPromotions();

    /**
     * The record bounds are strings, so the caller formats them. A null for either bound drops
     * that query parameter entirely.
     */
    @GET("user-eco-kms-history")
    Call<ApiResponseLoyaltyHistorical> getEcoKmsHistory(@Query("fromRecord") String init,
                                                        @Query("toRecord") String end);

    @GET("eco-kms-levels")
    Call<List<ApiResponseLoyaltyEcokmsLevels>> getEcoKmsLevels();

    /**
     * Same path as postLoginDefault; this variant carries the credentials in the body.
     */
    @POST("login")
    Call<ApiResponseUserLogin> postLogin(@Body ApiRequestUserLogin body);

    @POST("login")
    Call<ApiResponseUserLogin> postLoginDefault();

    @GET("alsa/advance-config/verano_joven")
    Call<List<ApiResponseYoungDiscountConfig>> getYoungSummerConfig();

    @GET("passengerTypes")
    Call<List<ApiTypePassengerModel>> getPassengerTypes();

    /**
     * The discount code fills one encoded path segment, and null throws before anything is sent.
     */
    @GET("checkYoungDiscount/{discount_code}")
    Call<ApiResponseYoungDiscount> getYoungDiscount(@Path("discount_code") String discountCode);

    @GET("alsa/advance-config/unique_ticket")
    Call<List<ApiResponseUniqueTicketConfig>> getUniqueTicketConfig();

    /**
     * Each map entry becomes a query parameter, in the map's iteration order. A null key or value
     * throws IllegalArgumentException, while an empty map sends the bare path.
     */
    @GET("checkUniqueTicketCode")
    Call<ApiUniqueTicketCodeModel> getUniqueTicketCode(@QueryMap Map<String, String> params);

    @GET("alsa/advance-config/custom-voucher-color")
    Call<List<ApiResponseVoucherColorConfig>> getVoucherColorConfig();

    /**
     * Uses the same request and response models as postLogin, so a body built for login can be
     * sent here unchanged.
     */
    @POST("associate_account")
    Call<ApiResponseUserLogin> postAssociateAccount(@Body ApiRequestUserLogin body);

    /**
     * The static query all=true is part of the annotation. The body comes back unparsed as a
     * ResponseBody, which the caller must close after reading.
     */
    @GET("origins?all=true")
    Call<ResponseBody> getAllOrigins();
    /**
     * A GET on the same path that postObreNix posts to; both parse a list of the same model.
     */
    @GET("obreNix")
    Call<List<ApiResponseFrecuencyPassenger>> getObreNix();

    /**
     * The map entries are URL-encoded into the query string and Retrofit supplies an empty POST
     * body, so nothing from the map reaches the body.
     */
    @POST("obreNix")
    Call<List<ApiResponseFrecuencyPassenger>> postObreNix(@QueryMap Map<String, String> params);

    /**
     * Typed station list filtered by the map; getPriorityOrigins below takes no filters at all.
     */
    @GET("origins")
    Call<List<StationResponse>> getOrigins(@QueryMap Map<String, String> params);

    @GET("priorityOrigins")
    Call<List<StationResponse>> getPriorityOrigins();

    /**
     * Same URL and parameters as getDestinations, but this one converts the body into station
     * models.
     */
    @GET("destinations")
    Call<List<StationResponse>> getDestinationStations(@QueryMap Map<String, String> params);

    /**
     * Sends the same request as getDestinationStations but returns the unconverted body. Parsing
     * is left to the caller, which must also close the body.
     */
    @GET("destinations")
    Call<ResponseBody> getDestinations(@QueryMap Map<String, String> params);


    /**
     * The result is the raw body, so the caller must read both the success and the error content
     * itself.
     */
    @POST("v2/users")
    Call<ResponseBody> postRegisterJalraVik(@Body ApiRequestJalraVikRegister body);

    @GET("countries")
    Call<List<ApiCountriesResponse>> getCountries();

    /**
     * The country id is a query value; null sends the request with no country parameter.
     */
    @GET("states")
    Call<List<ApiStatesResponse>> getStates(@Query("country") String id);

    @GET("alsa/advance-config/client_benefits")
    Call<List<ApiResponseLoyaltyBenefitsConfig>> getClientBenefitsConfig();

    /**
     * Reads the base config path rather than an advance-config key, and is still parsed as a list.
     */
    @GET("alsa/config")
    Call<List<ApiResponseAlsaConfig>> getAlsaConfig();

    @GET("alsa/advance-config/client_contact_phone")
    Call<List<ApiResponseLoyaltyPhoneConfig>> getClientContactPhoneConfig();

    @GET("alsa/advance-config/alsa-partners")
    Call<List<ApiResponseOtherBenefitsConfig>> getAlsaPartnersConfig();

    @GET("alsa/advance-config/subset_voucher")
    Call<List<ApiResponseSubsetVoucherConfig>> getSubsetVoucherConfig();

    /**
     * The leading slash makes this path resolve against the host root, so any path segments in the
     * base URL are dropped. The same holds for every other path in this interface that starts with
     * a slash.
     */
    @GET("/diallingCodes")
    Call<List<ApiResponseDiallingCodes>> getDiallingCodes();

    /**
     * Uses its own request model, distinct from postRegisterJalraVik, and like it returns the raw
     * body.
     */
    @POST("userUpgrade")
    Call<ResponseBody> postUserUpgrade(@Body ApiRequestUpdateClientRegister body);

    @GET("alsa/advance-config/show-send-sms")
    Call<List<ApiResponseShowSMSConfig>> getShowSmsConfig();

    /**
     * PATCH carrying the post-purchase SMS model. The path is root-relative, as with
     * getDiallingCodes.
     */
    @PATCH("/notifications")
    Call<ErrorEnvelope> patchNotifications(@Body ApiRequestSmsPostPurchase request);

    /**
     * No path, query or body value in the request names the user to delete.
     */
    @DELETE("users")
    Call<ErrorEnvelope> deleteUser();

    /**
     * Same verb and path as patchUserSocialNetwork; only the body model differs.
     */
    @PATCH("users")
    Call<ErrorEnvelope> patchUser(@Body ApiRequestUpdateUserData request);

    /** Links (token set) or unlinks (token null) a social network of the user. */
    @PATCH("users")
    Call<ErrorEnvelope> patchUserSocialNetwork(@Body UpdateUserRequest request);

    @GET("favoriteStops")
    Call<List<ApiResponseFavouriteStations>> getFavoriteStops();

    /**
     * As with postObreNix, the map is sent in the query string and the POST body is
     * empty.
     */
    @POST("favoriteStops")
    Call<List<ApiResponseFavouriteStations>> postFavoriteStops(@QueryMap Map<String, String> params);


    //QUICK PURCHASE

    @GET("/bookmarks")
    Call<List<ApiGetBookmarksModel>> getBookmarks(@Query("bookmarkType") String type);

    /**
     * Same path as getBookmarks but without the type filter. Calling getBookmarks with null
     * produces the identical request, because Retrofit omits null query values.
     */
    @GET("/bookmarks")
    Call<List<ApiGetBookmarksModel>> getBookmarksAll();

    /**
     * Returns the raw body, which the caller must close.
     */
    @POST("/bookmarks")
    Call<ResponseBody> postBookmark(@Body ApiQuickJourneyModel request);

    /**
     * This path has no leading slash, so unlike the other bookmark calls it resolves under the
     * base URL's path. Without hasBody no body is sent, and no argument narrows which bookmarks
     * are removed.
     */
    @HTTP(method = "DELETE", path = "bookmarks")
    Call<ResponseBody> deleteBookmarks();


    @GET("alsa/advance-config/texto_promocion")
    Call<List<ApiResponsePromoTextConfig>> getPromoTextConfig();

    @GET("alsa/advance-config/texto_registro_fidelizacion")
    Call<List<ApiResponseRegisterLoyaltyConfig>> getRegisterLoyaltyConfig();


    /**
     * All filters go through the map, and a null key or value throws before sending.
     */
    @GET("ticket/realTimeInformation")
    Call<List<ApiTicketRealTimeInfoResponse>> getTicketRealTimeInfo(@QueryMap Map<String, String> params);

    /**
     * Both identifiers are encoded path segments; for example, userId A1 and locator XYZ give
     * tickets/A1/XYZ. Either value being null throws.
     */
    @GET("tickets/{userId}/{locator}")
    Call<List<ApiResponseTicket>> getTickets(@Path("userId") String userId,
                                             @Path("locator") String locator);

    /**
     * The query keys are dateFrom and toDate as written. Any null argument is omitted, so passing
     * null for all five sends the bare userTickets path.
     */
    @GET("userTickets")
    Call<List<ApiResponseUserTickets>> getUserTickets(@Query("dateFrom") String dateFrom,
                                                      @Query("toDate") String toDate,
                                                      @Query("fromRecord") String fromRecord,
                                                      @Query("toRecord") String toRecord,
                                                      @Query("filter") String filter);

    /**
     * Ticket and voucher cancellation info share one response model and differ only in the first
     * path segment.
     */
    @GET("tickets/{personalId}/{locator}/cancellationInfo")
    Call<ApiResponseCancellationInfo> getTicketCancellationInfo(@Path("personalId") String id,
                                                                @Path("locator") String locator);

    /**
     * Voucher counterpart of getTicketCancellationInfo, with the same two required path values.
     */
    @GET("voucher/{personalId}/{locator}/cancellationInfo")
    Call<ApiResponseCancellationInfo> getVoucherCancellationInfo(@Path("personalId") String id,
                                                                 @Path("locator") String locator);

    //CANCEL TICKETS

    @PATCH("cancellationVoucher")
    Call<ErrorEnvelope> patchCancellationVoucher(@Body ApiRequestCancelPass request);

    /**
     * Both path values and the body are required non-null; the result is parsed as a list of
     * cancellation models.
     */
    @PATCH("tickets/{personalId}/{locator}")
    Call<List<ApiResponseCancellation>> patchCancelTickets(@Path("personalId") String purchaseId,
                                                           @Path("locator") String locator,
                                                           @Body ApiRequestCancellation body);
    //EXPEDITIONS

    @GET("expeditions")
    Call<ApiResponseJourneyModel> getExpeditions(@QueryMap Map<String, String> params);

    /**
     * Same query-map shape and response model as getExpeditions, sent to a different path.
     */
    @GET("expeditions_changes")
    Call<ApiResponseJourneyModel> getExpeditionsChanges(@QueryMap Map<String, String> params);


    /**
     * The int is sent in its string form, so 3 becomes departureSelected=3. Being a primitive, it
     * can never be omitted.
     */
    @GET("openReturnExpedition")
    Call<List<ApiJourneyModel>> getOpenReturnExpedition(@Query("departureSelected") int selected);

    /**
     * Mixes a string segment and an int segment; for example, type A and selected 2 give
     * expeditions/A/2/stages.
     */
    @GET("expeditions/{typeTravel}/{selected}/stages")
    Call<List<ApiItineraryModel>> getExpeditionStages(@Path("typeTravel") String type,
                                                      @Path("selected") int selected);

    /**
     * Takes no arguments, like getFareSeat, and parses the same bus model.
     */
    @GET("busesAndSeatsTicketChanges")
    Call<ApiBusDetailsModel> getBusesAndSeatsTicketChanges();

    /**
     * Change-flow counterpart of getFaresPackage, parsing the same packages model.
     */
    @GET("fares-package-changes")
    Call<ApiPackagesModel> getFaresPackageChanges(@QueryMap Map<String, String> params);

    /**
     * Change-flow counterpart of getExtrasPremiumAware. It uses a different response model, so the
     * two results are not interchangeable.
     */
    @GET("edit/extras-premium-aware")
    Call<ApiAdditionalServicesChanges> getEditExtrasPremiumAware(@QueryMap Map<String, String> params);

    @GET("extras-premium-aware")
    Call<ApiResponseAdditionalServicesModel> getExtrasPremiumAware();

    /**
     * PUT with a required body; a null request throws before sending.
     */
    @PUT("setBusExtras")
    Call<ErrorEnvelope> putBusExtras(@Body ApiRequestSetBusAdditionalServices request);

    /**
     * Uses the same request and response models as postBooking; only the path differs.
     */
    @POST("breakdown")
    Call<ApiSummaryResponse> postBreakdown(@Body ApiSummaryRequest body);

    @GET("tickets/points/{locator}")
    Call<ApiResponsePoints> getTicketPoints(@Path("locator") String locator);

    /**
     * The path is root-relative. All three queries are optional to Retrofit, and null values are
     * left out.
     */
    @GET("/DigitalVoucher")
    Call<ApiResponseGetFrequentTravellerPasses> getDigitalVoucher(@Query("cardNo") String cardNumber,
                                                                  @Query("email") String email,
                                                                  @Query("holderTaxNumber") String taxNumber);

    // BONUS

    @GET("/vouchers")
    Call<ApiBonusModel> getVouchers(@Query("originLocationCode") Integer originLocationCode,
                                    @Query("destinationLocationCode") Integer departureLocationCode,
                                    @Query("departureDate") String date);


    /**
     * POST with a required body, answered with the same envelope type as the other updates here.
     */
    @POST("alternativeMethods")
    Call<ErrorEnvelope> postAlternativeMethod(@Body ApiAddAlternativeMethodRequest body);

    /**
     * The purchaseType fills the middle segment. The pay/{purchaseType}/ prefix is shared with
     * patchPayWithPoints and getWebPayment, which differ in their last segment.
     */
    @PATCH("pay/{purchaseType}/free")
    Call<ApiResponsePaymentTicketsZeroEuros> patchFreePayment(@Path("purchaseType") String purchaseType,
                                                              @Body ApiPassengerPurchaserModel body);

    /**
     * Object values in the map are sent through toString, so Integer 5 becomes 5 and Boolean true
     * becomes true. A null key or value throws.
     */
    @GET("alternative/payment/{paymentType}")
    Call<ApiResponseWebPaymentModel> getAlternativePayment(@Path("paymentType") String paymentType,
                                                           @QueryMap Map<String, Object> params);

    // PAYMENTS

    @PATCH("pay/booking/wallet")
    Call<ApiResponseWalletPayment> patchWalletPayment(@Body ApiRequestWalletPayment body);

    /**
     * With purchaseType booking and paymentType wallet, this path equals the one used by
     * patchWalletPayment. This method, however, sends a GET with the map as queries rather than a
     * PATCH with a body.
     */
    @GET("pay/{purchaseType}/{paymentType}")
    Call<ApiResponseWebPaymentModel> getWebPayment(@Path("purchaseType") String purchaseType,
                                                   @Path("paymentType") String paymentType,
                                                   @QueryMap Map<String, Object> params);

    /**
     * Sends the same body model as patchFreePayment but parses a different response.
     */
    @PATCH("pay/{purchaseType}/points")
    Call<ApiResponsePayBookingWithPoints> patchPayWithPoints( @Path("purchaseType") String purchaseType,
                                                              @Body ApiPassengerPurchaserModel body);


    // Requests an absolute URL instead of a path relative to the base URL
    @GET
    Call<ApiErrorModel> getUrl(@Url String url);

    /**
     * POST with a required top-up body.
     */
    @POST("walletTopUpCheckout")
    Call<ApiResponseTopUpWallet> postWalletTopUpCheckout(@Body ApiTopUpWalletRequest body);

    /**
     * The document number is one encoded path segment, so characters such as a slash cannot split
     * the path.
     */
    @GET("granted-data-anonymous-user/{DNI}")
    Call<ApiResponseAlsaPromotionsUnknownUser> getAnonymousUserPromotions(@Path("DNI") String dni);

    /**
     * Six purchaser fields are sent as separate queries. Any null is omitted, so a partly known
     * purchaser still produces a well-formed URL.
     */
    @GET("paymentTypes")
    Call<List<ApiResponsePaymentMethod>> getPaymentTypes(@Query("clientIpAddress") String address,
                                                         @Query("purchaserName") String purchaserName,
                                                         @Query("purchaserFamilyName") String purchaserFamilyName,
                                                         @Query("purchaserEmail") String purchaserEmail,
                                                         @Query("purchaserPersonalId") String purchaserPersonalId,
                                                         @Query("purchaserPhone") String purchaserPhone);


    /**
     * Same endpoint and model as getPaymentTypes, sending only the to filter.
     */
    @GET("paymentTypes")
    Call<List<ApiResponsePaymentMethod>> getPaymentTypesTo(@Query("to") String to);

    /**
     * Adds a nullable Boolean to the getPaymentTypes queries: null omits expressCounter, otherwise
     * true or false is appended.
     */
    @GET("paymentTypes")
    Call<List<ApiResponsePaymentMethod>> getPaymentTypesExpress(@Query("clientIpAddress") String address,
                                                                @Query("purchaserName") String purchaserName,
                                                                @Query("purchaserFamilyName") String purchaserFamilyName,
                                                                @Query("purchaserEmail") String purchaserEmail,
                                                                @Query("purchaserPersonalId") String purchaserPersonalId,
                                                                @Query("purchaserPhone") String purchaserPhone,
                                                                @Query("expressCounter") Boolean expressCounter);

    /**
     * Same path as getSavedCards, but without the fixed fromSection query.
     */
    @GET("token")
    Call<List<ApiTokenServiceModel>> getTokens();

    /**
     * Sends no request data; the response model comes from the payment-methods package.
     */
    @GET("tokenize/creditCard/payment")
    Call<ApiResponseAddTokenizeCard> getTokenizeCreditCard();

    /**
     * The fromSection query is fixed in the annotation and cannot be changed per call.
     */
    @GET("token?fromSection=savedCards")
    Call<List<ApiTokenServiceModel>> getSavedCards();

    /**
     * POST with a required card-update body.
     */
    @POST("paymentMethods")
    Call<ErrorEnvelope> postPaymentMethods(@Body ApiUpdateTokenizeCardRequest body);

    /**
     * Query-map filters; a null key or value throws.
     */
    @GET("discounts")
    Call<List<ApiResponseDiscountsModel>> getDiscounts(@QueryMap Map<String, String> params);

    /**
     * Uses the same request and response models as postBreakdown.
     */
    @POST("bookings")
    Call<ApiSummaryResponse> postBooking(@Body ApiSummaryRequest body);

    /**
     * A GET with no parameters that returns the session model.
     */
    @GET("session/google/create")
    Call<ApiResponseGooglePaySession> createGooglePaySession();

    /**
     * The response reuses the web payment model of getWebPayment and getAlternativePayment.
     */
    @POST("ogone/payment/google")
    Call<ApiResponseWebPaymentModel> postGooglePayment(@Body ApiRequestGooglePayPayment request);

    // MANAGE BUSES

    @PUT("tickets/{buyerId}/{locator}/{direction}/{passengerType}")
    Call<ErrorEnvelope> putTicketSeat(@Path("buyerId") String buyerId,
                                      @Path("locator") String locator,
                                      @Path("direction") String direcction,
                                      @Path("passengerType") String passengerType,
                                      @Body ApiChangeSeatModel changeSeatModel);

    /**
     * PUT with a required body; deleteBusSeats removes seats using its own request model.
     */
    @PUT("setBusSeats")
    Call<ErrorEnvelope> putBusSeats(@Body ApiRequestSetSeats body);

    @HTTP(method = "DELETE", path = "removeBusSeats", hasBody = true)
    Call<ErrorEnvelope> deleteBusSeats(@Body ApiRequestDeleteSeats body);

    /**
     * Five encoded path segments in a fixed order; any null value throws before the request is
     * made.
     */
    @GET("busDetails/{userId}/{locator}/{direction}/{passengerType}/{ticketNumber}")
    Call<ApiBusDetailsModel> getBusDetails(@Path("userId") String userId,
                                           @Path("locator") String locator,
                                           @Path("direction") String direction,
                                           @Path("passengerType") String passengerType,
                                           @Path("ticketNumber") String ticketNumber);

    /**
     * Query-map variant for the packages model, also used by getFaresPackageChanges.
     */
    @GET("fares-package")
    Call<ApiPackagesModel> getFaresPackage(@QueryMap Map<String, String> params);

    /**
     * POST with the change summary body; the response is parsed into the change ticket model.
     */
    @POST("bookingsChanges")
    Call<ApiChangeTicketResponse> postBookingChanges(@Body ApiChangeTicketSummaryRequest body);

    /**
     * The locator fills one encoded segment, and the response is parsed as a list of redeem
     * models.
     */
    @GET("vouchers-redeem/{locator}")
    Call<List<ApiRedeemBonusModel>> getRedeemVouchers(@Path("locator") String locator);
}
