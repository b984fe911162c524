// Stands in for the field-accessor interface that Realm's annotation processor generates for CachedTicket
// (minified name t0_2); the model overrides these and its managed proxies would too.
package io.realm;

import java.util.Date;

public interface t0_2 {
    Integer a();
    boolean A3();
    void b(String name);
    Date C2();
    String d();
    int D0();
    void F(String description);
    void F3(int capacity);
    String G();
    boolean g0();
    int G1();
    void g2(boolean active);
    int H3();
    void k4(Integer id);
    void l2(boolean visible);
    int m0();
    void M3(String note);
    void N0(Date createdAt);
    void O0(int order);
    String r2();
    String U3();
    int v0();
    void w2(int status);
    void x1(int priority);
    void x4(String title);
    void z2(int seatCount);
}
