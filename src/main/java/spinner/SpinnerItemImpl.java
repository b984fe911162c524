package spinner;

import app.ui.list.ListItem;

/**
 * A spinner entry: its id, the text shown, and the code kept with it (may be null).
 */
public class SpinnerItemImpl implements ListItem {
    private final String id;
    private final String title;
    private final String description;

    public SpinnerItemImpl(String id, String title, String description) {
        this.id = id;
        this.title = title;
        this.description = description;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getDescription() {
        return description;
    }
}
