// Stand-in for Firebase Realtime Database's FirebaseDatabase: one in-memory JSON tree per process,
// seeded at first use from a JSON file (system property "firebase.seed", else
// stubs/firebase/seed.json in the working directory when it exists). Values are kept the way
// Firebase keeps them: lists become children "0","1",..., nulls and empty nodes do not exist,
// whole numbers are Long and other numbers Double.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

  static final Gson GSON = new Gson();
  private static FirebaseDatabase instance;

  private JsonObject root = new JsonObject();

  /**
   * Works without a default FirebaseApp, whereas Firebase's getInstance throws when none is
   * initialized.
   */
  public static synchronized FirebaseDatabase getInstance() {
    if (instance == null) {
      instance = new FirebaseDatabase();
      instance.loadSeed();
    }
    return instance;
  }

  /** For tests: empties the tree and loads the seed again. References handed out stay valid. */
  public static synchronized void resetForTests() {
    getInstance().loadSeed();
  }

  public DatabaseReference getReference() {
    return new DatabaseReference(this, new ArrayList<>());
  }

  private synchronized void loadSeed() {
    root = new JsonObject();
    String path = System.getProperty("firebase.seed");
    File file = new File(path != null ? path : "stubs/firebase/seed.json");
    if (path == null && !file.isFile()) {
      return;
    }
    try (Reader reader = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
      JsonElement seed = normalize(JsonParser.parseReader(reader));
      if (seed != null && seed.isJsonObject()) {
        root = seed.getAsJsonObject();
      }
    } catch (IOException e) {
      throw new IllegalStateException("Cannot read Firebase seed " + file, e);
    }
  }

  /** A private copy of the node at path (null when it does not exist). */
  synchronized JsonElement read(List<String> path) {
    JsonElement node = root;
    for (String key : path) {
      if (node == null || !node.isJsonObject()) {
        return null;
      }
      node = node.getAsJsonObject().get(key);
    }
    return node == null ? null : node.deepCopy();
  }

  /** Puts value (already normalized; null removes) at path, dropping parents left empty. */
  synchronized void write(List<String> path, JsonElement value) {
    JsonElement result = with(root, path, 0, value);
    root = result != null && result.isJsonObject() ? result.getAsJsonObject() : new JsonObject();
  }

  private static JsonElement with(JsonElement node, List<String> path, int i, JsonElement value) {
    if (i == path.size()) {
      return value;
    }
    JsonObject object = node != null && node.isJsonObject() ? node.getAsJsonObject() : new JsonObject();
    JsonElement child = with(object.get(path.get(i)), path, i + 1, value);
    if (child == null) {
      object.remove(path.get(i));
    } else {
      object.add(path.get(i), child);
    }
    return object.size() == 0 ? null : object;
  }

  /** Firebase form of a JSON value: arrays become objects keyed "0","1",...; null or empty is null. */
  static JsonElement normalize(JsonElement element) {
    if (element == null || element.isJsonNull()) {
      return null;
    }
    if (element.isJsonPrimitive()) {
      JsonPrimitive primitive = element.getAsJsonPrimitive();
      if (!primitive.isNumber()) {
        return primitive;
      }
      double d = primitive.getAsDouble();
      try {
        return new JsonPrimitive(Long.parseLong(primitive.getAsString()));
      } catch (NumberFormatException e) {
        return d == Math.rint(d) && Math.abs(d) < 9.0e18 ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
      }
    }
    JsonObject out = new JsonObject();
    if (element.isJsonArray()) {
      JsonArray array = element.getAsJsonArray();
      for (int i = 0; i < array.size(); i++) {
        JsonElement child = normalize(array.get(i));
        if (child != null) {
          out.add(String.valueOf(i), child);
        }
      }
    } else {
      for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
        JsonElement child = normalize(entry.getValue());
        if (child != null) {
          out.add(entry.getKey(), child);
        }
      }
    }
    return out.size() == 0 ? null : out;
  }
}
