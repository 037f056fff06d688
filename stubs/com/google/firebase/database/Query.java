/* Stand-in for the Firebase Realtime Database client: see FirebaseDatabase. */
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

public class Query {

    final FirebaseDatabase database;
    final String path;
    private final String orderBy;
    private final String equalTo;

    Query(FirebaseDatabase database, String path, String orderBy, String equalTo) {
        this.database = database;
        this.path = path;
        this.orderBy = orderBy;
        this.equalTo = equalTo;
    }

    public Query orderByChild(String child) {
        return new Query(database, path, child, equalTo);
    }

    public Query equalTo(String value) {
        return new Query(database, path, orderBy, value);
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        database.listen(this, listener, true);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        database.listen(this, listener, false);
        return listener;
    }

    String key() {
        List<String> keys = FirebaseDatabase.keys(path);
        return keys.isEmpty() ? null : keys.get(keys.size() - 1);
    }

    DataSnapshot snapshot() {
        DataSnapshot node = new DataSnapshot(key(), database.read(path), null);
        if (orderBy == null) {
            return node;
        }
        List<DataSnapshot> children = new ArrayList<>();
        for (DataSnapshot child : node.getChildren()) {
            if (equalTo == null || equalTo.equals(child.child(orderBy).getValue())) {
                children.add(child);
            }
        }
        Collections.sort(children, new Comparator<DataSnapshot>() {
            @Override
            public int compare(DataSnapshot a, DataSnapshot b) {
                return order(a.child(orderBy).getValue(), b.child(orderBy).getValue());
            }
        });
        // The value keeps the whole node, including children that equalTo filtered out; in real
        // Firebase a query snapshot's value holds only the matching children.
        return new DataSnapshot(key(), node.getValue(), children);
    }

    /** Firebase's order of child values: nothing, then booleans, numbers, strings and nodes; the sort keeps key order within ties. */
    private static int order(Object a, Object b) {
        int rank = rank(a) - rank(b);
        if (rank != 0 || a == null || a instanceof Map) {
            return rank;
        }
        if (a instanceof Number) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        return ((Comparable<Object>) a).compareTo(b);
    }

    private static int rank(Object value) {
        return value == null ? 0 : value instanceof Boolean ? 1 : value instanceof Number ? 2 : value instanceof String ? 3 : 4;
    }
}
