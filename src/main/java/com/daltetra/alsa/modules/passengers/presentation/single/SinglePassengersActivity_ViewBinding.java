/*
 * Finds each required view of the single-passenger screen in the source hierarchy, assigns it to a
 * field of the Activity, and connects the save-passenger switch and the login banner to Activity
 * callbacks. unbind reverses this. It nulls the Activity fields, detaches both listeners, then
 * lets the parent clear its own bindings. A second unbind throws.
 */
package com.daltetra.alsa.modules.passengers.presentation.single;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dorravo.inputs.edit.EditLayout;
import com.dorravo.inputs.spinner.SpinnerLayout;
import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DorreFenActivity_ViewBinding;

/**
 * Binds this screen's views and listeners on top of what DorreFenActivity_ViewBinding binds.
 * The parent constructor runs first, so inherited fields are already set before these lookups
 * start.
 */
public class SinglePassengersActivity_ViewBinding extends DorreFenActivity_ViewBinding {
    /**
     * Non-null from construction until the first unbind, which uses null here to detect a repeated
     * call.
     */
    private SinglePassengersActivity target;

    /**
     * Raw switch view, kept only so unbind can remove its checked listener.
     */
    private View viewSwitchSavePassenger;

    /**
     * Raw banner view, kept only so unbind can remove its click listener.
     */
    private View viewLoginBanner;

    public SinglePassengersActivity_ViewBinding(final SinglePassengersActivity target, View source) {
        super(target, source);

        this.target = target;

        // Each findRequiredViewAsType throws if the id is missing from source or the view is not
        // of the given class. A layout lacking any of these ids fails at binding time, not later
        // with a null field.
        target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.passengersNestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
        target.inputName = Utils.findRequiredViewAsType(source, R.id.singlePassengerInputName, "field 'inputName'", EditLayout.class);
        target.inputSurname = Utils.findRequiredViewAsType(source, R.id.singlePassengerInputSurname, "field 'inputSurname'", EditLayout.class);
        target.inputNumIdentity = Utils.findRequiredViewAsType(source, R.id.singlePassengerInputDNI, "field 'inputNumIdentity'", EditLayout.class);
        target.spinnerTypeIdentity = Utils.findRequiredViewAsType(source, R.id.singlePassengerSpinnerDocument, "field 'spinnerTypeIdentity'", SpinnerLayout.class);
        target.recyclerObreNix = Utils.findRequiredViewAsType(source, R.id.singlePassengersRecyclerObreNix, "field 'recyclerObreNix'", RecyclerView.class);
        target.recyclerDiscounts = Utils.findRequiredViewAsType(source, R.id.singlePassengersRecyclerDiscouns, "field 'recyclerDiscounts'", RecyclerView.class);
        View view;
        // Found untyped first because the same view serves both a field and a listener. The
        // description string names both for the error message.
        view = Utils.findRequiredView(source, R.id.singlePassengersSwitchSavePassenger, "field 'switchSavePassenger' and method 'onCheckedSavePassenger'");
        target.switchSavePassenger = Utils.castView(view, R.id.singlePassengersSwitchSavePassenger, "field 'switchSavePassenger'", SwitchCompat.class);
        viewSwitchSavePassenger = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton button, boolean checked) {
                // Forwards every checked-state change, including changes made by code calling
                // setChecked, since CompoundButton notifies its listener for those too.
                target.onCheckedSavePassenger(checked);
            }
        });
        // These five are bound as plain View, so they offer only View methods without a cast.
        target.viewSavePassenger = Utils.findRequiredView(source, R.id.singlePassengersViewSavePassenger, "field 'viewSavePassenger'");
        target.viewMoreOptions = Utils.findRequiredView(source, R.id.singlePassengersViewMoreOptions, "field 'viewMoreOptions'");
        target.viewArrowMoreOptions = Utils.findRequiredView(source, R.id.singlePassengersImageViewArrowDown, "field 'viewArrowMoreOptions'");
        target.spinnerMoreOptions = Utils.findRequiredView(source, R.id.singlePassengersViewLayoutMoreOption, "field 'spinnerMoreOptions'");
        target.wrapperFrecuencyPassengers = Utils.findRequiredView(source, R.id.singlePassengersWrapperObreNix, "field 'wrapperFrecuencyPassengers'");
        target.layoutAdvertisementNie = Utils.findRequiredViewAsType(source, R.id.singlePassengersAdvertisementNieLayout, "field 'layoutAdvertisementNie'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.singlePassengersLoginBannerView, "field 'loginBannerView' and method 'onClickLoginBannerView'");
        target.loginBannerView = Utils.castView(view, R.id.singlePassengersLoginBannerView, "field 'loginBannerView'", ConstraintLayout.class);
        viewLoginBanner = view;
        // The debouncing listener drops clicks that arrive before it re-enables itself, so a quick
        // double tap reaches onClickLoginBannerView once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickLoginBannerView();
            }
        });
        target.textMainPassenger = Utils.findRequiredViewAsType(source, R.id.singlePassengersTextViewMainPassenger, "field 'textMainPassenger'", AppCompatTextView.class);
        target.notAcumulativeEmpty = Utils.findRequiredViewAsType(source, R.id.singlePassengersNoAcumulativeEmpty, "field 'notAcumulativeEmpty'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SinglePassengersActivity target = this.target;
        // A second call finds target null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields stops the Activity from holding its views after unbinding.
        target.nestedScrollView = null;
        target.inputName = null;
        target.inputSurname = null;
        target.inputNumIdentity = null;
        target.spinnerTypeIdentity = null;
        target.recyclerObreNix = null;
        target.recyclerDiscounts = null;
        target.switchSavePassenger = null;
        target.viewSavePassenger = null;
        target.viewMoreOptions = null;
        target.viewArrowMoreOptions = null;
        target.spinnerMoreOptions = null;
        target.wrapperFrecuencyPassengers = null;
        target.layoutAdvertisementNie = null;
        target.loginBannerView = null;
        target.textMainPassenger = null;
        target.notAcumulativeEmpty = null;

        ((CompoundButton) viewSwitchSavePassenger).setOnCheckedChangeListener(null);
        // Both anonymous listeners captured target. Detaching them keeps the views from still
        // reaching the Activity after unbind.
        viewSwitchSavePassenger = null;
        viewLoginBanner.setOnClickListener(null);
        viewLoginBanner = null;

        // Runs last, so the parent clears what it bound only after this subclass is done, the
        // reverse of the constructor's order.
        super.unbind();
    }
}
