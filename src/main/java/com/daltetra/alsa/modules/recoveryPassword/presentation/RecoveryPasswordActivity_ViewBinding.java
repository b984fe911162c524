/*
 * Finds each of the activity's views inside a source view, casts it to the field's type and stores
 * it in the activity. It also wires three clickable views to their handler methods through
 * ButterKnife's DebouncingOnClickListener. The description strings passed to the Utils helpers
 * only appear in the error thrown when a required view is missing or has the wrong type. unbind
 * reverses the whole process: it nulls every bound field, detaches the three listeners and then
 * lets the base binding clean up its own part.
 */
package com.daltetra.alsa.modules.recoveryPassword.presentation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.buttons.RedButton;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;

public class RecoveryPasswordActivity_ViewBinding extends DetailsActivity_ViewBinding {
    /**
     * Held so that unbind can reach the activity. It is set to null during unbind and doubles as
     * the marker that bindings are already cleared.
     */
    private RecoveryPasswordActivity target;

    /**
     * The three clickable views are kept in fields only so that unbind can remove their listeners.
     */
    private View buttonQuickSignUpView;

    private View buttonRecoverPasswordView;

    private View textNoEmailView;

    public RecoveryPasswordActivity_ViewBinding(final RecoveryPasswordActivity target, View source) {
        // The base binding runs first, so the views bound by DetailsActivity_ViewBinding are set
        // before this class binds its own.
        super(target, source);

        this.target = target;

        target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", ConstraintLayout.class);
        // A scratch variable, reused for each view that needs both a field and a click listener.
        View view;
        view = Utils.findRequiredView(source, R.id.buttonQuickSignUp, "field 'buttonQuickSignUp' and method 'onClickButtonQuickSignUp'");
        target.buttonQuickSignUp = Utils.castView(view, R.id.buttonQuickSignUp, "field 'buttonQuickSignUp'", TransparentButton.class);
        this.buttonQuickSignUpView = view;
        // The debouncing listener filters rapid repeat clicks, so a quick double tap is meant to
        // call the activity handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonQuickSignUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonRecoverPassword, "field 'buttonRecoverPassword' and method 'onClickButtonRecoverPassword'");
        target.buttonRecoverPassword = Utils.castView(view, R.id.buttonRecoverPassword, "field 'buttonRecoverPassword'", RedButton.class);
        this.buttonRecoverPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickButtonRecoverPassword();
            }
        });
        // Views without a click handler are found and cast in one step with
        // findRequiredViewAsType.
        target.editUserID = Utils.findRequiredViewAsType(source, R.id.editUserID, "field 'editUserID'", EditLayout.class);
        target.textForwardEmail = Utils.findRequiredViewAsType(source, R.id.textForwardEmail, "field 'textForwardEmail'", AppCompatTextView.class);
        target.linearUserDocument = Utils.findRequiredViewAsType(source, R.id.linearUserDocument, "field 'linearUserDocument'", LinearLayout.class);
        target.radioButtonEmail = Utils.findRequiredViewAsType(source, R.id.radioButtonEmail, "field 'radioButtonEmail'", RadioButton.class);
        target.textRadioButtonEmail = Utils.findRequiredViewAsType(source, R.id.textRadioButtonEmail, "field 'textRadioButtonEmail'", TextView.class);
        target.radioButtonSms = Utils.findRequiredViewAsType(source, R.id.radioButtonSms, "field 'radioButtonSms'", RadioButton.class);
        target.textRadioButtonSms = Utils.findRequiredViewAsType(source, R.id.textRadioButtonSms, "field 'textRadioButtonSms'", TextView.class);
        view = Utils.findRequiredView(source, R.id.textNoEmail, "field 'textNoEmail' and method 'onClickNoEmail'");
        target.textNoEmail = Utils.castView(view, R.id.textNoEmail, "field 'textNoEmail'", TextView.class);
        this.textNoEmailView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickNoEmail();
            }
        });
        target.groupForm = Utils.findRequiredViewAsType(source, R.id.groupForm, "field 'groupForm'", Group.class);
        target.groupSuccess = Utils.findRequiredViewAsType(source, R.id.groupSuccess, "field 'groupSuccess'", Group.class);
    }

    @Override
    public void unbind() {
        RecoveryPasswordActivity target = this.target;
        // A second call to unbind fails here instead of silently running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rootView = null;
        target.buttonQuickSignUp = null;
        target.buttonRecoverPassword = null;
        target.editUserID = null;
        target.textForwardEmail = null;
        target.linearUserDocument = null;
        target.radioButtonEmail = null;
        target.textRadioButtonEmail = null;
        target.radioButtonSms = null;
        target.textRadioButtonSms = null;
        target.textNoEmail = null;
        target.groupForm = null;
        target.groupSuccess = null;

        // The listeners are removed so that the views no longer hold the anonymous listeners,
        // which capture the activity.
        this.buttonQuickSignUpView.setOnClickListener(null);
        this.buttonQuickSignUpView = null;
        this.buttonRecoverPasswordView.setOnClickListener(null);
        this.buttonRecoverPasswordView = null;
        this.textNoEmailView.setOnClickListener(null);
        this.textNoEmailView = null;

        // Called last so that base-class fields are cleared after this subclass has released its
        // own.
        super.unbind();
    }
}
