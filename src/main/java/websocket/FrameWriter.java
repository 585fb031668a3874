/*
 * Builds WebSocket frames and passes them to one writer thread. sendFrame queues frames under a
 * lock, and writerThread, once started, writes them to channel in queue order. After closed is
 * set, only one close frame (type 8) may still be queued, and the thread writes any leftover
 * frames before it exits.
 */
package websocket;

import com.google.firebase.database.tubesock.WebSocket;
import com.google.firebase.database.tubesock.WebSocketException;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.Random;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public class FrameWriter {
    /**
     * Unbounded LinkedBlockingQueue, so sendFrame never blocks on capacity.
     */
    public BlockingQueue<ByteBuffer> queue;
    public WebSocket owner;
    public WritableByteChannel channel;
    public final Random random = new Random();
    public volatile boolean closed = false;
    public boolean sentClose = false;
    public final Thread writerThread;

    public FrameWriter(final WebSocket owner, String socketName, int version) {
        // The thread is created but not started here; queue and owner are assigned below, before
        // the start call in the connector.
        writerThread = WebSocket.n.newThread(new Runnable() {
            @Override
            public void run() {
                try {
                    while(!closed && !Thread.interrupted()) {
                        ByteBuffer frame = queue.take();
                        channel.write(frame);
                    }

                    // drain the frames still queued after closing
                    while(!queue.isEmpty()) {
                        ByteBuffer pending = queue.take();
                        channel.write(pending);
                    }
                } catch (IOException ioError) {
                    // Write failures end the thread and are wrapped and passed to owner.e. An
                    // interrupt ends it silently, leaving queued frames unwritten.
                    WebSocketException e1 = new WebSocketException("IO Exception", ioError);
                    FrameWriter.this.owner.e(e1);
                } catch (InterruptedException interrupted) {
                    ;
                }
            }
        });
        String threadId = socketName + "Writer-" + version;
        writerThread.setName(threadId);
        this.owner = owner;
        this.queue = new LinkedBlockingQueue();
    }

    public final ByteBuffer buildFrame(byte type, boolean masked, byte[] data) {
        int messageLength = data.length;
        // The header takes one byte for flags and type, four more for a mask key, then one, three
        // or nine length bytes. A 200-byte masked payload thus needs 1 + 4 + 3 = 8 header bytes,
        // 208 in all.
        int sizeBytes = 1;
        if(masked) {
            sizeBytes += 4;
        }

        if(messageLength < 126) {
            ++sizeBytes;
        } else if(messageLength <= 65535) {
            sizeBytes += 3;
        } else {
            sizeBytes += 9;
        }

        ByteBuffer buffer = ByteBuffer.allocate(data.length + sizeBytes);
        // -128 sets the top bit, the final-fragment flag, alongside the type.
        buffer.put((byte)(-128 | type));
        if(messageLength < 126) {
            byte lengthByte;
            if(masked) {
                lengthByte = (byte)(-128 | messageLength);
            } else {
                lengthByte = (byte)messageLength;
            }

            buffer.put(lengthByte);
        } else if(messageLength <= 65535) {
            byte lengthByte;
            if(masked) {
                // -2 and -1 are 126 and 127 with the mask bit set, marking a 16-bit or 64-bit
                // length to follow.
                lengthByte = -2;
            } else {
                lengthByte = 126;
            }

            buffer.put(lengthByte);
            buffer.putShort((short)messageLength);
        } else {
            byte lengthByte;
            if(masked) {
                lengthByte = -1;
            } else {
                lengthByte = 127;
            }

            buffer.put(lengthByte);
            buffer.putInt(0);
            buffer.putInt(messageLength);
        }

        // masked frames carry a key and the XORed payload, unmasked frames the raw payload
        if(masked) {
            byte[] maskKey = new byte[4];
            this.random.nextBytes(maskKey);
            buffer.put(maskKey);
            for(int i = 0; i < data.length; ++i) {
                // Each payload byte is XORed with key byte i % 4, so byte 5 uses key byte 1.
                buffer.put((byte)(data[i] ^ maskKey[i % 4]));
            }
        } else {
            buffer.put(data);
        }
        ((Buffer) buffer).flip();
        return buffer;
    }

    public synchronized void sendFrame(byte type, boolean masked, byte[] data) {
        ByteBuffer frame = this.buildFrame(type, masked, data);
        // The frame is built before the check. Once closed, anything but a first close frame
        // throws; before that, any type is queued, and a close frame marks sentClose.
        if(this.closed && (this.sentClose || type != 8)) {
            throw new WebSocketException("Shouldn\'t be sending");
        } else {
            if(type == 8) {
                this.sentClose = true;
            }

            this.queue.add(frame);
        }
    }
}
