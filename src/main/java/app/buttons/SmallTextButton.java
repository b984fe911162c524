/*
 * Text component whose only change to BaseTextComponent is a fixed text size dimension resource
 * id.
 */
package app.buttons;

import android.content.Context;

import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.BaseTextComponent;

public class SmallTextButton extends BaseTextComponent {

	public SmallTextButton(final Context context) {
		super(context);
	}

	@Override
	public int getDimenTextSize() {
		return 2131166498;
	}

}
