package app.buttons;

import android.content.Context;

import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.IconView;

/**
 * Custom icon component fixed to one drawable resource. Its init adds nothing to the base.
 */
public class BaseIconButton extends IconView {

	public BaseIconButton(final Context context) {
		super(context);
	}

	@Override
	protected void init() {
		super.init();
	}

	@Override
	public int getResourceIcon() {
		return 2131230920;
	}
}
