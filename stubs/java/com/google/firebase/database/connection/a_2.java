// Stand-in for a Firebase Realtime Database internal interface (obfuscated connection.a_2): app.dispatch only names it.
package com.google.firebase.database.connection;

public interface a_2 {
}
