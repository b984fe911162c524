/*
 * Title, id and description that ItemAdapter reads to build and identify rows.
 */
package app.ui.list;

public interface ListItem {
    String getTitle();

    String getId();

    String getDescription();
}
