/*
 * Connects another user to the StubServer's websocket from inside the test, so a test can act as
 * the room owner or as other players. online signs the user in, opens the socket and blocks until
 * onOpen fires. After that, send writes text frames. Every frame the server delivers is parsed and
 * kept in arrival order, for await and heard to search.
 */
package com.seldaren.kratos.game;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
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
 * The room's owner (or another player) on another device: its own socket, on which it sends what
 * its game panel sends and reads the frames the server delivers.
 */
final class Owner implements WebSocketListener {
    /**
     * Counted down once by onOpen; online waits on it.
     */
    private final CountDownLatch open = new CountDownLatch(1);
    /**
     * Frames are added on OkHttp's reader thread and read on the test thread, so a copy-on-write
     * list lets them be iterated while new frames arrive.
     */
    private final List<JsonObject> frames = new CopyOnWriteArrayList<>();
    /**
     * Set in onOpen before the latch opens, so send after online returns sees the socket.
     */
    private volatile WebSocket socket;

    static Owner online(int ownerId) throws InterruptedException {
        Owner owner = new Owner();
        Request request = new Request.Builder().url("wss://" + StubServer.host() + "websocket")
                .header("token", StubServer.store().signIn(ownerId)).build();
        // A read timeout of 0 means no read timeout in OkHttp, so a socket that stays quiet while
        // the test waits is not dropped.
        WebSocketCall.create(new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build(), request)
                .enqueue(owner);
        // A failed connection never counts the latch down, so online throws after 5 seconds.
        if (!owner.open.await(5, TimeUnit.SECONDS)) {
            throw new IllegalStateException("owner socket did not open");
        }
        return owner;
    }

    void send(String json) throws IOException {
        socket.sendMessage(RequestBody.create(WebSocket.TEXT, json));
    }

    /** The last frame of that type delivered so far, waiting a little for one. */
    JsonObject await(String type) throws InterruptedException {
        // 250 passes with a 20 ms sleep, about 5 seconds in all.
        for (int i = 0; i < 250; i++) {
            // Scans from newest to oldest, so the latest frame of the type is the one returned.
            for (int j = frames.size() - 1; j >= 0; j--) {
                if (frames.get(j).has("t") && type.equals(frames.get(j).get("t").getAsString())) {
                    return frames.get(j);
                }
            }
            Thread.sleep(20);
        }
        throw new IllegalStateException("no " + type + " frame");
    }

    /** Whether a frame of that type with that number under key has been delivered so far. */
    boolean heard(String type, String key, int value) {
        // Looks only at frames already held and never waits; callers poll it through AppRun.await.
        for (JsonObject frame : frames) {
            if (frame.has("t") && type.equals(frame.get("t").getAsString()) && frame.has(key) && frame.get(key).getAsInt() == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
        open.countDown();
    }

    @Override
    public void onFailure(IOException e, Response response) {
    }

    @Override
    public void onMessage(ResponseBody message) throws IOException {
        try {
            // Each frame is taken to be a JSON object; the body is closed in finally even when
            // parsing throws.
            frames.add(JsonParser.parseString(message.string()).getAsJsonObject());
        } finally {
            message.close();
        }
    }

    @Override
    public void onPong(Buffer payload) {
    }

    @Override
    public void onClose(int code, String reason) {
    }
}
