/*
 * Shows a multi-panel rating prompt as a dialog fragment. newInstance packs every option into the
 * fragment arguments, and onCreate reads them back into fields. onCreateView inflates the layout,
 * wires the panel and button listeners, applies the optional fonts and color, and opens the first
 * panel; onStart then widens the window. A click either switches panels through showPanel or ends
 * the flow: rate opens the store page, feedback opens an email chooser, and later, never-ask or
 * close write to RatingPreferences before dismissing.
 */
package app.ui.rating;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import app.ui.rating.prefs.RatingPreferences;
import app.ui.rating.res.R;

public class AppRatingDialog extends DialogFragment {

    /**
     * Only one of the four panel groups is visible at a time. The field order does not follow the
     * layout ids: secondPanel holds group_panel_one, thirdPanel holds group_panel_two and
     * fourthPanel holds group_panel_three.
     */
    private View firstPanel;
    private View secondPanel;
    private View thirdPanel;
    private View fourthPanel;

    /**
     * These defaults stay only when no arguments bundle exists, because newInstance writes every
     * key. A null string passed to newInstance arrives here as null, and the TextUtils.isEmpty
     * checks treat null like an empty string.
     */
    private String storeUrl = "";
    private String feedbackSubject = "";
    private String feedbackEmail = "";
    private boolean showButtonText = false;
    private String boldFontPath = "";
    private String regularFontPath = "";
    /**
     * This is a color resource id resolved through ContextCompat.getColor, not a color value; 0
     * means no color is applied.
     */
    private int buttonColor;
    private boolean showCloseButton = false;
    private boolean showRememberButton = true;

    /**
     * Keys written here must match the keys read in onCreate. Bold is stored under extrafontbold
     * and regular under extrafontreg, although the parameters list them the other way round.
     */
    public static AppRatingDialog newInstance(String feedbackEmail, String feedbackSubject, String storeUrl, boolean showButtonText, String regularFontPath, String boldFontPath, int buttonColor, boolean showCloseButton, boolean showRememberButton) {
        AppRatingDialog fragment = new AppRatingDialog();

        Bundle bundle = new Bundle();
        bundle.putString("extrato", feedbackEmail);
        bundle.putString("extrasubject", feedbackSubject);
        bundle.putString("extraurl", storeUrl);
        bundle.putBoolean("extrabuttontext", showButtonText);
        bundle.putString("extrafontbold", boldFontPath);
        bundle.putString("extrafontreg", regularFontPath);
        bundle.putInt("extracolorbutton", buttonColor);
        bundle.putBoolean("extraclosebutton", showCloseButton);
        bundle.putBoolean("extraaskrememberbutton", showRememberButton);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The listeners are created with the instance but read fields only when clicked, so they see
     * the values onCreate restored.
     */
    OnClickListener onPanelOneClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            showPanel(1);
        }
    };

    OnClickListener onPanelTwoClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Panel 2 reveals fourthPanel, the group_panel_three group.
            showPanel(2);
        }
    };

    OnClickListener onPanelThreeClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Panel 3 reveals thirdPanel, the group_panel_two group that holds the rate button.
            showPanel(3);
        }
    };

    OnClickListener onRateClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // A null or empty storeUrl falls back to the store listing built from this app's
            // package name; otherwise the given URL is opened.
            Uri urlStore = TextUtils.isEmpty(storeUrl) ? Uri.parse("http://play.google.com/store/apps/details?id=" + getActivity().getPackageName()) : Uri.parse(storeUrl);
            startActivity(new Intent(Intent.ACTION_VIEW, urlStore));
            RatingPreferences.setShowDialog(getActivity(), false);
            dismiss();
        }
    };

    OnClickListener onFeedbackClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            sendFeedbackEmail();
        }
    };

    OnClickListener onFeedbackSecondClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            sendFeedbackEmail();
        }
    };

    OnClickListener onLaterClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            // Later writes the same setShowDialog(false) preference as the rate and feedback
            // paths. The never-ask paths call saveDismissal instead.
            RatingPreferences.setShowDialog(getActivity(), false);
            dismiss();
        }
    };

    OnClickListener onNeverAskClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            RatingPreferences.saveDismissal(getActivity());
            dismiss();
        }
    };

    /**
     * Bound to the close button, so closing counts as a never-ask dismissal.
     */
    OnClickListener onNeverAskSecondClick = new OnClickListener() {
        @Override
        public void onClick(View view) {
            RatingPreferences.saveDismissal(getActivity());
            dismiss();
        }
    };

    /**
     * Opens a chooser for a mailto intent whose subject and to parameters come from the restored
     * fields. It then clears the show-dialog preference and closes the dialog.
     */
    private void sendFeedbackEmail() {
        Intent feedbackIntent = new Intent(Intent.ACTION_SENDTO);
        feedbackIntent.setData(Uri.parse("mailto:?subject=" + feedbackSubject + "&to=" + feedbackEmail));
        startActivity(Intent.createChooser(feedbackIntent, getText(R.string.email_chooser_title)));
        RatingPreferences.setShowDialog(getActivity(), false);
        dismiss();
    }

    private void applyButtonColor(TextView button) {
        button.setBackgroundColor(androidx.core.content.ContextCompat.getColor(getActivity(), buttonColor));
    }

    /**
     * fontPath is relative to the app's assets folder.
     */
    private void applyTypeface(TextView button, String fontPath) {
        button.setTypeface(Typeface.createFromAsset(getActivity().getAssets(), fontPath));
    }

    private void applyBoldFont(TextView button) {
        applyTypeface(button, boldFontPath);
    }

    private void applyRegularFont(TextView button) {
        applyTypeface(button, regularFontPath);
    }

    /**
     * Each case shows exactly one panel: 0 the default panel, 1 secondPanel, 2 fourthPanel and 3
     * thirdPanel. In cases 1 to 3 the first panel goes INVISIBLE rather than GONE, so it keeps its
     * layout space. Any other value leaves visibility unchanged.
     */
    private void showPanel(int panel) {
        switch (panel) {
            case 0:
                firstPanel.setVisibility(View.VISIBLE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                break;
            case 1:
                firstPanel.setVisibility(View.INVISIBLE);
                secondPanel.setVisibility(View.VISIBLE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.GONE);
                break;
            case 2:
                firstPanel.setVisibility(View.INVISIBLE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.GONE);
                fourthPanel.setVisibility(View.VISIBLE);
                break;
            case 3:
                firstPanel.setVisibility(View.INVISIBLE);
                secondPanel.setVisibility(View.GONE);
                thirdPanel.setVisibility(View.VISIBLE);
                fourthPanel.setVisibility(View.GONE);
                break;

            default:
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are absent when the fragment is built without newInstance; the field defaults
        // then stay.
        if (getArguments() != null) {
            feedbackEmail = getArguments().getString("extrato");
            feedbackSubject = getArguments().getString("extrasubject");
            storeUrl = getArguments().getString("extraurl");
            showButtonText = getArguments().getBoolean("extrabuttontext");
            regularFontPath = getArguments().getString("extrafontreg");
            boldFontPath = getArguments().getString("extrafontbold");
            buttonColor = getArguments().getInt("extracolorbutton");
            showCloseButton = getArguments().getBoolean("extraclosebutton");
            // getBoolean returns false for a missing key, so a bundle without this key hides the
            // remember button even though the field default is true.
            showRememberButton = getArguments().getBoolean("extraaskrememberbutton");
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // The no-title feature must be requested before the dialog receives its content view,
        // which happens after this method returns.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        // Outside taps do not close the dialog; the back key is not changed here.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The panel fields must be set here before showPanel or any panel listener runs, since
        // both read them.
        View v = inflater.inflate(R.layout.rating_dialog, container, false);
        firstPanel = v.findViewById(R.id.group_panel_default);
        secondPanel = v.findViewById(R.id.group_panel_one);
        thirdPanel = v.findViewById(R.id.group_panel_two);
        fourthPanel = v.findViewById(R.id.group_panel_three);

        View imageviewPanelDefault = v.findViewById(R.id.imageview_panel_default);
        View buttonsgroupPanelDefault = v.findViewById(R.id.buttonsgroup_panel_default);
        TextView latergroupPanelOne = (TextView) v.findViewById(R.id.later_group_panel_one);
        TextView neveraskgroupPanelOne = (TextView) v.findViewById(R.id.neverask_group_panel_one);
        TextView buttonaskwhatthinkgroupPanelOne = (TextView) v.findViewById(R.id.buttonaskwhatthink_group_panel_one);
        TextView buttonideasgroupPanelOne = (TextView) v.findViewById(R.id.buttonideas_group_panel_one);
        TextView buttonrategroupPanelOne = (TextView) v.findViewById(R.id.buttonrate_group_panel_one);

        TextView buttonaskwhatthinkgroupPanelTwo = (TextView) v.findViewById(R.id.buttonaskwhatthink_group_panel_two);
        TextView buttonideasgroupPanelTwo = (TextView) v.findViewById(R.id.buttonideas_group_panel_two);
        TextView buttonrategroupPanelTwo = (TextView) v.findViewById(R.id.buttonrate_group_panel_two);
        TextView buttonfeedbackgroupPanelTwo = (TextView) v.findViewById(R.id.buttonfeedback_group_panel_two);
        TextView buttonfeedbackgroupPanelThree = (TextView) v.findViewById(R.id.buttonfeedback_group_panel_three);
        TextView dontshowgroupPanelFour = (TextView) v.findViewById(R.id.dontshow_group_panel_four);
        View closebutton = v.findViewById(R.id.closebutton);
        View askreminder = v.findViewById(R.id.askreminder);

        // With text buttons, the default image is hidden and the three text buttons switch panels.
        // Otherwise the button group is hidden and the three image panels get the same three
        // listeners.
        if (showButtonText) {
            imageviewPanelDefault.setVisibility(View.GONE);
            buttonaskwhatthinkgroupPanelOne.setOnClickListener(onPanelOneClick);
            buttonideasgroupPanelOne.setOnClickListener(onPanelTwoClick);
            buttonrategroupPanelOne.setOnClickListener(onPanelThreeClick);
        } else {
            buttonsgroupPanelDefault.setVisibility(View.GONE);
            View panelone = v.findViewById(R.id.panelone);
            View paneltwo = v.findViewById(R.id.paneltwo);
            View panelthree = v.findViewById(R.id.panelthree);
            panelone.setOnClickListener(onPanelOneClick);
            paneltwo.setOnClickListener(onPanelTwoClick);
            panelthree.setOnClickListener(onPanelThreeClick);
        }

        // Rate and the first feedback button sit in group_panel_two, the second feedback button in
        // group_panel_three, and later and never-ask in the panel-one group.
        buttonrategroupPanelTwo.setOnClickListener(onRateClick);
        buttonfeedbackgroupPanelTwo.setOnClickListener(onFeedbackClick);
        buttonfeedbackgroupPanelThree.setOnClickListener(onFeedbackSecondClick);
        latergroupPanelOne.setOnClickListener(onLaterClick);
        neveraskgroupPanelOne.setOnClickListener(onNeverAskClick);
        closebutton.setOnClickListener(onNeverAskSecondClick);

        // Fonts apply only when a path is set; a null or empty path skips them.
        if (!TextUtils.isEmpty(regularFontPath)) {
            applyRegularFont(latergroupPanelOne);
            applyRegularFont(neveraskgroupPanelOne);
            applyRegularFont(buttonrategroupPanelOne);
            applyRegularFont(buttonaskwhatthinkgroupPanelOne);
            applyRegularFont(buttonideasgroupPanelOne);
            applyRegularFont(buttonrategroupPanelTwo);
            applyRegularFont(buttonfeedbackgroupPanelTwo);
            applyRegularFont(buttonfeedbackgroupPanelThree);
            applyRegularFont(dontshowgroupPanelFour);
        }

        if (!TextUtils.isEmpty(boldFontPath)) {
            applyBoldFont(buttonideasgroupPanelTwo);
            applyBoldFont(buttonaskwhatthinkgroupPanelTwo);
        }
        // 0 is also what getInt returns for a missing key, so it stands for no color.
        if (buttonColor != 0) {
            applyButtonColor(buttonaskwhatthinkgroupPanelOne);
            applyButtonColor(buttonfeedbackgroupPanelTwo);
            applyButtonColor(buttonfeedbackgroupPanelThree);
            applyButtonColor(buttonrategroupPanelTwo);
        }

        if (!showCloseButton) {
            closebutton.setVisibility(View.GONE);
        }

        if (!showRememberButton) {
            askreminder.setVisibility(View.GONE);
        }

        // The dialog always opens on the default panel, even after recreation, since the current
        // panel is not saved.
        showPanel(0);
        return v;
    }

    /**
     * Runs after super.onStart, which shows the dialog, so the full-width, wrap-height layout
     * applies to its window. getDialog returns null when the fragment is not shown as a dialog.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            int width = ViewGroup.LayoutParams.MATCH_PARENT;
            int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialog.getWindow().setLayout(width, height);
        }
    }
}
