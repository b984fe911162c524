/*
 * Icon toolbar button with a fixed icon that acts as its own click listener and passes each tap to
 * an optional Listener's onAction. With no listener set, a tap does nothing.
 */
package app.buttons;

import android.content.Context;
import android.view.View;

import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.IconButton;

public class ListenerButton extends IconButton implements View.OnClickListener {

	private Listener listener;

	public ListenerButton(final Context context) {
		super(context);
		setOnClickListener(this);
	}

	@Override
	public int getResourceIcon() {
		return 2131231343;
	}

	public void setListener(final Listener listener) {
		this.listener = listener;
	}

	public Listener getListener() {
		return listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) listener.onAction();
	}

	public interface Listener {
		void onAction();
	}
}
