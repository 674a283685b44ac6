/*
 * Backs the MovieDetailsModel entity with a 38-column Realm table, "class_MovieDetailsModel". A
 * nested column-info type holds each field's column index, and the accessors reach their row cells
 * through that info and a ProxyState, both taken from the context returned by BaseRealm.h.get().
 * Static helpers build the schema and the table, check an existing table column by column, copy an
 * unmanaged object in (as a new row, or onto the row with the same "id") and copy a managed object
 * out to a detached one up to a depth limit. One cache map runs through each copy, so a source
 * object met twice maps to the same copy, and the nine list fields hand their elements to the
 * other entity proxies.
 */
package io.realm;

import com.evvador.boba.core.model.ActorItemModel;
import com.evvador.boba.core.model.CountryItemModel;
import com.evvador.boba.core.model.DirectorItemModel;
import com.evvador.boba.core.model.GroupItemModel;
import com.evvador.boba.core.model.MovieDetailsModel;
import com.evvador.boba.core.model.PartItemModel;
import com.evvador.boba.core.model.RealmString;
import com.evvador.boba.core.model.VideoClipItemModel;

import io.realm.exceptions.RealmException;
import io.realm.exceptions.RealmMigrationNeededException;
import io.realm.internal.ColumnInfo;
import io.realm.internal.LinkView;
import io.realm.internal.RealmObjectProxy;
import io.realm.internal.Row;
import io.realm.internal.SharedRealm;
import io.realm.internal.Table;
import io.realm.log.RealmLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MovieDetailsModelRealmProxy extends MovieDetailsModel
    implements RealmObjectProxy, MovieDetailsModelRealmProxyInterface {

    /**
     * Holds one column index per model field, 38 in all, each filled by the constructor from
     * a(path, table, "MovieDetailsModel", fieldName). Fields a through z follow the table's
     * columns from "id" to "parts", and A through L continue from "linkTypes" to "partChunk".
     * Every accessor of the proxy takes its column number from here. Cloning goes through a(),
     * which relies on the superclass copy.
     */
    static final class MovieDetailsModelColumnInfo extends ColumnInfo
        implements Cloneable {

        /**
         * Index of "id", the key column. G() reads it, and the validator requires it to be the
         * table's key column and to be indexed.
         */
        public long a;
        /**
         * Index of "name". H() reads it and a(String) writes it; the table creates this column
         * with flag true.
         */
        public long b;
        /**
         * Index of "title", read by I() and written by b(String).
         */
        public long c;
        /**
         * Index of "year", a boxed number read by J() and written by c(Integer).
         */
        public long d;
        /**
         * Index of "time", read by K() and written by d(Integer); a null Integer is routed to the
         * null-only write calls.
         */
        public long e;
        /**
         * Index of "hit", read by L() and written by e(Integer).
         */
        public long f;
        /**
         * Index of "imdb", a double column created with flag false, so M() reads it without a null
         * test.
         */
        public long g;
        /**
         * Index of "isHot", a boxed flag read by N() and written by a(Boolean).
         */
        public long h;
        /**
         * Index of "isNew", read by O() and written by b(Boolean).
         */
        public long i;
        /**
         * Index of "isTopIMDB", read by P() and written by c(Boolean).
         */
        public long j;
        /**
         * Index of "description", read by Q() and written by c(String).
         */
        public long k;
        /**
         * Index of "trailer", read by R() and written by d(String).
         */
        public long l;
        /**
         * Index of "avatar", read by S() and written by e(String).
         */
        public long m;
        /**
         * Index of "poster", read by T() and written by f(String).
         */
        public long n;
        /**
         * Index of "state", the last string column, read by U() and written by g(String).
         */
        public long o;
        /**
         * Index of "has3D", a primitive flag created with flag false. V() reads it and i(boolean)
         * writes it.
         */
        public long p;
        /**
         * Index of "partCount", read by W() and written by f(Integer).
         */
        public long q;
        /**
         * Index of "minAge", read by X() and written by g(Integer).
         */
        public long r;
        /**
         * Index of "watched", read by Y() and written by d(Boolean).
         */
        public long s;
        /**
         * Index of "liked", the last scalar before the lists. Z() reads it and e(Boolean) writes
         * it.
         */
        public long t;
        /**
         * Index of the "actors" link list. aa() wraps its link view, and a(RealmList) rewrites it.
         */
        public long u;
        /**
         * Index of "directors", wrapped by ab() and rewritten by b(RealmList).
         */
        public long v;
        /**
         * Index of "groups", wrapped by ac() and rewritten by c(RealmList).
         */
        public long w;
        /**
         * Index of "countries", wrapped by ad() and rewritten by d(RealmList).
         */
        public long x;
        /**
         * Index of "videoClips", wrapped by ae() and rewritten by e(RealmList).
         */
        public long y;
        /**
         * Index of "parts", wrapped by af() and rewritten by f(RealmList).
         */
        public long z;
        /**
         * Index of "linkTypes", the first of three lists whose elements are RealmString. ag()
         * wraps it and g(RealmList) rewrites it.
         */
        public long A;
        /**
         * Index of "resolutions", a RealmString list wrapped by ah() and rewritten by
         * h(RealmList).
         */
        public long B;
        /**
         * Index of "linkTypeNames", the third RealmString list, wrapped by ai() and rewritten by
         * i(RealmList).
         */
        public long C;
        /**
         * Index of "createdDate", the only date column. aj() returns null for it when b.b().b(a.D)
         * is true.
         */
        public long D;
        /**
         * Index of "rowVersion", a boxed number read by ak() and written by h(Integer).
         */
        public long E;
        /**
         * Index of "masterSynced", the first of six primitive sync flags, read by al() and written
         * by j(boolean).
         */
        public long F;
        /**
         * Index of "childSynced", read by am() and written by k(boolean).
         */
        public long G;
        /**
         * Index of "actorSynced", read by an() and written by l(boolean).
         */
        public long H;
        /**
         * Index of "directorSynced", read by ao() and written by m(boolean).
         */
        public long I;
        /**
         * Index of "videoSynced", read by ap() and written by n(boolean).
         */
        public long J;
        /**
         * Index of "partSynced", read by aq() and written by o(boolean).
         */
        public long K;
        /**
         * Index of "partChunk", the last column: a primitive int read by ar() and written by
         * c(int), with no null case.
         */
        public long L;

        /**
         * Resolves all 38 indices in the table's column order and records each one under its field
         * name in indicesMap. The typed field and the map entry are filled separately for every
         * field, so adding a field needs both lines, or the map and the fields disagree.
         */
        MovieDetailsModelColumnInfo(String path, Table table) {
            // HashMap rounds a requested capacity of 38 up to a table of 64 slots with a resize
            // threshold of 48 at the default 0.75 load factor. The 38 puts below therefore never
            // trigger a resize.
            final Map<String, Long> indicesMap = new HashMap<String, Long>(38);
            this.a = a(path, table, "MovieDetailsModel", "id");
            indicesMap.put("id", this.a);

            this.b = a(path, table, "MovieDetailsModel", "name");
            indicesMap.put("name", this.b);

            this.c = a(path, table, "MovieDetailsModel", "title");
            indicesMap.put("title", this.c);

            this.d = a(path, table, "MovieDetailsModel", "year");
            indicesMap.put("year", this.d);

            this.e = a(path, table, "MovieDetailsModel", "time");
            indicesMap.put("time", this.e);

            this.f = a(path, table, "MovieDetailsModel", "hit");
            indicesMap.put("hit", this.f);

            this.g = a(path, table, "MovieDetailsModel", "imdb");
            indicesMap.put("imdb", this.g);

            this.h = a(path, table, "MovieDetailsModel", "isHot");
            indicesMap.put("isHot", this.h);

            this.i = a(path, table, "MovieDetailsModel", "isNew");
            indicesMap.put("isNew", this.i);

            this.j = a(path, table, "MovieDetailsModel", "isTopIMDB");
            indicesMap.put("isTopIMDB", this.j);

            this.k = a(path, table, "MovieDetailsModel", "description");
            indicesMap.put("description", this.k);

            this.l = a(path, table, "MovieDetailsModel", "trailer");
            indicesMap.put("trailer", this.l);

            this.m = a(path, table, "MovieDetailsModel", "avatar");
            indicesMap.put("avatar", this.m);

            this.n = a(path, table, "MovieDetailsModel", "poster");
            indicesMap.put("poster", this.n);

            this.o = a(path, table, "MovieDetailsModel", "state");
            indicesMap.put("state", this.o);

            this.p = a(path, table, "MovieDetailsModel", "has3D");
            indicesMap.put("has3D", this.p);

            this.q = a(path, table, "MovieDetailsModel", "partCount");
            indicesMap.put("partCount", this.q);

            this.r = a(path, table, "MovieDetailsModel", "minAge");
            indicesMap.put("minAge", this.r);

            this.s = a(path, table, "MovieDetailsModel", "watched");
            indicesMap.put("watched", this.s);

            this.t = a(path, table, "MovieDetailsModel", "liked");
            indicesMap.put("liked", this.t);

            this.u = a(path, table, "MovieDetailsModel", "actors");
            indicesMap.put("actors", this.u);

            this.v = a(path, table, "MovieDetailsModel", "directors");
            indicesMap.put("directors", this.v);

            this.w = a(path, table, "MovieDetailsModel", "groups");
            indicesMap.put("groups", this.w);

            this.x = a(path, table, "MovieDetailsModel", "countries");
            indicesMap.put("countries", this.x);

            this.y = a(path, table, "MovieDetailsModel", "videoClips");
            indicesMap.put("videoClips", this.y);

            this.z = a(path, table, "MovieDetailsModel", "parts");
            indicesMap.put("parts", this.z);

            this.A = a(path, table, "MovieDetailsModel", "linkTypes");
            indicesMap.put("linkTypes", this.A);

            this.B = a(path, table, "MovieDetailsModel", "resolutions");
            indicesMap.put("resolutions", this.B);

            this.C = a(path, table, "MovieDetailsModel", "linkTypeNames");
            indicesMap.put("linkTypeNames", this.C);

            this.D = a(path, table, "MovieDetailsModel", "createdDate");
            indicesMap.put("createdDate", this.D);

            this.E = a(path, table, "MovieDetailsModel", "rowVersion");
            indicesMap.put("rowVersion", this.E);

            this.F = a(path, table, "MovieDetailsModel", "masterSynced");
            indicesMap.put("masterSynced", this.F);

            this.G = a(path, table, "MovieDetailsModel", "childSynced");
            indicesMap.put("childSynced", this.G);

            this.H = a(path, table, "MovieDetailsModel", "actorSynced");
            indicesMap.put("actorSynced", this.H);

            this.I = a(path, table, "MovieDetailsModel", "directorSynced");
            indicesMap.put("directorSynced", this.I);

            this.J = a(path, table, "MovieDetailsModel", "videoSynced");
            indicesMap.put("videoSynced", this.J);

            this.K = a(path, table, "MovieDetailsModel", "partSynced");
            indicesMap.put("partSynced", this.K);

            this.L = a(path, table, "MovieDetailsModel", "partChunk");
            indicesMap.put("partChunk", this.L);

            // Called once, after every put, so a(indicesMap) receives all 38 names with their
            // indices.
            a(indicesMap);
        }

        /**
         * Overwrites all 38 indices with those of src, then passes src1.c() on to a(...). The cast
         * throws ClassCastException if src is column info of another model. A field left out of
         * this list would keep its old index after the copy.
         */
        @Override
        public final void a(ColumnInfo src) {
            final MovieDetailsModelColumnInfo src1 = (MovieDetailsModelColumnInfo) src;
            this.a = src1.a;
            this.b = src1.b;
            this.c = src1.c;
            this.d = src1.d;
            this.e = src1.e;
            this.f = src1.f;
            this.g = src1.g;
            this.h = src1.h;
            this.i = src1.i;
            this.j = src1.j;
            this.k = src1.k;
            this.l = src1.l;
            this.m = src1.m;
            this.n = src1.n;
            this.o = src1.o;
            this.p = src1.p;
            this.q = src1.q;
            this.r = src1.r;
            this.s = src1.s;
            this.t = src1.t;
            this.u = src1.u;
            this.v = src1.v;
            this.w = src1.w;
            this.x = src1.x;
            this.y = src1.y;
            this.z = src1.z;
            this.A = src1.A;
            this.B = src1.B;
            this.C = src1.C;
            this.D = src1.D;
            this.E = src1.E;
            this.F = src1.F;
            this.G = src1.G;
            this.H = src1.H;
            this.I = src1.I;
            this.J = src1.J;
            this.K = src1.K;
            this.L = src1.L;

            // Runs after the typed fields are copied, so both the fields and the value from
            // src1.c() come from the same source object.
            a(src1.c());
        }

        /**
         * b() and clone() both return a(), so either way of copying gives the same typed result.
         * clone() never actually throws CloneNotSupportedException here.
         */
        @Override
        public ColumnInfo b() {
            return a();
        }

        @Override
        public Object clone() throws CloneNotSupportedException {
            return a();
        }

        /**
         * Calls super.b() rather than b(). Because b() is overridden above to call a(), calling
         * the override here would make b() and a() call each other without end.
         */
        public final MovieDetailsModelColumnInfo a() {
            return (MovieDetailsModelColumnInfo) super.b();
        }

    }
    /**
     * Column indices for this proxy's table, set in au() from context.c(). Every accessor takes
     * its column number from here.
     */
    private MovieDetailsModelColumnInfo a;
    /**
     * Per-object ProxyState, created in au(). In the shown code b.a() yields the Realm (it is cast
     * to Realm in the list setters) and b.b() yields the Row. t_() exposes this state to the copy
     * helpers and to other proxies' list setters.
     */
    private ProxyState b;
    /**
     * Cached "actors" wrapper. aa() creates it on its first call from the link view at column a.u
     * and returns the same object afterwards; the list setters do not reset it.
     */
    private RealmList<ActorItemModel> c;
    /**
     * Cached "directors" wrapper, built once by ab() from column a.v.
     */
    private RealmList<DirectorItemModel> d;
    /**
     * Cached "groups" wrapper, built once by ac() from column a.w.
     */
    private RealmList<GroupItemModel> e;
    /**
     * Cached "countries" wrapper, built once by ad() from column a.x.
     */
    private RealmList<CountryItemModel> f;
    /**
     * Cached "videoClips" wrapper, built once by ae() from column a.y.
     */
    private RealmList<VideoClipItemModel> g;
    /**
     * Cached "parts" wrapper, built once by af() from column a.z.
     */
    private RealmList<PartItemModel> h;
    /**
     * Cached "linkTypes" wrapper of RealmString elements, built once by ag() from column a.A.
     */
    private RealmList<RealmString> i;
    /**
     * Cached "resolutions" wrapper, built once by ah() from column a.B. It shares an element class
     * with the fields next to it but not their column.
     */
    private RealmList<RealmString> j;
    /**
     * Cached "linkTypeNames" wrapper, built once by ai() from column a.C.
     */
    private RealmList<RealmString> k;
    /**
     * The 38 field names, in the same order as the table columns, the schema properties and the
     * column-info fields.
     */
    private static final List<String> l;
    static {
        List<String> fieldNames = new ArrayList<String>();
        fieldNames.add("id");
        fieldNames.add("name");
        fieldNames.add("title");
        fieldNames.add("year");
        fieldNames.add("time");
        fieldNames.add("hit");
        fieldNames.add("imdb");
        fieldNames.add("isHot");
        fieldNames.add("isNew");
        fieldNames.add("isTopIMDB");
        fieldNames.add("description");
        fieldNames.add("trailer");
        fieldNames.add("avatar");
        fieldNames.add("poster");
        fieldNames.add("state");
        fieldNames.add("has3D");
        fieldNames.add("partCount");
        fieldNames.add("minAge");
        fieldNames.add("watched");
        fieldNames.add("liked");
        fieldNames.add("actors");
        fieldNames.add("directors");
        fieldNames.add("groups");
        fieldNames.add("countries");
        fieldNames.add("videoClips");
        fieldNames.add("parts");
        fieldNames.add("linkTypes");
        fieldNames.add("resolutions");
        fieldNames.add("linkTypeNames");
        fieldNames.add("createdDate");
        fieldNames.add("rowVersion");
        fieldNames.add("masterSynced");
        fieldNames.add("childSynced");
        fieldNames.add("actorSynced");
        fieldNames.add("directorSynced");
        fieldNames.add("videoSynced");
        fieldNames.add("partSynced");
        fieldNames.add("partChunk");
        // Assigned only after all 38 names are added. Wrapping the list as unmodifiable means
        // later code cannot grow or reorder the shared list.
        l = Collections.unmodifiableList(fieldNames);
    }

    /**
     * Java runs the superclass constructor before this body, and any overridden accessor it calls
     * would already have run au() through that accessor's own guard. The b == null check therefore
     * keeps such state instead of building a second one.
     */
    MovieDetailsModelRealmProxy() {
        if (b == null) {
            au();
        }
        // Reached with b set by whichever route ran au(), so this call never sees a null b.
        b.k();
    }

    /**
     * Pulls this object's setup from the context returned by BaseRealm.h.get(). The column info
     * comes from context.c(), and a new ProxyState bound to this proxy receives context.a(), b(),
     * d() and e() through its a(...) overloads. The constructor calls it, and so does every
     * accessor while b is still null. The context must already be filled for this table, which is
     * why the insert-or-update copy fills it before it constructs a proxy.
     */
    private void au() {
        final BaseRealm.RealmObjectContext context = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
        // The cast requires the context to carry a MovieDetailsModelColumnInfo; column info of
        // another model would throw ClassCastException here.
        this.a = (MovieDetailsModelColumnInfo) context.c();
        b = new ProxyState<MovieDetailsModel>(MovieDetailsModel.class, this);
        b.a(context.a());
        b.a(context.b());
        b.a(context.d());
        b.a(context.e());
    }

    /**
     * Reads the key. It returns null when b.b().b(a.a) is true, and otherwise narrows the cell
     * from f(a.a) to int. b.a().e() runs before any row access, the order every getter keeps. The
     * insert-or-update copy calls this on the source to find the row to update.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer G() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.a)) {
            return null;
        }
        return (int) b.b().f(a.a);
    }

    /**
     * Never writes the key. When b.j() is true the call returns having done nothing, and otherwise
     * it runs b.a().e() and throws RealmException. New rows get their key from realm.a(...) in the
     * insert copy, which is why that copy does not call this setter on the managed row.
     */
    @Override
    public void b(Integer value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            return;
        } else {
            b.a().e();
            throw new io.realm.exceptions.RealmException("Primary key field 'id' cannot be changed after object was created.");
        }
    }

    /**
     * Reads "name" through k(a.b) with no null test of its own, unlike the boxed number and flag
     * getters, so the row's answer is passed straight through.
     */
    @Override
    public String H() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().k(a.b);
    }

    /**
     * Writes "name" by one of two routes chosen by b.j(). When b.j() is true, the call returns
     * without writing unless b.c() is also true, and the write goes through the row's table b()
     * with the row index c() and a trailing true argument. Otherwise b.a().e() runs first and the
     * row is written directly. In both routes a null takes its own call instead of the value
     * overload. The scalar setters below follow this shape for their own columns.
     */
    @Override
    public void a(String value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            // The row is fetched once, so its table and its index c() come from the same Row
            // object.
            final Row row = b.b();
            if (value == null) {
                // A null uses the three-argument form, which has no value slot.
                row.b().a(a.b, row.c(), true);
            } else {
                row.b().a(a.b, row.c(), value, true);
            }
        } else {
            // The same check that precedes every read also precedes this direct write.
            b.a().e();
            if (value == null) {
                // A null goes to c(a.b), so the value overload never receives null.
                b.b().c(a.b);
            } else {
                b.b().a(a.b, value);
            }
        }
    }

    /**
     * Reads "title" the same way H() reads "name", through k(a.c), with no null test of its own.
     */
    @Override
    public String I() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().k(a.c);
    }

    /**
     * Writes "title" by the two routes described for a(String). The insert and update copies feed
     * it the source's I().
     */
    @Override
    public void b(String value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.c, row.c(), true);
            } else {
                row.b().a(a.c, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.c);
            } else {
                b.b().a(a.c, value);
            }
        }
    }

    /**
     * Boxed read of "year". It returns null when b.b().b(a.d) is true, and otherwise the cell from
     * f(a.d) cast to int; toString prints "null" in the first case.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer J() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.d)) {
            return null;
        }
        return (int) b.b().f(a.d);
    }

    /**
     * Writes "year". A null Integer goes to the three-argument table call or to c(a.d), so no null
     * is ever unboxed or passed to the value overload.
     */
    @Override
    public void c(Integer value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.d, row.c(), true);
            } else {
                row.b().a(a.d, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.d);
            } else {
                b.b().a(a.d, value);
            }
        }
    }

    /**
     * Boxed read of "time" through a.e, in the order every getter keeps: b.a().e(), then the null
     * test, then the value.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer K() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.e)) {
            return null;
        }
        return (int) b.b().f(a.e);
    }

    /**
     * Writes "time". The null branch keeps a null Integer away from the value overload in both
     * routes.
     */
    @Override
    public void d(Integer value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.e, row.c(), true);
            } else {
                row.b().a(a.e, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.e);
            } else {
                b.b().a(a.e, value);
            }
        }
    }

    /**
     * Boxed read of "hit" through a.f; when it returns null, toString prints "null" for the field.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer L() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.f)) {
            return null;
        }
        return (int) b.b().f(a.f);
    }

    /**
     * Writes "hit" by the usual two routes. With b.j() true and b.c() false, the value is dropped
     * without any error.
     */
    @Override
    public void e(Integer value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.f, row.c(), true);
            } else {
                row.b().a(a.f, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.f);
            } else {
                b.b().a(a.f, value);
            }
        }
    }

    /**
     * Reads "imdb" as a primitive double through i(a.g) with no null test, matching the column the
     * table creates with flag false.
     */
    @Override
    public double M() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().i(a.g);
    }

    /**
     * Writes "imdb". Being primitive, it has no null branch, and the copy helpers pass the
     * source's M() straight through.
     */
    @Override
    public void a(double value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            row.b().a(a.g, row.c(), value, true);
        } else {
            b.a().e();
            b.b().a(a.g, value);
        }
    }

    /**
     * Reads "isHot": null when b.b().b(a.h) is true, otherwise the flag from g(a.h).
     */
    @Override
    public Boolean N() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.h)) {
            return null;
        }
        return b.b().g(a.h);
    }

    /**
     * Writes "isHot". The value is three-valued: null takes the three-argument form or c(a.h),
     * while true and false take the value form.
     */
    @Override
    public void a(Boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.h, row.c(), true);
            } else {
                row.b().a(a.h, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.h);
            } else {
                b.b().a(a.h, value);
            }
        }
    }

    /**
     * Reads "isNew" in the same way as N(), through a.i.
     */
    @Override
    public Boolean O() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.i)) {
            return null;
        }
        return b.b().g(a.i);
    }

    /**
     * Writes "isNew" by the two routes. In the b.j() route the row write passes the row's own
     * index from row.c().
     */
    @Override
    public void b(Boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.i, row.c(), true);
            } else {
                row.b().a(a.i, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.i);
            } else {
                b.b().a(a.i, value);
            }
        }
    }

    /**
     * Reads "isTopIMDB" through a.j. A null result and false are distinct results, so callers can
     * tell an empty cell from a false one.
     */
    @Override
    public Boolean P() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.j)) {
            return null;
        }
        return b.b().g(a.j);
    }

    /**
     * Writes "isTopIMDB", with the same three-way handling as a(Boolean).
     */
    @Override
    public void c(Boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.j, row.c(), true);
            } else {
                row.b().a(a.j, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.j);
            } else {
                b.b().a(a.j, value);
            }
        }
    }

    /**
     * Reads "description" with k(a.k), returning the row's answer unchanged.
     */
    @Override
    public String Q() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().k(a.k);
    }

    /**
     * Writes "description". The insert and update copies feed it from the source's Q().
     */
    @Override
    public void c(String value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.k, row.c(), true);
            } else {
                row.b().a(a.k, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.k);
            } else {
                b.b().a(a.k, value);
            }
        }
    }

    /**
     * Reads "trailer" from column a.l, with no null test of its own.
     */
    @Override
    public String R() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().k(a.l);
    }

    /**
     * Writes "trailer". A null string is never handed to the value overload.
     */
    @Override
    public void d(String value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.l, row.c(), true);
            } else {
                row.b().a(a.l, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.l);
            } else {
                b.b().a(a.l, value);
            }
        }
    }

    /**
     * Reads "avatar" from column a.m.
     */
    @Override
    public String S() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().k(a.m);
    }

    /**
     * Writes "avatar" by the two routes of a(String).
     */
    @Override
    public void e(String value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.m, row.c(), true);
            } else {
                row.b().a(a.m, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.m);
            } else {
                b.b().a(a.m, value);
            }
        }
    }

    /**
     * Reads "poster" from column a.n.
     */
    @Override
    public String T() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().k(a.n);
    }

    /**
     * Writes "poster". In the b.j() route, the row's table and the row index come from one Row
     * fetched once.
     */
    @Override
    public void f(String value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.n, row.c(), true);
            } else {
                row.b().a(a.n, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.n);
            } else {
                b.b().a(a.n, value);
            }
        }
    }

    /**
     * Reads "state" from column a.o. Like every string read here, it has no null test of its own.
     */
    @Override
    public String U() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().k(a.o);
    }

    /**
     * Writes "state", the last string column, by the usual two routes.
     */
    @Override
    public void g(String value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.o, row.c(), true);
            } else {
                row.b().a(a.o, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.o);
            } else {
                b.b().a(a.o, value);
            }
        }
    }

    /**
     * Reads "has3D" as a primitive boolean through g(a.p). The validator rejects a table where
     * table.a(a.p) is true, and the getter has no null case to test.
     */
    @Override
    public boolean V() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().g(a.p);
    }

    /**
     * Writes "has3D" without a null branch; a primitive field needs just the one value call per
     * route.
     */
    @Override
    public void i(boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            row.b().a(a.p, row.c(), value, true);
        } else {
            b.a().e();
            b.b().a(a.p, value);
        }
    }

    /**
     * Boxed read of "partCount" through a.q. Nothing in this code ties it to the size of the
     * "parts" list returned by af().
     */
    @Override
    @SuppressWarnings("cast")
    public Integer W() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.q)) {
            return null;
        }
        return (int) b.b().f(a.q);
    }

    /**
     * Writes "partCount". No code here keeps it in step with the parts list, so callers must set
     * both.
     */
    @Override
    public void f(Integer value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.q, row.c(), true);
            } else {
                row.b().a(a.q, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.q);
            } else {
                b.b().a(a.q, value);
            }
        }
    }

    /**
     * Boxed read of "minAge" through a.r.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer X() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.r)) {
            return null;
        }
        return (int) b.b().f(a.r);
    }

    /**
     * Writes "minAge". A null is accepted and takes the dedicated null call.
     */
    @Override
    public void g(Integer value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.r, row.c(), true);
            } else {
                row.b().a(a.r, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.r);
            } else {
                b.b().a(a.r, value);
            }
        }
    }

    /**
     * Reads "watched" through a.s and returns null, true or false.
     */
    @Override
    public Boolean Y() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.s)) {
            return null;
        }
        return b.b().g(a.s);
    }

    /**
     * Writes "watched". A null takes the three-argument form or c(a.s).
     */
    @Override
    public void d(Boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.s, row.c(), true);
            } else {
                row.b().a(a.s, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.s);
            } else {
                b.b().a(a.s, value);
            }
        }
    }

    /**
     * Reads "liked" through a.t, the last scalar the copy helpers copy before they move on to the
     * lists.
     */
    @Override
    public Boolean Z() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.t)) {
            return null;
        }
        return b.b().g(a.t);
    }

    /**
     * Writes "liked". The copy helpers call it just before they rebuild the nine lists.
     */
    @Override
    public void e(Boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.t, row.c(), true);
            } else {
                row.b().a(a.t, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.t);
            } else {
                b.b().a(a.t, value);
            }
        }
    }

    /**
     * Returns the cached wrapper c when one exists. Otherwise it builds one from the link view
     * b.b().m(a.u), the element class and the Realm from b.a(), and keeps it. b.a().e() runs on
     * every call, cache hits included. toString and the copy helpers call this for the element
     * count and for the elements.
     */
    @Override
    public RealmList<ActorItemModel> aa() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (c != null) {
            return c;
        } else {
            LinkView link = b.b().m(a.u);
            c = new RealmList<ActorItemModel>(ActorItemModel.class, link, b.a());
            return c;
        }
    }

    /**
     * Replaces the "actors" links. In the b.j() route the call returns early when b.c() is false
     * or b.d() contains "actors". A non-null value for which value.a() is false is first rebuilt:
     * nulls and items passing RealmObject.d are kept, and every other item is replaced by
     * realm.a(item). Both routes then run b.a().e(), call a() on the column's link view, return if
     * value is null, and add each element's row index through linkView.b(...).
     */
    @Override
    public void a(RealmList<ActorItemModel> value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            // The name is matched as an exact string, so it must match "actors" in l and in the
            // schema, or this early return never fires.
            if (b.d().contains("actors")) {
                return;
            }
            // Outside the b.j() route no rebuild happens, so every element must already pass both
            // RealmObject checks below.
            if (value != null && !value.a()) {
                Realm realm = (Realm) b.a();
                RealmList<ActorItemModel> original = value;
                value = new RealmList<ActorItemModel>();
                for (ActorItemModel item : original) {
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        // The object from realm.a(item) replaces the item, so the check loop sees
                        // that object rather than the original.
                        value.a(realm.a(item));
                    }
                }
            }
        }
        b.a().e();
        LinkView linkView = b.b().m(a.u);
        linkView.a();
        // A null value returns only after linkView.a() has run on the column.
        if (value == null) {
            return;
        }
        // Each element is checked just before it is added. If the third of three elements fails,
        // the exception comes after the first two have already been passed to linkView.b(...).
        for (Object linkedObject : (RealmList<?>) value) {
            if (!(RealmObject.d((RealmModel) linkedObject) && RealmObject.b((RealmModel) linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            // This is a reference comparison: an element whose t_().a() is a different object than
            // this proxy's b.a() fails, whatever else the two share.
            if (((RealmObjectProxy) linkedObject).t_().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            // The link is made by row index. t_().b() gives the element's Row, and c() gives the
            // same kind of index that hashCode() folds in.
            linkView.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Lazy "directors" wrapper, built once from m(a.v) into field d and then reused. b.a().e()
     * still runs on every call.
     */
    @Override
    public RealmList<DirectorItemModel> ab() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (d != null) {
            return d;
        } else {
            LinkView link = b.b().m(a.v);
            d = new RealmList<DirectorItemModel>(DirectorItemModel.class, link, b.a());
            return d;
        }
    }

    /**
     * Rewrites "directors" by the flow of a(RealmList). Its early return looks for "directors" in
     * b.d(), and its elements are linked through column a.v.
     */
    @Override
    public void b(RealmList<DirectorItemModel> value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("directors")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) b.a();
                RealmList<DirectorItemModel> original = value;
                value = new RealmList<DirectorItemModel>();
                for (DirectorItemModel item : original) {
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }
        b.a().e();
        LinkView linkView = b.b().m(a.v);
        linkView.a();
        if (value == null) {
            return;
        }
        for (Object linkedObject : (RealmList<?>) value) {
            if (!(RealmObject.d((RealmModel) linkedObject) && RealmObject.b((RealmModel) linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).t_().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Lazy "groups" wrapper, built once from m(a.w) into field e.
     */
    @Override
    public RealmList<GroupItemModel> ac() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (e != null) {
            return e;
        } else {
            LinkView link = b.b().m(a.w);
            e = new RealmList<GroupItemModel>(GroupItemModel.class, link, b.a());
            return e;
        }
    }

    /**
     * Rewrites "groups" by the same flow. A null value leaves the column after linkView.a() with
     * nothing added.
     */
    @Override
    public void c(RealmList<GroupItemModel> value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("groups")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) b.a();
                RealmList<GroupItemModel> original = value;
                value = new RealmList<GroupItemModel>();
                for (GroupItemModel item : original) {
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }
        b.a().e();
        LinkView linkView = b.b().m(a.w);
        linkView.a();
        if (value == null) {
            return;
        }
        for (Object linkedObject : (RealmList<?>) value) {
            if (!(RealmObject.d((RealmModel) linkedObject) && RealmObject.b((RealmModel) linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).t_().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Lazy "countries" wrapper, built once from m(a.x) into field f.
     */
    @Override
    public RealmList<CountryItemModel> ad() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (f != null) {
            return f;
        } else {
            LinkView link = b.b().m(a.x);
            f = new RealmList<CountryItemModel>(CountryItemModel.class, link, b.a());
            return f;
        }
    }

    /**
     * Rewrites "countries" by the same flow. Elements must share this proxy's b.a() object, or an
     * IllegalArgumentException stops the loop.
     */
    @Override
    public void d(RealmList<CountryItemModel> value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("countries")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) b.a();
                RealmList<CountryItemModel> original = value;
                value = new RealmList<CountryItemModel>();
                for (CountryItemModel item : original) {
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }
        b.a().e();
        LinkView linkView = b.b().m(a.x);
        linkView.a();
        if (value == null) {
            return;
        }
        for (Object linkedObject : (RealmList<?>) value) {
            if (!(RealmObject.d((RealmModel) linkedObject) && RealmObject.b((RealmModel) linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).t_().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Lazy "videoClips" wrapper, built once from m(a.y) into field g.
     */
    @Override
    public RealmList<VideoClipItemModel> ae() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (g != null) {
            return g;
        } else {
            LinkView link = b.b().m(a.y);
            g = new RealmList<VideoClipItemModel>(VideoClipItemModel.class, link, b.a());
            return g;
        }
    }

    /**
     * Rewrites "videoClips" by the same flow; the early-return name is "videoClips".
     */
    @Override
    public void e(RealmList<VideoClipItemModel> value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("videoClips")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) b.a();
                RealmList<VideoClipItemModel> original = value;
                value = new RealmList<VideoClipItemModel>();
                for (VideoClipItemModel item : original) {
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }
        b.a().e();
        LinkView linkView = b.b().m(a.y);
        linkView.a();
        if (value == null) {
            return;
        }
        for (Object linkedObject : (RealmList<?>) value) {
            if (!(RealmObject.d((RealmModel) linkedObject) && RealmObject.b((RealmModel) linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).t_().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Lazy "parts" wrapper, built once from m(a.z) into field h. Its size is what toString prints
     * for parts.
     */
    @Override
    public RealmList<PartItemModel> af() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (h != null) {
            return h;
        } else {
            LinkView link = b.b().m(a.z);
            h = new RealmList<PartItemModel>(PartItemModel.class, link, b.a());
            return h;
        }
    }

    /**
     * Rewrites "parts" by the same flow. Nothing here updates partCount to match.
     */
    @Override
    public void f(RealmList<PartItemModel> value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("parts")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) b.a();
                RealmList<PartItemModel> original = value;
                value = new RealmList<PartItemModel>();
                for (PartItemModel item : original) {
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }
        b.a().e();
        LinkView linkView = b.b().m(a.z);
        linkView.a();
        if (value == null) {
            return;
        }
        for (Object linkedObject : (RealmList<?>) value) {
            if (!(RealmObject.d((RealmModel) linkedObject) && RealmObject.b((RealmModel) linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).t_().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Wraps "linkTypes" with RealmString elements. "resolutions" and "linkTypeNames" use the same
     * element class but their own columns and cache fields.
     */
    @Override
    public RealmList<RealmString> ag() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (i != null) {
            return i;
        } else {
            LinkView link = b.b().m(a.A);
            i = new RealmList<RealmString>(RealmString.class, link, b.a());
            return i;
        }
    }

    /**
     * Rewrites "linkTypes". Elements not passing RealmObject.d are replaced by realm.a(item) only
     * in the b.j() route.
     */
    @Override
    public void g(RealmList<RealmString> value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("linkTypes")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) b.a();
                RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }
        b.a().e();
        LinkView linkView = b.b().m(a.A);
        linkView.a();
        if (value == null) {
            return;
        }
        for (Object linkedObject : (RealmList<?>) value) {
            if (!(RealmObject.d((RealmModel) linkedObject) && RealmObject.b((RealmModel) linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).t_().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Lazy "resolutions" wrapper, built once from m(a.B) into field j.
     */
    @Override
    public RealmList<RealmString> ah() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (j != null) {
            return j;
        } else {
            LinkView link = b.b().m(a.B);
            j = new RealmList<RealmString>(RealmString.class, link, b.a());
            return j;
        }
    }

    /**
     * Rewrites "resolutions" by the same flow as the other list setters.
     */
    @Override
    public void h(RealmList<RealmString> value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("resolutions")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) b.a();
                RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }
        b.a().e();
        LinkView linkView = b.b().m(a.B);
        linkView.a();
        if (value == null) {
            return;
        }
        for (Object linkedObject : (RealmList<?>) value) {
            if (!(RealmObject.d((RealmModel) linkedObject) && RealmObject.b((RealmModel) linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).t_().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Lazy "linkTypeNames" wrapper, built once from m(a.C) into field k.
     */
    @Override
    public RealmList<RealmString> ai() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (k != null) {
            return k;
        } else {
            LinkView link = b.b().m(a.C);
            k = new RealmList<RealmString>(RealmString.class, link, b.a());
            return k;
        }
    }

    /**
     * Rewrites "linkTypeNames". The detach copy calls a method of this name with a bare null at
     * the depth limit.
     */
    @Override
    public void i(RealmList<RealmString> value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            if (b.d().contains("linkTypeNames")) {
                return;
            }
            if (value != null && !value.a()) {
                Realm realm = (Realm) b.a();
                RealmList<RealmString> original = value;
                value = new RealmList<RealmString>();
                for (RealmString item : original) {
                    if (item == null || RealmObject.d(item)) {
                        value.a(item);
                    } else {
                        value.a(realm.a(item));
                    }
                }
            }
        }
        b.a().e();
        LinkView linkView = b.b().m(a.C);
        linkView.a();
        if (value == null) {
            return;
        }
        for (Object linkedObject : (RealmList<?>) value) {
            if (!(RealmObject.d((RealmModel) linkedObject) && RealmObject.b((RealmModel) linkedObject))) {
                throw new IllegalArgumentException("Each element of 'value' must be a valid managed object.");
            }
            if (((RealmObjectProxy) linkedObject).t_().a() != b.a()) {
                throw new IllegalArgumentException("Each element of 'value' must belong to the same Realm.");
            }
            linkView.b(((RealmObjectProxy) linkedObject).t_().b().c());
        }
    }

    /**
     * Reads "createdDate": null when b.b().b(a.D) is true, otherwise the Date from j(a.D).
     */
    @Override
    public Date aj() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.D)) {
            return null;
        }
        return b.b().j(a.D);
    }

    /**
     * Writes "createdDate" by the same two routes as the string setters. A null goes through the
     * three-argument form or c(a.D).
     */
    @Override
    public void b(Date value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.D, row.c(), true);
            } else {
                row.b().a(a.D, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.D);
            } else {
                b.b().a(a.D, value);
            }
        }
    }

    /**
     * Boxed read of "rowVersion" through a.E, narrowed to int as in the other number getters.
     */
    @Override
    @SuppressWarnings("cast")
    public Integer ak() {
        if (b == null) {
            au();
        }
        b.a().e();
        if (b.b().b(a.E)) {
            return null;
        }
        return (int) b.b().f(a.E);
    }

    /**
     * Writes "rowVersion". All three copy helpers call it among the trailing scalar fields, after
     * the lists.
     */
    @Override
    public void h(Integer value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            if (value == null) {
                row.b().a(a.E, row.c(), true);
            } else {
                row.b().a(a.E, row.c(), value, true);
            }
        } else {
            b.a().e();
            if (value == null) {
                b.b().c(a.E);
            } else {
                b.b().a(a.E, value);
            }
        }
    }

    /**
     * Reads "masterSynced" as a primitive boolean through g(a.F), with no null test.
     */
    @Override
    public boolean al() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().g(a.F);
    }

    /**
     * Writes "masterSynced". It has a single value call per route because the column is created
     * with flag false.
     */
    @Override
    public void j(boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            row.b().a(a.F, row.c(), value, true);
        } else {
            b.a().e();
            b.b().a(a.F, value);
        }
    }

    /**
     * Reads "childSynced" through a.G. The proxy field G here is a column index, unrelated to the
     * getter G().
     */
    @Override
    public boolean am() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().g(a.G);
    }

    /**
     * Writes "childSynced", a primitive with no null branch.
     */
    @Override
    public void k(boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            row.b().a(a.G, row.c(), value, true);
        } else {
            b.a().e();
            b.b().a(a.G, value);
        }
    }

    /**
     * Reads "actorSynced" through a.H.
     */
    @Override
    public boolean an() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().g(a.H);
    }

    /**
     * Writes "actorSynced", a primitive with no null branch.
     */
    @Override
    public void l(boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            row.b().a(a.H, row.c(), value, true);
        } else {
            b.a().e();
            b.b().a(a.H, value);
        }
    }

    /**
     * Reads "directorSynced" through a.I.
     */
    @Override
    public boolean ao() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().g(a.I);
    }

    /**
     * Writes "directorSynced" by the two routes.
     */
    @Override
    public void m(boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            row.b().a(a.I, row.c(), value, true);
        } else {
            b.a().e();
            b.b().a(a.I, value);
        }
    }

    /**
     * Reads "videoSynced" through a.J.
     */
    @Override
    public boolean ap() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().g(a.J);
    }

    /**
     * Writes "videoSynced" by the two routes.
     */
    @Override
    public void n(boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            row.b().a(a.J, row.c(), value, true);
        } else {
            b.a().e();
            b.b().a(a.J, value);
        }
    }

    /**
     * Reads "partSynced" through a.K.
     */
    @Override
    public boolean aq() {
        if (b == null) {
            au();
        }
        b.a().e();
        return b.b().g(a.K);
    }

    /**
     * Writes "partSynced", the last of the six sync flags.
     */
    @Override
    public void o(boolean value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            row.b().a(a.K, row.c(), value, true);
        } else {
            b.a().e();
            b.b().a(a.K, value);
        }
    }

    /**
     * Reads "partChunk" as an int with no null test, matching the column created with flag false;
     * the validator names this type 'int'.
     */
    @Override
    @SuppressWarnings("cast")
    public int ar() {
        if (b == null) {
            au();
        }
        b.a().e();
        return (int) b.b().f(a.L);
    }

    /**
     * Writes "partChunk". This is the last setter every copy helper calls.
     */
    @Override
    public void c(int value) {
        if (b == null) {
            au();
        }
        if (b.j()) {
            if (!b.c()) {
                return;
            }
            final Row row = b.b();
            row.b().a(a.L, row.c(), value, true);
        } else {
            b.a().e();
            b.b().a(a.L, value);
        }
    }

    /**
     * When realmSchema.c("MovieDetailsModel") is true, the existing schema from realmSchema.a(...)
     * is returned unchanged. Otherwise the schema is created with the 38 properties in column
     * order. "id" is the only property with Property.a and Property.c set, and the last flag is
     * set on exactly the nine fields that the table creates with false: imdb, has3D, the six sync
     * flags and partChunk. Each list property is preceded by its element proxy's schema builder.
     */
    public static RealmObjectSchema a(RealmSchema realmSchema) {
        if (!realmSchema.c("MovieDetailsModel")) {
            RealmObjectSchema realmObjectSchema = realmSchema.b("MovieDetailsModel");
            realmObjectSchema.a(new Property("id", RealmFieldType.INTEGER, Property.a, Property.c, !Property.b));
            realmObjectSchema.a(new Property("name", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("title", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("year", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("time", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("hit", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("imdb", RealmFieldType.DOUBLE, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("isHot", RealmFieldType.BOOLEAN, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("isNew", RealmFieldType.BOOLEAN, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("isTopIMDB", RealmFieldType.BOOLEAN, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("description", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("trailer", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("avatar", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("poster", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("state", RealmFieldType.STRING, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("has3D", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("partCount", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("minAge", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("watched", RealmFieldType.BOOLEAN, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("liked", RealmFieldType.BOOLEAN, !Property.a, !Property.c, !Property.b));
            // The element schema comes first so that realmSchema.a("ActorItemModel") has something
            // to hand to the LIST property. The same guard-then-build pattern precedes each of the
            // nine lists.
            if (!realmSchema.c("ActorItemModel")) {
                ActorItemModelRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("actors", RealmFieldType.LIST, realmSchema.a("ActorItemModel")));
            if (!realmSchema.c("DirectorItemModel")) {
                DirectorItemModelRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("directors", RealmFieldType.LIST, realmSchema.a("DirectorItemModel")));
            if (!realmSchema.c("GroupItemModel")) {
                GroupItemModelRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("groups", RealmFieldType.LIST, realmSchema.a("GroupItemModel")));
            if (!realmSchema.c("CountryItemModel")) {
                CountryItemModelRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("countries", RealmFieldType.LIST, realmSchema.a("CountryItemModel")));
            if (!realmSchema.c("VideoClipItemModel")) {
                VideoClipItemModelRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("videoClips", RealmFieldType.LIST, realmSchema.a("VideoClipItemModel")));
            if (!realmSchema.c("PartItemModel")) {
                PartItemModelRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("parts", RealmFieldType.LIST, realmSchema.a("PartItemModel")));
            // All three string lists use RealmString, and the guard is repeated before each of
            // them.
            if (!realmSchema.c("RealmString")) {
                RealmStringRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("linkTypes", RealmFieldType.LIST, realmSchema.a("RealmString")));
            if (!realmSchema.c("RealmString")) {
                RealmStringRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("resolutions", RealmFieldType.LIST, realmSchema.a("RealmString")));
            if (!realmSchema.c("RealmString")) {
                RealmStringRealmProxy.a(realmSchema);
            }
            realmObjectSchema.a(new Property("linkTypeNames", RealmFieldType.LIST, realmSchema.a("RealmString")));
            realmObjectSchema.a(new Property("createdDate", RealmFieldType.DATE, !Property.a, !Property.c, !Property.b));
            realmObjectSchema.a(new Property("rowVersion", RealmFieldType.INTEGER, !Property.a, !Property.c, !Property.b));
            // The six sync flags and partChunk set the last Property flag, like imdb and has3D;
            // these are the fields whose getters return primitives.
            realmObjectSchema.a(new Property("masterSynced", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("childSynced", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("actorSynced", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("directorSynced", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("videoSynced", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("partSynced", RealmFieldType.BOOLEAN, !Property.a, !Property.c, Property.b));
            realmObjectSchema.a(new Property("partChunk", RealmFieldType.INTEGER, !Property.a, !Property.c, Property.b));
            return realmObjectSchema;
        }
        // Reached when the schema already has the class, so nothing above is re-added.
        return realmSchema.a("MovieDetailsModel");
    }

    /**
     * Creates "class_MovieDetailsModel" when sharedRealm.a reports it absent, adding the 38
     * columns in the order of l. The third argument is true for the boxed fields and false for the
     * nine primitive ones, the same split the validator later enforces with table.a(column). Each
     * list column needs its target table, so the element proxy's table builder runs first when
     * that table is absent. An existing table is returned untouched and unchecked.
     */
    @SuppressWarnings("cast")
    public static Table a(SharedRealm sharedRealm) {
        if (!sharedRealm.a("class_MovieDetailsModel")) {
            Table table = sharedRealm.b("class_MovieDetailsModel");
            table.a(RealmFieldType.INTEGER, "id", true);
            table.a(RealmFieldType.STRING, "name", true);
            table.a(RealmFieldType.STRING, "title", true);
            table.a(RealmFieldType.INTEGER, "year", true);
            table.a(RealmFieldType.INTEGER, "time", true);
            table.a(RealmFieldType.INTEGER, "hit", true);
            // False here, as for has3D, the sync flags and partChunk: these are the columns whose
            // getters do no null test.
            table.a(RealmFieldType.DOUBLE, "imdb", false);
            table.a(RealmFieldType.BOOLEAN, "isHot", true);
            table.a(RealmFieldType.BOOLEAN, "isNew", true);
            table.a(RealmFieldType.BOOLEAN, "isTopIMDB", true);
            table.a(RealmFieldType.STRING, "description", true);
            table.a(RealmFieldType.STRING, "trailer", true);
            table.a(RealmFieldType.STRING, "avatar", true);
            table.a(RealmFieldType.STRING, "poster", true);
            table.a(RealmFieldType.STRING, "state", true);
            table.a(RealmFieldType.BOOLEAN, "has3D", false);
            table.a(RealmFieldType.INTEGER, "partCount", true);
            table.a(RealmFieldType.INTEGER, "minAge", true);
            table.a(RealmFieldType.BOOLEAN, "watched", true);
            table.a(RealmFieldType.BOOLEAN, "liked", true);
            // The target table must exist before the LIST column can be added with
            // sharedRealm.b("class_ActorItemModel").
            if (!sharedRealm.a("class_ActorItemModel")) {
                ActorItemModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "actors", sharedRealm.b("class_ActorItemModel"));
            if (!sharedRealm.a("class_DirectorItemModel")) {
                DirectorItemModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "directors", sharedRealm.b("class_DirectorItemModel"));
            if (!sharedRealm.a("class_GroupItemModel")) {
                GroupItemModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "groups", sharedRealm.b("class_GroupItemModel"));
            if (!sharedRealm.a("class_CountryItemModel")) {
                CountryItemModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "countries", sharedRealm.b("class_CountryItemModel"));
            if (!sharedRealm.a("class_VideoClipItemModel")) {
                VideoClipItemModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "videoClips", sharedRealm.b("class_VideoClipItemModel"));
            if (!sharedRealm.a("class_PartItemModel")) {
                PartItemModelRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "parts", sharedRealm.b("class_PartItemModel"));
            // The RealmString table serves three lists. Its guard repeats before each one, with
            // the table built at most by whichever guard first finds it absent.
            if (!sharedRealm.a("class_RealmString")) {
                RealmStringRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "linkTypes", sharedRealm.b("class_RealmString"));
            if (!sharedRealm.a("class_RealmString")) {
                RealmStringRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "resolutions", sharedRealm.b("class_RealmString"));
            if (!sharedRealm.a("class_RealmString")) {
                RealmStringRealmProxy.a(sharedRealm);
            }
            table.a(RealmFieldType.LIST, "linkTypeNames", sharedRealm.b("class_RealmString"));
            table.a(RealmFieldType.DATE, "createdDate", true);
            table.a(RealmFieldType.INTEGER, "rowVersion", true);
            table.a(RealmFieldType.BOOLEAN, "masterSynced", false);
            table.a(RealmFieldType.BOOLEAN, "childSynced", false);
            table.a(RealmFieldType.BOOLEAN, "actorSynced", false);
            table.a(RealmFieldType.BOOLEAN, "directorSynced", false);
            table.a(RealmFieldType.BOOLEAN, "videoSynced", false);
            table.a(RealmFieldType.BOOLEAN, "partSynced", false);
            table.a(RealmFieldType.INTEGER, "partChunk", false);
            // Runs after every column exists. The validator's messages expect "id" to be the
            // primary key and to carry an index, which these two calls on the "id" column provide.
            table.i(table.a("id"));
            table.b("id");
            return table;
        }
        // An existing table is returned as it is; a(SharedRealm, boolean) is where its columns get
        // checked.
        return sharedRealm.b("class_MovieDetailsModel");
    }

    /**
     * Checks an existing table against this model and returns its column info, or throws
     * RealmMigrationNeededException naming the first problem. The order is: table present, column
     * count, then each field's presence and type and whether table.a(column) equals its creation
     * flag (true for boxed fields, false for primitives). "id" must also be the key column and
     * indexed, and each list must target the expected element table.
     */
    public static MovieDetailsModelColumnInfo a(SharedRealm sharedRealm, boolean allowExtraColumns) {
        if (sharedRealm.a("class_MovieDetailsModel")) {
            Table table = sharedRealm.b("class_MovieDetailsModel");
            final long columnCount = table.b();
            // Count example: 37 columns always fails. With 40 columns and allowExtraColumns true,
            // the code only logs "expected 38 but was 40" and goes on to check the 38 named
            // fields; with allowExtraColumns false it throws.
            if (columnCount != 38) {
                if (columnCount < 38) {
                    throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is less than expected - expected 38 but was " + columnCount);
                }
                if (allowExtraColumns) {
                    RealmLog.b("Field count is more than expected - expected 38 but was %1$d", columnCount);
                } else {
                    throw new RealmMigrationNeededException(sharedRealm.i(), "Field count is more than expected - expected 38 but was " + columnCount);
                }
            }
            Map<String, RealmFieldType> columnTypes = new HashMap<String, RealmFieldType>();
            // Every column is read, so if extras are allowed and one of this model's fields sits
            // at position 38 or later, that field is still in columnTypes for its presence check
            // below.
            for (long i = 0; i < columnCount; i++) {
                columnTypes.put(table.b(i), table.c(i));
            }
            // Built before the per-field checks because they need its indices, for example
            // table.a(columnInfo.a) for "id".
            final MovieDetailsModelColumnInfo columnInfo = new MovieDetailsModelColumnInfo(sharedRealm.i(), table);

            if (!columnTypes.containsKey("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'id' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("id") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'id' in existing Realm file.");
            }
            // For "id" the flag must be true, the same value the table builder passes for it.
            if (!table.a(columnInfo.a)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "@PrimaryKey field 'id' does not support null values in the existing Realm file. Migrate using RealmObjectSchema.setNullable(), or mark the field as @Required.");
            }
            // table.d() must equal the index that table.a("id") returns, so a key on any other
            // column fails.
            if (table.d() != table.a("id")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Primary key not defined for field 'id' in existing Realm file. Add @PrimaryKey.");
            }
            // The last "id" check. Per its message it requires an index on the column, which the
            // table builder sets up.
            if (!table.j(table.a("id"))) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Index not defined for field 'id' in existing Realm file. Either set @Index or migrate using io.realm.internal.Table.removeSearchIndex().");
            }
            if (!columnTypes.containsKey("name")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'name' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("name") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'name' in existing Realm file.");
            }
            if (!table.a(columnInfo.b)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'name' is required. Either set @Required to field 'name' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("title")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'title' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("title") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'title' in existing Realm file.");
            }
            if (!table.a(columnInfo.c)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'title' is required. Either set @Required to field 'title' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("year")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'year' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("year") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'year' in existing Realm file.");
            }
            if (!table.a(columnInfo.d)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'year' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'year' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("time")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'time' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("time") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'time' in existing Realm file.");
            }
            if (!table.a(columnInfo.e)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'time' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'time' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("hit")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'hit' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("hit") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'hit' in existing Realm file.");
            }
            if (!table.a(columnInfo.f)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'hit' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'hit' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("imdb")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'imdb' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("imdb") != RealmFieldType.DOUBLE) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'double' for field 'imdb' in existing Realm file.");
            }
            // This test is inverted: imdb is a primitive double created with flag false, so a
            // table for which table.a(columnInfo.g) is true is rejected.
            if (table.a(columnInfo.g)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'imdb' does support null values in the existing Realm file. Use corresponding boxed type for field 'imdb' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isHot")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'isHot' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isHot") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Boolean' for field 'isHot' in existing Realm file.");
            }
            if (!table.a(columnInfo.h)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'isHot' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isHot' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isNew")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'isNew' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isNew") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Boolean' for field 'isNew' in existing Realm file.");
            }
            if (!table.a(columnInfo.i)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'isNew' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isNew' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("isTopIMDB")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'isTopIMDB' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("isTopIMDB") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Boolean' for field 'isTopIMDB' in existing Realm file.");
            }
            if (!table.a(columnInfo.j)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'isTopIMDB' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'isTopIMDB' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("description")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'description' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("description") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'description' in existing Realm file.");
            }
            if (!table.a(columnInfo.k)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'description' is required. Either set @Required to field 'description' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("trailer")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'trailer' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("trailer") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'trailer' in existing Realm file.");
            }
            if (!table.a(columnInfo.l)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'trailer' is required. Either set @Required to field 'trailer' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("avatar")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'avatar' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("avatar") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'avatar' in existing Realm file.");
            }
            if (!table.a(columnInfo.m)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'avatar' is required. Either set @Required to field 'avatar' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("poster")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'poster' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("poster") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'poster' in existing Realm file.");
            }
            if (!table.a(columnInfo.n)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'poster' is required. Either set @Required to field 'poster' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("state")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'state' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("state") != RealmFieldType.STRING) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'String' for field 'state' in existing Realm file.");
            }
            if (!table.a(columnInfo.o)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'state' is required. Either set @Required to field 'state' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("has3D")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'has3D' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("has3D") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'has3D' in existing Realm file.");
            }
            // Also inverted, for the primitive has3D.
            if (table.a(columnInfo.p)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'has3D' does support null values in the existing Realm file. Use corresponding boxed type for field 'has3D' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("partCount")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'partCount' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("partCount") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'partCount' in existing Realm file.");
            }
            if (!table.a(columnInfo.q)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'partCount' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'partCount' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("minAge")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'minAge' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("minAge") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'minAge' in existing Realm file.");
            }
            if (!table.a(columnInfo.r)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'minAge' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'minAge' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("watched")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'watched' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("watched") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Boolean' for field 'watched' in existing Realm file.");
            }
            if (!table.a(columnInfo.s)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'watched' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'watched' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("liked")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'liked' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("liked") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Boolean' for field 'liked' in existing Realm file.");
            }
            if (!table.a(columnInfo.t)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'liked' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'liked' or migrate using RealmObjectSchema.setNullable().");
            }
            // List fields get shorter messages and two extra checks: the element table must exist,
            // and the target from table.e(columnInfo.u) must pass a(actorsTable). The message
            // prints both names through i().
            if (!columnTypes.containsKey("actors")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'actors'");
            }
            if (columnTypes.get("actors") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'ActorItemModel' for field 'actors'");
            }
            if (!sharedRealm.a("class_ActorItemModel")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_ActorItemModel' for field 'actors'");
            }
            Table actorsTable = sharedRealm.b("class_ActorItemModel");
            if (!table.e(columnInfo.u).a(actorsTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'actors': '" + table.e(columnInfo.u).i() + "' expected - was '" + actorsTable.i() + "'");
            }
            if (!columnTypes.containsKey("directors")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'directors'");
            }
            if (columnTypes.get("directors") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'DirectorItemModel' for field 'directors'");
            }
            if (!sharedRealm.a("class_DirectorItemModel")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_DirectorItemModel' for field 'directors'");
            }
            Table directorsTable = sharedRealm.b("class_DirectorItemModel");
            if (!table.e(columnInfo.v).a(directorsTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'directors': '" + table.e(columnInfo.v).i() + "' expected - was '" + directorsTable.i() + "'");
            }
            if (!columnTypes.containsKey("groups")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'groups'");
            }
            if (columnTypes.get("groups") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'GroupItemModel' for field 'groups'");
            }
            if (!sharedRealm.a("class_GroupItemModel")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_GroupItemModel' for field 'groups'");
            }
            Table groupsTable = sharedRealm.b("class_GroupItemModel");
            if (!table.e(columnInfo.w).a(groupsTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'groups': '" + table.e(columnInfo.w).i() + "' expected - was '" + groupsTable.i() + "'");
            }
            if (!columnTypes.containsKey("countries")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'countries'");
            }
            if (columnTypes.get("countries") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'CountryItemModel' for field 'countries'");
            }
            if (!sharedRealm.a("class_CountryItemModel")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_CountryItemModel' for field 'countries'");
            }
            Table countriesTable = sharedRealm.b("class_CountryItemModel");
            if (!table.e(columnInfo.x).a(countriesTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'countries': '" + table.e(columnInfo.x).i() + "' expected - was '" + countriesTable.i() + "'");
            }
            if (!columnTypes.containsKey("videoClips")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'videoClips'");
            }
            if (columnTypes.get("videoClips") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'VideoClipItemModel' for field 'videoClips'");
            }
            if (!sharedRealm.a("class_VideoClipItemModel")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_VideoClipItemModel' for field 'videoClips'");
            }
            Table videoClipsTable = sharedRealm.b("class_VideoClipItemModel");
            if (!table.e(columnInfo.y).a(videoClipsTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'videoClips': '" + table.e(columnInfo.y).i() + "' expected - was '" + videoClipsTable.i() + "'");
            }
            if (!columnTypes.containsKey("parts")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'parts'");
            }
            if (columnTypes.get("parts") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'PartItemModel' for field 'parts'");
            }
            if (!sharedRealm.a("class_PartItemModel")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_PartItemModel' for field 'parts'");
            }
            Table partsTable = sharedRealm.b("class_PartItemModel");
            if (!table.e(columnInfo.z).a(partsTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'parts': '" + table.e(columnInfo.z).i() + "' expected - was '" + partsTable.i() + "'");
            }
            if (!columnTypes.containsKey("linkTypes")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'linkTypes'");
            }
            if (columnTypes.get("linkTypes") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'RealmString' for field 'linkTypes'");
            }
            // All three string lists require class_RealmString, and the table is fetched again for
            // each of them.
            if (!sharedRealm.a("class_RealmString")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_RealmString' for field 'linkTypes'");
            }
            Table linkTypesTable = sharedRealm.b("class_RealmString");
            if (!table.e(columnInfo.A).a(linkTypesTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'linkTypes': '" + table.e(columnInfo.A).i() + "' expected - was '" + linkTypesTable.i() + "'");
            }
            if (!columnTypes.containsKey("resolutions")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'resolutions'");
            }
            if (columnTypes.get("resolutions") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'RealmString' for field 'resolutions'");
            }
            if (!sharedRealm.a("class_RealmString")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_RealmString' for field 'resolutions'");
            }
            Table resolutionsTable = sharedRealm.b("class_RealmString");
            if (!table.e(columnInfo.B).a(resolutionsTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'resolutions': '" + table.e(columnInfo.B).i() + "' expected - was '" + resolutionsTable.i() + "'");
            }
            if (!columnTypes.containsKey("linkTypeNames")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'linkTypeNames'");
            }
            if (columnTypes.get("linkTypeNames") != RealmFieldType.LIST) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'RealmString' for field 'linkTypeNames'");
            }
            if (!sharedRealm.a("class_RealmString")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing class 'class_RealmString' for field 'linkTypeNames'");
            }
            Table linkTypeNamesTable = sharedRealm.b("class_RealmString");
            if (!table.e(columnInfo.C).a(linkTypeNamesTable)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid RealmList type for field 'linkTypeNames': '" + table.e(columnInfo.C).i() + "' expected - was '" + linkTypeNamesTable.i() + "'");
            }
            if (!columnTypes.containsKey("createdDate")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'createdDate' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("createdDate") != RealmFieldType.DATE) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Date' for field 'createdDate' in existing Realm file.");
            }
            if (!table.a(columnInfo.D)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'createdDate' is required. Either set @Required to field 'createdDate' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("rowVersion")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'rowVersion' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("rowVersion") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'Integer' for field 'rowVersion' in existing Realm file.");
            }
            if (!table.a(columnInfo.E)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'rowVersion' does not support null values in the existing Realm file. Either set @Required, use the primitive type for field 'rowVersion' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("masterSynced")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'masterSynced' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("masterSynced") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'masterSynced' in existing Realm file.");
            }
            // The sync flags are primitives, so a true result from table.a(...) fails, as it does
            // for imdb and has3D.
            if (table.a(columnInfo.F)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'masterSynced' does support null values in the existing Realm file. Use corresponding boxed type for field 'masterSynced' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("childSynced")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'childSynced' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("childSynced") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'childSynced' in existing Realm file.");
            }
            if (table.a(columnInfo.G)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'childSynced' does support null values in the existing Realm file. Use corresponding boxed type for field 'childSynced' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("actorSynced")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'actorSynced' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("actorSynced") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'actorSynced' in existing Realm file.");
            }
            if (table.a(columnInfo.H)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'actorSynced' does support null values in the existing Realm file. Use corresponding boxed type for field 'actorSynced' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("directorSynced")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'directorSynced' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("directorSynced") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'directorSynced' in existing Realm file.");
            }
            if (table.a(columnInfo.I)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'directorSynced' does support null values in the existing Realm file. Use corresponding boxed type for field 'directorSynced' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("videoSynced")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'videoSynced' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("videoSynced") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'videoSynced' in existing Realm file.");
            }
            if (table.a(columnInfo.J)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'videoSynced' does support null values in the existing Realm file. Use corresponding boxed type for field 'videoSynced' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("partSynced")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'partSynced' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("partSynced") != RealmFieldType.BOOLEAN) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'boolean' for field 'partSynced' in existing Realm file.");
            }
            if (table.a(columnInfo.K)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'partSynced' does support null values in the existing Realm file. Use corresponding boxed type for field 'partSynced' or migrate using RealmObjectSchema.setNullable().");
            }
            if (!columnTypes.containsKey("partChunk")) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Missing field 'partChunk' in existing Realm file. Either remove field or migrate using io.realm.internal.Table.addColumn().");
            }
            if (columnTypes.get("partChunk") != RealmFieldType.INTEGER) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Invalid type 'int' for field 'partChunk' in existing Realm file.");
            }
            // The final check. A primitive int column must report false here, matching its
            // creation flag.
            if (table.a(columnInfo.L)) {
                throw new RealmMigrationNeededException(sharedRealm.i(), "Field 'partChunk' does support null values in the existing Realm file. Use corresponding boxed type for field 'partChunk' or migrate using RealmObjectSchema.setNullable().");
            }
            // Reached only when all 38 fields pass every check above.
            return columnInfo;
        } else {
            // A missing table has no fallback here. Creating it is left to a(SharedRealm).
            throw new RealmMigrationNeededException(sharedRealm.i(), "The 'MovieDetailsModel' class is missing from the schema for this Realm.");
        }
    }

    /**
     * The table name used throughout; it must match the "class_MovieDetailsModel" literals in the
     * table builder and the validator.
     */
    public static String as() {
        return "class_MovieDetailsModel";
    }

    /**
     * Copies an unmanaged object into realm, updating the row with the same "id" when update is
     * true and such a row exists, and otherwise inserting through b(...). Objects already managed
     * by the target are returned as they are, and results are recorded in cache so that repeated
     * references resolve to one row.
     */
    public static MovieDetailsModel a(Realm realm, MovieDetailsModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        // Per its message, this rejects objects from Realm instances on other threads; it compares
        // the c field of the two Realms.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().c != realm.c) {
            throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
        }
        // An object whose Realm has the same f() as the target is returned as is, with no copy and
        // no cache entry.
        if (object instanceof RealmObjectProxy && ((RealmObjectProxy) object).t_().a() != null && ((RealmObjectProxy) object).t_().a().f().equals(realm.f())) {
            return object;
        }
        // This context object is shared with the constructor: the update branch fills it,
        // constructs the proxy, and calls f() on it in finally.
        final BaseRealm.RealmObjectContext objectContext = (BaseRealm.RealmObjectContext) BaseRealm.h.get();
        // A source already copied in this pass returns its earlier copy, which keeps repeated
        // references pointing to one row.
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MovieDetailsModel) cachedRealmObject;
        } else {
            MovieDetailsModelRealmProxy realmObject = null;
            boolean canUpdate = update;
            // Key lookup: a null id uses table.l(pkColumnIndex), and any other value uses
            // table.b(pkColumnIndex, longValue()). A result of -1 means there is no such row; for
            // example, id 42 with no row keyed 42 drops to the insert path.
            if (canUpdate) {
                Table table = realm.b(MovieDetailsModel.class);
                long pkColumnIndex = table.d();
                Number value = ((MovieDetailsModelRealmProxyInterface) object).G();
                long rowIndex;
                if (value == null) {
                    rowIndex = table.l(pkColumnIndex);
                } else {
                    rowIndex = table.b(pkColumnIndex, value.longValue());
                }
                if (rowIndex != -1L) {
                    try {
                        // The context must be filled before the constructor runs, because the
                        // constructor's au() builds its column info and ProxyState from it. The
                        // finally block runs f() even when construction throws.
                        objectContext.a(realm, table.f(rowIndex), realm.f.a(MovieDetailsModel.class), false, Collections.<String> emptyList());
                        realmObject = new MovieDetailsModelRealmProxy();
                        // The proxy is cached before any field is copied, so later lookups of the
                        // same source, including those in the element loops, find it.
                        cache.put(object, realmObject);
                    } finally {
                        objectContext.f();
                    }
                } else {
                    // No row to update, so this falls through to the insert copy, which still
                    // passes the caller's update flag on to nested elements.
                    canUpdate = false;
                }
            }
            if (canUpdate) {
                // The update copy writes every field except the key onto the row found above.
                return a(realm, realmObject, object, cache);
            } else {
                return b(realm, object, update, cache);
            }
        }
    }

    /**
     * Creates a new row keyed by the source's G() and copies every other field into it. The cache
     * is checked first, and the new object is stored in it before any field is copied. Scalars are
     * copied through the setters. Each non-null source list is then replayed element by element,
     * reusing cached copies and otherwise calling the element proxy's own copy with the same
     * update flag. The trailing scalar fields come last.
     */
    public static MovieDetailsModel b(Realm realm, MovieDetailsModel object, boolean update, Map<RealmModel, RealmObjectProxy> cache) {
        RealmObjectProxy cachedRealmObject = cache.get(object);
        if (cachedRealmObject != null) {
            return (MovieDetailsModel) cachedRealmObject;
        } else {
            // The key is passed at creation, because the key setter on a managed object refuses
            // any change.
            MovieDetailsModel realmObject = realm.a(MovieDetailsModel.class, ((MovieDetailsModelRealmProxyInterface) object).G(), false, Collections.<String>emptyList());
            // Cached before the lists are walked, so an element loop that meets this same source
            // gets this row instead of a second one.
            cache.put(object, (RealmObjectProxy) realmObject);
            ((MovieDetailsModelRealmProxyInterface) realmObject).a(((MovieDetailsModelRealmProxyInterface) object).H());
            ((MovieDetailsModelRealmProxyInterface) realmObject).b(((MovieDetailsModelRealmProxyInterface) object).I());
            ((MovieDetailsModelRealmProxyInterface) realmObject).c(((MovieDetailsModelRealmProxyInterface) object).J());
            ((MovieDetailsModelRealmProxyInterface) realmObject).d(((MovieDetailsModelRealmProxyInterface) object).K());
            ((MovieDetailsModelRealmProxyInterface) realmObject).e(((MovieDetailsModelRealmProxyInterface) object).L());
            ((MovieDetailsModelRealmProxyInterface) realmObject).a(((MovieDetailsModelRealmProxyInterface) object).M());
            ((MovieDetailsModelRealmProxyInterface) realmObject).a(((MovieDetailsModelRealmProxyInterface) object).N());
            ((MovieDetailsModelRealmProxyInterface) realmObject).b(((MovieDetailsModelRealmProxyInterface) object).O());
            ((MovieDetailsModelRealmProxyInterface) realmObject).c(((MovieDetailsModelRealmProxyInterface) object).P());
            ((MovieDetailsModelRealmProxyInterface) realmObject).c(((MovieDetailsModelRealmProxyInterface) object).Q());
            ((MovieDetailsModelRealmProxyInterface) realmObject).d(((MovieDetailsModelRealmProxyInterface) object).R());
            ((MovieDetailsModelRealmProxyInterface) realmObject).e(((MovieDetailsModelRealmProxyInterface) object).S());
            ((MovieDetailsModelRealmProxyInterface) realmObject).f(((MovieDetailsModelRealmProxyInterface) object).T());
            ((MovieDetailsModelRealmProxyInterface) realmObject).g(((MovieDetailsModelRealmProxyInterface) object).U());
            ((MovieDetailsModelRealmProxyInterface) realmObject).i(((MovieDetailsModelRealmProxyInterface) object).V());
            ((MovieDetailsModelRealmProxyInterface) realmObject).f(((MovieDetailsModelRealmProxyInterface) object).W());
            ((MovieDetailsModelRealmProxyInterface) realmObject).g(((MovieDetailsModelRealmProxyInterface) object).X());
            ((MovieDetailsModelRealmProxyInterface) realmObject).d(((MovieDetailsModelRealmProxyInterface) object).Y());
            ((MovieDetailsModelRealmProxyInterface) realmObject).e(((MovieDetailsModelRealmProxyInterface) object).Z());
            RealmList<ActorItemModel> actorsList = ((MovieDetailsModelRealmProxyInterface) object).aa();
            // A null list is skipped and an empty one adds nothing. For a list of 3 in which one
            // element is already cached, that cached copy is appended and the other 2 are copied.
            if (actorsList != null) {
                RealmList<ActorItemModel> actorsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).aa();
                for (int i = 0; i < actorsList.size(); i++) {
                    ActorItemModel actorsItem = (ActorItemModel) cache.get(actorsList.b(i));
                    if (actorsItem != null) {
                        actorsRealmList.a(actorsItem);
                    } else {
                        // Not cached yet: the element proxy's a(realm, element, update, cache)
                        // supplies the object to append, and the shared cache means it too is
                        // reused if met again.
                        actorsRealmList.a(ActorItemModelRealmProxy.a(realm, actorsList.b(i), update, cache));
                    }
                }
            }
            RealmList<DirectorItemModel> directorsList = ((MovieDetailsModelRealmProxyInterface) object).ab();
            if (directorsList != null) {
                RealmList<DirectorItemModel> directorsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ab();
                for (int i = 0; i < directorsList.size(); i++) {
                    DirectorItemModel directorsItem = (DirectorItemModel) cache.get(directorsList.b(i));
                    if (directorsItem != null) {
                        directorsRealmList.a(directorsItem);
                    } else {
                        directorsRealmList.a(DirectorItemModelRealmProxy.a(realm, directorsList.b(i), update, cache));
                    }
                }
            }
            RealmList<GroupItemModel> groupsList = ((MovieDetailsModelRealmProxyInterface) object).ac();
            if (groupsList != null) {
                RealmList<GroupItemModel> groupsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ac();
                for (int i = 0; i < groupsList.size(); i++) {
                    GroupItemModel groupsItem = (GroupItemModel) cache.get(groupsList.b(i));
                    if (groupsItem != null) {
                        groupsRealmList.a(groupsItem);
                    } else {
                        groupsRealmList.a(GroupItemModelRealmProxy.a(realm, groupsList.b(i), update, cache));
                    }
                }
            }
            RealmList<CountryItemModel> countriesList = ((MovieDetailsModelRealmProxyInterface) object).ad();
            if (countriesList != null) {
                RealmList<CountryItemModel> countriesRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ad();
                for (int i = 0; i < countriesList.size(); i++) {
                    CountryItemModel countriesItem = (CountryItemModel) cache.get(countriesList.b(i));
                    if (countriesItem != null) {
                        countriesRealmList.a(countriesItem);
                    } else {
                        countriesRealmList.a(CountryItemModelRealmProxy.a(realm, countriesList.b(i), update, cache));
                    }
                }
            }
            RealmList<VideoClipItemModel> videoClipsList = ((MovieDetailsModelRealmProxyInterface) object).ae();
            if (videoClipsList != null) {
                RealmList<VideoClipItemModel> videoClipsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ae();
                for (int i = 0; i < videoClipsList.size(); i++) {
                    VideoClipItemModel videoClipsItem = (VideoClipItemModel) cache.get(videoClipsList.b(i));
                    if (videoClipsItem != null) {
                        videoClipsRealmList.a(videoClipsItem);
                    } else {
                        videoClipsRealmList.a(VideoClipItemModelRealmProxy.a(realm, videoClipsList.b(i), update, cache));
                    }
                }
            }
            RealmList<PartItemModel> partsList = ((MovieDetailsModelRealmProxyInterface) object).af();
            if (partsList != null) {
                RealmList<PartItemModel> partsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).af();
                for (int i = 0; i < partsList.size(); i++) {
                    PartItemModel partsItem = (PartItemModel) cache.get(partsList.b(i));
                    if (partsItem != null) {
                        partsRealmList.a(partsItem);
                    } else {
                        partsRealmList.a(PartItemModelRealmProxy.a(realm, partsList.b(i), update, cache));
                    }
                }
            }
            RealmList<RealmString> linkTypesList = ((MovieDetailsModelRealmProxyInterface) object).ag();
            if (linkTypesList != null) {
                RealmList<RealmString> linkTypesRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ag();
                for (int i = 0; i < linkTypesList.size(); i++) {
                    RealmString linkTypesItem = (RealmString) cache.get(linkTypesList.b(i));
                    if (linkTypesItem != null) {
                        linkTypesRealmList.a(linkTypesItem);
                    } else {
                        linkTypesRealmList.a(RealmStringRealmProxy.a(realm, linkTypesList.b(i), update, cache));
                    }
                }
            }
            RealmList<RealmString> resolutionsList = ((MovieDetailsModelRealmProxyInterface) object).ah();
            if (resolutionsList != null) {
                RealmList<RealmString> resolutionsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ah();
                for (int i = 0; i < resolutionsList.size(); i++) {
                    RealmString resolutionsItem = (RealmString) cache.get(resolutionsList.b(i));
                    if (resolutionsItem != null) {
                        resolutionsRealmList.a(resolutionsItem);
                    } else {
                        resolutionsRealmList.a(RealmStringRealmProxy.a(realm, resolutionsList.b(i), update, cache));
                    }
                }
            }
            RealmList<RealmString> linkTypeNamesList = ((MovieDetailsModelRealmProxyInterface) object).ai();
            if (linkTypeNamesList != null) {
                RealmList<RealmString> linkTypeNamesRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ai();
                for (int i = 0; i < linkTypeNamesList.size(); i++) {
                    RealmString linkTypeNamesItem = (RealmString) cache.get(linkTypeNamesList.b(i));
                    if (linkTypeNamesItem != null) {
                        linkTypeNamesRealmList.a(linkTypeNamesItem);
                    } else {
                        linkTypeNamesRealmList.a(RealmStringRealmProxy.a(realm, linkTypeNamesList.b(i), update, cache));
                    }
                }
            }
            ((MovieDetailsModelRealmProxyInterface) realmObject).b(((MovieDetailsModelRealmProxyInterface) object).aj());
            ((MovieDetailsModelRealmProxyInterface) realmObject).h(((MovieDetailsModelRealmProxyInterface) object).ak());
            ((MovieDetailsModelRealmProxyInterface) realmObject).j(((MovieDetailsModelRealmProxyInterface) object).al());
            ((MovieDetailsModelRealmProxyInterface) realmObject).k(((MovieDetailsModelRealmProxyInterface) object).am());
            ((MovieDetailsModelRealmProxyInterface) realmObject).l(((MovieDetailsModelRealmProxyInterface) object).an());
            ((MovieDetailsModelRealmProxyInterface) realmObject).m(((MovieDetailsModelRealmProxyInterface) object).ao());
            ((MovieDetailsModelRealmProxyInterface) realmObject).n(((MovieDetailsModelRealmProxyInterface) object).ap());
            ((MovieDetailsModelRealmProxyInterface) realmObject).o(((MovieDetailsModelRealmProxyInterface) object).aq());
            ((MovieDetailsModelRealmProxyInterface) realmObject).c(((MovieDetailsModelRealmProxyInterface) object).ar());
            // The returned object is the one realm.a(...) created, now holding every source field.
            return realmObject;
        }
    }

    /**
     * Builds a detached MovieDetailsModel from a managed one, stopping at maxDepth. With
     * currentDepth 0 and maxDepth 0, the scalars are copied and all nine lists are set to null.
     * With maxDepth 1, each list is filled with element copies made at depth 1. The cache maps
     * each managed object to its copy and the depth that copy was filled at.
     */
    public static MovieDetailsModel a(MovieDetailsModel realmObject, int currentDepth, int maxDepth, Map<RealmModel, RealmObjectProxy.CacheData<RealmModel>> cache) {
        // A null input or a depth past the limit yields null, with no cache entry.
        if (currentDepth > maxDepth || realmObject == null) {
            return null;
        }
        MovieDetailsModel unmanagedObject;
        RealmObjectProxy.CacheData<RealmModel> cachedObject = (RealmObjectProxy.CacheData) cache.get(realmObject);
        if (cachedObject != null) {
            // A cached copy made at the same or a shallower depth is reused as is; otherwise it is refilled at this depth.
            if (currentDepth >= cachedObject.a) {
                return (MovieDetailsModel) cachedObject.b;
            } else {
                unmanagedObject = (MovieDetailsModel) cachedObject.b;
                // The depth is lowered before the refill, so a later visit at this depth or deeper
                // takes the reuse branch.
                cachedObject.a = currentDepth;
            }
        } else {
            unmanagedObject = new MovieDetailsModel();
            // Entered before the fields are copied, so a later visit to the same object during
            // this copy reuses this copy.
            cache.put(realmObject, new RealmObjectProxy.CacheData<RealmModel>(currentDepth, unmanagedObject));
        }
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).b(((MovieDetailsModelRealmProxyInterface) realmObject).G());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).a(((MovieDetailsModelRealmProxyInterface) realmObject).H());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).b(((MovieDetailsModelRealmProxyInterface) realmObject).I());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).c(((MovieDetailsModelRealmProxyInterface) realmObject).J());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).d(((MovieDetailsModelRealmProxyInterface) realmObject).K());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).e(((MovieDetailsModelRealmProxyInterface) realmObject).L());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).a(((MovieDetailsModelRealmProxyInterface) realmObject).M());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).a(((MovieDetailsModelRealmProxyInterface) realmObject).N());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).b(((MovieDetailsModelRealmProxyInterface) realmObject).O());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).c(((MovieDetailsModelRealmProxyInterface) realmObject).P());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).c(((MovieDetailsModelRealmProxyInterface) realmObject).Q());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).d(((MovieDetailsModelRealmProxyInterface) realmObject).R());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).e(((MovieDetailsModelRealmProxyInterface) realmObject).S());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).f(((MovieDetailsModelRealmProxyInterface) realmObject).T());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).g(((MovieDetailsModelRealmProxyInterface) realmObject).U());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).i(((MovieDetailsModelRealmProxyInterface) realmObject).V());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).f(((MovieDetailsModelRealmProxyInterface) realmObject).W());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).g(((MovieDetailsModelRealmProxyInterface) realmObject).X());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).d(((MovieDetailsModelRealmProxyInterface) realmObject).Y());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).e(((MovieDetailsModelRealmProxyInterface) realmObject).Z());
        // At the limit each list is set to null, not to an empty list. Below the limit, a new list
        // is attached first and then filled.
        if (currentDepth == maxDepth) {
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).a((RealmList) null);
        } else {
            RealmList<ActorItemModel> managedactorsList = ((MovieDetailsModelRealmProxyInterface) realmObject).aa();
            RealmList<ActorItemModel> unmanagedactorsList = new RealmList<ActorItemModel>();
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).a(unmanagedactorsList);
            // Elements are copied one level deeper; with currentDepth 2 and maxDepth 5, they are
            // copied at depth 3.
            int nextDepth = currentDepth + 1;
            int size = managedactorsList.size();
            for (int i = 0; i < size; i++) {
                // The element proxy applies the same depth limit and the same shared cache to each
                // element.
                ActorItemModel item = ActorItemModelRealmProxy.a(managedactorsList.b(i), nextDepth, maxDepth, cache);
                unmanagedactorsList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).b((RealmList) null);
        } else {
            RealmList<DirectorItemModel> manageddirectorsList = ((MovieDetailsModelRealmProxyInterface) realmObject).ab();
            RealmList<DirectorItemModel> unmanageddirectorsList = new RealmList<DirectorItemModel>();
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).b(unmanageddirectorsList);
            int nextDepth = currentDepth + 1;
            int size = manageddirectorsList.size();
            for (int i = 0; i < size; i++) {
                DirectorItemModel item = DirectorItemModelRealmProxy.a(manageddirectorsList.b(i), nextDepth, maxDepth, cache);
                unmanageddirectorsList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).c((RealmList) null);
        } else {
            RealmList<GroupItemModel> managedgroupsList = ((MovieDetailsModelRealmProxyInterface) realmObject).ac();
            RealmList<GroupItemModel> unmanagedgroupsList = new RealmList<GroupItemModel>();
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).c(unmanagedgroupsList);
            int nextDepth = currentDepth + 1;
            int size = managedgroupsList.size();
            for (int i = 0; i < size; i++) {
                GroupItemModel item = GroupItemModelRealmProxy.a(managedgroupsList.b(i), nextDepth, maxDepth, cache);
                unmanagedgroupsList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).d((RealmList) null);
        } else {
            RealmList<CountryItemModel> managedcountriesList = ((MovieDetailsModelRealmProxyInterface) realmObject).ad();
            RealmList<CountryItemModel> unmanagedcountriesList = new RealmList<CountryItemModel>();
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).d(unmanagedcountriesList);
            int nextDepth = currentDepth + 1;
            int size = managedcountriesList.size();
            for (int i = 0; i < size; i++) {
                CountryItemModel item = CountryItemModelRealmProxy.a(managedcountriesList.b(i), nextDepth, maxDepth, cache);
                unmanagedcountriesList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).e((RealmList) null);
        } else {
            RealmList<VideoClipItemModel> managedvideoClipsList = ((MovieDetailsModelRealmProxyInterface) realmObject).ae();
            RealmList<VideoClipItemModel> unmanagedvideoClipsList = new RealmList<VideoClipItemModel>();
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).e(unmanagedvideoClipsList);
            int nextDepth = currentDepth + 1;
            int size = managedvideoClipsList.size();
            for (int i = 0; i < size; i++) {
                VideoClipItemModel item = VideoClipItemModelRealmProxy.a(managedvideoClipsList.b(i), nextDepth, maxDepth, cache);
                unmanagedvideoClipsList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).f((RealmList) null);
        } else {
            RealmList<PartItemModel> managedpartsList = ((MovieDetailsModelRealmProxyInterface) realmObject).af();
            RealmList<PartItemModel> unmanagedpartsList = new RealmList<PartItemModel>();
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).f(unmanagedpartsList);
            int nextDepth = currentDepth + 1;
            int size = managedpartsList.size();
            for (int i = 0; i < size; i++) {
                PartItemModel item = PartItemModelRealmProxy.a(managedpartsList.b(i), nextDepth, maxDepth, cache);
                unmanagedpartsList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).g((RealmList) null);
        } else {
            RealmList<RealmString> managedlinkTypesList = ((MovieDetailsModelRealmProxyInterface) realmObject).ag();
            RealmList<RealmString> unmanagedlinkTypesList = new RealmList<RealmString>();
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).g(unmanagedlinkTypesList);
            int nextDepth = currentDepth + 1;
            int size = managedlinkTypesList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.a(managedlinkTypesList.b(i), nextDepth, maxDepth, cache);
                unmanagedlinkTypesList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).h((RealmList) null);
        } else {
            RealmList<RealmString> managedresolutionsList = ((MovieDetailsModelRealmProxyInterface) realmObject).ah();
            RealmList<RealmString> unmanagedresolutionsList = new RealmList<RealmString>();
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).h(unmanagedresolutionsList);
            int nextDepth = currentDepth + 1;
            int size = managedresolutionsList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.a(managedresolutionsList.b(i), nextDepth, maxDepth, cache);
                unmanagedresolutionsList.a(item);
            }
        }
        if (currentDepth == maxDepth) {
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).i(null);
        } else {
            RealmList<RealmString> managedlinkTypeNamesList = ((MovieDetailsModelRealmProxyInterface) realmObject).ai();
            RealmList<RealmString> unmanagedlinkTypeNamesList = new RealmList<RealmString>();
            ((MovieDetailsModelRealmProxyInterface) unmanagedObject).i(unmanagedlinkTypeNamesList);
            int nextDepth = currentDepth + 1;
            int size = managedlinkTypeNamesList.size();
            for (int i = 0; i < size; i++) {
                RealmString item = RealmStringRealmProxy.a(managedlinkTypeNamesList.b(i), nextDepth, maxDepth, cache);
                unmanagedlinkTypeNamesList.a(item);
            }
        }
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).b(((MovieDetailsModelRealmProxyInterface) realmObject).aj());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).h(((MovieDetailsModelRealmProxyInterface) realmObject).ak());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).j(((MovieDetailsModelRealmProxyInterface) realmObject).al());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).k(((MovieDetailsModelRealmProxyInterface) realmObject).am());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).l(((MovieDetailsModelRealmProxyInterface) realmObject).an());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).m(((MovieDetailsModelRealmProxyInterface) realmObject).ao());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).n(((MovieDetailsModelRealmProxyInterface) realmObject).ap());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).o(((MovieDetailsModelRealmProxyInterface) realmObject).aq());
        ((MovieDetailsModelRealmProxyInterface) unmanagedObject).c(((MovieDetailsModelRealmProxyInterface) realmObject).ar());
        // Every field of the copy is now set, lists included, so it no longer depends on the
        // managed source.
        return unmanagedObject;
    }

    /**
     * Copies every field except the key from newObject onto the managed realmObject found by key.
     * Each list is cleared and then refilled, so the result mirrors newObject: an existing row
     * with 3 actors and a newObject whose actor list is null ends with 0. Elements not already in
     * the cache are copied with update fixed at true rather than the caller's flag.
     */
    static MovieDetailsModel a(Realm realm, MovieDetailsModel realmObject, MovieDetailsModel newObject, Map<RealmModel, RealmObjectProxy> cache) {
        ((MovieDetailsModelRealmProxyInterface) realmObject).a(((MovieDetailsModelRealmProxyInterface) newObject).H());
        ((MovieDetailsModelRealmProxyInterface) realmObject).b(((MovieDetailsModelRealmProxyInterface) newObject).I());
        ((MovieDetailsModelRealmProxyInterface) realmObject).c(((MovieDetailsModelRealmProxyInterface) newObject).J());
        ((MovieDetailsModelRealmProxyInterface) realmObject).d(((MovieDetailsModelRealmProxyInterface) newObject).K());
        ((MovieDetailsModelRealmProxyInterface) realmObject).e(((MovieDetailsModelRealmProxyInterface) newObject).L());
        ((MovieDetailsModelRealmProxyInterface) realmObject).a(((MovieDetailsModelRealmProxyInterface) newObject).M());
        ((MovieDetailsModelRealmProxyInterface) realmObject).a(((MovieDetailsModelRealmProxyInterface) newObject).N());
        ((MovieDetailsModelRealmProxyInterface) realmObject).b(((MovieDetailsModelRealmProxyInterface) newObject).O());
        ((MovieDetailsModelRealmProxyInterface) realmObject).c(((MovieDetailsModelRealmProxyInterface) newObject).P());
        ((MovieDetailsModelRealmProxyInterface) realmObject).c(((MovieDetailsModelRealmProxyInterface) newObject).Q());
        ((MovieDetailsModelRealmProxyInterface) realmObject).d(((MovieDetailsModelRealmProxyInterface) newObject).R());
        ((MovieDetailsModelRealmProxyInterface) realmObject).e(((MovieDetailsModelRealmProxyInterface) newObject).S());
        ((MovieDetailsModelRealmProxyInterface) realmObject).f(((MovieDetailsModelRealmProxyInterface) newObject).T());
        ((MovieDetailsModelRealmProxyInterface) realmObject).g(((MovieDetailsModelRealmProxyInterface) newObject).U());
        ((MovieDetailsModelRealmProxyInterface) realmObject).i(((MovieDetailsModelRealmProxyInterface) newObject).V());
        ((MovieDetailsModelRealmProxyInterface) realmObject).f(((MovieDetailsModelRealmProxyInterface) newObject).W());
        ((MovieDetailsModelRealmProxyInterface) realmObject).g(((MovieDetailsModelRealmProxyInterface) newObject).X());
        ((MovieDetailsModelRealmProxyInterface) realmObject).d(((MovieDetailsModelRealmProxyInterface) newObject).Y());
        ((MovieDetailsModelRealmProxyInterface) realmObject).e(((MovieDetailsModelRealmProxyInterface) newObject).Z());
        RealmList<ActorItemModel> actorsList = ((MovieDetailsModelRealmProxyInterface) newObject).aa();
        RealmList<ActorItemModel> actorsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).aa();
        // Cleared before the null check, so a null source list empties the list rather than
        // leaving it unchanged.
        actorsRealmList.clear();
        if (actorsList != null) {
            for (int i = 0; i < actorsList.size(); i++) {
                ActorItemModel actorsItem = (ActorItemModel) cache.get(actorsList.b(i));
                if (actorsItem != null) {
                    actorsRealmList.a(actorsItem);
                } else {
                    // update is passed as true regardless of the flag the outer call received.
                    actorsRealmList.a(ActorItemModelRealmProxy.a(realm, actorsList.b(i), true, cache));
                }
            }
        }
        RealmList<DirectorItemModel> directorsList = ((MovieDetailsModelRealmProxyInterface) newObject).ab();
        RealmList<DirectorItemModel> directorsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ab();
        directorsRealmList.clear();
        if (directorsList != null) {
            for (int i = 0; i < directorsList.size(); i++) {
                DirectorItemModel directorsItem = (DirectorItemModel) cache.get(directorsList.b(i));
                if (directorsItem != null) {
                    directorsRealmList.a(directorsItem);
                } else {
                    directorsRealmList.a(DirectorItemModelRealmProxy.a(realm, directorsList.b(i), true, cache));
                }
            }
        }
        RealmList<GroupItemModel> groupsList = ((MovieDetailsModelRealmProxyInterface) newObject).ac();
        RealmList<GroupItemModel> groupsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ac();
        groupsRealmList.clear();
        if (groupsList != null) {
            for (int i = 0; i < groupsList.size(); i++) {
                GroupItemModel groupsItem = (GroupItemModel) cache.get(groupsList.b(i));
                if (groupsItem != null) {
                    groupsRealmList.a(groupsItem);
                } else {
                    groupsRealmList.a(GroupItemModelRealmProxy.a(realm, groupsList.b(i), true, cache));
                }
            }
        }
        RealmList<CountryItemModel> countriesList = ((MovieDetailsModelRealmProxyInterface) newObject).ad();
        RealmList<CountryItemModel> countriesRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ad();
        countriesRealmList.clear();
        if (countriesList != null) {
            for (int i = 0; i < countriesList.size(); i++) {
                CountryItemModel countriesItem = (CountryItemModel) cache.get(countriesList.b(i));
                if (countriesItem != null) {
                    countriesRealmList.a(countriesItem);
                } else {
                    countriesRealmList.a(CountryItemModelRealmProxy.a(realm, countriesList.b(i), true, cache));
                }
            }
        }
        RealmList<VideoClipItemModel> videoClipsList = ((MovieDetailsModelRealmProxyInterface) newObject).ae();
        RealmList<VideoClipItemModel> videoClipsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ae();
        videoClipsRealmList.clear();
        if (videoClipsList != null) {
            for (int i = 0; i < videoClipsList.size(); i++) {
                VideoClipItemModel videoClipsItem = (VideoClipItemModel) cache.get(videoClipsList.b(i));
                if (videoClipsItem != null) {
                    videoClipsRealmList.a(videoClipsItem);
                } else {
                    videoClipsRealmList.a(VideoClipItemModelRealmProxy.a(realm, videoClipsList.b(i), true, cache));
                }
            }
        }
        RealmList<PartItemModel> partsList = ((MovieDetailsModelRealmProxyInterface) newObject).af();
        RealmList<PartItemModel> partsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).af();
        partsRealmList.clear();
        if (partsList != null) {
            for (int i = 0; i < partsList.size(); i++) {
                PartItemModel partsItem = (PartItemModel) cache.get(partsList.b(i));
                if (partsItem != null) {
                    partsRealmList.a(partsItem);
                } else {
                    partsRealmList.a(PartItemModelRealmProxy.a(realm, partsList.b(i), true, cache));
                }
            }
        }
        RealmList<RealmString> linkTypesList = ((MovieDetailsModelRealmProxyInterface) newObject).ag();
        RealmList<RealmString> linkTypesRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ag();
        linkTypesRealmList.clear();
        if (linkTypesList != null) {
            for (int i = 0; i < linkTypesList.size(); i++) {
                RealmString linkTypesItem = (RealmString) cache.get(linkTypesList.b(i));
                if (linkTypesItem != null) {
                    linkTypesRealmList.a(linkTypesItem);
                } else {
                    linkTypesRealmList.a(RealmStringRealmProxy.a(realm, linkTypesList.b(i), true, cache));
                }
            }
        }
        RealmList<RealmString> resolutionsList = ((MovieDetailsModelRealmProxyInterface) newObject).ah();
        RealmList<RealmString> resolutionsRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ah();
        resolutionsRealmList.clear();
        if (resolutionsList != null) {
            for (int i = 0; i < resolutionsList.size(); i++) {
                RealmString resolutionsItem = (RealmString) cache.get(resolutionsList.b(i));
                if (resolutionsItem != null) {
                    resolutionsRealmList.a(resolutionsItem);
                } else {
                    resolutionsRealmList.a(RealmStringRealmProxy.a(realm, resolutionsList.b(i), true, cache));
                }
            }
        }
        RealmList<RealmString> linkTypeNamesList = ((MovieDetailsModelRealmProxyInterface) newObject).ai();
        RealmList<RealmString> linkTypeNamesRealmList = ((MovieDetailsModelRealmProxyInterface) realmObject).ai();
        linkTypeNamesRealmList.clear();
        if (linkTypeNamesList != null) {
            for (int i = 0; i < linkTypeNamesList.size(); i++) {
                RealmString linkTypeNamesItem = (RealmString) cache.get(linkTypeNamesList.b(i));
                if (linkTypeNamesItem != null) {
                    linkTypeNamesRealmList.a(linkTypeNamesItem);
                } else {
                    linkTypeNamesRealmList.a(RealmStringRealmProxy.a(realm, linkTypeNamesList.b(i), true, cache));
                }
            }
        }
        ((MovieDetailsModelRealmProxyInterface) realmObject).b(((MovieDetailsModelRealmProxyInterface) newObject).aj());
        ((MovieDetailsModelRealmProxyInterface) realmObject).h(((MovieDetailsModelRealmProxyInterface) newObject).ak());
        ((MovieDetailsModelRealmProxyInterface) realmObject).j(((MovieDetailsModelRealmProxyInterface) newObject).al());
        ((MovieDetailsModelRealmProxyInterface) realmObject).k(((MovieDetailsModelRealmProxyInterface) newObject).am());
        ((MovieDetailsModelRealmProxyInterface) realmObject).l(((MovieDetailsModelRealmProxyInterface) newObject).an());
        ((MovieDetailsModelRealmProxyInterface) realmObject).m(((MovieDetailsModelRealmProxyInterface) newObject).ao());
        ((MovieDetailsModelRealmProxyInterface) realmObject).n(((MovieDetailsModelRealmProxyInterface) newObject).ap());
        ((MovieDetailsModelRealmProxyInterface) realmObject).o(((MovieDetailsModelRealmProxyInterface) newObject).aq());
        ((MovieDetailsModelRealmProxyInterface) realmObject).c(((MovieDetailsModelRealmProxyInterface) newObject).ar());
        // The same managed object is returned, now holding newObject's values.
        return realmObject;
    }

    /**
     * Returns "Invalid object" when RealmObject.b(this) is false. Otherwise it builds
     * "MovieDetailsModel = [{id:7},{name:null},...]", with one {field:value} group per field in
     * column order. Boxed values print "null" when absent, and lists print only their size, for
     * instance {actors:RealmList<ActorItemModel>[3]}. Each boxed getter is called twice, once for
     * the test and once for the value.
     */
    @Override
    public String toString() {
        if (!RealmObject.b(this)) {
            return "Invalid object";
        }
        StringBuilder stringBuilder = new StringBuilder("MovieDetailsModel = [");
        stringBuilder.append("{id:");
        stringBuilder.append(G() != null ? G() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{name:");
        stringBuilder.append(H() != null ? H() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{title:");
        stringBuilder.append(I() != null ? I() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{year:");
        stringBuilder.append(J() != null ? J() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{time:");
        stringBuilder.append(K() != null ? K() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{hit:");
        stringBuilder.append(L() != null ? L() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{imdb:");
        stringBuilder.append(M());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isHot:");
        stringBuilder.append(N() != null ? N() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isNew:");
        stringBuilder.append(O() != null ? O() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{isTopIMDB:");
        stringBuilder.append(P() != null ? P() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{description:");
        stringBuilder.append(Q() != null ? Q() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{trailer:");
        stringBuilder.append(R() != null ? R() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{avatar:");
        stringBuilder.append(S() != null ? S() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{poster:");
        stringBuilder.append(T() != null ? T() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{state:");
        stringBuilder.append(U() != null ? U() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{has3D:");
        stringBuilder.append(V());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partCount:");
        stringBuilder.append(W() != null ? W() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{minAge:");
        stringBuilder.append(X() != null ? X() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{watched:");
        stringBuilder.append(Y() != null ? Y() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{liked:");
        stringBuilder.append(Z() != null ? Z() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actors:");
        // Only the size is printed, so the elements are never read or formatted.
        stringBuilder.append("RealmList<ActorItemModel>[").append(aa().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directors:");
        stringBuilder.append("RealmList<DirectorItemModel>[").append(ab().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{groups:");
        stringBuilder.append("RealmList<GroupItemModel>[").append(ac().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{countries:");
        stringBuilder.append("RealmList<CountryItemModel>[").append(ad().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoClips:");
        stringBuilder.append("RealmList<VideoClipItemModel>[").append(ae().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{parts:");
        stringBuilder.append("RealmList<PartItemModel>[").append(af().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkTypes:");
        stringBuilder.append("RealmList<RealmString>[").append(ag().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{resolutions:");
        stringBuilder.append("RealmList<RealmString>[").append(ah().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{linkTypeNames:");
        stringBuilder.append("RealmList<RealmString>[").append(ai().size()).append("]");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{createdDate:");
        stringBuilder.append(aj() != null ? aj() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{rowVersion:");
        stringBuilder.append(ak() != null ? ak() : "null");
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{masterSynced:");
        stringBuilder.append(al());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{childSynced:");
        stringBuilder.append(am());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{actorSynced:");
        stringBuilder.append(an());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{directorSynced:");
        stringBuilder.append(ao());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{videoSynced:");
        stringBuilder.append(ap());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partSynced:");
        stringBuilder.append(aq());
        stringBuilder.append("}");
        stringBuilder.append(",");
        stringBuilder.append("{partChunk:");
        stringBuilder.append(ar());
        stringBuilder.append("}");
        stringBuilder.append("]");
        return stringBuilder.toString();
    }

    /**
     * Exposes b so the copy helpers and other proxies' list setters can reach this object's Realm
     * and Row.
     */
    @Override
    public ProxyState t_() {
        return b;
    }

    /**
     * Combines the Realm's f(), the table name and the row index by the usual scheme of 17 and 31;
     * a null string adds 0. These are the same three values equals compares, so equal proxies hash
     * alike.
     */
    @Override
    public int hashCode() {
        String realmName = b.a().f();
        String tableName = b.b().b().i();
        long rowIndex = b.b().c();

        int result = 17;
        result = 31 * result + ((realmName != null) ? realmName.hashCode() : 0);
        result = 31 * result + ((tableName != null) ? tableName.hashCode() : 0);
        // Folds the 64-bit index into an int. Row 5 gives 5, and row 4294967299 (high word 1, low
        // word 3) gives 1 ^ 3 = 2.
        result = 31 * result + (int) (rowIndex ^ (rowIndex >>> 32));
        return result;
    }

    /**
     * Equal only to another MovieDetailsModelRealmProxy of exactly this class with the same f(),
     * the same table name and the same row index. Two separate proxy objects for one row therefore
     * compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass() is used rather than instanceof, so a subclass instance never equals this
        // proxy.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        MovieDetailsModelRealmProxy aMovieDetailsModel = (MovieDetailsModelRealmProxy) o;

        String path = b.a().f();
        String otherPath = aMovieDetailsModel.b.a().f();
        // A null path matches only another null path, and the table names below are compared the
        // same way.
        if (path != null ? !path.equals(otherPath) : otherPath != null) return false;

        String tableName = b.b().b().i();
        String otherTableName = aMovieDetailsModel.b.b().b().i();
        if (tableName != null ? !tableName.equals(otherTableName) : otherTableName != null) return false;

        // Compared last, as a plain long comparison of the two Row indices.
        if (b.b().c() != aMovieDetailsModel.b.b().c()) return false;

        return true;
    }

}
