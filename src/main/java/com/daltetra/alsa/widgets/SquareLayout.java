/*
 * A RelativeLayout kept square by measuring with the width spec for both dimensions, which also
 * forwards its own clicks to an optional IClickButton callback. Both constructors register the
 * click listener, so a callback set later through setIClickButton takes effect without registering
 * again; until one is set, clicks do nothing.
 */
package com.daltetra.alsa.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {

    private Context context;
    private View view;
    private IClickButton mIClickButton;

    public SquareLayout(Context context) {
        super(context);
        this.context = context;
        view = this;
        setListener();
    }

    public SquareLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        view = this;
        setListener();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing widthMeasureSpec as the height spec makes height follow width, e.g. a 300px-wide
        // slot yields a 300px-tall layout whatever height the parent offered.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

    private void setListener() {
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field is read at click time, so replacing or clearing the callback affects
                // the very next click.
                if (mIClickButton != null) {
                    mIClickButton.onClickButton(SquareLayout.this);
                }
            }
        });
    }

    public void setIClickButton(IClickButton iClickButton) {
        this.mIClickButton = iClickButton;
    }

    public interface IClickButton {

        void onClickButton(SquareLayout squareLayout);

    }

}
