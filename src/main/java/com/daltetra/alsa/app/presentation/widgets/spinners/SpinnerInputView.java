/*
 * A spinner field that fills its adapter with labelled items and reports each selected item to an
 * optional listener. When a hint is set, setItems appends it as an extra item with id -1 after the
 * given list.
 */
package com.daltetra.alsa.app.presentation.widgets.spinners;

import app.labels.IdentifiedLabel;
import app.spinner.ListSpinnerAdapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

public class SpinnerInputView extends SpinnerView {

    public interface ItemSelectionListener {
        void onItemChosen(final IdentifiedLabel item);
    }

    private String hint;
    private IdentifiedLabel hintItem;
    private ListSpinnerAdapter<IdentifiedLabel> adapter;
    private ItemSelectionListener listener;


    public SpinnerInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    /**
     * Runs after SpinnerView's constructor has inflated and bound the spinner, so spinner is
     * non-null here.
     */
    private void init() {
        setupAdapter();
        setupItemListener();
    }

    private void setupAdapter() {
        adapter = new ListSpinnerAdapter<>(getContext());
        super.setAdapter(adapter);
    }

    private void setupItemListener() {
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Android spinners also report their initial selection after layout, and the hint
                // item can be selected too, so the listener may receive the id -1 item without a
                // user choice.
                if (listener != null && spinner.getAdapter() != null)
                    listener.onItemChosen((IdentifiedLabel) spinner.getAdapter().getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * A hint set after this call appears only on the next setItems.
     */
    public void setItems(List<IdentifiedLabel> items) {
        adapter.setItems(items);
        addHint();
    }

    private void addHint() {
        if (hintItem != null) {
            adapter.add(hintItem);
        }
    }

    public void setHint(final String hint) {
        this.hint = hint;
        createHintItem();
    }

    private void createHintItem() {
        hintItem = new IdentifiedLabel(-1, hint);
    }

    /**
     * Unlike setItems, this does not re-add the hint item.
     */
    public void clearItems() {
        adapter.refresh();
    }

    public void setListener(ItemSelectionListener listener) {
        this.listener = listener;
    }
}
