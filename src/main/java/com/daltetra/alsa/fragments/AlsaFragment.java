/*
 * Base fragment shared by the app's screens: onCreate caches the host activity and the application
 * for subclasses, and the helpers restyle the section header inside mLayout. Subclasses must
 * assign mLayout in onCreateView before calling any helper, since each one looks up its view
 * there.
 */
package com.daltetra.alsa.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltetra.alsa.R;
import com.daltetra.alsa.activities.AlsaFragmentActivity;
import com.daltetra.alsa.application.AlsaApplication;
import com.daltetra.alsa.utils.Utils;

public class AlsaFragment extends Fragment {

    // MEMBER VARIABLES
    public static final String TAG = AlsaFragment.class.getSimpleName();

    /**
     * Stored by subclasses in onCreateView; the base class never sets it.
     */
    protected LayoutInflater mInflater;
    /**
     * Cast from getActivity(), so a host that is not an AlsaFragmentActivity makes onCreate throw
     * ClassCastException.
     */
    protected AlsaFragmentActivity mActivity;
    protected AlsaApplication mApp;
    protected View mLayout;

    // LIFE CYCLE

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = (AlsaFragmentActivity) getActivity();
        mApp = (AlsaApplication) mActivity.getApplication();
        // Every fragment creation resets this shared application field to "no_dialog".
        mApp.alsaLogo = "no_dialog";

    }

    // UI

    protected void setSectionIcon(int resourceId) {
        ImageView icon = (ImageView) mLayout.findViewById(R.id.sectionIcon);
        icon.setImageResource(resourceId);
    }

    /**
     * Builds fresh RelativeLayout params, so any margins or rules the XML gave the icon are
     * dropped; only the left margin normal_margin and vertical centring remain.
     */
    protected void setSectionIconMargin() {
        RelativeLayout.LayoutParams iconLayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        iconLayoutParams.setMargins((int) getResources().getDimension(R.dimen.normal_margin),
                0, 0, 0);

        iconLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        ImageView icon = (ImageView) mLayout.findViewById(R.id.sectionIcon);
        icon.setLayoutParams(iconLayoutParams);
    }

    /**
     * Overloaded: this version takes a string resource id, and the next takes literal text.
     */
    protected void setSectionTitle(int resourceId) {
        TextView title = (TextView) mLayout.findViewById(R.id.sectionTitle);
        title.setText(resourceId);
    }

    protected void setSectionTitle(String text) {
        TextView title = (TextView) mLayout.findViewById(R.id.sectionTitle);
        title.setText(text);
    }
}
