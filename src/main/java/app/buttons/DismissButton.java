/*
 * Icon toolbar button with a fixed icon that acts as its own click listener and passes each tap to
 * its Listener's onTap.
 */
package app.buttons;

import android.content.Context;
import android.view.View;

import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.IconButton;

public class DismissButton extends IconButton implements View.OnClickListener {

	private Listener listener;

	public DismissButton(final Context context) {
		super(context);
		setOnClickListener(this);
	}

	@Override
	public int getResourceIcon() {
		return 2131231454;
	}

	public void setListener(final Listener listener) {
		this.listener = listener;
	}

	public Listener getListener() {
		return listener;
	}

	@Override
	public void onClick(View v) {
		// There is no null check, so setListener must be called before the first tap or this
		// throws NullPointerException.
		listener.onTap();
	}

	public interface Listener {
		void onTap();
	}

}
