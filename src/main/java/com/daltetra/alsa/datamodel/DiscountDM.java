/*
 * Holds one discount option. Gson fills the name and percentage from JSON, while the cumulative,
 * age and selected flags are set only in code, through the constructor or the setters.
 */
package com.daltetra.alsa.datamodel;

import com.google.gson.annotations.SerializedName;

public class DiscountDM {
    @SerializedName("name")
    private String mName;
    @SerializedName("percentage")
    private float mQuantity;

    private boolean mCumulative;
    private boolean mAge;
    private boolean mSelected;

    public DiscountDM() {
    }

    public DiscountDM(String name, float quantity, boolean cumulative) {
        mName = name;
        mQuantity = quantity;
        mCumulative = cumulative;
        // A new discount starts unselected. The no-argument constructor leaves every field at its
        // Java default.
        mSelected = false;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public float getQuantity() {
        return mQuantity;
    }

    public void setQuantity(float quantity) {
        mQuantity = quantity;
    }

    public boolean isCumulative() {
        return mCumulative;
    }

    public void setCumulative(boolean cumulative) {
        mCumulative = cumulative;
    }

    public boolean isAge() {
        return mAge;
    }

    public void setAge(boolean age) {
        mAge = age;
    }

    public boolean isSelected() {
        return mSelected;
    }

    public void setSelected(boolean selected) {
        mSelected = selected;
    }
}
