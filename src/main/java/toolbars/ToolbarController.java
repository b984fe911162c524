/*
 * Adds a right-hand slot to the title-and-back toolbar that holds an edit icon and a done text.
 * One of the two shows at a time. setListeners stores the listener and the exit action. The click
 * handlers of both views read those fields only when a click happens, so a click before
 * setListeners does nothing. showEditMode and hideEditMode switch which of the two views is
 * visible.
 */
package toolbars;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import javax.inject.Inject;

import com.daltetra.alsa.R;

import app.presentation.toolbar.BackListener;
import app.presentation.toolbar.TitleBackToolbar;

/**
 * Toolbar of the payment methods screen: back arrow, title and an edit icon on the right. In edit
 * mode the icon gives way to a done text that leaves edit mode.
 */
public class ToolbarController extends TitleBackToolbar {

    public interface Listener extends BackListener {
        void onEditClicked();
    }

    private ImageButton editButton;
    private TextView doneView;
    private Listener listener;
    private Runnable exitEditModeAction;

    @Inject
    public ToolbarController(Context context) {
        super(context);
    }

    @Override
    public void initComponents() {
        super.initComponents();
        // Both views go into one FrameLayout so they sit in the same spot, and their visibility
        // decides which one the user sees.
        FrameLayout right = new FrameLayout(getContext());
        right.addView(getEditButton());
        right.addView(getDoneView());
        getCustomItemView().setViewAreaRight(right);
    }

    /** The listener gets the edit and back clicks; the action runs when done is pressed. */
    public void setListeners(Listener listener, Runnable exitEditModeAction) {
        this.listener = listener;
        this.exitEditModeAction = exitEditModeAction;
        // The same object is also given to the base toolbar through setListener; Listener extends
        // BackListener, so one object can take the edit clicks and the back arrow.
        setListener(listener);
    }

    public void showEditMode() {
        getEditButton().setVisibility(View.GONE);
        getDoneView().setVisibility(View.VISIBLE);
    }

    public void hideEditMode() {
        getDoneView().setVisibility(View.GONE);
        getEditButton().setVisibility(View.VISIBLE);
    }

    /**
     * Built on first use, so initComponents, showEditMode and hideEditMode all work on the same
     * instance whichever of them runs first.
     */
    private ImageButton getEditButton() {
        if (editButton == null) {
            editButton = new ImageButton(getContext());
            editButton.setImageResource(R.drawable.ic_editar);
            editButton.setContentDescription(getContext().getString(R.string.payment_methods_edit));
            editButton.setBackgroundColor(Color.TRANSPARENT);
            editButton.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onEditClicked();
                }
            });
        }
        return editButton;
    }

    private TextView getDoneView() {
        if (doneView == null) {
            doneView = new TextView(getContext());
            doneView.setTextColor(Color.WHITE);
            doneView.setText(R.string.accept);
            // Starts hidden, so the toolbar opens outside edit mode until showEditMode runs.
            doneView.setVisibility(View.GONE);
            doneView.setOnClickListener(view -> {
                if (exitEditModeAction != null) {
                    exitEditModeAction.run();
                }
            });
        }
        return doneView;
    }
}
