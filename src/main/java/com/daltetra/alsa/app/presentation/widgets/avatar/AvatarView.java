/*
 * Contract for avatar widgets that expose the view to place in a layout.
 */
package com.daltetra.alsa.app.presentation.widgets.avatar;

import android.view.View;

public interface AvatarView {

    View getView();
}
