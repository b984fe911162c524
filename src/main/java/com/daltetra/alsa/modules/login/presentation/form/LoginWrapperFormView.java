/*
 * Inflates the login form layout, binds its widgets with ButterKnife and passes text changes and
 * clicks to LoginWrapperFormPresenter. The presenter answers through the LoginFormView methods.
 * Actions that leave the form, such as a login request, cancel or Google sign-in, go to the
 * Navigation listener given to setListener. showSocialUser switches the form into a social-user
 * mode and showTicketLogin into a ticket mode, and showBonds can list bonds as clickable text.
 */
package com.daltetra.alsa.modules.login.presentation.form;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Paint;
import android.text.InputType;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import bonds.BondModel;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.developer.gbuttons.GoogleSignInButton;
import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.app.presentation.widgets.SpannableListBuilder;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.notifications.views.NotificationDialog;
import com.daltetra.alsa.modules.login.domain.models.SocialUserModel;

import utils.DimensionUtils;
import app.format.StringUtils;
import requests.LoginRequest;

import java.util.ArrayList;

public class LoginWrapperFormView implements LoginFormView {

  /**
   * Used to inflate the layout and to load strings, colours and drawables.
   */
  private final Context context;

  private final LoginWrapperFormPresenter presenter;

  @BindView(2131362942)
  LinearLayout parentLoginView;

  @BindView(2131362550)
  EditLayout inputNick;

  @BindView(2131362551)
  EditLayout inputPassword;

  @BindView(2131362038)
  RedButton buttonLogin;

  @BindView(2131362647)
  TextView labelTitle;

  @BindView(2131361995)
  LinearLayout bondsView;

  @BindView(2131361994)
  TextView bondsTypes;

  @BindView(2131363121)
  GoogleSignInButton signInGoogle;

  @BindView(2131363995)
  LinearLayout viewSocialImages;

  @BindView(2131363654)
  LinearLayout ticketView;

  @BindView(2131363652)
  TextView ticketDesc;

  @BindView(2131363651)
  LinearLayout ticketButtonsView;

  @BindView(2131362069)
  TextView buttonTicketLogin;

  private View rootView;

  /**
   * Set only by showSocialUser. While it is set, the login button sends a social login instead of
   * a credentials login.
   */
  private SocialUserModel socialUser;

  /**
   * Most handlers call it without a null check, so setListener must run before the user can press
   * buttons or a social user is shown.
   */
  private Navigation listener;

  /**
   * Assigned from outside through LoginWrapperFormViewInjector, and showErrorDialog uses it as it
   * is.
   */
  NotificationDialog dialog;

  public LoginWrapperFormView(Context context, LoginWrapperFormPresenter presenter) {
    this.context = context;
    this.presenter = presenter;

    initialize();
  }

  @SuppressLint("InflateParams")
  private void inflateAndBind() {
    // Inflated with no parent, so the caller must add getRootView to its own layout.
    rootView = LayoutInflater.from(context)
        .inflate(2131558816, null, false);

    // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods, and every bound
    // field is null before this call.
    ButterKnife.bind(this, rootView);

    // Shows an e-mail style keyboard, but the field still takes any text, since a nick is also
    // accepted.
    inputNick.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);

    setupTitle();
  }

  private void onGoogleSignInClicked(View view) {
    // Only a click coming from the Google sign-in button passes this id check.
    if (view.getId() == 2131363121) {
      listener.onGoogleSignIn();
    }
  }

  private void onNickChanged(CharSequence nick) {
    presenter.onEmailChanged(nick.toString());
  }

  private void onPasswordChanged(CharSequence password) {
    presenter.onPasswordChanged(password.toString());
  }

  private void onBondSelected(ArrayList<BondModel> bonds, int index) {
    listener.onBondSelected(bonds.get(index));
  }

  private void setupSignInClick() {
    signInGoogle.setOnClickListener(v -> onGoogleSignInClicked(v));
  }

  private void setupTextListeners() {
    inputNick.setTextChangedListener(charSequence -> onNickChanged(charSequence));
    inputPassword.setTextChangedListener(charSequence -> onPasswordChanged(charSequence));
  }

  private void setupTitle() {
    labelTitle.setText(StringUtils.toTitleCase(
      context.getString(2131953266).toLowerCase()));
  }

  private void initialize() {
    // Order matters here. Binding must come first because attachView disables the login buttons
    // through bound fields. The text listeners are added only after the presenter holds this view,
    // because each text change makes the presenter update it.
    inflateAndBind();
    presenter.attachView(this);
    setupTextListeners();
    setupSignInClick();
  }

  @Override
  public void enableLogin() {
    // The ticket login button is a plain TextView, so besides enabling it, its colour and
    // background are changed to look active; disableLogin changes them back.
    buttonLogin.setEnabled(true);
    buttonTicketLogin.setEnabled(true);
    buttonTicketLogin.setTextColor(
        ContextCompat.getColor(context, 2131100794));
    buttonTicketLogin.setBackground(
        ContextCompat.getDrawable(context, 2131230887));
  }

  @Override
  public void disableLogin() {
    buttonLogin.setEnabled(false);
    buttonTicketLogin.setEnabled(false);
    buttonTicketLogin.setTextColor(
        ContextCompat.getColor(context, 2131100797));
    buttonTicketLogin.setBackground(
        ContextCompat.getDrawable(context, 2131230888));
  }

  @Override
  public void showErrorDialog() {
    // Title, body and dismissible flag are set again on every call before the dialog is shown.
    dialog.setTitleText(context.getString(2131952231));
    dialog.setBodyText(context.getString(2131952605));
    dialog.setDismissible(true);
    dialog.show();
  }

  @Override
  public void onLoginRequested(LoginRequest loginRequest) {
    // When no listener is set, the request is dropped without any effect.
    if (listener != null) {
      listener.onLogin(loginRequest);
    }
  }

  public View getRootView() {
    return rootView;
  }

  public EditLayout getNickInput() {
    return inputNick;
  }

  @SuppressWarnings("unused")
  @OnClick(2131362038)
  public void onButtonLoginClicked() {
    // A loaded social user takes priority over typed credentials.
    if (socialUser != null) {
      presenter.loginWithSocial(socialUser);
    } else {
      presenter.login();
    }

    // viewSocialImages becomes visible only in showSocialUser, so this extra callback fires only
    // in social-user mode, after the login request has been sent.
    if (viewSocialImages.getVisibility() == View.VISIBLE) {
      listener.onSocialLoginRequested();
    }
  }

  @SuppressWarnings("unused")
  @OnClick(2131362021)
  public void onClickCancel() {
    listener.onCancel();
  }

  @SuppressWarnings("unused")
  @OnClick(2131362614)
  public void onClickLabelForgottenPassword() {
    listener.onForgottenPasswordClicked();
  }

  @SuppressWarnings("unused")
  @OnClick(2131362069)
  public void onClickTicketLogin() {
    // The ticket button always takes the credentials path, never the social one.
    presenter.login();
  }

  public void setListener(Navigation listener) {
    this.listener = listener;
  }

  public void showBonds(ArrayList<BondModel> bonds) {
    // Each name is appended to the label's current text followed by two line breaks, and collected
    // in the same order as bonds.
    ArrayList<String> bondsName = new ArrayList<>();
    for (BondModel bondModel : bonds) {
      bondsTypes.setText(bondsTypes.getText() + bondModel.getName() + "\n\n");
      bondsName.add(bondModel.getName());
    }

    // LinkMovementMethod is what lets clickable spans in a TextView receive touches.
    bondsTypes.setMovementMethod(LinkMovementMethod.getInstance());
    bondsTypes.setPaintFlags(bondsTypes.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

    // onBondSelected treats the position returned by SpannableListBuilder as an index into bonds,
    // so spanList must keep the same order as bonds.
    String[] spanList = bondsName.toArray(new String[0]);
    SpannableString spannable =
        new SpannableListBuilder(context)
            .buildSpannableListStringClickable(
                bondsTypes.getText().toString(),
                spanList,
                2131099771,
                bondPosition -> onBondSelected(bonds, bondPosition)
            );

    bondsTypes.setText(spannable, TextView.BufferType.SPANNABLE);
  }

  public void showBondsView() {
    bondsView.setVisibility(View.VISIBLE);
  }

  public void showSocialUser(SocialUserModel socialUser) {
    // Stored so that the next press of the login button goes to loginWithSocial.
    this.socialUser = socialUser;
    String loginAs = context.getString(2131953058) + " " + socialUser.getEmail();
    this.labelTitle.setText(loginAs);
    viewSocialImages.setVisibility(View.VISIBLE);
    // Passing the social e-mail to the presenter counts toward form validity, so only a password
    // of at least seven characters is still needed to enable login.
    presenter.onEmailChanged(socialUser.getEmail());
    // The nick input, its label and the Google button are hidden because the e-mail is now fixed.
    inputNick.setVisibility(View.GONE);
    // This label has no bound field, so it is looked up by R.id on the root view.
    rootView.findViewById(com.daltetra.alsa.R.id.labelNick).setVisibility(View.GONE);
    signInGoogle.setVisibility(View.GONE);

    listener.onSocialUserLoaded();
  }

  public void showTicketLogin(String ticketNumber) {
    // Sets 40dp of horizontal padding on each side, converted to pixels, with zero top and bottom
    // padding.
    parentLoginView.setPadding(
      DimensionUtils.dpToPx(40),
      0,
      DimensionUtils.dpToPx(40),
      0);

    this.labelTitle.setVisibility(View.GONE);
    this.ticketView.setVisibility(View.VISIBLE);

    // Only the first two and the last character of the ticket number stay visible
    String ticketHidden =
        ticketNumber.substring(0, 2)
            + "*******"
            + ticketNumber.substring(ticketNumber.length() - 1);
    String ticketLabel =
        context.getString(2131951850) + ": " + ticketHidden;

    this.ticketDesc.setText(ticketLabel);
    // In ticket mode the normal login button is hidden, and the ticket buttons take its place;
    // their login button calls onClickTicketLogin.
    this.buttonLogin.setVisibility(View.GONE);
    this.ticketButtonsView.setVisibility(View.VISIBLE);
  }

  /**
   * Receives every outcome the form does not handle itself, and is set through setListener.
   */
  public interface Navigation {
    void onCancel();
    void onForgottenPasswordClicked();
    void onLogin(LoginRequest loginRequest);
    void onSocialUserLoaded();
    void onSocialLoginRequested();
    void onBondSelected(BondModel bond);
    void onGoogleSignIn();
  }
}
