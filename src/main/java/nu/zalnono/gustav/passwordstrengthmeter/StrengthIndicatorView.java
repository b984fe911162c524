/*
 * Draws a password-strength bar as one horizontal stroke: a full-width background line in the
 * first level's color, with a progress line over it. Choosing a level sets a target width and
 * color. animateIndicator then runs a ValueAnimator that moves the current width and color toward
 * those targets and redraws on each frame. setLevels must be called before setSelectedLevel or
 * layout, because both index into levels.
 */
package nu.zalnono.gustav.passwordstrengthmeter;

import android.animation.ArgbEvaluator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

import strength.StrengthLevel;

class StrengthIndicatorView extends View {

    private Paint progressPaint = new Paint();
    private Paint backgroundPaint = new Paint();

    private int strokeWidth;
    /**
     * onDraw paints currentWidth and currentColor. targetWidth and targetColor are the end points
     * that each animation moves them toward.
     */
    private int currentWidth;
    private int targetWidth;
    private int currentColor;
    private int targetColor;
    private int selectedLevel = 0;
    private int animationDuration;
    private boolean animated;
    private StrengthLevel[] levels;


    public StrengthIndicatorView(Context context) {
        super(context);
    }

    public void animateIndicator() {
        // When animation is off the duration is 0, so the update listener still runs and the bar
        // jumps straight to the target values.
        int duration = animated ? animationDuration : 0;

        PropertyValuesHolder color = PropertyValuesHolder.ofInt("color", currentColor, targetColor);
        PropertyValuesHolder width = PropertyValuesHolder.ofInt("width", currentWidth, targetWidth);

        final ValueAnimator animator = new ValueAnimator();
        animator.setDuration(duration);
        animator.setValues(color, width);
        animator.setEvaluator(new ArgbEvaluator());
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentColor = (int) animation.getAnimatedValue("color");
                // Writing the values back into the current fields means the next animation starts
                // from wherever this one stopped.
                currentWidth = (int) animation.getAnimatedValue("width");
                invalidate();
            }
        });

        animator.start();
    }

    public void setAnimationDuration(int animationDuration) {
        this.animationDuration = animationDuration;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setStrokeWidth(int strokeWidth) {
        this.strokeWidth = strokeWidth;
    }

    public void setLevels(StrengthLevel[] levels) {
        // The background and the starting progress color both come from level 0, so the first
        // animation starts from the lowest level's color.
        backgroundPaint.setColor(getResources().getColor(levels[0].getColorRes()));
        currentColor = getResources().getColor(levels[0].getColorRes());

        this.levels = levels;
        invalidate();
        animateIndicator();

    }

    public void setSelectedLevel(int level, boolean force) {

        // force lets onLayout recompute the width for the same level after the view's size
        // changes.
        if (!force && selectedLevel == level) {
            return;
        }

        selectedLevel = level;

        // This is to make sure the indicator fills the view if the last row is selected
        if (level + 1 == levels.length) {
            targetWidth = getWidth();
        } else {
            // We assume the levels are equally distributed
            int eachWidth = getMeasuredWidth() / (levels.length - 1);
            targetWidth = eachWidth * level;
        }

        // The level must lie between 0 and levels.length - 1, or this index throws.
        targetColor = getResources().getColor(levels[level].getColorRes());
        animateIndicator();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        progressPaint.setStrokeWidth(strokeWidth);
        progressPaint.setColor(currentColor);

        backgroundPaint.setStrokeWidth(strokeWidth);
        // At y = strokeWidth / 2, the stroke, which is centred on the line, fits inside the view
        // height that onMeasure sets.
        canvas.drawLine(0, strokeWidth / 2, getWidth(), strokeWidth / 2, backgroundPaint);
        canvas.drawLine(0, strokeWidth / 2, currentWidth, strokeWidth / 2, progressPaint);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Target widths depend on getMeasuredWidth, so a size change re-runs the selection to
        // rescale the bar.
        if (changed) {
            setSelectedLevel(selectedLevel, true);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The height spec is ignored: the view is exactly one stroke tall and as wide as the width
        // spec allows.
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), strokeWidth);
    }
}
