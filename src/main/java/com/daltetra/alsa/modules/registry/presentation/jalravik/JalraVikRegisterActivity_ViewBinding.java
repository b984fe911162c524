/*
 * Binds two checkboxes of the registration screen to activity methods that receive the new checked
 * state, and detaches them on unbind. Each view is found by id, kept in a field, cast to
 * CompoundButton and given a check-change listener that forwards isChecked to the target. unbind
 * nulls the target first, so a second unbind throws. It then removes both listeners and fields
 * before the parent unbinds.
 */
package com.daltetra.alsa.modules.registry.presentation.jalravik;

import android.view.View;
import android.widget.CompoundButton;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public final class JalraVikRegisterActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private JalraVikRegisterActivity target;

  private View viewCheckPrivacyPolicy;

  private View viewCheckJalraVikPromotions;

  public JalraVikRegisterActivity_ViewBinding(final JalraVikRegisterActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.checkPrivacyPolicy, "method 'privacyPolicy'");
    viewCheckPrivacyPolicy = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.privacyPolicy(isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkJalraVikPromotions, "method 'jalraVikPromotions'");
    viewCheckJalraVikPromotions = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.jalraVikPromotions(isChecked);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    ((CompoundButton) viewCheckPrivacyPolicy).setOnCheckedChangeListener(null);
    viewCheckPrivacyPolicy = null;
    ((CompoundButton) viewCheckJalraVikPromotions).setOnCheckedChangeListener(null);
    viewCheckJalraVikPromotions = null;

    super.unbind();
  }
}
