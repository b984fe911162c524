/*
 * Builds one option row: a LinearLayout that inflates an icon and a label into itself and shows
 * the drawable and string resources it is given. A click on the icon, the label or the row layout
 * calls the single ItemClickListener passed in.
 */
package com.daltetra.alsa.modules.tickets.presentation.detail.options;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.daltetra.alsa.R;

public class ItemBottomSheetDialog extends LinearLayout {

    private ItemClickListener clickListener;

    @BindView(R.id.image_icon_item_bottom_sheet) ImageView icon;
    @BindView(R.id.text_item_bottom_sheet) TextView textOption;

    public ItemBottomSheetDialog(Context context, @DrawableRes int icon, @StringRes int text, ItemClickListener clickListener) {
        super(context);
        this.clickListener = clickListener;
        // clickListener is assigned before setupView inflates and binds the clickable views.
        this.setupView(icon, text);
    }

    /**
     * All three ids lead to the same callback, so the clicked view argument is not used.
     */
    @OnClick({R.id.image_icon_item_bottom_sheet, R.id.text_item_bottom_sheet, R.id.layout_item_bottom_sheet_dialog})
    public void onViewClicked(View view) {
        clickListener.onClick();
    }

    private void setupView(@DrawableRes int icon, @StringRes int text) {
        // Passing this as the root attaches the inflated views as children of the row, and
        // ButterKnife.bind then finds them from this view.
        inflate(getContext(), R.layout.item_bottom_sheet_dialog, this);
        ButterKnife.bind(this);

        this.icon.setImageResource(icon);
        this.textOption.setText(getContext().getString(text));
    }

    public interface ItemClickListener {
        void onClick();
    }
}
