/*
 * Shows a bottom sheet whose option rows are added at run time, each row built as an
 * ItemBottomSheetDialog. A click on any row passes that row's integer id to the listener given at
 * construction, then closes the sheet. showTitle fills in the title and makes it visible.
 */
package com.daltetra.alsa.modules.tickets.presentation.detail.options;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.daltetra.alsa.R;

public class CustomBottomSheetDialog extends BottomSheetDialog {
    private OptionSelectedListener optionListener;

    @BindView(R.id.layout_container_item_options) LinearLayout containerItemOptions;
    @BindView(R.id.title) TextView title;

    public CustomBottomSheetDialog(@NonNull Context context, OptionSelectedListener optionListener) {
        super(context);
        // The content view must be set before ButterKnife.bind, because binding looks up the
        // required title and container views inside it.
        setContentView(R.layout.dialog_bottom_sheet_custom);
        ButterKnife.bind(this);

        this.optionListener = optionListener;
    }

    public void addOption(final int itemID, @DrawableRes int icon, @StringRes int text) {
        // The lambda captures itemID, so the listener receives the id given here, not the row's
        // position; duplicate ids are not checked.
        ItemBottomSheetDialog item = new ItemBottomSheetDialog(getContext(), icon, text, () -> selectOption(itemID));
        containerItemOptions.addView(item);
    }

    public void showTitle(int text) {
        title.setText(getContext().getString(text));
        title.setVisibility(View.VISIBLE);
    }

    /**
     * The listener is notified first, then the dialog is dismissed.
     */
    private void selectOption(int option) {
        optionListener.onOptionSelected(option);
        this.dismiss();
    }

    public interface OptionSelectedListener {
        void onOptionSelected(int optionSelected);
    }
}
