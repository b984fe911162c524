/*
 * An injectable SelectedSeatsView implementation with no members of its own.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.modal;

import annotations.Injectable;

@Injectable
public class NullSelectedSeatsView implements SelectedSeatsView {
}
