package app.storage;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t0_2;

import java.util.Date;

/**
 * Realm model whose state is read and written only through the t0_2 accessor methods. A
 * RealmObjectProxy subclass can override methods but not fields, so going around those accessors
 * would bypass the proxy.
 */
public class CachedTicket extends RealmObject implements t0_2 {
  private int order;

  private int seatCount;

  private int priority;

  private int status;

  private int capacity;

  @Override
  public int D0() {
    return seatCount;
  }

  @Override
  public int G1() {
    return capacity;
  }

  @Override
  public int v0() {
    return priority;
  }

  @Override
  public int H3() {
    return status;
  }

  @Override
  public int m0() {
    return order;
  }

  @Override
  public void z2(int realmSet$seatCount) {
    this.seatCount = realmSet$seatCount;
  }

  @Override
  public void F3(int realmSet$capacity) {
    this.capacity = realmSet$capacity;
  }

  @Override
  public void x1(int realmSet$priority) {
    this.priority = realmSet$priority;
  }

  @Override
  public void w2(int realmSet$status) {
    this.status = realmSet$status;
  }

  @Override
  public void O0(int realmSet$order) {
    this.order = realmSet$order;
  }

  /**
   * Boxed, so the id may be null, unlike the int fields, which default to 0.
   */
  private Integer id;

  @Override
  public Integer a() {
    return id;
  }

  @Override
  public void k4(Integer realmSet$id) {
    this.id = realmSet$id;
  }

  private boolean visible;

  @Override
  public boolean A3() {
    return visible;
  }

  @Override
  public void l2(boolean realmSet$visible) {
    this.visible = realmSet$visible;
  }

  private String title;

  private String note;

  @Override
  public String U3() {
    return title;
  }

  @Override
  public String r2() {
    return note;
  }

  @Override
  public void x4(String realmSet$title) {
    this.title = realmSet$title;
  }

  @Override
  public void M3(String realmSet$note) {
    this.note = realmSet$note;
  }

  private String name;

  private String description;

  @Override
  public String d() {
    return name;
  }

  @Override
  public String G() {
    return description;
  }

  @Override
  public void b(String realmSet$name) {
    this.name = realmSet$name;
  }

  @Override
  public void F(String realmSet$description) {
    this.description = realmSet$description;
  }

  private boolean active;

  /**
   * May be null; getCreatedAt() returns whatever was stored.
   */
  private Date createdAt;

  @Override
  public boolean g0() {
    return active;
  }

  @Override
  public Date C2() {
    return createdAt;
  }

  @Override
  public void g2(boolean realmSet$active) {
    this.active = realmSet$active;
  }

  @Override
  public void N0(Date realmSet$createdAt) {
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

  public CachedTicket(Integer id, int order, int capacity, boolean visible, String title, int priority, int seatCount, String name, String description, int status, String note, boolean active, Date createdAt) {
    super();
    // Must run before the setters below, matching the no-argument constructor.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Every value goes through an accessor rather than a field assignment, so a proxy instance
    // receives each one.
    k4(id);
    O0(order);
    F3(capacity);
    l2(visible);
    x4(title);
    x1(priority);
    z2(seatCount);
    b(name);
    F(description);
    w2(status);
    M3(note);
    g2(active);
    N0(createdAt);
  }

  /**
   * Public getters delegate to the accessors for the same reason, so a proxy's overrides are used.
   */
  public Date getCreatedAt() {
    return C2();
  }

  public Integer getId() {
    return a();
  }

  public String getTitle() {
    return U3();
  }

  public int getSeatCount() {
    return D0();
  }

  public int getPriority() {
    return v0();
  }

  public String getNote() {
    return r2();
  }

  public int getCapacity() {
    return G1();
  }

  public String getDescription() {
    return G();
  }

  public int getStatus() {
    return H3();
  }

  public int getOrder() {
    return m0();
  }

  public boolean isActive() {
    return g0();
  }

  public boolean isVisible() {
    return A3();
  }

  public String getName() {
    return d();
  }
}
