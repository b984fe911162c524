/*
 * Turns a deep-link URL string into path segments and a parsed Uri, then answers which kind of
 * link it is and what values it carries. parseUrl must succeed before the is* and path or query
 * getters are used, because they read the segments and uri it stores and replaces on each call.
 * UTM values come from a separate Uri kept by setUtmUri, independent of parseUrl. Link keys and
 * parameter names come from string resources through the Context, so matching follows whatever
 * those resources hold.
 */
package deeplink;

import app.ticket.model.ChoiceItem;

import android.content.Context;
import android.net.Uri;

import com.daltetra.alsa.R;
import com.daltetra.alsa.modules.booking.domain.model.OriginDestinationModel;
import com.daltetra.alsa.modules.stations.domain.models.CountryModel;
import com.daltetra.alsa.modules.stations.domain.models.StationModel;

public class DeepLinkParser {

    private final Context context;
    /**
     * Stripped URL split on "/"; the first element picks the link kind and the rest carry values.
     * Null until the first successful parseUrl.
     */
    private String[] segments;
    /**
     * Parsed from the stripped string, which has no scheme, so only its query part matters to the
     * getters below.
     */
    private Uri uri;
    /**
     * Set only through setUtmUri; the UTM getters dereference it, so they need a successful
     * setUtmUri first.
     */
    private Uri utmUri;

    public DeepLinkParser(Context context) {
        this.context = context;
    }

    /**
     * Keeps the Uri only if it has at least one query parameter; otherwise the previous utmUri
     * stays and false is returned.
     */
    public boolean setUtmUri(Uri uri) {
        if (uri != null && uri.getQueryParameterNames().size() != 0) {
            this.utmUri = uri;
            return true;
        }
        return false;
    }

    /**
     * Returns "" unless there are exactly two segments and the first is the code key. Only "%20"
     * is decoded: for "<code key>/AB%20123" the result is "AB 123". Because the split is on "/"
     * only, a query after the value stays attached to it.
     */
    public String getCodeParam() {
        String code = "";
        if (segments != null && segments.length == 2 && segments[0].equals(context.getString(R.string.deep_link_param_code))) {
            code = segments[1].replace("%20", " ");
        }
        return code;
    }

    public String getTokenParam() {
        String code = "";
        if (segments != null && segments.length == 2 && segments[0].equals(context.getString(R.string.deep_link_param_token))) {
            code = segments[1].replace("%20", " ");
        }
        return code;
    }

    /**
     * Both ids go through Integer.parseInt, which throws NumberFormatException if a parameter is
     * missing (null) or not numeric. Both stations get the same CountryModel(1, "").
     */
    public OriginDestinationModel getOriginDestination() {
        StationModel origin = new StationModel(
                Integer.parseInt(uri.getQueryParameter(context.getString(R.string.deep_link_param_origin_id))),
                uri.getQueryParameter(context.getString(R.string.deep_link_param_origin))
                , new CountryModel(1, ""));
        StationModel destination = new StationModel(Integer.parseInt(uri.getQueryParameter(context.getString(R.string.deep_link_param_destination_id)))
                , uri.getQueryParameter(context.getString(R.string.deep_link_param_destination))
                ,new CountryModel(1, ""));
        return new OriginDestinationModel(
                origin, destination
        );
    }

    /**
     * Latitude goes first and longitude second, as raw strings; either may be null if absent.
     */
    public ChoiceItem getCoordinates() {
        return new ChoiceItem(uri.getQueryParameter(context.getString(R.string.deep_link_param_latitude)),
                uri.getQueryParameter(context.getString(R.string.deep_link_param_longitude)));
    }

    /**
     * Same two-segment check as getCodeParam but with the id key and no "%20" decoding.
     */
    public String getSegmentValue() {
        String code = "";
        if (segments != null && segments.length == 2 && segments[0].equals(context.getString(R.string.deep_link_param_id))) {
            code = segments[1];
        }
        return code;
    }

    /**
     * Needs exactly three segments with the type key first, and puts the third segment before the
     * second. For "<type key>/A%20B/C" it builds ChoiceItem("C", "A B"). Returns null rather than
     * "" when nothing matches.
     */
    public ChoiceItem getSegmentPair() {

        if (segments != null && segments.length == 3 && segments[0].equals(context.getString(R.string.deep_link_param_type))) {
            return new ChoiceItem(segments[2].replace("%20", " "), segments[1].replace("%20", " "));
        }
        return null;
    }

    /**
     * Each UTM getter returns the four-letter text "null", not a null reference, when its
     * parameter is absent.
     */
    public String getUtmCampaign() {
        return utmUri.getQueryParameter("utm_campaign") != null ? utmUri.getQueryParameter("utm_campaign") : "null";
    }

    public String getUtmContent() {
        return utmUri.getQueryParameter("utm_content") != null ? utmUri.getQueryParameter("utm_content") : "null";
    }

    public String getUtmMedium() {
        return utmUri.getQueryParameter("utm_medium") != null ? utmUri.getQueryParameter("utm_medium") : "null";
    }

    public String getUtmSource() {
        return utmUri.getQueryParameter("utm_source") != null ? utmUri.getQueryParameter("utm_source") : "null";
    }

    public String getUtmTerm() {
        return utmUri.getQueryParameter("utm_term") != null ? utmUri.getQueryParameter("utm_term") : "null";
    }

    public boolean isOffersLink() {
        // Exact match on the first segment, so "<key>?x=1" with the query joined to it does not
        // match.
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_offers));
    }

    public boolean isSearchLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_search));
    }

    public boolean isCheckoutLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_checkout));
    }

    public boolean isTrackedSearch() {
        // Uses contains instead of equals, so a first segment like "<key>?a=1" still matches. It
        // also needs at least one query parameter. The booking and promo checks below follow the
        // same pattern.
        return segments != null && segments[0].contains(context.getString(R.string.deep_link_tracked_search)) && uri != null && !uri.getQueryParameterNames().isEmpty();
    }

    public boolean isHelpLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_help));
    }

    public boolean isTrackedBooking() {
        return segments != null && segments[0].contains(context.getString(R.string.deep_link_tracked_booking)) && uri != null && !uri.getQueryParameterNames().isEmpty();
    }

    public boolean isTrackedPromo() {
        return segments != null && segments[0].contains(context.getString(R.string.deep_link_tracked_promo)) && uri != null && !uri.getQueryParameterNames().isEmpty();
    }

    public boolean isProfileLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_profile));
    }

    public boolean isLoginLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_login));
    }

    public boolean isLogoutLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_logout));
    }

    public boolean isRegisterLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_register));
    }

    public boolean isNewsLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_news));
    }

    public boolean isAlertsLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_alerts));
    }

    public boolean isWalletLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_wallet));
    }

    public boolean isSupportLink() {
        return segments != null && segments[0].equals(context.getString(R.string.deep_link_support));
    }

    // Strips the scheme (and host, for the app scheme) and keeps the rest as path segments and query.
    public boolean parseUrl(String url) {
        // Null or blank input returns false and leaves the earlier segments and uri as they were.
        if (url == null || url.trim().length() == 0) {
            return false;
        }

        String eventUrl;

        if (url.contains(context.getString(R.string.all_app_scheme))) {
            eventUrl = url.replace(context.getString(R.string.all_app_scheme)
                    + "://" + context.getString(R.string.deep_link_host) + "/", "");
        } else {
            eventUrl = url.replace(context.getString(R.string.deep_link_scheme) + "://", "");
        }

        // String.split drops trailing empty strings, so "a/b/" gives two segments, the same as
        // "a/b".
        segments = eventUrl.split("/");
        uri = Uri.parse(eventUrl);
        return true;
    }

}
