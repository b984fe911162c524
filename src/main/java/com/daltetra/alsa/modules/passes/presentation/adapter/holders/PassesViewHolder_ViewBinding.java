/*
 * Connects PassesViewHolder's fields to views in a row and wires its use button to onClickUse. The
 * constructor finds each id in source, casts it to the field's type, and throws if a view is
 * missing or has the wrong type. unbind clears the fields and the button listener once. A second
 * call throws because target is already null.
 */
package com.daltetra.alsa.modules.passes.presentation.adapter.holders;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentLittleButton;

public class PassesViewHolder_ViewBinding implements Unbinder {
    private PassesViewHolder target;

    /**
     * Kept so that unbind can remove the click listener from the same view it was set on.
     */
    private View useButtonView;

    public PassesViewHolder_ViewBinding(final PassesViewHolder target, View source) {
        this.target = target;

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.textTitle, "field 'textTitle'", TextView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.textDate = Utils.findRequiredViewAsType(source, R.id.textDate, "field 'textDate'", TextView.class);
        target.textRemainingTickets = Utils.findRequiredViewAsType(source, R.id.textRemainingTickets, "field 'textRemainingTickets'", TextView.class);
        // The button view is looked up once and then used for both the field and the listener.
        View useButtonView = Utils.findRequiredView(source, R.id.buttonUsePass, "field 'buttonUsePass' and method 'onClickUse'");
        target.buttonUsePass = Utils.castView(useButtonView, R.id.buttonUsePass, "field 'buttonUsePass'", TransparentLittleButton.class);
        this.useButtonView = useButtonView;
        // ButterKnife's debouncing listener drops further taps until a runnable it posts to the
        // view enables clicks again, so a rapid double tap calls onClickUse only once.
        useButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickUse();
            }
        });
        target.viewPassParent = Utils.findRequiredViewAsType(source, R.id.viewPassParent, "field 'viewPassParent'", ConstraintLayout.class);
    }

    @Override
    public void unbind() {
        PassesViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textTitle = null;
        target.progressBar = null;
        target.textDate = null;
        target.textRemainingTickets = null;
        target.buttonUsePass = null;
        target.viewPassParent = null;

        useButtonView.setOnClickListener(null);
        useButtonView = null;
    }
}
