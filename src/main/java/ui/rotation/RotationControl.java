/*
 * Contract for toggling a view's animated rotation and setting the animation's duration.
 */
package ui.rotation;

import android.view.View;

public interface RotationControl
{
    void toggle();
    void setView(View view);
    void setDuration(int duration);
}
