/*
 * Reads the title, description and value text attributes of ViewItemAdditionalService from a
 * TypedArray into public fields as soon as it is constructed, and compares two instances field by
 * field.
 */
package com.daltetra.alsa.modules.additionalservices.list.presentation.widgets;

import android.content.res.TypedArray;

import attributes.TypedAttributes;

import com.daltetra.alsa.R;

public class ItemAdditionalServiceAttributes extends TypedAttributes<ItemAdditionalServiceAttributes> {

    public ItemAdditionalServiceAttributes(TypedArray array) {
        super(array);
        readAttributes();
    }

    public CharSequence title;
    public CharSequence description;
    public CharSequence value;

    private void readAttributes() {
        this.title = getText(R.styleable.ViewItemAdditionalService_itemTitle);
        this.description = getText(R.styleable.ViewItemAdditionalService_itemDescription);
        this.value = getText(R.styleable.ViewItemAdditionalService_itemValue);
    }

    @Override
    public boolean isEquals(ItemAdditionalServiceAttributes other) {
        // Null-aware comparison: two null fields match, a null and a non-null field differ, and
        // non-null values use CharSequence equals.
        return (title == null ? other.title == null : title.equals(other.title)) &&
                (description == null ? other.description == null : description.equals(other.description)) &&
                (value == null ? other.value == null : value.equals(other.value));
    }
}
