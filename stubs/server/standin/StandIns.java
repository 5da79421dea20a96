/*
 * Stand-in servers for the services the app talks to, on this machine (loopback, port 8443, TLS; also 443 for
 * the hosts that the code names with fixed https URLs: Mux and the videos' image handler).
 * Not the real services: the Gamechanger REST API (RestStandIn), the live-scores GraphQL server (GraphQLStandIn),
 * Mux (MuxStandIn) and the image hosts are answered from the data files in stubs/data. Host names resolve to loopback through
 * stubs/hosts (-Djdk.net.hosts.file); the certificate is made here and trusted by this JVM through a
 * trust store written at start.
 */
package standin;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyStore;
import java.util.List;

import okhttp3.Protocol;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okhttp3.tls.HandshakeCertificates;
import okhttp3.tls.HeldCertificate;

public final class StandIns {
    public static final int PORT = 8443, HTTPS_PORT = 443;
    private static MockWebServer server, standardPort;
    private static RestStandIn rest;
    private static GraphQLStandIn graphQL;
    private static MuxStandIn mux;

    private StandIns() {}

    /** Starts the stand-ins once for this JVM and returns the REST stand-in (its records can be read and changed). */
    public static synchronized RestStandIn start() {
        if (server != null) return rest;
        try {
            List<String> hosts = hostNames();
            HeldCertificate root = new HeldCertificate.Builder().certificateAuthority(0).commonName("stand-in CA").build();
            HeldCertificate.Builder leaf = new HeldCertificate.Builder().commonName("stand-in").signedBy(root);
            for (String host : hosts) leaf.addSubjectAlternativeName(host);
            HandshakeCertificates serverCerts = new HandshakeCertificates.Builder()
                    .heldCertificate(leaf.build(), root.certificate()).build();
            trust(root);
            rest = new RestStandIn(dataDir());
            graphQL = new GraphQLStandIn(dataDir());
            mux = new MuxStandIn(rest);
            // On the address that the host names resolve to (stubs/hosts, or the copy given to this JVM).
            java.net.InetAddress address = java.net.InetAddress.getByName(hosts.get(hosts.size() - 1));
            server = server(serverCerts);
            server.start(address, PORT);
            standardPort = server(serverCerts);
            standardPort.start(address, HTTPS_PORT);
            return rest;
        } catch (Exception e) {
            throw new IllegalStateException("stand-ins did not start", e);
        }
    }

    private static MockWebServer server(HandshakeCertificates certificates) {
        MockWebServer server = new MockWebServer();
        server.useHttps(certificates.sslSocketFactory(), false);
        server.setProtocols(List.of(Protocol.HTTP_1_1));
        server.setDispatcher(new Dispatcher() {
            @Override public MockResponse dispatch(RecordedRequest request) {
                return StandIns.dispatch(request);
            }
        });
        return server;
    }

    public static RestStandIn rest() { return start(); }

    public static MuxStandIn mux() {
        start();
        return mux;
    }

    public static GraphQLStandIn graphQL() {
        start();
        return graphQL;
    }

    static MockResponse dispatch(RecordedRequest request) {
        String host = host(request);
        try {
            if (host.startsWith("images.") || host.startsWith("img.")) return Placeholders.image();
            if (host.endsWith(".mux.com")) return mux.dispatch(request);
            if (host.startsWith("graphql.")) return graphQL.dispatch(request);
            if (host.startsWith("streamline.socket.")) return rest.socket();
            return rest.dispatch(request);
        } catch (Exception e) {
            return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
        }
    }

    /** The host name the app asked for (the Host header; the request URL names the server's own address). */
    static String host(RecordedRequest request) {
        String host = request.getHeader("Host");
        return host == null ? "" : host.replaceFirst(":\\d+$", "");
    }

    static File dataDir() {
        String dir = System.getProperty("standin.data");
        if (dir != null) return new File(dir);
        File here = new File(System.getProperty("user.dir"));
        return new File(here, "stubs/data");
    }

    /** Every name in stubs/hosts: the certificate covers each. */
    static List<String> hostNames() throws IOException {
        String given = System.getProperty("jdk.net.hosts.file");
        Path hostsFile = given != null ? Path.of(given) : dataDir().toPath().resolveSibling("hosts");
        return Files.readAllLines(hostsFile).stream()
                .map(String::trim).filter(l -> !l.isEmpty() && !l.startsWith("#"))
                .flatMap(l -> java.util.Arrays.stream(l.split("\\s+")).skip(1))
                .toList();
    }

    private static void trust(HeldCertificate root) throws Exception {
        KeyStore store = KeyStore.getInstance("PKCS12");
        store.load(null, null);
        store.setCertificateEntry("standin", root.certificate());
        File file = File.createTempFile("standin-trust", ".p12");
        file.deleteOnExit();
        try (OutputStream out = new FileOutputStream(file)) {
            store.store(out, "standin".toCharArray());
        }
        System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", "standin");
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
    }
}
