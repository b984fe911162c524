/*
 * Binds the seat-selection screen's views to fields of a SelectSeatActivity, and releases them
 * again. The constructor first lets DetailsActivity_ViewBinding bind the shared views. It then
 * looks up each required view in rootView by id, casting it where a type is given, and attaches
 * debounced click listeners to the two deck toggles that call onClickBottomDeck and
 * onClickTopDeck. unbind undoes this work: it nulls the activity's fields, detaches both listeners
 * and only then unbinds the parent. A second unbind throws, because the stored target is already
 * cleared.
 */
package com.daltetra.alsa.modules.changeseat.presentation;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;
import com.daltetra.alsa.app.presentation.widgets.textviews.PriceTextView;
import com.daltetra.alsa.modules.passengers.presentation.single.views.PassengerAvatarView;

public class SelectSeatActivity_ViewBinding extends DetailsActivity_ViewBinding {

    /**
     * The bound activity is kept only so unbind can reach it; setting it to null there marks the
     * binding as cleared.
     */
    private SelectSeatActivity target15;
    /**
     * The toggle views are held apart from the activity fields, so unbind can still remove their
     * listeners after those fields are nulled.
     */
    private View toggleBottomDeckView;
    private View toggleTopDeckView;

    public SelectSeatActivity_ViewBinding(SelectSeatActivity activity, View rootView) {
        // The parent binds its views first, so the fields below are set after those of the shared
        // details layout.
        super(activity, rootView);
        target15 = activity;
        // Each lookup fails with the quoted field description if the id is missing from rootView
        // or the view has another type, so layout ids and field types must stay in step.
        activity.labelOrigin = Utils.findRequiredViewAsType(rootView, R.id.label_origin, "field 'labelOrigin'", TextView.class);
        activity.labelDestination = Utils.findRequiredViewAsType(rootView, R.id.label_destination, "field 'labelDestination'", TextView.class);
        activity.recyclerSeats = Utils.findRequiredViewAsType(rootView, R.id.recycler_view_seats, "field 'recyclerSeats'", RecyclerView.class);
        activity.viewFixedBottom = Utils.findRequiredViewAsType(rootView, R.id.view_fixed_bottom, "field 'viewFixedBottom'", ViewGroup.class);
        activity.frame = Utils.findRequiredViewAsType(rootView, R.id.frame_layout, "field 'frame'", FrameLayout.class);
        activity.expandableList = Utils.findRequiredViewAsType(rootView, R.id.expandable_list, "field 'expandableList'", ExpandableListView.class);
        activity.avatarView = Utils.findRequiredViewAsType(rootView, R.id.avatar_view, "field 'avatarView'", PassengerAvatarView.class);
        activity.namePassenger = Utils.findRequiredViewAsType(rootView, R.id.name_passenger, "field 'namePassenger'", AppCompatTextView.class);
        activity.seatPassenger = Utils.findRequiredViewAsType(rootView, R.id.seat_passenger, "field 'seatPassenger'", AppCompatTextView.class);
        activity.pricePassenger = Utils.findRequiredViewAsType(rootView, R.id.price_passenger, "field 'pricePassenger'", PriceTextView.class);
        // Bound as a plain View with no cast, so no type check is made for these two.
        activity.headerOnePassenger = Utils.findRequiredView(rootView, R.id.header_one_pax, "field 'headerOnePassenger'");
        activity.viewPreallocatedSeats = Utils.findRequiredView(rootView, R.id.view_preallocated_seats, "field 'viewPreallocatedSeats'");
        activity.textPreallocatedSeats = Utils.findRequiredViewAsType(rootView, R.id.text_preallocated_seats, "field 'textPreallocatedSeats'", AppCompatTextView.class);
        activity.imagePreallocatedSeats = Utils.findRequiredViewAsType(rootView, R.id.image_preallocated_seats, "field 'imagePreallocatedSeats'", ImageView.class);
        activity.linearTabs = Utils.findRequiredViewAsType(rootView, R.id.linear_tabs, "field 'linearTabs'", LinearLayout.class);
        activity.viewDoubleDecker = Utils.findRequiredViewAsType(rootView, R.id.view_double_decker, "field 'viewDoubleDecker'", LinearLayout.class);
        // The description names both the field and the click method, because this one lookup
        // serves the cast and the listener below.
        View bottomDeckView = Utils.findRequiredView(rootView, R.id.toggle_button_bottom_deck, "field 'toggleBottomDeck' and method 'onClickBottomDeck'");
        activity.toggleBottomDeck = Utils.castView(bottomDeckView, R.id.toggle_button_bottom_deck, "field 'toggleBottomDeck'", ToggleButton.class);
        toggleBottomDeckView = bottomDeckView;
        // DebouncingOnClickListener drops a click that arrives before the previous one has been
        // handled, so a quick double tap calls onClickBottomDeck once.
        bottomDeckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickBottomDeck();
            }
        });
        View topDeckView = Utils.findRequiredView(rootView, R.id.toggle_button_top_deck, "field 'toggleTopDeck' and method 'onClickTopDeck'");
        activity.toggleTopDeck = Utils.castView(topDeckView, R.id.toggle_button_top_deck, "field 'toggleTopDeck'", ToggleButton.class);
        toggleTopDeckView = topDeckView;
        topDeckView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                activity.onClickTopDeck();
            }
        });
        activity.viewAvailableEntertainment = Utils.findRequiredViewAsType(rootView, R.id.viewAvailableEntertainment, "field 'viewAvailableEntertainment'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        // Copied to a local first, so the field can be cleared before the activity's views are
        // released.
        SelectSeatActivity target = target15;
        // A null target means unbind already ran; a second call is an error, not a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        target15 = null;
        target.labelOrigin = null;
        target.labelDestination = null;
        target.recyclerSeats = null;
        target.viewFixedBottom = null;
        target.frame = null;
        target.expandableList = null;
        target.avatarView = null;
        target.namePassenger = null;
        target.seatPassenger = null;
        target.pricePassenger = null;
        target.headerOnePassenger = null;
        target.viewPreallocatedSeats = null;
        target.textPreallocatedSeats = null;
        target.imagePreallocatedSeats = null;
        target.linearTabs = null;
        target.viewDoubleDecker = null;
        target.toggleBottomDeck = null;
        target.toggleTopDeck = null;
        target.viewAvailableEntertainment = null;
        // Each anonymous listener holds the activity, so it is removed before the view reference
        // is dropped.
        toggleBottomDeckView.setOnClickListener(null);
        toggleBottomDeckView = null;
        toggleTopDeckView.setOnClickListener(null);
        toggleTopDeckView = null;
        // The parent is unbound last, after this class has released its own views.
        super.unbind();
    }
}
