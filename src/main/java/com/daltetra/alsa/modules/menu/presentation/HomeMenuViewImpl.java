/*
 * Drives the side navigation drawer. attach registers this object as the drawer's item-selection
 * listener and the header's listener, adds the drawer to a root view and hands itself to the
 * presenter. Item selections go to an external ItemListener when one was given, and otherwise go
 * through onMenuItemClicked to a presenter call. The presenter calls back through the
 * HomeMenuNavigationView methods. Most of those log an interaction event and open a screen through
 * Navigator, while the rest swap the drawer header or toggle menu items and the notification
 * badge. The Wi-Fi access flow shares one loading view and one dialog with a nested WifiListener.
 */
package com.daltetra.alsa.modules.menu.presentation;

import wifi.WifiScanner;

import wifiresult.WifiListener;
import wifiresult.WifiNetwork;

import app.menu.drawer.NavigationMenuView;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.material.navigation.NavigationView;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.Navigator;
import com.daltetra.alsa.app.presentation.widgets.avatar.IconAvatarView;
import com.daltetra.alsa.app.presentation.widgets.avatar.NameAvatarView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.home.presentation.HomeActivity;
import com.daltetra.alsa.modules.login.domain.models.TypeUser;
import com.daltetra.alsa.modules.menu.presentation.headers.HeaderMenuView;
import com.daltetra.alsa.modules.passes.presentation.EditPassesActivity;

import headeritems.ClubHeaderItem;
import headeritems.DefaultHeaderItem;
import headeritems.HeaderItem;
import headeritems.NameHeaderItem;

import usermenu.PlusUser;
import usermenu.RegisteredUser;
import usermenu.ApiService;
import com.daltetra.alsa.modules.login.domain.models.UserModel;

import loading.LoadingView;

import app.client.MaintenanceButtonConfig;
import app.client.MaintenanceConfig;
import app.client.MaintenanceLocalesModel;

import app.tracking.AnalyticsTracker;

import deeplink.DeepLinkParser;

import io.didomi.sdk.Didomi;
import io.didomi.sdk.exceptions.DidomiNotReadyException;

import java.util.Objects;

public class HomeMenuViewImpl implements HomeMenuNavigationView,
        NavigationView.OnNavigationItemSelectedListener, HeaderMenuView.HeaderMenuListener {

    private final Context context;
    private final NavigationMenuView navigationView;
    private final HomeMenuNavigationPresenter presenter;
    private final HeaderMenuView headerView;
    private final Navigator navigator;
    private final DeepLinkParser session;
    /**
     * Stays null until attach is called; while it is null, every selection goes straight to
     * dispatchMenuItem.
     */
    private ItemListener itemListener;

    /**
     * This single dialog is reused for every Wi-Fi outcome, and its body text and accept-button
     * listener are rewritten each time before it is shown.
     */
    OneButtonDialog dialog;

    /**
     * Shown when the Wi-Fi check starts and hidden by whichever outcome ends the flow.
     */
    LoadingView loading;

    /**
     * Assigned after construction, like dialog and loading. It must be set before any handler that
     * logs events runs, because those handlers dereference it directly.
     */
    AnalyticsTracker analytics;

    public HomeMenuViewImpl(Context context, NavigationMenuView navigationView,
                            HomeMenuNavigationPresenter presenter, HeaderMenuView headerView,
                            Navigator navigator, DeepLinkParser session) {
        this.context = context;
        this.navigationView = navigationView;
        this.presenter = presenter;
        this.headerView = headerView;
        this.navigator = navigator;
        this.session = session;
    }


    // Checks that Wi-Fi is enabled before connecting to the bus network
    private void checkWifiConnection() {
        // The loading view shown here is hidden by onWifiChecked's unavailable branch, or later by
        // WifiDialogCallback in the available branch.
        loading.show();
        WifiScanner
                .from(context)
                .onResult(isWifiAvailable -> onWifiChecked(isWifiAvailable));
    }

    /**
     * If Wi-Fi is available, a connection attempt to the "BUSLINKWIFI" network starts and its
     * result arrives in WifiDialogCallback. If not, the user gets the disconnect message with an
     * accept button that opens system Wi-Fi settings.
     */
    private void onWifiChecked(boolean isWifiAvailable) {
        if(isWifiAvailable){
            WifiScanner
                    .from(context)
                    .withSsid("BUSLINKWIFI")
                    .withTimeout(40000)
                    .setCallback(new WifiDialogCallback(this))
                    .start();
        }else{
            loading.hide();
            dialog.setBodyText(context.getString(R.string.alsa_wifi_disconnect));
            // The accept listener must be rebound before show(), because an earlier failure may
            // have left the dismiss-only listener on the shared dialog.
            setWifiDialogListener();
            dialog.show();
        }
    }

    /**
     * The View parameter is unused; it exists so the method fits View.OnClickListener as a method
     * reference.
     */
    private void openWifiSettings(View view) {
        context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        dialog.hide();
    }

    /**
     * Maps a menu item id to a presenter call, except for privacy policy, which is handled here.
     * The view methods further down that log and navigate run only when the presenter calls them.
     * Example: R.id.trips calls presenter.showMyBookings, and R.id.passes calls
     * presenter.openWebLogin.
     */
    private void onMenuItemClicked(int itemId) {
        switch (itemId) {
            case R.id.info_alsa:
                presenter.showAboutAlsa();
                break;
            case R.id.accessible_web:
                presenter.showAccessibleWeb();
                break;
            case R.id.journey:
                presenter.openBookingDetail();
                break;
            case R.id.contact:
                presenter.showContactUs();
                break;
            case R.id.news_discounts:
                presenter.showNewsAndDiscounts();
                break;
            case R.id.privacy_policy:
                showPrivacyPolicy();
                break;
            case R.id.bus_location:
                presenter.showBusLocation();
                break;
            case R.id.passenger_frequent:
                presenter.showObreNix();
                break;
            case R.id.notifications:
                presenter.showNotifications();
                break;
            case R.id.passes:
                presenter.openWebLogin();
                break;
            case R.id.trips:
                presenter.showMyBookings();
                break;
            case R.id.update_app:
                presenter.showTermsPage();
                break;
            case R.id.show_empty:
                presenter.showEmptyState();
                break;
            case R.id.show_rating_dialog:
                presenter.updateJalraVikFlag();
                break;
            // Any id not listed above, including R.id.home, ends here and only logs the Home
            // interaction, with no navigation.
            default:
                onHomeSelected();
                break;
        }
    }

    /**
     * Replaces whatever click listener the shared accept button had, so the order in which outcome
     * handlers run decides what the button does.
     */
    private void setWifiDialogListener() {
        dialog.getAcceptButton().setOnClickListener(this::openWifiSettings);
    }

    private void showPrivacyPolicy() {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.privacy_policy);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        // The analytics event is logged before the consent screens are attempted, so it is
        // recorded even when the consent SDK is not ready.
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Politica de privacidad", title));

        // Opens the consent preferences, then the purposes and vendors views
        try {
            // The context must be a HomeActivity for these casts to succeed; only
            // DidomiNotReadyException is caught here.
            Didomi.getInstance().showPreferences((HomeActivity) context);
            Didomi.getInstance().showPreferences((HomeActivity) context,  "purposes");
            Didomi.getInstance().showPreferences((HomeActivity) context,  "vendors");
        } catch (DidomiNotReadyException e) {
            Log.e("Didomi", Objects.requireNonNull(e.getMessage()));
        }
    }

    /**
     * Only records analytics; selecting home does not navigate from here.
     */
    private void onHomeSelected(){
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.home);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Home", title));
    }

    /**
     * Removes the header at index 0 and adds the newly bound one. Each call therefore swaps the
     * first header instead of stacking a new one on top.
     */
    private void replaceHeader(HeaderItem model) {
        navigationView.removeHeaderView(navigationView.getHeaderView(0));
        navigationView.addHeaderView(headerView.bind(model));
    }

    /**
     * Always makes the notifications item visible. The count text is shown only for positive
     * numbers: 3 displays "3", while 0 or any negative value hides the count but leaves the item
     * visible.
     */
    private void updateBadge(int number) {
        MenuItem messageMenuItem = navigationView.getMenu().findItem(R.id.notifications);
        messageMenuItem.setVisible(true);

        View actionView = Objects.requireNonNull(messageMenuItem.getActionView());
        TextView textView = actionView.findViewById(R.id.message_count);

        if (number > 0) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(String.valueOf(number));
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    private void setupNavigation() {
        navigationView.setNavigationItemSelectedListener(this);
        headerView.setListener(this);
        // Child 0 of the navigation view is the scrolling menu container, whose scrollbar is
        // hidden here.
        navigationView.getChildAt(0).setVerticalScrollBarEnabled(false);
    }

    /**
     * The listener is stored before the click handlers are registered, so the first selection
     * already sees it. The presenter receives this view only after the drawer has been added to
     * root.
     */
    public void attach(ViewGroup root, ItemListener listener) {
        this.itemListener = listener;
        setupNavigation();
        root.addView(navigationView);
        presenter.updateModel(this);
    }

    /**
     * Unchecks every item and then checks item 0, which assumes the menu has at least one item.
     */
    public void resetChecked() {
        for(int i = 0; i < navigationView.getMenu().size(); i++) {
            navigationView.getMenu().getItem(i).setChecked(false);
        }
        navigationView.getMenu().getItem(0).setChecked(true);
    }

    public void refreshMenu() {
        presenter.refreshUser();
    }

    public void dispatchMenuItem(MenuItem menuItem) {
        onMenuItemClicked(menuItem.getItemId());
    }

    /**
     * Despite its name, this changes no visibility. When the parser accepts the url, each matching
     * link kind triggers its own presenter call, so more than one can fire. Example: an offers
     * link calls showAboutAlsa. A url the parser rejects does nothing.
     */
    public void updateMenuVisibility(String url) {
        if (session.parseUrl(url)) {
            if (session.isOffersLink()) presenter.showAboutAlsa();
            if (session.isHelpLink()) presenter.showContactUs();
            if (session.isSearchLink()) presenter.showAccessibleWeb();
            if (session.isProfileLink()) presenter.showBusLocation();
        }
    }

    /**
     * Uses the same routing as dispatchMenuItem but takes a raw id, and never goes through
     * itemListener.
     */
    public void selectMenuItem(int itemId) {
        onMenuItemClicked(itemId);
    }

    public void setBadgeCount(int number) {
        updateBadge(number);
    }

    /**
     * Opens the bonds login form; no menu state changes here.
     */
    @Override
    public void showGuestMenu() {
        navigator.openBondsLoginForm(context);
    }

    /**
     * Logs two events, a menu interaction and a link interaction, then opens the update-news
     * screen.
     */
    @Override
    public void hideNavigationHints() {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.update_app);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Actualizar version aplicacion", title));
        this.analytics.logEvent("interaction", this.analytics.buildLinkInteractionBundle("Actualizar version aplicacion", "Undefined", "Link"));

        navigator.openUpdateNews(context);
    }

    @Override
    public void setWalletEnabled(boolean visible) {
        // Shows or hides the wallet (show_empty) menu item.
        navigationView.getMenu().findItem(R.id.show_empty).setVisible(visible);
    }


    @Override
    public void onDefaultClick() {
        navigator.openJalraVikLoginForm(context);
    }

    @Override
    public void showSettings() {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.news_discounts);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Informacion y descuentos", title));

        navigator.openContents(context);
    }

    /**
     * userRegistered is "yes" and userId is set only for a PLUS user with a non-empty id. Example:
     * PLUS with an empty id gives "no". On the "no" path, a previously set userId is left
     * untouched.
     */
    @Override
    public void showUserCard(TypeUser type, String id) {
        if (type.equals(TypeUser.PLUS) && !TextUtils.isEmpty(id)) {
            this.analytics.setUserProperty("userRegistered", "yes");
            this.analytics.setUserProperty("userId", id);
        } else this.analytics.setUserProperty("userRegistered", "no");
    }

    /**
     * Shows the notifications item but leaves the badge count as it was, unlike clearUserState,
     * which hides both.
     */
    @Override
    public void clearUserInfo() {
        MenuItem item = navigationView.getMenu().findItem(R.id.notifications);
        item.setVisible(true);
    }

    /**
     * The user argument is ignored; the header always becomes the default icon avatar.
     */
    @Override
    public void showUnknownUser(ApiService user) {
        IconAvatarView avatarView = new IconAvatarView(context);
        HeaderItem header = new DefaultHeaderItem(avatarView);
        replaceHeader(header);
    }

    @Override
    public void openBookingDetail(String url) {
        // Opens the given url in the JavaScript-enabled web screen, titled with the drawer_terms
        // string.
        navigator.openWebInformationWithJavascript(context, context.getString(R.string.drawer_terms), url, null);
    }


    @Override
    public void showContactUs() {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.contact);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Contacto", title));

        // The title and url both come from string resources, so changing the contact page means
        // changing those resources.
        navigator.openWebInformationWithJavascript(context, context.getString(R.string.drawer_contact), context.getString(R.string.contact_information_url), null);
    }

    @Override
    public void showEmptyState() {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.show_empty);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        // Logs the wallet interaction, then opens the wallet screen.
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Monedero", title));

        navigator.openWallet(context);
    }

    @Override
    public void showUpgradeBanner() {
        // Makes the update item visible; nothing in this class hides it again.
        navigationView.getMenu().findItem(R.id.update_app).setVisible(true);
    }

    /**
     * Logs the Wi-Fi access interaction. With access, it runs the in-app connection flow, which
     * needs loading and dialog set. Without access, it opens the Wi-Fi screen through the
     * navigator.
     */
    @Override
    public void setJalraVikFlag(boolean hasAccess) {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.show_rating_dialog);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Acceso wifi", title));

        if (hasAccess) checkWifiConnection();
        else navigator.openWifi(context);
    }

    @Override
    public void showMyBookings() {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.trips);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Mis viajes", title));

        navigator.openTickets(context);
    }

    /**
     * Returning true tells NavigationView to show the item as selected. When an ItemListener is
     * set, it decides whether and when dispatchMenuItem runs.
     */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        if (itemListener != null) itemListener.onItemSelected(item);
        else dispatchMenuItem(item);
        return true;
    }

    /**
     * Hides the notifications item together with its count, which is the opposite of updateBadge.
     */
    @Override
    public void clearUserState() {
        MenuItem messageMenuItem = navigationView.getMenu().findItem(R.id.notifications);
        messageMenuItem.setVisible(false);

        View actionView = Objects.requireNonNull(messageMenuItem.getActionView());
        actionView.findViewById(R.id.message_count).setVisibility(View.GONE);
    }

    @Override
    public void showLogoutConfirm() {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.bus_location);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Localiza tu bus", title));

        // Logs the bus-location interaction and opens the location web page, even though the
        // method name suggests a logout prompt.
        navigator.openWebInformationWithJavascript(context, context.getString(R.string.drawer_location), context.getString(R.string.location_information_url), null);

    }

    /**
     * Both parameters are unused; this always opens the pass-buying flow of EditPassesActivity.
     */
    @Override
    public void openWebLogin(String userEmail, String documentNumber) {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.passes);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Mis bonos", title));

        navigator.openEditPasses(context, EditPassesActivity.PassesFlow.BUY_PASSES);
    }

    @Override
    public void openVirtualAssistance(String url) {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.accessible_web);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Web accesible", title));

        // Unlike the other web pages here, the url comes from the caller; only the title comes
        // from a resource.
        navigator.openWebInformationWithJavascript(context, context.getString(R.string.drawer_accessible), url, null);
    }

    @Override
    public void showJalraVikMenu() {
        // Logs the frequent-passenger interaction, then opens the ObreNix screen through the
        // navigator.
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.passenger_frequent);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Pasajeros frecuentes", title));

        navigator.openObreNix(context);
    }

    @Override
    public void onPlusClick() {
        // The label logged here is a string resource, because this click comes from the header
        // rather than from a menu item with a title.
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Hazte Buslinkplus", context.getString(R.string.drawer_member_get_plus)));

        navigator.openUpdateRegisterClient(context);
    }

    @Override
    public void onPremiumClick() {
        navigator.openAlneVik(context);
    }

    @Override
    public void showRegisteredUser(RegisteredUser model) {
        // The avatar shows model.text, and the header is built from the same model.
        NameAvatarView avatarView = new NameAvatarView(context);
        avatarView.setTextAvatar(model.text);
        HeaderItem header = new NameHeaderItem(context, model, avatarView);
        replaceHeader(header);
    }

    @Override
    public void showHelpCenter() {
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.info_alsa);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Sobre Buslink", title));

        navigator.openWebInformationWithJavascript(context, context.getString(R.string.drawer_about_alsa), context.getString(R.string.about_alsa_information_url), null);
    }

    @Override
    public void showDefaultMenu() {
        // Builds a maintenance configuration from the ratings message and title strings, with a
        // dismiss button flagged TRUE, and opens the maintenance screen with it.
        MaintenanceConfig model = new MaintenanceConfig();
        MaintenanceLocalesModel messageModel = new MaintenanceLocalesModel(context.getString(R.string.maintenance_ratings_message), context.getString(R.string.maintenance_ratings_title));
        MaintenanceButtonConfig buttonModel = new MaintenanceButtonConfig(Boolean.TRUE, "dismiss");

        model.setLocales(messageModel);
        model.setButton(buttonModel);

        navigator.openMaintenance(context, model);
    }

    @Override
    public void showLoading() {
        // Logs the notifications interaction and opens the inbox, even though the method name
        // suggests a loading indicator.
        MenuItem menuItem = this.navigationView.getMenu().findItem(R.id.notifications);
        String title = Objects.requireNonNull(menuItem.getTitle()).toString();
        this.analytics.logEvent("interaction", this.analytics.buildInteractionBundle("Menu lateral", "Mis notificaciones", title));

        navigator.openInbox(context);
    }

    @Override
    public void showPlusUser(PlusUser model) {
        IconAvatarView view = new IconAvatarView(context);

        // Only GOLD, SILVER and CLASSIC get an icon here; any other tier leaves the avatar without
        // one.
        switch (model.tier) {
            case GOLD:
                view.setIcon(R.drawable.ic_tier_gold);
                break;
            case SILVER:
                view.setIcon(R.drawable.ic_tier_silver);
                break;
            case CLASSIC:
                view.setIcon(R.drawable.ic_tier_classic);
                break;
        }

        HeaderItem header = new ClubHeaderItem(context, model, view);
        replaceHeader(header);
    }

    // Shows the result of connecting to the bus network
    private static class WifiDialogCallback implements WifiListener {

        /**
         * A static nested class that holds an explicit reference to the view. Through that
         * reference it reads and rewrites the view's private dialog, loading and context fields.
         */
        final HomeMenuViewImpl menuView;

        WifiDialogCallback(HomeMenuViewImpl menuView) {
            this.menuView = menuView;
        }

        /**
         * The View parameter exists only to match View.OnClickListener; the method just hides the
         * shared dialog.
         */
        private void dismissWifiDialog(View view){
            menuView.dialog.hide();
        }

        @Override
        public void onWifiConnected(@NonNull WifiNetwork network) {
            // Hides the loading view shown by checkWifiConnection, then shows the connecting
            // message. The accept button opens Wi-Fi settings.
            menuView.loading.hide();
            menuView.dialog.setBodyText(menuView.context.getString(R.string.alsa_wifi_connecting, "BUSLINKWIFI"));
            menuView.setWifiDialogListener();
            menuView.dialog.show();
        }

        @Override
        public void onWifiFailed() {
            menuView.loading.hide();
            menuView.dialog.setBodyText(menuView.context.getString(R.string.alsa_wifi_fail, "BUSLINKWIFI"));
            // On failure, the accept button only dismisses the dialog. This listener stays on the
            // button until setWifiDialogListener rebinds it.
            menuView.dialog.getAcceptButton().setOnClickListener(this::dismissWifiDialog);
            menuView.dialog.show();
        }
    }

    /**
     * When passed to attach, receives every drawer selection in place of the direct presenter
     * routing.
     */
    public interface ItemListener {
        void onItemSelected(MenuItem item);
    }

}
