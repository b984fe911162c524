package app.presentation.toolbar;

import android.content.Context;
import android.view.View;

import javax.inject.Inject;

/**
 * Toolbar of the passenger screens: back arrow, title and a view of the screen's own on the right
 * (the user's avatar and balance).
 */
public class ToolbarWidget extends TitleBackToolbar {

    public interface Listener extends BackListener {
        /** The screen closes itself; the back arrow calls it. */
        void close();

        @Override
        default void onBackClicked() {
            close();
        }
    }

    public interface ToolbarListener extends BackListener {
    }

    @Inject
    public ToolbarWidget(Context context) {
        super(context);
    }

    public void setCustomView(View view) {
        getCustomItemView().setViewAreaRight(view);
    }
}
