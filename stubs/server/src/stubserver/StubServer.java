// Backend stand-in for the com.belvodex.ths app (stubs/server): a plain JDK HTTP server that
// answers every endpoint the app calls, from seed.json plus state kept in memory. This file holds
// start/stop, the routing table and the envelopes; the handlers are grouped by area in
// AccountApi, ContentApi, SocialApi, SearchApi and SdkApi.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each request is matched first by its exact path in the routes map, then against every registered
 * prefix in insertion order, with the last matching prefix winning because the loop never breaks.
 * call takes the token from the token, x-auth-token or Authorization header and resolves the user,
 * then runs the handler while holding the store's lock, so no two handlers run at once. Plain
 * results are wrapped by ok, an ApiError becomes a JSON error body, and any other exception gives
 * a 500.
 */
public final class StubServer {
    public static final int DEFAULT_PORT = 18765;

    /** A handler: returns the `data` of the app's envelope, or a Res to answer as it is. */
    interface H {
        Object handle(Req r) throws Exception;
    }

    private final HttpServer http;
    // the own push long polls (up to 20 s) each hold a thread while the app goes on loading pages and images
    private final ExecutorService pool = Executors.newFixedThreadPool(32);
    final Store store;
    private final Map<String, H> routes = new HashMap<>();
    private final Map<String, H> prefixes = new LinkedHashMap<>();

    private StubServer(HttpServer http, Store store) {
        this.http = http;
        this.store = store;
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) and returns it running. */
    public static StubServer start(int port) throws IOException {
        Store st;
        try {
            st = new Store(Paths.get(System.getProperty("ths.server.seed", "stubs/server/seed.json")));
        } catch (Exception e) {
            throw new IOException("cannot load seed: " + e, e);
        }
        HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer s = new StubServer(h, st);
        AccountApi.register(s);
        ContentApi.register(s);
        SocialApi.register(s);
        SearchApi.register(s);
        SdkApi.register(s);
        s.prefix("/img/", r -> Res.of("image/png", png(r.path.substring(5), 160, 100)));
        s.prefix("/files/", r -> {
            byte[] b = r.st.files.get(r.path.substring(7));
            if (b == null) {
                // a file of the live file library (seed "files"): 4 KB of text naming it
                for (java.util.Map<String, Object> f : r.st.list("files"))
                    if (Store.str(f.get("fileAddress")).endsWith(r.path)) {
                        String line = "live file library: " + f.get("fileName") + "\n";
                        return ranged(r, Res.of("application/octet-stream", line.repeat(4096 / line.length() + 1)
                                .getBytes(java.nio.charset.StandardCharsets.UTF_8)));
                    }
                // the app update package named by the seed version's apkUrl
                if (r.path.matches("/files/app-[0-9.]+\\.apk"))
                    return ranged(r, Res.of("application/vnd.android.package-archive", java.nio.file.Files.readAllBytes(
                            Paths.get(System.getProperty("ths.server.seed", "stubs/server/seed.json")).resolveSibling("app-update.apk"))));
                throw new ApiError(404, "no such file");
            }
            return Res.of("image/png", b);
        });
        s.prefix("/h5/", SearchApi::page);
        h.createContext("/", s::serve);
        h.setExecutor(s.pool);
        h.start();
        System.out.println("[stub-server] listening on http://127.0.0.1:" + s.port() + " ("
                + s.routes.size() + " routes, seed " + System.getProperty("ths.server.seed", "stubs/server/seed.json") + ")");
        return s;
    }

    /** "Range: bytes=N-" (a resumed download) gets the bytes from N on, as 206 Partial Content. */
    private static Res ranged(Req r, Res full) {
        String range = r.headers.getFirst("Range");
        if (range == null || !range.startsWith("bytes=") || !range.endsWith("-")) return full;
        int from = (int) Math.min(full.body.length, Long.parseLong(range.substring(6, range.length() - 1)));
        Res part = Res.of(full.type, java.util.Arrays.copyOfRange(full.body, from, full.body.length));
        part.status = 206;
        return part.header("Content-Range", "bytes " + from + "-" + (full.body.length - 1) + "/" + full.body.length);
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        start(Integer.getInteger("ths.server.port", DEFAULT_PORT));
    }

    void route(H h, String... paths) { for (String p : paths) routes.put(p, h); }

    void prefix(String p, H h) { prefixes.put(p, h); }

    /**
     * The app's usual envelope {status_code, status_msg, data}; data is never null (RxJava can't
     * emit null). A "__msg" entry of a map becomes status_msg (the text the app toasts).
     */
    static Map<String, Object> ok(Object data) {
        Object msg = data instanceof Map ? ((Map<?, ?>) data).remove("__msg") : null;
        return Json.obj("status_code", 0, "status_msg", msg == null ? "success" : msg, "success", true,
                "data", Json.alias(data == null ? new LinkedHashMap<>() : data));
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceAll("/{2,}", "/");
        String hostHeader = ex.getRequestHeaders().getFirst("Host");
        String host = "http://" + (hostHeader == null ? "127.0.0.1:" + port() : hostHeader);
        Res res;
        try (InputStream in = ex.getRequestBody()) {
            Req r = new Req(method, path, ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), in.readAllBytes(), store, host);
            H h = routes.get(path);
            if (h == null) for (Map.Entry<String, H> e : prefixes.entrySet()) if (path.startsWith(e.getKey())) h = e.getValue();
            if (h == null) {
                System.out.println("[stub-server] unknown " + method + " " + path);
                res = Res.json(Json.obj("status_code", 404, "status_msg", "not found: " + path, "success", false,
                        "code", 404, "msg", "not found"), host);
                res.status = 404;
            } else {
                res = call(h, r);
            }
        } catch (Exception e) {
            e.printStackTrace();
            res = Res.json(Json.obj("status_code", 500, "status_msg", String.valueOf(e), "code", 500, "msg", String.valueOf(e)), host);
            res.status = 500;
        }
        System.out.println("[stub-server] " + method + " " + path + " -> " + res.status);
        for (Map.Entry<String, String> e : res.headers.entrySet()) ex.getResponseHeaders().add(e.getKey(), e.getValue());
        ex.getResponseHeaders().set("Content-Type", res.type);
        ex.sendResponseHeaders(res.status, res.body.length == 0 ? -1 : res.body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(res.body);
        }
    }

    private Res call(H h, Req r) throws Exception {
        String token = r.headers.getFirst("token");
        if (token == null || token.isEmpty()) token = r.headers.getFirst("x-auth-token");
        if (token == null || token.isEmpty()) token = r.headers.getFirst("Authorization");
        if (token != null && token.startsWith("Bearer ")) token = token.substring(7);
        synchronized (store) {
            r.token = token == null || token.isEmpty() ? null : token;
            r.user = store.byToken(r.token);
            try {
                // A token the server never issued (or a removed account) on an auth endpoint: 402.
                if (r.user == null && r.token != null && r.path.contains("/auth/")) throw new ApiError(402, Store.TOKEN_EXPIRED);
                Object out = h.handle(r);
                return out instanceof Res ? (Res) out : Res.json(ok(out), r.host);
            } catch (ApiError e) {
                return Res.json(Json.obj("status_code", e.code, "status_msg", e.getMessage(), "success", false,
                        "code", e.code, "msg", e.getMessage(), "r", -1), r.host);
            }
        }
    }

    /** A small PNG with a coloured background and a short label (covers, avatars, captcha). */
    static byte[] png(String label, int w, int hgt) throws IOException {
        BufferedImage img = new BufferedImage(w, hgt, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        int hash = label.hashCode();
        g.setColor(new Color(120 + (hash & 0x7f), 120 + ((hash >> 7) & 0x7f), 120 + ((hash >> 14) & 0x7f)));
        g.fillRect(0, 0, w, hgt);
        g.setColor(Color.DARK_GRAY);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, Math.max(12, hgt / 3)));
        String text = label.replace(".png", "");
        g.drawString(text.length() > 12 ? text.substring(0, 12) : text, 6, hgt * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }
}
