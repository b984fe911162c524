/*
 * Connects ChangeSeatViewHolder to its layout. The constructor finds the seat container, image and
 * label in the item view and wires the container's click to onSeatClick, and unbind() releases all
 * of them.
 */
package com.daltetra.alsa.modules.changeseat.presentation.adapters.holders;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;

public class ChangeSeatViewHolder_ViewBinding implements Unbinder {
    private ChangeSeatViewHolder target;

    private View seatClickView;

    public ChangeSeatViewHolder_ViewBinding(final ChangeSeatViewHolder target, View source) {
        this.target = target;

        // findRequiredView throws IllegalStateException when source lacks the id; the message text
        // names the field and method for that error.
        View seatView = Utils.findRequiredView(source, R.id.container_seat, "field 'containerSeat' and method 'onSeatClick'");
        target.containerSeat = Utils.castView(seatView, R.id.container_seat, "field 'containerSeat'", RelativeLayout.class);
        seatClickView = seatView;
        // ButterKnife's debouncing listener ignores clicks that arrive before the main thread has
        // handled the previous one, so a rapid double tap calls onSeatClick once.
        seatView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSeatClick();
            }
        });
        target.imgSeat = Utils.findRequiredViewAsType(source, R.id.img_seat, "field 'imgSeat'", ImageView.class);
        target.labelSeatDescription = Utils.findRequiredViewAsType(source, R.id.label_seat_description, "field 'labelSeatDescription'", TextView.class);
    }

    @Override
    public void unbind() {
        ChangeSeatViewHolder target = this.target;
        // A second unbind() throws, because the first one nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.containerSeat = null;
        target.imgSeat = null;
        target.labelSeatDescription = null;

        // Clearing the listener drops the view's reference to the anonymous listener, which holds
        // the target holder.
        seatClickView.setOnClickListener(null);
        seatClickView = null;
    }
}
