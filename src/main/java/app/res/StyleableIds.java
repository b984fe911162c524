package app.res;

import com.daltetra.alsa.R;

/**
 * Attribute arrays read by the app's custom views. Callers read the TypedArray by position, so
 * the attribute order in each declare-styleable (attrs_res.xml, attrs_widgets.xml) must match
 * those positions.
 */
public final class StyleableIds {

    public static final int[] changeItemViewAttrs = R.styleable.ChangeItemView;
    public static final int[] viewRowFilterAttrs = R.styleable.ViewRowFilter;
    public static final int[] PASSENGER_VALUE = R.styleable.PassengerItemView;
    public static final int[] spinnerViewAttrs = R.styleable.SpinnerView;
    public static final int[] defaultItemAttrs = R.styleable.DefaultItemCustomView;
    public static final int[] SPANNABLE_VIEW = R.styleable.SpannableView;
    public static final int[] ALSA_TEXT_VIEW = R.styleable.AlsaTextView;
    public static final int[] LoginBannerView = R.styleable.LoginBannerView;

    private StyleableIds() {
    }
}
