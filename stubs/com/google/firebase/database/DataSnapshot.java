// Replacement for the Firebase Realtime Database client (a server that can't be had here): the value
// stored at a path, mapped onto a class's fields by name with Gson.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {
    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    public <T> T getValue(Class<T> valueType) {
        if (value == null || value.isJsonNull()) {
            return null;
        }
        // Gson fills even private fields, while the SDK maps public fields and setters.
        return new Gson().fromJson(value, valueType);
    }
}
