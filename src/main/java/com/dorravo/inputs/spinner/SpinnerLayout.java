/*
 * Drop-down selector on InputBase: clicking the input shows a modal ListPopupWindow backed by an
 * ItemAdapter, and clicking a row stores its position in the adapter, writes the item's title into
 * the input and notifies the listeners. The adapter and popup are created once during
 * construction, before any items arrive, and setItems later swaps the adapter contents. Selection
 * can also be set in code by position, which updates the text but fires no listener.
 */
package com.dorravo.inputs.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.appcompat.widget.ListPopupWindow;
import androidx.core.content.ContextCompat;

import app.ui.list.ItemAdapter;
import app.ui.list.ListItem;
import app.ui.list.SimpleListItem;

import com.dorravo.InputColors;
import com.dorravo.InputDrawables;
import com.dorravo.inputs.InputBase;

import java.util.ArrayList;
import java.util.List;

public class SpinnerLayout extends InputBase {

    private ItemAdapter adapter;
    private SelectionListener listener;
    private PassengerListener passengerListener;
    private ListPopupWindow popupWindow;
    /**
     * When true, an item with id "0" acts as a placeholder that clears the selection instead of
     * selecting.
     */
    private boolean hasPlaceholder = false;

    /**
     * Listener para pasajeros
     */
    public interface PassengerListener {
        void onPassengerSelected(ListItem passenger, int position);
    }

    /**
     * Listener para notificaciones de selección
     */
    public interface SelectionListener {
        void onItemSelected(ListItem item);

        void onSelectionCleared();
    }

    public SpinnerLayout(Context c) {
        this(c, null);
    }

    /**
     * Crea el adaptador
     */
    private void createAdapter() {
        adapter = new ItemAdapter(getContext());
    }

    /**
     * Verifica si un item es placeholder
     */
    private boolean isPlaceholder(ListItem item) {
        return hasPlaceholder && item.getId().equals("0");
    }

    /**
     * Maneja el clic en un item
     */
    private void onItemClicked(AdapterView<?> parent, View view, int position, long id) {
        ListItem selectedItem = adapter.getItem(position);

        // Actualizar UI
        view.setSelected(true);
        // The adapter keeps this position, which getItemSelected later reads back.
        adapter.setSelectedPosition(position);

        // Procesar selección
        if (isPlaceholder(selectedItem)) {
            // Choosing the placeholder empties the input and reports a cleared selection rather
            // than an item.
            setInputText(null);
            if (listener != null) {
                listener.onSelectionCleared();
            }
        } else {
            setInputText(selectedItem.getTitle());

            // Notificar pasajero si aplica
            if (passengerListener != null) {
                // The passenger listener is told before the general selection listener.
                passengerListener.onPassengerSelected(selectedItem, getId());
            }

            if (listener != null) {
                listener.onItemSelected(selectedItem);
            }
        }

        // Cerrar popup
        popupWindow.dismiss();
    }

    /**
     * Configura el popup
     */
    private void setupPopup() {
        popupWindow = new ListPopupWindow(getContext());

        popupWindow.setAdapter(adapter);
        // The popup anchors to inputView, so setupPopup must run after the superclass constructor
        // has returned.
        popupWindow.setAnchorView(inputView);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setModal(true);
        popupWindow.setOnItemClickListener((AdapterView.OnItemClickListener) (parent, view, position, id) -> onItemClicked(parent, view, position, id));
    }

    public SpinnerLayout(Context c, AttributeSet attrs) {
        super(c, attrs);
        init();
    }

    /**
     * Inicializa el componente
     */
    private void init() {
        createAdapter();
        setupPopup();
    }

    @Override
    public void onInputClicked() {
        popupWindow.show();
        // getListView yields the list only while the popup is showing, so the background is set
        // after show().
        popupWindow.getListView().setBackgroundDrawable(
                ContextCompat.getDrawable(getContext(), InputDrawables.popupBackground)
        );
    }

    public void setDisabled() {
        // Disables the view and paints its text in the disabled colour.
        setEnabled(false);
        inputView.setTextColor(
                ContextCompat.getColor(getContext(), InputColors.disabledText)
        );
    }

    /**
     * Cierra el popup
     */
    public void dismissPopup() {
        popupWindow.dismiss();
    }

    public void setPlaceholderText(int title) {
        // Removes the adapter item whose title equals the string resource, then refreshes the
        // list.
        adapter.removeItemByTitle(getContext().getResources().getString(title));
        adapter.refresh();
    }

    public ItemAdapter getAdapterLayout() {
        return adapter;
    }

    public ListItem getItemSelected() {
        // Returns the item at the position stored by a click or by setItemPositionSelected.
        return adapter.getSelectedItem();
    }

    /**
     * Obtiene el popup window
     */
    public ListPopupWindow getListPopupWindow() {
        return popupWindow;
    }

    public void setDocumentPassengerListener(PassengerListener listener) {
        this.passengerListener = listener;
    }

    /**
     * Selecciona un item por posición
     */
    public void setItemPositionSelected(int idItem) {
        // Out-of-range positions return without changing the selection.
        if (idItem < 0 || idItem >= adapter.getCount()) return;

        int index = idItem;
        if (hasPlaceholder && idItem == 0) {
            // With a placeholder, position 0 moves to 1, so idItem 0 selects the first real item.
            index = 1;
        }

        adapter.setSelectedPosition(index);
        ListItem item = adapter.getItem(index);
        setInputText(item.getTitle());
    }

    /**
     * Establece items desde array de strings
     */
    public void setItems(String[] items) {
        // Null or empty input returns early and keeps the current items.
        if (items == null || items.length <= 0) return;

        List<ListItem> spinnerItems = new ArrayList<>(items.length);
        for (int i = 0; i < items.length; i++) {
            // Ids are the array indices as strings: {"A", "B"} gives ids "0" and "1", so the first
            // entry gets the id that isPlaceholder checks.
            spinnerItems.add(new SimpleListItem(items[i], String.valueOf(i)));
        }
        setItems(spinnerItems);
    }

    /**
     * Establece items desde lista
     */
    public void setItems(List<ListItem> items) {
        // The popup already holds this adapter, so refreshing it is enough for the new list to
        // show.
        adapter.setItems(items);
        adapter.refresh();
    }

    /**
     * Establece el listener de notificaciones
     */
    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }
}
