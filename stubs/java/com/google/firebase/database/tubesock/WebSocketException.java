// Stand-in for Firebase Realtime Database's tubesock WebSocketException: the constructors websocket/ calls.
package com.google.firebase.database.tubesock;

public class WebSocketException extends RuntimeException {
  public WebSocketException(String message) {
    super(message);
  }

  public WebSocketException(String message, Throwable cause) {
    super(message, cause);
  }
}
