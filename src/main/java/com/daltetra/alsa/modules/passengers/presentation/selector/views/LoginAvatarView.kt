/*
 * Styles an avatar view with a fixed background shape and icon, applied inside the setupViews
 * hook.
 */
package com.daltetra.alsa.modules.passengers.presentation.selector.views

import android.content.Context

import com.daltetra.alsa.R
import com.daltetra.alsa.app.presentation.widgets.avatar.IconAvatarView

/**
 * A simple {@link IconAvatarView} subclass with the login background and icon.
 *
 */
class LoginAvatarView(
        context: Context
) : IconAvatarView(context) {

    private fun applyLoginStyle() {
        setBackgroundResource(R.drawable.shape_bg_circle_grey_layout)
        setIcon(R.drawable.ic_pasajero_iniciosesion_blue)
    }

    override fun setupViews() {
        // The parent setup runs first, so the background and icon below are set after it.
        super.setupViews()
        applyLoginStyle()
    }
}
