/*
 * Holds one device analytics record: an event type code, its start date, an optional database id,
 * a StatsEvent payload and a flag marking it ready to upload. New records come from create with no
 * id, and stored ones come from fromDb with their row id. Both go through the private constructor.
 * finalizeAnalytic later writes the elapsed time into the payload and marks the record ready.
 */
package com.salesforce.marketingcloud.analytics.stats;

import com.salesforce.marketingcloud.MCLogger;

import java.util.Date;

import org.json.JSONException;

public class DeviceStatItem {

  public static final int IAM_COMPLETED_EVENT = 100;
  public static final int IAM_DOWNLOADED_EVENT = 101;
  public static final int TRIGGER_EVENT = 102;
  public static final int VALIDATION_EVENT = 103;
  public static final int TRACK_DISPLAY_EVENT = 104;
  public static final int EVENT_TRACKED = 105;
  public static final int MSG_DEBUG_ANALYTICS_EVENT = 106;
  public static final int TELEMETRY_DATA_EVENT = 107;
  public static final int ADV_PUSH_CAROUSEL_CLICK = 110;
  public static final int ADV_PUSH_BTN_CLICK = 111;
  public static final int PUSH_DELIVERY_RECEIPT_EVENT = 112;

  private final int type;
  private final Date eventDate;
  /**
   * This is null for records built by create and is set only by fromDb.
   */
  private final Integer id;
  StatsEvent event;
  private boolean readyToSend;

  public static DeviceStatItem create(int statType, Date timestampDate, StatsEvent statsEvent, boolean readyToSend) {
    return new DeviceStatItem(null, statType, timestampDate, statsEvent, readyToSend);
  }

  private DeviceStatItem(Integer id, int statType, Date timestampDate, StatsEvent statsEvent, boolean readyToSend) {
    this.id = id;
    this.type = statType;
    this.eventDate = timestampDate;
    this.event = statsEvent;
    this.readyToSend = readyToSend;
  }

  public static DeviceStatItem fromDb(int id, int statType, Date eventDate, StatsEvent statsEvent, boolean readyToSend) {
    return new DeviceStatItem(id, statType, eventDate, statsEvent, readyToSend);
  }

  // Time in app is measured in whole seconds, with a minimum of one second.
  public void finalizeAnalytic(Date endDate) {
    // Dividing by 1000D and then casting truncates toward zero, so 2500 ms gives 2, and an end
    // date earlier than the start gives 0 or less.
    int timeInApp = (int) ((endDate.getTime() - eventDate.getTime()) / 1000D);
    timeInApp = timeInApp > 0 ? timeInApp : 1;
    try {
      if (event != null) {
        event.setTimeInApp(timeInApp);
        // The record becomes ready only when a payload exists and setTimeInApp did not throw. A
        // JSONException leaves the flag unchanged and logs the type code.
        readyToSend = true;
      }
    } catch (JSONException e) {
      MCLogger.e(DeviceStats.TAG, e, "Unable to finalize event [%d]", type);
    }
  }

  public Date getEventDate() {
    return eventDate;
  }

  public Integer getId() {
    return id;
  }

  public StatsEvent getSyncEvent() {
    return event;
  }

  public int getType() {
    return type;
  }

  public boolean isReadyToSend() {
    return readyToSend;
  }

  /**
   * Sets the flag directly, without checking whether a payload exists.
   */
  public void setReadyToSend(boolean sent) {
    readyToSend = sent;
  }
}
