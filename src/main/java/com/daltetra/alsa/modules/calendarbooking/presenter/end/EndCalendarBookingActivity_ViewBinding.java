/*
 * Binds the end calendar's open-return view: the constructor finds the required view and attaches
 * a DebouncingOnClickListener that calls onClickOpenReturn on the activity. unbind clears that
 * listener and both references before running the base unbind.
 */
package com.daltetra.alsa.modules.calendarbooking.presenter.end;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.calendarbooking.presenter.CalendarBookingActivity_ViewBinding;

public class EndCalendarBookingActivity_ViewBinding extends CalendarBookingActivity_ViewBinding {
    private EndCalendarBookingActivity target;

    private View openReturnView;

    public EndCalendarBookingActivity_ViewBinding(EndCalendarBookingActivity target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // Fails if the layout lacks the view; the text names the bound method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.tvMakeTripAnOpenReturn, "method 'onClickOpenReturn'");
        openReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickOpenReturn();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws here because target is already null.
        if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        openReturnView.setOnClickListener(null);
        openReturnView = null;

        super.unbind();
    }
}
