/*
 * Server stand-in (stubs/server): the app's server can't be had, so this small program stands in
 * for it on this machine. One TLS port (okhttp's MockWebServer with a Dispatcher) serves the HTTP
 * API of data/api/ApiService (Api), the socket at /websocket (Ws) and Qiniu-style uploads and the
 * files they stored (Qiniu), all answering from one in-memory Store.
 *
 * Start it alone:   java -cp <test classpath> stubserver.StubServer [port]
 * In a test:        StubServer.start(0); StubServer.trustInThisJvm();
 *                   ApiConfig.host = StubServer.host(); ApiConfig.baseUrl = "https://" + ApiConfig.host;
 */
package stubserver;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public final class StubServer {

    private static MockWebServer server;
    private static Tls tls;
    private static Store store;
    private static Api api;
    private static Ws ws;
    private static Qiniu qiniu;
    /** Held so that the level set on it stays: MockWebServer logs every request at INFO. */
    private static final java.util.logging.Logger LOG = java.util.logging.Logger.getLogger(MockWebServer.class.getName());

    private StubServer() {
    }

    /** Starts the server on the loopback address (port 0 picks a free one); returns the port. */
    public static synchronized int start(int port) throws Exception {
        if (server != null) {
            return server.getPort();
        }
        tls = Tls.create(new File(System.getProperty("java.io.tmpdir"), "stubserver"));
        store = new Store();
        ws = new Ws(store);
        qiniu = new Qiniu(store);
        api = new Api(store, ws, qiniu);
        LOG.setLevel(java.util.logging.Level.WARNING);
        MockWebServer s = new MockWebServer();
        s.useHttps(tls.serverSocketFactory, false);
        s.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) throws InterruptedException {
                // MockWebServer also queues each request for takeRequest(); nobody takes them here.
                s.takeRequest(0, TimeUnit.MILLISECONDS);
                return route(request);
            }
        });
        s.start(InetAddress.getLoopbackAddress(), port);
        server = s;
        return s.getPort();
    }

    public static synchronized void stop() throws IOException {
        if (server != null) {
            ws.closeAll();
            server.shutdown();
            server = null;
        }
    }

    /** What ApiConfig.host takes: "address:port/" (with the trailing slash the app expects). */
    public static synchronized String host() {
        return InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getPort() + "/";
    }

    /** Makes this JVM's TLS clients trust the server's certificate (see Tls.trustInThisJvm). */
    public static synchronized void trustInThisJvm() throws Exception {
        if (tls == null) {
            tls = Tls.create(new File(System.getProperty("java.io.tmpdir"), "stubserver"));
        }
        tls.trustInThisJvm();
    }

    /** The trust store file (PKCS12, password "stubserver") holding the server's certificate. */
    public static synchronized File trustStore() {
        return tls.trustStoreFile;
    }

    public static synchronized Store store() {
        return store;
    }

    /** An operator seals the user's account, which stays sealed; the user's sockets are told ("sealed"). */
    public static synchronized void seal(int userId) {
        synchronized (store) {
            store.sealed.add(userId);
        }
        ws.toUser(userId, Json.o("t", "sealed", "code", 0, "uid", userId, "title", "", "desc", ""));
    }

    /** An operator's alert to one user, shown over whatever screen is open ("alert"). */
    public static synchronized void alert(int userId, String title, String description) {
        ws.toUser(userId, Json.o("t", "alert", "code", 0, "uid", userId, "title", title, "desc", description, "icon", ""));
    }

    /** An operator publishes a newer Android build (Store.publishRelease); open apps are told ("androidUpgrade"). */
    public static synchronized void announceRelease(int versionCode, String notes) {
        store.publishRelease(versionCode, notes);
        ws.toAll(Json.o("t", "androidUpgrade", "code", 0, "version_code", versionCode, "version", String.valueOf(versionCode)));
    }

    /** An operator's float window, shown over whatever screen each open app has ("float"). */
    public static synchronized void floatWindow(String content) {
        ws.toAll(Json.o("t", "float", "code", 0, "content", content));
    }

    /** The server drops the user's sockets (as its restart or a network fault would). */
    public static synchronized void drop(int userId) {
        ws.drop(userId);
    }

    /** The server ends a live whose owner's connection dropped: the room stops and its owner is told ("ownerstop"). */
    public static synchronized void ownerStop(String roomId) {
        ws.ownerStop(roomId);
    }

    static MockResponse route(RecordedRequest request) {
        try {
            String path = request.getPath() == null ? "/" : request.getPath();
            int q = path.indexOf('?');
            String plain = (q < 0 ? path : path.substring(0, q)).replaceAll("/{2,}", "/");
            if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade"))) {
                return plain.equals("/websocket") ? ws.upgrade(request) : new MockResponse().setResponseCode(404);
            }
            if (qiniu.handles(request.getMethod(), plain, request)) {
                return qiniu.handle(request, plain);
            }
            return api.handle(request, plain, q < 0 ? "" : path.substring(q + 1));
        } catch (RuntimeException e) {
            e.printStackTrace();
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    public static void main(String[] args) throws Exception {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8443);
        System.out.println("stub server on https://" + host() + " (wss://" + host() + "websocket)");
        System.out.println("trust store: " + trustStore() + " (PKCS12, password stubserver)");
        System.out.println("port " + port + "; Ctrl-C stops it");
        Thread.currentThread().join();
    }
}
