// Stand-in for Firebase Realtime Database snapshots: a copy of one node, mapped to objects with Gson.
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class DataSnapshot {
    final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    // Key order: keys that are 32-bit integers first, by number, then the others as strings.
    static int compareKeys(String a, String b) {
        Integer ia = asInt(a), ib = asInt(b);
        if (ia != null && ib != null) return ia.compareTo(ib);
        if (ia != null || ib != null) return ia != null ? -1 : 1;
        return a.compareTo(b);
    }

    private static Integer asInt(String key) {
        try {
            return Integer.valueOf(key);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public DataSnapshot child(String path) {
        JsonElement node = value;
        for (String k : FirebaseDatabase.split(path)) node = FirebaseDatabase.child(node, k);
        return new DataSnapshot(node == null || node.isJsonNull() ? null : node);
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JsonArray) {
            JsonArray array = (JsonArray) value;
            for (int i = 0; i < array.size(); i++) if (!array.get(i).isJsonNull()) children.add(child("" + i));
        } else if (value instanceof JsonObject) {
            List<String> keys = new ArrayList<>(((JsonObject) value).keySet());
            keys.sort(DataSnapshot::compareKeys);
            for (String k : keys) children.add(child(k));
        }
        return children;
    }

    public <T> T getValue(Class<T> valueType) {
        // Gson maps fields by name and ignores getters, setters and @PropertyName, which
        // Firebase's own mapper uses, so a class that relies on those reads differently here.
        return value == null ? null : FirebaseDatabase.GSON.fromJson(value, valueType);
    }
}
