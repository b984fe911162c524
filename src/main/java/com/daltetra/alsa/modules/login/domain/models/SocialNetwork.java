/*
 * Social-login credential as a value model. Equality depends on both the social type and the
 * social id, rather than on identity.
 */
package com.daltetra.alsa.modules.login.domain.models;

import com.daltetra.alsa.app.domain.models.ValueModel;

public class SocialNetwork extends ValueModel<SocialNetwork> {

  private String socialId;
  private String socialType;

  public SocialNetwork(String socialId, String socialType) {
    this.socialId = socialId;
    this.socialType = socialType;
  }

  public String getSocialId() {
    return socialId;
  }

  public String getSocialType() {
    return socialType;
  }

  /**
   * Both fields must match. Type is compared first, by plain string equality on the stored values.
   */
  @Override public boolean isEquals(SocialNetwork valueModel) {
    return socialType.equals(valueModel.getSocialType()) && socialId.equals(valueModel.getSocialId());
  }
}
