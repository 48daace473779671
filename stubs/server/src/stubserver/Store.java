// Backend stand-in for the com.belvodex.ths app (stubs/server): the seed data and all state the
// server keeps in memory (users, tokens, SMS and captcha codes, likes, follows, comments, posts),
// plus the RSA key pair used by the login.
package stubserver;

import javax.crypto.Cipher;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.*;

/**
 * Keeps all server state in plain in-memory maps that are never synchronized, so everything is
 * lost when the process ends. The constructor parses the seed JSON once, or starts empty if the
 * file is missing. It copies the seeded users, their follow lists, posts and comments into mutable
 * collections, and generates a new 1024-bit RSA key pair, so the published public key changes on
 * every start. Likes and follows are keyed by strings of the form "kind:id", and ids are compared
 * through str(). Users met for the first time by phone get ids counted up from 90001.
 */
final class Store {
    static final String TOKEN_EXPIRED = "登录已过期，请重新登录";
    static final long CODE_TTL_MS = 5 * 60 * 1000L;

    final Map<String, Object> seed;
    final KeyPair rsa;
    final SecureRandom random = new SecureRandom();

    final Map<Long, User> users = new LinkedHashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    /** phone -> {code, expiry millis} */
    final Map<String, String[]> smsCodes = new HashMap<>();
    /** captcha session id (cookie) -> code */
    final Map<String, String> captchas = new LinkedHashMap<>();
    /** "kind:id" -> ids of users who like it */
    final Map<String, Set<Long>> likes = new HashMap<>();
    /** "kind:userId" -> followed ids (kinds: user, circle, company, live, topic, read) */
    final Map<String, LinkedHashSet<String>> follows = new HashMap<>();
    final List<Map<String, Object>> comments = new ArrayList<>();
    final List<Map<String, Object>> posts = new ArrayList<>();
    final Map<String, byte[]> files = new HashMap<>();
    final Map<String, Long> counters = new HashMap<>();
    final Map<String, List<Object>> identities = new HashMap<>();
    /** Per-area state that needs no class of its own (SDK tokens, bullet messages, push tokens). */
    final Map<String, Object> misc = new HashMap<>();
    long nextId = 90000;

    final class User {
        long id;
        String phone = "", name = "", photo = "", authType = "0", company = "", position = "", realName = "",
                wxName = "", unionid = "";
        int gender, points;
        boolean showRealName = true, recommend = true;

        Map<String, Object> brief() {
            return Json.obj("userId", id, "userName", name, "photo", photo, "authType", authType,
                    "companyName", company, "companyPosition", position, "gender", gender);
        }
    }

    @SuppressWarnings("unchecked")
    Store(Path seedFile) throws Exception {
        Map<String, Object> s = new LinkedHashMap<>();
        if (seedFile != null && Files.exists(seedFile)) {
            s = (Map<String, Object>) Json.parse(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8));
        } else {
            System.out.println("[stub-server] seed file not found: " + seedFile + " (serving empty lists)");
        }
        seed = s;
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        rsa = g.generateKeyPair();
        for (Map<String, Object> m : list("users")) {
            User u = new User();
            u.id = lng(m.get("userId"));
            u.phone = str(m.get("phone"));
            u.name = str(m.get("userName"));
            u.photo = str(m.get("photo"));
            u.authType = str(m.get("authType"));
            u.company = str(m.get("companyName"));
            u.position = str(m.get("companyPosition"));
            u.realName = str(m.get("realName"));
            u.gender = (int) lng(m.get("gender"));
            u.points = (int) lng(m.get("points"));
            users.put(u.id, u);
            for (String kind : new String[]{"user", "circle", "company", "topic", "live"}) {
                Object ids = m.get(kind + "Follows");
                if (ids instanceof List) for (Object o : (List<Object>) ids) follows(kind, u.id).add(str(o));
            }
        }
        for (Map<String, Object> p : list("posts")) posts.add(new LinkedHashMap<>(p));
        for (Map<String, Object> c : list("comments")) comments.add(new LinkedHashMap<>(c));
    }

    // ---- seed access ------------------------------------------------------------------------

    @SuppressWarnings("unchecked")
    List<Map<String, Object>> list(String key) {
        Object v = seed.get(key);
        return v instanceof List ? (List<Map<String, Object>>) v : new ArrayList<>();
    }

    @SuppressWarnings("unchecked")
    Map<String, Object> obj(String key) {
        Object v = seed.get(key);
        return v instanceof Map ? (Map<String, Object>) v : new LinkedHashMap<>();
    }

    /** The seed entry of list `key` whose field `idKey` equals id, or null. */
    Map<String, Object> find(String key, String idKey, Object id) {
        for (Map<String, Object> m : list(key)) if (str(m.get(idKey)).equals(str(id))) return m;
        return null;
    }

    static String str(Object o) {
        if (o == null) return "";
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o.toString();
    }

    static long lng(Object o) {
        try {
            return (long) Double.parseDouble(str(o));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- users, tokens, codes ---------------------------------------------------------------

    User user(long id) { return users.get(id); }

    User userByPhone(String phone) {
        for (User u : users.values()) if (u.phone.equals(phone)) return u;
        User u = new User();
        u.id = ++nextId;
        u.phone = phone;
        u.name = "用户" + (phone.length() > 4 ? phone.substring(phone.length() - 4) : phone);
        u.photo = "{host}/img/avatar" + (u.id % 3 + 1) + ".png";
        users.put(u.id, u);
        return u;
    }

    String issueToken(User u) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, u.id);
        return t;
    }

    User byToken(String token) {
        Long id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    String newSmsCode(String phone) {
        // the setting ths.server.smsCode fixes the code sent (so a list of steps can sign in); random otherwise
        String code = System.getProperty("ths.server.smsCode", String.format("%06d", random.nextInt(1000000)));
        smsCodes.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + CODE_TTL_MS)});
        System.out.println("[stub-server] SMS code for " + phone + ": " + code);
        return code;
    }

    /** Checks and consumes the SMS code; throws the app's error envelope when wrong. */
    void checkSmsCode(String phone, String code) {
        String[] c = smsCodes.get(phone);
        if (c == null || Long.parseLong(c[1]) < System.currentTimeMillis()) throw new ApiError(1, "验证码已失效，请重新获取");
        if (!c[0].equals(code)) throw new ApiError(1, "验证码错误");
        smsCodes.remove(phone);
    }

    String newCaptcha() {
        String alphabet = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder b = new StringBuilder();
        for (int k = 0; k < 4; k++) b.append(alphabet.charAt(random.nextInt(alphabet.length())));
        return b.toString();
    }

    // ---- RSA as the app uses it (RSA/ECB/PKCS1Padding, X.509 public key in Base64) ----------

    String publicKey() { return Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded()); }

    /** Decrypts a value the app encrypted with the public key; plain digits pass as they are. */
    String decrypt(String b64) {
        if (b64 == null || b64.isEmpty()) return "";
        if (b64.matches("\\d{4,15}")) return b64;
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.DECRYPT_MODE, rsa.getPrivate());
            return new String(c.doFinal(Base64.getMimeDecoder().decode(b64)), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiError(1, "参数解密失败");
        }
    }

    /** Encrypts with the private key, so the app can read it back with the public key (RsaCipher.decrypt). */
    String encryptForApp(String plain) {
        try {
            Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            c.init(Cipher.ENCRYPT_MODE, rsa.getPrivate());
            return Base64.getEncoder().encodeToString(c.doFinal(plain.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- likes and follows ------------------------------------------------------------------

    boolean liked(String key, long uid) { return uid != 0 && likes.getOrDefault(key, Collections.emptySet()).contains(uid); }

    int likeCount(String key, Object base) { return (int) lng(base) + likes.getOrDefault(key, Collections.emptySet()).size(); }

    /** Sets (want true/false) or toggles (want null) a like; returns the new state. */
    boolean like(String key, long uid, Boolean want) {
        Set<Long> s = likes.computeIfAbsent(key, k -> new HashSet<>());
        boolean now = want == null ? !s.contains(uid) : want;
        if (now) s.add(uid); else s.remove(uid);
        return now;
    }

    LinkedHashSet<String> follows(String kind, long uid) { return follows.computeIfAbsent(kind + ":" + uid, k -> new LinkedHashSet<>()); }

    boolean follows(String kind, long uid, Object id) { return uid != 0 && follows(kind, uid).contains(str(id)); }

    int followers(String kind, Object id) {
        int n = 0;
        for (Map.Entry<String, LinkedHashSet<String>> e : follows.entrySet())
            if (e.getKey().startsWith(kind + ":") && e.getValue().contains(str(id))) n++;
        return n;
    }

    long count(String key, long add) { return counters.merge(key, add, Long::sum); }

    // ---- time and paging --------------------------------------------------------------------

    static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    static String ago(long ms) {
        long d = (System.currentTimeMillis() - ms) / 60000;
        if (d < 1) return "刚刚";
        if (d < 60) return d + "分钟前";
        if (d < 24 * 60) return d / 60 + "小时前";
        return new SimpleDateFormat("MM-dd HH:mm").format(new Date(ms));
    }

    /** {list, total, hasNextPage, page, size}; extra names point at the same page list. */
    static Map<String, Object> page(List<?> all, int page, int size, String... names) {
        int from = Math.min(all.size(), (page - 1) * size), to = Math.min(all.size(), from + size);
        List<Object> part = new ArrayList<>(all.subList(from, to));
        Map<String, Object> m = Json.obj("list", part, "total", all.size(), "hasNextPage", to < all.size(),
                "page", page, "size", size);
        for (String n : names) m.put(n, part);
        return m;
    }

    static Map<String, Object> page(List<?> all, Req r, int defSize, String... names) {
        return page(all, r.page(), r.size(defSize), names);
    }

    /** Items after the one whose `idKey` equals lastId (all of them when lastId is empty). */
    static List<Map<String, Object>> after(List<Map<String, Object>> all, String idKey, String lastId) {
        if (lastId == null || lastId.isEmpty()) return all;
        for (int k = 0; k < all.size(); k++)
            if (str(all.get(k).get(idKey)).equals(lastId)) return all.subList(k + 1, all.size());
        return all;
    }

    static boolean matches(Object text, String q) {
        return q != null && !q.isEmpty() && str(text).toLowerCase().contains(q.toLowerCase());
    }
}
