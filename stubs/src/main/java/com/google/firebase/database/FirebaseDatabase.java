// Stand-in for Firebase Realtime Database: one JSON tree kept in the app's files dir (firebase-database.json).
// Setting: system property "firebase.db.seed" (or environment variable FIREBASE_DB_SEED) names a JSON file that
// seeds the tree when the app has no tree file yet; unset, the tree starts empty.
package com.google.firebase.database;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Random;

public class FirebaseDatabase {
    static final Gson GSON = new Gson();
    private static final String PUSH_CHARS =
            "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static FirebaseDatabase instance;

    private final Application app;
    private final File file;
    private JsonObject root;
    private final List<Listener> listeners = new ArrayList<>();
    private final Random random = new Random();
    private final int[] lastRandom = new int[12];
    private long lastPushTime;

    private static class Listener {
        final Query query;
        final ValueEventListener listener;
        JsonElement last;

        Listener(Query query, ValueEventListener listener) {
            this.query = query;
            this.listener = listener;
        }
    }

    private FirebaseDatabase(Application app) {
        this.app = app;
        file = new File(app.getFilesDir(), "firebase-database.json");
        String seed = System.getProperty("firebase.db.seed", System.getenv("FIREBASE_DB_SEED"));
        File source = file.exists() ? file : seed == null || seed.isEmpty() ? null : new File(seed);
        try {
            root = source == null ? new JsonObject() : JsonParser.parseString(
                    new String(Files.readAllBytes(source.toPath()), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("cannot read " + source, e);
        }
    }

    // One tree per application, so each Robolectric test's app gets its own.
    public static synchronized FirebaseDatabase getInstance() {
        Application app = ActivityThread.currentApplication();
        if (instance == null || instance.app != app) instance = new FirebaseDatabase(app);
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, split(path));
    }

    static List<String> split(String path) {
        List<String> parts = new ArrayList<>();
        // Empty segments from leading, trailing or doubled slashes are dropped and no segment is
        // checked, whereas Firebase rejects paths holding '.', '#', '$', '[' or ']'.
        for (String part : path.split("/")) if (!part.isEmpty()) parts.add(part);
        return parts;
    }

    static JsonElement child(JsonElement node, String key) {
        if (node instanceof JsonObject) return ((JsonObject) node).get(key);
        if (node instanceof JsonArray && key.matches("\\d+") && Integer.parseInt(key) < ((JsonArray) node).size()) {
            return ((JsonArray) node).get(Integer.parseInt(key));
        }
        return null;
    }

    synchronized JsonElement read(List<String> path) {
        JsonElement node = root;
        for (String key : path) node = child(node, key);
        return node == null || node.isJsonNull() ? null : node.deepCopy();
    }

    // Writes value (null removes) at path, saves the tree and tells the listeners whose data changed.
    synchronized void write(List<String> path, JsonElement value) {
        JsonObject parent = root;
        for (int i = 0; i < path.size() - 1; i++) {
            JsonElement next = child(parent, path.get(i));
            JsonObject object = new JsonObject();
            if (next instanceof JsonObject) object = (JsonObject) next;
            else if (next instanceof JsonArray) {
                for (int j = 0; j < ((JsonArray) next).size(); j++) object.add("" + j, ((JsonArray) next).get(j));
            }
            parent.add(path.get(i), object);
            parent = object;
        }
        // A value that is not a JSON object written at the root empties the tree here, while
        // Firebase can keep a single primitive value at the root.
        if (path.isEmpty()) root = value instanceof JsonObject ? (JsonObject) value : new JsonObject();
        else if (value == null || value.isJsonNull()) parent.remove(path.get(path.size() - 1));
        else parent.add(path.get(path.size() - 1), value);
        try {
            Files.write(file.toPath(), GSON.toJson(root).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException("cannot write " + file, e);
        }
        for (Listener l : listeners) fire(l);
    }

    synchronized void addListener(Query query, ValueEventListener listener) {
        Listener l = new Listener(query, listener);
        listeners.add(l);
        l.last = JsonNull.INSTANCE; // a snapshot never holds JsonNull, so the first call always fires
        fire(l);
    }

    synchronized void removeListener(ValueEventListener listener) {
        // Drops the listener from every query it was added through, not only from the query
        // removeEventListener was called on, as Firebase does.
        listeners.removeIf(l -> l.listener == listener);
    }

    private void fire(Listener l) {
        DataSnapshot snapshot = l.query.snapshot();
        if (Objects.equals(snapshot.value, l.last)) return;
        l.last = snapshot.value;
        new Handler(Looper.getMainLooper()).post(() -> l.listener.onDataChange(snapshot));
    }

    // Keys sort by creation time: 8 characters of the time, then 12 random ones that count up within one millisecond.
    synchronized String pushKey() {
        long now = System.currentTimeMillis();
        if (now == lastPushTime) {
            int i = 11;
            while (lastRandom[i] == 63) lastRandom[i--] = 0;
            lastRandom[i]++;
        } else {
            for (int i = 0; i < 12; i++) lastRandom[i] = random.nextInt(64);
        }
        lastPushTime = now;
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--, now >>>= 6) key[i] = PUSH_CHARS.charAt((int) (now % 64));
        for (int i = 0; i < 12; i++) key[8 + i] = PUSH_CHARS.charAt(lastRandom[i]);
        return new String(key);
    }
}
