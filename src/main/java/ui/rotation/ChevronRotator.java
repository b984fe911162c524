/*
 * Flips a view between 0 and 180 degrees with an animation; setView must be called before the
 * first toggle.
 */
package ui.rotation;

import android.view.View;

public class ChevronRotator implements RotationControl
{
    private int     rotation = 0;
    private View    view     = null;
    private int     duration = 300;

    private void toggleRotation()
    {
        // Example: starting from 0, the first toggle animates to 180 over the default 300 ms, and
        // the next one animates back to 0.
        rotation = (rotation == 0) ? 180 : 0;
        view.animate().rotation(rotation).setDuration(duration).start();
    }

    @Override
    public void toggle()
    {
        toggleRotation();
    }

    @Override
    public void setView(View view)
    {
        this.view = view;
    }

    @Override
    public void setDuration(int duration)
    {
        this.duration = duration;
    }
}
