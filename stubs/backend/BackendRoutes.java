// Stand-in for the app's backend, part two: the state (users, tokens, articles, lessons, marks, follows,
// goods, exchanges, points log, feedback, uploads, live rooms) kept in memory and every route's behaviour,
// with the field names the app's beans read. BackendServer checks the sign and serves it over HTTP.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

class BackendRoutes {

    /** A refused call: the envelope carries this code and message with status false. */
    static class Failure extends Exception {
        final int code;

        Failure(int code, String info) {
            super(info);
            this.code = code;
        }
    }

    /** ExceptionEngine.TOKEN_TIMEOUT1: the app logs in again. */
    static final int TOKEN_TIMEOUT = 40002;
    static final int NOT_FOUND = 40400;
    static final int REFUSED = 40010;
    /** Routes the app calls without a token. */
    static final Set<String> OPEN = new HashSet<>(Arrays.asList("index/Index/getArticleTypeList",
            "index/Index/getLessonTypeList", "index/Index/appData", "index/Index/sliderList",
            "index/Index/getButtonNavList", "login/Login/login", "login/Login/anonymous", "sms/Sms/sendCode"));

    private final JsonObject seed;
    private final Map<String, JsonObject> users = new LinkedHashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final List<JsonObject> articles = new ArrayList<>();
    private final List<JsonObject> lessons = new ArrayList<>();
    private final List<JsonObject> goods = new ArrayList<>();
    private final List<JsonObject> follows = new ArrayList<>();
    private final List<JsonObject> marks = new ArrayList<>();
    private final List<JsonObject> exchanges = new ArrayList<>();
    private final List<JsonObject> pointsLog = new ArrayList<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final List<JsonObject> messages = new ArrayList<>();
    private final Map<String, JsonObject> rooms = new HashMap<>();
    private final Map<String, Integer> readUpTo = new HashMap<>();
    private final Set<String> praises = new HashSet<>();
    private final Set<String> reminds = new HashSet<>();
    private final Set<String> unlocked = new HashSet<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final Map<String, String> uploads = new HashMap<>();
    private final Random random = new Random();
    private int nextId = 5000;

    BackendRoutes(String seedJson) {
        seed = new JsonParser().parse(seedJson).getAsJsonObject();
        for (Map.Entry<String, JsonElement> f : seed.getAsJsonObject("files").entrySet()) {
            files.put(f.getKey(), Base64.getDecoder().decode(f.getValue().getAsString()));
        }
        for (JsonObject u : list(seed, "users")) users.put(s(u, "user_id"), u);
        follows.addAll(list(seed, "follows"));
        pointsLog.addAll(list(seed, "points_log"));
        articles.addAll(list(seed, "articles"));
        goods.addAll(list(seed, "goods"));
        for (JsonObject l : list(seed, "lessons")) {
            if (l.has("begin_in")) l.addProperty("begin_time", time(System.currentTimeMillis() + l.get("begin_in").getAsLong() * 1000));
            lessons.add(l);
        }
    }

    synchronized byte[] file(String name) {
        return files.get(name);
    }

    /** One API call: the result object or list, or a Failure. */
    JsonElement call(String route, Map<String, String> p, String base) throws Failure {
        JsonObject me = OPEN.contains(route) ? null : users.get(tokens.get(p.get("token")));
        if (me == null && !OPEN.contains(route)) throw new Failure(TOKEN_TIMEOUT, "登录已失效，请重新登录");
        String uid = me == null ? "" : s(me, "user_id");
        switch (route) {
            // ---- index ----
            case "index/Index/getArticleTypeList": return seed.get("article_types");
            case "index/Index/getLessonTypeList": return seed.get("lesson_types");
            case "index/Index/appData": return seed.get("app_data");
            case "index/Index/getButtonNavList": return seed.get("nav");
            case "index/Index/getCityList": return seed.get("cities");
            case "index/Index/checkVersion": return seed.get("version");
            case "index/Index/sliderList": {
                JsonArray out = new JsonArray();
                for (JsonObject slide : list(seed, "sliders")) {
                    if (p.getOrDefault("cid", "").isEmpty() || s(slide, "cid").equals(p.get("cid"))) out.add(slide);
                }
                return out;
            }
            // ---- login and user ----
            case "sms/Sms/sendCode": {
                String code = String.format("%06d", random.nextInt(1000000));
                BackendServer.CODES.put(p.getOrDefault("mobile", ""), code);
                System.out.println("backend stand-in: SMS code for " + p.get("mobile") + " is " + code);
                return new JsonObject();
            }
            case "login/Login/login": {
                checkCode(p);
                JsonObject user = null;
                for (JsonObject u : users.values()) if (s(u, "mobile").equals(p.get("mobile"))) user = u;
                if (user == null) user = register(p.get("mobile"));
                return login(user);
            }
            case "login/Login/anonymous": {
                JsonObject user = register("");
                user.addProperty("is_anonymous", "1");
                user.addProperty("nickname", "游客" + s(user, "user_id"));
                return login(user);
            }
            case "user/User/getUserInfo": return loginInfo(me, p.get("token"));
            case "user/User/getUserExtendFields": return new JsonObject();
            case "user/User/checkMobileCode": checkCode(p); return obj("mobile", p.get("mobile"));
            case "user/User/modifyMobile": {
                checkCode(p);
                me.addProperty("mobile", p.get("mobile"));
                return obj("mobile", p.get("mobile"));
            }
            case "user/User/perfect": {
                for (String key : new String[]{"nickname", "usersex", "intro", "mobile"}) {
                    if (p.containsKey(key)) me.addProperty(key, p.get(key));
                }
                if (uploads.containsKey(p.get("avatar"))) {
                    me.addProperty("avatar", p.get("avatar"));
                    me.addProperty("avatar_url", uploads.get(p.get("avatar")));
                }
                me.addProperty("province_id", p.getOrDefault("province", ""));
                me.addProperty("province", region(p.get("province")));
                me.addProperty("city_id", p.getOrDefault("city", ""));
                me.addProperty("city", region(p.get("city")));
                me.addProperty("isfinish", "1");
                me.addProperty("must_to_complete", 0);
                return loginInfo(me, p.get("token"));
            }
            case "user/User/logout": tokens.remove(p.get("token")); return new JsonObject();
            case "user/User/getUserData": {
                JsonObject user = find(users.get(p.get("user_id")));
                JsonObject out = publicUser(user);
                out.addProperty("isfollow", following(uid, s(user, "user_id")) ? 1 : 0);
                return out;
            }
            // ---- articles ----
            case "article/Article/getArticleList": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject a : articles) {
                    if (inCategory(s(a, "cid"), p.get("category"), "article_types") && matches(a, p.get("keyword"))) found.add(article(a, uid, false));
                }
                return page(found, p);
            }
            case "article/Article/getArticleDetail": {
                JsonObject a = find(byId(articles, "article_id", p.get("article_id")));
                a.addProperty("view", String.valueOf(num(s(a, "view")) + 1));
                return article(a, uid, true);
            }
            case "article/Article/praise":
                return obj("type", toggle(praises, "article:" + s(find(byId(articles, "article_id", p.get("article_id"))), "article_id") + ":" + uid));
            case "article/Article/remark":
                return obj("type", toggleMark(uid, "1", s(find(byId(articles, "article_id", p.get("article_id"))), "article_id")));
            case "article/Article/report": {
                if (p.getOrDefault("reason", "").trim().isEmpty()) throw new Failure(REFUSED, "请选择举报原因");
                JsonObject report = obj("report_id", id());
                for (String key : new String[]{"data_id", "data_type", "reason", "abstract"}) report.addProperty(key, p.getOrDefault(key, ""));
                report.addProperty("uid", uid);
                reports.add(report);
                return report;
            }
            case "article/Article/addArticle":
            case "article/Article/editArticle": {
                if (p.getOrDefault("title", "").trim().isEmpty()) throw new Failure(REFUSED, "请输入标题");
                if (p.getOrDefault("cid", "").isEmpty()) throw new Failure(REFUSED, "请选择分类");
                JsonObject a;
                if (route.endsWith("addArticle")) {
                    a = obj("article_id", id());
                    a.addProperty("uid", uid);
                    a.addProperty("view", "0");
                    a.addProperty("share_times", "0");
                    a.addProperty("c_time", time(System.currentTimeMillis()));
                    articles.add(0, a);
                } else {
                    a = own(find(byId(articles, "article_id", p.get("aid"))), "uid", uid);
                }
                for (String key : new String[]{"title", "abstract", "content", "cid", "file_type", "cover_type", "price"}) {
                    a.addProperty(key, p.getOrDefault(key, ""));
                }
                JsonArray cover = new JsonArray();
                for (String coverId : p.getOrDefault("cover", "").split("[^0-9A-Za-z_-]+")) {
                    if (uploads.containsKey(coverId)) cover.add(obj("id", coverId, "path", uploads.get(coverId)));
                }
                a.add("cover", cover);
                String file = p.getOrDefault("file", "");
                a.addProperty("file_id", file);
                a.addProperty("file", uploads.containsKey(file) ? uploads.get(file) : "");
                a.addProperty("vid", uploads.containsKey(file) ? "" : file);
                a.addProperty("video_cover", cover.size() > 0 ? s(cover.get(0).getAsJsonObject(), "path") : "");
                return obj("article_id", s(a, "article_id"));
            }
            case "usercenter/Article/delArticle": {
                JsonObject a = own(find(byId(articles, "article_id", p.get("article_id"))), "uid", uid);
                articles.remove(a);
                return obj("article_id", s(a, "article_id"));
            }
            case "usercenter/Article/getList": {
                String who = p.getOrDefault("uid", "").isEmpty() ? uid : p.get("uid");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject a : articles) if (s(a, "uid").equals(who)) found.add(article(a, uid, false));
                return page(found, p);
            }
            // ---- lessons ----
            case "lesson/Lesson/getLessonList": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject l : lessons) {
                    if (inCategory(s(l, "lesson_type"), p.get("category"), "lesson_types") && matches(l, p.get("keyword"))) found.add(lesson(l, uid));
                }
                return page(found, p);
            }
            case "lesson/Lesson/getLessonDetail": return lesson(find(byId(lessons, "lesson_id", p.get("lesson_id"))), uid);
            case "lesson/Lesson/remind":
                reminds.add(s(find(byId(lessons, "lesson_id", p.get("lesson_id"))), "lesson_id") + ":" + uid);
                return obj("lesson_id", p.get("lesson_id"));
            case "lesson/Lesson/checkLessonPassword": {
                JsonObject l = find(byId(lessons, "lesson_id", p.get("lesson_id")));
                // The app sends the password as ErrorUtil.md5 gives it.
                if (!md5(s(l, "pass")).equals(p.get("password"))) throw new Failure(REFUSED, "密码错误");
                unlocked.add(s(l, "lesson_id") + ":" + uid);
                return obj("lesson_id", s(l, "lesson_id"));
            }
            case "lesson/Lesson/addLesson": {
                // With a lesson_id the author's own lesson is edited; without one a new lesson is made.
                boolean edit = !p.getOrDefault("lesson_id", "").isEmpty();
                JsonObject l = edit ? own(find(byId(lessons, "lesson_id", p.get("lesson_id"))), "author_id", uid) : obj("lesson_id", id());
                l.addProperty("author_id", uid);
                for (String key : new String[]{"title", "intro", "lesson_type", "begin_time", "time_length", "pass", "auth",
                        "viewer", "author_phone", "spaced_sowing", "cover_id"}) {
                    l.addProperty(key, p.getOrDefault(key, ""));
                }
                l.addProperty("pic", uploads.getOrDefault(p.get("cover_id"), ""));
                if (edit) return obj("lesson_id", s(l, "lesson_id"));
                l.addProperty("is_dianbo", "0");
                l.addProperty("status", "1");
                l.addProperty("dianbo_url", "");
                l.addProperty("vid", "");
                l.addProperty("room_number", "room" + s(l, "lesson_id"));
                l.addProperty("price", "0");
                l.addProperty("sign_up_count", "0人");
                l.addProperty("view", "0");
                l.addProperty("share_times", "0");
                l.addProperty("c_time", time(System.currentTimeMillis()));
                l.add("ppt", new JsonArray());
                lessons.add(0, l);
                return obj("lesson_id", s(l, "lesson_id"));
            }
            case "lesson/Lesson/deleteLesson": {
                JsonObject l = own(find(byId(lessons, "lesson_id", p.get("lesson_id"))), "author_id", uid);
                lessons.remove(l);
                return obj("lesson_id", s(l, "lesson_id"));
            }
            case "usercenter/Lesson/getList": {
                String who = p.getOrDefault("uid", "").isEmpty() ? uid : p.get("uid");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject l : lessons) {
                    if (s(l, "author_id").equals(who)) {
                        JsonObject out = lesson(l, uid);
                        out.addProperty("cover", s(l, "pic"));
                        found.add(out);
                    }
                }
                return page(found, p);
            }
            // ---- live lessons and rooms ----
            case "lesson/Lessonlive/getLessonDetail": {
                JsonObject l = find(byId(lessons, "lesson_id", p.get("lesson_id")));
                JsonObject out = lesson(l, uid);
                String host = base.replaceFirst("^http://", "").replaceFirst("[:/].*$", "");
                out.addProperty("pushUrl", "rtmp://" + host + "/live/" + s(l, "room_number"));
                out.addProperty("rtmpPullUrl", "rtmp://" + host + "/live/" + s(l, "room_number"));
                out.add("lesson_ppt", l.get("ppt"));
                return out;
            }
            case "lesson/Lessonlive/start":
            case "lesson/Lessonlive/finish": {
                JsonObject l = own(find(byId(lessons, "lesson_id", p.get("lesson_id"))), "author_id", uid);
                boolean start = route.endsWith("start");
                l.addProperty("status", start ? "2" : "3");
                room(s(l, "room_number")).addProperty("room_status", start ? 2 : 1);
                return obj("lesson_id", s(l, "lesson_id"));
            }
            case "lesson/Lessonlive/addLessonPpt": {
                JsonObject l = own(find(byId(lessons, "lesson_id", p.get("lesson_id"))), "author_id", uid);
                JsonArray added = store(p.get("imagedata"));
                l.getAsJsonArray("ppt").addAll(added);
                return added;
            }
            case "lesson/Lessonlive/deleteLessonPpt": {
                JsonArray ppt = own(find(byId(lessons, "lesson_id", p.get("lesson_id"))), "author_id", uid).getAsJsonArray("ppt");
                JsonObject slide = find(byId(list(ppt), "id", p.get("ppt_id")));
                ppt.remove(slide);
                return obj("ppt_id", s(slide, "id"));
            }
            case "lesson/Lessonlive/praiseLesson":
                return obj("type", toggle(praises, "lesson:" + s(find(byId(lessons, "lesson_id", p.get("lesson_id"))), "lesson_id") + ":" + uid));
            case "lesson/Lessonlive/mrakLesson": {
                return obj("do_type", toggleMark(uid, "2", s(find(byId(lessons, "lesson_id", p.get("lesson_id"))), "lesson_id")));
            }
            case "csr/Csr/getinfo": {
                JsonObject l = find(byId(lessons, "lesson_id", p.get("lesson_id")));
                JsonObject out = room(s(l, "room_number"));
                out.addProperty("lesson_id", s(l, "lesson_id"));
                return out;
            }
            case "csr/Csr/heartbeat": {
                JsonObject l = byId(lessons, "lesson_id", p.get("lesson_id"));
                return obj("status", l == null ? -1 : "1".equals(s(l, "is_dianbo")) ? 2 : num(s(l, "status")));
            }
            case "csr/Csr/getroomstatus": return room(p.get("room_number"));
            case "csr/Csr/submitstatus": return room(p.get("room_number"));
            case "csr/Csr/sendmsg": {
                JsonObject msg;
                try {
                    msg = new JsonParser().parse(p.getOrDefault("msg", "")).getAsJsonObject();
                } catch (RuntimeException e) {
                    msg = obj("msg", p.get("msg"));
                }
                String room = p.containsKey("room_number") ? p.get("room_number") : s(msg, "to");
                msg.addProperty("id", String.valueOf(messages.size() + 1));
                msg.addProperty("room_number", room);
                msg.addProperty("from_uid", uid);
                // When the server took it, in Unix seconds, as the app's chat history reads "delay".
                msg.addProperty("delay", String.valueOf(System.currentTimeMillis() / 1000));
                messages.add(msg);
                JsonObject ext = msg.has("ext") && msg.get("ext").isJsonObject() ? msg.getAsJsonObject("ext") : new JsonObject();
                int type = ext.has("type") ? ext.get("type").getAsInt() : 0;
                JsonObject data = ext.has("data") && ext.get("data").isJsonObject() ? ext.getAsJsonObject("data") : new JsonObject();
                if (type == 8) room(room).addProperty("room_nowppt", s(data, "ppt_id"));
                if (type == 11 || type == 12 || type == 13) room(room).addProperty("room_status", type == 11 ? 2 : type == 13 ? 3 : 1);
                return obj("id", s(msg, "id"));
            }
            case "csr/Csr/getnewmsg": {
                String key = p.get("token") + "|" + p.get("room_number");
                JsonArray out = new JsonArray();
                for (int i = readUpTo.getOrDefault(key, 0); i < messages.size(); i++) {
                    JsonObject msg = messages.get(i);
                    if (s(msg, "room_number").equals(p.get("room_number")) && !s(msg, "from_uid").equals(uid)) out.add(msg);
                }
                readUpTo.put(key, messages.size());
                return out;
            }
            // ---- uploads ----
            case "upload/Upload/uploadImage": {
                JsonArray stored = store(p.get("imagedata"));
                if (stored.size() == 0) throw new Failure(REFUSED, "没有图片");
                return stored.get(0);
            }
            case "upload/Upload/upload_image": return store(p.get("imagedata"));
            case "upload/Upload/upload_file": {
                String name = id() + "." + p.getOrDefault("file_type", "bin").replaceAll("[^0-9A-Za-z]", "");
                files.put(name, decode(p.getOrDefault("file", "")));
                uploads.put(name.substring(0, name.indexOf('.')), "/uploads/" + name);
                return obj("id", name.substring(0, name.indexOf('.')), "url", "/uploads/" + name);
            }
            // ---- follows ----
            case "usercenter/MyFollow/follow": {
                String idol = s(find(users.get(p.get("idol_uid"))), "user_id");
                if (!following(uid, idol) && !idol.equals(uid)) follows.add(obj("uid", uid, "idol_uid", idol));
                return obj("idol_uid", idol);
            }
            case "usercenter/MyFollow/cancelFollow":
                follows.removeIf(f -> s(f, "uid").equals(uid) && s(f, "idol_uid").equals(p.get("idol_uid")));
                return obj("idol_uid", p.get("idol_uid"));
            case "usercenter/MyFollow/fCount": {
                int fans = 0, idols = 0;
                for (JsonObject f : follows) {
                    if (s(f, "idol_uid").equals(uid)) fans++;
                    if (s(f, "uid").equals(uid)) idols++;
                }
                JsonObject out = obj("my_fans_num", String.valueOf(fans));
                out.addProperty("my_idol_num", String.valueOf(idols));
                return out;
            }
            case "usercenter/MyFollow/getFanList":
            case "usercenter/MyFollow/getIdolList": {
                boolean fans = route.endsWith("getFanList");
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject f : follows) {
                    if (s(f, fans ? "idol_uid" : "uid").equals(uid)) {
                        JsonObject other = users.get(s(f, fans ? "uid" : "idol_uid"));
                        JsonObject out = obj(fans ? "fan_uid" : "idol_uid", s(other, "user_id"));
                        out.addProperty("nickname", s(other, "nickname"));
                        out.addProperty("avatar", s(other, "avatar_url"));
                        found.add(out);
                    }
                }
                return page(found, p);
            }
            // ---- collects ----
            case "usercenter/MyMark/getList": {
                List<JsonObject> found = new ArrayList<>();
                String type = p.getOrDefault("data_type", "");
                for (JsonObject m : marks) {
                    boolean article = "1".equals(s(m, "data_type"));
                    if (!s(m, "uid").equals(uid) || !type.isEmpty() && article != "1".equals(type)) continue;
                    JsonObject out = article ? article(byId(articles, "article_id", s(m, "data_id")), uid, false)
                            : collectedLesson(byId(lessons, "lesson_id", s(m, "data_id")), uid);
                    if (out == null) continue;
                    for (Map.Entry<String, JsonElement> e : m.entrySet()) out.add(e.getKey(), e.getValue());
                    found.add(out);
                }
                return page(found, p);
            }
            case "usercenter/MyMark/cancelMark": {
                List<String> ids = Arrays.asList(p.getOrDefault("mark_id", "").split("[^0-9A-Za-z_-]+"));
                marks.removeIf(m -> s(m, "uid").equals(uid) && ids.contains(s(m, "mark_id")));
                return obj("mark_id", p.get("mark_id"));
            }
            // ---- points mall ----
            case "usercenter/Goods/getList": return page(goods, p);
            case "usercenter/Goods/getDetail": return find(byId(goods, "gid", p.get("gid")));
            case "usercenter/Goods/exchange": {
                JsonObject g = find(byId(goods, "gid", p.get("gid")));
                int count = Math.max(1, num(p.get("exchange_count")));
                int total = count * num(s(g, "price"));
                if (count > num(s(g, "stock_balance"))) throw new Failure(REFUSED, "库存不足");
                if (total > num(s(me, "money_count"))) throw new Failure(REFUSED, "余额不足");
                g.addProperty("stock_balance", String.valueOf(num(s(g, "stock_balance")) - count));
                me.addProperty("money_count", String.valueOf(num(s(me, "money_count")) - total));
                JsonObject record = obj("log_id", id(), "uid", uid);
                for (String key : new String[]{"gid", "goods_name", "path"}) record.addProperty(key, s(g, key));
                record.addProperty("exchange_count", String.valueOf(count));
                record.addProperty("total_price", String.valueOf(total));
                record.addProperty("province", region(p.get("province")));
                record.addProperty("city", region(p.get("city")));
                record.addProperty("address", p.getOrDefault("address", ""));
                record.addProperty("msg", p.getOrDefault("msg", ""));
                record.addProperty("status_text", "待发货");
                record.addProperty("express_name", "");
                record.addProperty("express_num", "");
                record.addProperty("c_time", time(System.currentTimeMillis()));
                exchanges.add(0, record);
                JsonObject log = obj("uid", uid, "log_text", "兑换" + s(g, "goods_name") + " x" + count);
                log.addProperty("amount", "-" + total);
                log.addProperty("c_time", s(record, "c_time"));
                pointsLog.add(log);
                JsonObject out = obj("log_id", s(record, "log_id"));
                out.addProperty("money_count", s(me, "money_count"));
                return out;
            }
            case "usercenter/Goods/getMyExchangeList": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject e : exchanges) if (s(e, "uid").equals(uid)) found.add(e);
                return page(found, p);
            }
            case "usercenter/Goods/getMyExchangeOne": {
                JsonObject e = find(byId(exchanges, "log_id", p.get("log_id")));
                return own(e, "uid", uid);
            }
            case "usercenter/UserJiaoyibiLog/getList": {
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject log : pointsLog) if (s(log, "uid").equals(uid)) found.add(0, log);
                return page(found, p);
            }
            case "usercenter/HospiInfo/getMoneyRules": return seed.get("money_rules");
            case "usercenter/HospiInfo/getAbout": return seed.get("about");
            // ---- feedback ----
            case "feed/Feed/sendFeed": {
                JsonObject f = obj("id", id(), "uid", uid);
                f.addProperty("content", p.getOrDefault("content", ""));
                f.addProperty("mobile", p.getOrDefault("mobile", ""));
                List<String> urls = new ArrayList<>();
                for (String imageId : p.getOrDefault("images", "").split("[^0-9A-Za-z_-]+")) {
                    if (uploads.containsKey(imageId)) urls.add(uploads.get(imageId));
                }
                f.addProperty("images", String.join(",", urls));
                f.addProperty("add_time", time(System.currentTimeMillis()));
                f.addProperty("type", 0);
                feedback.add(f);
                return f;
            }
            case "feed/Feed/getlist": {
                JsonArray out = new JsonArray();
                for (JsonObject f : feedback) if (s(f, "uid").equals(uid)) out.add(f);
                return out;
            }
            default:
                throw new Failure(NOT_FOUND, "no such route: " + route);
        }
    }

    /** The WAP pages the screens load in WebViews. */
    String page(String route, Map<String, String> p) throws Failure {
        if (users.get(tokens.get(p.get("token"))) == null) throw new Failure(TOKEN_TIMEOUT, "登录已失效，请重新登录");
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"></head><body>");
        switch (route) {
            case "wap/Article/detail": {
                JsonObject a = find(byId(articles, "article_id", p.get("article_id")));
                html.append("<h1>").append(esc(s(a, "title"))).append("</h1><p>").append(esc(s(users.get(s(a, "uid")), "nickname")))
                        .append(" ").append(esc(s(a, "c_time"))).append("</p>");
                for (JsonObject c : list(a, "cover")) html.append("<img src=\"").append(s(c, "path")).append("\"/>");
                html.append("<div>").append(esc(s(a, "content")).replace("\n", "<br/>")).append("</div>");
                break;
            }
            case "wap/Question/questionlist":
                for (JsonObject q : list(seed, "faq")) {
                    html.append("<h3>").append(esc(s(q, "question"))).append("</h3><p>").append(esc(s(q, "answer"))).append("</p>");
                }
                break;
            case "wap/Goods/detail": {
                JsonObject g = find(byId(goods, "gid", p.get("gid")));
                html.append("<h1>").append(esc(s(g, "goods_name"))).append("</h1><img src=\"").append(s(g, "path")).append("\"/><p>")
                        .append(esc(s(g, "content"))).append("</p><p>").append(esc(s(g, "exchange_desc"))).append("</p>");
                break;
            }
            default:
                throw new Failure(NOT_FOUND, "no such page: " + route);
        }
        return html.append("</body></html>").toString();
    }

    // ---- helpers ----

    private void checkCode(Map<String, String> p) throws Failure {
        String code = BackendServer.CODES.get(p.getOrDefault("mobile", ""));
        if (code == null || !code.equals(p.get("mobile_code"))) throw new Failure(REFUSED, "验证码错误");
    }

    private JsonObject register(String mobile) {
        JsonObject rules = seed.getAsJsonObject("money_rules");
        JsonObject u = obj("user_id", id(), "mobile", mobile);
        u.addProperty("uuid", "u" + s(u, "user_id"));
        u.addProperty("nickname", mobile.length() > 4 ? "用户" + mobile.substring(mobile.length() - 4) : "用户" + s(u, "user_id"));
        for (String key : new String[]{"avatar", "avatar_url", "usersex", "province_id", "province", "city_id", "city", "intro", "auth_text"}) {
            u.addProperty(key, "");
        }
        u.addProperty("user_group", "1");
        u.addProperty("money_count", s(rules, "first_reg_money"));
        u.addProperty("is_anonymous", "0");
        u.addProperty("isfinish", "0");
        u.addProperty("must_to_complete", 1);
        users.put(s(u, "user_id"), u);
        JsonObject log = obj("uid", s(u, "user_id"), "log_text", "注册奖励");
        log.addProperty("amount", "+" + s(rules, "first_reg_money"));
        log.addProperty("c_time", time(System.currentTimeMillis()));
        pointsLog.add(log);
        return u;
    }

    private JsonObject login(JsonObject user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, s(user, "user_id"));
        return loginInfo(user, token);
    }

    private static JsonObject loginInfo(JsonObject user, String token) {
        JsonObject out = copy(user);
        out.addProperty("token", token);
        return out;
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject out = new JsonObject();
        for (String key : new String[]{"user_id", "uuid", "nickname", "avatar", "avatar_url", "usersex", "province", "city", "intro", "auth_text"}) {
            out.addProperty(key, s(user, key));
        }
        return out;
    }

    private boolean following(String uid, String idol) {
        for (JsonObject f : follows) if (s(f, "uid").equals(uid) && s(f, "idol_uid").equals(idol)) return true;
        return false;
    }

    /** A list row or detail of an article, with its author, type, counts and this user's praise, collect and report. */
    private JsonObject article(JsonObject a, String uid, boolean detail) {
        if (a == null) return null;
        JsonObject out = copy(a);
        author(out, s(a, "uid"));
        out.addProperty("intro", s(users.get(s(a, "uid")), "intro"));
        String id = s(a, "article_id");
        out.addProperty("typename", typeName(s(a, "cid"), "article_types"));
        out.addProperty("type_name", s(out, "typename"));
        out.addProperty("category_id", s(a, "cid"));
        out.addProperty("zan_times", String.valueOf(count(praises, "article:" + id + ":")));
        out.addProperty("mark_times", String.valueOf(markCount("1", id)));
        out.addProperty("is_zan", praises.contains("article:" + id + ":" + uid) ? 1 : 0);
        out.addProperty("is_mark", markOf(uid, "1", id) != null ? 1 : 0);
        boolean reported = false;
        for (JsonObject r : reports) reported |= s(r, "uid").equals(uid) && s(r, "data_id").equals(id);
        out.addProperty("is_report", reported ? 1 : 0);
        out.addProperty("is_award", 0);
        out.addProperty("award_test", "");
        if (!detail) out.remove("content");
        return out;
    }

    /** A lesson row or detail, with its author, type, time to start, counts and this user's states. */
    private JsonObject lesson(JsonObject l, String uid) {
        JsonObject out = copy(l);
        out.remove("pass");
        out.remove("ppt");
        author(out, s(l, "author_id"));
        String id = s(l, "lesson_id");
        boolean recorded = "1".equals(s(l, "is_dianbo"));
        int status = num(s(l, "status"));
        long start = 0;
        try {
            start = new SimpleDateFormat("yyyy-MM-dd HH:mm").parse(s(l, "begin_time")).getTime();
        } catch (ParseException e) {
            start = 0;
        }
        long seconds = (start - System.currentTimeMillis()) / 1000;
        out.addProperty("has_time", seconds > 0 ? seconds : -1);
        out.addProperty("lesson_status_text", recorded ? "点播" : status == 1 ? "未开始" : status == 2 ? "直播中" : "已结束");
        out.addProperty("typename", typeName(s(l, "lesson_type"), "lesson_types"));
        out.addProperty("type_name", s(out, "typename"));
        out.addProperty("lesson_intro", s(l, "intro"));
        out.addProperty("zan_times", String.valueOf(count(praises, "lesson:" + id + ":")));
        out.addProperty("mark_times", String.valueOf(markCount("2", id)));
        out.addProperty("is_zan", praises.contains("lesson:" + id + ":" + uid) ? 1 : 0);
        out.addProperty("is_mark", markOf(uid, "2", id) != null ? 1 : 0);
        out.addProperty("is_tixing", !recorded && status == 1 ? 1 : 0);
        out.addProperty("is_remind", reminds.contains(id + ":" + uid) ? 1 : 0);
        out.addProperty("is_buy", !"3".equals(s(l, "auth")) || unlocked.contains(id + ":" + uid) || s(l, "author_id").equals(uid) ? 1 : 0);
        return out;
    }

    /** A collected lesson, whose cover is a list as MineCollectsInfo reads it. */
    private JsonObject collectedLesson(JsonObject l, String uid) {
        if (l == null) return null;
        JsonObject out = lesson(l, uid);
        JsonArray cover = new JsonArray();
        cover.add(obj("id", s(l, "cover_id"), "path", s(l, "pic")));
        out.add("cover", cover);
        return out;
    }

    private void author(JsonObject out, String uid) {
        JsonObject user = users.get(uid);
        out.addProperty("nickname", s(user, "nickname"));
        out.addProperty("avatar", s(user, "avatar_url"));
        out.addProperty("avatar_url", s(user, "avatar_url"));
        out.addProperty("auth_text", s(user, "auth_text"));
    }

    private int toggleMark(String uid, String type, String dataId) {
        JsonObject mark = markOf(uid, type, dataId);
        if (mark != null) {
            marks.remove(mark);
            return 0;
        }
        mark = obj("mark_id", id(), "uid", uid);
        mark.addProperty("data_type", type);
        mark.addProperty("data_id", dataId);
        mark.addProperty("c_time", time(System.currentTimeMillis()));
        marks.add(0, mark);
        return 1;
    }

    private JsonObject markOf(String uid, String type, String dataId) {
        for (JsonObject m : marks) {
            if (s(m, "uid").equals(uid) && s(m, "data_type").equals(type) && s(m, "data_id").equals(dataId)) return m;
        }
        return null;
    }

    private int markCount(String type, String dataId) {
        int n = 0;
        for (JsonObject m : marks) if (s(m, "data_type").equals(type) && s(m, "data_id").equals(dataId)) n++;
        return n;
    }

    private static int toggle(Set<String> set, String key) {
        return set.remove(key) ? 0 : set.add(key) ? 1 : 0;
    }

    private static int count(Set<String> set, String prefix) {
        int n = 0;
        for (String key : set) if (key.startsWith(prefix)) n++;
        return n;
    }

    private JsonObject room(String roomNumber) {
        JsonObject room = rooms.get(roomNumber);
        if (room == null) {
            room = obj("room_number", roomNumber);
            room.addProperty("room_status", 0);
            room.addProperty("room_nowppt", "");
            room.addProperty("user_isgag", 0);
            room.addProperty("room_isgag", 0);
            rooms.put(roomNumber, room);
        }
        return room;
    }

    /** Stores each image of an "imagedata" field (base64, several joined by any non-base64 character). */
    private JsonArray store(String imagedata) {
        JsonArray out = new JsonArray();
        String data = (imagedata == null ? "" : imagedata).replaceAll("\\s", "").replaceAll("data:[^,]*,", ",");
        for (String part : data.split("[^A-Za-z0-9+/=_-]+")) {
            if (part.isEmpty()) continue;
            byte[] bytes = decode(part);
            String id = id();
            String name = id + (bytes.length > 3 && bytes[1] == 'P' && bytes[2] == 'N' ? ".png" : bytes.length > 2 && bytes[0] == 'G' && bytes[1] == 'I' ? ".gif" : ".jpg");
            files.put(name, bytes);
            uploads.put(id, "/uploads/" + name);
            out.add(obj("id", id, "url", "/uploads/" + name));
        }
        return out;
    }

    /** Standard or URL-safe base64; anything else is kept as sent. */
    private static byte[] decode(String base64) {
        try {
            return Base64.getDecoder().decode(base64);
        } catch (IllegalArgumentException e) {
            try {
                return Base64.getUrlDecoder().decode(base64);
            } catch (IllegalArgumentException notBase64) {
                return base64.getBytes(StandardCharsets.UTF_8);
            }
        }
    }

    private boolean inCategory(String cid, String category, String types) {
        if (category == null || category.isEmpty() || category.equals(cid)) return true;
        for (JsonObject type : list(seed, types)) {
            if (s(type, "id").equals(category)) {
                for (JsonObject child : list(type, "children")) if (s(child, "id").equals(cid)) return true;
            }
        }
        return false;
    }

    private String typeName(String cid, String types) {
        for (JsonObject type : list(seed, types)) {
            if (s(type, "id").equals(cid)) return s(type, "title");
            for (JsonObject child : list(type, "children")) if (s(child, "id").equals(cid)) return s(child, "title");
        }
        return "";
    }

    private String region(String regionId) {
        JsonObject cities = seed.getAsJsonObject("cities");
        for (JsonObject r : list(cities, "province_list")) if (s(r, "region_id").equals(regionId)) return s(r, "region_name");
        for (Map.Entry<String, JsonElement> e : cities.getAsJsonObject("city_list").entrySet()) {
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                if (s(r.getAsJsonObject(), "region_id").equals(regionId)) return s(r.getAsJsonObject(), "region_name");
            }
        }
        return "";
    }

    private static boolean matches(JsonObject o, String keyword) {
        return keyword == null || keyword.isEmpty() || s(o, "title").contains(keyword);
    }

    /** Rows from offset "index", at most "legnth" of them. */
    private static JsonArray page(List<JsonObject> rows, Map<String, String> p) {
        int from = Math.max(0, num(p.get("index")));
        int length = p.containsKey("legnth") ? num(p.get("legnth")) : 10;
        JsonArray out = new JsonArray();
        for (int i = from; i < rows.size() && i < from + length; i++) out.add(rows.get(i));
        return out;
    }

    private static JsonObject own(JsonObject o, String key, String uid) throws Failure {
        if (!s(o, key).equals(uid)) throw new Failure(REFUSED, "无权操作");
        return o;
    }

    private static JsonObject find(JsonObject o) throws Failure {
        if (o == null) throw new Failure(NOT_FOUND, "不存在");
        return o;
    }

    private static JsonObject byId(List<JsonObject> rows, String key, String id) {
        for (JsonObject o : rows) if (s(o, key).equals(id)) return o;
        return null;
    }

    private static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray()) for (JsonElement e : o.getAsJsonArray(key)) out.add(e.getAsJsonObject());
        return out;
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    static String s(JsonObject o, String key) {
        return o == null || !o.has(key) || !o.get(key).isJsonPrimitive() ? "" : o.get(key).getAsString();
    }

    private static int num(String text) {
        try {
            return Integer.parseInt(text == null ? "" : text.replaceAll("[^0-9-]", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static JsonObject obj(Object... keysAndValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            Object v = keysAndValues[i + 1];
            o.add((String) keysAndValues[i], v instanceof Number ? new JsonPrimitive((Number) v) : new JsonPrimitive(v == null ? "" : String.valueOf(v)));
        }
        return o;
    }

    private static JsonObject copy(JsonObject o) {
        return new JsonParser().parse(o.toString()).getAsJsonObject();
    }

    private String id() {
        return String.valueOf(nextId++);
    }

    /** Lower-case hex MD5, as the app's ErrorUtil.md5 gives it ("" for ""). */
    private static String md5(String text) {
        if (text.isEmpty()) return "";
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8))) hex.append(String.format("%02x", b & 0xff));
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(millis));
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
