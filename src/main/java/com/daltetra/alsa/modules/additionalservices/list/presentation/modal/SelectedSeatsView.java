/*
 * Marker interface for the selected-seats view, with no methods, annotated with @Keep.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.modal;

import annotations.Keep;

@Keep
public interface SelectedSeatsView {
}
