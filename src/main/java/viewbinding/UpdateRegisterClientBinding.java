/*
 * Binds the update_register_client layout to typed fields. inflate builds the root LinearLayout,
 * and the private constructor looks up each view under it by id. The app bar and the terms block
 * are wrapped in their own nested bindings. Every lookup goes through find, so a view missing from
 * the layout stops construction with an exception instead of leaving a null field. Callers attach
 * getRoot to their screen.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.widgets.datepicker.DatePickerInputView;
import com.dorravo.inputs.spinner.SpinnerLayout;

import app.ui.binding.AppBarBinding;

/**
 * Typed handles to the views of update_register_client: the club registration form of a
 * registered client (gender, birth date, terms and consents).
 */
public final class UpdateRegisterClientBinding implements ViewBinding {

  /** The terms block: the terms text, the privacy and marketing boxes and the promotions row. */
  public static final class TermsBinding {
    @NonNull public final LinearLayout root;
    @NonNull public final TextView textTerms;
    @NonNull public final CheckBox checkPrivacy;
    @NonNull public final CheckBox checkMarketing;
    @NonNull public final LinearLayout layoutPromotions;
    @NonNull public final TextView textPromotions;
    @NonNull public final CheckBox checkPromotions;

    /**
     * The search starts at the terms block, so these ids only need to exist inside it.
     */
    TermsBinding(@NonNull LinearLayout root) {
      this.root = root;
      this.textTerms = find(root, R.id.text_terms);
      this.checkPrivacy = find(root, R.id.check_privacy);
      this.checkMarketing = find(root, R.id.check_marketing);
      this.layoutPromotions = find(root, R.id.layout_promotions);
      this.textPromotions = find(root, R.id.text_promotions);
      this.checkPromotions = find(root, R.id.check_promotions);
    }
  }

  @NonNull private final LinearLayout rootView;
  @NonNull public final AppBarBinding toolbarContainer;
  @NonNull public final TextView textDescription;
  @NonNull public final SpinnerLayout spinnerGender;
  @NonNull public final DatePickerInputView inputBirthdate;
  @NonNull public final TermsBinding layoutTerms;
  @NonNull public final TextView textMoreInfo;
  @NonNull public final Button buttonConfirm;
  @NonNull public final Button buttonBack;

  private UpdateRegisterClientBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // The included app bar view is handed to AppBarBinding, which binds the views inside it.
    this.toolbarContainer = AppBarBinding.bind(find(rootView, R.id.toolbar_container));
    this.textDescription = find(rootView, R.id.text_description);
    this.spinnerGender = find(rootView, R.id.spinner_gender);
    this.inputBirthdate = find(rootView, R.id.input_birthdate);
    // The view found here becomes the root of TermsBinding, so the layout_terms element must be a
    // LinearLayout or the cast fails.
    this.layoutTerms = new TermsBinding(find(rootView, R.id.layout_terms));
    this.textMoreInfo = find(rootView, R.id.text_more_info);
    this.buttonConfirm = find(rootView, R.id.button_confirm);
    this.buttonBack = find(rootView, R.id.button_back);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateRegisterClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached, so the caller must add getRoot to its own
    // container. The layout's root element must be a LinearLayout for the cast to succeed.
    return new UpdateRegisterClientBinding(
        (LinearLayout) inflater.inflate(R.layout.update_register_client, null, false));
  }

  /** Fails with the name of the first view the layout lacks. */
  @NonNull
  private static <T extends View> T find(@NonNull View rootView, int id) {
    // findChildViewById looks through the descendants of rootView and gives null when no view has
    // this id.
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      // getResourceName gives the full package, type and entry name of the id, which shows which
      // view the layout lacks.
      throw new NullPointerException("Missing required view with ID: "
          + rootView.getResources().getResourceName(id));
    }
    return view;
  }
}
