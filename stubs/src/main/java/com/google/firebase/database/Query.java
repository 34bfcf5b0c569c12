// Stand-in for Firebase Realtime Database queries: key order with first/last limits and endBefore, as the app uses them.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

public class Query {
    final FirebaseDatabase db;
    final List<String> path;
    private int limitFirst = -1;
    private int limitLast = -1;
    private String endBefore;

    Query(FirebaseDatabase db, List<String> path) {
        this.db = db;
        this.path = path;
    }

    private Query copy() {
        Query q = new Query(db, path);
        q.limitFirst = limitFirst;
        q.limitLast = limitLast;
        q.endBefore = endBefore;
        return q;
    }

    // Children are always in key order here.
    public Query orderByKey() {
        return copy();
    }

    public Query limitToFirst(int limit) {
        Query q = copy();
        q.limitFirst = limit;
        return q;
    }

    public Query limitToLast(int limit) {
        Query q = copy();
        q.limitLast = limit;
        return q;
    }

    public Query endBefore(String key) {
        Query q = copy();
        q.endBefore = key;
        return q;
    }

    public Task<DataSnapshot> get() {
        return Tasks.forResult(snapshot());
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        db.addListener(this, listener);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        db.removeListener(listener);
    }

    DataSnapshot snapshot() {
        JsonElement node = db.read(path);
        if (!(node instanceof JsonObject) || (limitFirst < 0 && limitLast < 0 && endBefore == null)) {
            return new DataSnapshot(node);
        }
        List<String> keys = new ArrayList<>(((JsonObject) node).keySet());
        keys.sort(DataSnapshot::compareKeys);
        if (endBefore != null) keys.removeIf(k -> DataSnapshot.compareKeys(k, endBefore) >= 0);
        // With both limits set, the first-limit is cut before the last-limit; Firebase instead
        // throws when a second limit is set, and it also throws for a limit of zero or less, which
        // here just gives no children.
        if (limitFirst >= 0 && keys.size() > limitFirst) keys = keys.subList(0, limitFirst);
        if (limitLast >= 0 && keys.size() > limitLast) keys = keys.subList(keys.size() - limitLast, keys.size());
        JsonObject result = new JsonObject();
        for (String k : keys) result.add(k, ((JsonObject) node).get(k));
        return new DataSnapshot(result);
    }
}
