/*
 * Single-method callback that hands a Uri to whoever implements it.
 */
package app.callbacks;

import android.net.Uri;

public interface UriCallback {
  void onUri(Uri uri);
}
