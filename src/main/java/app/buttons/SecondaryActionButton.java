/*
 * ActionButton with a different fixed icon; it inherits the click registration and the optional
 * onAction listener.
 */
package app.buttons;

import android.content.Context;

public class SecondaryActionButton extends ActionButton {

	public SecondaryActionButton(final Context context) {
		super(context);
		setOnClickListener(this);
	}

	@Override
	public int getResourceIcon() {
		return 2131231457;
	}

}
