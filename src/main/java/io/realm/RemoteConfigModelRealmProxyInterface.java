/*
 * Declares the three field getters and setters that the stored proxy overrides.
 */
package io.realm;

import java.util.Date;

public interface RemoteConfigModelRealmProxyInterface {
    public boolean getIsVietNam();
    public void setIsVietNam(boolean value);
    public Date getSyncDate();
    public void setSyncDate(Date value);
    public int getId();
    public void setId(int value);
}
