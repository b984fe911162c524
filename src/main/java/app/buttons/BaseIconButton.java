package app.buttons;

import android.content.Context;

import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.BaseCustomIconComponent;

/**
 * Custom icon component fixed to one drawable resource. Its initView adds nothing to the base.
 */
public class BaseIconButton extends BaseCustomIconComponent {

	public BaseIconButton(final Context context) {
		super(context);
	}

	@Override
	protected void initView() {
		super.initView();
	}

	@Override
	public int getResourceIcon() {
		return 2131230920;
	}
}
