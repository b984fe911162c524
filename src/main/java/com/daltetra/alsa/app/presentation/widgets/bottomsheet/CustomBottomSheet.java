package com.daltetra.alsa.app.presentation.widgets.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Drives its own BottomSheetBehavior. BottomSheetBehavior.from only succeeds if this view is a
 * CoordinatorLayout child with that behavior set.
 */
public class CustomBottomSheet extends LinearLayout implements BottomSheetController{

    private BottomSheetBehavior behavior;
    private BottomSheetController.BottomSheetListener callback;

    public CustomBottomSheet(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Expando el bottom sheet y visualizo el contenido
     */
    @Override
    public void expand(){
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
    }

    /**
     * Contraigo el bottom sheet y solo visualizo la parte expuesta
     */
    public void collapse(){
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        // The behavior is looked up when a child is added or the layout params are set. So expand,
        // collapse, toggle and setCallback need at least one child added first.
        if (getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
            behavior = BottomSheetBehavior.from(this);
        }
    }

    @Override
    public void setLayoutParams(ViewGroup.LayoutParams params) {
        super.setLayoutParams(params);
        if (getChildCount() > 0 && params instanceof CoordinatorLayout.LayoutParams) {
            behavior = BottomSheetBehavior.from(this);
        }
    }

    /**
     * Me informa del estado del bottom sheet
     * @param listener Interfaz
     */
    @Override
    public void setCallback(final BottomSheetListener listener){
        this.callback = listener;
        // Every call adds one more callback, and earlier listeners keep getting events.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {

            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Checks the behavior's current state, not newState. Settling and hidden states
                // notify nothing.
                if (behavior.getState() == BottomSheetBehavior.STATE_EXPANDED) {
                    //Se ha expandido
                    if (listener != null) listener.onExpanded();
                } else if (behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED) {
                    //Se ha contraido
                    if (listener != null) listener.onCollapsed();
                } else if (behavior.getState() == BottomSheetBehavior.STATE_DRAGGING) {
                    //Esta siendo desplazado
                    if (listener != null) listener.onDragging();
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    @Override
    public void toggle() {
        // Only the expanded and collapsed states switch. While dragging or settling, the call does
        // nothing.
        if(behavior.getState() == BottomSheetBehavior.STATE_EXPANDED){
            collapse();
        }else if(behavior.getState() == BottomSheetBehavior.STATE_COLLAPSED){
            // The listener hears the request before the expand starts.
            if(callback != null) callback.onExpandRequested();
            expand();
        }
    }
}
