/*
 * Wires LoginActivity's view fields and click handlers to an inflated layout, and undoes that
 * wiring. The constructor looks up each view by id under source, casts it to the field's type and,
 * for clickable views, attaches a DebouncingOnClickListener that forwards to the matching activity
 * method. The clickable views are kept in fields so unbind can detach those listeners. unbind may
 * run once; a second call throws.
 */
package com.daltetra.alsa.modules.loginselector.presentation;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;
import com.daltetra.alsa.app.presentation.widgets.textviews.AlsaTextView;

public class LoginActivity_ViewBinding implements Unbinder {
    private LoginActivity target;
    /**
     * Held only so unbind can remove the click listeners; the activity's own fields are cleared
     * separately.
     */
    private View quickSignUpView;
    private View startSearchingView;
    private View imgCloseView;
    private View accessWithEmailView;
    private View accessWithFacebookView;

    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;
        // findRequiredView fails with an error naming the field when the id is missing from the
        // layout, so binding stops there rather than leaving a null field.
        View view = Utils.findRequiredView(source, R.id.imgClose, "field 'imgClose'");
        target.imgClose = Utils.castView(view, R.id.imgClose, "field 'imgClose'", ImageView.class);
        this.imgCloseView = view;
        // The debouncing listener drops clicks that arrive while an earlier one is still pending,
        // so a quick double tap reaches onClickImgClose once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickImgClose();
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.buttonStartSearching, "field 'buttonStartSearching' and method 'buttonStartSearchingClicked'");
        target.buttonStartSearching = Utils.castView(view2, R.id.buttonStartSearching, "field 'buttonStartSearching'", TransparentButton.class);
        this.startSearchingView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonStartSearchingClicked();
            }
        });
        target.labelLoginTitle = Utils.findRequiredViewAsType(source, R.id.labelLoginTitle, "field 'labelLoginTitle'", AlsaTextView.class);
        // labelLoginDescription is bound as a field only; it gets no click handler.
        target.labelLoginDescription = Utils.findRequiredViewAsType(source, R.id.labelLoginDescription, "field 'labelLoginDescription'", AlsaTextView.class);
        View view3 = Utils.findRequiredView(source, R.id.viewAccessWithEmail, "field 'viewAccessWithEmail' and method 'onClickViewAccessWithEmail'");
        target.viewAccessWithEmail = Utils.castView(view3, R.id.viewAccessWithEmail, "field 'viewAccessWithEmail'", RelativeLayout.class);
        this.accessWithEmailView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickViewAccessWithEmail();
            }
        });
        target.labelAccessWithEmail = Utils.findRequiredViewAsType(source, R.id.labelAccessWithEmail, "field 'labelAccessWithEmail'", AlsaTextView.class);
        View view4 = Utils.findRequiredView(source, R.id.buttonQuickSignUp, "field 'buttonQuickSignUp' and method 'buttonQuickSingUpClicked'");
        target.buttonQuickSignUp = Utils.castView(view4, R.id.buttonQuickSignUp, "field 'buttonQuickSignUp'", RedButton.class);
        this.quickSignUpView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonQuickSingUpClicked();
            }
        });
        // The Facebook view has no matching field in the activity, so it is kept only in
        // accessWithFacebookView for unbind.
        View view5 = Utils.findRequiredView(source, R.id.viewAccessWithFacebook, "method 'buttonFacebookClicked'");
        this.accessWithFacebookView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.buttonFacebookClicked();
            }
        });
    }

    @Override
    public void unbind() {
        LoginActivity target = this.target;
        // target is nulled first, so a second unbind finds null and reaches the
        // IllegalStateException below.
        if (target != null) {
            this.target = null;
            // After these fields are cleared, any later use of them in LoginActivity would throw a
            // NullPointerException.
            target.imgClose = null;
            target.buttonStartSearching = null;
            target.labelLoginTitle = null;
            target.labelLoginDescription = null;
            target.viewAccessWithEmail = null;
            target.labelAccessWithEmail = null;
            target.buttonQuickSignUp = null;
            // The listeners capture target, so they are detached to keep clicks after unbind from
            // reaching the activity.
            this.imgCloseView.setOnClickListener(null);
            this.imgCloseView = null;
            this.startSearchingView.setOnClickListener(null);
            this.startSearchingView = null;
            this.accessWithEmailView.setOnClickListener(null);
            this.accessWithEmailView = null;
            this.quickSignUpView.setOnClickListener(null);
            this.quickSignUpView = null;
            this.accessWithFacebookView.setOnClickListener(null);
            this.accessWithFacebookView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
