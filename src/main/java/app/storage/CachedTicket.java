/*
 * Stores one cached ticket record as a Realm model: an id, five int counters, two flags, four
 * strings and a creation date. Only the realmGet$ and realmSet$ pairs touch the private fields,
 * and the public getters read through realmGet$. The full constructor injects the object context
 * first and then writes every value through the setters.
 */
package app.storage;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_storage_CachedTicketRealmProxyInterface;

import java.util.Date;

/**
 * Realm model whose state is read and written only through the
 * app_storage_CachedTicketRealmProxyInterface accessor methods. A RealmObjectProxy subclass can
 * override methods but not fields, so going around those accessors would bypass the proxy.
 */
public class CachedTicket extends RealmObject implements app_storage_CachedTicketRealmProxyInterface {
  /**
   * On an unmanaged instance the primitive fields hold 0 or false until a setter writes them.
   */
  private int order;

  private int seatCount;

  private int priority;

  private int status;

  private int capacity;

  @Override
  public int realmGet$seatCount() {
    return seatCount;
  }

  @Override
  public int realmGet$capacity() {
    return capacity;
  }

  @Override
  public int realmGet$priority() {
    return priority;
  }

  @Override
  public int realmGet$status() {
    return status;
  }

  @Override
  public int realmGet$order() {
    return order;
  }

  @Override
  public void realmSet$seatCount(int realmSet$seatCount) {
    this.seatCount = realmSet$seatCount;
  }

  @Override
  public void realmSet$capacity(int realmSet$capacity) {
    this.capacity = realmSet$capacity;
  }

  @Override
  public void realmSet$priority(int realmSet$priority) {
    this.priority = realmSet$priority;
  }

  @Override
  public void realmSet$status(int realmSet$status) {
    this.status = realmSet$status;
  }

  @Override
  public void realmSet$order(int realmSet$order) {
    this.order = realmSet$order;
  }

  /**
   * Boxed, unlike the int fields, so an unset id reads back as null from getId.
   */
  private Integer id;

  @Override
  public Integer realmGet$id() {
    return id;
  }

  @Override
  public void realmSet$id(Integer realmSet$id) {
    this.id = realmSet$id;
  }

  private boolean visible;

  @Override
  public boolean realmGet$visible() {
    return visible;
  }

  @Override
  public void realmSet$visible(boolean realmSet$visible) {
    this.visible = realmSet$visible;
  }

  private String title;

  private String note;

  @Override
  public String realmGet$title() {
    return title;
  }

  @Override
  public String realmGet$note() {
    return note;
  }

  @Override
  public void realmSet$title(String realmSet$title) {
    this.title = realmSet$title;
  }

  @Override
  public void realmSet$note(String realmSet$note) {
    this.note = realmSet$note;
  }

  private String name;

  private String description;

  @Override
  public String realmGet$name() {
    return name;
  }

  @Override
  public String realmGet$description() {
    return description;
  }

  @Override
  public void realmSet$name(String realmSet$name) {
    this.name = realmSet$name;
  }

  @Override
  public void realmSet$description(String realmSet$description) {
    this.description = realmSet$description;
  }

  private boolean active;

  /**
   * In this class the setter stores the caller's Date reference itself, so later changes to that
   * Date object show through getCreatedAt.
   */
  private Date createdAt;

  @Override
  public boolean realmGet$active() {
    return active;
  }

  @Override
  public Date realmGet$createdAt() {
    return createdAt;
  }

  @Override
  public void realmSet$active(boolean realmSet$active) {
    this.active = realmSet$active;
  }

  @Override
  public void realmSet$createdAt(Date realmSet$createdAt) {
    this.createdAt = realmSet$createdAt;
  }

  /**
   * Proxy instances call realm$injectObjectContext() before anything else, and plain instances skip it.
   */
  public CachedTicket() {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Parameter order differs from field order, and the five int parameters are matched only by
   * position: order, capacity, priority, seatCount and status must be passed exactly as listed.
   */
  public CachedTicket(Integer id, int order, int capacity, boolean visible, String title, int priority, int seatCount, String name, String description, int status, String note, boolean active, Date createdAt) {
    super();
    // Context injection comes before the setters so that, on a proxy instance, the realmSet$ calls
    // below have an object context to write into.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Values are written through realmSet$ rather than the fields so a proxy's overriding setters
    // receive them.
    realmSet$id(id);
    realmSet$order(order);
    realmSet$capacity(capacity);
    realmSet$visible(visible);
    realmSet$title(title);
    realmSet$priority(priority);
    realmSet$seatCount(seatCount);
    realmSet$name(name);
    realmSet$description(description);
    realmSet$status(status);
    realmSet$note(note);
    realmSet$active(active);
    realmSet$createdAt(createdAt);
  }

  /**
   * Public getters add no logic of their own: getCreatedAt, getId, getTitle, getNote, getName and
   * getDescription may return null, while the int and boolean getters default to 0 and false.
   */
  public Date getCreatedAt() {
    return realmGet$createdAt();
  }

  public Integer getId() {
    return realmGet$id();
  }

  public String getTitle() {
    return realmGet$title();
  }

  public int getSeatCount() {
    return realmGet$seatCount();
  }

  public int getPriority() {
    return realmGet$priority();
  }

  public String getNote() {
    return realmGet$note();
  }

  public int getCapacity() {
    return realmGet$capacity();
  }

  public String getDescription() {
    return realmGet$description();
  }

  public int getStatus() {
    return realmGet$status();
  }

  public int getOrder() {
    return realmGet$order();
  }

  public boolean isActive() {
    return realmGet$active();
  }

  public boolean isVisible() {
    return realmGet$visible();
  }

  public String getName() {
    return realmGet$name();
  }
}
