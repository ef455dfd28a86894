// Stand-in for Firebase Realtime Database (not served here), with only the members the app calls.
// The whole tree is one JSON file, <filesDir>/firebase-database.json, written on the calling thread.
package com.google.firebase.database;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public DatabaseReference child(String child) {
        // The child is not checked. The library throws DatabaseException for a path holding '.',
        // '#', '$', '[' or ']', while this stub keeps any string in the path.
        return new DatabaseReference(path + "/" + child);
    }

    public Task<Void> setValue(Object value) {
        try {
            Context app = (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            write(new File(app.getFilesDir(), "firebase-database.json"), path, value);
            return Tasks.forResult(null);
        } catch (Exception e) {
            return Tasks.forException(e);
        }
    }

    static synchronized void write(File file, String path, Object value) throws Exception {
        JsonElement root = file.exists()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                : null;
        String keys = path.replaceAll("^/+|/+$", "");
        root = put(root, keys.isEmpty() ? new String[0] : keys.split("/+"), 0, json(value));
        Files.write(file.toPath(), (root == null ? "{}" : root.toString()).getBytes(StandardCharsets.UTF_8));
    }

    // Sets keys[i..n) below node to v (null deletes); empty objects vanish, as on the server.
    private static JsonElement put(JsonElement node, String[] keys, int i, JsonElement v) {
        if (i == keys.length) return v;
        JsonObject o = new JsonObject();
        if (node instanceof JsonObject) o = (JsonObject) node;
        else if (node instanceof JsonArray) {
            JsonArray a = (JsonArray) node;
            for (int k = 0; k < a.size(); k++) if (!a.get(k).isJsonNull()) o.add("" + k, a.get(k));
        }
        JsonElement c = put(o.get(keys[i]), keys, i + 1, v);
        if (c == null) o.remove(keys[i]); else o.add(keys[i], c);
        return o.size() == 0 ? null : o;
    }

    // Converts a value as Firebase does: bean properties by getter name, enums by name, null dropped.
    private static JsonElement json(Object v) throws Exception {
        if (v == null) return null;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof String || v instanceof Character) return new JsonPrimitive(v.toString());
        if (v instanceof Enum) return new JsonPrimitive(((Enum<?>) v).name());
        if (v instanceof Iterable) {
            JsonArray a = new JsonArray();
            for (Object e : (Iterable<?>) v) {
                JsonElement j = json(e);
                a.add(j == null ? JsonNull.INSTANCE : j);
            }
            return a.size() == 0 ? null : a;
        }
        // Map keys become strings through String.valueOf, whereas the library accepts only String
        // keys and throws for any other.
        Map<?, ?> map = v instanceof Map ? (Map<?, ?>) v : null;
        if (map == null) {
            // Annotations such as Exclude and PropertyName are not read, so every public
            // non-static field and getter is written under its derived name.
            Map<String, Object> props = new TreeMap<>();
            for (Field f : v.getClass().getFields())
                if (!Modifier.isStatic(f.getModifiers())) props.put(f.getName(), f.get(v));
            for (Method m : v.getClass().getMethods()) {
                String n = m.getName();
                int p = n.matches("get[A-Z].*") && !n.equals("getClass") ? 3
                        : n.matches("is[A-Z].*") && (m.getReturnType() == boolean.class
                        || m.getReturnType() == Boolean.class) ? 2 : 0;
                if (p > 0 && m.getParameterCount() == 0 && !Modifier.isStatic(m.getModifiers()))
                    props.put(Character.toLowerCase(n.charAt(p)) + n.substring(p + 1), m.invoke(v));
            }
            map = props;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<?, ?> e : map.entrySet()) {
            JsonElement j = json(e.getValue());
            if (j != null) o.add(String.valueOf(e.getKey()), j);
        }
        return o.size() == 0 ? null : o;
    }
}
