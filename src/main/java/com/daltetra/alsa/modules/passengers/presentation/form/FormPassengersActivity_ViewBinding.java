/*
 * Binds the passenger form activity to its inflated layout: the constructor looks up each required
 * view by id, casts it to the field's type and stores it on the activity, then routes clicks on
 * the login banner to the activity's handler. unbind reverses this by nulling every field the
 * constructor set, detaching the banner listener and then releasing the parent binding. Because
 * the target is cleared on the first unbind, a second call throws instead of running again.
 */
package com.daltetra.alsa.modules.passengers.presentation.form;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity_ViewBinding;
import com.daltetra.alsa.modules.login.presentation.LoginBannerView;

/**
 * Extends the base activity binding, so the parent's views are bound before this class's own and
 * released after them.
 */
public class FormPassengersActivity_ViewBinding extends DorreFenActivity_ViewBinding {
  /**
   * Held so unbind can clear the activity's fields; once it is null, the binding counts as
   * released.
   */
  private FormPassengersActivity target;

  /**
   * Kept apart from the activity's typed field so the listener can still be removed in unbind
   * after that field has been nulled.
   */
  private View viewLoginBannerView;

  public FormPassengersActivity_ViewBinding(final FormPassengersActivity target, View source) {
    // The parent binding runs first and binds whatever views the base activity declares.
    super(target, source);

    this.target = target;

    // Each lookup throws an IllegalStateException naming the field if the id is missing from
    // source or the view has another type, so the layout and these fields must stay in step.
    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.inputName = Utils.findRequiredViewAsType(source, R.id.inputName, "field 'inputName'", EditLayout.class);
    target.inputSurname = Utils.findRequiredViewAsType(source, R.id.inputSurname, "field 'inputSurname'", EditLayout.class);
    target.inputNumIdentity = Utils.findRequiredViewAsType(source, R.id.inputNumIdentity, "field 'inputNumIdentity'", EditLayout.class);
    target.spinnerTypeIdentity = Utils.findRequiredViewAsType(source, R.id.spinnerTypeIdentity, "field 'spinnerTypeIdentity'", SpinnerLayout.class);
    target.recyclerObreNix = Utils.findRequiredViewAsType(source, R.id.recyclerObreNix, "field 'recyclerObreNix'", RecyclerView.class);
    target.recyclerDiscounts = Utils.findRequiredViewAsType(source, R.id.recyclerDiscounts, "field 'recyclerDiscounts'", RecyclerView.class);
    target.switchSavePassenger = Utils.findRequiredViewAsType(source, R.id.switchSavePassenger, "field 'switchSavePassenger'", SwitchCompat.class);
    target.viewSavePassenger = Utils.findRequiredView(source, R.id.viewSavePassenger, "field 'viewSavePassenger'");
    target.viewMoreOptions = Utils.findRequiredView(source, R.id.viewMoreOptions, "field 'viewMoreOptions'");
    target.viewArrowMoreOptions = Utils.findRequiredView(source, R.id.viewArrowMoreOptions, "field 'viewArrowMoreOptions'");
    target.spinnerMoreOptions = Utils.findRequiredView(source, R.id.spinnerMoreOptions, "field 'spinnerMoreOptions'");
    target.wrapperFrecuencyPassengers = Utils.findRequiredView(source, R.id.wrapperFrecuencyPassengers, "field 'wrapperFrecuencyPassengers'");
    target.layoutAdvertisementNie = Utils.findRequiredViewAsType(source, R.id.layoutAdvertisementNie, "field 'layoutAdvertisementNie'", LinearLayout.class);
    // The banner is fetched once as a plain View, cast for the field and reused for the listener;
    // the description names both uses, so a missing view reports each of them.
    View view = Utils.findRequiredView(source, R.id.loginBannerView, "field 'loginBannerView' and method 'onClickLoginBannerView'");
    target.loginBannerView = Utils.castView(view, R.id.loginBannerView, "field 'loginBannerView'", LoginBannerView.class);
    viewLoginBannerView = view;
    // The debouncing listener ignores repeated clicks in quick succession, so a burst of taps
    // reaches onClickLoginBannerView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLoginBannerView();
      }
    });
    target.bannerLoginll = Utils.findRequiredViewAsType(source, R.id.bannerLoginll, "field 'bannerLoginll'", LinearLayout.class);
    target.buttonDeletePassenger = Utils.findRequiredViewAsType(source, R.id.buttonDeletePassenger, "field 'buttonDeletePassenger'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    // Reading into a local and nulling the field before any clearing makes a second call fail fast
    // with the exception below, rather than partly repeating the work.
    FormPassengersActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nestedScrollView = null;
    target.inputName = null;
    target.inputSurname = null;
    target.inputNumIdentity = null;
    target.spinnerTypeIdentity = null;
    target.recyclerObreNix = null;
    target.recyclerDiscounts = null;
    target.switchSavePassenger = null;
    target.viewSavePassenger = null;
    target.viewMoreOptions = null;
    target.viewArrowMoreOptions = null;
    target.spinnerMoreOptions = null;
    target.wrapperFrecuencyPassengers = null;
    target.layoutAdvertisementNie = null;
    target.loginBannerView = null;
    target.bannerLoginll = null;
    target.buttonDeletePassenger = null;

    // Removing the listener drops its reference to the activity, which it held through target.
    viewLoginBannerView.setOnClickListener(null);
    viewLoginBannerView = null;

    // The parent is released last, the reverse of the construction order.
    super.unbind();
  }
}
