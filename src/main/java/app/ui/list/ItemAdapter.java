/*
 * Adapter that shows a list of ListItem rows and remembers one selected position. Callers replace
 * or remove items and then call refresh, because those methods do not notify on their own. getView
 * inflates a new row each time, marks the selected row and binds its title. Drop-down rows reuse
 * that same path.
 */
package app.ui.list;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.dorravo.R;

import java.util.ArrayList;
import java.util.List;

public class ItemAdapter extends BaseAdapter {
    private final Context context;
    /**
     * -1 means nothing selected. It is public and also set through setSelectedPosition, with no
     * range check.
     */
    public int selectedPosition = -1;
    private List<ListItem> items;

    public ItemAdapter(Context context) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    @Override
    public ListItem getItem(int position) {
        return items.get(position);
    }

    public ListItem getSelectedItem() {
        // Falls back to the first item when the position is out of range. With an empty list, that
        // fallback throws IndexOutOfBoundsException.
        return selectedPosition >= 0 && selectedPosition < items.size() ? items.get(selectedPosition) : items.get(0);
    }

    public void refresh() {
        // Needed after removeItem, removeItemByTitle or setItems, since none of them notifies the
        // list.
        notifyDataSetChanged();
    }

    private View createItemView() {
        return View.inflate(context, R.layout.item_list, null);
    }

    public void removeItem(int position) {
        this.items.remove(position);
    }

    public void removeItemByTitle(String title) {
        for (int x = 0; x < items.size(); x++) {
            // Only the first matching item is removed. An item with a null title throws
            // NullPointerException here.
            if (items.get(x).getTitle().equals(title)) {
                removeItem(x);
                break;
            }
        }
    }

    public void setItems(List<ListItem> items) {
        // Keeps the caller's list itself, so later removals also change that list.
        this.items = items;
    }

    private void bindTitle(View view, ListItem item) {
        TextView title = (TextView) view.findViewById(R.id.item_title);
        title.setText(item.getTitle());
    }


    @Override
    public int getCount() {
        return this.items.size();
    }

    @Override
    public long getItemId(int position) {
        // Every id must parse as a long, or NumberFormatException is thrown.
        return Long.parseLong(this.items.get(position).getId());
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ListItem item = getItem(position);

        // convertView is ignored, so each call inflates a new row. Because of that, rows never
        // carry a selected state from earlier.
        View view = createItemView();
        if (position == selectedPosition) {
            view.setSelected(true);
        }
        view.setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.item_background));
        bindTitle(view, item);

        return view;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Drop-down rows look the same as the main rows, including the selected marking.
        return getView(position, convertView, parent);
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }
}
