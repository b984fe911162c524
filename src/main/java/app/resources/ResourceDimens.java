/*
 * Reads a dimension resource through the context and truncates its float pixel size toward zero to
 * an int.
 */
package app.resources;

import android.content.Context;

public class ResourceDimens {
  private Context context;

  public ResourceDimens(Context context) {
    this.context = context;
  }

  public int getDimensionPixels(int dimenResourceId) {
    return (int) (context.getResources().getDimension(dimenResourceId));
  }
}
