package app.profile;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.p0_2;

public class KeyValuePair extends RealmObject implements p0_2 {

  public String first;

  public String second;

  public KeyValuePair() {
    // Managed proxies need their Realm context injected on creation.
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
  }

  /**
   * Constructor con parámetros
   *
   * @param first el primer valor
   * @param second el segundo valor
   */
  public KeyValuePair(String first, String second) {
    if (this instanceof RealmObjectProxy) {
      ((RealmObjectProxy) this).realm$injectObjectContext();
    }
    // Values go through a1 and u2 rather than the fields so that a managed proxy's overrides
    // receive them. The context injection above has to run first.
    a1(first);
    u2(second);
  }

  @Override
  public String K2() {
    return first;
  }

  @Override
  public String M2() {
    return second;
  }

  @Override
  public void a1(String first) {
    this.first = first;
  }

  @Override
  public void u2(String second) {
    this.second = second;
  }
}
