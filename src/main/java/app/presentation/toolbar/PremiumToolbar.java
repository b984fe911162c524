package app.presentation.toolbar;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageButton;

import javax.inject.Inject;

/**
 * Toolbar of the service forms: back arrow, title and a save action on the right that stays
 * disabled until the form can be saved.
 */
public class PremiumToolbar extends TitleBackToolbar {

    public interface PremiumToolbarListener extends BackListener {

        default void onSaveClicked() {
        }
    }

    private ImageButton saveButton;
    private boolean saveEnabled;
    private boolean available = true;

    @Inject
    public PremiumToolbar(Context context) {
        super(context);
    }

    public void init() {
        initComponents();
    }

    public void apply() {
        initComponents();
    }

    @Override
    public void initComponents() {
        super.initComponents();
        getCustomItemView().setViewAreaRight(getSaveButton());
        update();
    }

    private ImageButton getSaveButton() {
        if (saveButton == null) {
            saveButton = new ImageButton(getContext());
            saveButton.setImageResource(android.R.drawable.ic_menu_save);
            saveButton.setContentDescription(getContext().getString(com.daltetra.alsa.R.string.view_save_button));
            saveButton.setBackgroundColor(Color.TRANSPARENT);
            saveButton.setOnClickListener(view -> {
                if (getListener() instanceof PremiumToolbarListener) {
                    ((PremiumToolbarListener) getListener()).onSaveClicked();
                }
            });
        }
        return saveButton;
    }

    public void enableSaveAction() {
        saveEnabled = true;
        update();
    }

    public void disableSaveAction() {
        saveEnabled = false;
        update();
    }

    /** Back to the first state: the service is offered and nothing is to be saved yet. */
    public void reset() {
        available = true;
        saveEnabled = false;
        update();
    }

    /** The service cannot be chosen: the save action goes away. */
    public void showUnavailable() {
        available = false;
        update();
    }

    /** The form's choices changed (Pets, CydaVik): they can be saved now. */
    public void refresh() {
        saveEnabled = true;
        update();
    }

    /** Shows the title and the save action as they stand now. */
    private void update() {
        setTitle(getTitle());
        if (saveButton != null) {
            saveButton.setVisibility(available ? View.VISIBLE : View.GONE);
            saveButton.setEnabled(saveEnabled);
            saveButton.setAlpha(saveEnabled ? 1f : 0.4f);
        }
    }
}
