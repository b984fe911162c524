/*
 * Connects a ChangePasswordActivity to its inflated layout with ButterKnife. The constructor fills
 * the two password EditLayout fields and attaches a debounced click listener to the
 * forgotten-password text. unbind undoes all of this before letting the parent binding clear its
 * own views.
 */
package com.daltetra.alsa.modules.userProfile.changePassword.presentation;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class ChangePasswordActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private ChangePasswordActivity target;

  private View forgottenPasswordView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch fails here, at bind time.
    target.inputCurrentPassword = Utils.findRequiredViewAsType(source, R.id.inputCurrentPassword, "field 'inputCurrentPassword'", EditLayout.class);
    target.inputNewPassword = Utils.findRequiredViewAsType(source, R.id.inputNewPassword, "field 'inputNewPassword'", EditLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textForgottenPassword, "method 'onClickForgottenPassword'");
    // Kept so that unbind can remove the click listener later.
    forgottenPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickForgottenPassword();
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // The target is cleared first, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputCurrentPassword = null;
    target.inputNewPassword = null;

    forgottenPasswordView.setOnClickListener(null);
    forgottenPasswordView = null;

    // The parent binding is cleared last, after this class's own fields.
    super.unbind();
  }
}
