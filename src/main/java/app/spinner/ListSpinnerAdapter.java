/*
 * Backs an Android spinner with a list of labelled items. Both the closed view and each dropdown
 * row are new left-aligned TextViews showing the item's getText. Item changes through add or
 * setItems do not update the spinner until refresh is called.
 */
package app.spinner;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.SpinnerAdapter;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.labels.TextLabel;
import app.view.factories.TextViewFactory;

public class ListSpinnerAdapter<T extends TextLabel>
    extends BaseAdapter implements SpinnerAdapter {

  private Context context;
  private List<T> items;

  public ListSpinnerAdapter(Context context) {
    this.context = context;
    items = new ArrayList<>();
  }

  @Override public int getCount() {
    return items.size();
  }

  @Override public T getItem(int i) {
    return items.get(i);
  }

  /**
   * The position doubles as the id, so ids are not stable once the list changes.
   */
  @Override public long getItemId(int i) {
    return i;
  }

  /**
   * Does not notify the spinner; call refresh afterwards.
   */
  public void add(T item) {
    items.add(item);
  }

  public void refresh() {
    notifyDataSetChanged();
  }

  public void setItems(List<T> elements) {
    // Keeps the caller's list reference rather than copying it, so later changes to that list show
    // up after refresh.
    items = elements;
  }

  @Override
  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    // convertView is ignored, so each row is a new TextView; only dropdown rows get 16px padding.
    TextView vg = TextViewFactory.createTextView(context);
    vg.setPadding(16, 16, 16, 16);
    vg.setGravity(Gravity.LEFT);
    vg.setText(items.get(position).getText());
    return vg;
  }

  @Override public View getView(int i, View view, ViewGroup viewGroup) {
    TextView text = TextViewFactory.createTextView(context);
    text.setGravity(Gravity.LEFT);
    text.setText(items.get(i).getText());
    return text;
  }
}
