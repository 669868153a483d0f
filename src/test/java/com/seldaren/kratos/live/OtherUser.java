/*
 * Connects a second user to the app's websocket with their own sign-in token, lets tests push JSON
 * frames as that user's app would, and keeps every text frame it receives in arrival order.
 * connect blocks until the socket opens or fails, and send writes through the socket stored on
 * open. received is filled on the socket's thread while tests read it.
 */
package com.seldaren.kratos.live;

import com.google.gson.Gson;

import java.io.IOException;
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

/**
 * Someone else on the server stand-in's socket (another viewer, or the anchor on their own
 * device), sending the frames their app would send and keeping the ones they get.
 */
final class OtherUser implements WebSocketListener {

    final int id;
    /**
     * A copy-on-write list, because onMessage adds from OkHttp's reader thread while test code
     * streams over it.
     */
    final List<String> received = new CopyOnWriteArrayList<>();
    /**
     * Counted down once, either on open or on failure, so connect never waits past its timeout
     * either way.
     */
    private final CountDownLatch open = new CountDownLatch(1);
    /**
     * Set in onOpen and volatile, so send on the test thread sees the socket that the listener
     * thread stored.
     */
    private volatile WebSocket socket;

    private OtherUser(int id) {
        this.id = id;
    }

    /** Connects as that user (a fresh sign-in token). */
    static OtherUser connect(int userId) {
        OtherUser user = new OtherUser(userId);
        // The URL joins the server's host with "websocket" directly, so host() is expected to end
        // with a slash.
        Request request = new Request.Builder().url("https://" + StubServer.host() + "websocket")
                .header("token", StubServer.store().signIn(userId)).build();
        WebSocketCall.create(new OkHttpClient(), request).enqueue(user);
        try {
            // Five seconds bounds the wait; a failed handshake also releases the latch, so connect
            // then returns without throwing.
            if (!user.open.await(5, TimeUnit.SECONDS)) {
                throw new IllegalStateException("socket did not open");
            }
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return user;
    }

    /** Sends one frame: type, then key, value pairs. */
    OtherUser send(String type, Object... keyValues) {
        // A LinkedHashMap keeps the type first and the pairs in the given order, so the JSON reads
        // {"t":type,...}.
        Map<String, Object> frame = new java.util.LinkedHashMap<>();
        frame.put("t", type);
        // Arguments are read two at a time, and an odd last one has no value and is skipped;
        // send("stop", "rid", id) gives {"t":"stop","rid":id}.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            frame.put((String) keyValues[i], keyValues[i + 1]);
        }
        try {
            socket.sendMessage(RequestBody.create(WebSocket.TEXT, new Gson().toJson(frame)));
            // The 300 ms pause gives the server time to act on the frame and push its replies
            // before the next send or check.
            Thread.sleep(300);
        } catch (IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
        return this;
    }

    OtherUser enter(String roomId) {
        // Sends the room-entry frame with the room id under "rid" and returns this, so further
        // sends can be chained.
        return send("enterr", "rid", roomId);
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
        // The body is read as a string before it is closed, since a closed body can no longer be
        // read.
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
