/* Stand-in for the Firebase Realtime Database client: see FirebaseDatabase. */
package com.google.firebase.database;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private final String key;
    private final Object value;
    private final List<DataSnapshot> children;

    DataSnapshot(String key, Object value, List<DataSnapshot> children) {
        this.key = key;
        this.value = value;
        this.children = children;
    }

    public DataSnapshot child(String path) {
        Object node = value;
        String last = key;
        for (String key : FirebaseDatabase.keys(path)) {
            node = node instanceof Map ? ((Map<?, ?>) node).get(key) : null;
            last = key;
        }
        return new DataSnapshot(last, node, null);
    }

    public Iterable<DataSnapshot> getChildren() {
        if (children != null) {
            return children;
        }
        List<DataSnapshot> list = new ArrayList<>();
        if (value instanceof Map) {
            for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                list.add(new DataSnapshot(entry.getKey(), entry.getValue(), null));
            }
        }
        return list;
    }

    public Object getValue() {
        return value;
    }

    public <T> T getValue(Class<T> type) {
        return value == null ? null : (T) convert(value, type);
    }

    private static Object convert(Object value, Class<?> type) {
        if (value instanceof Map && !type.isAssignableFrom(value.getClass())) {
            try {
                Object object = type.getDeclaredConstructor().newInstance();
                for (Map.Entry<String, Object> entry : ((Map<String, Object>) value).entrySet()) {
                    set(object, entry.getKey(), entry.getValue());
                }
                return object;
            } catch (ReflectiveOperationException e) {
                // Real Firebase reports a class it can't build, such as one without a no-argument
                // constructor, as a DatabaseException; this stub throws IllegalStateException
                // instead.
                throw new IllegalStateException("can't map a node onto " + type.getName(), e);
            }
        }
        if (value instanceof Number) {
            Number number = (Number) value;
            if (type == int.class || type == Integer.class) {
                return number.intValue();
            } else if (type == long.class || type == Long.class) {
                return number.longValue();
            } else if (type == float.class || type == Float.class) {
                return number.floatValue();
            } else if (type == double.class || type == Double.class) {
                return number.doubleValue();
            }
        }
        // A value that fits no branch comes back unchanged, so a type mismatch surfaces as a
        // ClassCastException at the caller, where real Firebase throws a DatabaseException.
        return value;
    }

    /** Sets a public field of that name, else calls its setter; a key the class lacks is skipped. */
    private static void set(Object object, String key, Object value) throws ReflectiveOperationException {
        for (Field field : object.getClass().getFields()) {
            if (field.getName().equals(key) && !Modifier.isStatic(field.getModifiers())) {
                field.set(object, convert(value, field.getType()));
                return;
            }
        }
        String setter = "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1);
        for (Method method : object.getClass().getMethods()) {
            if (method.getName().equals(setter) && method.getParameterTypes().length == 1) {
                method.invoke(object, convert(value, method.getParameterTypes()[0]));
                return;
            }
        }
    }

    @Override
    public String toString() {
        return "DataSnapshot { key = " + key + ", value = " + value + " }";
    }
}
