/*
 * Getter and setter contract for the id and time fields.
 */
package io.realm;

import java.util.Date;

public interface AdsViewLogRealmProxyInterface {
    Integer getId();

    void setId(Integer id);

    Date getTime();

    void setTime(Date time);
}
