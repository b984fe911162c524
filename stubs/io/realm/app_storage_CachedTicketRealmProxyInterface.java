// Stands in for the field-accessor interface that Realm's annotation processor generates for CachedTicket; the
// model overrides these (realmGet$/realmSet$ and the field name) and its managed proxies would too.
package io.realm;

import java.util.Date;

public interface app_storage_CachedTicketRealmProxyInterface {
    Integer realmGet$id();
    boolean realmGet$visible();
    void realmSet$name(String name);
    Date realmGet$createdAt();
    String realmGet$name();
    int realmGet$seatCount();
    void realmSet$description(String description);
    void realmSet$capacity(int capacity);
    String realmGet$description();
    boolean realmGet$active();
    int realmGet$capacity();
    void realmSet$active(boolean active);
    int realmGet$status();
    void realmSet$id(Integer id);
    void realmSet$visible(boolean visible);
    int realmGet$order();
    void realmSet$note(String note);
    void realmSet$createdAt(Date createdAt);
    void realmSet$order(int order);
    String realmGet$note();
    String realmGet$title();
    int realmGet$priority();
    void realmSet$status(int status);
    void realmSet$priority(int priority);
    void realmSet$title(String title);
    void realmSet$seatCount(int seatCount);
}
