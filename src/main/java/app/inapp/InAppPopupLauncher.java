/*
 * Displays a remote in-app popup for a placement code through the Oblazo SDK. showInApp reads the
 * customer key and API URL from string resources and sets the popup to close when clicked. It then
 * creates a wrap-content WebView and a styled close button and hands them to
 * InAppOblazo.showPopUp. The callback it registers only writes debug logs, so callers get no
 * result back.
 */
package app.inapp;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.core.content.res.ResourcesCompat;

import com.oblazo.android.inapp.InAppConfiguration;
import com.oblazo.android.inapp.InAppOblazo;
import com.oblazo.android.inapp.callbacks.ShowInAppCallback;
import com.oblazo.android.inapp.models.InApp;
import com.oblazo.android.inapp.models.InAppErrorModel;
import com.daltetra.alsa.R;

/**
 * Shows an Oblazo in-app popup; each showInApp call builds a fresh configuration, WebView and
 * close button.
 */
public class InAppPopupLauncher {
  /**
   * Used to read resources and strings and to construct the WebView and button, so it must stay
   * valid while the popup shows.
   */
  private final Context context;

  public InAppPopupLauncher(Context context) {
    this.context = context;
  }

  /**
   * Builds a new button each time; the SDK receives it as the popup's close control.
   */
  private ImageButton createCloseButton() {
    Drawable crossDrawable = ResourcesCompat
        .getDrawable(context.getResources(), R.drawable.close_button_ic, null);
    ImageButton closeButton = new ImageButton(context);
    closeButton.setImageDrawable(crossDrawable);
    // Semi-transparent dark background behind the cross icon.
    closeButton.setBackgroundColor(ResourcesCompat
        .getColor(context.getResources(), R.color.bg_dark_semi_transparent, null));
    // setPadding takes raw pixels, so the 24 on each side is not scaled for screen density.
    closeButton.setPadding(24, 24, 24, 24);
    return closeButton;
  }

  public void showInApp(String placementValue) {
    InAppConfiguration.Builder configBuilder = new InAppConfiguration.Builder(
        context.getString(R.string.oblazo_customer_key));
    // The in-app API endpoint comes from resources, so it can vary by build or locale resources.
    configBuilder.setUrlInAppApi(context.getString(R.string.IN_APP_URL));
    configBuilder.setClosePopupWhenClicked(true);
    WebView webView = new WebView(context);
    // Wrap content in both directions leaves the popup's size to the loaded content.
    webView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT));

    // The placement value is passed unchanged and picks which popup the SDK loads.
    InAppOblazo.showPopUp(configBuilder.build(), context, webView, placementValue,
        createCloseButton(), false, new ShowInAppCallback() {
          @Override public void onSuccess(InApp app) {
            // Several handlers call the SDK's default handling before logging.
            super.onSuccess(app);
            Log.d("Oblazo ", "InApp onSuccess ");
          }

          // onFail, onLoad and onShowTimeFinished only log and skip the super call.
          @Override public void onFail(String placementCode, WebView webView, String error) {
            Log.d("Oblazo ", "InApp onFail " + error);
          }

          @Override public void onLoad(String placementCode, WebView webView) {
            Log.d("Oblazo ", "InApp Loaded ");
          }

          @Override public void didClickOut(InApp inApp, InAppErrorModel eventErrorModel) {
            super.didClickOut(inApp, eventErrorModel);
            Log.d("Oblazo ", "InApp didClickOut ");
          }

          @Override public void didExpired(InApp inApp, InAppErrorModel eventErrorModel) {
            super.didExpired(inApp, eventErrorModel);
            Log.d("Oblazo ", "InApp didExpired ");
          }

          @Override public void didClosed() {
            super.didClosed();
            Log.d("Oblazo ", "InApp didClosed ");
          }

          @Override public void didDismissForever(InApp inApp, InAppErrorModel eventErrorModel) {
            super.didDismissForever(inApp, eventErrorModel);
            Log.d("Oblazo ", "InApp didDismissForever ");
          }

          @Override public void didShowManyTimes(InApp inApp, InAppErrorModel eventErrorModel) {
            super.didShowManyTimes(inApp, eventErrorModel);
            Log.d("Oblazo ", "InApp didShowManyTimes ");
          }

          @Override public void didClicked() {
            super.didClicked();
            Log.d("Oblazo ", "InApp didClicked ");
          }

          @Override public void onShowTimeFinished(String placementCode, WebView webView, int id) {
            Log.d("Oblazo ", "InApp onShowTimeFinished ");
          }
        });
  }

}
