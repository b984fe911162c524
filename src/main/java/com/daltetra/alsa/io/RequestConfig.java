/*
 * Fetches app configuration with a GET and extracts four banner descriptions from the JSON reply.
 * The constructor points at a configuration URL and puts action, app key and source into the
 * query. prepareResponse parses the reply with Gson into the nested ResponseConfig, ResponseApp
 * and ResponseBanner holders and returns the banners as an array. Gson fills those holders through
 * their field names and SerializedName keys.
 */
package com.daltetra.alsa.io;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.daltetra.alsa.R;
import com.daltetra.alsa.utils.Log;

import org.apache.http.message.BasicNameValuePair;

public class RequestConfig extends Request {
    public static final String TAG = RequestConfig.class.getSimpleName();

    private Gson mGson;

    public RequestConfig(Context context,
                         int requestId,
                         RequestListener requestListener) {

        // The base constructor sets GET and empty lists, and the URL is replaced just below.
        super();

        mContext = context;
        mRequestId = requestId;
        mRequestListener = requestListener;

        // Ends with '?' so that composeURL's '&name=value' pairs start the query.
        mUrl = "http://config.example/apps/app/?";

        // mIsJSONRequest stays true, so addCommonParams adds nothing to mParams and these three
        // pairs form the whole query, e.g.
        // '...?&action=CONFIG&idapp=...&source=ANDROID_TABLET_APP'.
        mParams.add(new BasicNameValuePair("action", "CONFIG"));
        // The app key is the entry of the string array at the index given by the integer resource.
        mParams.add(new BasicNameValuePair("idapp", context.getResources().getStringArray(R.array.mo2o_api_keys)[
                context.getResources().getInteger(R.integer.mo2o_api_selected_key)]));
        mParams.add(new BasicNameValuePair("source", "ANDROID_TABLET_APP"));
    }

    @Override
    protected void prepareResponse() {

        try {
            // mIsJSON is false here, so the base XML parse runs on the reply text first; whatever
            // code it leaves is replaced below only when Gson yields a config.
            super.prepareResponse();

            Log.d(TAG, mResponseText);
            mGson = new Gson();
            ResponseConfig config = mGson.fromJson(mResponseText, ResponseConfig.class);
            if (config != null) {
                // Always four entries, in id1 to id4 order, and a missing key leaves a null entry;
                // if the app object is missing, getApp() is null and the call throws, which ends
                // as EXCEPTION.
                mResponse = new ResponseBanner[]{
                        config.getApp().getBanner1(),
                        config.getApp().getBanner2(),
                        config.getApp().getBanner3(),
                        config.getApp().getBanner4()};
                mResponseCode = RESPONSE_CODES.CORRECT;
            }

        } catch (Exception ex) {
            Log.e(TAG, ex.getMessage());
            mResponse = null;
            mResponseCode = RESPONSE_CODES.EXCEPTION;
        }
    }

    public interface ERROR_CODES {

    }

    /**
     * Top level of the reply, holding the 'app' object.
     */
    public class ResponseConfig {

        private ResponseApp app;

        public ResponseApp getApp() {
            return app;
        }

    }

    /**
     * Holds a date string and the four banners read from keys id1 to id4.
     */
    public class ResponseApp {

        private String date;

        @SerializedName("id1")
        private ResponseBanner banner1;
        @SerializedName("id2")
        private ResponseBanner banner2;
        @SerializedName("id3")
        private ResponseBanner banner3;
        @SerializedName("id4")
        private ResponseBanner banner4;

        public String getDate() {
            return date;
        }

        public ResponseBanner getBanner1() {
            return banner1;
        }

        public ResponseBanner getBanner2() {
            return banner2;
        }

        public ResponseBanner getBanner3() {
            return banner3;
        }

        public ResponseBanner getBanner4() {
            return banner4;
        }

    }

    /**
     * One banner: normal and 2x image fields, detail and background images, a description, start
     * and end date strings, and origin and destination cities. Four of these fields are read from
     * snake_case JSON keys.
     */
    public class ResponseBanner {

        private String img;
        private String img2x;
        private String imgDetail;
        private String imgDetail2x;
        private String description;

        @SerializedName("date_start")
        private String dateStart;
        @SerializedName("date_end")
        private String dateEnd;
        @SerializedName("origin_city")
        private String originCity;
        @SerializedName("destination_city")
        private String destinationCity;
        private String imgBackground;

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getImg2x() {
            return img2x;
        }

        public void setImg2x(String img2x) {
            this.img2x = img2x;
        }

        public String getImgDetail() {
            return imgDetail;
        }

        public void setImgDetail(String imgDetail) {
            this.imgDetail = imgDetail;
        }

        public String getImgDetail2x() {
            return imgDetail2x;
        }

        public void setImgDetail2x(String imgDetail2x) {
            this.imgDetail2x = imgDetail2x;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getDateStart() {
            return dateStart;
        }

        public void setDateStart(String dateStart) {
            this.dateStart = dateStart;
        }

        public String getDateEnd() {
            return dateEnd;
        }

        public void setDateEnd(String dateEnd) {
            this.dateEnd = dateEnd;
        }

        public String getOriginCity() {
            return originCity;
        }

        public void setOriginCity(String originCity) {
            this.originCity = originCity;
        }

        public String getDestinationCity() {
            return destinationCity;
        }

        public void setDestinationCity(String destinationCity) {
            this.destinationCity = destinationCity;
        }

        public String getImgBackground() {
            return imgBackground;
        }

        public void setImgBackground(String imgBackground) {
            this.imgBackground = imgBackground;
        }
    }

}
