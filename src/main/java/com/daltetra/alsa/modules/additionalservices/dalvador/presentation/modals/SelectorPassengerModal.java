/*
 * Dialog that shows a title, a seat label and a RecyclerView of passengers, with optional extra
 * layouts above and below that subclasses provide. When asked for its content view, it inflates
 * the main layout, adds the bottom and top extras into their containers and binds the annotated
 * fields. The constructor then sets the title and attaches the given adapter to the recycler.
 * Callers fill the list with setPassengers and set the seat line with setSeatLabel. Subclasses
 * supply the title and both extra layout ids.
 */
package com.daltetra.alsa.modules.additionalservices.dalvador.presentation.modals;

import passengers.SelectorPassengerModel;

import adapters.VisitableAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.mapping.ConverterWrapper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;

import java.util.ArrayList;
import java.util.List;

import dialogs.BaseDialog2;

public abstract class SelectorPassengerModal extends BaseDialog2 {

    /*******
     * PROPERTIES
     *******/
    private ConverterWrapper adapter;
    /**
     * Root of the inflated layout. The top and bottom helpers look up their containers inside it,
     * so inflateContentView must run before them.
     */
    private View contentView;

    /*******
     * VIEWS
     *******/
    @BindView(R.id.label_title)
    TextView labelTitle;
    @BindView(R.id.label_seat)
    TextView labelSeat;
    @BindView(R.id.recycler_passengers)
    RecyclerView recyclerPassengers;

    /*******
     * CREATOR
     *******/
    public SelectorPassengerModal(Context context, ConverterWrapper adapter) {
        super(context);
        this.adapter = adapter;
        // setupViews reads labelTitle and recyclerPassengers, which buildContentView binds while
        // super runs.
        setupViews();
    }

    /*******
     * PRIVATE
     *******/
    private View buildContentView() {
        inflateLayouts();
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    private void inflateTopLayout() {
        int topLayoutRes = getTopLayoutRes();
        // A value of 0 or less means there is no top layout, so a subclass returns 0 to skip it.
        if (topLayoutRes > 0) inflateLayoutInto(topLayoutRes, R.id.container_content_top);
    }

    private void inflateLayoutInto(int layoutId, int containerRes) {
        // Passing a non-null parent with no attach flag attaches the inflated views to that
        // container.
        LayoutInflater.from(context).inflate(layoutId, (ViewGroup) contentView.findViewById(containerRes));
    }

    private void inflateBottomLayout() {
        int bottomLayoutRes = getBottomLayoutRes();
        // As with the top layout, returning 0 or less from getBottomLayoutRes leaves the bottom
        // container empty.
        if (bottomLayoutRes > 0) inflateLayoutInto(bottomLayoutRes, R.id.container_content_bottom);
    }

    /**
     * The main layout has to exist before either extra goes into it. The bottom and top extras
     * fill separate containers, so their order relative to each other does not change the result.
     */
    private void inflateLayouts() {
        inflateContentView();
        inflateBottomLayout();
        inflateTopLayout();
    }

    private void setupRecycler() {
        // Fixed size tells the recycler that adapter changes do not resize it, which lets it skip
        // a full relayout on updates.
        recyclerPassengers.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        recyclerPassengers.setLayoutManager(layoutManager);
        recyclerPassengers.setAdapter(adapter);
    }

    private void inflateContentView() {
        // Inflated without a parent. It becomes the dialog content through createContentView.
        contentView = LayoutInflater.from(context).inflate(2131558911, null, false);
    }

    private void setupTitle() {
        labelTitle.setText(getTitle());
    }

    private void setupViews() {
        setupTitle();
        setupRecycler();
    }

    /*******
     * PUBLIC
     *******/
    public void setSeatLabel(String label) {
        // Uses the same format string resource as the row holder's seat line, so label fills its
        // placeholder in the same way.
        labelSeat.setText(String.format(context.getString(2131953006), label));
    }

    /**
     * The adapter set in setupRecycler must be a VisitableAdapter, or the cast throws
     * ClassCastException. The list is copied, so later changes to the caller's list do not reach
     * the adapter.
     */
    public void setPassengers(List<SelectorPassengerModel> passengers) {
        VisitableAdapter passengerAdapter = (VisitableAdapter) recyclerPassengers.getAdapter();
        passengerAdapter.setItems(new ArrayList<>(passengers));
    }

    /*******
     * ABSTRACT
     *******/
    public abstract int getBottomLayoutRes();

    /*******
     * OVERRIDE
     *******/
    @Override
    public View createContentView() {
        return buildContentView();
    }

    public abstract int getTitle();

    /*******
     * GETTERS & SETTERS
     *******/
    public abstract int getTopLayoutRes();
}
