// Stand-in for Realm's io.realm.RealmQuery (realm-java): conditions on field paths, combined with
// and, or, not and groups, evaluated over a table, a RealmList or a RealmResults of the in-memory store.
package io.realm;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Deque;
import java.util.List;

public class RealmQuery<E extends RealmModel> {

    interface Condition {
        boolean test(Object object);
    }

    /** Clauses joined by or; the conditions of one clause are joined by and. */
    private static final class Group implements Condition {
        final List<List<Condition>> clauses = new ArrayList<List<Condition>>();

        Group() {
            clauses.add(new ArrayList<Condition>());
        }

        @Override
        public boolean test(Object object) {
            for (List<Condition> clause : clauses) {
                boolean all = true;
                for (Condition c : clause) {
                    if (!c.test(object)) {
                        all = false;
                        break;
                    }
                }
                if (all) {
                    return true;
                }
            }
            return false;
        }
    }

    private interface ValueTest {
        boolean test(Object value);
    }

    final BaseRealm realm;
    final Class<E> clazz;
    private final List<E> source;
    private final Deque<Group> groups = new ArrayDeque<Group>();
    private Group root = new Group();
    private boolean negateNext;

    RealmQuery(BaseRealm realm, Class<E> clazz, List<E> source) {
        this.realm = realm;
        this.clazz = clazz;
        this.source = source;
        ModelInfo.of(clazz);
    }

    private RealmQuery<E> add(Condition condition) {
        if (negateNext) {
            final Condition inner = condition;
            condition = new Condition() {
                @Override
                public boolean test(Object object) {
                    return !inner.test(object);
                }
            };
            negateNext = false;
        }
        List<List<Condition>> clauses = root.clauses;
        clauses.get(clauses.size() - 1).add(condition);
        return this;
    }

    private RealmQuery<E> field(final String path, final ValueTest test) {
        return add(new Condition() {
            @Override
            public boolean test(Object object) {
                for (Object value : ModelInfo.values(object, path)) {
                    if (test.test(value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    private RealmQuery<E> compare(String path, final Object value, final int sign, final boolean orEqual) {
        return field(path, new ValueTest() {
            @Override
            public boolean test(Object v) {
                if (v == null) {
                    return false;
                }
                int c = Values.compare(v, value);
                return (orEqual && c == 0) || Integer.signum(c) == sign;
            }
        });
    }

    private RealmQuery<E> equal(String path, final Object value) {
        return field(path, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return Values.same(v, value);
            }
        });
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, String value) {
        return not().equal(fieldName, value);
    }

    public RealmQuery<E> notEqualTo(String fieldName, Integer value) {
        return not().equal(fieldName, value);
    }

    public RealmQuery<E> in(String fieldName, final Object[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        return field(fieldName, new ValueTest() {
            @Override
            public boolean test(Object v) {
                for (Object value : values) {
                    if (Values.same(v, value)) {
                        return true;
                    }
                }
                return false;
            }
        });
    }

    public RealmQuery<E> contains(String fieldName, final String value) {
        return field(fieldName, new ValueTest() {
            @Override
            public boolean test(Object v) {
                return v instanceof String && ((String) v).contains(value);
            }
        });
    }

    /**
     * Only long bounds are offered here, whereas Realm also has int, float, double and Date
     * overloads.
     */
    public RealmQuery<E> greaterThan(String fieldName, long value) {
        return compare(fieldName, value, 1, false);
    }

    public RealmQuery<E> greaterThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, 1, true);
    }

    public RealmQuery<E> lessThan(String fieldName, long value) {
        return compare(fieldName, value, -1, false);
    }

    public RealmQuery<E> lessThanOrEqualTo(String fieldName, long value) {
        return compare(fieldName, value, -1, true);
    }

    /**
     * This is not checked against the field's nullability, so it is accepted on a primitive field,
     * whereas Realm throws for a field that is not nullable.
     */
    public RealmQuery<E> isNull(String fieldName) {
        return equal(fieldName, null);
    }

    public RealmQuery<E> isNotNull(String fieldName) {
        return not().equal(fieldName, null);
    }

    public RealmQuery<E> beginGroup() {
        groups.push(root);
        root = new Group();
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.isEmpty()) {
            throw new UnsupportedOperationException("endGroup() called without a matching beginGroup().");
        }
        Group group = root;
        root = groups.pop();
        return add(group);
    }

    public RealmQuery<E> or() {
        root.clauses.add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    /** The objects that match now, in table order. */
    List<E> evaluate() {
        realm.checkIfValid();
        if (!groups.isEmpty()) {
            throw new UnsupportedOperationException("Missing endGroup() for beginGroup().");
        }
        List<E> candidates = source != null ? new ArrayList<E>(source) : realm.store.snapshot(clazz);
        List<E> matches = new ArrayList<E>();
        for (E object : candidates) {
            if (object instanceof RealmObject && ((RealmObject) object).removed) {
                continue;
            }
            if (root.test(object)) {
                matches.add(object);
            }
        }
        return matches;
    }

    static <T> void sort(List<T> rows, final String[] fieldNames, final Sort[] orders) {
        Collections.sort(rows, new Comparator<T>() {
            @Override
            public int compare(T a, T b) {
                for (int i = 0; i < fieldNames.length; i++) {
                    int c = Values.compare(ModelInfo.value(a, fieldNames[i]), ModelInfo.value(b, fieldNames[i]));
                    if (c != 0) {
                        return orders[i] == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            }
        });
    }

    public RealmResults<E> findAll() {
        return new RealmResults<E>(this, null, null);
    }

    public RealmResults<E> findAllSorted(String fieldName) {
        return findAllSorted(fieldName, Sort.ASCENDING);
    }

    public RealmResults<E> findAllSorted(String fieldName, Sort sortOrder) {
        return new RealmResults<E>(this, new String[]{fieldName}, new Sort[]{sortOrder});
    }

    public RealmResults<E> findAllSorted(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return findAllSorted(new String[]{fieldName1, fieldName2}, new Sort[]{sortOrder1, sortOrder2});
    }

    public RealmResults<E> findAllSorted(String[] fieldNames, Sort[] sortOrders) {
        if (fieldNames.length != sortOrders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        return new RealmResults<E>(this, Arrays.copyOf(fieldNames, fieldNames.length), Arrays.copyOf(sortOrders, sortOrders.length));
    }

    public E findFirst() {
        List<E> matches = evaluate();
        return matches.isEmpty() ? null : matches.get(0);
    }

    public long count() {
        return evaluate().size();
    }

    public Number max(String fieldName) {
        return RealmResults.max(evaluate(), fieldName);
    }
}
