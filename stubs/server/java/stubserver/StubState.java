// Stand-in for the app's backend (stubs/server), not the real service: the server's own state --
// devices that identified, accounts that registered or logged in, and what only a test may change
// (VIP grants, coin balances, the app version on offer).
package stubserver;

import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import static stubserver.Catalog.blank;
import static stubserver.Catalog.str;

public final class StubState {
    /** A device, known by the DeviceId it sent to customers/identify, with the code the server gave it. */
    static final class Device {
        final String deviceId, code;
        String email, pushToken;
        int plays;

        Device(String deviceId, String code) {
            this.deviceId = deviceId;
            this.code = code;
        }
    }

    static final class Account {
        String id, email, password, name, phone, address, token;
        double coin, gold;
        JsonObject fileShare;
    }

    static final class Vip {
        final int keyType;
        final String activeDate, expiredDate;

        Vip(int keyType, int days) {
            this.keyType = keyType;
            activeDate = LocalDate.now().toString();
            expiredDate = LocalDate.now().plusDays(days).toString();
        }
    }

    private final List<JsonObject> seedAccounts;
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Vip> vips = new HashMap<>();
    private final Map<Integer, JsonObject> photoCache = new HashMap<>();
    private Integer appVersion;
    private int nextCode, nextAccount;

    StubState(List<JsonObject> seedAccounts) {
        this.seedAccounts = seedAccounts;
        reset();
    }

    // ---- for tests ----

    /** Forgets every device, login, VIP grant and change, and reloads the data file's accounts. */
    public synchronized void reset() {
        devices.clear();
        accounts.clear();
        vips.clear();
        photoCache.clear();
        appVersion = null;
        nextCode = 100001;
        nextAccount = 1;
        for (JsonObject a : seedAccounts)
            addAccount(str(a, "email"), str(a, "password"), str(a, "name"), str(a, "phone"), str(a, "address"))
                    .coin = Catalog.dbl(a, "coin");
    }

    /**
     * Makes a device (its DeviceId or its device code) or an account (its email) VIP for 30 days
     * with key type 1 (Full HD), or takes that away. Nothing else ever makes anyone VIP.
     */
    public void setVip(String deviceIdOrEmail, boolean vip) {
        setVip(deviceIdOrEmail, vip ? 1 : 0, 30);
    }

    /** keyType 0 takes VIP away; 1 is Full HD, 2 Bluray. */
    public synchronized void setVip(String deviceIdOrEmail, int keyType, int days) {
        String key = key(deviceIdOrEmail);
        if (keyType <= 0) vips.remove(key);
        else vips.put(key, new Vip(keyType, days));
    }

    /** Sets the coins of a registered account, which customers/BuyPackage3 spends. */
    public synchronized void setCoins(String email, double coins) {
        Account a = accounts.get(key(email));
        if (a == null) throw new IllegalArgumentException("no account " + email);
        a.coin = coins;
    }

    /** Overrides the data file's app version (customers/getAppById); null goes back to it. */
    public synchronized void setAppVersion(Integer version) {
        appVersion = version;
    }

    /** The device code given to this DeviceId, or null if it never identified. */
    public synchronized String deviceCode(String deviceId) {
        Device d = devices.get(deviceKey(deviceId));
        return d == null ? null : d.code;
    }

    /** The email logged in on this DeviceId, or null. */
    public synchronized String loggedInEmail(String deviceId) {
        Device d = devices.get(deviceKey(deviceId));
        return d == null ? null : d.email;
    }

    public synchronized boolean isVip(String deviceIdOrEmail) {
        return vips.containsKey(key(deviceIdOrEmail));
    }

    // ---- for the server ----

    synchronized Integer appVersion() {
        return appVersion;
    }

    private static String key(String s) {
        return s == null ? "" : s.trim().toLowerCase(Locale.ROOT);
    }

    /** A request without a DeviceId (the platform may give none) counts as the device "anonymous". */
    private static String deviceKey(String deviceId) {
        return blank(deviceId) ? "anonymous" : deviceId;
    }

    synchronized Device identify(JsonObject req) {
        Device d = device(req);
        if (d == null) {
            String id = deviceKey(str(req, "DeviceId"));
            d = new Device(id, String.valueOf(nextCode++));
            devices.put(id, d);
        }
        return d;
    }

    /** The device a request comes from, by its DeviceId or else its DeviceCode; null if unknown. */
    synchronized Device device(JsonObject req) {
        Device d = devices.get(deviceKey(str(req, "DeviceId")));
        if (d != null || blank(str(req, "DeviceCode"))) return d;
        for (Device x : devices.values()) if (x.code.equals(str(req, "DeviceCode"))) return x;
        return null;
    }

    /** The account of a request: the one logged in on its device, else the one its E (email) names. */
    synchronized Account account(JsonObject req) {
        Device d = device(req);
        if (d != null && d.email != null) return accounts.get(key(d.email));
        return blank(str(req, "E")) ? null : accounts.get(key(str(req, "E")));
    }

    synchronized Account accountByEmail(String email) {
        return accounts.get(key(email));
    }

    synchronized Account addAccount(String email, String password, String name, String phone, String address) {
        Account a = new Account();
        a.id = String.valueOf(nextAccount++);
        a.email = email;
        a.password = password;
        a.name = name;
        a.phone = phone;
        a.address = address;
        accounts.put(key(email), a);
        return a;
    }

    synchronized void login(Device d, Account a) {
        a.token = UUID.randomUUID().toString();
        d.email = a.email;
    }

    synchronized void logout(Device d) {
        d.email = null;
    }

    /** The VIP grant that covers a request: its device (id or code) or its account. */
    synchronized Vip vip(JsonObject req) {
        Device d = device(req);
        Account a = account(req);
        for (String k : new String[]{str(req, "DeviceId"), str(req, "DeviceCode"),
                d == null ? null : d.deviceId, d == null ? null : d.code, a == null ? null : a.email}) {
            if (!blank(k) && vips.containsKey(key(k))) return vips.get(key(k));
        }
        return null;
    }

    synchronized void grant(String key, int keyType, int days) {
        vips.put(key(key), new Vip(keyType, days));
    }

    synchronized Map<Integer, JsonObject> photoCache() {
        return photoCache;
    }
}
