// Stand-in for the io.realm object-store library, whose Android native library cannot load on the
// JVM: the answer of RealmQuery.findAll(), a fixed list of copies.
package io.realm;

import java.util.AbstractList;
import java.util.List;

/**
 * Realm's own results instead stay live and follow later writes to the store.
 */
public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final List<E> items;

    RealmResults(List<E> items) {
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }
}
