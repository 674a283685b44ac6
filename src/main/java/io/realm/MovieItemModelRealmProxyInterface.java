/*
 * Declares accessors for a movie item proxy. The getters take no arguments and return String,
 * Integer, Double or Boolean. The setters return void and take one value of those types. Boxed
 * types let each value be null.
 */
package io.realm;

public interface MovieItemModelRealmProxyInterface {
    void A(final Boolean p0);

    void B(final Integer p0);

    Double E();

    String F();

    void H(final Boolean p0);

    String I();

    void M(final Boolean p0);

    String N();

    void O(final String p0);

    void R(final String p0);

    String S();

    String V();

    void W(final Integer p0);

    Boolean Y();

    void Z(final Boolean p0);

    Integer a();

    Integer a0();

    void b(final Integer p0);

    void e(final Integer p0);

    String f();

    String h();

    Boolean j();

    Integer k();

    Boolean l();

    void m(final String p0);

    void n(final String p0);

    void p(final String p0);

    Boolean q();

    void r(final String p0);

    Boolean s();

    void t(final String p0);

    void u(final Boolean p0);

    Integer w();

    void y(final Double p0);
}
