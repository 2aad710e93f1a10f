/*
 * Stand-in for the RTMP client library (net.butterflytv.utils:rtmp-client), which is not served
 * here: a plain client that asks the URL's host and port for the stream by its path, over a plain
 * socket, and reads the stream's bytes as they come. It speaks no RTMP handshake.
 */
package net.butterflytv.rtmp_client;

import java.io.IOException;
import java.io.InputStream;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;

public class RtmpClient {
    private static final int DEFAULT_PORT = 1935;
    private Socket socket;
    private InputStream in;

    public void open(String url, boolean isPublishMode) throws IOException {
        URI uri = URI.create(url);
        socket = new Socket(uri.getHost(), uri.getPort() == -1 ? DEFAULT_PORT : uri.getPort());
        socket.getOutputStream().write((uri.getPath() + "\n").getBytes(StandardCharsets.UTF_8));
        socket.getOutputStream().flush();
        in = socket.getInputStream();
    }

    public int read(byte[] data, int offset, int size) throws IOException {
        if (in == null) throw new IOException("not open");
        return in.read(data, offset, size);
    }

    public void close() {
        try {
            if (socket != null) socket.close();
        } catch (IOException ignored) {
        }
        socket = null;
        in = null;
    }
}
