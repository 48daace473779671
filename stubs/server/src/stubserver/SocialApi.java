// Backend stand-in for the com.belvodex.ths app (stubs/server): comments and replies (article
// comments v2.3 and social comments), comment likes, posts (remarks), circles, user follows, the
// square (industry/position/match/search), complaints and the "my messages" lists.
package stubserver;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class SocialApi {
    private SocialApi() { }

    private static final String C = "/app/open/api/v2.3/comment/", CA = "/app/auth/api/v2.3/comment/", S = "/social/open/api/";

    static void register(StubServer s) {
        // article comments (v2.3)
        s.route(r -> {
            Map<String, Object> p = Store.page(beans(r, top(r.st, "article:" + r.str("articleId"))), r, 20, "articleComment");
            p.put("msg", "success");
            return p;
        }, C + "query_article_comment_all");
        s.route(r -> Json.obj("articleComment", bean(r, comment(r.st, r.str("commentId", "id")))), C + "query_article_comment_single");
        s.route(r -> {
            int n = top(r.st, "article:" + r.str("articleId")).size();
            return Json.obj("articleComment", Json.obj("commentNum", n, "commentNumStr", String.valueOf(n),
                    "praiseFlag", r.st.liked("article:" + r.str("articleId"), r.uid())));
        }, C + "query_article_comment_num");
        s.route(r -> Json.obj("commentFlag", true, "commentSwitch", true, "flag", 1), C + "query_comment_flag");
        s.route(r -> Store.page(beans(r, replies(r.st, r.id("commentId"))), r, 20, "articleComment"), C + "query_article_comment_reply");
        s.route(SocialApi::articleComment, CA + "article_comment");
        s.route(SocialApi::praise, CA + "comment_praise");
        s.route(r -> {
            remove(r, r.id("commentId", "id"));
            return Json.obj("__msg", "删除成功", "msg", "删除成功");
        }, CA + "remove_comment");
        s.route(SocialApi::minePraises, "/app/auth/api/v2.3/my/message_praise_list");
        s.route(SocialApi::mineReplies, "/app/auth/api/v2.3/my/message_reply_list");
        s.route(r -> {
            Map<String, Object> c = comment(r.st, r.str("commentId", "id"));
            return Json.obj("articleComment", bean(r, c), "replyList", beans(r, replies(r.st, Store.lng(c.get("id")))));
        }, "/app/auth/api/v2.3/my/message_comment_detail");
        s.route(r -> Json.obj("dataList", r.st.list("complaintTypes")), CA + "query_complain_type");
        s.route(SocialApi::complain, CA + "complain", S + "publish/complain");
        // social comments on posts
        s.route(SocialApi::socialComment, S + "comment/post", S + "comment/v1/post");
        s.route(SocialApi::socialReply, S + "reply/post", S + "reply/v1/post");
        s.route(r -> detail(r, comment(r.st, r.str("comment_id", "commentId"))), S + "comment/detail");
        s.route(r -> circleDetail(r, comment(r.st, r.str("comment_id", "commentId"))), S + "comment/v1/detail");
        s.route(r -> replyList(r, false), S + "comment/reply");
        s.route(r -> replyList(r, true), S + "comment/v1/reply");
        s.route(SocialApi::socialLike, S + "user/like");
        s.route(SocialApi::likeMessages, S + "msg_center/v1/like_list");
        s.route(SocialApi::delete, S + "publish/del");
        // posts
        s.route(SocialApi::publish, S + "content/post", S + "content/v1/post", S + "content/edit", S + "content/v1/save");
        s.route(r -> contentDetail(r, post(r.st, r.str("id", "content_id"))), S + "content/edit_query", S + "content/v1/edit_query");
        s.route(r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : postsOf(r.st, r.needUser().id)) out.add(postBean(r, p));
            return Store.page(out, r, 20);
        }, S + "user/v1/my_post_list");
        s.route(r -> {
            Map<String, Object> p = findPost(r.st, r.str("content_id", "id"));
            Object circle = p == null ? r.str("content_id", "id") : p.get("circle_id");
            return circle(r, r.st.find("circles", "circleId", circle));
        }, S + "content/v1/circle_detail");
        // circles
        // circle_list: type 1 all circles, type 2 the circles the caller follows
        s.route(r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.st.list("circles"))
                if (!"2".equals(r.str("type")) || r.st.follows("circle", r.uid(), c.get("circleId"))) out.add(circle(r, c));
            return Store.page(out, r, 20, "circleList");
        }, S + "user/v1/circle_list");
        s.route(r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : r.st.list("circles"))
                if (Store.matches(c.get("circleName"), r.str("keyword", "name", "key"))) out.add(circle(r, c));
            return Store.page(out, r, 20, "circleList");
        }, S + "circle/v1/search");
        s.route(SocialApi::followCircle, S + "user/v1/follow");
        s.route(r -> Json.obj("shareNum", r.st.count("share.circle." + r.str("id"), 1)), S + "circle/v1/share");
        s.route(r -> AccountApi.msg("同步成功"), S + "circle/v1/sync");
        // people
        s.route(SocialApi::followUser, S + "user/follow");
        s.route(r -> Store.page(people(r, r.st.follows("user", target(r))), r, 20, "followList"), S + "user/follow_list");
        s.route(r -> Store.page(people(r, fans(r.st, target(r))), r, 20, "fansList", "followList"), S + "user/fans_list");
        s.route(r -> {
            List<Object> circles = new ArrayList<>();
            for (Map<String, Object> c : r.st.list("circles")) if (r.st.follows("circle", r.needUser().id, c.get("circleId"))) circles.add(circle(r, c));
            return Json.obj("followList", people(r, r.st.follows("user", r.user.id)), "circleList", circles);
        }, S + "user/interest");
        s.route(r -> Json.obj("industryList", r.st.list("industries")), S + "square/industry");
        s.route(r -> Json.obj("positionList", r.st.list("positions")), S + "square/position");
        s.route(SocialApi::match, S + "square/match");
        s.route(r -> Store.page(searchPeople(r, r.str("keyword", "key")), r, 20, "userList"), S + "square/search");
        s.route(r -> {
            List<Object> words = new ArrayList<>();
            for (Map<String, Object> m : searchPeople(r, r.str("keyword", "key")))
                words.add(Json.obj("keyword", m.get("userName"), "name", m.get("userName"), "word", m.get("userName")));
            return Json.obj("keywordList", words);
        }, S + "square/association");
    }

    // ---- comments ---------------------------------------------------------------------------

    static Map<String, Object> add(Store st, String target, long root, long parent, long uid, long toUid, String content) {
        if (content.trim().isEmpty()) throw new ApiError(1, "评论内容不能为空");
        Map<String, Object> c = Json.obj("id", ++st.nextId, "target", target, "rootId", root, "parentId", parent,
                "userId", uid, "toUserId", toUid, "content", content, "createdAt", System.currentTimeMillis());
        if (root == 0) c.put("rootId", c.get("id"));
        st.comments.add(c);
        return c;
    }

    static Map<String, Object> comment(Store st, Object id) {
        for (Map<String, Object> c : st.comments) if (Store.str(c.get("id")).equals(Store.str(id))) return c;
        throw new ApiError(1, "评论不存在");
    }

    static List<Map<String, Object>> top(Store st, String target) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.comments) if (target.equals(c.get("target")) && Store.lng(c.get("parentId")) == 0) out.add(c);
        out.sort(Comparator.comparing((Map<String, Object> c) -> Store.lng(c.get("createdAt"))).reversed());
        return out;
    }

    static List<Map<String, Object>> replies(Store st, long root) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.comments)
            if (Store.lng(c.get("rootId")) == root && Store.lng(c.get("parentId")) != 0) out.add(c);
        return out;
    }

    /** Replies to the user's comments (or to the user) written by others. */
    static List<Map<String, Object>> repliesTo(Store st, long uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> c : st.comments)
            if (Store.lng(c.get("toUserId")) == uid && Store.lng(c.get("userId")) != uid) out.add(c);
        return out;
    }

    private static Store.User author(Store st, Map<String, Object> c) {
        Store.User u = st.user(Store.lng(c.get("userId")));
        if (u == null) {
            u = st.new User();
            u.name = "已注销用户";
        }
        return u;
    }

    /** A comment as the app's CommentResponse.ArticleCommentBean (with two reply previews). */
    static Map<String, Object> bean(Req r, Map<String, Object> c) {
        Store.User u = author(r.st, c);
        long id = Store.lng(c.get("id")), created = Store.lng(c.get("createdAt"));
        boolean top = Store.lng(c.get("parentId")) == 0;
        Map<String, Object> parent = top ? null : comment(r.st, c.get("parentId"));
        Store.User pu = parent == null ? null : author(r.st, parent);
        List<Map<String, Object>> rs = top ? replies(r.st, id) : new ArrayList<>();
        List<Object> preview = new ArrayList<>();
        for (Map<String, Object> x : rs.subList(0, Math.min(2, rs.size()))) preview.add(bean(r, x));
        int praise = r.st.likeCount("comment:" + id, 0);
        return Json.obj("commentId", String.valueOf(id), "content", c.get("content"), "commentType", top ? 0 : 1,
                "userId", String.valueOf(u.id), "userName", u.name, "userPhoto", u.photo, "authType", Store.lng(u.authType),
                "parentCommentId", top ? "" : Store.str(c.get("parentId")), "mainCommentId", Store.str(c.get("rootId")),
                "parentCommentUserId", pu == null ? "" : String.valueOf(pu.id), "parentCommentUserName", pu == null ? "" : pu.name,
                "parentCommentUserPhoto", pu == null ? "" : pu.photo, "replyNum", rs.size(), "replyNumStr", String.valueOf(rs.size()),
                "praiseNum", praise, "praiseNumStr", String.valueOf(praise), "praiseFlag", r.st.liked("comment:" + id, r.uid()),
                "createTime", Store.time(created), "timeStr", Store.ago(created), "topFlag", false, "iconStr", "", "iconStrParent", "",
                "myComment", u.id == r.uid() && r.uid() != 0, "articleCommentVOList", preview);
    }

    static List<Object> beans(Req r, List<Map<String, Object>> cs) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : cs) out.add(bean(r, c));
        return out;
    }

    /** POST article_comment: a comment on articleId, or a reply when commentId is given. */
    private static Object articleComment(Req r) {
        Store.User u = r.needUser();
        String text = r.str("commentContent", "content", "comment");
        String parentId = r.str("commentId", "parentCommentId");
        Map<String, Object> c;
        if (parentId.isEmpty()) {
            String article = r.str("articleId");
            if (article.isEmpty()) throw new ApiError(1, "缺少文章id");
            c = add(r.st, "article:" + article, 0, 0, u.id, 0, text);
        } else {
            Map<String, Object> p = comment(r.st, parentId);
            c = add(r.st, Store.str(p.get("target")), Store.lng(p.get("rootId")), Store.lng(p.get("id")), u.id, Store.lng(p.get("userId")), text);
        }
        return Json.obj("__msg", "评论成功", "articleComment", Json.list(bean(r, c)), "total", 1, "msg", "评论成功");
    }

    /** comment_praise: toggles unless a status (1 like / -1 unlike) is sent; the app's request carries status 0 (unset). */
    private static Object praise(Req r) {
        Store.User u = r.needUser();
        String id = r.str("commentId", "id");
        comment(r.st, id);
        String status = r.str("status", "type");
        boolean now = r.st.like("comment:" + id, u.id, "1".equals(status) ? Boolean.TRUE : "-1".equals(status) ? Boolean.FALSE : null);
        String m = now ? "点赞成功" : "取消点赞";
        return Json.obj("__msg", m, "msg", m, "praiseFlag", now, "praiseNum", r.st.likeCount("comment:" + id, 0));
    }

    /** Deletes the caller's own comment and the replies under it. */
    private static void remove(Req r, long id) {
        Store.User u = r.needUser();
        Map<String, Object> c = comment(r.st, id);
        if (Store.lng(c.get("userId")) != u.id) throw new ApiError(1, "只能删除自己的评论");
        r.st.comments.removeIf(x -> Store.lng(x.get("id")) == id || Store.lng(x.get("parentId")) == id
                || (Store.lng(c.get("parentId")) == 0 && Store.lng(x.get("rootId")) == id));
    }

    private static String articleOf(Map<String, Object> c) {
        String t = Store.str(c.get("target"));
        return t.substring(t.indexOf(':') + 1);
    }

    private static Object minePraises(Req r) {
        Store.User u = r.needUser();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : r.st.comments) {
            if (Store.lng(c.get("userId")) != u.id) continue;
            for (Long liker : r.st.likes.getOrDefault("comment:" + c.get("id"), new java.util.HashSet<>())) {
                Store.User l = r.st.user(liker);
                if (l == null || l.id == u.id) continue;
                out.add(Json.obj("id", c.get("id") + "-" + liker, "articleId", articleOf(c), "commentId", c.get("id"),
                        "commentType", Store.lng(c.get("parentId")) == 0 ? 0 : 1, "content", c.get("content"),
                        "createTime", Store.time(Store.lng(c.get("createdAt"))), "timeStr", Store.ago(Store.lng(c.get("createdAt"))),
                        "mainCommentId", c.get("rootId"), "mainValidFlag", true, "praiseUserName", l.name, "praiseUserPhoto", l.photo, "status", 1));
            }
        }
        return Store.page(out, r, 10);
    }

    private static Object mineReplies(Req r) {
        Store.User u = r.needUser();
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : repliesTo(r.st, u.id)) {
            Map<String, Object> mine = comment(r.st, c.get("parentId"));
            Store.User from = author(r.st, c);
            long id = Store.lng(c.get("id")), myId = Store.lng(mine.get("id"));
            out.add(Json.obj("id", id, "articleId", articleOf(c), "commentId", id, "commentType", 1, "content", c.get("content"),
                    "createTime", Store.time(Store.lng(c.get("createdAt"))), "timeStr", Store.ago(Store.lng(c.get("createdAt"))),
                    "mainCommentId", c.get("rootId"), "mainValidFlag", true, "myCommentId", myId,
                    "myCommentType", Store.lng(mine.get("parentId")) == 0 ? 0 : 1, "myContent", mine.get("content"),
                    "myPraiseNum", r.st.likeCount("comment:" + myId, 0), "myStatus", 1, "praiseFlag", r.st.liked("comment:" + id, u.id),
                    "praiseNum", r.st.likeCount("comment:" + id, 0), "status", 1, "userName", from.name, "userPhoto", from.photo));
        }
        return Store.page(out, r, 10);
    }

    private static Object complain(Req r) {
        r.st.count("complaints", 1);
        System.out.println("[stub-server] complaint: " + r.params);
        return AccountApi.msg("举报已提交");
    }

    // ---- social comments --------------------------------------------------------------------

    /** A posted comment or reply; replyId is the reply answered (0 for the comment itself), with both users. */
    private static Map<String, Object> replyResult(Store st, Map<String, Object> c) {
        long parent = Store.lng(c.get("parentId")), root = Store.lng(c.get("rootId"));
        Store.User from = author(st, c), to = st.user(Store.lng(c.get("toUserId")));
        return Json.obj("__msg", "评论成功", "id", c.get("id"), "commentId", c.get("rootId"), "replyId", parent == root ? 0 : parent,
                "content", c.get("content"), "comment", c.get("content"), "reply", c.get("content"), "contentId", articleOf(c),
                "createdAt", Store.time(Store.lng(c.get("createdAt"))),
                "fromUserInfo", Json.obj("userId", String.valueOf(from.id), "userName", from.name, "photo", from.photo, "authType", from.authType),
                "toUserInfo", Json.obj("userId", to == null ? "" : String.valueOf(to.id), "userName", to == null ? "" : to.name,
                        "photo", to == null ? "" : to.photo));
    }

    private static Object socialComment(Req r) {
        String content = r.str("contentId", "content_id", "id");
        if (content.isEmpty()) throw new ApiError(1, "缺少内容id");
        return replyResult(r.st, add(r.st, "content:" + content, 0, 0, r.needUser().id, 0, r.str("content", "comment")));
    }

    private static Object socialReply(Req r) {
        Store.User u = r.needUser();
        Map<String, Object> root = comment(r.st, r.str("commentId", "comment_id"));
        String replyTo = r.str("replyId", "reply_id");
        Map<String, Object> parent = replyTo.isEmpty() || "0".equals(replyTo) ? root : comment(r.st, replyTo);
        long to = r.id("toUserId", "to_user_id");
        return replyResult(r.st, add(r.st, Store.str(root.get("target")), Store.lng(root.get("id")), Store.lng(parent.get("id")), u.id,
                to != 0 ? to : Store.lng(parent.get("userId")), r.str("content", "reply", "comment")));
    }

    private static Object detail(Req r, Map<String, Object> c) {
        Store.User u = author(r.st, c);
        long id = Store.lng(c.get("id"));
        return Json.obj("id", String.valueOf(id), "comment", c.get("content"), "commentType", 2, "like", r.st.liked("comment:" + id, r.uid()),
                "likeCount", r.st.likeCount("comment:" + id, 0), "replyCount", replies(r.st, id).size(), "userId", String.valueOf(u.id),
                "userName", u.name, "photo", u.photo, "authType", Store.lng(u.authType), "createdAt", Store.ago(Store.lng(c.get("createdAt"))),
                "myComment", u.id == r.uid() && r.uid() != 0);
    }

    private static Object circleDetail(Req r, Map<String, Object> c) {
        Store.User u = author(r.st, c);
        long id = Store.lng(c.get("id"));
        return Json.obj("commentInfo", Json.obj("commentId", String.valueOf(id), "comment", c.get("content"), "commentType", 2,
                        "like", r.st.liked("comment:" + id, r.uid()), "likeCount", r.st.likeCount("comment:" + id, 0),
                        "replyCount", String.valueOf(replies(r.st, id).size()), "createString", Store.ago(Store.lng(c.get("createdAt"))),
                        "isMine", u.id == r.uid() && r.uid() != 0),
                "userInfo", Json.obj("userId", String.valueOf(u.id), "userName", u.name, "photo", u.photo, "authType", u.authType));
    }

    /** Replies of a comment, 10 at a time after last_id; v1 uses the circle (nested) shape. */
    private static Object replyList(Req r, boolean v1) {
        List<Map<String, Object>> all = Store.after(replies(r.st, r.id("commentId", "comment_id")), "id", r.str("last_id", "lastId"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> c : all.subList(0, Math.min(10, all.size()))) {
            Store.User from = author(r.st, c), to = r.st.user(Store.lng(c.get("toUserId")));
            long id = Store.lng(c.get("id"));
            boolean liked = r.st.liked("comment:" + id, r.uid()), mine = from.id == r.uid() && r.uid() != 0;
            int likes = r.st.likeCount("comment:" + id, 0);
            String when = Store.ago(Store.lng(c.get("createdAt")));
            out.add(v1 ? Json.obj("replyInfo", Json.obj("replyId", id, "reply", c.get("content"), "praiseFlag", liked, "isMine", mine,
                            "commentType", "3", "likeCount", String.valueOf(likes), "createString", when),
                    "fromUserInfo", Json.obj("userId", String.valueOf(from.id), "userName", from.name, "photo", from.photo, "authType", from.authType),
                    "toUserInfo", Json.obj("userId", to == null ? "" : String.valueOf(to.id), "userName", to == null ? "" : to.name))
                    : Json.obj("id", String.valueOf(id), "reply", c.get("content"), "like", liked, "myComment", mine, "commentType", 3,
                    "likeCount", likes, "createdAt", when, "fromUserId", String.valueOf(from.id), "fromUserName", from.name,
                    "fromPhoto", from.photo, "authType", Store.lng(from.authType), "toUserName", to == null ? "" : to.name));
        }
        return Json.obj("replyDetailList", out, "hasNextPage", all.size() > 10, "total", all.size());
    }

    /** user/like: types 2 and 3 are comments, others posts; a "-1" value unlikes, else it likes. */
    private static Object socialLike(Req r) {
        Store.User u = r.needUser();
        String id = r.str("id", "comment_id", "commentId", "content_id", "contentId");
        String type = r.str("type", "comment_type", "commentType");
        String key = ("2".equals(type) || "3".equals(type) ? "comment:" : "content:") + id;
        boolean now = r.st.like(key, u.id, !r.params.containsValue("-1"));
        return Json.obj("__msg", now ? "点赞成功" : "取消点赞", "like", now, "likeCount", r.st.likeCount(key, 0));
    }

    private static Object likeMessages(Req r) {
        Store.User u = r.needUser();
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, java.util.Set<Long>> e : r.st.likes.entrySet()) {
            String[] k = e.getKey().split(":");
            Map<String, Object> thing = null;
            if (k[0].equals("comment")) thing = r.st.comments.stream().filter(c -> Store.str(c.get("id")).equals(k[1])).findFirst().orElse(null);
            if (k[0].equals("content")) thing = findPost(r.st, k[1]);
            if (thing == null || Store.lng(thing.get(k[0].equals("comment") ? "userId" : "user_id")) != u.id) continue;
            for (Long liker : e.getValue()) {
                Store.User l = r.st.user(liker);
                if (l != null && l.id != u.id)
                    out.add(Json.obj("type", k[0], "id", k[1], "content", thing.get("content"), "userId", String.valueOf(l.id),
                            "userName", l.name, "photo", l.photo, "createdAt", Store.time(System.currentTimeMillis())));
            }
        }
        return Store.page(out, r, 20);
    }

    /** publish/del: deletes the caller's post, or comment, with that id. */
    private static Object delete(Req r) {
        Store.User u = r.needUser();
        String id = r.str("id", "content_id", "comment_id");
        Map<String, Object> p = findPost(r.st, id);
        if (p != null && !"2".equals(r.str("type")) && !"3".equals(r.str("type"))) {
            if (Store.lng(p.get("user_id")) != u.id) throw new ApiError(1, "只能删除自己的内容");
            r.st.posts.remove(p);
        } else {
            remove(r, Store.lng(id));
        }
        return "删除成功";
    }

    // ---- posts ------------------------------------------------------------------------------

    static List<Map<String, Object>> postsOf(Store st, long uid) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> p : st.posts) if (Store.lng(p.get("user_id")) == uid) out.add(p);
        out.sort(Comparator.comparing((Map<String, Object> p) -> Store.lng(p.get("created_at"))).reversed());
        return out;
    }

    static Map<String, Object> findPost(Store st, Object id) {
        for (Map<String, Object> p : st.posts) if (Store.str(p.get("id")).equals(Store.str(id))) return p;
        return null;
    }

    private static Map<String, Object> post(Store st, Object id) {
        Map<String, Object> p = findPost(st, id);
        if (p == null) throw new ApiError(1, "内容不存在");
        return p;
    }

    /** Creates (no id) or edits (id / content_id of the caller's post) a post. */
    private static Object publish(Req r) {
        Store.User u = r.needUser();
        String id = r.str("id", "content_id");
        Map<String, Object> p;
        if (id.isEmpty() || "null".equals(id)) {
            p = Json.obj("id", ++r.st.nextId, "user_id", u.id, "created_at", System.currentTimeMillis() / 1000, "audit_status", 1);
            r.st.posts.add(p);
        } else {
            p = post(r.st, id);
            if (Store.lng(p.get("user_id")) != u.id) throw new ApiError(1, "只能编辑自己的内容");
        }
        String pics = r.str("picture", "pictures", "pic", "pics", "pic_list", "picList");
        if (pics.startsWith("[")) pics = pics.replaceAll("[\\[\\]\"]", "");
        p.put("content", r.str("content"));
        p.put("title", r.str("title"));
        p.put("pic_list", pics.isEmpty() ? new ArrayList<>() : new ArrayList<Object>(Arrays.asList(pics.split(","))));
        if (!r.str("circle_id", "circleId", "circle_ids").isEmpty()) p.put("circle_id", r.id("circle_id", "circleId", "circle_ids"));
        p.put("type", r.num("type", Store.lng(p.get("circle_id")) != 0 ? 1 : 0));
        p.put("comment_status", !"0".equals(r.str("comment_status", "commentStatus")) && !"false".equals(r.str("comment_status", "commentStatus")));
        System.out.println("[stub-server] post " + p.get("id") + " by user " + u.id + ": " + p.get("content"));
        return Json.obj("__msg", "发布成功", "id", p.get("id"), "content_id", p.get("id"));
    }

    private static Map<String, Object> postBean(Req r, Map<String, Object> p) {
        Map<String, Object> c = r.st.find("circles", "circleId", p.get("circle_id"));
        return Json.obj("id", p.get("id"), "type", p.getOrDefault("type", 0), "content", p.get("content"), "pic_list", p.get("pic_list"),
                "created_at", p.get("created_at"), "audit_status", p.getOrDefault("audit_status", 1), "circle_info", c == null ? null : circle(r, c),
                "like_count", r.st.likeCount("content:" + p.get("id"), 0), "comment_count", top(r.st, "content:" + p.get("id")).size());
    }

    private static Object contentDetail(Req r, Map<String, Object> p) {
        Map<String, Object> m = postBean(r, p);
        m.putAll(Json.obj("content_id", p.get("id"), "title", p.get("title"), "comment_status", p.get("comment_status"),
                "circle_id", p.get("circle_id"), "pictures", String.join(",", strs(p.get("pic_list")))));
        return m;
    }

    private static List<String> strs(Object l) {
        List<String> out = new ArrayList<>();
        if (l instanceof List) for (Object o : (List<?>) l) out.add(Store.str(o));
        return out;
    }

    // ---- circles and people -----------------------------------------------------------------

    static Map<String, Object> circle(Req r, Map<String, Object> c) {
        if (c == null) throw new ApiError(1, "圈子不存在");
        Map<String, Object> m = new LinkedHashMap<>(c);
        m.put("followType", r.st.follows("circle", r.uid(), c.get("circleId")) ? 1 : 0);
        m.put("followNum", Store.lng(c.get("memberNum")) + r.st.followers("circle", c.get("circleId")));
        return m;
    }

    private static Object followCircle(Req r) {
        Store.User u = r.needUser();
        String id = r.str("circle_id", "circleId", "id");
        circle(r, r.st.find("circles", "circleId", id));
        boolean want = !"-1".equals(r.str("type", "operate_type"));
        if (want) r.st.follows("circle", u.id).add(id); else r.st.follows("circle", u.id).remove(id);
        return Json.obj("__msg", want ? "关注成功" : "已取消关注", "followType", want ? 1 : 0);
    }

    private static long target(Req r) {
        long id = r.id("user_id", "userId");
        return id != 0 ? id : r.needUser().id;
    }

    private static List<String> fans(Store st, long uid) {
        List<String> out = new ArrayList<>();
        for (Store.User u : st.users.values()) if (st.follows("user", u.id, uid)) out.add(String.valueOf(u.id));
        return out;
    }

    /** Relation seen from the caller: 0 none, 1 I follow, 2 both, 3 only they follow me. */
    private static String relation(Store st, long me, long other) {
        boolean mine = st.follows("user", me, other), theirs = st.follows("user", other, me);
        return mine ? (theirs ? "2" : "1") : (theirs ? "3" : "0");
    }

    private static List<Object> people(Req r, java.util.Collection<String> ids) {
        List<Object> out = new ArrayList<>();
        for (String id : ids) {
            Store.User u = r.st.user(Store.lng(id));
            if (u != null) {
                Map<String, Object> m = u.brief();
                m.put("followType", relation(r.st, r.uid(), u.id));
                out.add(m);
            }
        }
        return out;
    }

    private static Object followUser(Req r) {
        Store.User me = r.needUser();
        long other = r.id("user_id", "userId");
        if (r.st.user(other) == null || other == me.id) throw new ApiError(1, "用户不存在");
        if ("-1".equals(r.str("type"))) r.st.follows("user", me.id).remove(String.valueOf(other));
        else r.st.follows("user", me.id).add(String.valueOf(other));
        return Json.obj("followType", relation(r.st, me.id, other));
    }

    private static List<Map<String, Object>> searchPeople(Req r, String q) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : people(r, idsOfAll(r.st))) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            if (Store.matches(m.get("userName"), q) || Store.matches(m.get("companyName"), q)) out.add(m);
        }
        return out;
    }

    private static List<String> idsOfAll(Store st) {
        List<String> ids = new ArrayList<>();
        for (Long id : st.users.keySet()) ids.add(String.valueOf(id));
        return ids;
    }

    /** square/match: users filtered by industry_id (0 = all) and position_name. */
    private static Object match(Req r) {
        String industry = r.str("industry_id"), position = r.str("position_name");
        List<Object> out = new ArrayList<>();
        for (Object o : people(r, idsOfAll(r.st))) {
            @SuppressWarnings("unchecked") Map<String, Object> m = (Map<String, Object>) o;
            Map<String, Object> seedUser = r.st.find("users", "userId", m.get("userId"));
            String ind = seedUser == null ? "" : Store.str(seedUser.get("industryId"));
            if ((industry.isEmpty() || "0".equals(industry) || industry.equals(ind))
                    && (position.isEmpty() || position.equals(m.get("companyPosition")))) out.add(m);
        }
        return Store.page(out, r, 20, "userList");
    }
}
