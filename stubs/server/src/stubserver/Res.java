// Backend stand-in for the com.belvodex.ths app (stubs/server): a raw answer (status, type, body,
// headers) that a handler returns when the app's usual envelope does not apply.
package stubserver;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** A raw answer: status, content type, body, extra headers. Handlers return it to skip the envelope. */
final class Res {
    int status = 200;
    String type;
    byte[] body;
    final Map<String, String> headers = new LinkedHashMap<>();

    static Res of(String type, byte[] body) {
        Res r = new Res();
        r.type = type;
        r.body = body;
        return r;
    }

    static Res json(Object v, String host) { return of("application/json;charset=utf-8", Json.write(v, host).getBytes(StandardCharsets.UTF_8)); }

    static Res text(String t, String type) { return of(type, t.getBytes(StandardCharsets.UTF_8)); }

    Res header(String k, String v) { headers.put(k, v); return this; }
}
