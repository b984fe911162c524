/*
 * Renders one OnBoardItem as a list row. bind stores the item, then renderItem fills the text and
 * both icons and registers a listener through which the item can later change its action icon.
 * Tapping the row opens whichever item is currently bound.
 */
package com.daltetra.alsa.modules.onboard.presentation.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.onboard.presentation.OnBoardPresenter;

import onboard.OnBoardItem;
import adapters.BaseViewHolder;

public class OnBoardViewHolder extends BaseViewHolder<OnBoardItem> {

    @BindView(R.id.imageService)
    ImageView imageService;

    @BindView(R.id.textService)
    TextView textService;

    @BindView(R.id.imageAction)
    ImageView imageAction;

    OnBoardItem item;

    OnBoardPresenter presenter;

    public OnBoardViewHolder(View itemView, OnBoardPresenter presenter) {
        super(itemView);
        this.presenter = presenter;
    }

    private void setActionIcon(int iconRes) {
        imageAction.setImageResource(iconRes);
    }

    private void renderItem() {
        textService.setText(getContext().getString(item.getTextRes()));
        imageAction.setImageResource(item.getActionIconRes());
        imageService.setImageResource(item.getServiceIconRes());
        OnBoardItem boundItem = item;
        item.setActionIconListener(iconRes -> {
            // A recycled holder may be bound to another item while the old one still holds this
            // listener. For example, bound to A then B, a call from A finds item is B and is
            // ignored.
            if (item == boundItem) {
                setActionIcon(iconRes);
            }
        });
    }

    @Override
    public void bind(OnBoardItem item) {
        this.item = item;
        renderItem();
    }

    @OnClick(R.id.viewParent)
    public void onClick() {
        item.open(getContext());
    }
}
