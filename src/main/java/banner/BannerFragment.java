/*
 * Fetches banner definitions as JSON over HTTP for a hash id, turns each into a BannerItem, and
 * shows every active, undismissed one in its own WebView. BannerLoader runs the request off the
 * main thread. It fills the shared banners list sorted by zIndex, then calls showAllBanners. That
 * method writes each banner's HTML to a private file and places the WebView either in a
 * host-supplied container (setContainer) or in the fragment's own overlay layout, after the
 * banner's delay. The instance is retained, so after recreation the same list is redrawn at once,
 * skipping banners closed by a "#" URL or a click. Every request and banner load carries a
 * device-describing path from buildTrackingPath.
 */
package banner;

import com.daltetra.alsa.R;
import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import wlsbanners.magil.webloyalty.com.wlsbannerlib.WebViewActivity;

public class BannerFragment extends Fragment {

    private static final String TAG = "b";

    private String hashId;
    private String keywords;
    /**
     * Request prefix: doInBackground appends hashId, the tracking path and, when set, the
     * URL-encoded keywords.
     */
    private String baseUrl = "https://mobile.acme-banners.example/portal/";
    /**
     * The banner's html is placed between htmlHead and htmlTail, so it ends up inside a script
     * element and runs as JavaScript rather than as markup.
     */
    String htmlHead = "<!DOCTYPE html>\n" +
            "<html><meta http-equiv=\"X-UA-Compatible\" content=\"IE=Edge\"><head><meta http-equiv=\"Content-Type\" content=\"text/html; charset=utf-8\" /><meta name=\"viewport\" content=\"width=device-width, initial-scale=1, maximum-scale=1, user-scalable=no\"/>\n" +
            "<title>Acme Banners</title>\n" +
            "</head>\n" +
            "<body style='margin:0'>\n" +
            "<script>\n";
    String htmlTail = "\n" +
            "</script>\n" +
            "</body>\n" +
            "</html>";


    /**
     * Root view returned from onCreateView; overlay banners are added here, and it is emptied
     * before each redraw.
     */
    RelativeLayout container;
    /**
     * Optional host-owned layout set through setContainer; while it is null, every banner goes to
     * the overlay.
     */
    private RelativeLayout bannerContainer;

    /**
     * Filled by parseBanners in ascending zIndex order and kept across recreation because the
     * instance is retained; showAllBanners reads it on each draw.
     */
    private List<BannerItem> banners = new ArrayList<BannerItem>();
    /**
     * Set when the fragment comes back with saved state, so showAllBanners shows banners with no
     * delay instead of waiting out their timeouts again.
     */
    private boolean restored = false;


    /**
     * Builds a WebView for the banner, loads its HTML from a freshly written file and adds it to
     * bannerContainer only after timeout milliseconds; when no container is set, nothing is shown.
     */
    private void showInContainerView(final BannerItem item, long timeout) {
        Log.d(TAG, "JSTAG showInContainterView");
        if (bannerContainer != null) {
            final WebView wv = createWebView(item);

            wv.setWebChromeClient(new WebChromeClient());

            RelativeLayout.LayoutParams lp = buildLayoutParams(item);

            RelativeLayout wrapper = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams wrapperParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            int actionBarHeight = getActionBarHeight();
            int statusBarHeight = getStatusBarHeight();
            Log.d(TAG, "Action bar height = " + actionBarHeight);
            Log.d(TAG, "status bar height = " + statusBarHeight);


            wrapperParams.topMargin = actionBarHeight;
            wrapper.setLayoutParams(wrapperParams);

            wv.setLayoutParams(lp);
            String url = item.getUrl() + buildTrackingPath();
            Log.d(TAG, "Url = " + url);

            String html = item.getHtml();

            String htmlData = htmlHead + html + htmlTail;

            String filename = item.getId() + ".html";

            // The file must exist before loadUrl below, which reads the page back from disk.
            writeHtmlFile(htmlData, getActivity(), filename);

            // getDir("wlsbanner") in writeHtmlFile creates a directory named app_wlsbanner in the
            // app's data directory, so this path has to point at that same folder or the WebView
            // loads a missing page.
            File file = new File("/data/data/"
                    + getActivity().getPackageName()
                    + "/app_wlsbanner/" + filename);

            wv.loadUrl("file:///" + file);
            wv.setBackgroundColor(Color.WHITE);

            Handler handler;
            handler = new Handler(Looper.getMainLooper());
            // The view is not attached until the delay ends, so a banner with a timeout of 3
            // seconds (3000 ms) appears three seconds after showAllBanners ran; restored banners
            // use 0 and appear on the next pass of the main loop.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    bannerContainer.addView(wv);
                }
            }, timeout);
        }
    }

    /**
     * Decides where a clicked link opens from the banner's target and reports whether the WebView
     * should skip loading it. "_parent" opens WebViewActivity with the link in the "url" extra. An
     * empty or null target, or "_blank", sends an ACTION_VIEW intent. Any other target opens
     * nothing but still counts as handled. Returns false only when url or item is null, letting
     * the WebView load the link itself.
     */
    private boolean handleLinkClick(WebView wv, String url, BannerItem item) {
        Log.d(TAG, "LINK CLICKED = " + url);
        if (url != null && item != null) {
            String target = item.getTarget();

            if (!TextUtils.isEmpty(target)) {
                if (target.equals("_parent")) {
                    Intent i = new Intent(getActivity(), WebViewActivity.class);
                    i.putExtra("url", url);
                    startActivity(i);
                } else if (target.equals("_blank")) {
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    wv.getContext().startActivity(i);
                }
            } else {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                wv.getContext().startActivity(i);
            }

            // Removing from both layouts covers whichever one holds the view, and marking the item
            // dismissed keeps showAllBanners from drawing it again after recreation.
            if (item.isCloseOnClick()) {
                container.removeView(wv);
                item.setDismissed(true);

                if (bannerContainer != null) {
                    bannerContainer.removeView(wv);
                }
            }
            return true;
        }
        Log.i("myUrl", "open in browser");
        return false;
    }

    /**
     * Uses the same file-based loading as the container path, but the view joins the fragment's
     * own layout at once, hidden with GONE, and becomes visible after the delay; the transparent
     * background lets what lies under the overlay show through.
     */
    private void showInOverlay(BannerItem item, long timeout) {
        final WebView wv = createWebView(item);

        RelativeLayout.LayoutParams lp = buildLayoutParams(item);
        wv.setLayoutParams(lp);

        String url = item.getUrl() + buildTrackingPath();
        Log.d(TAG, "Url = " + url);

        String html = item.getHtml();

        String htmlData = htmlHead + html + htmlTail;

        String filename = item.getId() + ".html";

        writeHtmlFile(htmlData, getActivity(), filename);

        File file = new File("/data/data/"
                + getActivity().getPackageName()
                + "/app_wlsbanner/" + filename);
        wv.loadUrl("file:///" + file);
        wv.setBackgroundColor(Color.TRANSPARENT);

        // Adding before hiding fixes the z-order by call order: showAllBanners passes banners in
        // ascending zIndex, so a later, higher one sits above an earlier one even if it becomes
        // visible first.
        container.addView(wv);
        wv.setVisibility(View.GONE);

        Handler handler;
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                wv.setVisibility(View.VISIBLE);
            }
        }, timeout);
    }

    /**
     * Writes data to outFile inside the app-private wlsbanner directory, replacing any file of
     * that name. The canonical-path check rejects a name that resolves outside that directory, for
     * example an id of "../x" giving "../x.html"; the method then logs and writes nothing. I/O
     * errors are also only logged, so the caller's later loadUrl may find no page.
     */
    private void writeHtmlFile(String data, Context context, String outFile) {
        try {
            File dir = context.getDir("wlsbanner", Context.MODE_PRIVATE);
            File file = new File(dir, outFile);
            if (!file.getCanonicalPath().startsWith(dir.getCanonicalPath() + File.separator)) {
                Log.e("Exception", "File write failed: " + outFile + " is outside " + dir);
                return;
            }
            OutputStreamWriter outputStreamWriter = new OutputStreamWriter(new FileOutputStream(file));
            outputStreamWriter.write(data);
            outputStreamWriter.close();
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Stores hashId in the arguments, where onCreate reads it back; keywords is not set here.
     */
    public static BannerFragment newInstance(String hashId) {
        BannerFragment myFragment = new BannerFragment();

        Bundle args = new Bundle();
        args.putString("hashId", hashId);
        myFragment.setArguments(args);

        return myFragment;
    }

    /**
     * The saved bundle is what sends onCreateView and onActivityCreated down their restore paths
     * instead of building a new layout and fetching again.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outstate) {
        super.onSaveInstanceState(outstate);

        outstate.putString("hashId", hashId);
        outstate.putString("keywords", keywords);
    }

    /**
     * Turns the banner's size and edge strings into RelativeLayout parameters. A size with "px" or
     * "pt" takes its number as dp, so "320px" at density 2 becomes 640 pixels. A percent size
     * scales the screen, so "50%" of a 1080-pixel width gives 540. A size of 100 or more fills the
     * parent. A size with no recognised unit parses as 0 and so gets zero extent.
     */
    private RelativeLayout.LayoutParams buildLayoutParams(BannerItem item) {
        RelativeLayout.LayoutParams lp = null;

        int w = parseDimension(item.getWidth());
        int h = parseDimension(item.getHeight());

        int widthPx = (int) (dpToPx(w));
        int heightPx = (int) (dpToPx(h));

        lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);

        int parentWidth = dm.widthPixels;
        // Height percentages use the screen height less the status bar, width percentages the full
        // width; with 1920 pixels and a 63-pixel status bar, "50%" height gives 50 * 1857 / 100 =
        // 928.
        int parentHeight = dm.heightPixels - getStatusBarHeight();

        Log.d(TAG, "Parent --------------------------------------");
        Log.d(TAG, "Parent width = " + parentWidth);
        Log.d(TAG, "Parent height = " + parentHeight);

        // Both sizes must be present; if either is null or empty, the banner fills the parent in
        // both directions.
        if (!TextUtils.isEmpty(item.getWidth()) && !TextUtils.isEmpty(item.getHeight())) {
            if (item.getWidth().contains("px") || item.getWidth().contains("pt")) {
                lp.width = widthPx;
            } else {
                if (w >= 100) {
                    lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
                } else {
                    int viewWidthPercent = (w * parentWidth) / 100;
                    Log.d(TAG, "Parent width and view percent = " + viewWidthPercent);
                    lp.width = viewWidthPercent;
                }
            }

            if (item.getHeight().contains("px") || item.getHeight().contains("pt")) {
                lp.height = heightPx;
            } else {
                if (h >= 100) {
                    lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
                } else {
                    int viewHeightPercent = (h * parentHeight) / 100;
                    Log.d(TAG, "Parent height and view percent = " + viewHeightPercent);
                    lp.height = viewHeightPercent;
                }
            }
        } else {
            lp.width = RelativeLayout.LayoutParams.MATCH_PARENT;
            lp.height = RelativeLayout.LayoutParams.MATCH_PARENT;
        }

        // An edge is aligned to the parent whenever its value is non-empty, even "0"; its margin
        // comes from the same string with every unit read as dp, so "10%" gives a 10 dp margin,
        // not ten percent.
        if (!TextUtils.isEmpty(item.getTop())) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
        }
        if (!TextUtils.isEmpty(item.getRight())) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        }
        if (!TextUtils.isEmpty(item.getBottom())) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
        }
        if (!TextUtils.isEmpty(item.getLeft())) {
            lp.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
        }

        int top = parseDimension(item.getTop());
        int right = parseDimension(item.getRight());
        int bottom = parseDimension(item.getBottom());
        int left = parseDimension(item.getLeft());
        lp.topMargin = (int) dpToPx(top);
        lp.rightMargin = (int) dpToPx(right);
        lp.bottomMargin = (int) dpToPx(bottom);
        lp.leftMargin = (int) dpToPx(left);

        return lp;
    }

    /**
     * Extracts the integer from a size string carrying "px", "pt" or "%". For "px" or "pt", it
     * takes the text from the first "p" up to the last character and parses everything before that
     * text's first occurrence: "50px" yields "p", so "50" is parsed. "25%" gives 25. Null, empty
     * or unitless input returns 0, as does a number that fails to parse, such as "12.5px", which
     * is logged.
     */
    private int parseDimension(String dim) {
        int dimension = 0;
        if (!TextUtils.isEmpty(dim)) {
            if (dim.contains("px") || dim.contains("pt")) {
                // number part before the "px"/"pt" unit
                String px = dim.substring(dim.indexOf("p"), dim.length() - 1);
                String number = dim.substring(0, dim.indexOf(px));
                try {
                    dimension = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Error while parsing width or height");
                }
            } else if (dim.contains("%")) {
                String number = dim.substring(0, dim.indexOf("%"));
                try {
                    dimension = Integer.parseInt(number);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    Log.e(TAG, "Error while parsing width or height");
                }
            }
        }

        return dimension;
    }

    /**
     * Returns the top of the window's visible display frame, the height the status bar covers; the
     * title-bar figure is computed only for the log, and the method needs the fragment attached to
     * an activity.
     */
    private int getStatusBarHeight() {
        int statusBarHeight = 0;
        Rect rectangle = new Rect();
        Window window = getActivity().getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(android.R.id.content).getTop();
        int titleBarHeight = contentViewTop - statusBarHeight;

        Log.i("*** Jdoe :: ", "StatusBar Height= " + statusBarHeight + " , TitleBar Height = " + titleBarHeight);

        return statusBarHeight;
    }

    /**
     * Deletes every file in the banner HTML directory, then shows each active, undismissed banner
     * in list order, which is ascending zIndex. Timeout seconds become milliseconds after
     * truncation to an int, so 2.7 gives 2000 ms; on a restore the delay is 0. Banners that ask
     * for the container fall back to the overlay while no container is set.
     */
    private void showAllBanners() {
        File file = new File("/data/data/"
                + getActivity().getPackageName()
                + "/app_wlsbanner/");
        File[] files = file.listFiles();
        if (files != null) {
            for (File f : files) {
                if (f.delete()) {
                    Log.d(TAG, "File deleted");
                }
            }
        }
        for (int i = 0; i < banners.size(); i++) {
            final BannerItem item = banners.get(i);
            if (item.isActive() && !item.isDismissed()) {
                long l = (int) item.getTimeout();
                long timeout = TimeUnit.MILLISECONDS.convert(l, TimeUnit.SECONDS);

                Log.d(TAG, "timeout = " + timeout);
                Log.d(TAG, "zIndex = " + item.getZIndex());

                if (restored) {
                    timeout = 0;
                }

                if (item.isShowInContainer() && bannerContainer != null) {
                    showInContainerView(item, timeout);
                } else {
                    showInOverlay(item, timeout);
                }
            }
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private WebView createWebView(final BannerItem item) {
        final WebView wv = new WebView(getActivity());

        wv.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Log.d(TAG, "Webview finished loading = " + url);
                // A finished load whose URL ends in "#" or "base64," counts as a close: the view
                // leaves both layouts and the item is marked dismissed so it is not redrawn on
                // restore.
                if (url.endsWith("#") || url.endsWith("base64,")) {
                    container.removeView(wv);
                    item.setDismissed(true);

                    if (bannerContainer != null) {
                        bannerContainer.removeView(wv);
                    }
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                Log.d(TAG, "Url on PAge started = " + url);
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                Log.d(TAG, "Url = " + url);
                // Navigating to a URL ending in "#" closes the banner the same way and returns
                // true so the WebView loads nothing; every other URL goes to handleLinkClick.
                if (url.endsWith("#")) {
                    container.removeView(wv);
                    item.setDismissed(true);

                    if (bannerContainer != null) {
                        bannerContainer.removeView(wv);
                    }
                    return true;
                } else {
                    return handleLinkClick(webView, url, item);
                }
            }
        });
        WebSettings webSettings = wv.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAppCacheEnabled(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        return wv;
    }

    /**
     * Uses the support action bar for an AppCompatActivity and the platform one otherwise; with no
     * action bar the result is 0.
     */
    private int getActionBarHeight() {
        if (getActivity() instanceof AppCompatActivity) {
            androidx.appcompat.app.ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            return actionBar != null ? actionBar.getHeight() : 0;
        } else {
            ActionBar actionBar = getActivity().getActionBar();
            return actionBar != null ? actionBar.getHeight() : 0;
        }
    }

    /**
     * With no saved state the banners are fetched from baseUrl; after recreation the retained list
     * is redrawn straight away, both layouts being emptied first so no WebView is added twice.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.d(TAG, "Bundle onActivityCreated = " + savedInstanceState);
        if (savedInstanceState == null) {
            new BannerLoader(container).execute(baseUrl);
        } else {
            restored = true;
            if (container != null) {
                container.removeAllViews();

            }
            if (bannerContainer != null) {
                bannerContainer.removeAllViews();
            }
            showAllBanners();
        }
    }

    /**
     * setRetainInstance(true) keeps this object, and with it banners, container and restored,
     * across configuration changes. keywords comes from the arguments, which newInstance does not
     * fill, so it stays null unless the host adds it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "Bundle onCreate = " + savedInstanceState);
        setRetainInstance(true);
        if (getArguments() != null) {
            hashId = getArguments().getString("hashId");
            keywords = getArguments().getString("keywords");
        }
    }

    /**
     * The overlay layout is built only when there is no saved state; otherwise the container held
     * in this retained instance is returned, which onActivityCreated then empties and refills.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.d(TAG, "Bundle onCreateView = " + savedInstanceState);

        if (savedInstanceState == null) {
            this.container = new RelativeLayout(getActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            this.container.setLayoutParams(params);
        }

        return this.container;
    }

    /**
     * Empties the host-supplied container, because the WebViews in it were added by this fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
    }

    /**
     * Converts dp to pixels with the current display density; at density 3, 10 dp gives 30.0.
     */
    private float dpToPx(int dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * Runs the banner request on a background thread and draws the result on the main thread when
     * it returns; its container field holds the overlay layout passed in at creation.
     */
    private class BannerLoader extends AsyncTask<String, Void, String> {

        RelativeLayout container;
        ProgressBar spinner;

        public BannerLoader(RelativeLayout container) {
            this.container = container;
            spinner = new ProgressBar(getActivity(), null, android.R.attr.progressBarStyleLarge);
            spinner.setIndeterminate(true);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            spinner.setLayoutParams(params);
        }

        /**
         * Reads the "banners" array and copies each known key into a new BannerItem; edges and
         * sizes use the short keys t, r, b, l, h and w, each read as a string such as "50%" or
         * "20px". A JSONException stops the loop but keeps the items already added. The list is
         * then sorted by ascending zIndex; the sort is stable, so equal values keep their response
         * order.
         */
        private void parseBanners(JSONObject json) {
            try {
                if (json.has("banners")) {
                    JSONArray ja = json.getJSONArray("banners");
                    for (int i = 0; i < ja.length(); i++) {
                        JSONObject o = ja.getJSONObject(i);
                        // each banner starts from these defaults, so a missing key gives its default
                        boolean active = false;
                        String id = null;
                        String top = null;
                        String left = null;
                        String right = null;
                        String bottom = null;
                        String height = null;
                        String width = null;
                        String html = null;
                        String url = null;
                        String tag = null;
                        String target = null;
                        double timeout = 0.0;
                        int zIndex = 0;
                        boolean closeOnClick = false;
                        boolean showInContainer = false;
                        if (o.has("id")) {
                            id = o.getString("id");
                        }
                        if (o.has("t")) {
                            top = o.getString("t");
                        }
                        if (o.has("r")) {
                            right = o.getString("r");
                        }
                        if (o.has("b")) {
                            bottom = o.getString("b");
                        }
                        if (o.has("l")) {
                            left = o.getString("l");
                        }
                        if (o.has("h")) {
                            height = o.getString("h");
                        }
                        if (o.has("w")) {
                            width = o.getString("w");
                        }
                        if (o.has("target")) {
                            target = o.getString("target");
                        }
                        if (o.has("url")) {
                            url = o.getString("url");
                        }
                        if (o.has("timeout")) {
                            // getInt truncates a fractional value, so 2.5 seconds is stored as
                            // 2.0.
                            timeout = o.getInt("timeout");
                        }
                        if (o.has("tag")) {
                            tag = o.getString("tag");
                        }
                        if (o.has("closeOnClick")) {
                            closeOnClick = o.getBoolean("closeOnClick");
                        }
                        if (o.has("showInContainer")) {
                            showInContainer = o.getBoolean("showInContainer");
                        }
                        if (o.has("active")) {
                            active = o.getBoolean("active");
                        }
                        if (o.has("zIndex")) {
                            zIndex = o.getInt("zIndex");
                        }
                        if (o.has("html")) {
                            html = o.getString("html");
                        }

                        BannerItem item = new BannerItem();
                        item.setId(id);
                        item.setTop(top);
                        item.setLeft(left);
                        item.setRight(right);
                        item.setBottom(bottom);
                        item.setHeight(height);
                        item.setWidth(width);
                        item.setHtml(html);
                        item.setUrl(url);
                        item.setTimeout(timeout);
                        item.setZIndex(zIndex);
                        item.setTag(tag);
                        item.setTarget(target);
                        item.setCloseOnClick(closeOnClick);
                        item.setShowInContainer(showInContainer);
                        item.setActive(active);

                        banners.add(item);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                Log.e(TAG, "Json parsing error: " + e.getMessage());
            }

            Collections.sort(banners, new Comparator<BannerItem>() {
                @Override
                public int compare(BannerItem banner, BannerItem banner2) {
                    if (banner.getZIndex() > banner2.getZIndex()) {
                        return 1;
                    } else if (banner.getZIndex() < banner2.getZIndex()) {
                        return -1;
                    }
                    return 0;
                }
            });
        }

        @Override
        protected String doInBackground(String... urls) {
            URL url = null;
            try {
                if (TextUtils.isEmpty(keywords)) {
                    url = new URL(urls[0] + hashId + buildTrackingPath());
                } else {
                    url = new URL(urls[0] + hashId + buildTrackingPath() + "/" + URLEncoder.encode(keywords, "UTF-8"));
                }

                Log.d(TAG, "Calling url " + url);
                HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();

                BufferedInputStream in = new BufferedInputStream(urlConnection.getInputStream());

                BufferedReader reader = new BufferedReader(new InputStreamReader(in));

                StringBuilder result = new StringBuilder();

                String inputLine;

                while ((inputLine = reader.readLine()) != null) {
                    result.append(inputLine);
                }

                Log.d(TAG, "Response = " + result.toString());

                JSONObject json = new JSONObject(result.toString());

                parseBanners(json);

                urlConnection.disconnect();


            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            if (getActivity() != null && !getActivity().isFinishing()) {
                container.removeAllViews();
                if (!banners.isEmpty()) {
                    showAllBanners();
                }
            } else {
                Log.e(TAG, "Activity is either null or is finishing. No need to continue.");
            }
        }
    }

    /**
     * Full screen size in pixels as "widthxheight", for example "1080x2340".
     */
    public String getScreenSize() {
        int w = Resources.getSystem().getDisplayMetrics().widthPixels;
        int h = Resources.getSystem().getDisplayMetrics().heightPixels;

        return Integer.toString(w) + "x" + Integer.toString(h);
    }

    public String getDeviceModel() {
        return android.os.Build.MODEL;
    }

    public String getOsVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * Combines orientation and rotation. Landscape at rotation 0 or 90 is "landscapeLeft",
     * otherwise "landscapeRight". Portrait at 0 or 270 is "portrait", otherwise
     * "portraitUpsideDown". Any other orientation is "another". The context is cast to Activity,
     * so the fragment must be attached.
     */
    public String getOrientationName() {

        Activity activity = (Activity) getContext();

        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        int orientation = this.getResources().getConfiguration().orientation;
        String orientationName = "";
        switch (orientation) {
            case Configuration.ORIENTATION_LANDSCAPE:
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_90) {
                    orientationName = "landscapeLeft";
                } else {
                    orientationName = "landscapeRight";
                }
                break;
            case Configuration.ORIENTATION_PORTRAIT:
                if (rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_270) {
                    orientationName = "portrait";
                } else {
                    orientationName = "portraitUpsideDown";
                }
                break;
            default:
                orientationName = "another";

        }

        return orientationName;

    }

    /**
     * Returns the device's Settings.Secure ANDROID_ID, which buildTrackingPath sends with each
     * request.
     */
    public String getAndroidId() {
        return Settings.Secure.getString(getContext().getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    public String getAppName() {
        return getResources().getString(R.string.app_name);
    }

    /**
     * Locale.toString form, for example "en_US".
     */
    public String getLanguage() {
        Locale current = Locale.getDefault();
        return current.toString();
    }

    /**
     * Joins a millisecond timestamp and ";"-separated key=value device fields into a path segment,
     * for example "/<millis>/type=Android;os=13;device=Model_A;...;orientation=portrait". Dots and
     * commas across the whole string become "-" and spaces "_", so os "12.1" becomes "12-1". The
     * timestamp makes each call differ, so every request and banner load gets a distinct path.
     */
    public String buildTrackingPath() {
        long currentTimeMillis = System.currentTimeMillis();

        StringBuilder sb = new StringBuilder();
        sb.append("/");
        sb.append(currentTimeMillis);
        sb.append("/");
        sb.append("type=Android");
        sb.append(";");
        sb.append("os=");
        sb.append(getOsVersion());
        sb.append(";");
        sb.append("device=");
        sb.append(getDeviceModel());
        sb.append(";");
        sb.append("app=");
        sb.append(getAppName());
        sb.append(";");
        sb.append("id=");
        sb.append(getAndroidId());
        sb.append(";");
        sb.append("lang=");
        sb.append(getLanguage());
        sb.append(";");
        sb.append("screen=");
        sb.append(getScreenSize());
        sb.append(";");
        sb.append("orientation=");
        sb.append(getOrientationName());

        String trackingPath = sb.toString().replaceAll("\\.", "-")
                .replaceAll(" ", "_")
                .replaceAll(",", "-");

        return trackingPath;
    }

    /**
     * Must be called before banners are drawn for in-container banners to use it; until then they
     * are shown in the overlay.
     */
    public void setContainer(RelativeLayout container) {
        this.bannerContainer = container;
    }
}
