/*
 * Maps MovieItemModel objects onto rows of a 17-column table named class_MovieItemModel, whose
 * primary key is the integer column id. Static methods build the schema description and the table,
 * check an existing table's column count, names, types and null flags before returning a holder of
 * column indices, and copy plain objects into a realm by creating a row for a new key or
 * overwriting the row found for an existing one. A proxy instance gets its column indices and row
 * from the context returned by BaseRealm.g.get() in z(), and each getter or setter then reads or
 * writes one column of that row. Detached copies, toString, hashCode and equals read through those
 * same accessors or that row.
 */
package io.realm;

import com.evvador.boba.core.model.MovieItemModel;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Proxy subclass of MovieItemModel whose accessors go to a table row instead of the superclass
 * fields. The accessor names do not follow the column names, for example getBackdrop reads the
 * name column and getTitle reads the avatar column, so check the column index used in each
 * accessor before changing one.
 */
public class MovieItemModelRealmProxy extends MovieItemModel
    implements RealmObjectProxy, MovieItemModelRealmProxyInterface {

    /**
     * Holds one long column index per persisted field, resolved once per table so that each
     * accessor can pass a ready index to the row instead of looking up a name on every call.
     */
    public static final class MovieItemModelColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Each index below is set in the constructor or copied in b(); the getters and setters of
         * the outer class read these fields, and validateTable passes them to table.B().
         */
        public long idIndex;
        public long nameIndex;
        public long titleIndex;
        public long avatarIndex;
        public long posterIndex;
        public long hitIndex;
        public long imdbIndex;
        public long isHotIndex;
        public long isNewIndex;
        public long isTopIMDBIndex;
        public long stateIndex;
        public long linkTypeNameIndex;
        public long watchedIndex;
        public long likedIndex;
        public long lastPartViewIdIndex;
        public long lastPartNameIndex;
        public long minAgeIndex;

        /**
         * Resolves the 17 indices in the same order as FIELD_NAMES, passing the class name
         * "MovieItemModel" and a field name to d() for each one. Each result goes into both a
         * typed field and a name-keyed map, so the two views describe the same columns.
         */
        public MovieItemModelColumnInfo(String path, Table table) {
            // With an initial capacity of 17, HashMap rounds its table up to 32 buckets, giving a
            // resize threshold of 24 at the default 0.75 load factor, so the 17 puts below never
            // trigger a rehash.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(17);
            this.idIndex = this.d(path, table, "MovieItemModel", "id");
            indicesMap.put("id", this.idIndex);
            this.nameIndex = this.d(path, table, "MovieItemModel", "name");
            indicesMap.put("name", this.nameIndex);
            this.titleIndex = this.d(path, table, "MovieItemModel", "title");
            indicesMap.put("title", this.titleIndex);
            this.avatarIndex = this.d(path, table, "MovieItemModel", "avatar");
            indicesMap.put("avatar", this.avatarIndex);
            this.posterIndex = this.d(path, table, "MovieItemModel", "poster");
            indicesMap.put("poster", this.posterIndex);
            this.hitIndex = this.d(path, table, "MovieItemModel", "hit");
            indicesMap.put("hit", this.hitIndex);
            this.imdbIndex = this.d(path, table, "MovieItemModel", "imdb");
            indicesMap.put("imdb", this.imdbIndex);
            this.isHotIndex = this.d(path, table, "MovieItemModel", "isHot");
            indicesMap.put("isHot", this.isHotIndex);
            this.isNewIndex = this.d(path, table, "MovieItemModel", "isNew");
            indicesMap.put("isNew", this.isNewIndex);
            this.isTopIMDBIndex = this.d(path, table, "MovieItemModel", "isTopIMDB");
            indicesMap.put("isTopIMDB", this.isTopIMDBIndex);
            this.stateIndex = this.d(path, table, "MovieItemModel", "state");
            indicesMap.put("state", this.stateIndex);
            this.linkTypeNameIndex = this.d(path, table, "MovieItemModel", "linkTypeName");
            indicesMap.put("linkTypeName", this.linkTypeNameIndex);
            this.watchedIndex = this.d(path, table, "MovieItemModel", "watched");
            indicesMap.put("watched", this.watchedIndex);
            this.likedIndex = this.d(path, table, "MovieItemModel", "liked");
            indicesMap.put("liked", this.likedIndex);
            this.lastPartViewIdIndex = this.d(path, table, "MovieItemModel", "lastPartViewId");
            indicesMap.put("lastPartViewId", this.lastPartViewIdIndex);
            this.lastPartNameIndex = this.d(path, table, "MovieItemModel", "lastPartName");
            indicesMap.put("lastPartName", this.lastPartNameIndex);
            this.minAgeIndex = this.d(path, table, "MovieItemModel", "minAge");
            indicesMap.put("minAge", this.minAgeIndex);

            // Called only after all 17 entries are in the map, so e() receives the complete
            // name-to-index mapping.
            this.e(indicesMap);
        }

        /**
         * Overwrites all 17 indices with those of src, then hands e() the map that src.c()
         * returns. The cast throws ClassCastException if src is a ColumnInfo of another type.
         * Adding a field means adding a line here as well as in the constructor, or copies keep a
         * stale index.
         */
        @Override
        public final void b(ColumnInfo src) {
            final MovieItemModelColumnInfo srcInfo = (MovieItemModelColumnInfo) src;
            final MovieItemModelColumnInfo dstInfo = this;
            dstInfo.idIndex = srcInfo.idIndex;
            dstInfo.nameIndex = srcInfo.nameIndex;
            dstInfo.titleIndex = srcInfo.titleIndex;
            dstInfo.avatarIndex = srcInfo.avatarIndex;
            dstInfo.posterIndex = srcInfo.posterIndex;
            dstInfo.hitIndex = srcInfo.hitIndex;
            dstInfo.imdbIndex = srcInfo.imdbIndex;
            dstInfo.isHotIndex = srcInfo.isHotIndex;
            dstInfo.isNewIndex = srcInfo.isNewIndex;
            dstInfo.isTopIMDBIndex = srcInfo.isTopIMDBIndex;
            dstInfo.stateIndex = srcInfo.stateIndex;
            dstInfo.linkTypeNameIndex = srcInfo.linkTypeNameIndex;
            dstInfo.watchedIndex = srcInfo.watchedIndex;
            dstInfo.likedIndex = srcInfo.likedIndex;
            dstInfo.lastPartViewIdIndex = srcInfo.lastPartViewIdIndex;
            dstInfo.lastPartNameIndex = srcInfo.lastPartNameIndex;
            dstInfo.minAgeIndex = srcInfo.minAgeIndex;

            // Runs after the typed fields are copied, so that the typed indices and the map both
            // come from src.
            this.e(srcInfo.c());
        }

        /**
         * Narrows super.clone() to this type so callers can reach the typed index fields without a
         * cast of their own.
         */
        @Override
        public final MovieItemModelColumnInfo clone() {
            return (MovieItemModelColumnInfo) super.clone();
        }

    }
    /**
     * Column indices for this proxy's table; filled in z() from the context and read by every
     * accessor.
     */
    public MovieItemModelColumnInfo columnInfo;
    /**
     * Per-object state through which every accessor reaches the realm (via e()) and the row (via
     * f()); z() creates it, and while it is null z() does its setup.
     */
    public ProxyState<MovieItemModel> proxyState;
    /**
     * Persisted field names in column order; the same 17 names and order appear in the column-info
     * constructor, createRealmObjectSchema, createTable and toString.
     */
    public static final List<String> FIELD_NAMES;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("title");
        fieldNames.add("avatar");
        fieldNames.add("poster");
        fieldNames.add("hit");
        fieldNames.add("imdb");
        fieldNames.add("isHot");
        fieldNames.add("isNew");
        fieldNames.add("isTopIMDB");
        fieldNames.add("state");
        fieldNames.add("linkTypeName");
        fieldNames.add("watched");
        fieldNames.add("liked");
        fieldNames.add("lastPartViewId");
        fieldNames.add("lastPartName");
        fieldNames.add("minAge");
        // The list handed out cannot be modified: add or remove on FIELD_NAMES throws
        // UnsupportedOperationException.
        FIELD_NAMES = Collections.unmodifiableList(fieldNames);
    }

    public MovieItemModelRealmProxy() {
        this.proxyState.k();
    }

    /**
     * Fills columnInfo and proxyState from the context returned by BaseRealm.g.get(). copyOrUpdate
     * calls objectContext.g(...) just before constructing a proxy, so whatever that call stored is
     * what this method reads.
     */
    @Override
    public void z() {
        // A non-null proxyState means setup already ran, so a second call changes nothing and
        // keeps the existing row binding.
        if (this.proxyState != null) {
            return;
        }
        final BaseRealm.RealmObjectContext context = BaseRealm.g.get();
        // The cast expects the context's c() to hold a MovieItemModelColumnInfo; any other
        // ColumnInfo type throws ClassCastException here.
        this.columnInfo = (MovieItemModelColumnInfo) context.c();
        // The state is created before the four setters below so each of m, n, j and l writes into
        // this new instance.
        this.proxyState = new ProxyState<MovieItemModel>(this);
        this.proxyState.m(context.e());
        this.proxyState.n(context.f());
        this.proxyState.j(context.b());
        this.proxyState.l(context.d());
    }

    /**
     * Returns the state object itself, not a copy; copyOrUpdate calls L().e() on incoming objects
     * to compare their realm with the target realm.
     */
    @Override
    public ProxyState L() {
        return this.proxyState;
    }

    /**
     * Reads the id column, which is the primary key. e().k() runs before the row is touched, and
     * every getter in this class does the same first.
     */
    @Override
    public Integer getPosition() {
        this.proxyState.e().k();
        // When m() reports the id cell as null, the method returns null instead of reading i(), so
        // a missing value does not turn into 0.
        if (this.proxyState.f().m(this.columnInfo.idIndex)) {
            return null;
        }
        // i() returns a long that is narrowed to int; a stored 4294967297 (2^32 + 1) would come
        // back as 1, because the narrowing keeps only the low 32 bits.
        return (int) this.proxyState.f().i(this.columnInfo.idIndex);
    }

    /**
     * The primary key cannot be set through a managed proxy: the g() branch returns without
     * writing anything, and every other call reaches the throw. copy passes the key to realm.p0
     * instead, and update leaves it out.
     */
    @Override
    public void setPosition(Integer value) {
        if (this.proxyState.g()) {
            return;
        }
        this.proxyState.e().k();
        // e().k() runs before the exception, so any failure k() raises comes first and the
        // RealmException is thrown only after it passes.
        throw new RealmException("Primary key field 'id' cannot be changed after object was created.");
    }

    /**
     * Reads the name column (nameIndex), not a column called backdrop; u() returns the stored
     * String, which may be null.
     */
    @Override
    public String getBackdrop() {
        this.proxyState.e().k();
        return this.proxyState.f().u(this.columnInfo.nameIndex);
    }

    /**
     * Writes the name column, with two paths chosen by g(). When g() is true and d() is false the
     * value is dropped without error. When both are true the write goes through the row's c() at
     * row index s(), with a final true argument. Otherwise e().k() runs first and the value is
     * written on the row itself. Null gets a separate call on each path (M or p) instead of being
     * passed on as a value. Every nullable setter below follows this shape.
     */
    @Override
    public void setBackdrop(String value) {
        if (this.proxyState.g()) {
            // This early return gives no error, so a caller that expects the value to be stored
            // sees no sign that it was dropped.
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                // M marks the cell as null on this path; the String, Integer, Double and Boolean
                // setters all share it for null and differ only in the call for a real value.
                row.c().M(this.columnInfo.nameIndex, row.s(), true);
            } else {
                row.c().O(this.columnInfo.nameIndex, row.s(), value, true);
            }
            return;
        }
        // e().k() runs before the row write, as in the getters, so nothing is written unless k()
        // returns normally.
        this.proxyState.e().k();
        if (value == null) {
            // p() stores null, so getBackdrop returns null afterwards instead of an empty string.
            this.proxyState.f().p(this.columnInfo.nameIndex);
        } else {
            this.proxyState.f().a(this.columnInfo.nameIndex, value);
        }
    }

    /**
     * Reads the title column (titleIndex) as a String that may be null.
     */
    @Override
    public String getOverview() {
        this.proxyState.e().k();
        return this.proxyState.f().u(this.columnInfo.titleIndex);
    }

    /**
     * Writes the title column, with the same g()/d() branching and null handling as setBackdrop.
     */
    @Override
    public void setOverview(String value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.titleIndex, row.s(), true);
            } else {
                row.c().O(this.columnInfo.titleIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.titleIndex);
        } else {
            this.proxyState.f().a(this.columnInfo.titleIndex, value);
        }
    }

    /**
     * Reads the avatar column (avatarIndex), despite the getter's name.
     */
    @Override
    public String getTitle() {
        this.proxyState.e().k();
        return this.proxyState.f().u(this.columnInfo.avatarIndex);
    }

    /**
     * Writes the avatar column; null goes through M or p, other values through O or a, as in
     * setBackdrop.
     */
    @Override
    public void setTitle(String value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.avatarIndex, row.s(), true);
            } else {
                row.c().O(this.columnInfo.avatarIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.avatarIndex);
        } else {
            this.proxyState.f().a(this.columnInfo.avatarIndex, value);
        }
    }

    /**
     * Reads the poster column (posterIndex) as a nullable String.
     */
    @Override
    public String getImageUrl() {
        this.proxyState.e().k();
        return this.proxyState.f().u(this.columnInfo.posterIndex);
    }

    /**
     * Writes the poster column, branching on g() and d() as setBackdrop does.
     */
    @Override
    public void setImageUrl(String value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.posterIndex, row.s(), true);
            } else {
                row.c().O(this.columnInfo.posterIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.posterIndex);
        } else {
            this.proxyState.f().a(this.columnInfo.posterIndex, value);
        }
    }

    /**
     * Reads the hit column. A null cell gives null; otherwise the long from i() is narrowed to
     * int, so values outside the int range keep only their low 32 bits.
     */
    @Override
    public Integer getYear() {
        this.proxyState.e().k();
        if (this.proxyState.f().m(this.columnInfo.hitIndex)) {
            return null;
        }
        return (int) this.proxyState.f().i(this.columnInfo.hitIndex);
    }

    /**
     * Writes the hit column; a non-null Integer goes through L when g() and d() are true, and
     * through j on the plain path.
     */
    @Override
    public void setYear(Integer value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.hitIndex, row.s(), true);
            } else {
                row.c().L(this.columnInfo.hitIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.hitIndex);
        } else {
            this.proxyState.f().j(this.columnInfo.hitIndex, value);
        }
    }

    /**
     * Reads the imdb column as a Double, returning null when m() reports the cell as null; r()
     * supplies the double otherwise.
     */
    @Override
    public Double getRating() {
        this.proxyState.e().k();
        if (this.proxyState.f().m(this.columnInfo.imdbIndex)) {
            return null;
        }
        return this.proxyState.f().r(this.columnInfo.imdbIndex);
    }

    /**
     * Writes the imdb column; K takes the value on the g() path and z on the plain path, and null
     * goes through M or p.
     */
    @Override
    public void setRating(Double value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.imdbIndex, row.s(), true);
            } else {
                row.c().K(this.columnInfo.imdbIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.imdbIndex);
        } else {
            this.proxyState.f().z(this.columnInfo.imdbIndex, value);
        }
    }

    /**
     * Reads the isHot column. The null check comes first so that an unset flag is returned as
     * null, not false.
     */
    @Override
    public Boolean getDownloaded() {
        this.proxyState.e().k();
        if (this.proxyState.f().m(this.columnInfo.isHotIndex)) {
            return null;
        }
        return this.proxyState.f().h(this.columnInfo.isHotIndex);
    }

    @Override
    public void setDownloaded(Boolean value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.isHotIndex, row.s(), true);
            } else {
                row.c().I(this.columnInfo.isHotIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.isHotIndex);
        } else {
            this.proxyState.f().e(this.columnInfo.isHotIndex, value);
        }
    }

    /**
     * Reads the isNew column as a nullable Boolean.
     */
    @Override
    public Boolean getHd() {
        this.proxyState.e().k();
        if (this.proxyState.f().m(this.columnInfo.isNewIndex)) {
            return null;
        }
        return this.proxyState.f().h(this.columnInfo.isNewIndex);
    }

    /**
     * Writes the isNew column; the branching matches setDownloaded.
     */
    @Override
    public void setHd(Boolean value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.isNewIndex, row.s(), true);
            } else {
                row.c().I(this.columnInfo.isNewIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.isNewIndex);
        } else {
            this.proxyState.f().e(this.columnInfo.isNewIndex, value);
        }
    }

    /**
     * Reads the isTopIMDB column as a nullable Boolean.
     */
    @Override
    public Boolean getSeen() {
        this.proxyState.e().k();
        if (this.proxyState.f().m(this.columnInfo.isTopIMDBIndex)) {
            return null;
        }
        return this.proxyState.f().h(this.columnInfo.isTopIMDBIndex);
    }

    @Override
    public void setSeen(Boolean value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.isTopIMDBIndex, row.s(), true);
            } else {
                row.c().I(this.columnInfo.isTopIMDBIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.isTopIMDBIndex);
        } else {
            this.proxyState.f().e(this.columnInfo.isTopIMDBIndex, value);
        }
    }

    /**
     * Reads the state column (stateIndex), not the poster column; getImageUrl is the getter that
     * reads poster.
     */
    @Override
    public String getPoster() {
        this.proxyState.e().k();
        return this.proxyState.f().u(this.columnInfo.stateIndex);
    }

    /**
     * Writes the state column as a nullable String.
     */
    @Override
    public void setPoster(String value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.stateIndex, row.s(), true);
            } else {
                row.c().O(this.columnInfo.stateIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.stateIndex);
        } else {
            this.proxyState.f().a(this.columnInfo.stateIndex, value);
        }
    }

    /**
     * Reads the linkTypeName column as a nullable String.
     */
    @Override
    public String getGenre() {
        this.proxyState.e().k();
        return this.proxyState.f().u(this.columnInfo.linkTypeNameIndex);
    }

    /**
     * Writes the linkTypeName column with the same two-path logic as the other String setters.
     */
    @Override
    public void setGenre(String value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.linkTypeNameIndex, row.s(), true);
            } else {
                row.c().O(this.columnInfo.linkTypeNameIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.linkTypeNameIndex);
        } else {
            this.proxyState.f().a(this.columnInfo.linkTypeNameIndex, value);
        }
    }

    /**
     * Reads the liked column as a nullable Boolean.
     */
    @Override
    public Boolean getFavorite() {
        this.proxyState.e().k();
        if (this.proxyState.f().m(this.columnInfo.likedIndex)) {
            return null;
        }
        return this.proxyState.f().h(this.columnInfo.likedIndex);
    }

    /**
     * Writes the liked column; copy and update call it after setWatched, but the two touch
     * different columns, so the order does not change the result.
     */
    @Override
    public void setFavorite(Boolean value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.likedIndex, row.s(), true);
            } else {
                row.c().I(this.columnInfo.likedIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.likedIndex);
        } else {
            this.proxyState.f().e(this.columnInfo.likedIndex, value);
        }
    }

    /**
     * Reads the watched column, whose index name matches the getter.
     */
    @Override
    public Boolean getWatched() {
        this.proxyState.e().k();
        if (this.proxyState.f().m(this.columnInfo.watchedIndex)) {
            return null;
        }
        return this.proxyState.f().h(this.columnInfo.watchedIndex);
    }

    /**
     * Writes the watched column as a nullable Boolean.
     */
    @Override
    public void setWatched(Boolean value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.watchedIndex, row.s(), true);
            } else {
                row.c().I(this.columnInfo.watchedIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.watchedIndex);
        } else {
            this.proxyState.f().e(this.columnInfo.watchedIndex, value);
        }
    }

    /**
     * Reads the lastPartViewId column; like the other Integer getters it narrows the stored long
     * to int after the null check.
     */
    @Override
    public Integer getRuntime() {
        this.proxyState.e().k();
        if (this.proxyState.f().m(this.columnInfo.lastPartViewIdIndex)) {
            return null;
        }
        return (int) this.proxyState.f().i(this.columnInfo.lastPartViewIdIndex);
    }

    /**
     * Writes the lastPartViewId column through L or j, or clears it through M or p when value is
     * null.
     */
    @Override
    public void setRuntime(Integer value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.lastPartViewIdIndex, row.s(), true);
            } else {
                row.c().L(this.columnInfo.lastPartViewIdIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.lastPartViewIdIndex);
        } else {
            this.proxyState.f().j(this.columnInfo.lastPartViewIdIndex, value);
        }
    }

    /**
     * Reads the lastPartName column as a nullable String.
     */
    @Override
    public String getLanguage() {
        this.proxyState.e().k();
        return this.proxyState.f().u(this.columnInfo.lastPartNameIndex);
    }

    /**
     * Writes the lastPartName column as a nullable String.
     */
    @Override
    public void setLanguage(String value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.lastPartNameIndex, row.s(), true);
            } else {
                row.c().O(this.columnInfo.lastPartNameIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.lastPartNameIndex);
        } else {
            this.proxyState.f().a(this.columnInfo.lastPartNameIndex, value);
        }
    }

    /**
     * Reads the minAge column as a nullable Integer.
     */
    @Override
    public Integer getCount() {
        this.proxyState.e().k();
        if (this.proxyState.f().m(this.columnInfo.minAgeIndex)) {
            return null;
        }
        return (int) this.proxyState.f().i(this.columnInfo.minAgeIndex);
    }

    /**
     * Writes the minAge column, the last of the 16 non-key setters that copy, update and
     * createDetachedCopy call.
     */
    @Override
    public void setCount(Integer value) {
        if (this.proxyState.g()) {
            if (!this.proxyState.d()) {
                return;
            }
            final Row row = this.proxyState.f();
            if (value == null) {
                row.c().M(this.columnInfo.minAgeIndex, row.s(), true);
            } else {
                row.c().L(this.columnInfo.minAgeIndex, row.s(), value, true);
            }
            return;
        }
        this.proxyState.e().k();
        if (value == null) {
            this.proxyState.f().p(this.columnInfo.minAgeIndex);
        } else {
            this.proxyState.f().j(this.columnInfo.minAgeIndex, value);
        }
    }

    /**
     * Describes the class to realmSchema. When c("MovieItemModel") is false, a fresh entry from
     * d() gets all 17 properties in column order; otherwise the entry from e() is returned as it
     * is, without checking its properties.
     */
    public static RealmObjectSchema createRealmObjectSchema(RealmSchema realmSchema) {
        if (!realmSchema.c("MovieItemModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.d("MovieItemModel");
            // id is the only property built with its first two boolean flags set to true; all the
            // others pass false, false, false.
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, true, true, false));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("title", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("avatar", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("poster", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("hit", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("imdb", RealmFieldType.DOUBLE, false, false, false));
            realmObjectSchema.a(new Property("isHot", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.a(new Property("isNew", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.a(new Property("isTopIMDB", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.a(new Property("state", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("linkTypeName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("watched", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.a(new Property("liked", RealmFieldType.BOOLEAN, false, false, false));
            realmObjectSchema.a(new Property("lastPartViewId", RealmFieldType.INTEGER, false, false, false));
            realmObjectSchema.a(new Property("lastPartName", RealmFieldType.STRING, false, false, false));
            realmObjectSchema.a(new Property("minAge", RealmFieldType.INTEGER, false, false, false));
            return realmObjectSchema;
        }
        return realmSchema.e("MovieItemModel");
    }

    /**
     * Builds the table when c0 reports it absent, adding 17 columns with the same names and types
     * as the schema above. An existing table is returned straight from Z without any column
     * checks, so validateTable is where a mismatched table is caught.
     */
    public static Table createTable(SharedRealm sharedRealm) {
        if (!sharedRealm.c0("class_MovieItemModel")) {
            Table table = sharedRealm.Z("class_MovieItemModel");
            // Every column, id included, is added with true as its third argument; validateTable
            // later requires table.B() to be true for each of them.
            table.b(RealmFieldType.INTEGER, "id", true);
            table.b(RealmFieldType.STRING, "name", true);
            table.b(RealmFieldType.STRING, "title", true);
            table.b(RealmFieldType.STRING, "avatar", true);
            table.b(RealmFieldType.STRING, "poster", true);
            table.b(RealmFieldType.INTEGER, "hit", true);
            table.b(RealmFieldType.DOUBLE, "imdb", true);
            table.b(RealmFieldType.BOOLEAN, "isHot", true);
            table.b(RealmFieldType.BOOLEAN, "isNew", true);
            table.b(RealmFieldType.BOOLEAN, "isTopIMDB", true);
            table.b(RealmFieldType.STRING, "state", true);
            table.b(RealmFieldType.STRING, "linkTypeName", true);
            table.b(RealmFieldType.BOOLEAN, "watched", true);
            table.b(RealmFieldType.BOOLEAN, "liked", true);
            table.b(RealmFieldType.INTEGER, "lastPartViewId", true);
            table.b(RealmFieldType.STRING, "lastPartName", true);
            table.b(RealmFieldType.INTEGER, "minAge", true);
            // The two calls on the id column run only on a freshly built table, after all columns
            // exist, so p("id") can resolve the index.
            table.e(table.p("id"));
            table.N("id");
            return table;
        }
        return sharedRealm.Z("class_MovieItemModel");
    }

    /**
     * Checks an existing table against the expected layout and returns resolved column indices, or
     * throws RealmMigrationNeededException with sharedRealm.X() and a message. The checks run in a
     * fixed order and the first failure throws, so a table with several problems reports only the
     * first.
     */
    public static MovieItemModelColumnInfo validateTable(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.c0("class_MovieItemModel")) {
            Table table = sharedRealm.Z("class_MovieItemModel");
            // Example: 16 columns throws "less than expected"; 18 columns throws unless
            // allowExtraColumns is true, in which case RealmLog.a records it and validation goes
            // on; exactly 17 skips this block.
            final long columnCount = table.o();
            if (columnCount != 17L) {
                if (columnCount < 17) {
                    throw new RealmMigrationNeededException(sharedRealm.X(), "Field count is less than expected - expected 17 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.a("Field count is more than expected - expected 17 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.X(), "Field count is more than expected - expected 17 but was " + columnCount);
                }
            }
            // Maps each column's q(i) to r(i) for every position up to columnCount, extra columns
            // included; the checks below look this map up by field name and compare against the
            // expected RealmFieldType.
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.q(i), table.r(i));
            }

            // The column info is built before the key and type checks because they need its
            // resolved indices, such as idIndex and nameIndex.
            final MovieItemModelColumnInfo columnInfo = new MovieItemModelColumnInfo(sharedRealm.X(), table);

            if (!table.z()) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Primary key not defined for field 'id' in existing Realm file. @PrimaryKey was added.");
            }
            // Requires the column that u() reports to be the same one the column info resolved for
            // id; copyOrUpdate also uses u() as the key column, so a mismatch here would make its
            // lookups search the wrong column.
            if (table.u() != columnInfo.idIndex) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Primary Key annotation definition was changed, from field " + table.q(table.u()) + " to field id");
            }
            // Existence, type, B() and index checks follow for id; the remaining 16 fields each
            // get an existence, type and B() check in FIELD_NAMES order.
            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
            }
            if (!table.B(columnInfo.idIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // Here the column comes from p("id") by name rather than from columnInfo.idIndex, and
            // A() must report true for it.
            if (!table.A(table.p("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            // From here on each field gets three checks in this order: present in columnTypes, of
            // the expected RealmFieldType, and table.B() true for its resolved index.
            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'String' for field 'name' in existing Realm file.");
            }
            if (!table.B(columnInfo.nameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("title")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("title") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'String' for field 'title' in existing Realm file.");
            }
            if (!table.B(columnInfo.titleIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("avatar")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("avatar") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
            }
            if (!table.B(columnInfo.avatarIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("poster")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'poster' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("poster") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'String' for field 'poster' in existing Realm file.");
            }
            if (!table.B(columnInfo.posterIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'poster' is required. Either set @Required to field 'poster' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("hit")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'hit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("hit") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Integer' for field 'hit' in existing Realm file.");
            }
            if (!table.B(columnInfo.hitIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'hit' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'hit' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("imdb")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'imdb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("imdb") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Double' for field 'imdb' in existing Realm file.");
            }
            if (!table.B(columnInfo.imdbIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'imdb' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'imdb' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isHot")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'isHot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isHot") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Boolean' for field 'isHot' in existing Realm file.");
            }
            if (!table.B(columnInfo.isHotIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'isHot' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isHot' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isNew")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'isNew' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isNew") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Boolean' for field 'isNew' in existing Realm file.");
            }
            if (!table.B(columnInfo.isNewIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'isNew' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isNew' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isTopIMDB")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'isTopIMDB' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isTopIMDB") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Boolean' for field 'isTopIMDB' in existing Realm file.");
            }
            if (!table.B(columnInfo.isTopIMDBIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'isTopIMDB' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isTopIMDB' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("state")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("state") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'String' for field 'state' in existing Realm file.");
            }
            if (!table.B(columnInfo.stateIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'state' is required. Either set @Required to field 'state' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("linkTypeName")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'linkTypeName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("linkTypeName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'String' for field 'linkTypeName' in existing Realm file.");
            }
            if (!table.B(columnInfo.linkTypeNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'linkTypeName' is required. Either set @Required to field 'linkTypeName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("watched")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'watched' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("watched") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Boolean' for field 'watched' in existing Realm file.");
            }
            if (!table.B(columnInfo.watchedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'watched' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'watched' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("liked")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'liked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("liked") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Boolean' for field 'liked' in existing Realm file.");
            }
            if (!table.B(columnInfo.likedIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'liked' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'liked' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("lastPartViewId")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'lastPartViewId' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("lastPartViewId") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Integer' for field 'lastPartViewId' in existing Realm file.");
            }
            if (!table.B(columnInfo.lastPartViewIdIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'lastPartViewId' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'lastPartViewId' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("lastPartName")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'lastPartName' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("lastPartName") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'String' for field 'lastPartName' in existing Realm file.");
            }
            if (!table.B(columnInfo.lastPartNameIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'lastPartName' is required. Either set @Required to field 'lastPartName' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("minAge")) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Missing field 'minAge' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("minAge") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Invalid type 'Integer' for field 'minAge' in existing Realm file.");
            }
            if (!table.B(columnInfo.minAgeIndex)) {
                throw new RealmMigrationNeededException(sharedRealm.X(), "Field 'minAge' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'minAge' or migrate using RealmObjectSchema.setNullable().");
            }
            // Reaching this point means all 17 fields passed every check, so each index in
            // columnInfo refers to an existing column of the expected type.
            return columnInfo;
        } else {
            // A realm without the class_MovieItemModel table cannot be used with this class, so
            // the missing table is reported as a migration problem.
            throw new RealmMigrationNeededException(sharedRealm.X(), "The 'MovieItemModel' class is missing from the schema for this Realm.");
        }
    }

    /**
     * Must match the string passed to c0 and Z in createTable and validateTable, or lookups and
     * creation would refer to different tables.
     */
    public static String getTableName() {
        return "class_MovieItemModel";
    }

    /**
     * Returns the object that represents object in realm. A proxy whose realm has the same Y() is
     * returned unchanged, an entry already in cache is reused, and otherwise the method either
     * overwrites the row holding the same id (when update is true and such a row exists) or
     * creates a new one through copy.
     */
    @SuppressWarnings("cast")
    public static MovieItemModel copyOrUpdate(Realm realm, MovieItemModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Rejects a proxy whose realm's field a differs from realm.a with
        // IllegalArgumentException; this check comes before the identity shortcut, so a mismatch
        // is never returned unchanged.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).L().e() != null && ((RealmObjectProxy)object).L().e().a != realm.a) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // A proxy from a realm with the same Y() already lives there, so it is returned as is,
        // with nothing copied and cache untouched.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy)object).L().e() != null && ((RealmObjectProxy)object).L().e().Y().equals(realm.Y())) {
            return object;
        }
        final BaseRealm.RealmObjectContext objectContext = BaseRealm.g.get();
        // The cache is keyed by the incoming object, so copying the same object twice within one
        // call tree yields one result and one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MovieItemModel) cachedRealmObject;
        }

        MovieItemModel realmObject = null;
        boolean canUpdate = update;
        if (canUpdate) {
            Table table = realm.v0(MovieItemModel.class);
            long pkColumnIndex = table.u();
            long rowIndex;
            // The key is read through the interface getter, so a plain MovieItemModel and a proxy
            // are handled alike.
            Object primaryKeyValue = ((MovieItemModelRealmProxyInterface) object).getPosition();
            // A null key is looked up with l() and a non-null one with k() on its long value; for
            // example an id of 42 searches pkColumnIndex for 42L.
            if (primaryKeyValue == null) {
                rowIndex = table.l(pkColumnIndex);
            } else {
                rowIndex = table.k(pkColumnIndex, ((Integer) primaryKeyValue).longValue());
            }
            // -1 means no row holds this primary key
            if (rowIndex != -1L) {
                try {
                    // Stores the found row, realm and column info in the context before the proxy
                    // is built, because the proxy's z() reads exactly those values.
                    objectContext.g(realm, table.w(rowIndex), realm.d.g(MovieItemModel.class), false, Collections.<String> emptyList());
                    realmObject = new MovieItemModelRealmProxy();
                    // Caching before update runs means a second lookup of the same object during
                    // this call returns this proxy.
                    cache.put(object, (RealmObjectProxy) realmObject);
                } finally {
                    // a() is in finally so it runs even when g() or the proxy constructor throws,
                    // and the context does not keep this row for a later construction.
                    objectContext.a();
                }
            } else {
                // With no row for this key, the update path is dropped and the object is copied
                // into a new row instead.
                canUpdate = false;
            }
        }

        if (canUpdate) {
            return update(realm, realmObject, object, cache);
        } else {
            return copy(realm, object, update, cache);
        }
    }

    /**
     * Creates a new row whose primary key is the source's getPosition(), then copies the 16 other
     * fields through the setters. The key goes through realm.p0 because setPosition on a managed
     * proxy either does nothing or throws.
     */
    public static MovieItemModel copy(Realm realm, MovieItemModel newObject, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // A cached result means this source was already copied in the current operation, so the
        // existing proxy is returned and no second row is created.
        RealmObjectProxy realmObject = cache.get(newObject);
        if (realmObject != null) {
            return (MovieItemModel) realmObject;
        }

        MovieItemModel realmObject_ = realm.p0(MovieItemModel.class, ((MovieItemModelRealmProxyInterface) newObject).getPosition(), false, Collections.<String>emptyList());
        // The new proxy is cached before its fields are filled, so a repeated lookup of the same
        // source during the copy finds it.
        cache.put(newObject, (RealmObjectProxy) realmObject_);
        ((MovieItemModelRealmProxyInterface) realmObject_).setBackdrop(((MovieItemModelRealmProxyInterface) newObject).getBackdrop());
        ((MovieItemModelRealmProxyInterface) realmObject_).setOverview(((MovieItemModelRealmProxyInterface) newObject).getOverview());
        ((MovieItemModelRealmProxyInterface) realmObject_).setTitle(((MovieItemModelRealmProxyInterface) newObject).getTitle());
        ((MovieItemModelRealmProxyInterface) realmObject_).setImageUrl(((MovieItemModelRealmProxyInterface) newObject).getImageUrl());
        ((MovieItemModelRealmProxyInterface) realmObject_).setYear(((MovieItemModelRealmProxyInterface) newObject).getYear());
        ((MovieItemModelRealmProxyInterface) realmObject_).setRating(((MovieItemModelRealmProxyInterface) newObject).getRating());
        ((MovieItemModelRealmProxyInterface) realmObject_).setDownloaded(((MovieItemModelRealmProxyInterface) newObject).getDownloaded());
        ((MovieItemModelRealmProxyInterface) realmObject_).setHd(((MovieItemModelRealmProxyInterface) newObject).getHd());
        ((MovieItemModelRealmProxyInterface) realmObject_).setSeen(((MovieItemModelRealmProxyInterface) newObject).getSeen());
        ((MovieItemModelRealmProxyInterface) realmObject_).setPoster(((MovieItemModelRealmProxyInterface) newObject).getPoster());
        ((MovieItemModelRealmProxyInterface) realmObject_).setGenre(((MovieItemModelRealmProxyInterface) newObject).getGenre());
        ((MovieItemModelRealmProxyInterface) realmObject_).setWatched(((MovieItemModelRealmProxyInterface) newObject).getWatched());
        ((MovieItemModelRealmProxyInterface) realmObject_).setFavorite(((MovieItemModelRealmProxyInterface) newObject).getFavorite());
        ((MovieItemModelRealmProxyInterface) realmObject_).setRuntime(((MovieItemModelRealmProxyInterface) newObject).getRuntime());
        ((MovieItemModelRealmProxyInterface) realmObject_).setLanguage(((MovieItemModelRealmProxyInterface) newObject).getLanguage());
        ((MovieItemModelRealmProxyInterface) realmObject_).setCount(((MovieItemModelRealmProxyInterface) newObject).getCount());
        // The returned object is the proxy from p0, not newObject; the caller's instance stays
        // unmanaged.
        return realmObject_;
    }

    /**
     * Overwrites the 16 non-key columns of realmObject with the values from newObject, copying
     * nulls as well. The id is left alone because setPosition on the managed row would throw, and
     * realmObject already holds the key that was matched.
     */
    public static MovieItemModel update(Realm realm, MovieItemModel realmObject, MovieItemModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((MovieItemModelRealmProxyInterface) realmObject).setBackdrop(((MovieItemModelRealmProxyInterface) newObject).getBackdrop());
        ((MovieItemModelRealmProxyInterface) realmObject).setOverview(((MovieItemModelRealmProxyInterface) newObject).getOverview());
        ((MovieItemModelRealmProxyInterface) realmObject).setTitle(((MovieItemModelRealmProxyInterface) newObject).getTitle());
        ((MovieItemModelRealmProxyInterface) realmObject).setImageUrl(((MovieItemModelRealmProxyInterface) newObject).getImageUrl());
        ((MovieItemModelRealmProxyInterface) realmObject).setYear(((MovieItemModelRealmProxyInterface) newObject).getYear());
        ((MovieItemModelRealmProxyInterface) realmObject).setRating(((MovieItemModelRealmProxyInterface) newObject).getRating());
        ((MovieItemModelRealmProxyInterface) realmObject).setDownloaded(((MovieItemModelRealmProxyInterface) newObject).getDownloaded());
        ((MovieItemModelRealmProxyInterface) realmObject).setHd(((MovieItemModelRealmProxyInterface) newObject).getHd());
        ((MovieItemModelRealmProxyInterface) realmObject).setSeen(((MovieItemModelRealmProxyInterface) newObject).getSeen());
        ((MovieItemModelRealmProxyInterface) realmObject).setPoster(((MovieItemModelRealmProxyInterface) newObject).getPoster());
        ((MovieItemModelRealmProxyInterface) realmObject).setGenre(((MovieItemModelRealmProxyInterface) newObject).getGenre());
        ((MovieItemModelRealmProxyInterface) realmObject).setWatched(((MovieItemModelRealmProxyInterface) newObject).getWatched());
        ((MovieItemModelRealmProxyInterface) realmObject).setFavorite(((MovieItemModelRealmProxyInterface) newObject).getFavorite());
        ((MovieItemModelRealmProxyInterface) realmObject).setRuntime(((MovieItemModelRealmProxyInterface) newObject).getRuntime());
        ((MovieItemModelRealmProxyInterface) realmObject).setLanguage(((MovieItemModelRealmProxyInterface) newObject).getLanguage());
        ((MovieItemModelRealmProxyInterface) realmObject).setCount(((MovieItemModelRealmProxyInterface) newObject).getCount());
        // Returns the same managed instance it was given, now holding newObject's values.
        return realmObject;
    }

    /**
     * Builds an unmanaged MovieItemModel holding all 17 values, including the key. Nothing is
     * built when realmObject is null or currentDepth exceeds maxDepth; for example maxDepth 0
     * copies at depth 0 and returns null at depth 1.
     */
    public static MovieItemModel createDetachedCopy(MovieItemModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, CacheData<RealmModel>> cache) {
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        // The cache records, per source, the shallowest depth at which it was copied, so a
        // shallower request refreshes the copy and a deeper one reuses it.
        CacheData<RealmModel> cachedObject = cache.get(realmObject);
        MovieItemModel unmanagedObject;
        if (cachedObject == null) {
            // A new plain MovieItemModel, not a proxy, so its setters, setPosition included, are
            // those of the base class and do not touch any row.
            unmanagedObject = new MovieItemModel();
            cache.put(realmObject, new CacheData<RealmModel>(currentDepth, unmanagedObject));
        } else {
            // Example: cached at depth 1 and now requested at depth 2, the cached copy is returned
            // untouched; requested at depth 1 again, it is also returned because 1 >= 1.
            if (currentDepth >= cachedObject.a) {
                return (MovieItemModel) cachedObject.b;
            } else {
                // Example: cached at depth 3 and now requested at depth 1, the same instance is
                // reused, its recorded depth drops to 1, and its fields are refilled below.
                unmanagedObject = (MovieItemModel) cachedObject.b;
                cachedObject.a = currentDepth;
            }
        }
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setPosition(((MovieItemModelRealmProxyInterface) realmObject).getPosition());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setBackdrop(((MovieItemModelRealmProxyInterface) realmObject).getBackdrop());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setOverview(((MovieItemModelRealmProxyInterface) realmObject).getOverview());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setTitle(((MovieItemModelRealmProxyInterface) realmObject).getTitle());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setImageUrl(((MovieItemModelRealmProxyInterface) realmObject).getImageUrl());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setYear(((MovieItemModelRealmProxyInterface) realmObject).getYear());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setRating(((MovieItemModelRealmProxyInterface) realmObject).getRating());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setDownloaded(((MovieItemModelRealmProxyInterface) realmObject).getDownloaded());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setHd(((MovieItemModelRealmProxyInterface) realmObject).getHd());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setSeen(((MovieItemModelRealmProxyInterface) realmObject).getSeen());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setPoster(((MovieItemModelRealmProxyInterface) realmObject).getPoster());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setGenre(((MovieItemModelRealmProxyInterface) realmObject).getGenre());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setWatched(((MovieItemModelRealmProxyInterface) realmObject).getWatched());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setFavorite(((MovieItemModelRealmProxyInterface) realmObject).getFavorite());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setRuntime(((MovieItemModelRealmProxyInterface) realmObject).getRuntime());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setLanguage(((MovieItemModelRealmProxyInterface) realmObject).getLanguage());
        ((MovieItemModelRealmProxyInterface) unmanagedObject).setCount(((MovieItemModelRealmProxyInterface) realmObject).getCount());
        // Also returned for the cached-but-shallower case, so earlier references to this instance
        // see the refreshed values.
        return unmanagedObject;
    }

    /**
     * Labels each value with its column name, while the value comes from the getter mapped to that
     * column, e.g. "{name:" is followed by getBackdrop(). Output starts like "MovieItemModel =
     * [{id:5},{name:null},...".
     */
    @Override
    public String toString() {
        // When RealmObject.c0(this) is false the getters are never called, and the fixed text
        // "Invalid object" is returned.
        if (!RealmObject.c0(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MovieItemModel = [");
        stringBuilder.append("{id:");
        // Each non-null value is read twice, once for the test and once to append, so every such
        // field makes two row reads.
        stringBuilder.append(getPosition() != null ? getPosition() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(getBackdrop() != null ? getBackdrop() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(getOverview() != null ? getOverview() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(getTitle() != null ? getTitle() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poster:");
        stringBuilder.append(getImageUrl() != null ? getImageUrl() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hit:");
        stringBuilder.append(getYear() != null ? getYear() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imdb:");
        stringBuilder.append(getRating() != null ? getRating() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHot:");
        stringBuilder.append(getDownloaded() != null ? getDownloaded() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNew:");
        stringBuilder.append(getHd() != null ? getHd() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTopIMDB:");
        stringBuilder.append(getSeen() != null ? getSeen() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(getPoster() != null ? getPoster() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkTypeName:");
        stringBuilder.append(getGenre() != null ? getGenre() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{watched:");
        stringBuilder.append(getWatched() != null ? getWatched() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liked:");
        stringBuilder.append(getFavorite() != null ? getFavorite() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastPartViewId:");
        stringBuilder.append(getRuntime() != null ? getRuntime() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{lastPartName:");
        stringBuilder.append(getLanguage() != null ? getLanguage() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minAge:");
        stringBuilder.append(getCount() != null ? getCount() : "null");
        stringBuilder.append("}");
        // Fields are separated by commas, and no comma follows the last one, minAge, before the
        // closing bracket.
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Hashes realmName, tableName and rowIndex so that two proxies passing equals hash alike;
     * field values play no part, so changing a column does not change the hash.
     */
    @Override
    public int hashCode() {
        String realmName = this.proxyState.e().Y();
        String tableName = this.proxyState.f().c().t();
        long rowIndex = this.proxyState.f().s();

        // Example: with both names null and rowIndex 3, the result goes 17 → 527 → 16337 → 31 *
        // 16337 + 3 = 506450.
        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // XORing the high 32 bits into the low ones before the int cast lets rows whose indices
        // differ only above bit 31 still hash differently.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Two proxies are equal when Y() of their realms, t() of their rows' c(), and their row
     * indices s() all match, so equality follows the row, not the field values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is compared exactly, so a plain MovieItemModel never equals a proxy, even
        // with identical values.
        if (o == null || getClass() != o.getClass()) return false;

        MovieItemModelRealmProxy aMovieItemModel = (MovieItemModelRealmProxy)o;

        String path = this.proxyState.e().Y();
        String otherPath = aMovieItemModel.proxyState.e().Y();
        // Two null paths count as equal; a null on only one side makes the objects unequal.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = this.proxyState.f().c().t();
        String otherTableName = aMovieItemModel.proxyState.f().c().t();
        // The table names are compared with the same null rule as the paths above.
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // The row indices are compared last, after the two string checks have passed.
        if (this.proxyState.f().s() != aMovieItemModel.proxyState.f().s()) return false;

        return true;
    }

}
