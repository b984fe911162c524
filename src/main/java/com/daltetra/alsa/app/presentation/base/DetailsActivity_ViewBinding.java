/*
 * Finds DetailsActivity's appBarLayout and contentView by id in a source view and nulls them again
 * in unbind. A missing id makes the required lookup throw, with the field name in its message.
 */
package com.daltetra.alsa.app.presentation.base;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.barlayout.CustomAppBarLayout;

public class DetailsActivity_ViewBinding implements Unbinder {
	private DetailsActivity target;

	public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
		this.target = target;

		target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.view_appBarLayout, "field 'appBarLayout'", CustomAppBarLayout.class);
		target.contentView = Utils.findRequiredView(source, R.id.viewMainContent, "field 'contentView'");
	}

	@Override
	public void unbind() {
		DetailsActivity target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing target first means a second unbind hits the check above and throws.
		this.target = null;

		target.appBarLayout = null;
		target.contentView = null;
	}
}
