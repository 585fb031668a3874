/*
 * Runs the connection sequence on the calling thread. It gets a socket from d(), sends the
 * handshake request from h and checks the response. It then hands the streams to g and f, sets the
 * state to CONNECTED, starts the writer thread, and calls onOpen on c before f.receive(). Any
 * exception goes to c.onError, wrapped unless it is already a WebSocketException, and a() runs in
 * finally on every path, including the early return.
 */
package websocket;

import com.google.firebase.database.tubesock.WebSocket;
import com.google.firebase.database.tubesock.WebSocketException;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.channels.Channels;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

public class SocketConnector implements Runnable {
    public final WebSocket socket;

    public SocketConnector(WebSocket socket) {
        this.socket = socket;
    }

    @Override
    public void run() {
        WebSocket self = this.socket;
        try {
            Socket sock = self.d();
            // d() runs outside the lock. Inside it, the socket is stored and, if the state became
            // DISCONNECTED meanwhile, closed and cleared so no handshake starts.
            synchronized(self) {
                self.b = sock;
                if (self.a == WebSocket.State.DISCONNECTED) {
                    try {
                        self.b.close();
                    } catch (IOException closeError) {
                        throw new RuntimeException(closeError);
                    }

                    self.b = null;
                    return;
                }
            }

            DataInputStream inputStream = new DataInputStream(sock.getInputStream());
            OutputStream outputStream = sock.getOutputStream();
            outputStream.write(self.h.handshakeRequest());
            int bufSize = 0;
            boolean gotHeaders = false;
            String statusLine = null;
            byte[] buffer = new byte[1000];
            ArrayList<String> lineHeaders = new ArrayList<>();

            // read the handshake response line by line until the blank line
            String key;
            // Bytes are read one at a time into a 1000-byte line buffer, and each CRLF ends a
            // line. A blank line sets statusLine to the first line collected, and the next pass
            // checks it and the headers.
            while(!gotHeaders) {
                if(statusLine != null) {
                    self.h.checkStatusLine(statusLine);
                    // The status line is removed so only name: value lines are split; names and
                    // values are both lowercased with Locale.US before checkHeaders sees them.
                    lineHeaders.remove(0);
                    HashMap<String, String> headers = new HashMap<>();
                    Iterator<String> parts = lineHeaders.iterator();

                    while(parts.hasNext()) {
                        String p = parts.next();
                        String[] keyValue = p.split(": ", 2);
                        headers.put(keyValue[0].toLowerCase(Locale.US), keyValue[1].toLowerCase(Locale.US));
                    }

                    self.h.checkHeaders(headers);
                    gotHeaders = true;
                } else {
                    int read = inputStream.read();
                    if(read == -1) {
                        throw new WebSocketException("Connection closed before handshake was complete");
                    }

                    buffer[bufSize] = (byte)read;
                    ++bufSize;
                    if(buffer[bufSize - 1] == 10 && buffer[bufSize - 2] == 13) {
                        key = new String(buffer, WebSocket.m);
                        // trim removes the line ending, so a bare CRLF gives the empty string that
                        // ends the header block.
                        if(key.trim().equals("")) {
                            statusLine = lineHeaders.get(0);
                        } else {
                            lineHeaders.add(key.trim());
                        }

                        bufSize = 0;
                        // A fresh buffer per line leaves no bytes of the previous line behind,
                        // since the String is built from the whole array.
                        buffer = new byte[1000];
                    }

                    // A line reaching 1000 bytes without a CRLF aborts the handshake.
                    if(bufSize == 1000) {
                        key = new String(buffer, WebSocket.m);
                        throw new WebSocketException("Unexpected long line in handshake: " + key);
                    }
                }
            }

            if(gotHeaders) {
                // channel is set before writerThread starts, since that thread writes to it as
                // soon as frames are queued.
                self.g.channel = Channels.newChannel(outputStream);
                self.f.input = inputStream;
                self.a = WebSocket.State.CONNECTED;
                self.g.writerThread.start();
                self.c.onOpen();
                self.f.receive();
            }
        } catch (WebSocketException handshakeError) {
            self.c.onError(handshakeError);
        } catch (Throwable connectError) {
            self.c.onError(new WebSocketException("error while connecting: " + connectError.getMessage(), connectError));
        } finally {
            self.a();
        }

    }
}
