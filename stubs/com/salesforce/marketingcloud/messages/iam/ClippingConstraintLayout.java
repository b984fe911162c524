// Stand-in for the Salesforce Marketing Cloud SDK's rounded message container (not served by any
// registry); written from its callers in the tree.
package com.salesforce.marketingcloud.messages.iam;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/** Clips its children to its rounded corners, inside the border. */
public class ClippingConstraintLayout extends ConstraintLayout {
    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private float borderWidth;
    private float cornerRadius;

    public ClippingConstraintLayout(Context context) {
        super(context);
    }

    public ClippingConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClippingConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setClippingDetails(float borderWidth, float cornerRadius) {
        this.borderWidth = borderWidth;
        this.cornerRadius = cornerRadius;
        invalidate();
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        if (cornerRadius <= 0f && borderWidth <= 0f) {
            return super.drawChild(canvas, child, drawingTime);
        }
        bounds.set(borderWidth, borderWidth, getWidth() - borderWidth, getHeight() - borderWidth);
        float radius = Math.max(0f, cornerRadius - borderWidth);
        clipPath.reset();
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
        int save = canvas.save();
        canvas.clipPath(clipPath);
        boolean invalidated = super.drawChild(canvas, child, drawingTime);
        canvas.restoreToCount(save);
        return invalidated;
    }
}
