/*
 * Stand-in for the Firebase Realtime Database client (com.google.firebase:firebase-database), which no registry
 * here serves and whose server can't be reached: the whole database lives in this process's memory as a tree of
 * sorted maps, seeded once from server.json beside this file. Listeners are called later on the main Looper.
 */
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Scanner;
import java.util.TreeMap;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    private final TreeMap<String, Object> root = new TreeMap<>();
    private final List<Registration> listeners = new ArrayList<>();
    private final Handler main = new Handler(Looper.getMainLooper());
    private long lastPush;

    private FirebaseDatabase() {
        try (InputStream in = FirebaseDatabase.class.getResourceAsStream("server.json")) {
            String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
            root.putAll((Map<String, Object>) fromJson(new JSONObject(json)));
        } catch (Exception e) {
            throw new IllegalStateException("server.json can't be read", e);
        }
    }

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
        }
        return instance;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public DatabaseReference getReference(String path) {
        return getReference().child(path);
    }

    synchronized Object read(String path) {
        Object node = root;
        for (String key : keys(path)) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(key);
        }
        return copy(node);
    }

    /** A snapshot's own copy of a node, so that later writes don't change it. */
    private static Object copy(Object node) {
        if (!(node instanceof Map)) {
            return node;
        }
        TreeMap<String, Object> copy = new TreeMap<>();
        for (Map.Entry<String, Object> entry : ((Map<String, Object>) node).entrySet()) {
            copy.put(entry.getKey(), copy(entry.getValue()));
        }
        return copy;
    }

    synchronized void write(String path, Object value) {
        List<String> keys = keys(path);
        Object stored = toNode(value);
        if (keys.isEmpty()) {
            root.clear();
            if (stored instanceof Map) {
                root.putAll((Map<String, Object>) stored);
            }
        } else {
            put(root, keys, 0, stored);
        }
        for (Registration registration : listeners) {
            String watched = registration.query.path;
            // A listener is posted on every write that touches its path, even one that leaves the
            // data as it was, whereas real Firebase raises value events only when the data
            // changes.
            if ((path + "/").startsWith(watched + "/") || (watched + "/").startsWith(path + "/")) {
                post(registration);
            }
        }
    }

    synchronized String pushKey() {
        lastPush = Math.max(System.currentTimeMillis(), lastPush + 1);
        // Keys here are a dash and fifteen digits of time, not real Firebase's 20-character push
        // IDs with random characters; they still sort in push order.
        return String.format("-%015d", lastPush);
    }

    synchronized void listen(Query query, ValueEventListener listener, boolean once) {
        Registration registration = new Registration(query, listener);
        if (!once) {
            listeners.add(registration);
        }
        // onCancelled is never called in this stub; real Firebase calls it when a listener is
        // refused, for example by security rules.
        post(registration);
    }

    private void post(final Registration registration) {
        main.post(new Runnable() {
            @Override
            public void run() {
                registration.listener.onDataChange(registration.query.snapshot());
            }
        });
    }

    /** Puts a node at keys[i..] under parent, dropping parents that end up empty. */
    private static void put(Map<String, Object> parent, List<String> keys, int i, Object value) {
        String key = keys.get(i);
        if (i == keys.size() - 1) {
            if (value == null) {
                parent.remove(key);
            } else {
                parent.put(key, value);
            }
            return;
        }
        Object child = parent.get(key);
        if (!(child instanceof Map)) {
            if (value == null) {
                return;
            }
            child = new TreeMap<String, Object>();
            parent.put(key, child);
        }
        Map<String, Object> node = (Map<String, Object>) child;
        put(node, keys, i + 1, value);
        if (node.isEmpty()) {
            parent.remove(key);
        }
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) {
                keys.add(key);
            }
        }
        return keys;
    }

    /** Turns what the app stores into a node: Long, Double, String, Boolean, or a sorted map; null for nothing. */
    static Object toNode(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean) {
            return value;
        }
        if (value instanceof Float || value instanceof Double) {
            return number(Double.parseDouble(value.toString()));
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        TreeMap<String, Object> node = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putChild(node, String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            // Only public fields are read, whereas real Firebase also serializes through public
            // getters and stores a List as a node keyed by index; here a List has no public fields
            // and so stores nothing.
            for (Field field : value.getClass().getFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    try {
                        putChild(node, field.getName(), field.get(value));
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return node.isEmpty() ? null : node;
    }

    private static void putChild(TreeMap<String, Object> node, String key, Object value) {
        Object child = toNode(value);
        if (child != null) {
            node.put(key, child);
        }
    }

    private static Object number(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value) && Math.abs(value) < 9.0E18) {
            return (long) value;
        }
        return value;
    }

    private static Object fromJson(Object json) throws Exception {
        if (json instanceof JSONObject) {
            TreeMap<String, Object> node = new TreeMap<>();
            JSONObject object = (JSONObject) json;
            for (Iterator<String> it = object.keys(); it.hasNext(); ) {
                String key = it.next();
                node.put(key, fromJson(object.get(key)));
            }
            return node;
        }
        return toNode(json);
    }

    private static class Registration {
        final Query query;
        final ValueEventListener listener;

        Registration(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }
}
