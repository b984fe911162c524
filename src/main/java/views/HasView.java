package views;

import android.view.View;

/**
 * Something that can hand out the Android view showing it.
 */
public interface HasView {

    View getView();
}
