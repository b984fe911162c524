/*
 * Mutable holder of one home alert's text, badge, identifier, link fields and enabled flag, which
 * exposes plain getters and setters with no validation.
 */
package com.daltetra.alsa.modules.booking.domain.model;

public class AlertHomeModel {
  /**
   * All string fields are null until their setters run.
   */
  private String badge;
  /**
   * Defaults to false, so an alert counts as disabled until setEnabled(true) is called.
   */
  private boolean enabled;
  private String identifier;
  private String message;
  private String title;
  private String urlKeyword;
  private String urlLink;

  public String getBadge() {
    return badge;
  }

  public String getIdentifier() {
    return identifier;
  }

  public String getMessage() {
    return message;
  }

  public String getTitle() {
    return title;
  }

  public String getUrlKeyword() {
    return urlKeyword;
  }

  public String getUrlLink() {
    return urlLink;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public void setBadge(String badge) {
    this.badge = badge;
  }

  public void setEnabled(boolean enabled) {
    this.enabled = enabled;
  }

  public void setIdentifier(String identifier) {
    this.identifier = identifier;
  }

  public void setMessage(String message) {
    this.message = message;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  public void setUrlKeyword(String urlKeyword) {
    this.urlKeyword = urlKeyword;
  }

  public void setUrlLink(String urlLink) {
    this.urlLink = urlLink;
  }
}
