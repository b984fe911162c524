package icons;

import android.content.Context;

import ui.icons.PrimaryIconView;
import ui.icons.SecondaryIconView;
import ui.icons.TertiaryIconView;
import views.HasView;

/**
 * The state icon of an item row, by the state number given in the layout: 0 primary, 1 secondary,
 * 2 tertiary.
 */
public final class StateItemViewFactory {

    private StateItemViewFactory() {
    }

    public static HasView create(Context context, int stateType) {
        switch (stateType) {
            case 0:
                return new PrimaryIconView(context);
            case 1:
                return new SecondaryIconView(context);
            case 2:
                return new TertiaryIconView(context);
            default:
                throw new IllegalArgumentException("Unknown state type: " + stateType);
        }
    }
}
