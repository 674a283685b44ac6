// Stand-in for the io.realm object-store library, whose Android native library cannot load on the
// JVM: conditions and order over the stored objects of one class, matched by field name.
package io.realm;

import java.lang.reflect.Field;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {

    private final Realm realm;
    private final Class<E> clazz;
    private Predicate<Object> filter = object -> true;
    private Comparator<Object> order;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> sort(String fieldName) {
        return sort(fieldName, Sort.ASCENDING);
    }

    /** Null values come first in ascending order; a second sort orders ties of the first. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        final Field field = Realm.field(clazz, fieldName);
        Comparator<Object> byField = Comparator.comparing(object -> (Comparable) Realm.read(field, object),
                Comparator.nullsFirst(Comparator.naturalOrder()));
        if (sortOrder == Sort.DESCENDING) {
            byField = byField.reversed();
        }
        order = order == null ? byField : order.thenComparing(byField);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(realm.find(clazz, filter, order));
    }

    /** The first match, or null. */
    public E findFirst() {
        List<E> matches = realm.find(clazz, filter, order);
        return matches.isEmpty() ? null : matches.get(0);
    }

    private RealmQuery<E> equal(String fieldName, Object value) {
        final Field field = Realm.field(clazz, fieldName);
        Class<?> type = boxed(field.getType());
        // Any Number value passes for any numeric field here, so an Integer matches a float or
        // double field by value, whereas Realm throws a type mismatch for that.
        if (value != null && !(type == value.getClass() || (Number.class.isAssignableFrom(type) && value instanceof Number))) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was " + type.getSimpleName() + ", expected " + value.getClass().getSimpleName() + ".");
        }
        final Predicate<Object> before = filter;
        filter = object -> before.test(object) && same(Realm.read(field, object), value);
        return this;
    }

    private static boolean same(Object stored, Object value) {
        if (stored instanceof Number && value instanceof Number) {
            if (stored instanceof Double || stored instanceof Float || value instanceof Double || value instanceof Float) {
                return ((Number) stored).doubleValue() == ((Number) value).doubleValue();
            }
            return ((Number) stored).longValue() == ((Number) value).longValue();
        }
        return Objects.equals(stored, value);
    }

    private static Class<?> boxed(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        if (type == boolean.class) return Boolean.class;
        return type;
    }
}
