/*
 * Fixed ListItem whose id comes from the code argument. It has no description.
 */
package app.ui.list;

public class SimpleListItem implements ListItem {
    private final String title;
    private final String itemId;

    /**
     * For ItemAdapter, code must parse as a long, because getItemId uses it.
     */
    public SimpleListItem(String title, String code) {
        this.title = title;
        this.itemId = code;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getId() {
        return itemId;
    }

    @Override
    public String getDescription() {
        // Always null.
        return null;
    }
}
