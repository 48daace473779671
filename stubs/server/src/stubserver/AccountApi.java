// Backend stand-in for the com.belvodex.ths app (stubs/server): login (RSA public key, captcha,
// SMS code, code login, one-key, WeChat, bind phone, logout, remove account), the user's own data
// and settings, identity choice and points.
package stubserver;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

final class AccountApi {
    private AccountApi() { }

    static void register(StubServer s) {
        s.route(r -> Json.obj("publicKey", r.st.publicKey()), "/app/open/api/login_handle/queryRsaPublicKey");
        s.route(AccountApi::captcha, "/app/open/api/login_handle/get_graph_code", "/get_graph_code");
        s.route(AccountApi::sendCode, "/app/open/api/login_handle/app/code");
        s.route(AccountApi::login, "/app/open/api/login_handle/app/verifyCode");
        s.route(AccountApi::oneKey, "/app/open/api/login_handle/app/v2.1/phone_oauth");
        s.route(r -> wxLogin(r, false), "/social/open/api/user/login/v2/wx_login");
        s.route(r -> wxLogin(r, true), "/app/open/api/login_handle/app/v2.1/wx_login");
        s.route(AccountApi::bindPhone, "/social/open/api/user/login/v2/wx_bind_phone",
                "/app/open/api/login_handle/app/v2.1/wx_bind_phone", "/social/open/api/user/auth/tel");
        s.route(r -> {
            // cancels the WeChat-signed-in account of the caller
            Store.User u = r.needUser();
            r.st.users.remove(u.id);
            r.st.tokens.values().removeIf(id -> id == u.id);
            return msg("已取消微信登录");
        }, "/social/open/api/user/login/v2/wx_cancel");
        s.route(AccountApi::removeAccount, "/app/open/api/login_handle/app/remove_account");
        s.route(r -> {
            if (r.token != null) r.st.tokens.remove(r.token);
            return msg("已退出登录");
        }, "/app/auth/api/app/v2/logout", "/app/open/api/login_handle/app/logout");
        s.route(r -> userInfo(r.st, r.needUser(), r.token), "/app/auth/api/app/v2/my/home_data");
        s.route(r -> Json.obj("userData", userData(r.needUser())), "/social/open/api/user/index");
        s.route(AccountApi::detail, "/social/open/api/user/detail");
        s.route(AccountApi::edit, "/social/open/api/user/edit");
        s.route(AccountApi::upload, "/social/open/api/user/head_picture/upload", "/social/open/api/file/pic_upload");
        s.route(r -> {
            Store.User u = r.needUser();
            // No WeChat lookup happens: the name is built from the code's hash modulo 1000, which
            // may be negative, so a hash of -1234567 gives "微信用户-567".
            u.wxName = "微信用户" + r.str("code").hashCode() % 1000;
            return msg("绑定成功");
        }, "/social/open/api/user/wx_bind");
        s.route(r -> {
            r.needUser().wxName = "";
            return msg("已解除绑定");
        }, "/social/open/api/user/cancel_wx_bind");
        s.route(r -> Json.obj("isRecommend", r.needUser().recommend ? 1 : 0), "/app/auth/api/app/v2/get_user_recommend");
        s.route(r -> {
            r.needUser().recommend = !"0".equals(r.str("isRecommend"));
            return msg("设置成功");
        }, "/app/auth/api/app/v2/set_user_recommend");
        s.route(r -> Json.obj("time", System.currentTimeMillis(), "sysTime", Store.time(System.currentTimeMillis())),
                "/app/auth/api/app/v2/get_sys_time");
        s.route(AccountApi::industries, "/app/auth/api/app/v2/query_industry");
        s.route(r -> {
            List<Object> ids = r.jsonList("ids");
            r.st.identities.put(r.str("systemNum"), ids == null ? new ArrayList<>() : ids);
            return Json.obj("result", true, "ids", ids);
        }, "/app/auth/api/app/v2/save_industry_concern");
        s.route(r -> Json.obj("result", true, "systemNum", r.str("systemNum")), "/app/auth/api/app/v2/bind_user_sys");
        s.route(r -> points(r, "login", 5), "/app/open/api/points/login_scoring");
        s.route(r -> points(r, "share", 2), "/app/open/api/points/share_scoring");
    }

    static Map<String, Object> msg(String m) { return Json.obj("msg", m, "result", true); }

    private static Object captcha(Req r) throws Exception {
        String code = r.st.newCaptcha(), sid = UUID.randomUUID().toString().substring(0, 8);
        r.st.captchas.put(sid, code);
        // The captcha text goes to the server log in plain form, which a real captcha service
        // would never expose.
        System.out.println("[stub-server] captcha code " + sid + ": " + code);
        return Res.of("image/png", StubServer.png(code, 120, 48)).header("Set-Cookie", "graph_sid=" + sid + "; Path=/");
    }

    /** Sends (logs) an SMS code after checking the phone and, when given, the captcha text. */
    private static Object sendCode(Req r) {
        String phone = r.st.decrypt(r.str("phone", "tel", "mobile"));
        if (!phone.matches("\\d{5,15}")) throw new ApiError(1, "请输入正确的手机号");
        String graph = r.str("code", "graphCode");
        if (!graph.isEmpty()) {
            String cookie = String.valueOf(r.headers.getFirst("Cookie"));
            int at = cookie.indexOf("graph_sid=");
            String sid = at < 0 ? null : cookie.substring(at + 10).split(";")[0].trim();
            String expected = sid == null ? null : r.st.captchas.get(sid);
            // With no graph_sid cookie, a match with any captcha issued so far passes, so the
            // check is not tied to the session that fetched the image.
            boolean ok = expected != null ? expected.equalsIgnoreCase(graph)
                    : r.st.captchas.values().stream().anyMatch(c -> c.equalsIgnoreCase(graph));
            if (!ok) throw new ApiError(1, "图形验证码错误");
            r.st.captchas.values().removeIf(c -> c.equalsIgnoreCase(graph));
        }
        r.st.newSmsCode(phone);
        return msg("验证码已发送");
    }

    private static Object login(Req r) {
        String phone = r.st.decrypt(r.str("phone", "tel", "mobile")), code = r.st.decrypt(r.str("code"));
        r.st.checkSmsCode(phone, code);
        Store.User u = r.st.userByPhone(phone);
        if (!r.str("unionid").isEmpty()) u.unionid = r.str("unionid");
        return userInfo(r.st, u, r.st.issueToken(u));
    }

    /** One-key login: the carrier token stands for the phone of the first seed user. */
    private static Object oneKey(Req r) {
        if (r.str("token", "code").isEmpty()) throw new ApiError(1, "一键登录失败");
        // Any non-empty token is accepted and never verified; a real one-key login gets the phone
        // number from the carrier.
        Store.User u = r.st.users.isEmpty() ? r.st.userByPhone("13800000000") : r.st.users.values().iterator().next();
        return userInfo(r.st, u, r.st.issueToken(u));
    }

    /** WeChat login: the code names a WeChat account; a new one has no phone until bound. */
    private static Object wxLogin(Req r, boolean asUserInfo) {
        String code = r.str("code");
        if (code.isEmpty()) throw new ApiError(1, "微信授权失败");
        // The code is not exchanged with WeChat's OAuth service. The unionid is derived from its
        // hash instead, so resending the same code always reaches the same account.
        String unionid = "wx_" + Integer.toHexString(code.hashCode());
        Store.User u = null;
        for (Store.User x : r.st.users.values()) if (x.unionid.equals(unionid)) u = x;
        if (u == null) {
            u = r.st.userByPhone("wx" + unionid);
            u.phone = "";
            u.unionid = unionid;
            u.name = "微信用户";
        }
        String token = r.st.issueToken(u);
        if (asUserInfo) return userInfo(r.st, u, token);
        return Json.obj("userId", u.phone.isEmpty() ? String.valueOf(u.id) : u.phone, "token", token,
                "phone", u.phone.isEmpty() ? "" : r.st.encryptForApp(u.phone), "unionid", unionid);
    }

    /** Binds a phone (SMS-checked) to the caller, or to the WeChat account named by unionid. */
    private static Object bindPhone(Req r) {
        String phone = r.st.decrypt(r.str("tel", "phone", "mobile")), code = r.st.decrypt(r.str("code"));
        r.st.checkSmsCode(phone, code);
        Store.User u = r.user;
        if (u == null && !r.str("unionid").isEmpty())
            for (Store.User x : r.st.users.values()) if (x.unionid.equals(r.str("unionid"))) u = x;
        if (u == null) u = r.st.userByPhone(phone);
        u.phone = phone;
        String token = r.token != null && r.user == u ? r.token : r.st.issueToken(u);
        Map<String, Object> m = userInfo(r.st, u, token);
        m.put("userId", phone);
        return m;
    }

    private static Object removeAccount(Req r) {
        Store.User u = r.needUser();
        String code = r.str("code");
        if (!code.isEmpty()) r.st.checkSmsCode(u.phone, r.st.decrypt(code));
        r.st.users.remove(u.id);
        r.st.tokens.values().removeIf(id -> id == u.id);
        return userInfo(r.st, u, "");
    }

    static Map<String, Object> userInfo(Store st, Store.User u, String token) {
        Map<String, Object> list = Json.obj("userName", u.name, "userId", u.id, "photo", u.photo,
                "topicNum", st.follows("topic", u.id).size(), "likeNum", likesOf(st, u.id),
                "messageNum", SocialApi.repliesTo(st, u.id).size(), "followCount", st.follows("user", u.id).size(),
                "fansCount", st.followers("user", u.id), "produceCount", SocialApi.postsOf(st, u.id).size(),
                "points", u.points, "shopAddTime", "", "operate", st.obj("mineOperate"));
        return Json.obj("token", token, "phone", u.phone.isEmpty() ? "" : st.encryptForApp(u.phone),
                "unionid", u.unionid, "list", list);
    }

    private static int likesOf(Store st, long uid) {
        int n = 0;
        for (Map.Entry<String, java.util.Set<Long>> e : st.likes.entrySet()) if (e.getValue().contains(uid)) n++;
        return n;
    }

    static Map<String, Object> userData(Store.User u) {
        return Json.obj("user_id", String.valueOf(u.id), "user_name", u.name, "auth_type", u.authType,
                "company_name", u.company, "company_position", u.position, "gender", u.gender, "photo", u.photo);
    }

    private static Object detail(Req r) {
        Store.User u = r.needUser();
        String masked = u.phone.length() == 11 ? u.phone.substring(0, 3) + "****" + u.phone.substring(7) : u.phone;
        return Json.obj("userId", u.id, "userName", u.name, "userNameAuditStatus", "1", "realName", u.realName,
                "sex", u.gender, "gender", u.gender, "photo", u.photo, "photoUrl", u.photo, "photoAuditStatus", "1",
                "phone", u.phone, "encryptPhoneNumber", masked, "authType", u.authType,
                "companyName", u.company, "companyPosition", u.position,
                "showRealName", u.showRealName ? 1 : 0, "showRealNameStr", u.showRealName ? "1" : "0",
                "wxBindType", u.wxName.isEmpty() ? 0 : 1, "wxName", u.wxName);
    }

    private static Object edit(Req r) {
        Store.User u = r.needUser();
        if (!r.str("gender").isEmpty()) u.gender = r.num("gender", 0);
        if (!r.str("is_show_real_name").isEmpty()) u.showRealName = "1".equals(r.str("is_show_real_name"));
        if (!r.str("user_name").isEmpty()) u.name = r.str("user_name");
        if (!r.str("user_name_audit").isEmpty()) u.name = r.str("user_name_audit");
        if (!r.str("real_name").isEmpty()) u.realName = r.str("real_name");
        return msg("修改成功");
    }

    /** Keeps the uploaded picture in memory and serves it under /files/. */
    private static Object upload(Req r) {
        Store.User u = r.needUser();
        String name = "up" + (++r.st.nextId) + ".png";
        r.st.files.put(name, r.upload());
        String url = "{host}/files/" + name;
        if (r.path.contains("head_picture")) u.photo = url;
        return Json.obj("picUrl", url, "url", url, "photo", url, "id", name);
    }

    private static Object industries(Req r) {
        List<Object> out = new ArrayList<>();
        // The industries to choose from while this device (systemNum) has saved no choice; none after.
        if (r.st.identities.containsKey(r.str("systemNum"))) return Json.obj("list", out);
        for (Map<String, Object> m : r.st.list("identities")) {
            Map<String, Object> c = new java.util.LinkedHashMap<>(m);
            c.put("concernFlag", false);
            out.add(c);
        }
        return Json.obj("list", out);
    }

    private static Object points(Req r, String kind, int add) {
        if (r.user == null) return msg("未登录");
        r.user.points += add;
        r.st.count("points." + kind, 1);
        return Json.obj("points", r.user.points, "add", add);
    }
}
