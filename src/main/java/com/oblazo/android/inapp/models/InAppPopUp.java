/*
 * Builds and shows a popup window holding a WebView for an in-app message. The constructor calls
 * draw, which wires an optional close button, sizes the window from the schema width and height,
 * starts a thread that downloads the content and hands it to InAppUtils.drawInApp, and meanwhile
 * shows the window dimmed behind on the calling thread. Events from the drawing are forwarded to
 * the caller's callback, and a click may dismiss the popup depending on a stored preference. A
 * nonzero show time starts a countdown that closes the window.
 */
package com.oblazo.android.inapp.models;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import com.oblazo.android.R;
import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.inapp.Utils.InAppPreferenceUtils;
import com.oblazo.android.inapp.Utils.InAppUtils;
import com.oblazo.android.inapp.Utils.PopUpUtils;
import com.oblazo.android.inapp.callbacks.ShowInAppCallback;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.ArrayList;

public class InAppPopUp {

    private static Log log;
    /**
     * Created in draw and later used by the countdown, the close listener and the click handlers
     * to dismiss the window, so draw must run before any of them.
     */
    PopupWindow popupWindow;

    /**
     * The countdown starts after draw returns; with showTime 5000 and a 1000 ms interval it
     * finishes about five seconds later, calls onShowTimeFinished with a null WebView, and
     * dismisses the window even when show is null.
     */
    public InAppPopUp(Context context, String html, View container, InApp inApp, ImageButton button, boolean type, ShowInAppCallback show) {
        int time = inApp.getProperties().getShowTime();

        draw(context, html, container, inApp, button, type, show);
        if (time != 0) {
            new CountDownTimer(time, 1000) {
                public void onTick(long millisUntilFinished) {
                    android.util.Log.e("gcf", "test");
                }

                public void onFinish() {
                    if (show != null) {
                        show.onShowTimeFinished(inApp.getSchema().getCode(), null, time);
                    }
                    popupWindow.dismiss();
                }
            }.start();
        }
    }

    /**
     * Shows the window centered over the container's window, then dims what lies behind it by
     * half. This must follow showAtLocation, because the content view has a parent only once the
     * window is shown.
     */
    private void darkBackground(Context context, View container) {
        if (popupWindow != null) {
            popupWindow.showAtLocation(container, Gravity.CENTER, 0, 0);

            if (container != null && popupWindow.getContentView().getParent() != null) {
                View parentView = (View) popupWindow.getContentView().getParent();
                WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams) parentView.getLayoutParams();
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.dimAmount = 0.5f;
                wm.updateViewLayout(parentView, layoutParams);
            }
        }
    }

    /**
     * Everything up to the download runs on the calling thread. onSuccess is reported before any
     * content is loaded, and onLoad right after the window is shown, not when the drawing ends.
     */
    @SuppressLint("ClickableViewAccessibility")
    public void draw(final Context context, String html, View container, final InApp inApp, ImageButton button, boolean type, final ShowInAppCallback show) {
        log = new Log("[IND]InAppPopUp", context);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View popupView = inflater.inflate(R.layout.webview_popup, null, false);
        final WebView webView = popupView.findViewById(R.id.inAppPopUp);
        ImageButton imageButton = new ImageButton(context);
        imageButton = popupView.findViewById(R.id.imageView);
        CardView cardView = popupView.findViewById(R.id.layoutWebView);
        RelativeLayout relativeLayout = popupView.findViewById(R.id.webViewLayout);

        // The window starts with the card as content and gets the whole inflated view through
        // setContentView before it is shown.
        popupWindow = new PopupWindow(
                cardView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // borderRadius is read as whole dp and turned into pixels, e.g. "8" at density 2.0 gives
        // 16.5; it is parsed outside the try blocks, so non-numeric text throws out of draw and
        // the constructor.
        if (inApp.getProperties() != null && inApp.getProperties().getLayout() != null && inApp.getProperties().getLayout().getBorderRadius() != null) {
            cardView.setRadius(Integer.parseInt(inApp.getProperties().getLayout().getBorderRadius()) * context.getResources().getDisplayMetrics().density + 0.5f);
        }

        try {
            // When type is true no close button is wired, and the layout's own button keeps its
            // inflated visibility.
            if (!type) {
                // The close listener goes on the caller's button if given, else on the layout's own one
                View closeButton = button;
                if (button != null) {
                    // A button without layout params gets wrap-size params aligned to the parent's
                    // end; it is detached from any earlier parent before being added, since a view
                    // can have only one parent.
                    if (button.getLayoutParams() == null) {
                        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        params.addRule(RelativeLayout.ALIGN_PARENT_END);
                        button.setLayoutParams(params);
                    }
                    if (button.getParent() != null)
                        ((ViewGroup) button.getParent()).removeView(button);
                    imageButton.setVisibility(View.GONE);
                    relativeLayout.addView(button);
                } else {
                    imageButton.setVisibility(View.VISIBLE);
                    closeButton = imageButton;
                }
                closeButton.setOnClickListener(new View.OnClickListener() {
                    public void onClick(View v) {
                        // Records the message as dismissed forever when its properties ask for it,
                        // reports didClosed, then dismisses the window.
                        if (inApp.getProperties().getDismissForever()) {
                            PopUpUtils.addNewInAppToDismissForever(context, inApp);
                        }
                        if (show != null) {
                            show.didClosed();
                        }
                        popupWindow.dismiss();
                    }
                });
            }
            if (show != null) {
                show.onSuccess(inApp);
            }
        } catch (Exception e) {
            if (show != null) {
                show.onFail(inApp.getSchema().getCode(), webView, e.getMessage());
            }
            return;
        }

        try {

            float scale = context.getResources().getDisplayMetrics().density;

            // Schema width and height are multiplied by the display density, passed through
            // PopUpUtils.changeToDP, then scaled by the factor from scalePopUp and truncated to
            // whole pixels.
            float widthInDP = PopUpUtils.changeToDP(context, (float) inApp.getSchema().getWidth() * scale);
            float heightInDP = PopUpUtils.changeToDP(context, (float) inApp.getSchema().getHeight() * scale);

            double factorScale = PopUpUtils.scalePopUp(widthInDP, heightInDP);
            int scaleW = (int) (widthInDP * factorScale);
            int scaleH = (int) (heightInDP * factorScale);

            popupWindow.setWidth(scaleW);
            popupWindow.setHeight(scaleH);

            WebView web = webView;
            // The download runs on a plain thread, as Android does not allow network access on the
            // main thread; the window is shown in the meantime.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        URL url = new URL(html);

                        // Read all the text returned by the server
                        String temp, str = "";
                        try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                            while ((temp = in.readLine()) != null) {
                                str = str.concat(temp).concat("\n");
                            }
                        }

                        // Example: with schema width 300 and height 250, the exact text
                        // width:300px;height:250px becomes width:100%;height:100%, so the content
                        // fills the window; the doctype line is then removed.
                        str = str.replace("width:" + inApp.getSchema().getWidth() + "px;height:" + inApp.getSchema().getHeight() + "px", "width:100%;height:100%");
                        str = str.replace("<!DOCTYPE html>", "");

                        // Wraps show so that each event reaches it only when it is non-null, after
                        // the default handling from super where that is called.
                        InAppUtils.drawInApp(context, inApp, web, str, new ShowInAppCallback() {
                            @Override
                            public void onLoad(String campaignName, WebView webView) {
                                if (show != null) {
                                    show.onLoad(campaignName, webView);
                                }
                            }

                            @Override
                            public void onShowTimeFinished(String campaignName, WebView webView, int showTime) {
                                if (show != null) {
                                    show.onShowTimeFinished(campaignName, webView, showTime);
                                }
                            }

                            @Override
                            public void onFail(String campaignName, WebView webView, String message) {
                                if (show != null) {
                                    show.onFail(campaignName, webView, message);
                                }
                            }

                            @Override
                            public void didClicked(InApp inApp, InAppAction action) {
                                super.didClicked(inApp, action);
                                // Dismissal is posted to the main looper and happens only when
                                // getClosePopupWhenClicked returns true for this context; show is
                                // told of the click either way.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    if (InAppPreferenceUtils.getClosePopupWhenClicked(context)) {
                                        popupWindow.dismiss();
                                    }
                                });
                                if (show != null) {
                                    show.didClicked(inApp, action);
                                }
                            }


                            @Override
                            public void didClicked() {
                                super.didClicked();
                                // Same close-on-click rule as the other didClicked overload.
                                new Handler(Looper.getMainLooper()).post(() -> {
                                    if (InAppPreferenceUtils.getClosePopupWhenClicked(context)) {
                                        popupWindow.dismiss();
                                    }
                                });
                                if (show != null) {
                                    show.didClicked();
                                }
                            }

                            @Override
                            public void didFormSubmit(InApp inApp) {
                                super.didFormSubmit(inApp);
                                if (show != null) {
                                    show.didFormSubmit(inApp);
                                }
                            }

                            @Override
                            public void didFormError(InApp inApp, ArrayList<InAppErrorModel> errors) {
                                super.didFormError(inApp, errors);
                                if (show != null) {
                                    show.didFormError(inApp, errors);
                                }
                            }
                        });
                    } catch (Exception e) {
                        // A download or drawing failure is printed and reported to show.
                        e.printStackTrace();
                        if (show != null) {
                            show.onFail(inApp.getSchema().getCode(), web, e.getMessage());
                        }
                    }
                }
            }).start();

            // Content, focus and outside touch are set before darkBackground shows the window,
            // since the last two take effect when the window is next shown.
            popupWindow.setContentView(popupView);
            popupWindow.setFocusable(true);
            popupWindow.setOutsideTouchable(true);

            darkBackground(context, container);
            if (show != null) {
                show.onLoad(inApp.getSchema().getCode(), webView);
            }
        } catch (Exception e) {
            if (show != null) {
                show.onFail(inApp.getSchema().getCode(), webView, e.getMessage());
            }
        }
    }

}
