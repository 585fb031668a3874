// Stand-in for Firebase Realtime Database's tubesock WebSocket: only the fields and methods websocket/ uses.
package com.google.firebase.database.tubesock;

import java.io.DataInputStream;
import java.io.IOException;
import java.net.Socket;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import websocket.FrameWriter;

/**
 * d() returns an unconnected Socket, the handshake request is empty, and the status line and
 * header checks accept anything.
 */
public class WebSocket {
  public static final Charset m = Charset.forName("UTF-8");
  public static ThreadFactory n = Executors.defaultThreadFactory();

  public volatile State a;
  public volatile Socket b;
  public Listener c;
  public Receiver f;
  public FrameWriter g;
  public Handshake h;

  public enum State { CONNECTED, DISCONNECTED }

  public interface Listener {
    void onOpen();

    void onError(WebSocketException e);
  }

  public static class Receiver {
    public DataInputStream input;

    public void receive() {}
  }

  public static class Handshake {
    public byte[] handshakeRequest() {
      return new byte[0];
    }

    public void checkStatusLine(String line) {}

    public void checkHeaders(HashMap<String, String> headers) {}
  }

  public Socket d() throws IOException {
    return new Socket();
  }

  public void e(WebSocketException e) {}

  public synchronized void a() {}
}
