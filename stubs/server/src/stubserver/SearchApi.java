// Backend stand-in for the com.belvodex.ths app (stubs/server): the search API (the app's missing
// ApiSearch: hint words, search all/article/flash/video/live by title substring, hot lists,
// association, no-result word), the radar API (the missing RadarApi: hot/focus/ranking lists,
// company and park search, follow) and the /h5/ pages that stand in for web content.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class SearchApi {
    private SearchApi() { }

    static final String SEARCH = "/search/open/api/search/m/", RADAR = "/app/open/api/app/radar/", RADAR_AUTH = "/app/auth/api/app/radar/";

    static void register(StubServer s) {
        s.route(r -> {
            List<Object> out = new ArrayList<>();
            Object words = r.st.seed.get("hotWords");
            if (words instanceof List) for (Object w : (List<?>) words) out.add(Json.obj("cueWord", w));
            return Json.obj("dataList", out);
        }, SEARCH + "cue_word/list");
        s.route(r -> Json.obj("articleList", articles(r, "", 0), "newsFlashList", flash(r)), SEARCH + "all");
        s.route(r -> Store.page(articles(r, r.str("dateTime"), r.num("type", 1)), r, 20, "articleList"), SEARCH + "article");
        s.route(r -> Store.page(flash(r), r, 20, "newsFlashList"), SEARCH + "flash_news");
        s.route(r -> Store.page(videos(r), r, 20, "videoList"), SEARCH + "video");
        s.route(r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> l : r.st.list("lives"))
                if (Store.matches(l.get("title"), key(r))) out.add(ContentApi.live(r, l.get("roomId")));
            return Store.page(out, r, 20, "videoList", "liveList");
        }, SEARCH + "live");
        s.route(r -> Json.obj("dataList", hot(r), "refreshTime", Store.time(System.currentTimeMillis())), SEARCH + "hot_list", SEARCH + "ys_hot_list");
        s.route(r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> n : r.st.list("news"))
                if (Store.matches(n.get("title"), key(r)) && out.size() < 10) out.add(Json.obj("associateWord", n.get("title")));
            return Json.obj("dataList", out);
        }, SEARCH + "association");
        s.route(r -> {
            Object words = r.st.seed.get("hotWords");
            return Json.obj("keyword", words instanceof List && !((List<?>) words).isEmpty() ? ((List<?>) words).get(0) : "");
        }, SEARCH + "no_result/cue_word");
        // radar
        s.route(r -> Json.obj("list", companies(r, false)), RADAR + "hot_list", RADAR + "hot_company_list");
        s.route(r -> Store.page(companies(r, true), r, 20), RADAR_AUTH + "focus_list");
        s.route(SearchApi::concern, RADAR_AUTH + "company_concern");
        s.route(r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.st.list("radarCompanies"))
                out.add(Json.obj("name", c.get("companyName"), "score", c.get("score"), "code", c.get("code")));
            out.sort((a, b) -> Long.compare(Store.lng(b.get("score")), Store.lng(a.get("score"))));
            if ("asc".equals(r.str("sortMod"))) java.util.Collections.reverse(out);
            return Store.page(out, r, 10);
        }, RADAR + "ranking_list");
        s.route(SearchApi::companySearch, RADAR + "company_search");
        s.route(r -> parks(r, r.str("query", "keyword", "name")), RADAR + "park_search");
        s.route(r -> parks(r, null), RADAR + "park_recommend");
    }

    private static String key(Req r) { return r.str("keyword", "key", "searchKey", "query", "text", "word"); }

    /** Highlighted copy of text as the server marks matches: <em class="hl">q</em>. */
    private static String mark(Object text, String q) {
        String t = Store.str(text);
        int at = t.toLowerCase().indexOf(q.toLowerCase());
        return q.isEmpty() || at < 0 ? t : t.substring(0, at) + "<em class=\"hl\">" + t.substring(at, at + q.length()) + "</em>" + t.substring(at + q.length());
    }

    /** Articles whose title contains the keyword; dateTime "from,to" (seconds) filters the time. */
    private static List<Map<String, Object>> articles(Req r, String dateTime, int type) {
        String q = key(r);
        long from = 0, to = Long.MAX_VALUE;
        if (dateTime.contains(",")) {
            from = Store.lng(dateTime.split(",")[0]) * 1000;
            to = Store.lng(dateTime.split(",")[1]) * 1000;
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : r.st.list("news")) {
            long t = parse(Store.str(n.get("time")));
            if (!Store.matches(n.get("title"), q) || t < from || t > to) continue;
            Map<String, Object> m = ContentApi.item(r, n);
            m.put("highlightTitle", mark(n.get("title"), q));
            m.put("content", n.get("summary"));
            m.put("source", n.get("source"));
            out.add(m);
        }
        return out;
    }

    private static long parse(String time) {
        try {
            return new java.text.SimpleDateFormat(time.length() > 16 ? "yyyy-MM-dd HH:mm:ss" : "yyyy-MM-dd HH:mm").parse(time).getTime();
        } catch (Exception e) {
            return 0;
        }
    }

    private static List<Map<String, Object>> flash(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> f : ContentApi.flash(r))
            if (Store.matches(f.get("title"), key(r)) || Store.matches(f.get("content"), key(r))) {
                f.put("highlightTitle", mark(f.get("title"), key(r)));
                f.put("isContentOpen", false);
                out.add(f);
            }
        return out;
    }

    private static List<Map<String, Object>> videos(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : r.st.list("news"))
            if (Boolean.TRUE.equals(n.get("containVideoFlag")) && Store.matches(n.get("title"), key(r))) {
                Map<String, Object> m = ContentApi.item(r, n);
                m.put("commentNum", SocialApi.top(r.st, "article:" + n.get("articleId")).size());
                m.put("highlightTitle", mark(n.get("title"), key(r)));
                out.add(m);
            }
        return out;
    }

    /** Hot list: articles by reads + likes, with a display heat value. */
    private static List<Map<String, Object>> hot(Req r) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : r.st.list("news")) {
            Map<String, Object> m = ContentApi.item(r, n);
            long heat = Store.lng(m.get("readNum")) * 10 + Store.lng(m.get("likeNum")) * 50;
            m.put("heat", heat);
            m.put("hotValue", heat >= 10000 ? String.format("%.1f万", heat / 10000.0) : String.valueOf(heat));
            out.add(m);
        }
        out.sort((a, b) -> Long.compare(Store.lng(b.get("heat")), Store.lng(a.get("heat"))));
        for (int k = 0; k < out.size(); k++) out.get(k).put("rank", k + 1);
        return out;
    }

    // ---- radar ------------------------------------------------------------------------------

    private static List<Map<String, Object>> companies(Req r, boolean onlyFollowed) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : r.st.list("radarCompanies")) {
            boolean f = r.st.follows("company", onlyFollowed ? r.needUser().id : r.uid(), c.get("companyId"));
            if (onlyFollowed && !f) continue;
            Map<String, Object> m = new java.util.LinkedHashMap<>(c);
            m.put("follow", f ? 1 : 0);
            out.add(m);
        }
        return out;
    }

    /** Follow (follow "1") or unfollow ("0") a company; the id may come as companyId or orgid. */
    private static Object concern(Req r) {
        Store.User u = r.needUser();
        String id = r.str("companyId", "company_id", "orgid", "id");
        if (id.isEmpty()) throw new ApiError(1, "缺少公司id");
        boolean want = !"0".equals(r.str("follow", "status", "type", "concern"));
        if (want) r.st.follows("company", u.id).add(id); else r.st.follows("company", u.id).remove(id);
        return Json.obj("__msg", want ? "关注成功" : "已取消关注", "follow", want ? 1 : 0);
    }

    private static Object companySearch(Req r) {
        String q = r.str("query", "keyword");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : r.st.list("radarCompanies")) {
            if (!Store.matches(c.get("companyFullName"), q) && !Store.matches(c.get("companyName"), q)) continue;
            out.add(Json.obj("orgid", c.get("companyId"), "corp_name", c.get("companyFullName"), "short_name", c.get("companyName"),
                    "province", c.get("province"), "city", c.get("city"), "listed_state", c.getOrDefault("listedState", Json.list()),
                    "top500", c.getOrDefault("top500", Json.list()), "logo", c.get("logo"),
                    "follow", r.st.follows("company", r.uid(), c.get("companyId")) ? 1 : 0,
                    "matched_fields", Json.obj("name", Json.list(mark(c.get("companyFullName"), q)))));
        }
        Map<String, Object> page = Store.page(out, r, 20);
        page.put("showTotal", String.valueOf(out.size()));
        return page;
    }

    /** Parks matching the query (null = recommended: all), filtered by area and enterprise-count labels. */
    private static Object parks(Req r, String q) {
        List<Map<String, Object>> out = new ArrayList<>();
        String labels = r.str("areaList", "area") + r.str("enterNum");
        for (Map<String, Object> p : r.st.list("radarParks")) {
            if (q != null && !Store.matches(p.get("parkName"), q)) continue;
            if (labels.contains(":") && !labels.contains(Store.str(p.get("province"))) && !labels.contains(Store.str(p.get("enterNumLabel")))) continue;
            out.add(p);
        }
        Map<String, Object> page = Store.page(out, r, 10);
        page.put("showTotal", String.valueOf(out.size()));
        return page;
    }

    // ---- /h5/ pages -------------------------------------------------------------------------

    /** A plain HTML page standing in for the app's web content (articles, topics, lives, policies). */
    static Object page(Req r) {
        String title = r.path.substring(4), body = "", bridge = "";
        for (String[] k : new String[][]{{"news", "articleId"}, {"flash", "articleId"}, {"topics", "topicId"}, {"lives", "roomId"}, {"notices", "itemId"}, {"activities", "id"}}) {
            Map<String, Object> m = r.st.find(k[0], k[1], r.str(k[1], "id"));
            if (m != null && !r.str(k[1], "id").isEmpty()) {
                title = Store.str(m.getOrDefault("title", m.get("topicName")));
                body = Store.str(m.getOrDefault("content", m.getOrDefault("summary", "")));
                if (!k[0].equals("lives") && !k[0].equals("notices") && !k[0].equals("activities")) bridge = bridge(r, r.str(k[1], "id"), title, Store.str(m.get("summary")), k[0].equals("news"));
                break;
            }
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h2>" + esc(title) + "</h2><p>" + esc(body) + "</p>" + bridge + "</body></html>";
        return Res.text(html, "text/html;charset=utf-8");
    }

    /**
     * The page side of the app's JS bridge: the page info (getH5Info), a share button (showShareModule),
     * and for articles the comments with "all replies" (showAllReplyModule) and a comment bar
     * (showCommentArea). Handler data is sent as JSON text, as the app's handlers read it.
     */
    private static String bridge(Req r, String id, String title, String summary, boolean comments) {
        StringBuilder b = new StringBuilder();
        b.append("<p><button id=\"share\" onclick=\"act('showShareModule',{title:T,subTitle:S,shareUrl:location.href,imageUrl:''})\">分享</button></p>");
        if (comments) {
            b.append("<h3>评论</h3><ul id=\"comments\">");
            for (Map<String, Object> c : SocialApi.top(r.st, "article:" + id)) {
                Map<String, Object> bean = SocialApi.bean(r, c);
                bean.put("articleId", id);
                bean.remove("articleCommentVOList");
                b.append("<li><b>").append(esc(Store.str(bean.get("userName")))).append("</b>：").append(esc(Store.str(bean.get("content"))))
                        .append(" <a href=\"javascript:void(0)\" onclick='act(\"showAllReplyModule\",").append(Json.write(bean, r.host).replace("'", "&#39;"))
                        .append(")'>全部").append(bean.get("replyNum")).append("条回复</a></li>");
            }
            b.append("</ul><div id=\"commentBar\" onclick=\"act('showCommentArea',{articleId:ID,commentId:'',userName:'',content:''})\">写评论…</div>");
        }
        b.append("<script>var ID=").append(Json.write(id, null)).append(",T=").append(Json.write(title, null)).append(",S=").append(Json.write(summary, null)).append(";")
                .append("function bridge(f){if(window.WebViewJavascriptBridge){f(window.WebViewJavascriptBridge)}else{document.addEventListener('WebViewJavascriptBridgeReady',function(){f(window.WebViewJavascriptBridge)},false)}}")
                .append("function call(n,d){bridge(function(b){b.callHandler(n,JSON.stringify(d),function(){})})}")
                .append("function act(a,d){call('commonClientHandler',{action:a,data:d})}")
                .append("bridge(function(b){if(b.registerHandler){b.registerHandler('commonH5Handler',function(){location.reload()})}});")
                .append("call('getH5Info',{id:ID,navTitle:T,isArticleLiked:false,isNeedBottomOperatingArea:true,articleNotFound:false});</script>");
        return b.toString();
    }

    private static String esc(String s) { return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;"); }
}
