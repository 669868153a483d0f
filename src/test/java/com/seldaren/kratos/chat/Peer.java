/*
 * Acts as a second user outside the app. online adds the user to the StubServer store, signs in
 * for a token and opens a WebSocket under that token. It returns only once onOpen has handed over
 * the socket. onMessage parses each pushed frame into frames, which await scans from the test
 * thread. send writes raw JSON text, and post, get and follow call the HTTP API with the same
 * token, so online must come before any of them.
 */
package com.seldaren.kratos.chat;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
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
 * Another user on another device: signed in at the server stand-in and holding its own socket, on
 * which it reads the frames the server delivers and sends its own.
 */
final class Peer implements WebSocketListener {
    final int userId;
    /**
     * OkHttp's reader thread appends here while the test thread iterates, hence a copy-on-write
     * list.
     */
    final List<JsonObject> frames = new CopyOnWriteArrayList<>();
    /**
     * onOpen sets this on OkHttp's thread while online polls it on the test thread, so it is
     * volatile.
     */
    private volatile WebSocket socket;
    private String token;

    private Peer(int userId) {
        this.userId = userId;
    }

    /** Adds a user at the server and opens that user's socket. */
    static Peer online(String phone, String nick) {
        Peer peer = new Peer(StubServer.store().addUser(phone, nick));
        // The token from signIn goes both on the socket request and on every HTTP call through
        // call.
        peer.token = StubServer.store().signIn(peer.userId);
        Request request = new Request.Builder().url("wss://" + StubServer.host() + "websocket")
                .header("token", peer.token).build();
        // In OkHttp a read timeout of 0 means none, so an idle socket is not dropped while a test
        // waits.
        WebSocketCall.create(new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build(), request)
                .enqueue(peer);
        // Waits up to 5 seconds, in 20 ms steps, for onOpen. A socket that never opens fails here
        // rather than at the first send.
        long end = System.currentTimeMillis() + 5000;
        while (peer.socket == null && System.currentTimeMillis() < end) {
            sleep(20);
        }
        if (peer.socket == null) {
            throw new IllegalStateException("peer socket did not open");
        }
        return peer;
    }

    void send(String json) throws IOException {
        socket.sendMessage(RequestBody.create(WebSocket.TEXT, json));
    }

    /** Follows that user through the HTTP API, as this user's own app would. */
    void follow(int otherUserId) throws IOException {
        RequestBody form = new FormBody.Builder().add("userToId", String.valueOf(otherUserId)).add("status", "1").build();
        call(new Request.Builder().url("https://" + StubServer.host() + "follow").post(form));
    }

    /** The data of an HTTP API answer to a form POST of that path (fields as name, value pairs), as this user's own app would send it. */
    JsonElement post(String path, String... fields) throws IOException {
        FormBody.Builder form = new FormBody.Builder();
        // Fields come as name, value pairs. With an odd count, reading the last pair's value runs
        // past the array and throws.
        for (int i = 0; i < fields.length; i += 2) {
            form.add(fields[i], fields[i + 1]);
        }
        return call(new Request.Builder().url("https://" + StubServer.host() + path).post(form.build())).get("data");
    }

    /** The data of an HTTP API answer to a GET of that path, as this user's own app would ask. */
    JsonElement get(String path) throws IOException {
        return call(new Request.Builder().url("https://" + StubServer.host() + path)).get("data");
    }

    private JsonObject call(Request.Builder request) throws IOException {
        // The body is parsed as a JSON object and the response is closed by try-with-resources.
        // post and get return its data member.
        try (Response response = new OkHttpClient().newCall(request.header("token", token).build()).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** The first frame of that type whose field has that value, waiting a little for it. */
    JsonObject await(String type, String field, String value) {
        // Each pass scans every frame received so far, so a frame that came before the call also
        // matches. After about 5 seconds it returns null, which the offline tests rely on.
        long end = System.currentTimeMillis() + 5000;
        do {
            for (JsonObject frame : frames) {
                if (type.equals(frame.get("t").getAsString()) && frame.has(field)
                        && value.equals(frame.get(field).getAsString())) {
                    return frame;
                }
            }
            sleep(20);
        } while (System.currentTimeMillis() < end);
        return null;
    }

    @Override
    public void onOpen(WebSocket webSocket, Response response) {
        socket = webSocket;
    }

    @Override
    public void onFailure(IOException e, Response response) {
        e.printStackTrace();
    }

    @Override
    public void onMessage(ResponseBody message) throws IOException {
        try {
            // The body is closed in finally even when it is not a JSON object and parsing throws.
            frames.add(new JsonParser().parse(message.string()).getAsJsonObject());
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

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag for the caller; the polling loops still run until their
            // deadlines.
            Thread.currentThread().interrupt();
        }
    }
}
