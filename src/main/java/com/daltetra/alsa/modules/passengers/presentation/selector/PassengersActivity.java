/*
 * Screen that lists passengers in a RecyclerView and acts as the PassengersView handed to its
 * presenter. onCreate builds the toolbar and list before passing this activity to the presenter,
 * and onResume asks for a reload each time the screen returns. View callbacks map onto base
 * DorreFenActivity behaviour (continue and back, summary, dialogs, toasts, analytics) and onto the
 * inherited navigator. A login banner opens login when tapped and is hidden by hideLoading.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.format.StringUtils;
import app.presentation.toolbar.ToolbarWidget;
import butterknife.BindView;
import butterknife.OnClick;

import adapters.VisitableAdapter;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.BasePresenter;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity;
import com.daltetra.alsa.app.presentation.tracking.models.BookingTrackingModel;
import com.daltetra.alsa.app.presentation.widgets.avatar.ToolbarAvatarLevelView;
import com.daltetra.alsa.app.presentation.widgets.modals.dialogs.OneButtonDialog;
import com.daltetra.alsa.modules.bookingpayment.paymentform.domain.model.summary.SummaryBookingModel;
import com.daltetra.alsa.modules.login.domain.models.UserModel;
import com.daltetra.alsa.modules.passengers.domain.models.PassengerModel;

import java.util.ArrayList;
import java.util.List;

public class PassengersActivity extends DorreFenActivity implements PassengersView, ToolbarWidget.Listener, DorreFenActivity.SheetListener {

  /**
   * Filled in by PassengersActivity_ViewBinding, which also wires the banner's click to
   * onClickLoginBannerView.
   */
  @BindView(R.id.recyclerPassengers)  RecyclerView recyclerPassengers;
  @BindView(R.id.loginBannerView)  ConstraintLayout loginBannerView;

  VisitableAdapter baseAdapter;
  public OneButtonDialog dialog;
  PassengersPresenter presenter;
  LinearLayoutManager layoutManager;
  ToolbarWidget toolbar;

  private void setupToolbar() {
    toolbar.setListener(this);
    toolbar.setTitle(getString(R.string.passengers_activity_title));
    setupToolbar(toolbar);
  }

  public static Intent createIntent(Context context) {
    return new Intent(context, PassengersActivity.class);
  }

  private void setupRecycler() {
    // Declares the RecyclerView's own size independent of its adapter contents, so item changes do
    // not resize the list.
    recyclerPassengers.setHasFixedSize(true);
    layoutManager = new LinearLayoutManager(this);
    recyclerPassengers.setLayoutManager(layoutManager);
    // showPassengerList reads this adapter back and casts it, so it must be a VisitableAdapter.
    recyclerPassengers.setAdapter(baseAdapter);
  }


  private void setupPassengerViews() {
    setupToolbar();
    setupRecycler();
  }

  /**
   * Views are set up before presenter.updateModel(this), so any view call the presenter makes at
   * that point finds the toolbar and list ready.
   */
  @Override 
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setupPassengerViews();
    presenter.updateModel(this);
    setSheetListener(this);
  }

  /**
   * Calls reload on every resume, including after returning from screens opened here, then logs
   * the funnel step.
   */
  @Override 
  protected void onResume() {
    super.onResume();
    presenter.reload();
    logCustomEvent("Datos pasajeros", "Funnel", "Datos personales");
  }

  /**
   * Toggles no button; it calls the base class's onContinue, just as hideContinueButton calls
   * onBack.
   */
  @Override 
  public void showContinueButton() {
    onContinue();
  }

  /**
   * Hands the adapter a fresh ArrayList, so later changes to the caller's list do not alter the
   * adapter's items.
   */
  @Override 
  public void showPassengerList(List<Object> passengerModelList) {
    VisitableAdapter adapter = (VisitableAdapter) recyclerPassengers.getAdapter();
    adapter.setItems(new ArrayList<>(passengerModelList));
  }

  @Override 
  public void hideContinueButton() {
    onBack();
  }

  /**
   * Builds a new avatar view on each call, passes it the user, and replaces the toolbar's custom
   * view with it.
   */
  @Override 
  public void showPlusBanner(UserModel userModel) {
    ToolbarAvatarLevelView view = new ToolbarAvatarLevelView(this);
    view.setJalraVikUserOnlyBalance(userModel);
    toolbar.setCustomView(view);
  }

  @OnClick(R.id.loginBannerView)
  void onClickLoginBannerView() {
    navigator.openLogin(this);
  }

  /**
   * Reuses the one dialog field, so each call replaces the previous body text.
   */
  @Override 
  public void showInformation(String message) {
    dialog.setBodyText(message);
    dialog.setDismissible(false);
    dialog.show();
  }

  @Override 
  public void showSummary(SummaryBookingModel summaryBookingModel) {
    super.showSummary(summaryBookingModel);
  }

  @Override 
  public void openPassengerDetail(PassengerModel passengerModel) {
    navigator.openPassengerDetail(this, passengerModel);
  }

  @Override 
  public void showDiscountsApplied() {
    Toast.makeText(this, getString(R.string.passenger_discount_applied), Toast.LENGTH_LONG).show();
  }

  /**
   * Shows nothing; it only logs the purchase funnel event built from the tracking model.
   */
  @Override 
  public void showBookingTracking(BookingTrackingModel bookingTrackingModel) {
    logEvent(
        "purchase_route_process",
        analytics.buildFunnelBundle("02 - Datos personales", bookingTrackingModel));
  }

  @Override 
  protected BasePresenter getPresenter() {
    return presenter;
  }

  @Override 
  protected int getResumeContentLayoutId() {
    return R.layout.activity_passenger;
  }

  @Override 
  public void close() {
    this.finish();
  }

  /**
   * Routes into close, so both the toolbar close and the view close finish the activity.
   */
  @Override
  public void onClose() {
    close();
  }

  @Override 
  public String getButtonLabel() {
    return StringUtils.capitalizeFirst(getString(R.string.confirm));
  }

  /**
   * Sets the login banner to GONE; nothing in this class makes it visible again.
   */
  @Override 
  public void hideLoading() {
    loginBannerView.setVisibility(View.GONE);
  }

  @Override 
  public void onSheetCollapsed() {
    logEvent(
        "interaction",
        analytics.buildLinkInteractionBundle(
            "Ocultar detalles del trayecto",
            "Undefined",
            "Button"
        )
    );
  }

  /**
   * Hiding the sheet logs its interaction and also a custom funnel event, while collapsing, above,
   * logs only an interaction.
   */
  @Override 
  public void onSheetHidden() {
    logEvent(
        "interaction",
        analytics.buildLinkInteractionBundle(
            "Mostrar detalles del trayecto",
            "Undefined",
            "Button"
        )
    );
    logCustomEvent("Detalles del trayecto", "Funnel", "Datos personales");
  }

  @Override 
  public void onClickDorreFenButton() {
    navigator.openNextStep(PassengersActivity.this);
  }
}
