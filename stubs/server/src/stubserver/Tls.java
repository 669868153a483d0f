/*
 * Server stand-in (stubs/server): the TLS key of the stand-in server. The app speaks https and
 * wss only, so the stand-in makes a self-signed certificate for this machine's loopback address
 * (and "localhost") with the JDK's keytool at start, serves with it, and writes a trust store
 * holding the JDK's usual roots plus that certificate, for the JVM that runs the app.
 */
package stubserver;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;

final class Tls {

    static final char[] PASSWORD = "stubserver".toCharArray();

    final File keyStoreFile;
    final File trustStoreFile;
    final SSLSocketFactory serverSocketFactory;

    private Tls(File keyStoreFile, File trustStoreFile, SSLSocketFactory serverSocketFactory) {
        this.keyStoreFile = keyStoreFile;
        this.trustStoreFile = trustStoreFile;
        this.serverSocketFactory = serverSocketFactory;
    }

    /** Makes (once per folder) the key and the trust store in dir. */
    static synchronized Tls create(File dir) throws Exception {
        dir.mkdirs();
        // Test JVMs run side by side: one makes the files while the others wait.
        try (java.nio.channels.FileChannel lock = java.nio.channels.FileChannel.open(new File(dir, "lock").toPath(),
                java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE);
             java.nio.channels.FileLock held = lock.lock()) {
            return createLocked(dir);
        }
    }

    private static Tls createLocked(File dir) throws Exception {
        File keys = new File(dir, "stubserver-key.p12");
        File trust = new File(dir, "stubserver-trust.p12");
        if (!keys.exists()) {
            String keytool = new File(System.getProperty("java.home"), "bin/keytool").getPath();
            String ip = InetAddress.getLoopbackAddress().getHostAddress();
            Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stubserver",
                    "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650",
                    "-dname", "CN=localhost", "-ext", "SAN=ip:" + ip + ",dns:localhost",
                    "-storetype", "PKCS12", "-keystore", keys.getPath(),
                    "-storepass", new String(PASSWORD), "-keypass", new String(PASSWORD))
                    .redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            if (!process.waitFor(60, TimeUnit.SECONDS) || process.exitValue() != 0 || !keys.exists()) {
                throw new IllegalStateException("keytool could not make " + keys);
            }
            trust.delete();
        }
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keys)) {
            keyStore.load(in, PASSWORD);
        }
        if (!trust.exists()) {
            writeTrustStore(keyStore.getCertificate("stubserver"), trust);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keyStore, PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return new Tls(keys, trust, new Tls12(context.getSocketFactory()));
    }

    /**
     * Serves TLS 1.2: MockWebServer 3.4.2 stalls after a TLS 1.3 handshake (the session ticket
     * the JDK sends then), and the app's OkHttp 3.4.2 speaks 1.2 anyway.
     */
    private static final class Tls12 extends SSLSocketFactory {
        private final SSLSocketFactory delegate;

        Tls12(SSLSocketFactory delegate) {
            this.delegate = delegate;
        }

        /**
         * Only an SSLSocket gets the limit. The sockets come from the wrapped factory, which on
         * its own enables the JDK's default protocol list, so without this step the handshake
         * could settle on a newer TLS version wherever the JDK supports one.
         */
        private java.net.Socket tls12(java.net.Socket socket) {
            if (socket instanceof javax.net.ssl.SSLSocket) {
                ((javax.net.ssl.SSLSocket) socket).setEnabledProtocols(new String[]{"TLSv1.2"});
            }
            return socket;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public java.net.Socket createSocket(java.net.Socket s, String host, int port, boolean autoClose)
                throws java.io.IOException {
            return tls12(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public java.net.Socket createSocket(String host, int port) throws java.io.IOException {
            return tls12(delegate.createSocket(host, port));
        }

        @Override
        public java.net.Socket createSocket(String host, int port, InetAddress local, int localPort)
                throws java.io.IOException {
            return tls12(delegate.createSocket(host, port, local, localPort));
        }

        @Override
        public java.net.Socket createSocket(InetAddress host, int port) throws java.io.IOException {
            return tls12(delegate.createSocket(host, port));
        }

        @Override
        public java.net.Socket createSocket(InetAddress address, int port, InetAddress local, int localPort)
                throws java.io.IOException {
            return tls12(delegate.createSocket(address, port, local, localPort));
        }
    }

    /** The JDK's roots (when it has them) plus the stand-in's own certificate. */
    private static void writeTrustStore(Certificate own, File trust) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        File cacerts = new File(System.getProperty("java.home"), "lib/security/cacerts");
        if (cacerts.exists()) {
            KeyStore roots = KeyStore.getInstance(KeyStore.getDefaultType());
            try (InputStream in = new FileInputStream(cacerts)) {
                roots.load(in, null);
                for (String alias : java.util.Collections.list(roots.aliases())) {
                    if (roots.isCertificateEntry(alias)) {
                        store.setCertificateEntry(alias, roots.getCertificate(alias));
                    }
                }
            } catch (Exception ignored) {
                // the roots are a convenience only; the stand-in's own entry is what counts
            }
        }
        store.setCertificateEntry("stubserver", own);
        try (OutputStream out = new FileOutputStream(trust)) {
            store.store(out, PASSWORD);
        }
    }

    /**
     * Points this JVM's default trust (javax.net.ssl.trustStore, read each time a TLS client such
     * as OkHttp's default one is built) at the trust store holding the stand-in's certificate.
     */
    void trustInThisJvm() {
        System.setProperty("javax.net.ssl.trustStore", trustStoreFile.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", new String(PASSWORD));
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
