// Stand-in for Firebase Realtime Database's Query: a path into the in-memory tree of
// FirebaseDatabase. A single-value listener gets the node's current value once, posted to the main
// looper as the real client delivers its events.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class Query {

  final FirebaseDatabase database;
  final List<String> path;

  Query(FirebaseDatabase database, List<String> path) {
    this.database = database;
    this.path = path;
  }

  public void addListenerForSingleValueEvent(final ValueEventListener listener) {
    final DataSnapshot snapshot = new DataSnapshot(database.read(path));
    new Handler(Looper.getMainLooper()).post(() -> listener.onDataChange(snapshot));
  }
}
