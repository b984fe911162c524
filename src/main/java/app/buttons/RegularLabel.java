/*
 * Label configuration for LabelView: a fixed font asset path, text size and colour resource ids,
 * start alignment, and no label resource.
 */
package app.buttons;

import android.content.Context;
import android.view.Gravity;

import com.daltetra.alsa.app.presentation.widgets.toolbars.components.base.LabelView;

public class RegularLabel extends LabelView {

	public RegularLabel(final Context context) {
		super(context);
	}

	@Override
	public String getStyle() {
		return "fonts/Alsa-Regular.otf";
	}

	@Override
	public int getDimenTextSize() {
		return 2131166496;
	}

	@Override
	public int getLabelColor() {
		return 2131099742;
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
