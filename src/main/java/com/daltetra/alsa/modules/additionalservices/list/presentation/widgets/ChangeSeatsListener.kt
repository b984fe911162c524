/*
 * Callbacks ChangeSeatsView fires when its see-seats buttons or info icon are tapped.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.widgets

interface ChangeSeatsListener {
    fun onSeeSeatsClicked()
    fun onInfoClicked()
}
