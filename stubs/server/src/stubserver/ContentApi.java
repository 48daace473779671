// Backend stand-in for the com.belvodex.ths app (stubs/server): home content — channels, channel
// feeds, flash news, topics, notices, boot screen, ads, banners, privacy, skin, version, article
// likes and shares, live lists and bookings, radar switch/news, stock search.
package stubserver;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class ContentApi {
    private ContentApi() { }

    private static final String HOME = "/app/open/api/app/v2/home/";

    static void register(StubServer s) {
        s.route(r -> r.st.obj("bottomColumns"), HOME + "query_app_bottom_column");
        s.route(r -> Json.obj("list", r.st.list("channels")), HOME + "query_channel_list");
        s.route(ContentApi::channelData, HOME + "query_channel_data");
        s.route(ContentApi::flashSince, HOME + "query_channel_flash_redis");
        s.route(r -> Store.page(flash(r), r, 20), HOME + "query_flash_list");
        s.route(r -> {
            Map<String, Object> t = r.st.find("topics", "topicId", r.str("topicId"));
            if (t == null) throw new ApiError(1, "话题不存在");
            return Json.obj("list", Json.obj("shareIcon", t.get("cover"), "shareDescription", t.get("summary"), "shareTitle", t.get("topicName")));
        }, HOME + "query_topic_data");
        // Every matching topic comes back in one answer with hasNextPage fixed to false, so any
        // page argument is ignored; query_more_topic below does page.
        s.route(r -> Json.obj("list", topics(r, r.str("moduleId")), "total", topics(r, r.str("moduleId")).size(), "hasNextPage", false),
                HOME + "query_channel_topic");
        s.route(r -> Store.page(topics(r, r.str("moduleId")), r, 20), HOME + "query_more_topic");
        s.route(r -> Store.page(concerned(r), r, 20), "/app/auth/api/app/v2/my/topic_concern_list");
        s.route(r -> Json.obj("list", r.st.obj("bootScreen")), HOME + "query_boot_screen");
        s.route(r -> Json.obj("clickNum", r.st.count("click.boot." + r.str("bootScreenId"), 1)), HOME + "boot_screen_click");
        s.route(r -> Json.obj("list", r.st.list("popUpAds")), HOME + "query_pop_up_ad");
        s.route(r -> Json.obj("clickNum", r.st.count("click.ad." + r.str("id"), 1)), HOME + "pop_up_ad_click");
        s.route(r -> Json.obj("list", r.st.list("banners")), HOME + "query_channel_slideshow");
        s.route(ContentApi::shareData, HOME + "query_article_share_data");
        s.route(r -> Json.obj("shareNum", r.st.count("share.article." + r.str("articleId", "id"), 1)), "/app/auth/api/app/v2/article_share");
        s.route(ContentApi::likeFlag, "/app/auth/api/app/v2/like_article_flag");
        s.route(ContentApi::like, "/app/auth/api/app/v2/article_like");
        s.route(ContentApi::readList, "/app/auth/api/app/v2/my/article_read_list");
        s.route(r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> n : r.st.list("news"))
                if (r.st.liked("article:" + n.get("articleId"), r.needUser().id)) out.add(item(r, n));
            return Store.page(out, r, 20);
        }, "/app/auth/api/app/v2/my/article_like_list");
        s.route(r -> Json.obj("list", r.st.list("activities")), "/app/auth/api/app/v2/get_recommend_meeting_list");
        s.route(r -> r.st.obj("searchConfig"), "/search/open/api/search/m/metadata/client");
        s.route(r -> Json.obj("config", r.st.obj("skin")), "/app/open/api/config/skin/v1/detail");
        s.route(r -> {
            Map<String, Object> p = r.st.obj("privacy");
            Map<String, Object> m = new LinkedHashMap<>(p);
            m.put("data", p);
            return m;
        }, "/app/admin/api/sys/get_privacy_agreements");
        s.route(ContentApi::version, "/app/open/api/app/v2/version/latest");
        s.route(ContentApi::appsV2, "/apps/v2");
        s.route(ContentApi::normalList, "/global/special/block/normallist");
        s.route(ContentApi::stocks, "/stocks");
        // A fixed answer: the radar is always on and shown, whatever the caller.
        s.route(r -> Json.obj("switch", true, "show", true), "/app/open/api/app/radar/get_radar_switch");
        s.route(ContentApi::radarNews, "/app/open/api/app/radar/company_news");
        s.route(r -> Store.page(notices(r), r, 20), "/app/open/api/app/radar/company_pub_note_list");
        // live lists and bookings
        s.route(r -> Store.page(lives(r, "", r.str("status")), r, 20), "/app/admin/api/live/subscribe_list");
        s.route(r -> Store.page(lives(r, "3", null), r, 20), "/app/admin/api/live/playback_list");
        s.route(r -> Store.page(lives(r, "01", null), r, 20), "/app/admin/api/live/advance_list");
        s.route(r -> {
            int n = r.user == null ? 0 : r.st.follows("live", r.user.id).size();
            return Json.obj("subscribeNum", n, "subscribeNumStr", String.valueOf(n));
        }, "/app/admin/api/live/get_subscribeNum");
        s.route(r -> {
            Map<String, Object> l = live(r, r.str("roomId", "id"));
            return Json.obj("peopleNum", l.get("peopleNum"), "peopleNumStr", l.get("peopleNumStr"), "roomId", l.get("roomId"));
        }, "/app/admin/api/live/query_people_num");
        s.route(ContentApi::subscribe, "/app/admin/api/live/subscribe");
        s.route(r -> Json.obj("room", live(r, r.str("roomId", "id"))), "/app/admin/api/live/detail");
    }

    // ---- feeds ------------------------------------------------------------------------------

    /** The sign time as the app parses it ("yyyy-MM-dd HH:mm:ss"); seed times are to the minute. */
    private static Object withSeconds(Object time) {
        String t = Store.str(time);
        return t.length() == 16 ? t + ":00" : time;
    }

    /** A seed article, video, topic or live as the app's ChannelDataBean / CommonNewsItem. */
    static Map<String, Object> item(Req r, Map<String, Object> n) {
        Store st = r.st;
        String id = Store.str(n.getOrDefault("articleId", n.get("topicId")));
        boolean isTopic = n.containsKey("topicId") && !n.containsKey("articleId");
        String url = "{host}/h5/" + (isTopic ? "topic?topicId=" : "article?articleId=") + id;
        Map<String, Object> m = Json.obj("articleId", id, "articleTopicId", id, "title", n.getOrDefault("title", n.get("topicName")),
                "type", n.getOrDefault("type", isTopic ? 1 : 2), "img", n.get("img"), "cover", n.getOrDefault("img", n.get("cover")),
                "url", url, "newUrl", url, "time", n.get("time"), "signTime", withSeconds(n.get("time")),
                "articleSource", n.get("source"), "summary", n.get("summary"), "iconFlag", n.getOrDefault("iconFlag", ""),
                "readNum", st.count("read.article." + id, 0) + Store.lng(n.get("readNum")),
                "likeNum", st.likeCount("article:" + id, n.get("likeNum")), "likeFlag", st.liked("article:" + id, r.uid()),
                "articleTypeId", n.getOrDefault("articleTypeId", 1), "containVideoFlag", n.getOrDefault("containVideoFlag", false),
                "moduleId", n.getOrDefault("moduleId", 0), "moduleTypeId", n.getOrDefault("moduleTypeId", 3),
                "moduleTypeName", "", "commentSwitch", true, "typeName", "", "ifShare", 0,
                "shareTitle", n.getOrDefault("title", n.get("topicName")), "shareDescription", n.get("summary"),
                "duration", n.getOrDefault("duration", ""));
        if (n.containsKey("roomId")) {
            m.putAll(live(r, n.get("roomId")));
            m.putAll(Json.obj("articleTopicId", Store.str(n.get("roomId")), "newUrl", m.get("url"), "img", n.get("cutImg")));
        }
        m.values().removeIf(v -> v == null);
        return m;
    }

    private static Object channelData(Req r) {
        String ch = r.str("channelId", "moduleId");
        Map<String, Object> channel = r.st.find("channels", "channelId", ch);
        List<Map<String, Object>> all = new ArrayList<>();
        if (r.page() == 1 && channel != null) {
            if (channel.containsKey("bannerModuleId"))
                all.add(Json.obj("moduleTypeId", 1, "moduleId", channel.get("bannerModuleId"), "title", "banner"));
            if (Boolean.TRUE.equals(channel.get("flash"))) all.add(Json.obj("moduleTypeId", 2, "moduleId", 0, "title", "flash"));
            // the channel's other modules (topic row 5, live playback row 9, ...) come before its articles
            if (channel.get("modules") != null) all.addAll(castList(channel.get("modules")));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (String key : new String[]{"news", "topics", "lives"})
            for (Map<String, Object> n : r.st.list(key))
                if (channel != null && (Boolean.TRUE.equals(channel.get("all")) || Store.str(n.get("channelId")).equals(ch)))
                    items.add(item(r, n));
        items.sort(Comparator.comparing((Map<String, Object> m) -> Store.str(m.get("time"))).reversed());
        Map<String, Object> page = Store.page(items, r.page(), 20);
        all.addAll(castList(page.get("list")));
        page.put("list", all);
        page.put("sysTime", Store.time(System.currentTimeMillis()));
        page.put("token", r.token == null ? "" : r.token);
        return page;
    }

    @SuppressWarnings("unchecked")
    static List<Map<String, Object>> castList(Object o) { return (List<Map<String, Object>>) o; }

    /** Flash news, newest first, as KuaiXunModel items. */
    static List<Map<String, Object>> flash(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : r.st.list("flash")) {
            String id = Store.str(f.get("articleId")), sign = Store.str(f.get("signTime"));
            String url = "{host}/h5/flash?articleId=" + id;
            out.add(Json.obj("articleId", id, "articleTypeId", 5, "articleWeightId", f.getOrDefault("weight", 0),
                    "commentSwitch", true, "likeSwitch", true, "shareSwitch", true, "content", f.get("content"),
                    "title", f.get("title"), "date", sign.length() >= 10 ? sign.substring(0, 10) : sign,
                    "signDate", sign.length() >= 10 ? sign.substring(0, 10) : sign, "signAt", sign,
                    "signTime", sign, "time", sign.length() >= 16 ? sign.substring(11, 16) : sign, "url", url, "newUrl", url,
                    "likeFlag", r.st.liked("article:" + id, r.uid()), "likeNum", r.st.likeCount("article:" + id, f.get("likeNum"))));
        }
        out.sort(Comparator.comparing((Map<String, Object> m) -> Store.str(m.get("signTime"))).reversed());
        return out;
    }

    private static Object flashSince(Req r) {
        String since = r.str("startSignTime");
        List<Map<String, Object>> all = flash(r), out = new ArrayList<>();
        for (Map<String, Object> f : all) if (since.isEmpty() || Store.str(f.get("signTime")).compareTo(since) > 0) out.add(f);
        // Always the first page of at most 20 newer items; any page argument the app sends is
        // ignored.
        return Store.page(out, 1, 20);
    }

    private static List<Map<String, Object>> topics(Req r, String moduleId) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : r.st.list("topics"))
            if (moduleId.isEmpty() || moduleId.equals("0") || moduleId.equals(Store.str(t.get("moduleId")))) out.add(topic(r, t));
        return out;
    }

    private static Map<String, Object> topic(Req r, Map<String, Object> t) {
        String id = Store.str(t.get("topicId")), url = "{host}/h5/topic?topicId=" + id;
        Map<String, Object> m = new LinkedHashMap<>(t);
        m.putAll(Json.obj("type", 1, "title", t.get("topicName"), "url", url, "newUrl", url, "signTime", t.get("time"),
                "updateTime", t.get("time"), "updateFlag", false, "string", "", "likeFlag", r.st.liked("article:" + id, r.uid()),
                "concernFlag", r.st.follows("topic", r.uid(), id)));
        return m;
    }

    private static List<Map<String, Object>> concerned(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> t : r.st.list("topics")) if (r.st.follows("topic", r.needUser().id, t.get("topicId"))) out.add(topic(r, t));
        return out;
    }

    private static Object shareData(Req r) {
        Map<String, Object> n = r.st.find("news", "articleId", r.str("articleId", "id"));
        if (n == null) n = r.st.find("flash", "articleId", r.str("articleId", "id"));
        if (n == null) throw new ApiError(1, "文章不存在");
        return Json.obj("list", Json.obj("articleTypeId", n.getOrDefault("articleTypeId", 1), "cover", n.getOrDefault("img", ""),
                "summary", n.getOrDefault("summary", n.get("content")), "title", n.get("title")));
    }

    /** Like state of an article (opening an article asks this, so it also counts as a read). */
    private static Object likeFlag(Req r) {
        String id = r.str("articleId", "id");
        r.st.count("read.article." + id, 1);
        if (r.user != null) {
            java.util.LinkedHashSet<String> reads = r.st.follows("read", r.user.id);
            reads.remove(id);
            reads.add(id);
        }
        boolean liked = r.st.liked("article:" + id, r.uid());
        return Json.obj("status", liked ? "已点赞" : "未点赞", "likeFlag", liked, "likeNum", r.st.likeCount("article:" + id, baseLikes(r, id)));
    }

    private static Object baseLikes(Req r, String id) {
        Map<String, Object> n = r.st.find("news", "articleId", id);
        if (n == null) n = r.st.find("flash", "articleId", id);
        return n == null ? 0 : n.get("likeNum");
    }

    /** status 1 likes, 0 unlikes, no status toggles; answers the new state and count. */
    static Object like(Req r) {
        Store.User u = r.needUser();
        String id = r.str("articleId", "id");
        if (id.isEmpty()) throw new ApiError(1, "缺少文章id");
        String status = r.str("status", "action");
        boolean now = r.st.like("article:" + id, u.id, status.isEmpty() ? null : "1".equals(status));
        return Json.obj("__msg", now ? "点赞成功" : "已取消点赞", "likeFlag", now, "status", now ? "已点赞" : "未点赞",
                "likeNum", r.st.likeCount("article:" + id, baseLikes(r, id)));
    }

    private static Object readList(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<String> ids = new ArrayList<>(r.st.follows("read", r.needUser().id));
        java.util.Collections.reverse(ids);
        for (String id : ids) {
            Map<String, Object> n = r.st.find("news", "articleId", id);
            if (n != null) out.add(item(r, n));
        }
        return Store.page(out, r, 20);
    }

    // ---- misc home endpoints ----------------------------------------------------------------

    /** app_update_url: answers data.list only when the asked version is older than the seed's latest. */
    private static Object version(Req r) {
        Map<String, Object> v = r.st.obj("version");
        String asked = r.str("version").replaceFirst("^[vV]", ""), latest = Store.str(v.get("latestVersion")).replaceFirst("^[vV]", "");
        boolean older = asked.matches("\\d+(\\.\\d+)*") && compare(asked, latest) < 0;
        return older ? Json.obj("list", v) : Json.obj("latestVersion", latest);
    }

    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int k = 0; k < Math.max(x.length, y.length); k++) {
            long p = k < x.length ? Store.lng(x[k]) : 0, q = k < y.length ? Store.lng(y[k]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    /** Form POST: id 2915 = company notices, 2917 = flash news; paged by skip/limit. */
    private static Object appsV2(Req r) {
        int skip = r.num("skip", 0), limit = r.num("limit", 20);
        List<Map<String, Object>> src = new ArrayList<>();
        if ("2917".equals(r.str("id"))) {
            for (Map<String, Object> f : flash(r))
                src.add(Json.obj("itemId", f.get("articleId"), "title", f.get("title"), "source", "快讯", "time", f.get("signTime"),
                        "abstract", f.get("content")));
        } else {
            src = notices(r);
        }
        return new ArrayList<>(src.subList(Math.min(skip, src.size()), Math.min(src.size(), skip + limit)));
    }

    private static List<Map<String, Object>> notices(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : r.st.list("notices")) {
            Map<String, Object> m = Json.obj("append", Json.obj("indexTime", n.get("time"), "notetype", "公告", "rawUrl", ""),
                    "classes", "notice", "content", n.get("title"), "copyright", "", "ctime", n.get("time"), "guid", n.get("itemId"),
                    "indextime", n.get("time"), "influence", 0, "isMember", 0, "likesModel", Json.obj("clicks", 0, "hasAgree", 0, "likes", 0, "replys", 0),
                    "nature", 0, "rawUrl", "{host}/h5/notice?itemId=" + n.get("itemId"), "tag", "公告", "type", "notice", "typeCode", "1",
                    "contentUrl", Json.list(), "pcContentUrl", Json.list());
            m.putAll(n);
            out.add(m);
        }
        return out;
    }

    /** Form POST: item=ycapp asks the versions that hide radar news; anything else is 智讯. */
    private static Object normalList(Req r) {
        if ("ycapp".equals(r.str("item"))) return Json.obj("list", r.st.list("radarHiddenVersions"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : r.st.list("news"))
            out.add(Json.obj("title", n.get("title"), "author", n.get("source"), "tag", "智讯", "time", n.get("time"),
                    "img", n.get("img"), "stock", n.getOrDefault("stock", ""), "url", "{host}/h5/article?id=" + n.get("articleId")));
        return Json.obj("list", out);
    }

    /** Plain text "code|name" lines for the stocks whose code or name contains any query value. */
    private static Object stocks(Req r) {
        StringBuilder b = new StringBuilder();
        for (Map<String, Object> s : r.st.list("stocks"))
            for (String q : r.params.values())
                if (Store.matches(s.get("code"), q) || Store.matches(s.get("name"), q)) {
                    b.append(s.get("code")).append('|').append(s.get("name")).append('\n');
                    break;
                }
        return Res.text(b.toString(), "text/plain;charset=utf-8");
    }

    private static Object radarNews(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : r.st.list("news"))
            out.add(Json.obj("data_type", 1, "display_time", n.get("time"), "host_source", n.get("source"), "importance", 1,
                    "publish_source", n.get("source"), "publish_time", n.get("time"), "quotation", 0, "snap_shot", n.get("summary"),
                    "ths_url", "{host}/h5/article?articleId=" + n.get("articleId"), "title", n.get("title"),
                    "url", "{host}/h5/article?articleId=" + n.get("articleId"), "uid", n.get("articleId"), "typeTag", "新闻",
                    "bondsList", Json.list(), "companyList", Json.list(), "industryList", Json.list(), "personList", Json.list()));
        return Store.page(out, r, 20);
    }

    // ---- lives ------------------------------------------------------------------------------

    /** A seed live room as the app's LiveBean, with this caller's booking flag and live counts. */
    static Map<String, Object> live(Req r, Object roomId) {
        Map<String, Object> l = r.st.find("lives", "roomId", roomId);
        if (l == null) throw new ApiError(1, "直播间不存在");
        // Counts are the seed's numbers plus this server's own follower and people counters, so
        // bookings made here raise subscribeNum.
        long subs = Store.lng(l.get("subscribeNum")) + r.st.followers("live", roomId);
        long people = Store.lng(l.get("peopleNum")) + r.st.count("people." + roomId, 0);
        Map<String, Object> m = new LinkedHashMap<>(l);
        m.putAll(Json.obj("subscribeFlag", r.st.follows("live", r.uid(), roomId), "subscribeNum", subs, "subscribeNumStr", String.valueOf(subs),
                "peopleNum", people, "peopleNumStr", people + "人观看", "cover", l.get("cutImg"),
                "url", "{host}/h5/live?roomId=" + roomId, "playbackDurationStr", l.getOrDefault("duration", "")));
        // the live's start as the app reads it ("MM-dd HH:mm", DateUtils.formatChineseDate)
        String time = String.valueOf(l.get("time"));
        if (time.length() > 5 && time.charAt(4) == '-') m.put("time", time.substring(5));
        return m;
    }

    /** Lives whose status is one of `statuses` ("" = any); subscribed ones only when `status` is given. */
    private static List<Map<String, Object>> lives(Req r, String statuses, String status) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> l : r.st.list("lives")) {
            String s = Store.str(l.get("status"));
            if (status != null) {
                if (!r.st.follows("live", r.needUser().id, l.get("roomId")) || (!status.isEmpty() && !status.equals(s))) continue;
            } else if (!statuses.contains(s)) continue;
            out.add(live(r, l.get("roomId")));
        }
        return out;
    }

    /** Books (status 1) or cancels (status 0) a live; without status it toggles. */
    static Object subscribe(Req r) {
        Store.User u = r.needUser();
        String room = r.str("roomId", "id");
        live(r, room);
        String status = r.str("status");
        boolean want = status.isEmpty() ? !r.st.follows("live", u.id, room) : "1".equals(status);
        if (want) r.st.follows("live", u.id).add(room); else r.st.follows("live", u.id).remove(room);
        Map<String, Object> m = live(r, room);
        m.put("__msg", want ? "预约成功" : "已取消预约");
        return m;
    }
}
