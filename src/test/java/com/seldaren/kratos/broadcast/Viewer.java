/*
 * Connects a second user to the stub server's websocket, using a token from signIn, and records
 * every text frame it receives. connect blocks until the socket opens or fails, for 5 s at most.
 * send builds a JSON object with t first and the given pairs after it, then pauses so that the
 * server can act before the test goes on.
 */
package com.seldaren.kratos.broadcast;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.ws.WebSocket;
import okhttp3.ws.WebSocketCall;
import okhttp3.ws.WebSocketListener;
import okio.Buffer;
import stubserver.StubServer;

/** A viewer on another device: their socket to the server stand-in, the frames they send and get. */
final class Viewer implements WebSocketListener {
    /**
     * Filled by OkHttp's callback thread while tests read it, hence a copy-on-write list.
     */
    final List<String> received = new CopyOnWriteArrayList<>();
    /**
     * Released once by either onOpen or onFailure, so connect waits only for the first outcome.
     */
    private final CountDownLatch open = new CountDownLatch(1);
    /**
     * Written by the callback thread and read by send on the test thread, hence volatile.
     */
    private volatile WebSocket socket;

    static Viewer connect(int userId) {
        Viewer viewer = new Viewer();
        Request request = new Request.Builder().url("https://" + StubServer.host() + "websocket")
                .header("token", StubServer.store().signIn(userId)).build();
        WebSocketCall.create(new OkHttpClient(), request).enqueue(viewer);
        try {
            if (!viewer.open.await(5, TimeUnit.SECONDS)) {
                throw new IllegalStateException("socket did not open");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return viewer;
    }

    /** Sends one frame: its type, then key, value pairs. */
    Viewer send(String type, Object... keyValues) {
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("t", type);
        // The i + 1 < length check drops a trailing key that has no value. LinkedHashMap keeps the
        // order, so send("chat", "toid", 5) gives {"t":"chat","toid":5}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            frame.put((String) keyValues[i], keyValues[i + 1]);
        }
        try {
            socket.sendMessage(RequestBody.create(WebSocket.TEXT, new Gson().toJson(frame)));
            // The 300 ms pause after each frame gives the server time to handle it before the
            // caller checks the effects.
            Thread.sleep(300);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        open.countDown();
    }

    @Override
    public void onFailure(IOException e, Response response) {
        open.countDown();
    }

    @Override
    public void onMessage(ResponseBody message) throws IOException {
        // The body is read into a string before it is closed.
        received.add(message.string());
        message.close();
    }

    @Override
    public void onPong(Buffer payload) {
    }

    @Override
    public void onClose(int code, String reason) {
    }
}
