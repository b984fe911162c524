/*
 * A toggleable row for an additional service. setupViews reads the title, description and value
 * attributes and shows them. A click on the container or on the action image flips the view's
 * enabled state. Each click first notifies the optional Listener, then flips setEnabled and swaps
 * the icon: a plus when disabled, a check when enabled.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.widgets;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.BaseCustomView;

public class ItemAdditionalServiceView extends BaseCustomView {
    @BindView(R.id.container_add_item_additional_service)
    ViewGroup containerAddItemAdditionalService;
    @BindView(R.id.img_action)
    ImageView imgAction;
    @BindView(R.id.label_value)
    TextView labelValue;
    @BindView(R.id.label_title)
    TextView labelTitle;
    @BindView(R.id.label_description)
    TextView labelDescription;

    /**
     * Optional; when it is null, clicks still toggle the state and icon but notify nobody.
     */
    private Listener listener;
    private ItemAdditionalServiceAttributes attributes;

    public ItemAdditionalServiceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.view_item_additional_service;
    }

    public interface Listener {
        void onDisabled();
        void onEnabled();
    }

    /**
     * loadAttributes must run first, because bindAttributes reads the attributes field, which is
     * null until then.
     */
    @Override
    protected void setupViews() {
        loadAttributes();
        bindAttributes();
    }

    @OnClick({R.id.container_add_item_additional_service, R.id.img_action})
    public void onClickImgAction() {
        toggleEnabled();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * Order matters: updateActionImage reads isEnabled, so it must run after dispatchStateChange
     * has flipped the state.
     */
    private void toggleEnabled() {
        dispatchStateChange();
        updateActionImage();
    }

    private void bindAttributes() {
        setTitle(attributes.title);
        setDescription(attributes.description);
        setValue(attributes.value);
        updateActionImage();
    }

    /**
     * The callback is chosen from the state before the flip: a view that is disabled when clicked
     * calls onDisabled and then becomes enabled, while an enabled one calls onEnabled and then
     * becomes disabled.
     */
    private void dispatchStateChange() {
        if (isEnabled() == false)
            notifyDisabled();
        else
            notifyEnabled();
        toggleEnabledState();
    }

    private void toggleEnabledState() {
        setEnabled(isEnabled() == false);
    }

    private void loadAttributes() {
        attributes = new ItemAdditionalServiceAttributes(obtainAttributes(R.styleable.ViewItemAdditionalService));
    }

    /**
     * Disabled shows the plus icon and enabled shows the check icon; this runs at setup and after
     * every toggle.
     */
    private void updateActionImage() {
        if (!isEnabled())
            showDisabledImage();
        else
            showEnabledImage();
    }

    public void hideDescription() {
        labelDescription.setVisibility(View.GONE);
    }

    public void notifyDisabled() {
        if (this.listener != null) {
            this.listener.onDisabled();
        }
    }

    public void notifyEnabled() {
        if (this.listener != null) {
            this.listener.onEnabled();
        }
    }

    public void showDisabledImage() {
        imgAction.setImageResource(R.drawable.ic_additional_service_plus);
    }

    public void setDescription(CharSequence description) {
        if (!TextUtils.isEmpty(description)) {
            labelDescription.setVisibility(View.VISIBLE);
            // The description is shown through the additional_item_service_description format
            // string rather than as raw text; null or empty text hides the label.
            labelDescription.setText(getContext().getString(R.string.additional_item_service_description, description));
        } else
            labelDescription.setVisibility(View.GONE);
    }

    public void showEnabledImage() {
        imgAction.setImageResource(R.drawable.ic_additional_service_check);
    }

    public void setTitle(CharSequence title) {
        if (!TextUtils.isEmpty(title)) {
            labelTitle.setVisibility(View.VISIBLE);
            labelTitle.setText(title);
        } else
            labelTitle.setVisibility(View.GONE);
    }

    /**
     * When enabled, the value goes through the additional_item_service_value format; otherwise it
     * is shown as plain text. Toggling does not call this again, so the label keeps the form
     * chosen when setValue last ran.
     */
    public void setValue(CharSequence value) {
        if (!TextUtils.isEmpty(value)) {
            labelValue.setVisibility(View.VISIBLE);
            if (isEnabled())
                labelValue.setText(getContext().getString(R.string.additional_item_service_value, String.valueOf(value)));
            else
                labelValue.setText(String.valueOf(value));
        } else
            labelValue.setVisibility(View.GONE);
    }
}
