/*
 * Binds views from the confirmation screen layout onto fields of a ConfirmationActivity and routes
 * taps on them to its handler methods, following the Butter Knife binding pattern. The constructor
 * first lets the parent binding do its part. It then looks up each view by resource id, casts it
 * into the target's field where there is one, and attaches a listener that calls back into the
 * target. It also keeps every view that got a listener. unbind reverses this: it clears the
 * target's fields, detaches every listener, drops the kept views and finally unbinds the parent,
 * and it may run only once.
 */
package com.daltetra.alsa.modules.confirmation.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.textviews.SpannableView;

/**
 * The parent binding is constructed first and unbound last, so its own views are bound before
 * these and released after them.
 */
public class ConfirmationActivity_ViewBinding extends DetailsActivity_ViewBinding {
  /**
   * Held until unbind and set to null there; the null is how a second unbind is detected.
   */
  private ConfirmationActivity target;

  /**
   * Each View field below keeps a view that was given a listener, so unbind can detach exactly
   * those listeners after the target's fields are cleared. Five of them (passwallet, calendar,
   * tickets, poll, register) have no matching field on the target at all.
   */
  private View locatorView;

  private View fixedBottomView;

  private View bannerView;

  private View saveButtonView;

  private View sendNotificationView;

  private View civitatisImageView;

  private View passwalletView;

  private View addCalendarView;

  private View seeTicketsView;

  private View pollView;

  private View registerView;

  public ConfirmationActivity_ViewBinding(ConfirmationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the id is not in the layout, and the description string only
    // feeds that error message. The same view is stored in labelLocator and also receives the
    // click listener.
    view = Utils.findRequiredView(source, 2131362620, "field 'labelLocator' and method 'onLocatorClicked'");
    target.labelLocator = Utils.castView(view, 2131362620, "field 'labelLocator'", TextView.class);
    locatorView = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap calls the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onLocatorClicked();
      }
    });
    // Views that only need a field use findRequiredViewAsType, which finds and casts in one call
    // and attaches no listener.
    target.textThanks = Utils.findRequiredViewAsType(source, 2131363487, "field 'textThanks'", TextView.class);
    target.labelEmailBuyer = Utils.findRequiredViewAsType(source, 2131362611, "field 'labelEmailBuyer'", SpannableView.class);
    target.labelInternationalRoutesBody = Utils.findRequiredViewAsType(source, 2131362617, "field 'labelInternationalRoutesBody'", SpannableView.class);
    view = Utils.findRequiredView(source, 2131363864, "field 'viewFixedBottom' and method 'onClickWebLoyalty'");
    target.viewFixedBottom = Utils.castView(view, 2131363864, "field 'viewFixedBottom'", ViewGroup.class);
    fixedBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickWebLoyalty();
      }
    });
    view = Utils.findRequiredView(source, 2131363037, "field 'relativeBanner' and method 'onBannerClicked'");
    target.relativeBanner = Utils.castView(view, 2131363037, "field 'relativeBanner'", RelativeLayout.class);
    bannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBannerClicked();
      }
    });
    target.messagePostPurchase = Utils.findRequiredViewAsType(source, 2131362834, "field 'messagePostPurchase'", SpannableView.class);
    target.viewRegister = Utils.findRequiredViewAsType(source, 2131363968, "field 'viewRegister'", ConstraintLayout.class);
    target.constraintLayoutNotificationInformation = Utils.findRequiredViewAsType(source, 2131362207, "field 'constraintLayoutNotificationInformation'", ConstraintLayout.class);
    target.viewAddQuickBuyBlue = Utils.findRequiredViewAsType(source, 2131363763, "field 'viewAddQuickBuyBlue'", ConstraintLayout.class);
    target.addQuickBuyTitleBlue = Utils.findRequiredViewAsType(source, 2131361940, "field 'addQuickBuyTitleBlue'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, 2131363979, "field 'viewSaveButton' and method 'onClickAddBuy'");
    target.viewSaveButton = Utils.castView(view, 2131363979, "field 'viewSaveButton'", Button.class);
    saveButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddBuy();
      }
    });
    // The checkbox gets a checked-change listener instead of a click listener. The handler
    // therefore also runs when the checked state is changed from code, not only on a tap, and it
    // is not passed the new state.
    view = Utils.findRequiredView(source, 2131362188, "field 'checkBoxSendNotification' and method 'onClickSendNotification'");
    target.checkBoxSendNotification = Utils.castView(view, 2131362188, "field 'checkBoxSendNotification'", CheckBox.class);
    sendNotificationView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onClickSendNotification();
      }
    });
    view = Utils.findRequiredView(source, 2131362447, "field 'imageCivitatis' and method 'onCivitatisClicked'");
    target.imageCivitatis = Utils.castView(view, 2131362447, "field 'imageCivitatis'", ImageView.class);
    civitatisImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCivitatisClicked();
      }
    });
    // Bound only as a field with no listener, so no kept view is needed for it.
    target.webViewCivitatis = Utils.findRequiredViewAsType(source, 2131364067, "field 'webViewCivitatis'", WebView.class);
    // From here on, views are looked up only to attach listeners; no target field receives them.
    view = Utils.findRequiredView(source, 2131362634, "method 'onClickPasswallet'");
    passwalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickPasswallet();
      }
    });
    view = Utils.findRequiredView(source, 2131362593, "method 'onClickAddCalendar'");
    addCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddCalendar();
      }
    });
    view = Utils.findRequiredView(source, 2131362067, "method 'onClickSeeTickets'");
    seeTicketsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickSeeTickets();
      }
    });
    view = Utils.findRequiredView(source, 2131362054, "method 'onClickButtonPoll'");
    pollView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickButtonPoll();
      }
    });
    view = Utils.findRequiredView(source, 2131362059, "method 'onClickRegister'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRegister();
      }
    });
  }

  /**
   * Must be called exactly once, because a second call finds target null and throws. Target fields
   * are cleared first, then listeners are removed through the kept views, and the parent binding
   * is unbound last.
   */
  @Override
  public void unbind() {
    ConfirmationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the remaining steps, so this binding no longer refers to the activity after
    // this point.
    this.target = null;

    target.labelLocator = null;
    target.textThanks = null;
    target.labelEmailBuyer = null;
    target.labelInternationalRoutesBody = null;
    target.viewFixedBottom = null;
    target.relativeBanner = null;
    target.messagePostPurchase = null;
    target.viewRegister = null;
    target.constraintLayoutNotificationInformation = null;
    target.viewAddQuickBuyBlue = null;
    target.addQuickBuyTitleBlue = null;
    target.viewSaveButton = null;
    target.checkBoxSendNotification = null;
    target.imageCivitatis = null;
    target.webViewCivitatis = null;

    // Listeners are removed through the kept views because the target fields were nulled above,
    // and five of these views never had a field.
    locatorView.setOnClickListener(null);
    locatorView = null;
    fixedBottomView.setOnClickListener(null);
    fixedBottomView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
    saveButtonView.setOnClickListener(null);
    saveButtonView = null;
    ((CompoundButton) sendNotificationView).setOnCheckedChangeListener(null);
    sendNotificationView = null;
    civitatisImageView.setOnClickListener(null);
    civitatisImageView = null;
    passwalletView.setOnClickListener(null);
    passwalletView = null;
    addCalendarView.setOnClickListener(null);
    addCalendarView = null;
    seeTicketsView.setOnClickListener(null);
    seeTicketsView = null;
    pollView.setOnClickListener(null);
    pollView = null;
    registerView.setOnClickListener(null);
    registerView = null;

    super.unbind();
  }
}
