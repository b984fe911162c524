package com.daltetra.alsa.modules.booking.presentation;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.URLUtil;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.oblazo.android.Oblazo;
import com.oblazo.android.commons.models.ErrorModel;
import com.oblazo.android.inbox.Inbox;
import com.oblazo.android.inbox.callbacks.InboxCallback;
import com.oblazo.android.inbox.models.InboxNotification;
import com.oblazo.android.push.callbacks.DeviceCallback;
import com.oblazo.android.push.models.Device;
import com.oblazo.android.push.utils.ServiceUtils;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.avatar.ToolbarAvatarLevelView;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.TwoButtonDialog;
import com.daltetra.alsa.modules.booking.domain.model.AlertHomeModel;
import com.daltetra.alsa.modules.booking.domain.model.PassengerBookingModel;
import com.daltetra.alsa.modules.booking.domain.model.RequestUniqueTicketModel;
import com.daltetra.alsa.modules.booking.presentation.dialog.BonusQRDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.ConfigAdvanceDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.InterrailCodeDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.InterrailRegisterDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.SwitchJourneyPassDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.UniqueTicketErrorsDialog;
import com.daltetra.alsa.modules.booking.presentation.dialog.UniqueTicketRegisterDialog;
import com.daltetra.alsa.modules.booking.presentation.modals.InfoTwoButtonsModal;
import com.daltetra.alsa.modules.booking.presentation.views.promotionalcode.PromotionalCodeModalDialog;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity;
import com.daltetra.alsa.modules.contents.presentation.dialogs.InstertitialDialog;
import com.daltetra.alsa.modules.home.presentation.HomeActivity;
import com.daltetra.alsa.modules.journeys.domain.model.JourneyModel;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.types.TypePassengerModel;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;
import com.daltetra.alsa.modules.reviews.presentation.ReviewsDialog;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorModal;
import com.daltetra.mcmsdk.controllers.Tracker;
import com.daltetra.mcmsdk.datamodel.MCMNotification;
import com.daltetra.mcmsdk.interfaces.IAlertVersionAction;
import com.daltetra.mcmsdk.interfaces.INotificationClosed;

import adapters.VisitableAdapter;
import adapter.Visitable;
import app.ticket.model.ChoiceItem;
import app.client.ModalConfig;
import app.client.UniqueTicketLabels;
import app.client.UniqueTicketDataModel;
import app.client.YoungDiscountConfigModel;
import app.travel.dates.TripDates;
import utils.DimensionUtils;
import dynamicreviews.AuthService;
import jobevents.Item;
import app.events.EventWiring;
import app.view.factories.ContextDrawableProvider;
import app.format.DateFormatter;
import app.format.StringUtils;
import app.inapp.InAppPopupLauncher;
import app.install.InstallDatesKt;
import app.factory3.PassengerLabels;
import app.ticket.navigation.PassView;
import app.ticket.navigation.RegisterNavigator;
import app.ticket.navigation.SearchNavigator;
import app.ticket.navigation.UniqueTicketView;
import app.ticket.navigation.UrlNavigator;
import app.notification.booking.BookingNotificationScheduler;
import pass.items.PassDetailItem;
import quickbuy.QuickBuyAdapter;
import app.journey.JourneyItem;
import app.result2.ActivityResult;
import reviewevents.ReviewsEvents;
import tracking.TrackingEvent;
import loading.Loader;
import loading.LoaderBuilder;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Actividad principal del buscador.
 *
 * Permite crear una reserva.
 */
public class BookingActivity extends HomeActivity implements BookingView, ReviewsEvents.Listener, INotificationClosed, PassView, SearchNavigator, RegisterNavigator, UrlNavigator, UniqueTicketView {

    /**
     * Fecha de ida
     */
    @BindView(R.id.tv_booking_start_date)
    TextView inputStartDateBooking;
    /**
     * Fecha de vuelta
     */
    @BindView(R.id.tv_booking_end_date)
    TextView inputEndDateBooking;
    /**
     * Número de pasajeros
     */
    @BindView(R.id.tvw_booking_passengers)
    AppCompatTextView inputPassengers;


    //region Views: Promoción

    /**
     * Promos: Vista contenedor con los datos de la promoción seleccionada
     */
    @BindView(R.id.view_main_selected_promotional_code_container)
    ViewGroup containerPromotionCodeSelected;
    /**
     * Promos: Acceso a las promociones
     */
    @BindView(R.id.view_main_promotional_code_container)
    AppCompatTextView inputPromotionalCode;
    /**
     * Promos: Texto con el título de la promoción seleccionada
     */
    @BindView(R.id.tvw_close_btn_title)
    AppCompatTextView textPromotionalCodeSelected;
    /**
     * Promos: Texto que muestra la promoción seleccionada
     */
    @BindView(R.id.tvw_promo_code)
    AppCompatTextView inputPromotionalCodeSelected;

    //endregion
    //region Views: Pasajeros Frecuentes

    /**
     * Bonos de usuarios frecuentes: Contenedor superior
     */
    @BindView(R.id.view_passes_top)
    LinearLayout viewPassesTop;
    /**
     * Bonos de usuarios frecuentes: Contenedor inferior
     */
    @BindView(R.id.view_passes_bottom)
    LinearLayout viewPassesBottom;
    /**
     * Contenedor del check de tarjeta interrail
     */
    @BindView(R.id.view_interrail_checkbox)
    LinearLayout viewInterrailCheckbox;
    /**
     * Checkbox de tarjeta interrail
     */
    @BindView(R.id.switch_interrail)
    CheckBox checkBoxInterrail;
    /**
     * Texto del checkbox de tarjeta interrail
     */
    @BindView(R.id.txt_checkbox_interrail_label)
    TextView textCheckboxInterrail;
    /**
     * Contenedor del check de tarjeta de empleado
     */
    @BindView(R.id.view_employee_checkbox)
    LinearLayout viewEmployeeCheckbox;
    /**
     * Checkbox de tarjeta empleado
     */
    @BindView(R.id.switch_employee)
    CheckBox checkBoxEmployee;
    /**
     * Vista con el aviso de tarjeta expirada
     */
    @BindView(R.id.view_info_card_expired)
    ConstraintLayout viewExpiredCard;
    /**
     * Adaptador de bonos de usuarios frecuentes
     */
    VisitableAdapter adapterFrequentTravellerPasses;
    //endregion

//region Views: Calendario
    /**
     * [Home] Botón para abrir el calendario de fecha de vuelta
     */
    @BindView(R.id.im_booking_end_calendar)
    ImageView buttonOpenEndCalendar;
    @BindView(R.id.text_end_calendar)
    TextView textEndCalendar;
    /**
     * [Home] Botón para intercambiar origen y destino
     */
    @BindView(R.id.im_booking_arrows_middle)
    AppCompatTextView imgReverse;
//endregion

    /**
     * Botón principal para buscar el viaje.
     */
    @BindView(R.id.btn_booking_search_expeditions)
    RedButton buttonSearchExpeditions;

    /**
     * [Buscador] Campo con la estación de origen
     */
    @BindView(R.id.view_en_from_alsa_edittext)
    TextView inputOrigin;
    /**
     * [Buscador] Campo con la estación de destino
     */
    @BindView(R.id.view_en_to_alsa_edittext)
    TextView inputDestination;

    /**
     * Errores: Dialogo con la información de los errores del billete único
     */
    UniqueTicketErrorsDialog uniqueTicketErrorsDialog;

    /**
     * Dialogo para introducir el código de la tarjeta interrail
     */
    InterrailCodeDialog interrailCodeDialog;
    /**
     * Dialogo con información para registrar la tarjeta interrail
     */
    InterrailRegisterDialog interrailRegisterDialog;
    /**
     * Configuración de la tarjeta interrail
     */
    private YoungDiscountConfigModel interrailTicket;

    /**
     * Filled from intent extras in chargeInitExtras and consumed by trackLoginEvents.
     */
    private boolean fromLogin = false;
    private boolean fromRegister = false;
    private boolean fromLogout = false;

    /**
     * Presentador de la lógica de negocio del buscador
     */
    BookingPresenter presenter;

    /**
     * Dialog con información general.
     */
    OneButtonDialog dialog;
    /**
     * Dialog con el QR del bono
     */
    BonusQRDialog bonusQRDialog;
    /**
     * Dialog para introducir códigos promocionales
     */
    PromotionalCodeModalDialog promotionalCodeModalDialog;

    /**
     * Dialog de valoración de la aplicación
     */
    ReviewsDialog reviewsDialog;

    /**
     * Dialogo con las opciones de configuración avanzada
     */
    ConfigAdvanceDialog configAdvanceDialog;

    /**
     * confirmationDialog backs the basket confirmation in showBasketConfirmation. confirmationRedButtonDialog
     * backs the quick-buy history removal.
     */
    TwoButtonDialog confirmationDialog;
    TwoButtonDialog confirmationRedButtonDialog;
    //Gestor de notificaciones locales con el estado del viaje.
    BookingNotificationScheduler localNotificationManager;
    //Modal de selección de tipos de pasajeros.
    TypesPassengerSelectorModal typesPassengerSelectorModal;
    /**
     * Factoría para gráficos
     */
    ContextDrawableProvider drawerFactory;
    /**
     * Modal dinámico para el envío de las alertas de la app
     */
    InstertitialDialog instertitialDialog;
    InfoTwoButtonsModal dialogTwoButtons;

    /**
     * Formateador de fechas del buscador.
     */
    DateFormatter uiDate;

    UniqueTicketRegisterDialog uniqueTicketRegisterDialog;

    //region Listas

    /**
     * Lista de próximos viajes del usuario jalravik.
     */
    @BindView(R.id.rcv_booking_next_journeys)
    RecyclerView listNextJourneys;

    /**
     * Lista de compra rápida.
     */
    @BindView(R.id.rcv_booking_quick_buy)
    RecyclerView listQuickBuy;

    /**
     * Adaptador de Próximos viajes del usuario Jalravik.
     */
    VisitableAdapter nextJourneysAdapter;

    /**
     * Adaptador de "Compra rápida".
     */
    QuickBuyAdapter quickJourneysAdapter;

    /**
     * Botón para borrar el historial de compra rápida.
     */
    @BindView(R.id.img_btn_quick_buy_remove)
    ImageView removeQuickBuy;
    /**
     * Botón para editar el historial de compra rápida.
     */
    @BindView(R.id.img_btn_quick_buy_edit)
    ImageView editQuickBuy;
    //endregion

    /**
     * Vista para lista de destinos frecuentes
     */
    @BindView(R.id.view_quick_buy_container)
    RelativeLayout viewQuickBuy;

    /**
     * Indica si se ha mostrado el dialog de valoración, para registrar el evento una sola vez
     */
    private Boolean reviewsShown = Boolean.FALSE;
    /**
     * Guards setSearchEnabled so its tracking runs once per instance.
     */
    private Boolean quickBuyTracked = Boolean.FALSE;

    /**
     * Variable para saber si venimos del checkBox de Interrail, y así no volver a mostrar el Dialog
     */
    private boolean interrailChecking = false;

    @BindView(R.id.booking_nested_scroll)
    NestedScrollView nestedScroll;

    //region Vista de aviso
    @BindView(R.id.tv_notice_title)
    AppCompatTextView noticeTitle;
    @BindView(R.id.tv_notice_keyword)
    AppCompatTextView noticeKeyWord;
    @BindView(R.id.tv_notice_badge)
    AppCompatTextView noticeBadge;
    @BindView(R.id.tv_notice_message)
    AppCompatTextView noticeMessage;
    @BindView(R.id.view_home_notice)
    LinearLayout viewHomeNotice;

    @BindView(R.id.tv_quick_buy_title)
    AppCompatTextView quickBuyTitle;

    @BindView(R.id.register_banner)
    AppCompatTextView registerBanner;


    AuthService dynamicReviews;

    @BindView(R.id.view_next_journeys)
    ConstraintLayout viewNextJourneys;

    @BindView(R.id.tv_next_journeys_see_more)
    TextView nextJourneysSeeMore;

    EventWiring handlerBookingResult;

    InAppPopupLauncher oblazoInApp;

    @BindView(R.id.view_unique_ticket)
    ConstraintLayout viewUniqueTicket;
    @BindView(R.id.tv_unique_ticket_label)
    AppCompatTextView labelUniqueTicket;
    @BindView(R.id.tv_unique_ticket_value)
    AppCompatTextView textUniqueTicket;
    SwitchJourneyPassDialog switchJourneyPassDialog;

    @BindView(R.id.ib_clear_promotional_code)
    View viewClearPromotionalCode;

    /**
     * Flag de espera para trackear la respuesta del consentimiento
     */
    private boolean locationPending = false;
    /**
     * Static, so it is shared by every instance of this activity and can be set before any
     * instance exists. Only handlePendingNotification clears it.
     */
    private static boolean pendingNotificationStart;

    /**
     * Momento de la última pulsación del botón de búsqueda, para evitar dobles pulsaciones
     */
    private long lastSearchClickTime = 0L;

    /**
     * Set only by showFares.
     */
    private boolean uniqueTicketShown = false;

    /**
     * Crear un Intent para lanzar el activity.
     *
     * @param context Desde donde se lanza el Intent.
     * @return El Intent para lanzar el activity.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, BookingActivity.class);
    }

    /**
     * Crea un Intent con el flag de notificación de reserva activo.
     *
     * @param context contexto desde el que se lanza la actividad.
     * @return Intent para lanzar la actividad.
     */
    public static Intent createNotificationIntent(Context context) {
        // The flag is static so the new instance started by this intent can consume it in onResume
        // through handlePendingNotification. It is set when the intent is built, whether or not
        // the intent is ever started.
        pendingNotificationStart = true;
        return new Intent(context, BookingActivity.class);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.layout_home;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before the presenter calls below so the restore flag and the scheduler default are
        // already set when they run.
        applyNotificationFlag();
        presenter.setSelectedDate(InstallDatesKt.getInstallDate(this));
        presenter.updateModel(this);
        presenter.handleDeepLink(getIntent().getDataString());
        Bundle arguments = getIntent().getExtras();
        presenter.restoreState(arguments);
        presenter.setPendingPassengersFlag(true);
        presenter.handleHomeNotice(Tracker.getInstance(this).getMo2oConfigApp());
        presenter.requestNotification();
        presenter.requestAllBookings();
        // Cancels any local notification scheduled earlier. onStart then keeps scheduling off
        // until showPassengerCount enables it again.
        clearLocalNotifications();
        dynamicReviews.register(this, this);

        // Runs last. It attaches the adapters to listNextJourneys and listQuickBuy. Until then
        // those lists have no adapter, and showStations and updateQuickBuyList do nothing.
        initViews();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // Comprobamos si por parámetros está el flag de inicio de sesión y logout.
        handleIntent(intent);

        // The deep link is handled after the new intent's login, register and logout flags have
        // been read.
        String stringDeepLink = intent.getDataString();
        presenter.handleDeepLink(stringDeepLink);
    }

    @Override
    public void onNotificationClosed(MCMNotification mcmNotification) {
        // Resolution order: a salesforce deep link wins. Otherwise, data.dl containing the app's
        // deep-link host is handled in-app. data.dl containing only the deep-link scheme opens in
        // a browser. A valid data.url opens in a browser. Any other data.dl goes to openDeepLink,
        // and a missing data.dl is ignored. The host is checked before the scheme, so a link holding
        // both is handled in-app. Notifications without params are ignored.
        if (mcmNotification.getmParams() != null) {
            String salesforceDeepLink = "deeplink.salesforce";
            if (mcmNotification.getmParams().containsKey(salesforceDeepLink)) {
                String deeplink = (String) mcmNotification.getmParams().get(salesforceDeepLink);
                openDeepLink(deeplink);
            } else {
                String alsaDeeplink = (String) mcmNotification.getmParams().get("data.dl");
                String alsaDataUrl = (String) mcmNotification.getmParams().get("data.url");
                if (alsaDeeplink != null && alsaDeeplink.contains(getString(R.string.deep_link_host))) {
                    presenter.handleDeepLink(alsaDeeplink);
                } else if (alsaDeeplink != null && alsaDeeplink.contains(getString(R.string.deep_link_scheme))) {
                    openUrlInBrowser(alsaDeeplink);
                } else if (alsaDataUrl != null && URLUtil.isValidUrl(alsaDataUrl)) {
                    openUrlInBrowser(alsaDataUrl);
                } else if (alsaDeeplink != null) {
                    openDeepLink(alsaDeeplink);
                }
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        hideLoader();
    }

    @Override
    @SuppressLint("MissingSuperCall")
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 777 is handled; showNoPasses and requestLocationPermission both use
        // it. An empty grantResults, which the platform delivers when the request is cancelled, is
        // ignored.
        if (grantResults.length > 0 && requestCode == 777) {
            for (int grantResult : grantResults) {
                // One denial, including the background permission on Q, counts as refusal. It is
                // tracked as No, the location service is stopped, and nothing else runs.
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    trackLocationPermission("No");
                    stopLocationService();
                    return;
                }
            }

            trackLocationPermission("Si");

            // From Q on, a foreground grant alone does not start the service. Without background
            // permission the presenter is asked for the login state instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                if (checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                    resetPassengers();
                } else {
                    presenter.requestLoginState();
                }
            } else {
                resetPassengers();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        handlePendingNotification();
        // The MCM notification the app was opened from, handed on by the splash.
        MCMNotification notification = Tracker.getInstance(this).getmMCMNotification();
        if (notification.getmParams() != null) {
            onNotificationClosed(notification);
            notification.setmParams(null);
        }
    }

    @Override
    public void showPassengerDialog() {
        if (inputEndDateBooking != null) {
            inputEndDateBooking.setText(getString(R.string.title_date_return_open));
        }
    }

    @Override
    public void hideProgress() {
        if (imgReverse != null) {
            imgReverse.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void resetForm() {
        showSplash();
    }


    //region Ciclo de vida

    @Override
    protected void onStart() {
        super.onStart();
        // Scheduling is switched off on every start. showPassengerCount switches it back on once
        // trip data arrives.
        setLocalNotificationsEnabled(false);
        presenter.refreshUserData();
        presenter.refreshDates();
        trackLoginEvents();

        presenter.resetPromotion();
    }

    /**
     * Comprueba y registra eventos de logeo o registro.
     */
    private void trackLoginEvents() {
        // Si venimos del registro...
        if (fromRegister) {
            // Register takes precedence over logout, and logout over login. A logout clears
            // fromLogin without logging. Each flag is consumed here, so each event is logged once
            // per intent.
            fromRegister = false;
            logCustomEvent("Home", "Jalravik", "Registro Jalravik");
            logEventWithParams(TrackingEvent.SIGN_UP, "Mail", "04 - Usuario Jalravik registrado");
        } else if (fromLogout) {
            // Si venimos de un logout.
            fromLogin = false;
        } else if (fromLogin) {
            // Si venimos del logeo...
            fromLogin = false;
            logCustomEvent("Home", "Jalravik", "Login Jalravik");
            logEventWithParams(TrackingEvent.LOGIN, "Mail", "03 - Usuario Jalravik logado");
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        hideSplash();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

//endregion

//region BusCriterio

    @Override
    public void showEmptyState() {
        if (containerPromotionCodeSelected != null) {
            containerPromotionCodeSelected.setVisibility(View.GONE);
        }

        if (inputPromotionalCode != null) {
            // Muestra el botón para que el usuario ingrese una promoción.
            inputPromotionalCode.setVisibility(View.VISIBLE);
        }

        if (checkBoxInterrail != null) {
            // Destilda el checkbox de interrail
            checkBoxInterrail.setChecked(false);
        }

        // The unique ticket block comes back only if showFares ran earlier. showNoticeTitle hides
        // it while a promotion is applied.
        if (uniqueTicketShown) {
            viewUniqueTicket.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showPrice(String url) {
        instertitialDialog.showUrl(url);
        instertitialDialog.show();
    }


    @Override
    public void showTracking(BookingTrackingModel model, boolean enabled) {
        logCustomEvent("Home", "General", "Home");
        logScreenEvent(TrackingEvent.SEARCH, analytics.buildCheckoutBundle(model));
        if (enabled) {
            logEvent("quick_purchase_route_process", analytics.buildFunnelBundle("00 - Click CTA Compra Rapida", model));
            if (!quickBuyWithBonus)
                logEvent("interaction", analytics.buildLinkInteractionBundle("Buscar trayecto compra rapida", "Undefined", "Button"));
            else
                logEvent("interaction", analytics.buildLinkInteractionBundle("Buscar trayecto compra rapida bono", "Undefined", "Button"));
        } else {
            logEvent("purchase_route_process", analytics.buildFunnelBundle("00 - Click CTA Buscar precio", model));
            logEvent("interaction", analytics.buildLinkInteractionBundle("Buscar trayecto normal", "Undefined", "Button"));
        }
    }

    @Override
    public void showTrackingSent() {
        if (buttonSearchExpeditions != null) {
            buttonSearchExpeditions.setEnabled(false);
        }
    }

    @Override
    public void hideSearch() {
        if (buttonSearchExpeditions != null) {
            buttonSearchExpeditions.setEnabled(true);
        }
    }

    @Override
    public void showPassengerSummary(PassengerBookingModel booking) {
        String passengerLabel = PassengerLabels.buildPassengerSummary(booking, getResources());
        // An empty summary falls back to one adult in the label only. The presenter still receives
        // the model's own total.
        if (passengerLabel.isEmpty()) {
            passengerLabel = "1 " + getString(R.string.edit_passengers_aged_adult_more);
        }

        Log.d("InputPassengers", passengerLabel + " " + booking.getTotalPassengers());

        if (inputPassengers != null) {
            inputPassengers.setText(passengerLabel);
        }

        presenter.setPassengerCount(booking.getTotalPassengers());
    }

    @Override
    public void onPromoCodeApplied(String title) {
        if(title != null && !title.isEmpty()) {
            presenter.requestYoungDiscountCode(title);
        } else {
            showInterrailOption();
        }
    }

    @Override
    public void showInterrailOption() {
        if (interrailTicket != null) {
            interrailRegisterDialog.bindConfig(interrailTicket);
            interrailRegisterDialog.show();
        }
    }

    @Override
    public void showNoticeTitle(String promoTitle) {
        // Oculta el botón para que el usuario ingrese una promoción.
        inputPromotionalCode.setVisibility(View.GONE);
        viewUniqueTicket.setVisibility(View.GONE);

        containerPromotionCodeSelected.setVisibility(View.VISIBLE);
        textPromotionalCodeSelected.setText(getString(R.string.calendar_booking_badge_code_apply));
        inputPromotionalCodeSelected.setText(promoTitle);
        showSearchProgress();
    }

    @Override
    public void showPromotionalCode(String code) {
        inputPromotionalCode.setVisibility(View.GONE);
        containerPromotionCodeSelected.setVisibility(View.VISIBLE);
        textPromotionalCodeSelected.setText(getString(R.string.promotional_code_applied));
        inputPromotionalCodeSelected.setText(code);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result is published through handlerBookingResult. super is not called, as the lint
        // suppression marks.
        handlerBookingResult.publish(new ActivityResult(resultCode, requestCode, data));
    }

    /**
     * Registra el cambio del check de empleado y lo comunica al presentador.
     *
     * @param empleadoChecked <code>true</code> si está marcado, o <code>
     *                        false</code> en caso contrario.
     */
    @OnCheckedChanged(R.id.switch_employee)
    void onCheckedEmployee(boolean empleadoChecked) {
        if (empleadoChecked)
            logEvent("interaction", analytics.buildLinkInteractionBundle("Empleado Si", "Undefined", "Checkbox"));
        else
            logEvent("interaction", analytics.buildLinkInteractionBundle("Empleado No", "Undefined", "Checkbox"));
        presenter.setEmployee(empleadoChecked);
    }

    /**
     * interrailChecking is a one-shot flag. hideNoticeKeyword sets it before checking the box, and
     * the first checked event consumes it without opening the code dialog. A user check with no
     * interrail config opens nothing.
     */
    @OnCheckedChanged(R.id.switch_interrail)
    void onCheckedInterrail(boolean checked) {
        if (checked) {
            // Si venimos de seleccionar el checkbox de Interrail, no volvemos a mostrar el Dialog
            if (interrailChecking) {
                interrailChecking = false;
            } else {
                if (interrailTicket != null) {
                    interrailCodeDialog.bindConfig(interrailTicket);
                    interrailCodeDialog.show();
                }
            }
        } else {
            // Unchecking always clears the one-shot flag and resets the promotion.
            interrailChecking = false;
            presenter.resetPromotion();
        }
    }

    @OnClick(R.id.im_booking_end_calendar)
    public void onClickButtonActionEndCalendar() {
        if (isEndCalendarOpen()) {
            presenter.setNoDates();
        } else {
            presenter.onBookingContinue();
        }
    }

    @OnClick(R.id.ib_clear_promotional_code)
    public void onClickClearPromotionalCode() {
        presenter.resetPromotion();
        // Unchecking a checked box fires onCheckedInterrail(false), which calls resetPromotion
        // again. The explicit call above covers a box that was already unchecked.
        checkBoxInterrail.setChecked(false);
    }

    @OnClick(R.id.tv_booking_end_date)
    public void onClickInputEndDateBooking() {
        presenter.setNoDates();
    }

    @OnClick(R.id.tvw_booking_passengers)
    public void onClickInputPassengers() {
        presenter.showPassengerSelector();
    }

    @OnClick(R.id.view_main_promotional_code_container)
    public void onClickInputPromotionalCode() {
        presenter.showPromotions();
    }

    @OnClick(R.id.tv_booking_start_date)
    public void onClickInputStartDateBooking() {
        presenter.setNoReturnDates();
    }

    @OnClick(R.id.btn_booking_search_expeditions)
    public void buttonSearchExpeditionClicked() {
        searchWithDoubleClickGuard();
    }

    @OnClick(R.id.im_booking_arrows_middle)
    public void reverseDestinationsClicked() {
        presenter.refreshAllViews();
    }

    /**
     * Ignora las pulsaciones que llegan antes de 2 segundos desde la anterior.
     */
    private void searchWithDoubleClickGuard() {
        // SystemClock.elapsedRealtime is monotonic, so changing the wall clock cannot reopen or
        // block the window. Example: a press at 10 000 ms followed by one at 11 500 ms gives a
        // difference of 1 500, under 2 000, so the second press is dropped; a press at 12 000 ms
        // goes through. lastSearchClickTime starts at 0, so the first press is accepted once the
        // device has been up for at least 2 s.
        if (SystemClock.elapsedRealtime() - lastSearchClickTime < 2000L) {
            return;
        }
        // The timestamp is stored only for accepted presses, so a burst of taps does not keep
        // pushing the window forward.
        lastSearchClickTime = SystemClock.elapsedRealtime();
        startConfigAndSearch();
    }

    /**
     * Pide la configuración remota y lanza la búsqueda cuando termina o tras el aviso de versión.
     */
    private void startConfigAndSearch() {
        Tracker.getInstance(this).startConfig();
        // The configuration string is read when each callback below runs, so the search uses the
        // configuration loaded by then.
        // When the configuration service finishes, onAlertVersionResult either starts the version
        // update or continues the search with the loaded configuration.
        Tracker.getInstance(this).setmIConfigurationWSFinish(showAlert -> onAlertVersionResult(Tracker.getInstance(this).getMo2oConfigApp(), showAlert));
        Tracker.getInstance(this).setmIAlertVersionAction(new IAlertVersionAction() {
            @Override
            public void onAlertVersionContinue() {
                presenter.onJsonResponse(Tracker.getInstance(BookingActivity.this).getMo2oConfigApp());
            }

            @Override
            public void onAlertVersionShowed(boolean shown) {
                if (!shown) {
                    presenter.onJsonResponse(Tracker.getInstance(BookingActivity.this).getMo2oConfigApp());
                }
            }

            // With this left empty, choosing to update does not continue the search.
            @Override
            public void onAlertVersionUpdate() {
            }
        });
    }

    //endregion

    //region Calendarios

    @Override
    public void showDepartureDate(Date toDate) {
        if (inputStartDateBooking != null) {
            inputStartDateBooking.setText(uiDate.formatMonthNoDot(toDate));
        }
    }

    @Override
    public void showEndDate(Date fromDate) {
        if (inputEndDateBooking != null) {
            inputEndDateBooking.setText(uiDate.formatMonthNoDot(fromDate));
        }
    }

    @Override
    public void clearFilters() {
        setCalendarIcon(R.drawable.ic_arrow_calendar_down);
    }

    @Override
    public void showBasketConfirmation() {
        confirmationDialog.setBodyText(getString(R.string.lib_modal_confirmacion_titulo));
        confirmationDialog.getCancelButton().setText(getString(R.string.lib_modal_cancelar_cesta));
        confirmationDialog.getCancelButton().setOnClickListener(this::onConfirmationCancel);
        confirmationDialog.getAcceptButton().setText(getString(R.string.bookings_buy_tickets));
        confirmationDialog.getAcceptButton().setOnClickListener(this::onConfirmationAccept);
        // Not dismissible, so it closes only through cancel or accept. Accept opens the account
        // before hiding the dialog.
        confirmationDialog.setDismissible(false);
        confirmationDialog.show();
    }

    private void onConfirmationCancel(View v) {
        confirmationDialog.hide();
    }

    private void onConfirmationAccept(View v) {
        navigator.openAccount(this);
        confirmationDialog.hide();
    }

    @Override
    public void dismissLoader() {
        setCalendarIcon(R.drawable.ic_arrow_calendar_up);
    }

    private void setCalendarIcon(@DrawableRes int iconId) {
        if (buttonOpenEndCalendar != null) {
            buttonOpenEndCalendar.setImageDrawable(loadIconDrawable(iconId));
            textEndCalendar.setText(iconId == R.drawable.ic_arrow_calendar_down ? R.string.home_add_return : R.string.home_remove_return);
        }
    }

    @Override
    public void showSchedule(TripDates tripDates) {
        navigator.openCalendar(this, tripDates, CalendarBookingActivity.CalendarBookingMode.OUTGOING);
    }

    @Override
    public void showJourneyBanner(TripDates tripDates) {
        navigator.openReturnCalendar(this, tripDates, CalendarBookingActivity.CalendarBookingMode.RETURN, false);
    }


    private void trackLocationPermission(String action) {
        // Logs at most once per prompt. trackLocationPopup sets locationPending and this method
        // clears it, so a result with no tracked prompt before it is not logged.
        if (locationPending) {
            locationPending = false;
            analytics.logEvent(
                    "interaction",
                    analytics.buildInteractionBundle("Ubicacion", action, "")
            );
        }
    }

    //endregion

    //region Acciones de botones

    @Override
    public void hideRegisterBanner() {
        // The skeleton exists only once a quick-buy list has started loading (hideEmptyState); a
        // user with no saved journeys has none to stop.
        if (quickBuyTutorial != null) {
            quickBuyTutorial.dismiss();
        }
        hideLoader();
    }

    /**
     * Acción botón aceptar del dialog de Jalravik.
     *
     * @param v Botón aceptar.
     */
    private void onPlusDialogAccept(View v) {
        presenter.refreshViews();
        dialog.hide();
    }

    /**
     * Acción botón aceptar del dialog, intenta solicitar el permiso de localización.
     *
     * @param v Botón aceptar.
     */
    private void onLocationDialogAccept(View v) {
        logCustomEvent("Aceptar recoger datos", "Home", "Recogida datos");
        requestLocationPermission();
        dialog.hide();
    }


    /**
     * Al aceptar el borrado del historial.
     *
     * @param v Botón para confirmar.
     */
    private void onRemoveQuickBuyAccept(View v) {
        presenter.requestJourneyStatus();
        logEvent("interaction",
                analytics.buildLinkInteractionBundle("Eliminar trayecto favorito", "Undefined", "Button"));
        confirmationRedButtonDialog.hide();
    }

    /**
     * Al cancelar el borrado del historial.
     *
     * @param v Botón para cancelar.
     */
    private void onRemoveQuickBuyCancel(View v) {
        confirmationRedButtonDialog.hide();
    }

    /**
     * Se ha pulsado el aviso de tarjeta expirada.
     *
     * @param v botón que se ha pulsado.
     */
    private void onExpiredCardClicked(View v) {
        navigator.openExpiredCardInfo(this);
    }

    @Override
    public void openRegisterUrl(String urlProduct) {
        // A null product link falls back to a fixed default address.
        String url = urlProduct == null ? "https://veranojoven.transportes.gob.es/" : urlProduct;
        navigator.openWebUrl(this, url);
    }

    /**
     * Navega a la sección de bonos.
     *
     * @param v botón que se ha pulsado.
     */
    private void onPassesSearchClicked(View v) {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Lupa bono", "General", "Mis bonos"));
        navigator.openEditPasses(this, EditPassesActivity.PassesFlow.SHOW_PASSES);
    }


    @Override
    public void showNoticeItem(PassDetailItem passItem) {
        bonusQRDialog.bindPass(passItem);
        bonusQRDialog.show();
    }

    /**
     * Cuando pulsamos ver más en los próximos viajes, navegamos a la pantalla de viajes.
     *
     * @param view botón que se ha pulsado.
     */
    private void onSeeMoreJourneysClicked(View view) {
        analytics.logEvent("interaction", analytics.buildInteractionBundle("Home", "CTA ver mas viajes", nextJourneysSeeMore.getText().toString()));
        navigator.openJourneys(this);
    }

    /**
     * Muestra el aviso de renovación.
     */
    @Override
    public void showBadge() {
        dialog.setBodyText(getString(R.string.lib_plus_renueva));
        dialog.setDismissible(true);
        dialog.getAcceptButton().setOnClickListener(this::onDialogDismissClicked);
        dialog.show();
    }

    /**
     * Se ha pulsado el botón de ok en el dialog.
     *
     * @param v botón que se ha pulsado.
     */
    private void onDialogDismissClicked(View v) {
        dialog.hide();
    }

    /**
     * Muestra el dialog de código promocional.
     */
    @Override
    public void hideBadge() {
        logCustomEvent("Codigo promocional", "Funnel", "Buscador");
        promotionalCodeModalDialog.show();
    }


    //endregion


    /**
     * Navega a la ventana donde podemos visualizar el perfil.
     *
     * @param v Navegar a la ventana del perfil.
     */
    private void onAvatarClicked(View v) {
        navigator.openProfile(this);
    }

    private void onProfileClicked(View v) {
        navigator.openProfile(this);
    }

    private void onAvatarGuestClicked(View v) {
        navigator.openLogin(this);
    }

    /**
     * Navega a la pantalla de alta.
     */
    @OnClick(R.id.register_banner)
    public void goToLogin() {
        logEvent("interaction", analytics.buildLinkInteractionBundle("Registrar en Jalravik", "Undefined", "Link"));
        navigator.openRegister(this);
    }

    /**
     * Comprueba si el calendario expandido de la fecha del regreso está abierto.
     *
     * @return <code>true</code> si el calendario de la fecha del regreso está
     * expandido, <code>false</code> en caso contrario.
     */
    private boolean isEndCalendarOpen() {
        // The end calendar counts as open while the button shows ic_arrow_calendar_down, which
        // clearFilters sets; dismissLoader switches it to the up arrow. Drawables are compared by
        // ConstantState rather than by instance, so the icon must only be changed through
        // setCalendarIcon for this to hold.
        return buttonOpenEndCalendar.getDrawable().getConstantState().equals(drawerFactory.loadDrawable(R.drawable.ic_arrow_calendar_down).getConstantState());
    }


    @Override
    public void showDestination(StationModel station) {
        navigator.openStationSearch(this, station, Boolean.TRUE);
    }


    @Override
    public void showMessage(CharSequence notice, boolean isLocation) {
        if (inputDestination != null) {
            inputDestination.setText(StringUtils.toTitleCase(notice.toString()));
            appendLocationSuffix(inputDestination, isLocation);
        }
    }

    @Override
    public void showStep(int stepsCount) {
        // The notification icon shows only for a positive count. A count of 0 clears it.
        setNotificationIcon(bottomNavigation, stepsCount > 0);
        homeMenuView.setCount(stepsCount);
    }

    @Override
    public void showOriginName(String originName) {
        Tracker.getInstance(this).setUserDoc(originName);
    }

    @Override
    public void clearPassengers() {
        logCustomEvent("Home", "General", "Home");
    }

    @Override
    public void showUserType(TypeUser typeUser, String userId) {
        // PLUS with a non-empty id sets both properties. Otherwise only userRegistered is set to
        // no, and any earlier userId property is left as it was.
        if (typeUser.equals(TypeUser.PLUS) && !TextUtils.isEmpty(userId)) {
            analytics.setUserProperty("userRegistered", "yes");
            analytics.setUserProperty("userId", userId);
        } else {
            analytics.setUserProperty("userRegistered", "no");
        }
    }

    //region Vistas de compra rápida

    /**
     * Se ha pulsado el botón de borrar el historial.
     */
    @OnClick(R.id.img_btn_quick_buy_remove)
    public void quickBuySwitch() {
        showRemoveQuickBuyDialog();
    }

    /**
     * Se ha pulsado el botón de editar la lista de compra rápida.
     */
    @OnClick(R.id.img_btn_quick_buy_edit)
    public void editQuickBuy() {
        navigator.openQuickBuyEditor(this);
        logEvent("interaction", analytics.buildLinkInteractionBundle("Editar trayecto favorito", "Undefined", "Button"));
    }

    @Override
    public void hideEmptyState() {
        if (viewQuickBuy != null) {
            viewQuickBuy.setVisibility(View.VISIBLE);
        }

        if (listQuickBuy != null) {
            listQuickBuy.setVisibility(View.VISIBLE);
        }

        if (quickBuyTitle != null) {
            quickBuyTitle.setText(getString(R.string.quick_buy_title));
        }

        // Muestra un esqueleto de carga sobre la lista mientras llegan los datos.
        if (listQuickBuy != null) {
            // This is the only assignment of quickBuyTutorial. showDestinations calls it afterwards,
            // so this must have run first with listQuickBuy present.
            quickBuyTutorial = LoaderBuilder.attach(listQuickBuy).adapter(quickJourneysAdapter).layout(R.layout.item_quick_buy_skeleton).duration(1500).offset(0).color(R.color.skeleton_shimmer).count(1).show();
        }
    }

    @Override
    public void showDestinations(ArrayList<Visitable> destinations, Boolean firstTime) {
        // Remove and edit buttons appear only on the first load. Only removeQuickBuy is
        // null-checked here.
        if (firstTime && removeQuickBuy != null) {
            removeQuickBuy.setVisibility(View.VISIBLE);
            editQuickBuy.setVisibility(View.VISIBLE);
        }

        quickBuyTutorial.dismiss();
        hideLoader();
        updateQuickBuyList(destinations);
    }

    @Override
    public void showJourneyOptions(ArrayList<Visitable> journeys, Boolean firstTime) {
        if (firstTime && removeQuickBuy != null) {
            removeQuickBuy.setVisibility(View.VISIBLE);
            editQuickBuy.setVisibility(View.VISIBLE);
        }

        updateQuickBuyAdapter(journeys);
    }

    private void updateQuickBuyList(ArrayList<Visitable> destinations) {
        if (listQuickBuy != null && listQuickBuy.getAdapter() != null) {
            ((QuickBuyAdapter) listQuickBuy.getAdapter()).setItems(destinations);
        }
    }

    private void updateQuickBuyAdapter(ArrayList<Visitable> journeys) {
        // journeys must hold at least one element. Only journeys.get(0) is checked against the
        // current items, and when it is new the whole list is appended. Example: the list holds
        // A–B and the first new journey is A–B, so nothing is added, even if later entries are
        // new.
        if (listQuickBuy != null && listQuickBuy.getAdapter() != null && isNewQuickBuyItem(((QuickBuyAdapter) listQuickBuy.getAdapter()).getItems(), journeys.get(0))) {
            ((QuickBuyAdapter) listQuickBuy.getAdapter()).addItems(journeys);
        }
    }

    /**
     * Comprueba si el trayecto no está ya en la lista de compra rápida (mismo origen y destino).
     */
    private boolean isNewQuickBuyItem(List<Visitable> items, Visitable item) {
        for (Visitable current : items) {
            JourneyItem currentJourney = (JourneyItem) current;
            JourneyItem newJourney = (JourneyItem) item;
            // Two journeys match when both origin and destination are equal. The casts require
            // every item to be a JourneyItem.
            if (currentJourney.getOriginName().equals(newJourney.getOriginName())
                    && currentJourney.getDestinationName().equals(newJourney.getDestinationName())) {
                return false;
            }
        }
        return true;
    }
    //endregion

    @Override
    public void showLoggedUser(UserModel user) {
        // Si el usuario hizo login, oculta el botón para registrar
        if (registerBanner != null) {
            registerBanner.setVisibility(View.GONE);
        }

        // Cambia el estilo del botón de perfil
        ToolbarAvatarLevelView avatar = new ToolbarAvatarLevelView(this);
        avatar.setRegisterClient(user);
        avatar.setOnClickListener(this::onAvatarClicked);

        // Cambia el nivel de usuario
        toolbar.setCustomView(avatar);
    }

    @Override
    public void showRegisterBanner() {
        // Muestra el banner de registrar en el buscador
        if (registerBanner != null) {
            registerBanner.setVisibility(View.VISIBLE);
        }

        // Cambia el estilo del botón de perfil
        ToolbarAvatarLevelView avatar = new ToolbarAvatarLevelView(this);
        avatar.setBasicView(getString(R.string.sign_out_toolbar));
        avatar.setOnClickListener(this::onAvatarGuestClicked);

        // Cambia el nivel de usuario, por usuario de invitado
        toolbar.setCustomView(avatar);
    }

    @Override
    public void showSearchProgress() {
        nestedScroll.fling(0);
        nestedScroll.smoothScrollTo(0, 0);
    }

    /**
     * Abre los ajustes de la aplicación.
     */
    public void openAppSettings() {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // A package: URI with this app's package name selects its details page.
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivity(intent);
    }

    /**
     * Acción botón aceptar del dialog, navega a los ajustes de la aplicación.
     *
     * @param v Botón aceptar.
     */
    private void onSettingsAccept(View v) {
        logCustomEvent("Aceptar recoger datos", "Home", "Recogida datos");
        openAppSettings();
        dialog.hide();
    }

    @Override
    public void resetPassengers() {
        ServiceUtils.registerLocationService(this);
    }

    @Override
    public void openUrl(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    private void openUrlInBrowser(String url) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    @Override
    public void openNotificationSettings() {
        Intent intent = new Intent();
        // This action, together with the package extra below, opens this app's notification
        // settings page.
        intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, getPackageName());
        startActivity(intent);
    }

    @Override
    public void showTicketExpired() {
        if (inputEndDateBooking != null) {
            inputEndDateBooking.setEnabled(false);
            buttonOpenEndCalendar.setVisibility(View.GONE);
            textEndCalendar.setVisibility(View.GONE);
        }
    }

    @Override
    public void showEmployeeInfo() {
        if (imgReverse != null) {
            imgReverse.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideEmployeeCheckbox() {
        // Re-enables the field only if showTicketExpired disabled it, and shows the calendar
        // button again with it.
        if (inputEndDateBooking != null && !inputEndDateBooking.isEnabled()) {
            inputEndDateBooking.setEnabled(true);
            buttonOpenEndCalendar.setVisibility(View.VISIBLE);
            textEndCalendar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Muestra el aviso para activar la localización desde los ajustes.
     */
    @Override
    public void showTicketPrice() {
        String text = getString(R.string.activa_la_localizacion)
                + "\n\n"
                + getString(R.string.recomendacion_localizacion);
        dialog.setBodyText(text);
        dialog.setDismissible(false);
        dialog.getAcceptButton().setOnClickListener(this::onSettingsAccept);
        dialog.show();
    }

    @Override
    public void showNoticeMessage(String url) {
        // A null or empty url does nothing. Otherwise the url is passed along with a fixed login
        // gateway address.
        if (url != null && !url.isEmpty()) {
            String title = getString(R.string.calendar_booking_badge_code_apply);
            String urlUniqueTicketPass = "https://login.example/WebLoginGateway?redirectTo=uniqueTicket";
            navigator.openWebView(this, title, urlUniqueTicketPass, url);
        }
    }

    @Override
    public void showOrigin(StationModel station) {
        // Comprobamos si el id corresponde a un código de error
        handleErrorCode(station.getId());

        if (inputOrigin != null) {
            inputOrigin.setText(StringUtils.toTitleCase(station.getName()));
            appendLocationSuffix(inputOrigin, station.getTypeStation() == StationModel.TypeStation.LOCATION);
        }
    }

    private void appendLocationSuffix(TextView input, boolean isLocation) {
        if (isLocation) {
            // Appends to the current text, so it must run right after the name is set or the
            // suffix repeats.
            input.setText(input.getText().toString().concat(getString(R.string.en_tu_ubicacion)));
        }
    }

    /**
     * Maneja ciertos codigos de errores.
     *
     * @param key codigo de error del servidor
     */
    private void handleErrorCode(Integer key) {
        // These two station id values make the presenter validate the return date and set a single
        // passenger with the return-direction title.
        if (key.equals(10528) || key.equals(10529)) {
            presenter.validateReturnDate();
            presenter.setSinglePassenger(getString(R.string.edit_passengers_direction_title_back));
        }
    }

    private void showRemoveQuickBuyDialog() {
        String text = getString(R.string.alert_empty_history);
        confirmationRedButtonDialog.setBodyText(text);
        String accept = getString(R.string.button_accept);
        confirmationRedButtonDialog.getAcceptButton().setText(accept);
        String cancel = getString(R.string.repeat_search_cancel);
        confirmationRedButtonDialog.getCancelButton().setText(cancel);
        confirmationRedButtonDialog.setDismissible(false);
        confirmationRedButtonDialog.getAcceptButton().setOnClickListener(this::onRemoveQuickBuyAccept);
        confirmationRedButtonDialog.getCancelButton().setOnClickListener(this::onRemoveQuickBuyCancel);
        confirmationRedButtonDialog.show();
    }

    @Override
    public void hideNotice() {
        inputOrigin.setText(null);
    }

    @Override
    public void clearDestination() {
        inputDestination.setText(null);
    }

    @Override
    public void hideNoticeKeyword() {
        // Must be set before setChecked, because the listener fires synchronously during that
        // call. It fires only when the checked state actually changes.
        interrailChecking = true;
        checkBoxInterrail.setChecked(true);
    }

    @Override
    public void onRegisterClicked() {
        if (checkBoxInterrail != null) {
            checkBoxInterrail.setChecked(false);
        }
    }

    @Override
    public void showPassesBanner(YoungDiscountConfigModel mo2oConfig) {
        if (viewInterrailCheckbox != null) {
            if (mo2oConfig != null) {
                // Si tenemos una configuración de interrail, mostramos el switch.
                viewInterrailCheckbox.setVisibility(View.VISIBLE);
                this.interrailTicket = mo2oConfig;
                if (textCheckboxInterrail != null)
                    textCheckboxInterrail.setText(mo2oConfig.getCheckHomeLabel());
            } else {
                viewInterrailCheckbox.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setExpiredCardVisible(boolean visible) {
        if (viewExpiredCard != null) {
            if (visible) {
                viewExpiredCard.setVisibility(View.VISIBLE);
                viewExpiredCard.setOnClickListener(this::onExpiredCardClicked);
            } else {
                viewExpiredCard.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void setEmployeeChecked(boolean visible) {
        if (viewEmployeeCheckbox != null) {
            if (visible) {
                viewEmployeeCheckbox.setVisibility(View.VISIBLE);
            } else {
                viewEmployeeCheckbox.setVisibility(View.GONE);
                // Unchecking a checked box fires onCheckedEmployee(false), which logs the event
                // and calls setEmployee(false). The explicit call below covers a box that was
                // already unchecked and so fires no event.
                checkBoxEmployee.setChecked(false);
                presenter.setEmployee(false);
            }
        }
    }

    /**
     * Inicia sesión en oblazo y, si va bien, carga el inbox.
     */
    @Override
    public void showFare(String userId) {
        // The inbox is loaded only after a successful login.
        Oblazo.logIn(this, userId, new DeviceCallback(this) {

            @Override
            public void onFail(ErrorModel error) {
                String txt = error.getDescriptionMessage() != null ? error.getDescriptionMessage() : "";
                Log.e("OblazoInbox Login Fail: ", txt);
                // Every failure path, here and in loadInbox, sets the counter to 0 so no earlier
                // count stays on screen.
                presenter.showCounter(0);
            }

            @Override
            public void onSuccess(Device device) {
                Log.d("OblazoInbox Login OK:", device.toString());
                loadInbox();
            }
        });
    }

    /**
     * Carga el inbox de oblazo y cuenta el número de campañas enviadas
     */
    private void loadInbox() {
        Inbox.Companion.getInbox(BookingActivity.this, new InboxCallback(BookingActivity.this) {

            @Override
            public void onError(int code, String message, String title) {
                String txt = message != null ? message : "";
                Log.e("OblazoInbox Error", txt);
                presenter.showCounter(0);
                super.onError(code, message, title);
            }

            @Override
            public void onFail(ErrorModel error) {
                String txt = error.getDescriptionMessage() != null ? error.getDescriptionMessage() : "";
                Log.e("OblazoInbox Error", txt);
                presenter.showCounter(0);
                super.onFail(error);
            }

            @Override
            public void onSuccess(Inbox inbox) {
                Log.d("OblazoInbox Success", String.valueOf(inbox.getCount()));
                updateUnreadCount(inbox.getNotifications());
            }
        });
    }

    @Override
    public void showPassengerChange(PassengerBookingModel booking, boolean resume) {
        logCustomEvent("Seleccionar pasajeros", "Funnel", "Buscador");
        if (resume) {
            // resume binds the live booking; otherwise a snapshot of it is bound.
            typesPassengerSelectorModal.bindBooking(booking);
        } else {
            typesPassengerSelectorModal.bindBookingSnapshot(booking);
        }
    }

    @Override
    public void showExpiredCard(ModalConfig data) {
        configAdvanceDialog.bindModal(data);
        configAdvanceDialog.show();
    }

    @Override
    public void showReviews() {
        reviewsDialog.show();
        // Read and cleared by setSearchEnabled, but only on that method's first call.
        reviewsShown = Boolean.TRUE;
    }

    /**
     * Si hay que mostrar el aviso de versión se lanza la actualización; si no, se continúa con la búsqueda.
     */
    private void onAlertVersionResult(String visible, boolean showAlert) {

        // The parameter named visible carries the configuration string from startConfigAndSearch,
        // not a visibility flag. The search continues only when no version alert is due.
        if (showAlert) {
            Tracker.getInstance(getBaseContext()).doAlertVersionUpdate();
        } else {
            presenter.onJsonResponse(visible);
        }
    }

    /**
     * Acción al pulsar el enlace del aviso de la home.
     *
     * @param mAlertModel aviso con la dirección a abrir.
     */
    private void onHomeNoticeClicked(AlertHomeModel mAlertModel, View view) {
        String url = mAlertModel.getUrlLink();

        // Links containing the mo_alsa string, or the deep-link scheme followed by ://, go to the
        // system through ACTION_VIEW. Any other address opens in the in-app page with the notice
        // title.
        if (url.contains(getString(R.string.mo_alsa)) || url.contains(getString(R.string.deep_link_scheme) + "://")) {
            Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(i);
        } else {
            navigator.openWebPage(this, mAlertModel.getTitle(), url, null);
        }
    }

    @Override
    public void showHomeAlert(AlertHomeModel alertModel) {
        viewHomeNotice.setVisibility(View.VISIBLE);
        noticeTitle.setText(alertModel.getTitle());
        noticeKeyWord.setText(alertModel.getUrlKeyword());
        noticeKeyWord.setOnClickListener(view -> onHomeNoticeClicked(alertModel, view));
        noticeBadge.setText(alertModel.getBadge());
        noticeMessage.setText(alertModel.getMessage());
    }

    @Override
    public void showError(String error) {
        navigator.showErrorDialog(this, error);
    }

    @Override
    public void showErrorMessage() {
        Toast.makeText(this, getString(R.string.error), Toast.LENGTH_LONG).show();
    }

    @Override
    public void showNextJourneys(ArrayList<JourneyModel> mJourneys) {
        navigator.openJourneyList(this, mJourneys);
    }

    @Override
    public void showStations(ArrayList<Visitable> journeys) {
        // Needs the adapter from setupNextJourneysList and a non-empty list; otherwise the section
        // is hidden. Example: 5 journeys show items 0 and 1 plus see more; 2 journeys show both
        // and hide see more.
        if (listNextJourneys != null && listNextJourneys.getAdapter() != null && !journeys.isEmpty()) {
            viewNextJourneys.setVisibility(View.VISIBLE);
            // Solo se muestran los dos primeros viajes; el resto, desde "ver más".
            if (journeys.size() > 2) {
                nextJourneysSeeMore.setVisibility(View.VISIBLE);
                nextJourneysSeeMore.setOnClickListener(this::onSeeMoreJourneysClicked);
                ((VisitableAdapter) listNextJourneys.getAdapter()).setItems(journeys.subList(0, 2));
            } else {
                nextJourneysSeeMore.setVisibility(View.GONE);
                ((VisitableAdapter) listNextJourneys.getAdapter()).setItems(journeys);
            }
        } else if (viewNextJourneys != null) {
            viewNextJourneys.setVisibility(View.GONE);
        }
    }

    @Override
    public void showNoPasses() {
        // Runs before any request so locationPending is already set when the result arrives. It is
        // set only while fine location is not granted.
        trackLocationPopup();
        int sdkInt = Build.VERSION.SDK_INT;

        // From R on, only fine location is requested here, because the platform does not accept
        // background location in the same request. onRequestPermissionsResult then takes the path
        // for background not granted. On Q the rationale dialog appears only when fine location is
        // denied and no rationale is due for either permission.
        // shouldShowRequestPermissionRationale is also false before the first request ever made.
        if (sdkInt >= Build.VERSION_CODES.R) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 777);
        } else if (sdkInt == Build.VERSION_CODES.Q
                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)
                && !shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_BACKGROUND_LOCATION)
                && checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_DENIED) {
            // Muestra el dialog previo al uso.
            showLocationRationaleDialog();
        } else if (sdkInt < Build.VERSION_CODES.Q) {
            // Below Q the dialog is shown whenever no rationale is due, without checking whether
            // the permission is already granted.
            if (!shouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION)) {
                // Muestra el dialog previo al uso.
                showLocationRationaleDialog();
            }
        }
    }

    /**
     * Muestra el dialog que explica el uso de la ubicación antes de pedir el permiso.
     */
    private void showLocationRationaleDialog() {
        String string = getString(R.string.activa_la_localizacion);
        dialog.setBodyText(string);
        dialog.setDismissible(false);
        dialog.getAcceptButton().setOnClickListener(this::onLocationDialogAccept);
        dialog.show();
    }

    /**
     * Solicita permisos de ubicación.
     */
    private void requestLocationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_BACKGROUND_LOCATION
            };
            // On Q, fine and background are requested together under the same code 777 that
            // onRequestPermissionsResult filters on.
            ActivityCompat.requestPermissions(this, permissions, 777);
        } else {
            String[] permissions = new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION
            };
            ActivityCompat.requestPermissions(this, permissions, 777);
        }
    }

    @Override
    public void showNotices(List<PassDetailItem> passesDetailsList) {
        hideLoader();
        if (!passesDetailsList.isEmpty()) {
            // A fresh toolbar view is inflated on each call, but it reuses the single
            // adapterFrequentTravellerPasses. A pass with currency "1" places the block at the
            // top. Otherwise, or when the top container is absent, it goes to the bottom. The
            // chosen container is emptied first, so repeated calls do not stack copies in it.
            RelativeLayout view = (RelativeLayout) View.inflate(this, R.layout.repeat_search_toolbar_passes, null);
            View passesButton = view.findViewById(R.id.view_open_passes);
            passesButton.setOnClickListener(this::onPassesSearchClicked);
            RecyclerView listPasses = view.findViewById(R.id.rcv_top_passes);
            listPasses.setHasFixedSize(true);
            LinearLayoutManager passesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            listPasses.setLayoutManager(passesLayoutManager);
            listPasses.setAdapter(adapterFrequentTravellerPasses);

            // Mostrar el bono en la parte superior o inferior de la vista, según corresponda.
            if (hasPrimaryPass(passesDetailsList) && viewPassesTop != null) {
                viewPassesTop.removeAllViews();
                viewPassesTop.addView(view);
            } else if (viewPassesBottom != null) {
                viewPassesBottom.removeAllViews();
                viewPassesBottom.addView(view);
            }

            ((VisitableAdapter) listPasses.getAdapter()).setItems(new ArrayList<Visitable>(passesDetailsList));
        } else {
            if (viewPassesTop != null) {
                viewPassesTop.removeAllViews();
            }

            if (viewPassesBottom != null) {
                viewPassesBottom.removeAllViews();
            }
        }
    }

    /**
     * Verifica si alguno de los pases en la lista es un pase primario.
     *
     * @param passes Lista de detalles de pases.
     * @return Verdadero si hay al menos un pase primario en la lista, falso en caso contrario.
     */
    private boolean hasPrimaryPass(List<PassDetailItem> passes) {
        // Scans the whole list, and any match gives true. A null currency never matches.
        boolean returnValue = false;

        for (PassDetailItem passes1 : passes) {
            if (passes1.getCurrency() != null && passes1.getCurrency().equals("1")) {
                returnValue = true;
            }
        }

        return returnValue;
    }

    /**
     * Registra que se va a mostrar la petición de ubicación si aún no hay permiso.
     */
    private void trackLocationPopup() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            logCustomEvent("Permitir usar ubicacion", "Ubicacion", "Pop up ubicacion");
            locationPending = true;
        }
    }

    private void applyNotificationFlag() {
        // Flag para saber que se está recuperando un viaje en notificación.
        presenter.setRestoreOnResume(hasBookingNotificationExtra());
        // This is a static field, so the value applies beyond this activity instance.
        BookingNotificationScheduler.enabledByDefault = hasBookingNotificationExtra();
    }

    private void handleIntent(Intent intent) {
        presenter.setPendingPassengersFlag(chargeInitExtras(intent));
    }

    /**
     * Carga datos.
     *
     * @param intent los datos indicarán si el usuario acaba de iniciar sesión o
     *               si llega desde el registro.
     */
    private boolean chargeInitExtras(Intent intent) {
        boolean loginIn = false;

        Bundle extras = intent.getExtras();

        if (extras != null) {

            // Missing keys read as false. trackLoginEvents in onStart consumes these flags.
            fromLogin = extras.getBoolean("extra.FROM_LOGIN");
            fromRegister = extras.getBoolean("extra.FROM_REGISTER");
            fromLogout = extras.getBoolean("extra.FROM_LOGOUT");

            extras.putBoolean("extra.FROM_LOGIN", false);
            extras.putBoolean("extra.FROM_REGISTER", false);
            extras.putBoolean("extra.FROM_LOGOUT", false);

            if (fromLogin) {
                showPassesTop();
            }

            if (fromLogout) {
                setNotificationsState(bottomNavigation, false);
            }

            // Only the login result is returned. handleIntent passes it to the presenter as the
            // pending-passengers flag.
            loginIn = fromLogin;
        }

        return loginIn;
    }

    /**
     * Decodifica el deeplink y lo procesa en el presentador.
     */
    private void openDeepLink(String deepLink) {
        deepLink = decodeUrl(deepLink);
        Uri uri = Uri.parse(deepLink);

        // Acción deeplink.
        presenter.handleDeepLinkUri(uri);
    }

    private Drawable loadIconDrawable(@DrawableRes int drawableId) {
        return drawerFactory.loadDrawable(drawableId);
    }

    /**
     * Decode the string from URL.
     *
     * @param url from the action
     * @return the decoded string
     */
    private String decodeUrl(String url) {
        // Returns the empty string if decoding throws. UTF-8 is always supported. URLDecoder also
        // turns + into a space, so a link with a literal + arrives changed.
        String decodeUrl = "";
        try {
            decodeUrl = URLDecoder.decode(url, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            Log.e("getUrlDecoded", e.toString());
        }

        return decodeUrl;
    }

    @Override
    public void showTrackingJson(JSONObject jsonObject) {
        // A missing title or message stays empty. Missing button keys leave the dialog's previous
        // button texts. Any JSONException skips showing the dialog.
        String title = "";
        String message = "";

        try {
            if (jsonObject.has("title")) {
                title = jsonObject.getString("title");
            }

            if (jsonObject.has("message")) {
                message = jsonObject.getString("message");
            }

            if (jsonObject.has("buttonOkText")) {
                dialogTwoButtons.setPositiveButtonText(jsonObject.getString("buttonOkText").toUpperCase());
            }

            if (jsonObject.has("buttonKoText")) {
                dialogTwoButtons.setNegativeButtonText(jsonObject.getString("buttonKoText").toUpperCase());
            }

            dialogTwoButtons.getPositiveButton().setTextSize(10.0F);
            // 16 dp on each side, converted to pixels for the current screen density.
            dialogTwoButtons.getPositiveButton().setPadding(DimensionUtils.dpToPx(16.0F), 0, DimensionUtils.dpToPx(16.0F), 0);
            dialogTwoButtons.getNegativeButton().setTextSize(10.0F);
            dialogTwoButtons.setContent(title, message, presenter);
            dialogTwoButtons.show();
        } catch (JSONException error) {
            Log.e("showTwoButtonsModal", error.toString());
        }
    }

    /**
     * Actualiza el contador del inbox con las notificaciones enviadas al dispositivo mediante campañas
     *
     * @param inboxNotifications notificaciones enviadas mediante campañas (oblazo)
     */
    private void updateUnreadCount(ArrayList<InboxNotification> inboxNotifications) {
        // Only notifications with status sent count as unread. The constant-first equals also
        // copes with a null status. Example: statuses sent, read, sent give 2. A null or empty
        // list gives 0.
        int unreadCount = 0;
        if (inboxNotifications != null && !inboxNotifications.isEmpty()) {

            for (InboxNotification notif : inboxNotifications) {
                if ("sent".equals(notif.getStatus())) unreadCount += 1;
            }
            presenter.showCounter(unreadCount);
        } else presenter.showCounter(0);
    }

    /**
     * Reads the intent that created the activity. onNewIntent does not call setIntent, so a later
     * intent does not change the result. Missing extras or a missing key give false.
     */
    private boolean hasBookingNotificationExtra() {
        Bundle arguments = getIntent().getExtras();
        if (arguments != null) {
            return arguments.getBoolean("extra.BOOKING_NOTIFICATION");
        } else {
            return false;
        }
    }

    @Override
    public void showFares(UniqueTicketLabels uniqueTicketInfo) {
        viewUniqueTicket.setVisibility(View.VISIBLE);
        labelUniqueTicket.setText(uniqueTicketInfo.getCheckLabel());
        textUniqueTicket.setText(uniqueTicketInfo.getCheckText());
        viewUniqueTicket.setOnClickListener(this::onUniqueTicketClicked);
        // Stays true for the life of the activity. showEmptyState uses it to bring the block back.
        uniqueTicketShown = true;
    }

    private void onUniqueTicketClicked(View v) {
        presenter.openPassDetails();
    }

    @Override
    public void showUniqueTicket() {
        promotionalCodeModalDialog.setListener(new PromotionalCodeModalDialog.PromotionalCodeListener() {
            @Override
            public void onDismissed() {

            }

            @Override
            public void onCodeSubmitted(String code) {
                presenter.applyPromotionOrDiscount(code);
            }

            @Override
            public void onCancelled() {

            }
        });
    }

    @Override
    public void showTrackingInfo(Item item) {
        uniqueTicketErrorsDialog.showError(item);
        uniqueTicketErrorsDialog.show();
    }

    @Override
    public void showTravelInfo(ChoiceItem item) {
        navigator.openTravelInfo(this, item, false);
    }

    @Override
    public void showUserTrip(UniqueTicketDataModel register, UserModel user) {
        uniqueTicketRegisterDialog.bindData(register, user);
        uniqueTicketRegisterDialog.show();
    }

    @Override
    public void onTicketsDone() {
        presenter.openWebLogin();
    }

    @OnClick(R.id.view_en_to_alsa_edittext)
    public void inputArriveToStationClicked(View view) {
        presenter.showDepartStation();
    }

    @OnClick(R.id.view_en_from_alsa_edittext)
    public void inputDepartureFromStationClicked(View view) {
        presenter.onNavigateHome();
    }

    @Override
    public void hideKeyboard() {
        navigator.openHelp(this);
    }

    @Override
    public void showCalendar() {
        navigator.openInbox(this);
    }

    @Override
    public void showDatePicker() {
        navigator.openDepartStationSelectorBothTrue(this);
    }

    @Override
    public void showPass(PassDetailItem data) {
        presenter.applyPromotion(data);
    }

    @Override
    public void showBannerItem(PassDetailItem pass) {
        switchJourneyPassDialog.bindPass(pass);
        switchJourneyPassDialog.setDismissible(true);
        switchJourneyPassDialog.show();
    }

    @Override
    public void openSearch(StationModel origin, StationModel destination, String passId) {
        switchJourneyPassDialog.hide();
        presenter.setRoute(origin, destination, passId);
    }

    @Override
    public void showUserData(UserModel user) {
        // Si el usuario hizo login, oculta el botón para registrar
        if (registerBanner != null) {
            registerBanner.setVisibility(View.GONE);
        }

        // Cambia el estilo del botón de perfil
        ToolbarAvatarLevelView avatar = new ToolbarAvatarLevelView(this);
        avatar.setJalraVikUser(user);
        avatar.setOnClickListener(this::onProfileClicked);

        // Cambia el nivel de usuario
        toolbar.setCustomView(avatar);
        // The drawer, refreshed on resume before this login saved the user, follows it (a Plus upgrade shows at once)
        homeMenuView.refreshMenu();
    }

    @Override
    public void showUniqueTicket(RequestUniqueTicketModel requestUnique) {
        presenter.requestUniqueTicket(requestUnique);
    }

    @Override
    public void goToEditPasses(EditPassesActivity.PassesFlow flow) {
        navigator.openEditPasses(this, flow);
    }

    @Override
    public void hideUniqueTicket() {
        inputDestination.setEnabled(true);
        inputDestination.setClickable(true);
    }

    @Override
    public void hidePassesTop() {
        inputDestination.setEnabled(false);
        inputDestination.setClickable(false);
    }

    @Override
    public void showPassengerCount(int max_date, String origin, String destination) {
        if (localNotificationManager != null) {
            setLocalNotificationsEnabled(true);
            // The first parameter, named max_date, is passed on as the minutes-before value.
            // Scheduling is enabled again only when the scheduler exists.
            localNotificationManager.setMinutesBefore(max_date);
            localNotificationManager.putOrigin(StringUtils.toTitleCase(origin));
            localNotificationManager.putDestination(StringUtils.toTitleCase(destination));
        }
    }

    @Override
    public void showPassesTop() {
        if (removeQuickBuy != null) {
            removeQuickBuy.setVisibility(View.GONE);
        }

        if (editQuickBuy != null) {
            editQuickBuy.setVisibility(View.GONE);
        }

        if (viewQuickBuy != null) {
            viewQuickBuy.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideNextJourneys() {
        showPassesTop();
    }

    @Override
    public void hideQuickBuy() {
        homeMenuView.hide();
    }

    @Override
    public void setInterrailChecked(boolean enabled) {
        setNotificationsState(bottomNavigation, enabled);
    }

    @Override
    public void hideInterrail() {
        // Borrar fecha de vuelta, y volver a hint
        if (inputEndDateBooking != null) {
            inputEndDateBooking.setText("");
            inputEndDateBooking.setHint(getString(R.string.edit_passengers_title_date_new_end));
        }
    }

    @Override
    public void showInterrail() {
        typesPassengerSelectorModal.setSelectionListener(new TypesPassengerSelectorModal.SelectionListener() {
            @Override
            public void onDismissed() {

            }

            @Override
            public void notifyCancelled() {

            }

            @Override
            public void notifySelected(PassengerBookingModel booking, List<TypePassengerModel> types) {
                // Set before applyPassengersTypes so it is already true while the presenter
                // applies the selection.
                presenter.skipPassengerAdjust = true;
                presenter.applyPassengersTypes(booking, types);
            }
        });
    }

    @Override
    public void setSearchEnabled(boolean simpleBooking) {
        // Runs once per activity instance, because quickBuyTracked is never reset in this class.
        // It stores quickBuyWithBonus, which showTracking reads to pick the quick-buy label. It
        // also logs the review event once if the reviews dialog was shown.
        if (!quickBuyTracked) {
            quickBuyTracked = Boolean.TRUE;
            quickBuyWithBonus = simpleBooking;

            if (reviewsShown) {
                reviewsShown = Boolean.FALSE;
                logCustomEvent("Valoracion aplicacion", "General", "Valoracion app");
            }

            if (simpleBooking) {
                logCustomEvent("Home", "Compra rapida", "Compra rapida bono");
            } else {
                logCustomEvent("Home", "Compra rapida", "Compra rapida");
            }
        }
    }

    @Override
    public void showNextJourneyHint(String title) {
        homeMenuView.showHint(title);
    }

    @Override
    public void showStationPair(String origin, String destination) {
        navigator.openRoute(this, origin, destination, null, null, 0);
    }

    /**
     * Abre los ajustes de compra rápida.
     *
     * @param simpleBooking valor que se pasa al navegador junto con la visibilidad del splash.
     */
    @Override
    public void setQuickBuyEnabled(boolean simpleBooking) {
        // The first flag tells whether the splash is visible right now.
        navigator.openQuickBuySettings(this, getSplashVisibility() == View.VISIBLE, simpleBooking);
    }

    private void handlePendingNotification() {
        if (pendingNotificationStart) {
            updateBookingMenu();

            // Cleared so that only the first resume after createNotificationIntent reacts. Later
            // resumes skip this block.
            pendingNotificationStart = false;

            hideLoader();
        }
    }

    /**
     * Muestra el dialog informativo de Jalravik.
     */
    @Override
    public void showPromotionClear() {

        String titleText = getString(R.string.lib_plus_quiere_2);
        dialog.setTitleText(titleText);
        String bodyStart = getString(R.string.lib_plus_quiere);
        String[] listBildB = new String[]{
                getString(R.string.lib_plus_quiere_3),
                getString(R.string.lib_plus_quiere_4)
        };
        SpannableString textBodyL = new SpannableListBuilder(this)
                .buildBulletList(bodyStart, listBildB);
        dialog.setBodySpanned(textBodyL);
        dialog.setDismissible(false);
        dialog.getAcceptButton().setText(getString(R.string.lib_focus_mcm_entendido));
        dialog.getAcceptButton().setOnClickListener(this::onPlusDialogAccept);
        dialog.show();
    }

//endregion Loading

    private void setupNextJourneysList() {
        listNextJourneys.setHasFixedSize(true);
        LinearLayoutManager nextJourneysLayoutManager = new LinearLayoutManager(this);
        listNextJourneys.setLayoutManager(nextJourneysLayoutManager);
        listNextJourneys.setAdapter(nextJourneysAdapter);
    }

    private void setSearchButtonTextSize(){
        buttonSearchExpeditions.setCustomTextSize(R.dimen.text_size_searcher_button);
    }

    /**
     * Inicializa el Recycler View de la compra rápida de viajes.
     */
    private void setupQuickBuyList() {
        listQuickBuy.setHasFixedSize(true);
        LinearLayoutManager quickBuyLayoutManager = new LinearLayoutManager(this);
        listQuickBuy.setLayoutManager(quickBuyLayoutManager);
        listQuickBuy.setAdapter(quickJourneysAdapter);
    }

    private void setLocalNotificationsEnabled(boolean enabled) {
        if (localNotificationManager != null) {
            localNotificationManager.setScheduled(enabled);
        }
    }

    private void clearLocalNotifications() {
        if (localNotificationManager != null) {
            localNotificationManager.cancel();
        }
    }

    private void setRegisterBannerText() {
        registerBanner.setText(R.string.no_register);
    }

    /**
     * Null until hideEmptyState assigns it.
     */
    private Loader quickBuyTutorial;

    private void loadInAppMessage() {
        oblazoInApp.showInApp("INAPP_HOME_CODE_ANDROID");
    }

    /**
     * Written by setSearchEnabled and read by showTracking to choose the quick-buy label.
     */
    private boolean quickBuyWithBonus = false;

    /**
     * Detiene el servicio de localización.
     */
    private void stopLocationService() {
        ServiceUtils.unregisterLocationService(this);
    }

    private void initViews() {
        setRegisterBannerText();
        setSearchButtonTextSize();
        setupNextJourneysList();
        setupQuickBuyList();
        loadInAppMessage();
    }

}
