/*
 * Fills the activity's switchFacebook and textLinkFacebook fields from the inflated layout and
 * clears them on unbind. findRequiredViewAsType fails when the id is missing or the view is not of
 * the expected class, naming the field in the message. unbind copies target into a local and nulls
 * the field, so a second call throws. It then clears both views before the parent unbinds.
 */
package com.daltetra.alsa.modules.userProfile.socialNetworks.presentation;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.internal.Utils;

import com.daltetra.alsa.R;
import com.daltetra.alsa.app.presentation.base.DetailsActivity_ViewBinding;

public class SocialNetworksActivity_ViewBinding extends DetailsActivity_ViewBinding {
  private SocialNetworksActivity target;

  public SocialNetworksActivity_ViewBinding(SocialNetworksActivity target, View source) {
    super(target, source);

    this.target = target;

    target.switchFacebook = Utils.findRequiredViewAsType(source, R.id.switchFacebook, "field 'switchFacebook'", Switch.class);
    target.textLinkFacebook = Utils.findRequiredViewAsType(source, R.id.textLinkFacebook, "field 'textLinkFacebook'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SocialNetworksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.switchFacebook = null;
    target.textLinkFacebook = null;

    super.unbind();
  }
}
