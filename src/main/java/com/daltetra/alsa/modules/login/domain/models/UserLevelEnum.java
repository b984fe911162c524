/*
 * Loyalty levels keyed by a string code.
 */
package com.daltetra.alsa.modules.login.domain.models;

public enum UserLevelEnum {

  CLASSIC("1"), SILVER("2"), GOLD("3"), UNKNOWN("-1");

  final String level;

  UserLevelEnum(String level) {
    this.level = level;
  }

  /**
   * Matches the raw code exactly; for example, GOLD.equalsLevel("3") is true.
   */
  public boolean equalsLevel(String value) {
    return level.equals(value);
  }

  public String getLevel() {
    return level;
  }
}
