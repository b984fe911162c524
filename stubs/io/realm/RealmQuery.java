// Stands in for io.realm.RealmQuery: conditions on the stored fields of one model class.
package io.realm;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E> {

    private interface Condition {
        boolean test(JsonObject row);
    }

    private final Realm realm;
    private final Class<E> clazz;
    private final List<Condition> conditions = new ArrayList<>();
    private boolean negateNext;
    private String[] sortFields;
    private Sort[] sortOrders;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        requireIntegral(fieldName);
        return add(row -> matches(row.get(fieldName), value));
    }

    // Negates the condition that follows.
    public RealmQuery<E> not() {
        negateNext = !negateNext;
        return this;
    }

    public RealmQuery<E> in(String fieldName, Integer[] values) {
        if (values == null || values.length == 0) {
            throw new IllegalArgumentException("Non-empty 'values' must be provided.");
        }
        requireIntegral(fieldName);
        Integer[] copy = values.clone();
        return add(row -> {
            for (Integer value : copy) {
                if (matches(row.get(fieldName), value)) {
                    return true;
                }
            }
            return false;
        });
    }

    public RealmQuery<E> sort(String[] fieldNames, Sort[] orders) {
        if (fieldNames == null || orders == null || fieldNames.length == 0 || fieldNames.length != orders.length) {
            throw new IllegalArgumentException("Number of fields and sort orders do not match.");
        }
        for (String fieldName : fieldNames) {
            RealmStore.field(clazz, fieldName);
        }
        sortFields = fieldNames.clone();
        sortOrders = orders.clone();
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkOpen();
        JsonObject rows = RealmStore.rowsOrNull(realm.store.readView(), clazz.getSimpleName());
        List<String> keys = new ArrayList<>();
        if (rows != null) {
            for (String key : rows.keySet()) {
                if (accepts(rows.getAsJsonObject(key))) {
                    keys.add(key);
                }
            }
            if (sortFields != null) {
                Collections.sort(keys, (a, b) -> compareRows(rows.getAsJsonObject(a), rows.getAsJsonObject(b)));
            }
        }
        List<E> objects = new ArrayList<>();
        for (String key : keys) {
            objects.add(RealmStore.GSON.fromJson(rows.get(key), clazz));
        }
        return new RealmResults<>(realm, clazz, keys, objects);
    }

    // The largest value of a numeric field among the matching rows: a Long for integer fields, a Double for
    // floating-point ones, null when no matching row has a value.
    public Number max(String fieldName) {
        realm.checkOpen();
        Class<?> type = box(RealmStore.field(clazz, fieldName).getType());
        boolean integral = type == Integer.class || type == Long.class || type == Short.class || type == Byte.class;
        if (!integral && type != Double.class && type != Float.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "' is not a numeric field.");
        }
        Number max = null;
        for (JsonObject row : RealmStore.rowList(realm.store.readView(), clazz.getSimpleName())) {
            JsonElement value = row.get(fieldName);
            if (accepts(row) && value != null && !value.isJsonNull()) {
                if (integral) {
                    long v = value.getAsLong();
                    max = max == null || v > max.longValue() ? Long.valueOf(v) : max;
                } else {
                    double v = value.getAsDouble();
                    max = max == null || v > max.doubleValue() ? Double.valueOf(v) : max;
                }
            }
        }
        return max;
    }

    private RealmQuery<E> add(Condition condition) {
        if (negateNext) {
            negateNext = false;
            conditions.add(row -> !condition.test(row));
        } else {
            conditions.add(condition);
        }
        return this;
    }

    private boolean accepts(JsonObject row) {
        for (Condition condition : conditions) {
            if (!condition.test(row)) {
                return false;
            }
        }
        return true;
    }

    private void requireIntegral(String fieldName) {
        Class<?> type = box(RealmStore.field(clazz, fieldName).getType());
        if (type != Integer.class && type != Long.class && type != Short.class && type != Byte.class) {
            throw new IllegalArgumentException("Field '" + fieldName + "': type mismatch. Was INTEGER, expected "
                    + type.getSimpleName() + ".");
        }
    }

    private static boolean matches(JsonElement stored, Integer value) {
        if (value == null) {
            return stored == null || stored.isJsonNull();
        }
        return stored != null && stored.isJsonPrimitive() && stored.getAsJsonPrimitive().isNumber()
                && stored.getAsLong() == value;
    }

    private int compareRows(JsonObject a, JsonObject b) {
        for (int i = 0; i < sortFields.length; i++) {
            int result = compareValues(a.get(sortFields[i]), b.get(sortFields[i]));
            if (result != 0) {
                return sortOrders[i] == Sort.DESCENDING ? -result : result;
            }
        }
        return 0;
    }

    // Null sorts before any value.
    private static int compareValues(JsonElement a, JsonElement b) {
        boolean aNull = a == null || a.isJsonNull();
        boolean bNull = b == null || b.isJsonNull();
        if (aNull || bNull) {
            return aNull == bNull ? 0 : (aNull ? -1 : 1);
        }
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) {
            JsonPrimitive pa = a.getAsJsonPrimitive();
            JsonPrimitive pb = b.getAsJsonPrimitive();
            if (pa.isNumber() && pb.isNumber()) {
                return pa.getAsBigDecimal().compareTo(pb.getAsBigDecimal());
            }
            if (pa.isBoolean() && pb.isBoolean()) {
                return Boolean.compare(pa.getAsBoolean(), pb.getAsBoolean());
            }
            return pa.getAsString().compareTo(pb.getAsString());
        }
        return a.toString().compareTo(b.toString());
    }

    private static Class<?> box(Class<?> type) {
        if (type == int.class) return Integer.class;
        if (type == long.class) return Long.class;
        if (type == short.class) return Short.class;
        if (type == byte.class) return Byte.class;
        if (type == double.class) return Double.class;
        if (type == float.class) return Float.class;
        return type;
    }
}
