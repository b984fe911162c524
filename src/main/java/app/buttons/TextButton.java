/*
 * Tappable, centred text label with a fixed font asset and a fixed label resource id. It acts as
 * its own click listener and passes each tap to an optional Listener's onTap; with no listener
 * set, taps are ignored.
 */
package app.buttons;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.EndLabelView;

public class TextButton extends EndLabelView implements View.OnClickListener {

	private Listener listener;

	public TextButton(final Context context) {
		super(context);
		// Registering this view as its own click listener sends taps to onClick below, which is
		// the only path to the Listener.
		setOnClickListener(this);
	}

	@Override
	public String getStyle() {
		return "fonts/Alsa-Regular.otf";
	}

	@Override
	public int getLabel() {
		return 2131952589;
	}

	@Override
	public int getAlignment() {
		return Gravity.CENTER;
	}

	public void setListener(final Listener listener) {
		this.listener = listener;
	}

	public Listener getListener() {
		return listener;
	}

	@Override
	public void onClick(View v) {
		if (listener != null) listener.onTap();
	}

	public interface Listener {
		void onTap();
	}

}
