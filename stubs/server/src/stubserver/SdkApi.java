// Backend stand-in for the com.belvodex.ths app (stubs/server): the in-house SDKs' servers — the
// live SDK (/hiliveAudienceApi/*, envelope {code, msg, payload}, token in x-auth-token), bullet
// chat (polling), the live file library, push registration/token/switches/messages (envelope
// {r, msg, data}) and UMS analytics upload (gzip+Base64 content, answers {flag, msg}).
package stubserver;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

final class SdkApi {
    private SdkApi() { }

    private static final String LIVE = "/hiliveAudienceApi/";

    static void register(StubServer s) {
        s.route(SdkApi::liveLogin, LIVE + "unLimit/login");
        s.route(r -> sdk(r, Json.obj("liveRoomId", room(r, r.str("inviteCode")).get("roomId"), "loginType", 1)), LIVE + "preAct/exchangeInfoByInv");
        s.route(r -> sdk(r, Json.obj("liveRoomId", room(r, r.str("demandId")).get("roomId"), "loginType", 1)), LIVE + "demand/roomConfig");
        s.route(r -> {
            Map<String, Object> l = room(r, r.str("demandId"));
            return sdk(r, Json.obj("id", l.get("roomId"), "title", l.get("title"), "description", l.get("description"),
                    "cutImg", l.get("cutImg"), "playFileUrl", l.get("playFileUrl"), "userWatchUrl", "{host}/h5/live?roomId=" + l.get("roomId"),
                    "width", 1280, "hight", 720));
        }, LIVE + "demand/info");
        s.route(SdkApi::join, LIVE + "liveProcess/joinLiveRoom");
        s.route(r -> {
            Map<String, Object> l = room(r, r.str("liveRoomId", "roomId"));
            return sdk(r, Json.obj("status", l.get("status"), "videoDirection", l.getOrDefault("videoDirection", 1), "liveRecordSign", "rec" + l.get("roomId")));
        }, LIVE + "liveRoom/getRoomInfo");
        s.route(SdkApi::bulletToken, LIVE + "bullet/sdkToken");
        s.route(r -> {
            String room = r.str("roomId", "liveRoomId");
            long total = r.st.count("likes.room." + room, Math.max(0, r.num("addLikes", 0)));
            return sdk(r, Json.obj("roomId", room, "likes", total));
        }, LIVE + "likes/info");
        s.route(SdkApi::playbacks, LIVE + "playback/list");
        s.route(r -> sdk(r, Json.obj("viewTimes", r.st.count("views.playback." + r.str("playbackId"), 1))), LIVE + "playback/increaseViewTimes");
        s.route(r -> {
            Object data = r.str("data").startsWith("[") ? Json.parse(r.str("data")) : r.json;
            int n = data instanceof List ? ((List<?>) data).size() : 1;
            r.st.count("heartbeats", n);
            return sdk(r, Json.obj("received", n));
        }, LIVE + "record/heartbeat");
        s.route(SdkApi::files, "/zhibo-file-server/file/get-sharefile-list");
        // bullet chat
        s.route(r -> sdk(r, Json.obj("timestamp", System.currentTimeMillis(), "time", System.currentTimeMillis())), "/auth-api/system/timestamp");
        s.route(SdkApi::receive, "/receive-api/receive/get");
        s.route(SdkApi::send, "/publish-api/publish/sdkSend");
        s.route(SdkApi::history, "/receive-api/receive/history-message");
        // push
        s.route(SdkApi::pushRegister, "/message/rs/register/v3");
        s.route(r -> {
            String token = "msg" + Integer.toHexString((r.str("loginStr") + r.st.random.nextInt()).hashCode());
            pushTokens(r).put(token, r.str("loginStr"));
            return Res.json(Json.obj("r", 1, "msg", "ok"), r.host).header("msg-token", token);
        }, "/message/rs/token");
        s.route(r -> {
            pushTokens(r).put("shield." + r.str("forum") + "." + r.str("phone"), r.str("shield"));
            return Res.json(Json.obj("r", 1, "msg", "1".equals(r.str("shield")) ? "已关闭推送" : "已开启推送"), r.host);
        }, "/message/rs/msgs/forum/shieldforum");
        s.route(r -> Res.json(Json.obj("r", 0, "msg", "ok", "data", r.st.list("pushForums")), r.host), "/message/rs/msgs/forum/list");
        s.route(r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> m : r.st.list("pushMessages"))
                if (r.str("forum", "fid").isEmpty() || r.str("forum", "fid").equals(Store.str(m.get("forum")))) out.add(withRead(r, m));
            int size = r.size(20), from = Math.min(out.size(), (r.page() - 1) * size);
            return Res.json(Json.obj("r", 0, "msg", "ok", "data", out.subList(from, Math.min(out.size(), from + size))), r.host);
        }, "/message/rs/msgs/list");
        s.route(r -> {
            Map<String, Object> m = r.st.find("pushMessages", "msgid", r.str("msgid", "msgId", "id"));
            return Res.json(Json.obj("r", m == null ? 1 : 0, "msg", m == null ? "消息不存在" : "ok", "data", m == null ? null : withRead(r, m)), r.host);
        }, "/message/rs/msgs/detail");
        s.route(r -> {
            pushTokens(r).put("read." + r.str("msgid", "msgId", "id"), "1");
            return Res.json(Json.obj("r", 0, "msg", "ok"), r.host);
        }, "/message/rs/msgs/read");
        // the own long-connection push: a client registers, then long-polls for what is sent to it
        s.route(SdkApi::ownRegister, "/message/rs/own/register");
        s.route(SdkApi::ownPoll, "/message/rs/own/poll");
        s.route(SdkApi::ownSend, "/message/rs/own/send");
        // UMS analytics
        s.route(r -> ums(r, Json.obj("flag", 1, "msg", "ok")), "/cbasums/v2/ums/test");
        s.route(SdkApi::umsUpload, "/cbasums/v2/ums/event.do", "/cbasums/v2/ums/profile.do");
        s.route(r -> ums(r, Json.obj("flag", 1, "msg", "ok", "upload", 1, "pullminute", 10, "batchsize", 20, "batchinterval", 30,
                "dataexpire", 7, "systemtime", Store.time(System.currentTimeMillis()), "noNeedEvents", Json.list())), "/cbasums/v2/ums/getOnlineConfiguration");
        s.route(SdkApi::umsUpdate, "/cbasums/ums/getApplicationUpdate");
    }

    /** The live SDK's envelope. */
    static Res sdk(Req r, Object payload) { return Res.json(Json.obj("code", 0, "msg", "success", "payload", payload), r.host); }

    private static Res sdkError(Req r, int http, int code, String msg) {
        Res res = Res.json(Json.obj("code", code, "msg", msg), r.host);
        res.status = http;
        return res;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, String> map(Req r, String name) { return (Map<String, String>) r.st.misc.computeIfAbsent(name, k -> new HashMap<String, String>()); }

    private static Map<String, String> pushTokens(Req r) { return map(r, "push"); }

    /** A push message with "read" 1 once it was marked read. */
    private static Map<String, Object> withRead(Req r, Map<String, Object> m) {
        Map<String, Object> c = new java.util.LinkedHashMap<>(m);
        if (pushTokens(r).containsKey("read." + Store.str(m.get("msgid")))) c.put("read", 1);
        return c;
    }

    /** A live room by room id or invite code. */
    private static Map<String, Object> room(Req r, String id) {
        for (Map<String, Object> l : r.st.list("lives"))
            if (Store.str(l.get("roomId")).equals(id) || Store.str(l.get("inviteCode")).equals(id)) return l;
        throw new ApiError(404, "直播间不存在");
    }

    private static Object liveLogin(Req r) {
        String visitor = r.str("visitorId");
        if (visitor.isEmpty()) visitor = "v" + (++r.st.nextId);
        String token = "live" + Long.toHexString(r.st.random.nextLong());
        map(r, "liveTokens").put(token, visitor);
        return sdk(r, Json.obj("audienceId", visitor, "nickName", r.str("nickName"), "phoneNum", "")).header("x-auth-token", token);
    }

    /** Joining needs the x-auth-token from unLimit/login; without it HTTP 203 asks the SDK to log in again. */
    private static Object join(Req r) {
        String token = r.headers.getFirst("x-auth-token");
        if (token == null || !map(r, "liveTokens").containsKey(token)) return sdkError(r, 203, 203, "请重新登录");
        Map<String, Object> l = room(r, r.str("liveRoomId", "roomId"));
        Object id = l.get("roomId");
        r.st.count("people." + id, 1);
        String pull = Json.write(Json.obj("origin", l.get("playFileUrl"), "hd", l.get("playFileUrl")), r.host);
        return sdk(r, Json.obj("id", id, "inviteCode", l.getOrDefault("inviteCode", id), "title", l.get("title"),
                "description", l.get("description"), "host", l.get("source"), "cutImg", l.get("cutImg"),
                "startTime", l.getOrDefault("startTime", System.currentTimeMillis()), "endTime", l.getOrDefault("endTime", 0),
                "status", l.get("status"), "isSupportPlayBack", 1, "videoDirection", l.getOrDefault("videoDirection", 1),
                "totalNum", Store.lng(l.get("peopleNum")) + r.st.count("people." + id, 0), "isKick", 0, "priraTiaUrl", pull,
                "chatroomId", "chat" + id, "manageChatroomId", "manage" + id, "warmUpVideoFileUrl", l.getOrDefault("playFileUrl", ""),
                "chatIsVerify", 0, "isForbidden", 0, "isForbiddenAll", 0, "liveRecordSign", "rec" + id, "enableSpeech", 1,
                "welcomeSpeech", "欢迎来到直播间", "userWatchUrl", "{host}/h5/live?roomId=" + id, "nickName", l.get("source"),
                "avatar", "{host}/img/host" + id + ".png", "homePageUrl", ""));
    }

    private static Object bulletToken(Req r) {
        String token = "bullet" + Long.toHexString(r.st.random.nextLong());
        map(r, "bulletTokens").put(token, r.str("userId"));
        return sdk(r, Json.obj("token", token, "userId", r.str("userId")));
    }

    private static Object playbacks(Req r) {
        String room = r.str("liveRoomId", "roomId");
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> l : r.st.list("lives")) {
            if (!room.isEmpty() && !Store.str(l.get("roomId")).equals(room)) continue;
            if (!"3".equals(Store.str(l.get("status"))) && room.isEmpty()) continue;
            Object id = l.get("roomId");
            all.add(Json.obj("id", id, "videoName", l.get("title"), "videoLength", Store.lng(l.getOrDefault("videoLength", 1800)),
                    "playFileUrl", l.get("playFileUrl"), "cutImg", l.get("cutImg"), "createTime", l.getOrDefault("startTime", 0),
                    "viewTimes", r.st.count("views.playback." + id, 0), "videoDirection", l.getOrDefault("videoDirection", 1),
                    "liveRecordSign", "rec" + id, "hasDot", 0));
        }
        int page = Math.max(1, r.num("pageNum", 1)), size = r.size(20);
        Map<String, Object> p = Store.page(all, page, size);
        return sdk(r, Json.obj("total", all.size(), "list", p.get("list")));
    }

    private static Object files(Req r) {
        List<Object> all = new ArrayList<>();
        for (Map<String, Object> f : r.st.list("files"))
            if (Store.str(f.get("roomId")).equals(r.str("liveRoomId", "roomId"))) all.add(f);
        int page = Math.max(1, r.num("pageNum", 1)), size = r.size(20);
        Map<String, Object> p = Store.page(all, page, size);
        return sdk(r, Json.obj("total", all.size(), "isLastPage", !(Boolean) p.get("hasNextPage"), "list", p.get("list")));
    }

    // ---- bullet chat: messages per room with a rising score; clients poll with the last score ----

    @SuppressWarnings("unchecked")
    private static List<Map<String, Object>> messages(Req r, String room) {
        Map<String, List<Map<String, Object>>> all = (Map<String, List<Map<String, Object>>>) r.st.misc.computeIfAbsent("bullet", k -> new HashMap<>());
        return all.computeIfAbsent(room, k -> new ArrayList<>());
    }

    private static boolean bulletAuthorized(Req r) {
        String auth = String.valueOf(r.headers.getFirst("Authorization"));
        return auth.startsWith("Bearer ") && map(r, "bulletTokens").containsKey(auth.substring(7));
    }

    private static Object receive(Req r) {
        if (!bulletAuthorized(r)) return sdkError(r, 200, 4001, "auth failed");
        long since = Store.lng(r.str("score"));
        List<Object> drop = new ArrayList<>(), keep = new ArrayList<>();
        long max = since;
        for (Map<String, Object> m : messages(r, r.str("roomId"))) {
            long score = Store.lng(m.get("score"));
            if (score <= since) continue;
            max = Math.max(max, score);
            (Boolean.TRUE.equals(m.get("da")) ? drop : keep).add(Json.write(m, r.host));
        }
        // the room's "hilive" status: likes and watch count of the live room behind chat<id>/manage<id>
        String live = r.str("roomId").replaceFirst("^(chat|manage)", "");
        long likes = r.st.count("likes.room." + live, 0), people = r.st.count("people." + live, 0);
        for (Map<String, Object> l : r.st.list("lives")) if (Store.str(l.get("roomId")).equals(live)) people += Store.lng(l.get("peopleNum"));
        Object status = Json.obj("hilive", Json.write(Json.obj("like", likes, "watch_total_user_num", people), r.host));
        return sdk(r, Json.obj("maxScore", max, "droppableMessage", drop, "unDroppableMessage", keep, "statusHold", status));
    }

    private static long lastScore;

    private static Object send(Req r) {
        String room = r.str("roomId");
        if (room.isEmpty() || r.str("content").isEmpty()) return sdkError(r, 200, 5001, "param error");
        // score: the poll cursor (server time in ms, rising); sc: the sender's code as the SDK sends it (senderCode)
        long score;
        synchronized (SdkApi.class) { score = Math.max(System.currentTimeMillis(), lastScore + 1); lastScore = score; }
        Map<String, Object> m = Json.obj("oid", r.str("originId").isEmpty() ? "m" + score : r.str("originId"), "pt", r.str("payloadType"),
                "tp", r.str("type"), "ct", r.str("content"), "ex", r.str("extension"), "ts", System.currentTimeMillis(),
                "da", "1".equals(r.str("droppable")), "sc", r.str("senderCode"), "score", score, "sn", r.str("senderName"),
                "at", r.str("attention"), "rid", room);
        messages(r, room).add(m);
        return sdk(r, Json.obj("score", score));
    }

    private static Object history(Req r) {
        long before = Store.lng(r.str("timestamp"));
        String types = r.str("types");
        int size = r.num("size", 20);
        List<Object> out = new ArrayList<>();
        for (String room : r.str("roomIds", "roomId").split(","))
            for (Map<String, Object> m : messages(r, room))
                if ((before <= 0 || Store.lng(m.get("ts")) < before) && (types.isEmpty() || ("," + types + ",").contains("," + m.get("tp") + ",")))
                    out.add(m);
        return sdk(r, Json.obj("messageList", out.subList(Math.max(0, out.size() - size), out.size())));
    }

    // ---- push and UMS -----------------------------------------------------------------------

    private static Object pushRegister(Req r) {
        if (r.str("pushCode").isEmpty()) return Res.json(Json.obj("r", 0, "msg", "pushCode missing"), r.host);
        String token = "msg" + Long.toHexString(r.st.random.nextLong());
        pushTokens(r).put(token, r.str("loginStr"));
        System.out.println("[stub-server] push register: " + r.str("phoneType") + " " + r.str("pushCode") + " status " + r.str("status"));
        return Res.json(Json.obj("r", 1, "msg", "ok"), r.host).header("msg-token", token);
    }

    /** Connections of the own push: client id -> its queue of messages (wire JSON) and its user. */
    @SuppressWarnings("unchecked")
    private static Map<String, java.util.concurrent.BlockingQueue<String>> ownQueues(Req r) {
        return (Map<String, java.util.concurrent.BlockingQueue<String>>) r.st.misc.computeIfAbsent("ownPush", k -> new java.util.concurrent.ConcurrentHashMap<>());
    }

    /** A seed push message as the own push connection carries it: id, hd (title), ct, mt and cn, the JSON of tl/it/fm/cv/cn. */
    private static String ownWire(Req r, Map<String, Object> m) {
        String cn = Json.write(Json.obj("tl", m.get("title"), "it", m.get("intro"), "fm", m.get("forum"), "cv", m.get("cv"),
                "cn", m.get("content")), r.host);
        return Json.write(Json.obj("id", m.get("msgid"), "hd", m.get("title"), "ct", m.get("createtime"), "mt", m.get("cv"),
                "ext", m.getOrDefault("ext", ""), "cn", cn), r.host);
    }

    /** Registers a connection (appCode, qsId, userId); a seed message marked "pending" waits for each user's first connection. */
    private static Object ownRegister(Req r) {
        if (r.str("appCode").isEmpty()) return Res.json(Json.obj("r", 0, "msg", "appCode missing"), r.host);
        String cid = "hx" + Long.toHexString(r.st.random.nextLong()), user = r.str("userId");
        java.util.concurrent.BlockingQueue<String> q = new java.util.concurrent.LinkedBlockingQueue<>();
        for (Map<String, Object> m : r.st.list("pushMessages"))
            if (Boolean.TRUE.equals(m.get("pending")) && pushTokens(r).putIfAbsent("delivered." + m.get("msgid") + "." + user, "1") == null)
                q.add(ownWire(r, m));
        ownQueues(r).put(cid, q);
        pushTokens(r).put("own." + cid, user);
        System.out.println("[stub-server] own push connection " + cid + ": app " + r.str("appCode") + " user " + user + ", " + q.size() + " pending");
        return Res.json(Json.obj("r", 1, "msg", "ok", "cid", cid), r.host);
    }

    /**
     * Long poll: the messages queued for the connection, waiting up to "wait" seconds (at most 20) for the first.
     * It waits on the store (handlers run holding it), which lets the other requests and ownSend's notify in.
     */
    private static Object ownPoll(Req r) throws InterruptedException {
        java.util.concurrent.BlockingQueue<String> q = ownQueues(r).get(r.str("cid"));
        if (q == null) return Res.json(Json.obj("r", 0, "msg", "not registered"), r.host);
        List<Object> out = new ArrayList<>();
        long end = System.currentTimeMillis() + 1000L * Math.max(0, Math.min(20, r.num("wait", 0)));
        String first;
        while ((first = q.poll()) == null && System.currentTimeMillis() < end) r.st.wait(Math.max(1, end - System.currentTimeMillis()));
        if (first != null) {
            out.add(first);
            for (String m; (m = q.poll()) != null; ) out.add(m);
        }
        return Res.json(Json.obj("r", 1, "msg", "ok", "data", out), r.host);
    }

    /** Sends the seed message msgid to the connections of userId (all when not given); answers how many got it. */
    private static Object ownSend(Req r) {
        Map<String, Object> m = r.st.find("pushMessages", "msgid", r.str("msgid", "msgId", "id"));
        if (m == null) return Res.json(Json.obj("r", 0, "msg", "消息不存在"), r.host);
        String user = r.str("userId"), wire = ownWire(r, m);
        int n = 0;
        for (Map.Entry<String, java.util.concurrent.BlockingQueue<String>> e : ownQueues(r).entrySet())
            if (user.isEmpty() || user.equals(pushTokens(r).get("own." + e.getKey()))) {
                e.getValue().add(wire);
                n++;
            }
        r.st.notifyAll();
        System.out.println("[stub-server] own push " + m.get("msgid") + " sent to " + n + " connection(s)");
        return Res.json(Json.obj("r", 1, "msg", "ok", "count", n), r.host);
    }

    private static Res ums(Req r, Object body) { return Res.json(body, r.host); }

    /** event.do / profile.do: content is gzip + Base64 JSON; counts the records it holds. */
    private static Object umsUpload(Req r) throws Exception {
        String content = r.str("content");
        if (content.isEmpty()) return ums(r, Json.obj("flag", 0, "msg", "empty content"));
        String text = content;
        if ("1".equals(r.str("gzip"))) {
            try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(Base64.getMimeDecoder().decode(content)))) {
                text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        }
        Object data = Json.parse(text);
        List<?> records = data instanceof List ? (List<?>) data : List.of(data);
        int n = records.size();
        long total = r.st.count("ums." + (r.path.contains("event") ? "events" : "profiles"), n);
        StringBuilder events = new StringBuilder();
        for (Object e : records) {
            Object p = e instanceof Map ? ((Map<?, ?>) e).get("properties") : null;
            if (p instanceof Map) events.append(' ').append(((Map<?, ?>) e).get("event")).append('(').append(((Map<?, ?>) p).get("page_unicode"))
                    .append('/').append(((Map<?, ?>) p).get("element_name")).append(')');
        }
        System.out.println("[stub-server] UMS " + r.path.substring(r.path.lastIndexOf('/') + 1) + ": " + n + " record(s), " + total + " so far" + events);
        return ums(r, Json.obj("flag", 1, "msg", "ok", "count", n));
    }

    private static Object umsUpdate(Req r) {
        Object c = r.str("content").startsWith("{") ? Json.parse(r.str("content")) : null;
        String asked = c instanceof Map ? Store.str(((Map<?, ?>) c).get("versionName")) : r.str("versionName");
        Map<String, Object> v = r.st.obj("version");
        boolean newer = ContentApi.compare(asked, Store.str(v.get("latestVersion")).replaceFirst("^[vV]", "")) < 0;
        return ums(r, Json.obj("flag", newer ? 1 : 0, "msg", newer ? "有新版本" : "已是最新版本", "fileurl", v.get("apkUrl"),
                "forceupString", Boolean.TRUE.equals(v.get("compelUpdateFlag")) ? "1" : "0", "description", v.get("upgradeCopy"),
                "version", v.get("latestVersion")));
    }
}
