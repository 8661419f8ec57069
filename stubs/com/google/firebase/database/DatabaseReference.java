// Replacement for the Firebase Realtime Database client (a server that can't be had here): reads and
// writes one path of the JSON file named by firebase.database.file. Listeners are called on the main
// looper, as the real client does.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {
    private final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        try {
            JsonElement value = readAll().get(path);
            main.post(() -> listener.onDataChange(new DataSnapshot(value)));
        } catch (IOException | RuntimeException e) {
            DatabaseError error = new DatabaseError("Cannot read " + file() + ": " + e.getMessage());
            main.post(() -> listener.onCancelled(error));
        }
    }

    /**
     * Unlike Firebase, whose setValue returns a Task that reports failure, this stub returns
     * nothing, writes the file at once and only logs a failure.
     */
    public void setValue(Object value) {
        try {
            JsonObject all = readAll();
            all.add(path, new Gson().toJsonTree(value));
            Files.write(file().toPath(), all.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException | RuntimeException e) {
            Log.e("FirebaseDatabase", "Cannot write " + file(), e);
        }
    }

    private static File file() {
        return new File(System.getProperty("firebase.database.file", "firebase-database.json"));
    }

    private static JsonObject readAll() throws IOException {
        File file = file();
        if (!file.exists()) {
            return new JsonObject();
        }
        String text = new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8);
        JsonElement root = JsonParser.parseString(text);
        if (!root.isJsonObject()) {
            throw new IOException("not a JSON object");
        }
        return root.getAsJsonObject();
    }
}
