// Stand-in for the app's backend (stubs/server), not the real service: reads stubs/data/catalog.json
// and builds from it, per request, the JSON shapes that the app's remote model classes read.
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

final class Catalog {
    /** Movies with a minimum age below this are the ones shown in children mode. */
    static final int CHILDREN_MAX_AGE = 7;
    static final int DEFAULT_PAGE_SIZE = 20;

    final JsonObject data;

    Catalog(Path file) throws IOException {
        data = JsonParser.parseString(new String(Files.readAllBytes(file), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ---- reading JSON ----

    List<JsonObject> list(String key) {
        return objects(data.getAsJsonArray(key));
    }

    static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> result = new ArrayList<>();
        if (array != null) for (JsonElement e : array) result.add(e.getAsJsonObject());
        return result;
    }

    JsonObject byId(String key, Integer id) {
        if (id == null) return null;
        for (JsonObject o : list(key)) if (id.equals(integer(o, "id"))) return o;
        return null;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** Numbers and numeric strings both count; anything else is null. */
    static Integer integer(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null) return null;
        try {
            return (int) Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static int num(JsonObject o, String key) {
        Integer i = integer(o, key);
        return i == null ? 0 : i;
    }

    static double dbl(JsonObject o, String key) {
        String s = str(o, key);
        return s == null ? 0 : Double.parseDouble(s);
    }

    static boolean bool(JsonObject o, String key) {
        String s = str(o, key);
        return s != null && s.equalsIgnoreCase("true");
    }

    static List<Integer> ints(JsonObject o, String key) {
        List<Integer> result = new ArrayList<>();
        JsonElement e = o == null ? null : o.get(key);
        if (e != null && e.isJsonArray()) for (JsonElement i : e.getAsJsonArray()) if (!i.isJsonNull()) result.add(i.getAsInt());
        return result;
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    /** Lower case without accents, for matching search text. */
    static String fold(String s) {
        return s == null ? "" : Normalizer.normalize(s, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase(Locale.ROOT);
    }

    // ---- movie queries ----

    /**
     * Movies matching a request that uses GetMovieRequest's keys (CateId, GroupId, CountryId,
     * YearId, LinkType, TagIds, MovieIds, Text, ChildrenMode), sorted by its OrderBy. A filter of
     * null, or below its first valid value, selects everything.
     */
    List<JsonObject> findMovies(JsonObject q) {
        Integer cate = integer(q, "CateId"), group = integer(q, "GroupId"), country = integer(q, "CountryId");
        Integer year = integer(q, "YearId"), linkType = integer(q, "LinkType");
        List<Integer> tags = ints(q, "TagIds"), ids = ints(q, "MovieIds");
        String[] words = blank(str(q, "Text")) ? new String[0] : fold(str(q, "Text")).trim().split("\\s+");
        boolean children = bool(q, "ChildrenMode");
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject m : list("movies")) {
            if (cate != null && cate > 0 && !ints(m, "categoryIds").contains(cate)) continue;
            if (group != null && group > 0 && !ints(m, "groupIds").contains(group)) continue;
            if (country != null && country > 0 && !ints(m, "countryIds").contains(country)) continue;
            if (year != null && year > 0 && num(m, "year") != year) continue;
            if (linkType != null && linkType >= 0 && !ints(m, "linkTypes").contains(linkType)) continue;
            if (!tags.isEmpty() && tags.stream().noneMatch(ints(m, "tagIds")::contains)) continue;
            if (!ids.isEmpty() && !ids.contains(num(m, "id"))) continue;
            if (children && num(m, "minAge") >= CHILDREN_MAX_AGE) continue;
            if (words.length > 0) {
                String text = fold(str(m, "name") + " " + str(m, "originalName") + " " + names(m, "actors") + " " + names(m, "directors"));
                boolean all = true;
                for (String w : words) all &= text.contains(w);
                if (!all) continue;
            }
            result.add(m);
        }
        result.sort(order(integer(q, "OrderBy")));
        return result;
    }

    private static String names(JsonObject m, String key) {
        return objects(m.getAsJsonArray(key)).stream().map(p -> str(p, "name")).collect(Collectors.joining(" "));
    }

    /**
     * The grid's sort choices: 0 last updated, 1 popular this week, 2 hot, 3 recommended, 4 year,
     * 5 IMDb rating, 6 times played, 7 times viewed; none (or -1) sorts as 0.
     */
    static Comparator<JsonObject> order(Integer orderBy) {
        Comparator<JsonObject> c;
        switch (orderBy == null ? 0 : orderBy) {
            case 1: c = Comparator.comparingInt(m -> num(m, "weekHits")); break;
            case 2: c = Comparator.<JsonObject, Boolean>comparing(m -> bool(m, "hot")).thenComparingInt(m -> num(m, "hits")); break;
            case 3: c = Comparator.<JsonObject, Boolean>comparing(m -> bool(m, "recommended")).thenComparingDouble(m -> dbl(m, "rating")); break;
            case 4: c = Comparator.<JsonObject>comparingInt(m -> num(m, "year")).thenComparing(m -> str(m, "updated")); break;
            case 5: c = Comparator.comparingDouble(m -> dbl(m, "rating")); break;
            case 6: c = Comparator.comparingInt(m -> num(m, "plays")); break;
            case 7: c = Comparator.comparingInt(m -> num(m, "hits")); break;
            default: c = Comparator.comparing(m -> str(m, "updated")); break;
        }
        return c.reversed().thenComparingInt(m -> num(m, "id"));
    }

    /** Other movies sharing categories or groups with this one, the closest first. */
    List<JsonObject> related(JsonObject movie, boolean children) {
        Set<Integer> cats = new LinkedHashSet<>(ints(movie, "categoryIds")), groups = new LinkedHashSet<>(ints(movie, "groupIds"));
        Map<JsonObject, Long> score = new java.util.HashMap<>();
        for (JsonObject m : list("movies")) {
            if (num(m, "id") == num(movie, "id") || (children && num(m, "minAge") >= CHILDREN_MAX_AGE)) continue;
            long s = ints(m, "groupIds").stream().filter(groups::contains).count() * 2
                    + ints(m, "categoryIds").stream().filter(cats::contains).count();
            if (s > 0) score.put(m, s);
        }
        return score.keySet().stream()
                .sorted(Comparator.<JsonObject>comparingLong(score::get).reversed().thenComparing(order(5)))
                .collect(Collectors.toList());
    }

    static int pageIndex(JsonObject q) {
        Integer i = integer(q, "PageIndex");
        return i == null || i < 1 ? 1 : i;
    }

    static int pageSize(JsonObject q, int fallback) {
        Integer s = integer(q, "PageSize");
        return s == null || s < 1 ? fallback : s;
    }

    static <T> List<T> page(List<T> all, JsonObject q, int fallbackSize) {
        int size = pageSize(q, fallbackSize), from = (pageIndex(q) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** Row and header params use the names GetMovieRequest.applyParams reads; the request keys differ only for CategoryId. */
    static JsonObject paramsToQuery(JsonObject params) {
        JsonObject q = new JsonObject();
        for (Map.Entry<String, JsonElement> e : params.entrySet())
            q.add(e.getKey().equals("CategoryId") ? "CateId" : e.getKey(), e.getValue());
        return q;
    }

    static JsonArray paramItems(JsonObject params) {
        JsonArray result = new JsonArray();
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            JsonObject p = new JsonObject();
            p.addProperty("N", e.getKey());
            p.addProperty("P", e.getValue().getAsString());
            result.add(p);
        }
        return result;
    }

    // ---- rows (BaseRemoteRowItem) ----

    static JsonObject row(int id, String title, int rowItemType, List<JsonObject> items, int total, JsonObject params) {
        JsonObject r = new JsonObject();
        r.addProperty("Id", id);
        r.addProperty("Title", title);
        r.addProperty("Total", total);
        boolean more = params != null && total > items.size();
        r.addProperty("IsViewMore", more);
        if (more) {
            r.addProperty("ViewMoreUri", "movies/getAllV2");
            r.addProperty("ViewMoreType", 0);
            r.addProperty("ViewMoreText", "View all");
            r.add("ViewMoreParams", paramItems(params));
        }
        r.addProperty("RowType", 0);
        r.addProperty("RowItemType", rowItemType);
        r.addProperty("ScreenName", title);
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        r.add("Items", a);
        r.addProperty("NumRows", 1);
        return r;
    }

    /** A movie row filtered by params (applyParams names), at most size items. */
    JsonObject movieRow(int id, String title, JsonObject params, int size, boolean children) {
        JsonObject q = paramsToQuery(params);
        if (children) q.addProperty("ChildrenMode", true);
        List<JsonObject> all = findMovies(q);
        List<JsonObject> items = all.stream().limit(size).map(this::movieItem).collect(Collectors.toList());
        return row(id, title, 0, items, all.size(), params);
    }

    /** The rows named by a cache name (HomeCache, TodayRecommendCache, ...) in the data's rowSets. */
    List<JsonObject> rowSet(String name, boolean children) {
        List<JsonObject> rows = new ArrayList<>();
        JsonArray defs = data.getAsJsonObject("rowSets").getAsJsonArray(name);
        for (JsonObject d : objects(defs)) {
            JsonObject r = movieRow(num(d, "id"), str(d, "title"), d.getAsJsonObject("params"), num(d, "size"), children);
            if (num(r, "Total") > 0) rows.add(r);
        }
        return rows;
    }

    /** A category's page: its newest movies, then one row per group that has movies in it. */
    List<JsonObject> categoryRows(int cateId, boolean children) {
        List<JsonObject> rows = new ArrayList<>();
        JsonObject cate = byId("categories", cateId);
        if (cate == null) return rows;
        JsonObject params = new JsonObject();
        params.addProperty("CategoryId", String.valueOf(cateId));
        params.addProperty("OrderBy", "0");
        JsonObject first = movieRow(cateId * 100, "New in " + str(cate, "title"), params, 10, children);
        if (num(first, "Total") > 0) rows.add(first);
        for (JsonObject g : list("groups")) {
            JsonObject p = params.deepCopy();
            p.addProperty("GroupId", String.valueOf(num(g, "id")));
            JsonObject r = movieRow(cateId * 100 + num(g, "id"), str(g, "name"), p, 10, children);
            if (num(r, "Total") > 0) rows.add(r);
        }
        return rows;
    }

    /** Article rows for the article home: one per article category that is not for support. */
    List<JsonObject> articleRows() {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : list("articleCategories")) {
            if (bool(c, "support")) continue;
            List<JsonObject> items = articlesOf(num(c, "id")).stream().map(this::articleItem).collect(Collectors.toList());
            if (!items.isEmpty()) rows.add(row(num(c, "id"), str(c, "name"), 7, items, items.size(), null));
        }
        return rows;
    }

    List<JsonObject> articlesOf(int categoryId) {
        return list("articles").stream().filter(a -> num(a, "categoryId") == categoryId)
                .sorted(Comparator.comparing((JsonObject a) -> str(a, "updated")).reversed()).collect(Collectors.toList());
    }

    List<JsonObject> supportArticles() {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject c : list("articleCategories")) if (bool(c, "support")) result.addAll(articlesOf(num(c, "id")));
        return result;
    }

    /** Finds a link by id; returns {movie, part, link} or null. */
    JsonObject[] findLink(Integer linkId) {
        if (linkId == null) return null;
        for (JsonObject m : list("movies"))
            for (JsonObject p : objects(m.getAsJsonArray("parts")))
                for (JsonObject l : objects(p.getAsJsonArray("links")))
                    if (linkId == num(l, "id")) return new JsonObject[]{m, p, l};
        return null;
    }

    /** Whether a request path ends with the path of a stream that the data names (links, clips, sites). */
    boolean hasStream(String path) {
        return hasStream(data, path, false);
    }

    private static boolean hasStream(JsonElement e, String path, boolean stream) {
        if (e.isJsonPrimitive())
            return stream && path.endsWith("/" + e.getAsString().replaceFirst("^[a-z]+://[^/]+/", ""));
        if (e.isJsonArray())
            for (JsonElement c : e.getAsJsonArray()) if (hasStream(c, path, stream)) return true;
        if (e.isJsonObject())
            for (Map.Entry<String, JsonElement> c : e.getAsJsonObject().entrySet())
                if (hasStream(c.getValue(), path, stream || c.getKey().equals("stream") || c.getKey().equals("streams"))) return true;
        return false;
    }

    // ---- wire shapes of the app's model classes ----

    private static JsonObject typed(int y, String z) {
        JsonObject o = new JsonObject();
        o.addProperty("Y", y);
        o.addProperty("Z", z);
        return o;
    }

    String linkTypeName(int linkType) {
        JsonArray names = data.getAsJsonArray("linkTypeNames");
        return linkType >= 0 && linkType < names.size() ? names.get(linkType).getAsString() : "";
    }

    /** MovieItem, keyed as the card view and MovieDetails.fillFromMovieItem read it. */
    JsonObject movieItem(JsonObject m) {
        JsonObject o = typed(0, str(m, "name"));
        o.addProperty("A", num(m, "id"));
        o.addProperty("B", str(m, "name"));
        o.addProperty("C", str(m, "originalName"));
        o.addProperty("D", str(m, "thumbnail"));
        o.addProperty("E", str(m, "poster"));
        o.addProperty("F", num(m, "hits"));
        o.addProperty("G", num(m, "minAge"));
        o.addProperty("H", dbl(m, "rating"));
        o.addProperty("I", !blank(str(m, "trailer")));
        o.addProperty("L", dbl(m, "rating") >= 8.0);
        o.addProperty("M", str(m, "state"));
        o.addProperty("N", ints(m, "linkTypes").stream().map(this::linkTypeName).collect(Collectors.joining(", ")));
        return o;
    }

    JsonObject movieDetails(JsonObject m, List<Integer> hiddenServers) {
        JsonObject o = typed(11, str(m, "name"));
        o.addProperty("Id", num(m, "id"));
        o.addProperty("Name", str(m, "name"));
        o.addProperty("Title", str(m, "originalName"));
        o.addProperty("Hit", num(m, "hits"));
        o.addProperty("Imdb", dbl(m, "rating"));
        o.addProperty("IsNew", bool(m, "isNew"));
        o.addProperty("IsHot", bool(m, "hot"));
        o.addProperty("Description", str(m, "description"));
        o.addProperty("Trailer", str(m, "trailer"));
        o.add("Actors", people(m, "actors", 5));
        o.add("Directors", people(m, "directors", 4));
        JsonArray groups = new JsonArray(), countries = new JsonArray(), clips = new JsonArray(), parts = new JsonArray();
        for (int g : ints(m, "groupIds")) groups.add(group(byId("groups", g)));
        for (int c : ints(m, "countryIds")) countries.add(country(byId("countries", c)));
        for (int c : ints(m, "clipIds")) clips.add(clip(byId("clips", c)));
        o.add("Groups", groups);
        o.addProperty("Avatar", str(m, "thumbnail"));
        o.addProperty("Poster", str(m, "poster"));
        o.addProperty("State", str(m, "state"));
        o.addProperty("Time", num(m, "time"));
        o.addProperty("Year", num(m, "year"));
        o.addProperty("MinAge", num(m, "minAge"));
        o.addProperty("RowVersion", 1);
        List<JsonObject> partList = objects(m.getAsJsonArray("parts"));
        o.addProperty("PartCount", partList.size());
        o.addProperty("IsTopIMDB", dbl(m, "rating") >= 8.0);
        boolean has3D = false;
        Set<String> resolutions = new LinkedHashSet<>();
        for (JsonObject p : partList) {
            parts.add(part(p, hiddenServers));
            for (JsonObject l : objects(p.getAsJsonArray("links"))) {
                has3D |= bool(l, "is3D");
                resolutions.add(str(l, "resolution"));
            }
        }
        o.addProperty("Has3D", has3D);
        o.add("VideoClips", clips);
        JsonArray typeNames = new JsonArray();
        ints(m, "linkTypes").forEach(t -> typeNames.add(linkTypeName(t)));
        o.add("LinkTypeNames", typeNames);
        o.add("LinkTypes", typeNames.deepCopy());
        JsonArray res = new JsonArray();
        resolutions.forEach(res::add);
        o.add("Resolutions", res);
        o.add("Countries", countries);
        o.add("Parts", parts);
        return o;
    }

    private static JsonArray people(JsonObject m, String key, int y) {
        JsonArray a = new JsonArray();
        for (JsonObject p : objects(m.getAsJsonArray(key))) {
            JsonObject o = typed(y, str(p, "name"));
            o.addProperty("A", num(p, "id"));
            o.addProperty("B", str(p, "name"));
            o.addProperty("C", str(p, "image"));
            a.add(o);
        }
        return a;
    }

    /** PartItem; links on a server in hiddenServers are left out. */
    JsonObject part(JsonObject p, List<Integer> hiddenServers) {
        JsonObject o = typed(10, str(p, "name"));
        o.addProperty("L", num(p, "id"));
        o.addProperty("M", num(p, "duration"));
        o.addProperty("N", str(p, "name"));
        JsonArray links = new JsonArray();
        for (JsonObject l : objects(p.getAsJsonArray("links")))
            if (hiddenServers == null || !hiddenServers.contains(num(l, "server"))) links.add(link(l));
        o.add("P", links);
        return o;
    }

    /** LinkItem, keyed as the link services read it (D is the subtitle, F the server, I the quality code, K 3D, left out when the data has none). */
    static JsonObject link(JsonObject l) {
        JsonObject o = new JsonObject();
        o.addProperty("A", num(l, "id"));
        o.addProperty("B", str(l, "resolution"));
        o.addProperty("C", str(l, "host"));
        o.addProperty("D", str(l, "subtitle"));
        o.addProperty("E", str(l, "stream"));
        o.addProperty("F", num(l, "server"));
        o.addProperty("G", str(l, "note"));
        o.addProperty("H", num(l, "linkType"));
        o.addProperty("I", str(l, "quality"));
        if (l.has("is3D")) o.addProperty("K", bool(l, "is3D"));
        return o;
    }

    /** HeaderItem of a category (type 9) or of a special page (-8 clips, -7 articles, -6 support). */
    static JsonObject header(JsonObject c) {
        JsonObject o = typed(num(c, "type"), str(c, "key"));
        o.addProperty("A", num(c, "id"));
        o.addProperty("B", str(c, "key"));
        o.addProperty("C", str(c, "title"));
        o.addProperty("E", num(c, "sortOrder"));
        o.addProperty("G", num(c, "layoutType"));
        o.addProperty("I", str(c, "label"));
        o.addProperty("K", str(c, "description"));
        o.add("L", paramItems(c.getAsJsonObject("params")));
        o.addProperty("M", 0);
        return o;
    }

    static JsonObject group(JsonObject g) {
        JsonObject o = typed(2, str(g, "name"));
        o.addProperty("A", num(g, "id"));
        o.addProperty("B", str(g, "name"));
        o.addProperty("C", num(g, "sortIndex"));
        return o;
    }

    static JsonObject country(JsonObject c) {
        JsonObject o = typed(3, str(c, "name"));
        o.addProperty("A", num(c, "id"));
        o.addProperty("B", str(c, "name"));
        o.addProperty("C", num(c, "sortOrder"));
        return o;
    }

    static JsonObject clip(JsonObject c) {
        JsonObject o = typed(12, str(c, "title"));
        o.addProperty("A", num(c, "id"));
        o.addProperty("B", str(c, "title"));
        o.addProperty("C", str(c, "videoId"));
        return o;
    }

    JsonObject articleItem(JsonObject a) {
        JsonObject o = typed(7, str(a, "title"));
        o.addProperty("A", num(a, "id"));
        o.addProperty("B", str(a, "title"));
        o.addProperty("C", str(a, "image"));
        return o;
    }

    JsonObject articleDetails(JsonObject a) {
        JsonObject c = byId("articleCategories", integer(a, "categoryId"));
        JsonObject o = typed(7, str(a, "title"));
        o.addProperty("Id", num(a, "id"));
        o.addProperty("Name", str(a, "title"));
        o.addProperty("Alias", str(a, "alias"));
        o.addProperty("Image", str(a, "image"));
        o.addProperty("Description", str(a, "description"));
        o.addProperty("FullContent", str(a, "content"));
        o.addProperty("CategoryId", num(a, "categoryId"));
        o.addProperty("CategoryName", str(c, "name"));
        o.addProperty("CategoryAlias", str(c, "alias"));
        o.addProperty("Hit", num(a, "hits"));
        o.addProperty("UpdatedByName", str(a, "updatedBy"));
        o.addProperty("UpdatedDateTime", str(a, "updated"));
        JsonArray related = new JsonArray();
        for (JsonObject r : articlesOf(num(a, "categoryId"))) if (num(r, "id") != num(a, "id")) related.add(articleItem(r));
        o.add("Related", related);
        return o;
    }

    static JsonObject ad(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", num(a, "id"));
        o.addProperty("Image", str(a, "image"));
        o.addProperty("ImageWidth", str(a, "width"));
        o.addProperty("ImageHeight", num(a, "height"));
        o.addProperty("TargetUrl", str(a, "targetUrl"));
        o.addProperty("Type", num(a, "type"));
        return o;
    }

    static JsonObject appItem(JsonObject a, int version) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", str(a, "id"));
        o.addProperty("Title", str(a, "title"));
        o.addProperty("AppVersion", version);
        o.addProperty("VersionCode", str(a, "versionCode"));
        // The app cuts ".apk" and the number before it off this url, so it carries the version.
        o.addProperty("AppUrl", str(a, "appUrl").replaceAll("\\.\\d+\\.apk$", "." + version + ".apk"));
        o.addProperty("IsGooglePlay", bool(a, "isGooglePlay"));
        return o;
    }

    static JsonObject packageGroup(JsonObject g) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", num(g, "id"));
        o.addProperty("Name", str(g, "name"));
        o.addProperty("Description", str(g, "description"));
        o.addProperty("Ordering", str(g, "ordering"));
        o.addProperty("Status", num(g, "status"));
        JsonArray packages = new JsonArray();
        for (JsonObject p : objects(g.getAsJsonArray("packages"))) {
            JsonObject q = new JsonObject();
            q.addProperty("Id", num(p, "id"));
            q.addProperty("Name", str(p, "name"));
            q.addProperty("Description", str(p, "description"));
            q.addProperty("Cost", num(p, "cost"));
            q.addProperty("Coin", num(p, "coins"));
            q.addProperty("Coins", num(p, "coins"));
            q.addProperty("Days", num(p, "days"));
            q.addProperty("KeyType", num(p, "keyType"));
            q.addProperty("HighlightType", num(p, "highlightType"));
            packages.add(q);
        }
        o.add("Packages", packages);
        return o;
    }

    JsonObject findPackage(Integer id) {
        for (JsonObject g : list("packageGroups"))
            for (JsonObject p : objects(g.getAsJsonArray("packages"))) if (id != null && id == num(p, "id")) return p;
        return null;
    }

    static JsonObject serverAccount(JsonObject a) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", num(a, "id"));
        o.addProperty("UserName", str(a, "userName"));
        o.addProperty("Password", str(a, "password"));
        o.addProperty("ServerId", num(a, "serverId"));
        o.addProperty("ServerName", str(a, "serverName"));
        return o;
    }

    static JsonArray array(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static JsonPrimitive text(String s) {
        return new JsonPrimitive(s);
    }
}
