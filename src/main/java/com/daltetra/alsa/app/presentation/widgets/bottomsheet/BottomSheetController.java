/*
 * Contract for a sheet that can be expanded or toggled, whose listener hears expand requests,
 * collapses, expansions and drags.
 */
package com.daltetra.alsa.app.presentation.widgets.bottomsheet;

public interface BottomSheetController {

    void expand();

    void setCallback(BottomSheetListener callback);

    void toggle();

    interface BottomSheetListener {

        void onExpandRequested();

        void onCollapsed();

        void onExpanded();

        void onDragging();

    }
}
