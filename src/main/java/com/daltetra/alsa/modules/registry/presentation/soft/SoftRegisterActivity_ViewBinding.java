/*
 * Connects SoftRegisterActivity's fields and handlers to the views of its layout. The constructor
 * looks up each view by id, assigns it to the activity and attaches click or checked-change
 * listeners that call the activity's methods. The views that carry listeners are kept so that
 * unbind can detach them. unbind first clears the activity's fields and then passes on to the
 * parent binding.
 */
package com.daltetra.alsa.modules.registry.presentation.soft;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public class SoftRegisterActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private SoftRegisterActivity target;

  private View createAccountView;
  private View termsView;
  private View promotionsView;

  public SoftRegisterActivity_ViewBinding(SoftRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a
    // mismatched layout fails at bind time rather than later.
    target.inputEmail = Utils.findRequiredViewAsType(source, R.id.inputLayoutEmail, "field 'inputEmail'", EditLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.inputLayoutPassword, "field 'inputPassword'", EditLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.buttonCreateAccount, "field 'buttonCreateAccount' and method 'onCreateAccountClick'");
    target.buttonCreateAccount = Utils.castView(view, R.id.buttonCreateAccount, "field 'buttonCreateAccount'", RedButton.class);
    createAccountView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely, so quick repeated taps on
    // the button do not each call onCreateAccountClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateAccountClick();
      }
    });
    target.textPrivacyPolicy = Utils.findRequiredViewAsType(source, R.id.textPrivacyPolicy, "field 'textPrivacyPolicy'", TextView.class);
    view = Utils.findRequiredView(source, R.id.checkPrivacyPolicy, "field 'checkPrivacyPolicy' and method 'onTermsAndConditionChecked'");
    target.checkPrivacyPolicy = Utils.castView(view, R.id.checkPrivacyPolicy, "field 'checkPrivacyPolicy'", CheckBox.class);
    termsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onTermsAndConditionChecked(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkAlsaPromotions, "field 'checkAlsaPromotions' and method 'onAlsaPromotionsChecked'");
    target.checkAlsaPromotions = Utils.castView(view, R.id.checkAlsaPromotions, "field 'checkAlsaPromotions'", CheckBox.class);
    promotionsView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onAlsaPromotionsChecked(p0, p1);
      }
    });
  }

  @Override
  public void unbind() {
    SoftRegisterActivity target = this.target;
    // Calling unbind twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputEmail = null;
    target.inputPassword = null;
    target.buttonCreateAccount = null;
    target.textPrivacyPolicy = null;
    target.checkPrivacyPolicy = null;
    target.checkAlsaPromotions = null;

    // The listeners are removed so these views stop calling into an activity whose fields are now
    // null.
    createAccountView.setOnClickListener(null);
    createAccountView = null;
    ((CompoundButton) termsView).setOnCheckedChangeListener(null);
    termsView = null;
    ((CompoundButton) promotionsView).setOnCheckedChangeListener(null);
    promotionsView = null;

    // The parent unbinding runs last, after this class's own fields are cleared.
    super.unbind();
  }
}
