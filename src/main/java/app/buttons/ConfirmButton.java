/*
 * Icon toolbar button with a fixed icon that passes each tap to a ToolbarActions.Listener's
 * onConfirmAction, not to an interface of its own.
 */
package app.buttons;

import app.presentation.toolbar.ToolbarActions;

import android.content.Context;
import android.view.View;

import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.IconButton;

public class ConfirmButton extends IconButton implements View.OnClickListener {

	private ToolbarActions.Listener listener;

	public ConfirmButton(final Context context) {
		super(context);
		setOnClickListener(this);
	}

	@Override
	public int getResourceIcon() {
		return 2131231395;
	}

	public void setListener(final ToolbarActions.Listener listener) {
		this.listener = listener;
	}

	@Override
	public void onClick(View view) {
		// There is no null check, so setListener must run before the first tap or this throws
		// NullPointerException.
		listener.onConfirmAction();
	}

}
