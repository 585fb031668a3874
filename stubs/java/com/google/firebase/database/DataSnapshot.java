// Stand-in for Firebase Realtime Database's DataSnapshot: an immutable copy of one node of the
// in-memory tree. Children come in Firebase key order (32-bit integer keys numerically first, then
// the other keys as strings). getValue() gives plain Java values (Map, List, String, Long, Double,
// Boolean); a node whose keys are 0..n with at most half missing comes back as a List, as in
// Firebase, and getValue(Class) maps that same form through Gson.
package com.google.firebase.database;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

  private static final Comparator<String> KEY_ORDER = (a, b) -> {
    Integer x = intKey(a);
    Integer y = intKey(b);
    if (x != null && y != null) {
      return x.compareTo(y);
    }
    if (x != null || y != null) {
      return x != null ? -1 : 1;
    }
    return a.compareTo(b);
  };

  private final JsonElement node;

  DataSnapshot(JsonElement node) {
    this.node = node;
  }

  public DataSnapshot child(String pathString) {
    JsonElement child = node;
    // Keys are not checked here; Firebase's child throws DatabaseException for a path holding '.',
    // '#', '$', '[' or ']'.
    for (String part : pathString.split("/")) {
      if (!part.isEmpty()) {
        child = child != null && child.isJsonObject() ? child.getAsJsonObject().get(part) : null;
      }
    }
    return new DataSnapshot(child);
  }

  public Iterable<DataSnapshot> getChildren() {
    List<DataSnapshot> children = new ArrayList<>();
    for (String childKey : sortedKeys(node)) {
      children.add(new DataSnapshot(node.getAsJsonObject().get(childKey)));
    }
    return children;
  }

  public Object getValue() {
    return plain(node);
  }

  public <T> T getValue(Class<T> valueType) {
    // Gson fills fields directly, while Firebase's class mapper goes through public getters and
    // setters and throws DatabaseException for a class without a no-argument constructor.
    return FirebaseDatabase.GSON.fromJson(node == null ? JsonNull.INSTANCE : withLists(node), valueType);
  }

  private static Integer intKey(String key) {
    if (!key.matches("-?[1-9][0-9]{0,9}|0")) {
      return null;
    }
    long value = Long.parseLong(key);
    return value >= Integer.MIN_VALUE && value <= Integer.MAX_VALUE ? (int) value : null;
  }

  private static List<String> sortedKeys(JsonElement element) {
    List<String> keys = new ArrayList<>();
    if (element != null && element.isJsonObject()) {
      keys.addAll(element.getAsJsonObject().keySet());
      keys.sort(KEY_ORDER);
    }
    return keys;
  }

  /** Size of the list an object stands for, or -1 when its keys are not 0..n with at most half missing. */
  private static int listSize(JsonObject object) {
    int max = -1;
    for (String childKey : object.keySet()) {
      Integer index = intKey(childKey);
      if (index == null || index < 0) {
        return -1;
      }
      max = Math.max(max, index);
    }
    return max < 2 * object.size() ? max + 1 : -1;
  }

  private static Object plain(JsonElement element) {
    if (element == null) {
      return null;
    }
    if (element.isJsonPrimitive()) {
      JsonPrimitive primitive = element.getAsJsonPrimitive();
      if (primitive.isBoolean()) {
        return primitive.getAsBoolean();
      }
      if (primitive.isNumber()) {
        Number number = primitive.getAsNumber();
        return number instanceof Long ? (Object) number.longValue() : (Object) number.doubleValue();
      }
      return primitive.getAsString();
    }
    JsonObject object = element.getAsJsonObject();
    int size = listSize(object);
    if (size >= 0) {
      List<Object> list = new ArrayList<>();
      for (int i = 0; i < size; i++) {
        list.add(plain(object.get(String.valueOf(i))));
      }
      return list;
    }
    Map<String, Object> map = new LinkedHashMap<>();
    for (String childKey : sortedKeys(object)) {
      map.put(childKey, plain(object.get(childKey)));
    }
    return map;
  }

  private static JsonElement withLists(JsonElement element) {
    if (!element.isJsonObject()) {
      return element;
    }
    JsonObject object = element.getAsJsonObject();
    int size = listSize(object);
    if (size >= 0) {
      JsonArray array = new JsonArray();
      for (int i = 0; i < size; i++) {
        JsonElement child = object.get(String.valueOf(i));
        array.add(child == null ? JsonNull.INSTANCE : withLists(child));
      }
      return array;
    }
    JsonObject out = new JsonObject();
    for (String childKey : sortedKeys(object)) {
      out.add(childKey, withLists(object.get(childKey)));
    }
    return out;
  }
}
