/*
 * Supplies the layout and view holder for passenger-type rows in a tile-based list, and gives each
 * holder it creates the presenter received at construction.
 */
package app.obtaren.di;

import android.view.View;

import visitors.TileVisitor;
import adapters.BaseViewHolder;
import app.tiles.Tile;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.obtaren.presentation.TypesPassengerSelectorPresenter;
import com.daltetra.alsa.modules.obtaren.presentation.adapter.TypePassengerViewHolder;

public class TypePassengerAdapterDelegate implements TileVisitor {

    private TypesPassengerSelectorPresenter presenter;

    public TypePassengerAdapterDelegate(TypesPassengerSelectorPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public BaseViewHolder createViewHolder(View view, int viewType) {
        // viewType is not consulted, so every holder created here is a passenger-type holder bound
        // to the same presenter.
        return new TypePassengerViewHolder(view, presenter);
    }

    @Override
    public int visit(Tile tile) {
        // The tile is not inspected, so every visited tile maps to the same passenger-selector
        // layout.
        return R.layout.list_item_passenger_selector;
    }
}
