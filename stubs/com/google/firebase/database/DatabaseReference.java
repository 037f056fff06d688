/* Stand-in for the Firebase Realtime Database client: see FirebaseDatabase. */
package com.google.firebase.database;

import java.util.Map;

public class DatabaseReference extends Query {

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null);
    }

    public DatabaseReference child(String path) {
        StringBuilder child = new StringBuilder(this.path);
        for (String key : FirebaseDatabase.keys(path)) {
            child.append('/').append(key);
        }
        return new DatabaseReference(database, child.toString());
    }

    public void setValue(Object value) {
        database.write(path, value);
    }

    public DatabaseReference push() {
        return child(database.pushKey());
    }

    public String getKey() {
        return key();
    }

    /**
     * Each key is written on its own, not atomically as in real Firebase, so listeners are posted
     * once per key.
     */
    public void updateChildren(Map<String, Object> children) {
        for (Map.Entry<String, Object> entry : children.entrySet()) {
            child(entry.getKey()).setValue(entry.getValue());
        }
    }
}
