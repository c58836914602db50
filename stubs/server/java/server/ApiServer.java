/* Stand-in for the app's API server (api.holiday.example): the HTTP server. */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's API server (api.holiday.example, HTTPS on port 443), test-side code: it serves every path of
 * dao/net/ApiService under /api/web/index.php/ (plus mall/mallstatus) from the in-memory {@link Store},
 * seeded from server/seed.json. Images: /img/{n}.png (a small solid PNG) and /upload/{name} (uploaded files).
 * Every answer is the envelope {code, msg, data}; code {@link #OK} is success, anything else is refused.
 * TLS uses the stand-in's self-signed certificate for api.holiday.example and server.example (server/stand-in.p12,
 * password stand-in), which the tests' JVM trusts through -Djavax.net.ssl.trustStore.
 * Start: {@code ApiServer.start()} (tests; resets the data), or run {@link #main} with
 * -Djdk.net.hosts.file=stubs/hosts.
 */
public class ApiServer {
    /** Envelope code of a successful answer. */
    public static final int OK = 200;
    /** Envelope code of a refused request (bad input, not allowed). */
    public static final int FAIL = 400;
    /** Envelope code of a missing or unknown access token. */
    public static final int NO_AUTH = 401;

    /** The running HttpServer, kept in the system properties so that a copy of this class loaded by
     *  another class loader (another Robolectric sandbox) takes it over instead of binding the port again. */
    private static final String SHARED = "server.ApiServer.http";
    private static final ApiServer INSTANCE = new ApiServer();
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static HttpServer http;
    private static volatile Store store;

    /** A request the server refuses: answered with an error envelope. */
    static class Refused extends RuntimeException {
        final int code;

        Refused(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static synchronized ApiServer start() {
        store = Store.seed();
        Object shared = System.getProperties().get(SHARED);
        if (shared instanceof HttpServer) {
            http = (HttpServer) shared;
            try {
                http.removeContext("/");
            } catch (IllegalArgumentException e) {
                // no handler yet
            }
        } else {
            try {
                InetAddress host;
                try {
                    host = InetAddress.getByName("api.holiday.example");
                } catch (UnknownHostException e) {
                    host = InetAddress.getLoopbackAddress();
                }
                HttpsServer https = HttpsServer.create(new InetSocketAddress(host, 443), 0);
                https.setHttpsConfigurator(new HttpsConfigurator(tls()));
                http = https;
                http.setExecutor(Executors.newFixedThreadPool(4, r -> {
                    Thread t = new Thread(r, "api-stand-in");
                    t.setDaemon(true);
                    return t;
                }));
                http.start();
            } catch (IOException | GeneralSecurityException e) {
                throw new IllegalStateException("cannot serve api.holiday.example:443", e);
            }
            System.getProperties().put(SHARED, http);
        }
        // this class loader's handler (and so its store) answers from now on
        http.createContext("/", ApiServer::handle);
        return INSTANCE;
    }

    /** The server side of TLS, from the JVM's default providers (which the test sandbox sets). */
    private static SSLContext tls() throws IOException, GeneralSecurityException {
        char[] password = "stand-in".toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = ApiServer.class.getResourceAsStream("stand-in.p12")) {
            keys.load(in, password);
        }
        KeyManagerFactory managers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        managers.init(keys, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(managers.getKeyManagers(), null, null);
        return context;
    }

    public static Store store() {
        return store;
    }

    public static synchronized void stop() {
        Object shared = System.getProperties().remove(SHARED);
        if (shared instanceof HttpServer) ((HttpServer) shared).stop(0);
        http = null;
    }

    public static void main(String[] args) throws Exception {
        start();
        System.out.println("API stand-in on " + http.getAddress() + " (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String p = ex.getRequestURI().getPath();
            if (p.startsWith("/img/") || p.startsWith("/upload/")) {
                serveImage(ex, p);
                return;
            }
            Req r = new Req(ex);
            Store s = store;
            Object answer;
            synchronized (s) {
                answer = Api.answer(s, r);
            }
            if (answer == null) {
                send(ex, 404, "application/json", GSON.toJson(envelope(404, "no such path: " + r.path, null)).getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/json; charset=utf-8", GSON.toJson(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (Throwable t) {
            t.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(t).getBytes(StandardCharsets.UTF_8));
        }
    }

    static Map<String, Object> envelope(int code, String msg, Object data) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("msg", msg);
        m.put("data", data);
        return m;
    }

    private static void serveImage(HttpExchange ex, String p) throws IOException {
        Req.Upload u = p.startsWith("/upload/") ? store.uploads.get(p.substring("/upload/".length())) : null;
        if (u != null) {
            send(ex, 200, u.contentType == null ? "application/octet-stream" : u.contentType, u.bytes);
            return;
        }
        int n = Math.abs(p.hashCode());
        send(ex, 200, "image/png", png(0xFF000000 | (0x4080C0 + n * 0x1F3D5B) & 0xFFFFFF));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A 16x16 PNG of one colour (argb). */
    static byte[] png(int argb) throws IOException {
        int w = 16, h = 16;
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0; // filter: none
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (argb >> 16);
                raw[i++] = (byte) (argb >> 8);
                raw[i++] = (byte) argb;
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        byte[] buf = new byte[raw.length + 64];
        int len = d.deflate(buf);
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        DataOutputStream data = new DataOutputStream(out);
        data.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'});
        ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
        DataOutputStream ih = new DataOutputStream(ihdr);
        ih.writeInt(w);
        ih.writeInt(h);
        ih.write(new byte[]{8, 2, 0, 0, 0}); // 8 bit, RGB
        chunk(data, "IHDR", ihdr.toByteArray());
        chunk(data, "IDAT", java.util.Arrays.copyOf(buf, len));
        chunk(data, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(DataOutputStream out, String type, byte[] body) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.writeInt(body.length);
        out.write(t);
        out.write(body);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(body);
        out.writeInt((int) crc.getValue());
    }
}
