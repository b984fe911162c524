/*
 * Fetches one piece of content by the id passed in the "contentId" argument and shows it in an
 * alert dialog as styled HTML pages with downloaded images. onCreate reads the id and host
 * activity, and onCreateDialog inflates the layout kept in mLayout. onStart starts the request
 * while no response has arrived. onRequestResponse keeps the versions, picks the "es_ES" one and
 * hands it to showContent, which appends one item view for the main text and one per section. Each
 * image is fetched by an ImageDownloader task through downloadImage and OpenHttpConnection, then
 * set on its view on the UI thread.
 */
package com.daltetra.alsa.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.activities.AlsaFragmentActivity;
import com.daltetra.alsa.datamodel.ContentDM;
import com.daltetra.alsa.datamodel.SectionDM;
import com.daltetra.alsa.io.Request;
import com.daltetra.alsa.io.RequestGetContent;
import com.daltetra.alsa.utils.Log;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.ArrayList;

@SuppressWarnings({"unused"})
public class ContentDialogFragment extends DialogFragment implements Request.RequestListener {

    public static final int ERROR_CONNECTION_DIALOG = 1;

    public static final int RETURN_HOME_DIALOG = 2;

    public static final int ERROR_SESSION_DIALOG = 3;

    /** HTML CODE **/
    public static final String CONTENT_ENCODING_NEW = "ISO-8859-1";
    // Declares the same charset that the API 14 and later branch passes to URLEncoder and
    // loadData, so the XML header and the decoding agree.
    public static final String CONTENT_HEADER_NEW = "<?xml version=\"1.0\" encoding=\""+CONTENT_ENCODING_NEW+"\" ?>";
    public static final String CONTENT_ENCODING_OLD = "UTF-8";
    public static final String CONTENT_HEADER_OLD = "<?xml version=\"1.0\" encoding=\""+CONTENT_ENCODING_OLD+"\" ?>";
    private static final int REQUEST_CONTENT = 0;

    public static final String TAG = ContentDialogFragment.class.getSimpleName();

    // Prepended to every HTML page loaded in showContent, main content and sections alike, so all
    // pages share one font, colour and image width limit.
    public static final String CONTENT_CSS = "<style type='text/css'><!-- *{ font-family:Helvetica; color:#333333; font-size: 14px;} b{  margin-right:3px; margin-left:3px; } body{background-color:#e9e9e9;} .noindent li, .noindent li b{font-family:Helvetica; color:#333333; font-size:13px; } ul{padding:0 0 1em 1em;} tr td{padding-left:5px;} tr td span b{color:#ffffff;} h1{ font-size: 1.4em; text-align:center; color:#0171b9; } date{ color: #666; font-size: .8em; } a{ color:#0171b9; text-decoration:underline } li{list-style-type:circle} iframe, object, embed, img{max-width: 305px; height: auto;} div.feedflare{display: none;} --></style>";

    private String mContentId = "";

    private AlsaFragmentActivity mActivity;

    private RequestGetContent mRequestGetContent;

    private LayoutInflater mInflater;

    private ProgressDialog mProgressDialog;

    // Stays null until the first response, and onStart uses that null to decide whether the
    // content still has to be requested.
    private ArrayList<ContentDM> mContentVersions;

    // Set in onCreateDialog; showContent and both setSectionTitle overloads look up their views in
    // it, so the dialog must already be created when the response arrives.
    private View mLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mContentId = args.getString("contentId");
        }
        // The cast requires the host to be an AlsaFragmentActivity; any other activity throws
        // ClassCastException here.
        mActivity=(AlsaFragmentActivity) getActivity();
        mInflater=mActivity.getLayoutInflater();
    }

    @Override
    public void onStart() {
        super.onStart();
        if (mContentVersions == null) getContent();
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelled so that no response arrives while the fragment is stopped. onStart then
        // requests the content again if it has not arrived yet.
        if(mRequestGetContent!=null)mRequestGetContent.cancel();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        // Inflated without a parent because the AlertDialog supplies the container through
        // setView.
        mLayout = mInflater.inflate(R.layout.fragment_content_dialog, null);

        builder.setView(mLayout);
        return builder.create();
    }


    private void getContent(){
            // Each call creates a new request and replaces the stored reference, so onStop cancels
            // only the latest one.
            mRequestGetContent=new RequestGetContent(mActivity, REQUEST_CONTENT, mContentId, this);
            mRequestGetContent.execute();
    }

    /**************************************************************************
     *                      CONTENT MANAGEMENT
     **************************************************************************/

    private void showContent(ContentDM contentDM) {
        try {


            /*Main Content*/
            View contentItem = mInflater.inflate(R.layout.item_content,null);
            WebView contentHTML=(WebView) contentItem.findViewById(R.id.contentHtml);
            // Links in the main text are neutralised; section WebViews below do not get this
            // client.
            disableLinks(contentHTML);
            ImageView contentImage=(ImageView) contentItem.findViewById(R.id.contentImage);

            contentImage.getLayoutParams().width = LinearLayout.LayoutParams.MATCH_PARENT;


            setTitle(contentDM);
            // These three ids show no main image; for every other id the image view is made
            // visible.
            if (!mContentId.equals("Id_CondicionesCompra") && !mContentId.equals("Id_ContratoYCondicionesBusPlus") && !mContentId.equals("Id_PoliticaPrivacidad"))
                contentImage.setVisibility(View.VISIBLE);
            if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                // URLEncoder turns spaces into '+', which loadData would not read back as spaces,
                // so they are put back. For example "a b" becomes "a+b" and then "a b" again,
                // while a literal '+' in the HTML was encoded as %2B and survives.
                contentHTML.loadData(URLEncoder.encode(CONTENT_HEADER_NEW+CONTENT_CSS+contentDM.getIntro()+contentDM.getBody(), CONTENT_ENCODING_NEW).replaceAll("\\+"," "), "text/html", CONTENT_ENCODING_NEW);
            }
            else{
                contentHTML.loadData(URLEncoder.encode(CONTENT_HEADER_OLD+CONTENT_CSS + contentDM.getIntro() + contentDM.getBody(), CONTENT_ENCODING_OLD).replaceAll("\\+", " "), "text/html", CONTENT_ENCODING_OLD);
            }
            // The image path from the content is appended to a fixed host prefix. The download
            // runs asynchronously, so the item is added at once and its bitmap appears later.
            new ImageDownloader().execute("http://www.coachline.example" + contentDM.getImage(), contentImage);
            ((LinearLayout)mLayout.findViewById(R.id.contentLayout)).addView(contentItem);

            /*Get Sections*/
            for (int i = 0; i < contentDM.getSections().size(); i++) {
                SectionDM sectionDM = contentDM.getSections().get(i);


                View sectionItem = mInflater.inflate(R.layout.item_content,null);
                WebView sectionHTML=(WebView) sectionItem.findViewById(R.id.contentHtml);
                ImageView sectionImage=(ImageView) sectionItem.findViewById(R.id.contentImage);

                sectionImage.setVisibility(View.VISIBLE);
                sectionImage.setContentDescription(getString(R.string.accessibility_content_section_image));

               if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                   sectionHTML.loadData(URLEncoder.encode(CONTENT_HEADER_NEW+CONTENT_CSS  +sectionDM.getBody(),CONTENT_ENCODING_NEW).replaceAll("\\+"," "),"text/html",CONTENT_ENCODING_NEW);
                   // The raw section HTML doubles as the WebView's accessibility description.
                   sectionHTML.setContentDescription(sectionDM.getBody());
               }
                else{
                   sectionHTML.loadData(URLEncoder.encode(CONTENT_HEADER_OLD+CONTENT_CSS  +sectionDM.getBody(),CONTENT_ENCODING_OLD).replaceAll("\\+"," "),"text/html",CONTENT_ENCODING_OLD);
                   sectionHTML.setContentDescription(sectionDM.getBody());
               }
                new ImageDownloader().execute("http://www.coachline.example" + sectionDM.getImage(), sectionImage);
                ((LinearLayout)mLayout.findViewById(R.id.contentLayout)).addView(sectionItem);
            }

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
        }
    }

    private void disableLinks(final WebView webview){
    webview.setWebViewClient(new WebViewClient(){

        // Returning true stops the WebView from loading the tapped URL, so taps on links have no
        // effect.
        public boolean shouldOverrideUrlLoading(WebView view, String url){
            return true;
        }
    });
    }



    // Returns null when the stream cannot be opened, when decoding fails, or after an IOException,
    // which is only logged.
    private Bitmap downloadImage(String URL, BitmapFactory.Options bmOptions) {
        Bitmap bitmap = null;
        try {
            InputStream iStream = OpenHttpConnection(URL);
            if (iStream != null) {
                bitmap = BitmapFactory.decodeStream(iStream, null, bmOptions);
                iStream.close();
            }
        } catch (IOException ex) {
            Log.e(TAG, ex.getMessage());
        }

        return bitmap;
    }

    private InputStream OpenHttpConnection(String strURL) throws IOException{
        InputStream inputStream = null;
        URL url = new URL(strURL);
        URLConnection conn = url.openConnection();

        try{
            HttpURLConnection httpConn = (HttpURLConnection)conn;
            httpConn.setRequestMethod("GET");
            // 5 * 60 * 1000 = 300000 ms, a five-minute limit on connecting only.
            httpConn.setConnectTimeout(5*60*1000);
            httpConn.connect();

            // Only HTTP 200 returns a stream, which the caller closes. Any other code disconnects
            // and returns null.
            if (httpConn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                inputStream = httpConn.getInputStream();
            } else {
                httpConn.disconnect();
            }
        }
        catch (Exception ex){
            // A failure after openConnection, such as a refused connect, is logged and null is
            // returned instead of propagating.
            if (ex != null) Log.e(TAG, ex.getMessage());
        }

        return inputStream;
    }

    @Override
    public void onRequestResponse(int requestId, final Object response) {
        // The listener contract makes the response a list of ContentDM versions; the cast is
        // unchecked.
        mContentVersions = (ArrayList<ContentDM>) response;
        ContentDM contentDM = searchContent(mContentVersions, "es_ES");
        showContent(contentDM);
        if (mProgressDialog != null) {
            if (mProgressDialog.isShowing()) mProgressDialog.dismiss();
        }
    }

    @Override
    public void onRequestError(int requestId, int alsaErrorCode, final Object response) {
    }

    @Override
    public void onRequestException(int requestId) {
    }

    @Override
    public void onNetworkError(int requestId) {
    }

    // Linear scan that returns the first version whose locale string matches exactly, or null when
    // none does.
    private ContentDM searchContent(ArrayList<ContentDM> contentVersions, String locale) {
        ContentDM cDM;
        for (int i = 0; i < contentVersions.size(); i++) {
            cDM = contentVersions.get(i);
            if (cDM.getLocale().equals(locale)) return cDM;
        }
        return null;
    }

    /**************************************************************************
     *                      TITLE MANAGEMENT
     **************************************************************************/

    private void setTitle(ContentDM contentDM) {
        // Ids "4", "40" and "39" take fixed string resources. Other ids use the content's own
        // title, and an empty title leaves the title view as inflated.
        if (mContentId.equals("4")) {
            setSectionTitle(R.string.about_index_company_information);
        } else if (mContentId.equals("40")) {
            setSectionTitle(R.string.plus_what_section);
        } else if (mContentId.equals("39")) {
            setSectionTitle(R.string.busplus_index_advantages);
        } else if (contentDM.getTitle().length() != 0) {
            setSectionTitle(contentDM.getTitle());
        }
    }

    protected void setSectionTitle(int sectionTitle) {
        ((TextView) mLayout.findViewById(R.id.sectionTitle)).setText(sectionTitle);
    }

    protected void setSectionTitle(String sectionTitle) {
        ((TextView) mLayout.findViewById(R.id.sectionTitle)).setText(sectionTitle);
    }

    // Takes two arguments: index 0 is the URL string and index 1 is the target ImageView. Both are
    // kept in fields so that onPostExecute knows where to put the result.
    private class ImageDownloader extends AsyncTask<Object, Object, Bitmap> {
        String url;
        ImageView image;

        protected Bitmap doInBackground(Object... args) {
            BitmapFactory.Options bmOptions = new BitmapFactory.Options();
            // A sample size of 1 decodes the image at full resolution.
            bmOptions.inSampleSize = 1;
            url =(String)args[0];
            image = (ImageView) args[1];
            return downloadImage(url,bmOptions);
        }

        /**
         * Runs on the UI thread. A null result from a failed download sets no bitmap on the view.
         */
        protected void onPostExecute(Bitmap result) {
            (image).setImageBitmap(result);
        }

    }
}
