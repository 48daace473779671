// Backend stand-in for the com.belvodex.ths app (stubs/server): one request as the handlers see it
// (parameters from query, form and JSON body merged, plus the caller resolved from its token).
package stubserver;

import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Req {
    final String method, path, host;
    final Headers headers;
    final byte[] body;
    final Store st;
    /** Parameters by normalised name (lower case, no '_'), so articleId, articleID and article_id meet. */
    final Map<String, String> params = new LinkedHashMap<>();
    /** The JSON body when it is an object or array, else null. */
    Object json;
    /** The bearer of a token the server issued, or null. */
    Store.User user;
    String token;

    Req(String method, String path, String query, Headers headers, byte[] body, Store st, String host) {
        this.method = method;
        this.path = path;
        this.headers = headers;
        this.body = body;
        this.st = st;
        this.host = host;
        form(query);
        String type = String.valueOf(headers.getFirst("Content-Type")).toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.contains("multipart")) return;
        if (text.startsWith("{") || text.startsWith("[")) {
            try {
                json = Json.parse(text);
                if (json instanceof Map) {
                    for (Map.Entry<?, ?> e : ((Map<?, ?>) json).entrySet()) {
                        Object v = e.getValue();
                        if (v != null) params.put(norm(e.getKey().toString()), v instanceof String ? (String) v : Json.write(v, null));
                    }
                }
            } catch (RuntimeException ignored) {
                // not JSON after all: fall through to form decoding
            }
        } else if (!text.isEmpty()) {
            form(text);
        }
    }

    private void form(String q) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                params.put(norm(URLDecoder.decode(k, "UTF-8")), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                params.put(norm(k), v);
            }
        }
    }

    static String norm(String k) { return k.replace("_", "").replace("-", "").toLowerCase(); }

    /** The first non-empty parameter among the names, or "". */
    String str(String... names) {
        for (String n : names) {
            String v = params.get(norm(n));
            if (v != null && !v.isEmpty()) return v;
        }
        return "";
    }

    int num(String name, int def) {
        try {
            return (int) Double.parseDouble(str(name));
        } catch (NumberFormatException e) {
            return def;
        }
    }

    long id(String... names) {
        try {
            return (long) Double.parseDouble(str(names));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Page number (1-based; 0 or missing = 1) from page, pageNum, currentPage or pageNo. */
    int page() { return Math.max(1, first(1, "page", "pageNum", "currentPage", "pageNo")); }

    /** Page size from size, pageSize or limit. */
    int size(int def) { int s = first(def, "size", "pageSize", "limit"); return s > 0 ? s : def; }

    private int first(int def, String... names) {
        for (String n : names) if (!str(n).isEmpty()) return num(n, def);
        return def;
    }

    /** The caller's user, or ApiError 402 (the app's "token expired" code). */
    Store.User needUser() {
        if (user == null) throw new ApiError(402, Store.TOKEN_EXPIRED);
        return user;
    }

    long uid() { return user == null ? 0 : user.id; }

    @SuppressWarnings("unchecked")
    List<Object> jsonList(String key) {
        Object v = json instanceof Map ? ((Map<String, Object>) json).get(key) : null;
        return v instanceof List ? (List<Object>) v : null;
    }

    /** The bytes of the first file part of a multipart body (or the whole body). */
    byte[] upload() {
        String type = String.valueOf(headers.getFirst("Content-Type"));
        int b = type.indexOf("boundary=");
        if (b < 0) return body;
        String boundary = "--" + type.substring(b + 9).replace("\"", "").trim();
        String latin = new String(body, StandardCharsets.ISO_8859_1);
        int start = latin.indexOf("\r\n\r\n");
        int end = latin.indexOf("\r\n" + boundary, Math.max(start, 0));
        if (start < 0 || end < 0) return body;
        return latin.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
