/*
 * Starts showing an in-app message either inline in a given WebView or as a popup. Each call
 * creates its own single-thread executor for the background step, posts the drawing back to the
 * main thread through a Handler on the main looper, and shuts the executor down once the task is
 * queued. The static log is replaced on every call and shared by both methods.
 */
package com.oblazo.android.inapp.models;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;

import com.oblazo.android.commons.utils.Log;
import com.oblazo.android.inapp.Utils.InAppUtils;
import com.oblazo.android.inapp.callbacks.ShowInAppCallback;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class InAppNotification {

    private static Log log;

    /**
     * Downloads the content URL text on the background thread, then on the main thread draws it
     * and reports in this order: the show-time callback is scheduled, then onSuccess, then onLoad;
     * any exception while drawing is reported as onFail with the schema code.
     */
    public static void showInApp(final Context context, final WebView webView, final InApp inApp, final ShowInAppCallback show) {
        log = new Log("[IND]InAppNotification", context);

        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            String html = inApp.getProperties().getContentUrl();
            // A one-element array because the lambda can only capture effectively final locals;
            // each line gets a trailing newline, e.g. lines a and b give "a\nb\n".
            final String[] str = {""};
            try {
                // Create a URL for the desired page
                URL url = new URL(html);

                // Read all the text returned by the server
                String temp;
                try (BufferedReader in = new BufferedReader(new InputStreamReader(url.openStream()))) {
                    while ((temp = in.readLine()) != null) {
                        str[0] = str[0].concat(temp).concat("\n");
                    }
                }

            } catch (IOException e) {
                e.printStackTrace();
            }

            handler.post(() -> {
                try {
                    InAppUtils.drawInApp(context, inApp, webView, str[0], show);
                    int showTime = inApp.getProperties().getShowTime();
                    // A showTime of 0 schedules nothing; otherwise onShowTimeFinished fires that
                    // many milliseconds later, e.g. 5000 means five seconds.
                    if (showTime != 0 && show != null) {
                        new Handler(Looper.getMainLooper()).postDelayed(() -> show.onShowTimeFinished(inApp.getSchema().getCode(), webView, showTime), showTime);
                    }
                    if (show != null) {
                        show.onSuccess(inApp);
                    }
                    if (show != null) {
                        show.onLoad(inApp.getSchema().getCode(), webView);
                    }
                } catch (Exception e) {
                    if (show != null) {
                        show.onFail(inApp.getSchema().getCode(), webView, e.getMessage());
                    }
                }
            });
        });
        // shutdown lets the queued task finish and then frees the thread; it does not wait.
        executor.shutdown();
    }

    /**
     * Unlike showInApp, the background step only reads the content URL; InAppPopUp, built on the
     * main thread, does its own download. without is passed on as the popup's type flag, where
     * true skips the close button.
     */
    public static void showPopUp(final Context context, View container, final InApp inApp, final ImageButton imageButton, boolean without, final ShowInAppCallback show) {
        log = new Log("[IND]InAppNotification", context);
        ExecutorService executor = Executors.newSingleThreadExecutor();
        Handler handler = new Handler(Looper.getMainLooper());

        executor.execute(() -> {
            String url_html = inApp.getProperties().getContentUrl();

            handler.post(() -> new InAppPopUp(context, url_html, container, inApp, imageButton, without, show));
        });
        executor.shutdown();
    }
}
