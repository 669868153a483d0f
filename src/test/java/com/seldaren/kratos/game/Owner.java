package com.seldaren.kratos.game;

import java.io.IOException;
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

/** The room's owner on another device: its own socket, on which it sends what its game panel sends. */
final class Owner implements WebSocketListener {
    private final CountDownLatch open = new CountDownLatch(1);
    private volatile WebSocket socket;

    static Owner online(int ownerId) throws InterruptedException {
        Owner owner = new Owner();
        Request request = new Request.Builder().url("wss://" + StubServer.host() + "websocket")
                .header("token", StubServer.store().signIn(ownerId)).build();
        WebSocketCall.create(new OkHttpClient.Builder().readTimeout(0, TimeUnit.MILLISECONDS).build(), request)
                .enqueue(owner);
        if (!owner.open.await(5, TimeUnit.SECONDS)) {
            throw new IllegalStateException("owner socket did not open");
        }
        return owner;
    }

    void send(String json) throws IOException {
        socket.sendMessage(RequestBody.create(WebSocket.TEXT, json));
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
        message.close();
    }

    @Override
    public void onPong(Buffer payload) {
    }

    @Override
    public void onClose(int code, String reason) {
    }
}
