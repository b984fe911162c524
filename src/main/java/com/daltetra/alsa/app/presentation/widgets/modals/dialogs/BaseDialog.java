/*
 * Base for the app's modal dialogs built on dialogs.BaseDialog2. createContentView inflates one
 * layout and binds its title, body text, body image, close button, custom content area and button
 * row. Subclasses then fill these through the setters, addButtons and addContentView. Most setters
 * show their view when given content and set it to GONE when not. The listener from
 * setConfirmListener is kept for subclasses' accept handlers and also handed to the superclass.
 * All bound fields stay null until createContentView has run.
 */
package com.daltetra.alsa.app.presentation.widgets.modals.dialogs;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.buttons.TransparentButton;

import java.util.List;

public abstract class BaseDialog extends dialogs.BaseDialog2 {

    /**
     * Java Members
     */
    @BindView(2131362027)
    ImageView buttonClose;

    @BindView(2131362647)
    TextView labelTitle;

    @BindView(2131362596)
    TextView labelBody;

    @BindView(2131362442)
    ImageView imageBody;

    @BindView(2131363803)
    ViewGroup viewButtons;

    @BindView(2131362247)
    LinearLayout customDialogContent;

    /**
     * Listener
     */
    protected OnConfirmListener listener;

    public BaseDialog(Context context) {
        super(context);
    }

    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Methods
     */

    private View inflateContentView() {
        // The throwaway LinearLayout parent only supplies layout params for the root. With
        // attachToRoot false, the root is returned unattached.
        View content = LayoutInflater
                .from(context)
                .inflate(2131558808, new LinearLayout(context), false);
        // Binding must follow inflation. Before it, every @BindView field is null, and each setter
        // below would throw.
        ButterKnife.bind(this, content);

        return content;
    }

    private void onCloseClicked(View view) {
        // Dismisses the superclass's dialog, whereas the subclasses' buttons call hide() instead.
        dialog.dismiss();
    }

    private void setTextOrHide(TextView label, String labelText) {
        // TextUtils.isEmpty is true for both null and "", so either one hides the label.
        if (!TextUtils.isEmpty(labelText)) {
            label.setVisibility(View.VISIBLE);
            label.setText(labelText);
        } else {
            label.setVisibility(View.GONE);
        }
    }

    private void setFormattedTextOrHide(TextView label, String format,
                                        String labelText) {
        // Visibility depends on the format alone. With format "Hi %s" and labelText null, the
        // label shows "Hi null"; an empty format hides the label even when labelText has text.
        if (!TextUtils.isEmpty(format)) {
            label.setVisibility(View.VISIBLE);
            label.setText(String.format(format, labelText));
        } else {
            label.setVisibility(View.GONE);
        }
    }

    protected LinearLayout createButtonLayout(Context context,
                                              List<Button> buttons) {
        LinearLayout layout = new LinearLayout(context);
        // A null list returns an empty, unconfigured LinearLayout rather than null, so addButtons
        // still adds it and does not mark the dialog as without buttons.
        if (buttons != null) {
            layout.setOrientation(LinearLayout.HORIZONTAL);
            layout.setLayoutParams(new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            layout.setHorizontalGravity(Gravity.END);
            // Tops aligned: by their texts' baselines, a transparent button sat a pixel below the row and was cut.
            layout.setBaselineAligned(false);
            // Buttons are added in list order, and END gravity pushes the whole row to the end
            // side.
            for (Button button : buttons) {
                // The dialog is white: a transparent button's text is dark blue, as the titles.
                if (button instanceof TransparentButton) {
                    button.setTextColor(ContextCompat.getColor(context, R.color.dark_blue));
                }
                layout.addView(button);
            }
        }
        return layout;
    }


    protected void setupCloseButton() {
        // The close button is wired and shown only when a subclass calls this method; otherwise
        // its visibility stays as set in the layout.
        buttonClose.setOnClickListener(view->onCloseClicked(view));
        buttonClose.setVisibility(View.VISIBLE);
    }

    /**
     * Getters/Setters
     */
    public TextView getTitleLabel() {
        return labelTitle;
    }

    public ViewGroup getButtonsView() {
        return viewButtons;
    }

    /**
     * Methods
     */

    public void setBodyTextRes(int bodyRes) {
        // getString throws Resources.NotFoundException for an id with no string, such as 0.
        String labelText = context.getString(bodyRes);
        setTextOrHide(labelBody, labelText);
    }

    public void setBodySpanned(Spanned bodySpanned) {
        // Follows the same show-or-hide rule as setTextOrHide but keeps the Spanned's styling.
        if (!TextUtils.isEmpty(bodySpanned)) {
            labelBody.setVisibility(View.VISIBLE);
            labelBody.setText(bodySpanned);
        } else {
            labelBody.setVisibility(View.GONE);
        }
    }

    public void setBodyText(String bodyText) {
        setTextOrHide(labelBody, bodyText);
    }

    public void setBodyFormat(int formatRes, String labelText) {
        // The resource becomes the format and labelText its single argument; see
        // setFormattedTextOrHide for when the label hides.
        setFormattedTextOrHide(labelBody, context.getString(formatRes),
                labelText);
    }

    protected void addContentView(ViewGroup content) {
        // Null is ignored. Each call appends, so repeated calls stack views in
        // customDialogContent.
        if (content != null) {
            customDialogContent.addView(content);
        }
    }


    public void setBodyImage(Drawable drawable) {
        if (drawable != null) {
            imageBody.setVisibility(View.VISIBLE);
            imageBody.setImageDrawable(drawable);
        } else {
            imageBody.setVisibility(View.GONE);
        }
    }

    public void setConfirmListener(OnConfirmListener mListener) {
        this.listener = mListener;
        // The same object is stored here for subclasses and registered with BaseDialog2 as its
        // DialogListener.
        super.setDialogListener(mListener);
    }

    @Override
    public View createContentView() {
        return inflateContentView();
    }

    public void setTitleRes(int title) {
        // With 0 nothing changes, and the title keeps its current visibility. Otherwise, an empty
        // string resource still ends hidden, because setTextOrHide overrides the VISIBLE set just
        // before it.
        if(title!=0) {
            labelTitle.setVisibility(View.VISIBLE);
            setTextOrHide(labelTitle, context.getString(title));
        }
    }

    public void setTitleText(String titleText) {
        // Null or empty hides the title; there is no path that leaves it unchanged.
        if(titleText==null || titleText.isEmpty()){
            labelTitle.setVisibility(View.GONE);
        }else{
            labelTitle.setVisibility(View.VISIBLE);
            setTextOrHide(labelTitle, titleText);
        }
    }

    protected void addButtons(ViewGroup layout) {
        // Null marks the dialog as without buttons through the superclass. A non-null row is
        // appended to viewButtons, so repeated calls add more rows.
        if (layout != null) {
            viewButtons.addView(layout);
        } else {
            setWithoutButtons(true);
        }
    }

    /**
     * Extends DialogListener so one object can serve both setConfirmListener and the superclass.
     * onConfirm is called from the subclasses' accept handlers.
     */
    public interface OnConfirmListener extends dialogs.DialogContract.DialogListener{
        void onConfirm();
    }
}
