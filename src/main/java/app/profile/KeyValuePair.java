package app.profile;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.app_profile_KeyValuePairRealmProxyInterface;

public class KeyValuePair extends RealmObject implements app_profile_KeyValuePairRealmProxyInterface {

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
    // Values go through realmSet$first and realmSet$second rather than the fields so that a
    // managed proxy's overrides receive them. The context injection above has to run first.
    realmSet$first(first);
    realmSet$second(second);
  }

  @Override
  public String realmGet$first() {
    return first;
  }

  @Override
  public String realmGet$second() {
    return second;
  }

  @Override
  public void realmSet$first(String first) {
    this.first = first;
  }

  @Override
  public void realmSet$second(String second) {
    this.second = second;
  }
}
