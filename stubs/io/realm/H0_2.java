// Stands in for the field-accessor interface that Realm's annotation processor generates for UserProfileRecord
// (minified name H0_2); the model overrides these and its managed proxies would too.
package io.realm;

public interface H0_2 {
    String a();
    void a4(String street);
    String B1();
    void c(String code);
    void c4(String avatarUrl);
    String d3();
    void E(String name);
    String E3();
    void e3(String timezone);
    void G3(String firstName);
    String H();
    String H2();
    String i2();
    String J2();
    void j2(String language);
    String J3();
    String k0();
    void L(String lastName);
    void l4(String birthDate);
    void m1(boolean active);
    void m3(String email);
    void N1(String token);
    void o(String phone);
    void o3(String gender);
    String p();
    void p1(int points);
    void q(String photoUrl);
    int q2();
    String R1();
    String s();
    String s4();
    void t1(String sessionId);
    void T2(String city);
    String U1();
    void u3(String country);
    String y();
    boolean y0();
    String Z2();
}
