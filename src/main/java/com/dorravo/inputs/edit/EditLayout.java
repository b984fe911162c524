/*
 * Wraps a Material TextInputLayout and its edit text inside the base input layout: inflateView
 * fills both fields, and the accessors and setters read them, so it must run first. Label text
 * drives the floating hint, an input type change can switch on password masking with a visibility
 * toggle, and input filters control length and capitalisation.
 */
package com.dorravo.inputs.edit;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputLayout;
import com.dorravo.InputDrawables;
import com.dorravo.InputLayoutBase;
import com.dorravo.InputLayouts;

public class EditLayout extends InputLayoutBase<AppCompatEditText> {

    private TextInputLayout textInputLayout;
    private AppCompatEditText editText;

    public EditLayout(Context c) {
        this(c, null);
    }

    @Override
    public void setupView() {
    }

    @Override
    protected AppCompatEditText getViewInput() {
        return editText;
    }

    @Override
    public void onInputAction() {
        super.performDefaultAction();
    }

    public AppCompatEditText getEditText() {
        return editText;
    }

    @Override
    public CharSequence getText() {
        return editText.getText();
    }

    @Override
    public void inflateView() {
        // With a non-null root View.inflate attaches the layout and returns that root, so child 0
        // must be the TextInputLayout for the cast to hold.
        View v = View.inflate(getContext(), InputLayouts.editLayout, container);

        ViewGroup viewGroup = (ViewGroup) v;
        textInputLayout = (TextInputLayout) viewGroup.getChildAt(0);
        editText = (AppCompatEditText) textInputLayout.getEditText();
    }

    @Override
    public void setInputHint(CharSequence hint) {
    }

    public void setInputLabelHint(String titleHint) {
        editText.setHint(titleHint);
    }

    public void setInputLength(int length) {
        // -1 leaves filters untouched; any other value replaces the whole filter array, dropping
        // an AllCaps filter added earlier, so call this before addAllCapsFilter.
        if (length != -1) {
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(length)});
        }
    }

    @Override
    public void setInputType(int inputType) {
        super.setInputType(inputType);
        // The check reads the type back from editText; password mode is only turned on here, never
        // off.
        applyPasswordMode();
    }

    @Override
    public void setLabelText(CharSequence labelText) {
        super.setLabelText(labelText);
        // Null or empty text disables the floating hint instead of showing an empty label.
        textInputLayout.setHintEnabled(labelText != null && labelText.length() > 0);
        textInputLayout.setHint(labelText);
    }

    @Override
    public void setLabelTextAppearance(int textAppearanceResId) {
        super.setLabelTextAppearance(textAppearanceResId);
        textInputLayout.setHintTextAppearance(textAppearanceResId);
    }

    public void setText(CharSequence text) {
        editText.setText(text);
    }

    public EditLayout(Context c, AttributeSet attrs) {
        super(c, attrs);
    }

    private void applyPasswordMode() {
        if (isPasswordInputType()) {
            editText.setTransformationMethod(new PasswordTransformationMethod());
            textInputLayout.setPasswordVisibilityToggleEnabled(true);
            textInputLayout.setPasswordVisibilityToggleDrawable(InputDrawables.passwordToggle);
        }
    }

    public void disable() {
        textInputLayout.setEnabled(false);
    }

    public void enable() {
        textInputLayout.setEnabled(true);
    }

    public void addAllCapsFilter() {
        // Appends to the current filters so a length limit survives; each call adds one more
        // AllCaps filter.
        InputFilter[] currentFilters = editText.getFilters();
        InputFilter[] newFilters = new InputFilter[currentFilters.length + 1];
        System.arraycopy(currentFilters, 0, newFilters, 0, currentFilters.length);
        newFilters[currentFilters.length] = new InputFilter.AllCaps();

        editText.setFilters(newFilters);
    }

    private boolean isPasswordInputType() {
        // Masking keeps class and variation and drops flags, so TYPE_CLASS_TEXT |
        // TYPE_TEXT_VARIATION_PASSWORD | TYPE_TEXT_FLAG_NO_SUGGESTIONS still matches, while the
        // visible-password variation does not.
        int type = editText.getInputType() & (InputType.TYPE_MASK_CLASS | InputType.TYPE_MASK_VARIATION);
        return type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD) || type == (InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD) || type == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD);
    }
}
