/*
 * Shows payment options as a dismissible dialog holding a vertical RecyclerView that is driven by
 * a supplied VisitableAdapter. The constructor stores the adapter and then attaches it through
 * setup. Later, updateItems replaces the options through whichever adapter the RecyclerView holds
 * at that moment.
 */
package com.daltetra.alsa.modules.bookingpayment.paymentform.presentation.views.paymenttypesselector;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;

import java.util.ArrayList;
import java.util.List;

import adapters.VisitableAdapter;
import dialogs.BaseDialog2;
import app.bookingpayment.mode.PaymentOption;

public class PaymentTypeSelectorModal extends BaseDialog2 {
    VisitableAdapter adapter;
    @BindView(R.id.recycler_payments_type)
    RecyclerView recyclerPaymentsType;

    public PaymentTypeSelectorModal(Context context, VisitableAdapter adapter) {
        super(context);
        this.adapter = adapter;
        // Runs after the adapter field is stored, because setupRecyclerView hands this.adapter to
        // the list; recyclerPaymentsType must already be bound by createContentView or this
        // dereference fails.
        setup();
    }

    private void setup() {
        setDismissible(true);
        setupRecyclerView();
    }

    private void setupRecyclerView() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getDialogContext());
        recyclerPaymentsType.setLayoutManager(layoutManager);
        recyclerPaymentsType.setAdapter(adapter);

    }

    /**
     * Reads the adapter back from the RecyclerView rather than the field, and copies the options
     * into a new ArrayList, so later changes to the caller's list do not reach the adapter.
     */
    public void updateItems(List<PaymentOption> updatedItems) {
        VisitableAdapter adapter = (VisitableAdapter) recyclerPaymentsType.getAdapter();
        adapter.setItems(new ArrayList<>(updatedItems));
    }

    @Override
    public View createContentView() {
        // Inflates without a parent, then binds the @BindView fields to this layout;
        // recyclerPaymentsType stays null until this runs.
        View view = LayoutInflater.from(context).inflate(R.layout.payment_type_selector_view, null, false);
        ButterKnife.bind(this, view);
        return view;
    }
}
