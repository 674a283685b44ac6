// Stand-in for the app's backend (stubs/server), not the real service: answers the POST/GET paths
// of IRemoteService, IRemoteService2 and ICoreRemoteServices2, each computed from the catalog and
// the server state. The key-code answer always refuses; VIP and purchases answer unpaid unless a
// test changed the state.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import static stubserver.Catalog.array;
import static stubserver.Catalog.blank;
import static stubserver.Catalog.bool;
import static stubserver.Catalog.integer;
import static stubserver.Catalog.ints;
import static stubserver.Catalog.num;
import static stubserver.Catalog.str;

final class Api {
    private final Catalog catalog;
    private final StubState state;

    Api(Catalog catalog, StubState state) {
        this.catalog = catalog;
        this.state = state;
    }

    /** The answer for a path (without leading slash) and request body, or null if the path is unknown. */
    JsonElement answer(String path, JsonObject req) {
        boolean children = bool(req, "ChildrenMode");
        switch (path) {
            // ---- start and home screen ----
            case "customers/identify": return identify(req);
            case "customers/getAppById": return appInfo(req);
            case "customers/getAdsByPosition": return ok(array(catalog.list("ads").stream()
                    .filter(a -> str(a, "position").equalsIgnoreCase(String.valueOf(str(req, "PositionName"))))
                    .map(Catalog::ad).collect(Collectors.toList())), null);
            case "movies/getCategorys":
            case "api/MovieCategory/GetAllV2": return okList(catalog.list("categories").stream().map(Catalog::header).collect(Collectors.toList()));
            case "movies/getMasterGroups":
            case "api/MasterGroup/GetAllV2": return okList(catalog.list("groups").stream().map(Catalog::group).collect(Collectors.toList()));
            case "movies/getCoutries":
            case "api/Country/GetAllV2": return okList(catalog.list("countries").stream().map(Catalog::country).collect(Collectors.toList()));
            case "movies/getHomeCache": return homeCache(req, children);
            case "api/Movie/GetHomeV2": return flexPage("HomeCache", "Home", catalog.rowSet("HomeCache", children));
            case "movies/getHomeCateCache": return okList(catalog.categoryRows(num(req, "CateId"), children));
            case "videos/home": return pageOf(catalog.list("clips").stream().map(Catalog::clip).collect(Collectors.toList()), req);
            case "articles/getArticleHomeV2":
            case "api/Article/GetArticleHomeV2": return okList(catalog.articleRows());
            case "articles/getSupportArticleV2":
            case "api/Article/GetSupportArticleV2": return okList(catalog.supportArticles().stream().map(catalog::articleItem).collect(Collectors.toList()));
            case "api/Article/GetByIdV2": {
                JsonObject a = catalog.byId("articles", integer(req, "Id"));
                return a == null ? fail("Article not found") : ok(catalog.articleDetails(a), null);
            }

            // ---- movies ----
            case "movies/getAllV2":
            case "api/Movie/GetAllV2": return pageOf(catalog.findMovies(req).stream().map(catalog::movieItem).collect(Collectors.toList()), req);
            case "movies/getMovieDetailCache2":
            case "api/Movie/GetByIdV2": {
                JsonObject m = catalog.byId("movies", integer(req, "Id"));
                return m == null ? fail("Movie not found") : ok(catalog.movieDetails(m, null), null);
            }
            case "movies/getRelatedAndBuildCacheModel": {
                JsonObject m = catalog.byId("movies", integer(req, "Id"));
                if (m == null) return fail("Movie not found");
                return pageOf(catalog.related(m, children).stream().map(catalog::movieItem).collect(Collectors.toList()), req);
            }
            case "api/Movie/GetRelated": {
                JsonObject m = catalog.byId("movies", integer(req, "Id"));
                if (m == null) return fail("Movie not found");
                List<JsonObject> related = catalog.related(m, children).stream().map(catalog::movieItem).collect(Collectors.toList());
                List<JsonObject> rows = new ArrayList<>();
                if (!related.isEmpty()) rows.add(Catalog.row(num(m, "id"), "Related", 0, related, related.size(), null));
                return flexPage("Related" + num(m, "id"), str(m, "name"), rows);
            }
            case "movies/getBlockedServerIds": return okList(ints(catalog.data, "blockedServerIds").stream().map(JsonPrimitive::new).collect(Collectors.toList()));
            case "customers/checkGeo":
            case "api/Movie/CheckGeo": return new JsonPrimitive(bool(catalog.data, "geoAllowed"));

            // ---- playing ----
            case "customers/playWasabi":
            case "customers/playHR2":
            case "customers/playDigital":
            case "customers/playToMoon":
            case "customers/playStorage":
            case "customers/playBoba": return playLink(req);
            case "api/Movie/CheckPlayV2": return checkPlay(req);
            case "movies/logPlay":
            case "api/Movie/LogMoviePlayStatus": {
                StubState.Device d = state.device(req);
                if (d != null) synchronized (state) { d.plays++; }
                return new JsonPrimitive(true);
            }
            case "movies/logAccountUse":
            case "movies/logAccountStatus":
            case "movies/logLinkError":
            case "movies/logGoogleError":
            case "api/Movie/LogLinkStatus":
            case "api/Movie/LogAccountStatus":
            case "api/Movie/LogAccountUse": return new JsonPrimitive("OK");
            case "movies/getGPhotoCache": {
                JsonObject cached = state.photoCache().get(integer(req, "Id"));
                JsonObject[] found = catalog.findLink(integer(req, "Id"));
                if (cached == null && found != null && "GooglePhoto".equals(str(found[2], "note"))) {
                    // not read yet: the photo page's address, without a stream
                    cached = new JsonObject();
                    cached.addProperty("Id", num(found[2], "id"));
                    cached.addProperty("Url", str(found[2], "stream"));
                }
                return cached == null ? fail("No cached link") : ok(cached, null);
            }
            case "movies/postGPhotoCache": {
                if (integer(req, "Id") == null) return fail("No link id");
                state.photoCache().put(integer(req, "Id"), req);
                return ok(new JsonPrimitive(true), null);
            }

            // ---- accounts ----
            case "customers/login": return login(req);
            case "customers/register": return register(req);
            case "customers/logout": {
                StubState.Device d = state.device(req);
                if (d == null || d.email == null) return new JsonPrimitive(false);
                state.logout(d);
                return new JsonPrimitive(true);
            }
            case "customers/getInfo": {
                // Id is the account's id (LoginInfo's userId); it must be the account of the request.
                StubState.Account a = state.account(req);
                return a == null || !a.id.equals(str(req, "Id")) ? fail("Please log in again") : ok(customer(a), null);
            }
            case "api/Customer/ChangeUserInfo": {
                StubState.Account a = state.account(req);
                if (a == null) return new JsonPrimitive(false);
                synchronized (state) {
                    if (!blank(str(req, "Name"))) a.name = str(req, "Name");
                    if (str(req, "Phone") != null) a.phone = str(req, "Phone");
                    if (str(req, "Address") != null) a.address = str(req, "Address");
                }
                return new JsonPrimitive(true);
            }
            case "api/App/RegisterFireBase": {
                StubState.Device d = state.device(req);
                if (d == null || blank(str(req, "Token"))) return fail("Unknown device");
                synchronized (state) { d.pushToken = str(req, "Token"); }
                return ok(new JsonPrimitive(true), null);
            }
            case "movies/getFShareAccountV2":
            case "api/Movie/GetFShareAccountV2": return fileShareAccounts(req);
            case "api/Movie/GetServerAccountByServerID": return okList(catalog.list("serverAccounts").stream()
                    .filter(a -> num(a, "serverId") == num(req, "ServerId")).map(Catalog::serverAccount).collect(Collectors.toList()));
            case "customers/updateUserAccount2":
            case "api/Customer/UpdateUserAccount": return saveFileShareAccount(req);

            // ---- VIP, key code and packages ----
            case "customers/getVipInfo": return vipInfo(req);
            case "customers/checkVipV2": return ok(deviceVip(req, new JsonObject()), null);
            case "movies/getPackageGroup": return okList(catalog.list("packageGroups").stream().map(Catalog::packageGroup).collect(Collectors.toList()));
            case "customers/BuyPackage3": return buyPackage(req);
            default: return null;
        }
    }

    // ---- envelopes (BaseApiResponse / BaseApiListResponse) ----

    static JsonObject ok(JsonElement data, String message) {
        JsonObject o = new JsonObject();
        o.add("Data", data == null ? JsonNull.INSTANCE : data);
        o.addProperty("Message", message == null ? "OK" : message);
        o.addProperty("Result", true);
        o.addProperty("Success", true);
        o.addProperty("Type", 0);
        return o;
    }

    static JsonObject fail(String message) {
        JsonObject o = ok(null, message);
        o.addProperty("Result", false);
        o.addProperty("Success", false);
        return o;
    }

    static JsonObject okList(List<? extends JsonElement> items) {
        JsonObject o = ok(array(items), null);
        o.addProperty("TotalRecord", items.size());
        return o;
    }

    /** One page (PageIndex from 1, PageSize) of a list, with TotalRecord counting them all. */
    static JsonObject pageOf(List<JsonObject> all, JsonObject req) {
        JsonObject o = ok(array(Catalog.page(all, req, Catalog.DEFAULT_PAGE_SIZE)), null);
        o.addProperty("TotalRecord", all.size());
        return o;
    }

    /** BasePageFlexListResponse: a page of rows. */
    static JsonObject flexPage(String id, String screenName, List<JsonObject> rows) {
        JsonObject o = okList(rows);
        o.addProperty("Id", id);
        o.addProperty("ViewType", 0);
        o.addProperty("ScreenName", screenName);
        return o;
    }

    // ---- answers ----

    private JsonObject homeCache(JsonObject req, boolean children) {
        String name = blank(str(req, "CacheName")) ? "HomeCache" : str(req, "CacheName");
        if (!catalog.data.getAsJsonObject("rowSets").has(name)) return fail("Unknown cache " + name);
        return okList(catalog.rowSet(name, children));
    }

    private JsonObject appInfo(JsonObject req) {
        JsonObject app = null;
        for (JsonObject a : catalog.list("app")) if (a.get("id").getAsString().equals(str(req, "AppId"))) app = a;
        if (app == null) return fail("Unknown app");
        Integer version = state.appVersion();
        return ok(Catalog.appItem(app, version != null ? version : num(app, "appVersion")), null);
    }

    private JsonObject loginInfo(StubState.Device d) {
        StubState.Account a = d.email == null ? null : state.accountByEmail(d.email);
        JsonObject o = new JsonObject();
        o.addProperty("deviceCode", d.code);
        o.addProperty("userEmail", a == null ? null : a.email);
        o.addProperty("userId", a == null ? null : a.id);
        o.addProperty("userType", a == null ? 0 : 1);
        // LoginInfo's callers read the session token as getToken() and getAccessToken().
        o.addProperty("token", a == null ? null : a.token);
        o.addProperty("accessToken", a == null ? null : a.token);
        return o;
    }

    private JsonObject identify(JsonObject req) {
        return ok(loginInfo(state.identify(req)), null);
    }

    private JsonObject login(JsonObject req) {
        StubState.Account a = state.accountByEmail(str(req, "Email"));
        if (a == null || !a.password.equals(str(req, "Password"))) return fail("Wrong email or password");
        StubState.Device d = state.identify(req);
        state.login(d, a);
        return ok(loginInfo(d), "Logged in");
    }

    private JsonObject register(JsonObject req) {
        String email = str(req, "Email"), password = str(req, "Password"), name = str(req, "Name");
        if (blank(email) || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) return fail("Invalid email");
        if (password == null || password.length() < 6) return fail("Password must have at least 6 characters");
        if (blank(name)) return fail("Please enter your name");
        if (state.accountByEmail(email) != null) return fail("This email is already registered");
        StubState.Account a = state.addAccount(email.trim(), password, name.trim(), str(req, "Phone"), str(req, "Address"));
        StubState.Device d = state.identify(req);
        state.login(d, a);
        return ok(loginInfo(d), "Registered");
    }

    private static JsonObject customer(StubState.Account a) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", a.id);
        o.addProperty("Name", a.name);
        o.addProperty("Email", a.email);
        o.addProperty("Gold", a.gold);
        o.addProperty("Coin", a.coin);
        return o;
    }

    private JsonObject saveFileShareAccount(JsonObject req) {
        StubState.Account a = state.account(req);
        if (a == null) return fail("Please log in first");
        if (blank(str(req, "Email")) || blank(str(req, "Password"))) return fail("Enter the file-share email and password");
        JsonObject server = catalog.data.getAsJsonObject("fileShareServer");
        JsonObject o = new JsonObject();
        o.addProperty("Id", Integer.parseInt(a.id));
        o.addProperty("UserName", str(req, "Email"));
        o.addProperty("Password", str(req, "Password"));
        o.addProperty("ServerId", num(server, "id"));
        o.addProperty("ServerName", str(server, "name"));
        synchronized (state) { a.fileShare = o; }
        return ok(o, null);
    }

    /** DeviceVipInfo fields, added to o (LinkVipInfo extends it). */
    private JsonObject deviceVip(JsonObject req, JsonObject o) {
        StubState.Vip vip = state.vip(req);
        StubState.Device d = state.device(req);
        o.addProperty("IsVip", vip != null);
        o.addProperty("KeyType", vip == null ? 0 : vip.keyType);
        o.addProperty("ActiveDate", vip == null ? null : vip.activeDate);
        o.addProperty("ExpiredDate", vip == null ? null : vip.expiredDate);
        o.addProperty("NormalView", d == null ? 0 : d.plays);
        o.addProperty("HDView", 0);
        o.addProperty("MovieCount", 0);
        o.addProperty("NormalCount", d == null ? 0 : d.plays);
        return o;
    }

    /** The key-code (licence) answer: no key code is ever valid here, so it always refuses. */
    private JsonObject vipInfo(JsonObject req) {
        StubState.Vip vip = state.vip(req);
        StubState.Account a = state.account(req);
        JsonObject o = new JsonObject();
        o.addProperty("id", 0);
        o.addProperty("code", (String) null);
        o.addProperty("customerEmail", a == null ? null : a.email);
        o.addProperty("activeDate", vip == null ? null : vip.activeDate);
        o.addProperty("expiredDate", vip == null ? null : vip.expiredDate);
        o.addProperty("keyType", vip == null ? 0 : vip.keyType);
        o.addProperty("movieCount", 0);
        o.addProperty("cache", false);
        o.addProperty("isVip", vip != null);
        o.addProperty("isLimit", false);
        JsonObject r = ok(o, vip == null ? "No active key code for this device" : "VIP");
        if (vip == null) {
            r.addProperty("Result", false);
            r.addProperty("Success", false);
        }
        return r;
    }

    /** LinkVipInfo for a link: the stream only for a VIP, otherwise a refusal the app shows as its VIP notice. */
    private JsonObject playLink(JsonObject req) {
        JsonObject[] found = catalog.findLink(integer(req, "LinkId"));
        if (found == null) return fail("Link not found");
        JsonObject link = found[2];
        JsonObject o = deviceVip(req, new JsonObject());
        boolean vip = o.get("IsVip").getAsBoolean();
        o.addProperty("LinkId", num(link, "id"));
        o.addProperty("Url", vip ? str(link, "stream") : null);
        o.addProperty("SubTitle", vip ? str(link, "subtitle") : null);
        o.addProperty("Limited", !vip);
        o.addProperty("Message", vip ? "OK" : "This link is for VIP members");
        return ok(o, null);
    }

    /** The backend's file-sharing accounts for a VIP device; otherwise not active, with the VIP notice. */
    private JsonObject fileShareAccounts(JsonObject req) {
        boolean vip = state.vip(req) != null;
        JsonObject o = okList(vip ? catalog.list("serverAccounts").stream().map(Catalog::serverAccount).collect(Collectors.toList()) : new ArrayList<>());
        o.addProperty("Message", vip ? "OK" : "This link is for VIP members");
        o.addProperty("IsActive", vip);
        o.addProperty("IsLimited", false);
        o.addProperty("IsBlock", false);
        return o;
    }

    private JsonObject checkPlay(JsonObject req) {
        StubState.Vip vip = state.vip(req);
        JsonObject o = new JsonObject();
        o.addProperty("Success", true);
        o.addProperty("KeyType", vip == null ? 0 : vip.keyType);
        o.addProperty("KeyTypeName", vip == null ? "" : vip.keyType == 1 ? "Full HD" : "Bluray");
        o.addProperty("CreatedDate", vip == null ? null : vip.activeDate);
        o.addProperty("ExpiredDate", vip == null ? null : vip.expiredDate);
        o.addProperty("IsVip", vip != null);
        o.addProperty("IsLimit", vip == null);
        o.addProperty("IsBlock", false);
        o.addProperty("Message", vip == null ? "This movie is for VIP members" : "OK");
        return o;
    }

    /** Buying spends the account's coins; an account has none unless a test gave it some. */
    private JsonObject buyPackage(JsonObject req) {
        JsonObject p = catalog.findPackage(integer(req, "PackageId"));
        if (p == null) return fail("Package not found");
        StubState.Account a = state.account(req);
        if (a == null) return fail("Please log in to buy a package");
        synchronized (state) {
            if (a.coin < num(p, "cost")) return fail("Not enough coins to buy " + str(p, "name"));
            a.coin -= num(p, "cost");
            state.grant(a.email, num(p, "keyType"), num(p, "days"));
        }
        return ok(customer(a), "Bought " + str(p, "name"));
    }
}
