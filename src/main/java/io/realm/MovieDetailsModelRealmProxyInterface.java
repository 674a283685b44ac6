/*
 * Declares an accessor contract in which scalar getters return Integer, String, Boolean, boolean,
 * double, int or Date, and list getters return RealmLists of actor, director, group, country,
 * video-clip, part and RealmString models. Setters are overloaded on one-letter names, so the
 * parameter type alone selects the method. c(int) and c(Integer) differ only by boxing: a call
 * c(5) picks c(int), and c(Integer.valueOf(5)) picks c(Integer).
 */
package io.realm;

import com.evvador.boba.core.model.ActorItemModel;
import com.evvador.boba.core.model.CountryItemModel;
import com.evvador.boba.core.model.DirectorItemModel;
import com.evvador.boba.core.model.GroupItemModel;
import com.evvador.boba.core.model.PartItemModel;
import com.evvador.boba.core.model.RealmString;
import com.evvador.boba.core.model.VideoClipItemModel;

import java.util.Date;

public interface MovieDetailsModelRealmProxyInterface {
    public Integer G();

    public String H();

    public String I();

    public Integer J();

    public Integer K();

    public Integer L();

    /**
     * M() returns a primitive double, and V(), al() to aq() and ar() return primitives too, so
     * unlike the boxed getters they cannot report an absent value as null.
     */
    public double M();

    public Boolean N();

    public Boolean O();

    public Boolean P();

    public String Q();

    public String R();

    public String S();

    public String T();

    public String U();

    public boolean V();

    public Integer W();

    public Integer X();

    public Boolean Y();

    public Boolean Z();

    public void a(double value);

    /**
     * List setters a to f each take one model type (actors, directors, groups, countries, video
     * clips, parts), while g, h and i all take RealmString lists.
     */
    public void a(RealmList<ActorItemModel> value);

    public void a(Boolean value);

    public void a(String value);

    public RealmList<ActorItemModel> aa();

    public RealmList<DirectorItemModel> ab();

    public RealmList<GroupItemModel> ac();

    public RealmList<CountryItemModel> ad();

    public RealmList<VideoClipItemModel> ae();

    public RealmList<PartItemModel> af();

    public RealmList<RealmString> ag();

    public RealmList<RealmString> ah();

    public RealmList<RealmString> ai();

    public Date aj();

    public Integer ak();

    public boolean al();

    public boolean am();

    public boolean an();

    public boolean ao();

    public boolean ap();

    public boolean aq();

    public int ar();

    public void b(RealmList<DirectorItemModel> value);

    public void b(Boolean value);

    public void b(Integer value);

    public void b(String value);

    public void b(Date value);

    public void c(int value);

    public void c(RealmList<GroupItemModel> value);

    public void c(Boolean value);

    public void c(Integer value);

    public void c(String value);

    public void d(RealmList<CountryItemModel> value);

    public void d(Boolean value);

    public void d(Integer value);

    public void d(String value);

    public void e(RealmList<VideoClipItemModel> value);

    public void e(Boolean value);

    public void e(Integer value);

    public void e(String value);

    public void f(RealmList<PartItemModel> value);

    public void f(Integer value);

    public void f(String value);

    public void g(RealmList<RealmString> value);

    public void g(Integer value);

    public void g(String value);

    public void h(RealmList<RealmString> value);

    public void h(Integer value);

    public void i(RealmList<RealmString> value);

    /**
     * Setters i to o that take a primitive boolean cannot receive null, unlike the Boolean
     * overloads a to e.
     */
    public void i(boolean value);

    public void j(boolean value);

    public void k(boolean value);

    public void l(boolean value);

    public void m(boolean value);

    public void n(boolean value);

    public void o(boolean value);
}
