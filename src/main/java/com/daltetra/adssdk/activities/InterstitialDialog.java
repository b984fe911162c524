/*
 * Shows one parsed ad in a full-screen dialog built around a WebView. The constructor only keeps
 * the ad; onCreate builds the view, loads either a video page or an image page for the ad's
 * display URL, and makes a finger lift anywhere on the page run the ad's action and then close the
 * dialog.
 */
package com.daltetra.adssdk.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.daltetra.adssdk.parser.ParseAd;
import com.daltetra.adssdk.utils.Utils;

/**
 * Full-screen interstitial ad: the ad's image (or video) fills the screen; a tap runs the ad's
 * action and closes it, back closes it.
 */
public class InterstitialDialog extends Dialog {

    private final ParseAd ad;

    public InterstitialDialog(Context context, ParseAd ad) {
        // The full-screen theme without a title bar lets the WebView, sized to match its parent,
        // cover the whole display.
        super(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        this.ad = ad;
        // Back closes the dialog; no other close control exists besides the tap handler.
        setCancelable(true);
    }

    /**
     * The touch listener consumes events without calling performClick, which this suppression
     * covers.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(getContext());
        webView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        String url = Utils.formatUrlForAd(ad.getDisplayUrl());
        // The comparison ignores case, and a null or any other content type falls to the image
        // page.
        if (ParseAd.AD_CONTENT_TYPE.VIDEO.equalsIgnoreCase(ad.getDisplayAdContentType())) {
            // The URL is HTML-encoded so a quote in it cannot break the src attribute; autoplay is
            // added only when the ad asks for direct play.
            webView.loadDataWithBaseURL(null, "<html><body style=\"margin:0;padding:0;background:#000\"><video src=\""
                    + TextUtils.htmlEncode(url) + "\" style=\"width:100%;height:100%\" controls"
                    + (ad.isDirectPlay() ? " autoplay" : "") + "></video></body></html>", "text/html", "UTF-8", null);
        } else {
            webView.loadData(Utils.getHtmlForImage(url), "text/html", "UTF-8");
        }
        webView.setOnTouchListener((view, event) -> {
            // Only ACTION_UP acts, so one tap runs the action once rather than on every down or
            // move event.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Utils.actionsAds(ad.getActionContentType(), ad.getActionLink(), getContext());
                dismiss();
            }
            // Returning true consumes every touch, so the WebView itself never scrolls, zooms or
            // follows a link.
            return true;
        });
        setContentView(webView);
    }
}
