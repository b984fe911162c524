/*
 * Connects a LoginWrapperFormView to the widgets of an inflated layout. The constructor looks up
 * each view by id, casts it to the field's type and stores it on the form. It also attaches click
 * listeners that call the form's handler methods. unbind undoes all of this and may run only once.
 */
package com.daltetra.alsa.modules.login.presentation.form;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.developer.gbuttons.GoogleSignInButton;
import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;

public class LoginWrapperFormView_ViewBinding implements Unbinder {
  /**
   * Cleared on unbind, and a null value marks the binding as already released.
   */
  private LoginWrapperFormView target;

  /**
   * Views with click listeners are kept here so unbind can remove the listeners. This includes the
   * cancel and forgotten-password views, which have no field on the target.
   */
  private View buttonLoginClickListenerView;

  private View buttonTicketLoginView;

  private View cancelView;

  private View forgottenPasswordView;

  public LoginWrapperFormView_ViewBinding(LoginWrapperFormView target, View source) {
    this.target = target;

    View view;
    // If a view is missing from source or has another type, the lookup fails, and the quoted text
    // names the field in that failure.
    target.parentLoginView = Utils.findRequiredViewAsType(source, 2131362942, "field 'parentLoginView'", LinearLayout.class);
    target.inputNick = Utils.findRequiredViewAsType(source, 2131362550, "field 'inputNick'", EditLayout.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, 2131362551, "field 'inputPassword'", EditLayout.class);
    // The button is looked up once for both its field and its click method, then cast in a
    // separate step.
    view = Utils.findRequiredView(source, 2131362038, "field 'buttonLogin' and method 'onButtonLoginClicked'");
    target.buttonLogin = Utils.castView(view, 2131362038, "field 'buttonLogin'", RedButton.class);
    buttonLoginClickListenerView = view;
    // DebouncingOnClickListener filters clicks that arrive in quick succession before passing them
    // on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonLoginClicked();
      }
    });
    target.labelTitle = Utils.findRequiredViewAsType(source, 2131362647, "field 'labelTitle'", TextView.class);
    target.bondsView = Utils.findRequiredViewAsType(source, 2131361995, "field 'bondsView'", LinearLayout.class);
    target.bondsTypes = Utils.findRequiredViewAsType(source, 2131361994, "field 'bondsTypes'", TextView.class);
    target.signInGoogle = Utils.findRequiredViewAsType(source, 2131363121, "field 'signInGoogle'", GoogleSignInButton.class);
    target.viewSocialImages = Utils.findRequiredViewAsType(source, 2131363995, "field 'viewSocialImages'", LinearLayout.class);
    target.ticketView = Utils.findRequiredViewAsType(source, 2131363654, "field 'ticketView'", LinearLayout.class);
    target.ticketDesc = Utils.findRequiredViewAsType(source, 2131363652, "field 'ticketDesc'", TextView.class);
    target.ticketButtonsView = Utils.findRequiredViewAsType(source, 2131363651, "field 'ticketButtonsView'", LinearLayout.class);
    view = Utils.findRequiredView(source, 2131362069, "field 'buttonTicketLogin' and method 'onClickTicketLogin'");
    target.buttonTicketLogin = Utils.castView(view, 2131362069, "field 'buttonTicketLogin'", TextView.class);
    buttonTicketLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTicketLogin();
      }
    });
    // The cancel and forgotten-password views are needed only for their clicks, so they are looked
    // up without a cast and not stored on the target.
    view = Utils.findRequiredView(source, 2131362021, "method 'onClickCancel'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, 2131362614, "method 'onClickLabelForgottenPassword'");
    forgottenPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLabelForgottenPassword();
      }
    });
  }

  @Override
  public void unbind() {
    LoginWrapperFormView target = this.target;
    // A second call to unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the form's references to the bound views.
    target.parentLoginView = null;
    target.inputNick = null;
    target.inputPassword = null;
    target.buttonLogin = null;
    target.labelTitle = null;
    target.bondsView = null;
    target.bondsTypes = null;
    target.signInGoogle = null;
    target.viewSocialImages = null;
    target.ticketView = null;
    target.ticketDesc = null;
    target.ticketButtonsView = null;
    target.buttonTicketLogin = null;

    // Removing the listeners stops the views from holding the form through the anonymous click
    // classes.
    buttonLoginClickListenerView.setOnClickListener(null);
    buttonLoginClickListenerView = null;
    buttonTicketLoginView.setOnClickListener(null);
    buttonTicketLoginView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    forgottenPasswordView.setOnClickListener(null);
    forgottenPasswordView = null;
  }
}
