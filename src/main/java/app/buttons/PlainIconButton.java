/*
 * Icon button that only supplies a fixed icon resource id and registers no click handling of its
 * own.
 */
package app.buttons;

import android.content.Context;

import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.IconButton;

public class PlainIconButton extends IconButton {

	public PlainIconButton(final Context context) {
		super(context);
	}

	@Override
	public int getResourceIcon() {
		return 2131231421;
	}
}
