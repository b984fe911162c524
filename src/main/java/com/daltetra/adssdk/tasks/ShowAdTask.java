/*
 * Requests one ad from the URL passed to execute, sending device, app, language and orientation
 * details as parameters, and parses the reply with ParseAd in the background. On the main thread,
 * a "banner" ad becomes a WebView that slides into the container and slides out after the banner
 * display time. An "interstitial" ad is shown as an InterstitialDialog, registered with TimerAds,
 * and dismissed after the interstitial display time. The transition type in PreferencesAds picks
 * the direction of the banner's entry and exit slides; any other display type shows nothing.
 */
package com.daltetra.adssdk.tasks;

import android.content.Context;
import android.content.res.Configuration;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.BounceInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.daltetra.adssdk.activities.InterstitialDialog;
import com.daltetra.adssdk.core.PreferencesAds;
import com.daltetra.adssdk.core.TimerAds;
import com.daltetra.adssdk.io.HttpCall;
import com.daltetra.adssdk.parser.ParseAd;
import com.daltetra.adssdk.utils.Utils;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Locale;

/**
 * @name: Asynctask for download and parse Ad content
 */
public class ShowAdTask extends AsyncTask<String, Void, Boolean> {

    /**
     * Length of both slide animations, in milliseconds.
     */
    private final static int ANIM_DURATION = 500;

    private static final String UDID = "udid";
    private static final String DEVICE = "device";
    private static final String VERSION = "version";
    private static final String MODEL = "model";
    private static final String APP_VERSION = "appVersion";
    private static final String APP_ID = "appId";
    private static final String LANG = "lang";
    private static final String ORIENTATION = "orientation";
    private static final String ENCODE_TYPE = "UTF-8";

    /**
     * Set in doInBackground and read in onPostExecute; it stays null when the request fails before
     * parsing.
     */
    private ParseAd mParserAd;
    private Context mContext;
    private View mContainer;

    public ShowAdTask(Context context, View container) {
        mContext = context;
        mContainer = container;
    }

    /**
     * params[0] must be the ad request URL.
     */
    @Override
    protected Boolean doInBackground(String... params) {

        // Becomes true once a response stream was parsed. ParseAd swallows its own errors, so true
        // does not mean every field was read.
        boolean is = false;

        try {

            HttpCall httpCall = new HttpCall(params[0]);
            httpCall.setTypeHttp(1);
            // Each value is URL-encoded as UTF-8. A null value, such as a missing versionName,
            // makes URLEncoder throw NullPointerException; the catch below handles it and the
            // result is false.
            httpCall.addParams(UDID, URLEncoder.encode(Utils.getDeviceUuid(mContext), ENCODE_TYPE));
            httpCall.addParams(DEVICE, URLEncoder.encode(Build.MANUFACTURER, ENCODE_TYPE));
            httpCall.addParams(VERSION, URLEncoder.encode(Build.VERSION.RELEASE, ENCODE_TYPE));
            httpCall.addParams(MODEL, URLEncoder.encode(Build.MODEL, ENCODE_TYPE));
            httpCall.addParams(APP_VERSION, URLEncoder.encode(mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName, ENCODE_TYPE));
            httpCall.addParams(APP_ID, URLEncoder.encode(PreferencesAds.getIdApp(mContext), ENCODE_TYPE));
            // The language is sent in upper case, for example "en" becomes "EN".
            httpCall.addParams(LANG, URLEncoder.encode(Locale.getDefault().getLanguage()
                    .toUpperCase(), ENCODE_TYPE));

            // Any orientation other than landscape, including undefined, is reported as portrait.
            String orientation = "portrait";

            if (mContext.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                orientation = "landscape";
            }

            // Sent without encoding, since both possible values are plain ASCII words.
            httpCall.addParams(ORIENTATION, orientation);

            InputStream inputStream = httpCall.getInputStream();

            if (inputStream != null) {

                mParserAd = new ParseAd();
                try {
                    mParserAd.parse(inputStream);
                } finally {
                    inputStream.close();
                }

                is = true;

            }

        } catch (Exception e) {
            // Any failure, including a missing package info, makes the task report false.
            e.printStackTrace();
        }

        return is;
    }

    @Override
    protected void onPostExecute(Boolean result) {

        // The && checks stop early, so mParserAd is only read when result is true, and it is
        // non-null then. The display type is compared case-sensitively; a banner also needs a
        // container, while an interstitial does not.
        if (result && mContext != null && "banner".equals(mParserAd.getDisplayType()) && mContainer != null) {

            // createBanner has already added the view to the container and started its entry
            // slide.
            final WebView bannerWebView = createBanner();


            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    removeViewAnimation(bannerWebView);
                    handler.removeCallbacks(this);

                }
            };
            // The display time is stored in seconds; for example 10 gives 10000 ms before the exit
            // slide.
            handler.postDelayed(runnable, PreferencesAds.getBannerDisplayTime(mContext) * 1000);

        } else if (result && mContext != null && "interstitial".equals(mParserAd.getDisplayType())) {

            final InterstitialDialog dialog = new InterstitialDialog(mContext, mParserAd);
            dialog.show();
            // Gives TimerAds a reference to the dialog that is now showing.
            TimerAds.getInstance().setInterstitialDialog(dialog);

            final Handler handler = new Handler();
            final Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    dialog.dismiss();
                    handler.removeCallbacks(this);
                }
            };
            // Same seconds-to-milliseconds conversion, using the interstitial's own display time.
            handler.postDelayed(runnable, PreferencesAds.getIntersitialDisplayTime(mContext) * 1000);
        }
    }

    /**
     * Builds a full-size WebView that shows the ad image through HTML from Utils.getHtmlForImage.
     * The WebView is attached with its entry slide before its content loads.
     */
    private WebView createBanner() {

        final WebView bannerWebView = new WebView(mContext);

        FrameLayout.LayoutParams layoutparams = new FrameLayout.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);
        bannerWebView.setLayoutParams(layoutparams);

        addViewAnimation(bannerWebView);

        bannerWebView.loadData(Utils.getHtmlForImage(mParserAd.getDisplayUrl()),
                "text/html", "UTF-8");


        bannerWebView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // ACTION_DOWN runs the ad's action with its content type and link. ACTION_UP calls
                // performClick so accessibility click handling still fires.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        Utils.actionsAds(mParserAd.getActionContentType(), mParserAd.getActionLink(),
                                mContext);
                        break;
                    case MotionEvent.ACTION_UP:
                        v.performClick();
                        break;
                }
                // Every touch event is consumed, so the WebView never scrolls or follows links by
                // itself.
                return true;
            }
        });
        return bannerWebView;
    }

    /**
     * mContainer must be a FrameLayout; any other type throws ClassCastException here.
     */
    private void addViewAnimation(final View banner) {
        ((FrameLayout) mContainer).addView(banner);

        TranslateAnimation anim;
        String animType = PreferencesAds.getBannerTransitionType(mContext);

        // Unrecognized values, and "down_up", fall through to the bottom-up slide.
        if (animType.equals("up_down")) {
            anim = getAnimUpDown();
        } else if (animType.equals("left_right")) {
            anim = getAnimLeftRight();
        } else if (animType.equals("right_left")) {
            anim = getAnimRightLeft();
        } else {
            anim = getAnimDownUp();
        }

        // Keeps the view at the animation's end position after the slide finishes.
        anim.setFillAfter(true);
        anim.setDuration(ANIM_DURATION);
        anim.setInterpolator(new BounceInterpolator());
        banner.startAnimation(anim);

    }

    /**
     * Plays the reverse of the entry slide for the same transition type, accelerating instead of
     * bouncing, and removes the view when it ends.
     */
    private void removeViewAnimation(final View banner) {

        TranslateAnimation anim;
        String animType = PreferencesAds.getBannerTransitionType(mContext);

        if (animType.equals("up_down")) {
            anim = getAnimUpDownRollBack();
        } else if (animType.equals("left_right")) {
            anim = getAnimLeftRightRollback();
        } else if (animType.equals("right_left")) {
            anim = getAnimRightLeftRollback();
        } else {
            anim = getAnimDownUpRollBack();
        }

        anim.setFillAfter(true);
        anim.setDuration(ANIM_DURATION);
        anim.setInterpolator(new AccelerateInterpolator());
        banner.startAnimation(anim);

        // The listener is set right after startAnimation, before the next frame is drawn, so it
        // still receives onAnimationEnd, which detaches the banner.
        anim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((ViewGroup) mContainer).removeView(banner);

            }
        });

    }

    /* Animations Setup methods */
    private TranslateAnimation getAnimDownUp() {
        // TranslateAnimation takes fromX, toX, fromY and toY in absolute pixels, so the vertical
        // slides always move 100 px regardless of banner height: here from 100 px below to the
        // view's place.
        return new TranslateAnimation(0, 0, 100, 0);
    }

    private TranslateAnimation getAnimDownUpRollBack() {
        return new TranslateAnimation(0, 0, 0, 100);
    }

    private TranslateAnimation getAnimUpDown() {
        return new TranslateAnimation(0, 0, -100, 0);
    }

    private TranslateAnimation getAnimUpDownRollBack() {
        return new TranslateAnimation(0, 0, 0, -100);
    }

    private TranslateAnimation getAnimLeftRight() {
        // The horizontal slides use the container's width, for example a width of 1080 starts at
        // -1080, fully off the left edge. If the container has not been laid out, the width is 0
        // and the view does not move.
        return new TranslateAnimation(-mContainer.getWidth(), 0, 0, 0);
    }

    private TranslateAnimation getAnimLeftRightRollback() {
        return new TranslateAnimation(0, -mContainer.getWidth(), 0, 0);
    }

    private TranslateAnimation getAnimRightLeft() {
        return new TranslateAnimation(mContainer.getWidth(), 0, 0, 0);
    }

    private TranslateAnimation getAnimRightLeftRollback() {
        return new TranslateAnimation(0, mContainer.getWidth(), 0, 0);
    }
}
