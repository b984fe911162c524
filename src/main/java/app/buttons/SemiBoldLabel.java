/*
 * Label configuration for LabelView: a fixed semibold font asset path, text size and colour
 * resource ids, start alignment, and no label resource.
 */
package app.buttons;

import android.content.Context;
import android.view.Gravity;

import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.LabelView;

public class SemiBoldLabel extends LabelView {

	public SemiBoldLabel(final Context context) {
		super(context);
	}

	@Override
	public String getStyle() {
		return "fonts/Alsa-SemiBold.otf";
	}

	@Override
	public int getDimenTextSize() {
		return 2131165442;
	}

	@Override
	public int getLabelColor() {
		return 2131099682;
	}

	@Override
	public int getLabel() {
		// 0 is Android's null resource id (Resources.ID_NULL), so no fixed label resource is
		// supplied.
		return 0;
	}

	@Override
	public int getAlignment() {
		return Gravity.START;
	}
}
