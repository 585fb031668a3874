// Stand-in for Firebase Realtime Database's DatabaseReference: child paths and writes into the
// in-memory tree of FirebaseDatabase. setValue maps an object through Gson (its public fields);
// null removes the node. Writes apply at once; their results are not reported.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

  DatabaseReference(FirebaseDatabase database, List<String> path) {
    super(database, path);
  }

  public DatabaseReference child(String pathString) {
    List<String> childPath = new ArrayList<>(path);
    for (String key : pathString.split("/")) {
      if (!key.isEmpty()) {
        childPath.add(key);
      }
    }
    return new DatabaseReference(database, childPath);
  }

  /**
   * Returns void here, where Firebase returns a Task<Void> that completes once the server commits
   * the write.
   */
  public void setValue(Object value) {
    database.write(path, value == null ? null : FirebaseDatabase.normalize(FirebaseDatabase.GSON.toJsonTree(value)));
  }

  public void removeValue() {
    database.write(path, null);
  }
}
