/*
 * Accessors for JsonCacheModel's id, date and data, implemented by its proxy.
 */
package io.realm;

import java.util.Date;

public interface JsonCacheModelRealmProxyInterface
{
    String a();

    void d(final String p0);

    Date K();

    void x(final Date p0);

    String o();

    void D(final String p0);
}
