// Backend stand-in used by tests and the start: links between users (circle, likes, comments, collections, friends, family), orders, self-tests and drug checks.
package com.elvano.healthyarchives.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Social {
    /** collect_type → catalog or collection of the collected thing, and the key NewCollectionListDto reads it under. */
    private static final String[][] COLLECTED = {{"0", "news", "healthNews"}, {"1", "signCircle", "signCircleDto"},
            {"2", "naturalTherapy", "naturalTherapyDto"}, {"3", "classicCase", "naturalTherapyDto"}};

    private final Store store;
    private final Handlers handlers;
    /** CurrentDrugUse names → the ReformDetail names a reconciliation's drugs are read by. */
    private static final String[][] DETAIL_KEYS = {{"take_medicine_frequency", "freq"}, {"take_medicine_dose", "drug_dose"},
            {"unit", "dose_unit"}, {"take_medicine_period", "course"}, {"take_medicine_strdate", "start_date"},
            {"take_medicine_enddate", "end_date"}, {"enterprise_name", "manufacturer"}, {"drug_specification", "drug_spec"},
            {"drug_id", "drug_code"}};
    private static final Map<Long, String> FRIEND_KINDS = Map.of(1L, "2,4,10", 2L, "5,8", 3L, "6", 4L, "7", 8L, "12");

    Social(Store store, Handlers handlers) {
        this.store = store;
        this.handlers = handlers;
    }

    JsonObject handle(Routes.Route r, Handlers.Ctx c) {
        return r.kind.equals("reform") ? reform(r, c) : social(r, c);
    }

    private JsonObject social(Routes.Route r, Handlers.Ctx c) {
        JsonObject p = c.p;
        long me = c.caller.id;
        switch (r.op) {
            case "publish": {
                JsonObject t = Json.payload(p);
                rename(t, "contexts", "context");
                rename(t, "img_address", "publish_image");
                Json.merge(t, Json.objectOf("user_id", me, "user_type", "1", "nick_name", Json.string(c.caller.o, "nick_name"), "image", Json.string(c.caller.o, "image"),
                        "create_date", Json.now(), "comment_num", 0, "thumbup_num", 0, "delete_status", "0"));
                return Json.ok("id", store.add("signCircle", me, t).id);
            }
            case "topics": {
                boolean person = "person".equals(r.arg(0));
                List<JsonObject> list = new ArrayList<>();
                for (Store.Rec t : Handlers.sorted(store.col("signCircle"))) {
                    if (person ? t.owner != c.subject : Json.longValue(p, "type") == 1 && t.owner != me) continue;
                    list.add(topic(t, me));
                }
                JsonObject res = Json.page(list, p, "signCircleList");
                if (person) res.add("map", Json.without(handlers.profileView(store.user(c.subject)), Set.of("errorCode", "errorMessage")));
                return res;
            }
            case "topic": {
                Store.Rec t = store.get("signCircle", Json.longValue(p, "topic_id", "id"));
                if (t == null) return Json.err(-1, "该动态已删除");
                JsonArray likes = new JsonArray();
                for (Store.Rec l : store.col("like")) {
                    if (Json.stringOrEmpty(l.o, "target").equals("signCircle") && Json.longValue(l.o, "topic_id") == t.id) {
                        JsonObject u = store.user(l.owner) == null ? new JsonObject() : store.user(l.owner).o;
                        likes.add(Json.objectOf("id", l.id, "topic_id", t.id, "user_id", l.owner, "nick_name", Json.string(u, "nick_name"), "image", Json.string(u, "image")));
                    }
                }
                JsonArray comments = new JsonArray();
                for (Store.Rec x : store.col("topicComment")) if (Json.longValue(x.o, "topic_id") == t.id) comments.add(x.o.deepCopy());
                return Json.ok("signCircle", topic(t, me), "topicLikes", likes, "topicComments", comments);
            }
            case "comment": {
                if ("0".equals(Json.string(p, "status"))) {
                    Store.Rec x = store.get("topicComment", Json.longValue(p, "id"));
                    if (x == null || x.owner != me) return Json.err(-1, "评论不存在");
                    store.remove("topicComment", x.id);
                    return Json.ok();
                }
                Store.Rec t = store.get("signCircle", Json.longValue(p, "topic_id"));
                if (t == null) return Json.err(-1, "该动态已删除");
                Store.Rec to = store.user(Json.longValue(p, "to_uid"));
                JsonObject o = Json.objectOf("topic_id", t.id, "content", Json.string(p, "content"), "create_date", Json.now(), "from_uid", me,
                        "to_uid", Json.longValue(p, "to_uid"), "from_image", Json.string(c.caller.o, "image"), "from_nick_name", Json.string(c.caller.o, "nick_name"),
                        "to_image", to == null ? null : Json.string(to.o, "image"), "to_nick_name", to == null ? null : Json.string(to.o, "nick_name"),
                        "status", "1", "is_accept", 0, "comment_type", Json.longValue(p, "comment_type"), "audio_length", Json.string(p, "audio_length"));
                return Json.ok("id", store.add("topicComment", me, o).id);
            }
            case "accept": {
                for (Store.Rec x : store.col("topicComment")) {
                    if (x.id == Json.longValue(p, "original_id")) x.o.addProperty("is_accept", 0);
                    if (x.id == Json.longValue(p, "new_id")) x.o.addProperty("is_accept", 1);
                }
                return Json.ok();
            }
            case "like": {
                String target = r.arg(0);
                long id = Json.longValue(p, "topic_id", "id");
                if (target.equals("signCircle") ? store.get(target, id) == null : store.catalogItem(target, id) == null) return Json.err(-1, "内容不存在");
                Store.Rec mine = find("like", me, "topic_id", id, target);
                if (Json.longValue(p, "thumbUp_type") == 1) {
                    if (mine == null) store.add("like", me, Json.objectOf("target", target, "topic_id", id, "create_date", Json.now()));
                } else if (mine != null) {
                    store.remove("like", mine.id);
                }
                return Json.ok("thumbup_num", count("like", target, "topic_id", id));
            }
            case "deleteTopic": {
                Store.Rec t = store.get("signCircle", Json.longValue(p, "topic_id"));
                if (t == null || t.owner != me) return Json.err(-1, "只能删除自己的动态");
                store.remove("signCircle", t.id);
                return Json.ok();
            }
            case "collect": {
                long theme = Json.longValue(p, "theme_id");
                String type = Json.stringOrEmpty(p, "collect_type");
                if (find("collection", me, "theme_id", theme, type) == null) {
                    store.add("collection", me, Json.objectOf("theme_id", theme, "type", type, "create_date", Json.now(), "delete_state", "0"));
                }
                return Json.ok();
            }
            case "uncollect": {
                long theme = Json.longValue(p, "collection_id", "theme_id");
                String type = Json.stringOrEmpty(p, "collect_type");
                store.col("collection").removeIf(x -> x.owner == me && (x.id == theme || Json.longValue(x.o, "theme_id") == theme && Json.stringOrEmpty(x.o, "type").equals(type)));
                return Json.ok();
            }
            case "collections": {
                List<JsonObject> list = new ArrayList<>();
                for (Store.Rec x : Handlers.sorted(store.of("collection", me))) {
                    JsonObject o = x.o.deepCopy();
                    for (String[] k : COLLECTED) {
                        if (!k[0].equals(Json.string(o, "type"))) continue;
                        long theme = Json.longValue(o, "theme_id");
                        Store.Rec t = k[1].equals("signCircle") ? store.get("signCircle", theme) : null;
                        JsonObject item = t != null ? topic(t, me) : store.catalogItem(k[1], theme);
                        if (item != null) o.add(k[2], item);
                    }
                    list.add(o);
                }
                return Json.page(list, p, "collectionListDtoList");
            }
            case "doctors":
                return Json.ok("allDoctorList", store.catalog("doctors"));
            case "friends": {
                // the list asked for (1 doctors, 2 pharmacists, 3 nurses, 4 therapists, 8 institution staff; others all)
                // → the friend types shown in it; a family member's list when user_id names them
                String kinds = "," + FRIEND_KINDS.getOrDefault(Json.longValue(p, "friend_type"), "") + ",";
                List<JsonObject> list = new ArrayList<>();
                for (Store.Rec x : store.of("friend", c.subject)) {
                    if (kinds.equals(",,") || !x.o.has("friend_type") || kinds.contains("," + Json.longValue(x.o, "friend_type") + ",")) list.add(x.o);
                }
                return Json.ok("list", Json.arr(list));
            }
            case "expert": {
                long id = Json.longValue(p, "id");
                JsonObject item = store.catalogItem("experts", id);
                if (item == null) return Json.err(-1, "专家不存在");
                JsonObject o = item.deepCopy();
                o.addProperty("isNotFriend", find("friend", me, "friend_id", id, null) != null ? 1 : 2);
                return Json.ok("data", o);
            }
            case "queryFriend": {
                JsonArray found = new JsonArray();
                String phone = Json.stringOrEmpty(p, "phoneNumber");
                long id = Json.longValue(p, "queryUserId");
                for (JsonObject d : Json.objects(store.catalog("doctors"))) {
                    long docId = Json.longValue(d, "user_id", "id");
                    if (!phone.isEmpty() && phone.equals(Json.string(d, "phone", "phone_number")) || id > 0 && id == docId) {
                        Store.Rec link = find("friend", me, "friend_id", docId, null);
                        JsonObject o = d.deepCopy();
                        Json.merge(o, Json.objectOf("queryUserId", docId, "image_url", Json.string(d, "image", "image_url"),
                                "is_friend", link != null && Json.longValue(link.o, "friend_state") == 2 ? 1 : 0));
                        found.add(o);
                    }
                }
                JsonObject res = Json.ok("signInfoDtoList", found);
                if (found.size() > 0) {
                    for (Map.Entry<String, JsonElement> e : found.get(0).getAsJsonObject().entrySet()) if (!res.has(e.getKey())) res.add(e.getKey(), e.getValue());
                }
                return res;
            }
            case "addFriend": {
                long id = Json.longValue(p, "friend_id");
                Store.Rec link = find("friend", me, "friend_id", id, null);
                if (link != null && Json.longValue(link.o, "friend_state") == 1) {
                    link.o.addProperty("friend_state", 2);
                    return Json.ok("beFriendsNow", 1);
                }
                if (link != null) return Json.ok("beFriendsNow", Json.longValue(link.o, "friend_state") == 2 ? 1 : 0);
                JsonObject o = Json.objectOf("friend_id", id, "friend_state", 0);
                for (JsonObject d : Json.objects(store.catalog(r.arg(0)))) {
                    if (Json.longValue(d, "user_id", "id") == id) {
                        Json.merge(o, Json.objectOf("friend_name", Json.string(d, "real_name", "name"), "friend_image", Json.string(d, "image", "img"),
                                "sex", Json.string(d, "sex"), "job_title", Json.string(d, "job_title", "positional_title"),
                                "medical_institution_name", Json.string(d, "medical_institution_name", "hospital_name"),
                                "good_at_disease", Json.string(d, "good_at_disease"), "friend_type", Json.longValue(d, "friend_type", "sign_type")));
                    }
                }
                JsonObject in = Json.payload(p);
                in.remove("friend_id");
                Json.merge(o, in);
                store.add("friend", me, o);
                return Json.ok("beFriendsNow", 0);
            }
            case "approve":
            case "unfriend": {
                Store.Rec link = find("friend", me, "friend_id", Json.longValue(p, "friend_id"), null);
                if (link == null) return Json.err(-1, "没有该好友");
                if (r.op.equals("approve")) link.o.addProperty("friend_state", 2);
                else store.remove("friend", link.id);
                return Json.ok();
            }
            case "family": {
                JsonArray list = new JsonArray();
                for (Store.Rec x : store.of("family", me)) {
                    Store.Rec u = store.user(Json.longValue(x.o, "fam_user_id"));
                    JsonObject o = x.o.deepCopy();
                    if (u != null) Json.merge(o, Json.objectOf("nick_name", Json.string(u.o, "nick_name"), "image", Json.string(u.o, "image")));
                    list.add(o);
                }
                return Json.ok("myFamilyList", list);
            }
            case "familyByPhone":
            case "familyByIdcard": {
                boolean byPhone = r.op.equals("familyByPhone");
                String account = byPhone ? Json.stringOrEmpty(p, "phone_num") : Json.stringOrEmpty(p, "id_card");
                Store.Rec u = store.userByName(account);
                if (byPhone ? !Json.stringOrEmpty(p, "verifyCode").equals(store.codes.get(account)) : u != null && !Json.stringOrEmpty(p, "password").equals(Json.string(u.o, "password"))) {
                    return Json.err(7, byPhone ? "验证码错误" : "密码错误");
                }
                if (u == null) return Json.err(7, "该用户未注册");
                if (u.id == me) return Json.err(7, "不能添加自己");
                if (find("family", me, "fam_user_id", u.id, null) != null) return Json.err(6, "该用户已是您的家人");
                if (Json.stringOrEmpty(u.o, "nick_name").isEmpty()) return Json.err(-1, "该用户未完善信息");
                if (byPhone) store.codes.remove(account);
                store.add("family", me, Json.objectOf("fam_user_id", u.id, "appellation", Json.string(p, "appellation"), "create_date", Json.now()));
                return Json.ok("errorMessage", "添加成功");
            }
            case "unfamily":
                store.col("family").removeIf(x -> x.owner == me && Json.longValue(x.o, "fam_user_id") == Json.longValue(p, "fam_user_id"));
                return Json.ok();
            case "newsComment": {
                JsonObject in = Json.payload(p);
                JsonObject o = Json.firstObject(in) != null ? Json.firstObject(in).deepCopy() : in;
                Json.merge(o, Json.objectOf("publisher_id", me, "create_time", Json.now(), "delete_status", 0));
                if (!o.has("publisher_name")) o.addProperty("publisher_name", Json.string(c.caller.o, "nick_name"));
                if (!o.has("publisher_logo")) o.addProperty("publisher_logo", Json.string(c.caller.o, "image"));
                return Json.ok("id", store.add("newsComment", me, o).id);
            }
            case "newsComments": {
                List<JsonObject> list = new ArrayList<>();
                for (Store.Rec x : store.col("newsComment")) if (Json.longValue(x.o, "news_id") == Json.longValue(p, "news_id")) list.add(0, x.o);
                return Json.page(list, p, "list");
            }
            case "sort":
            case "saveSort": {
                List<Store.Rec> mine = store.of("newsSort", me);
                if (r.op.equals("saveSort")) {
                    store.col("newsSort").removeIf(x -> x.owner == me);
                    store.add("newsSort", me, Json.objectOf("sortList", Json.arr(p, "sortList")));
                    return Json.ok();
                }
                JsonArray sort = mine.isEmpty() ? store.catalog("newsSort") : Json.arr(mine.get(0).o, "sortList");
                return Json.ok("sortList", sort, "list", sort);
            }
            case "article": {
                long id = Json.longValue(p, "id");
                String target = store.catalogItem("naturalTherapy", id) != null ? "naturalTherapy" : "classicCase";
                JsonObject item = store.catalogItem(target, id);
                if (item == null) return Json.err(-1, "文章不存在");
                JsonObject data = item.deepCopy();
                JsonArray comments = new JsonArray();
                for (Store.Rec x : store.col("articleComment")) {
                    if (Json.stringOrEmpty(x.o, "target").equals(target) && Json.longValue(x.o, "article_id") == id) comments.add(x.o.deepCopy());
                }
                Json.merge(data, likes(target, id, me));
                Json.merge(data, Json.objectOf("isNotCollection", find("collection", me, "theme_id", id, target.equals("naturalTherapy") ? "2" : "3") != null ? 1 : 2,
                        "comment", comments));
                return Json.ok("data", data);
            }
            case "articleComment": {
                if (Json.longValue(p, "type") == 2) {
                    Store.Rec x = store.get("articleComment", Json.longValue(p, "id"));
                    if (x == null || x.owner != me) return Json.err(-1, "评论不存在");
                    store.remove("articleComment", x.id);
                    return Json.ok();
                }
                JsonObject o = Json.objectOf("target", r.arg(0), "article_id", Json.longValue(p, "mtId", "id"), "mtId", Json.longValue(p, "mtId"), "content", Json.string(p, "content"),
                        "commentType", Json.string(p, "commentType"), "audioLength", Json.string(p, "audioLength"), "userId", me,
                        "userName", Json.string(c.caller.o, "nick_name"), "userImg", Json.string(c.caller.o, "image"), "createDate", Json.now());
                return Json.ok("id", store.add("articleComment", me, o).id);
            }
            case "order": {
                JsonObject o = Json.payload(p);
                Json.merge(o, Json.objectOf("commodityId", Json.longValue(p, "commodityId"), "type", Json.string(p, "type"), "state", "0", "create_date", Json.now()));
                JsonObject meeting = store.catalogItem("meetings", Json.longValue(p, "commodityId"));
                if (meeting == null) return Json.err(-1, "会议不存在");
                o.add("meeting", meeting);
                // channelId 0 signs up for a free meeting; 1 (Alipay) and 2 (WeChat) answer an unpaid order to pay
                long channel = Json.longValue(p, "channelId");
                boolean free = "免费".equals(Json.string(meeting, "price"));
                if (channel == 0 && !free) return Json.err(-1, "该会议需要支付");
                o.addProperty("channelId", channel);
                o.addProperty("state", channel == 0 ? "1" : "0");
                Store.Rec rec = store.add("order", me, o);
                rec.o.addProperty("orderId", rec.id);
                if (channel == 0) return Json.ok("data", "FREE");
                // For WeChat (channel 2) this stub answers with empty appid, partnerid and sign,
                // and with a prepay id built from the order id. That payload cannot open a WeChat
                // Pay app payment, which needs a prepay id issued by WeChat Pay and a signature
                // made by the server.
                if (channel == 2) {
                    return Json.ok("data", Json.objectOf("appid", "", "partnerid", "", "prepayid", "order" + rec.id, "noncestr", String.valueOf(rec.id),
                            "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", ""));
                }
                // The Alipay answer is a bare out_trade_no and total_amount string with no app id,
                // method or sign. A real Alipay app order string is signed, and the Alipay SDK
                // rejects one that is not. Here the order stays unpaid (state "0"), since only
                // channel 0 ever sets state "1".
                return Json.ok("data", "out_trade_no=" + rec.id + "&total_amount=" + Json.stringOrEmpty(meeting, "price"));
            }
            case "orders": {
                // OrdersModel.DataBean per order: the meeting's title, place, time and price; isNotRefund 2 once refund is asked
                JsonArray list = new JsonArray();
                for (Store.Rec x : Handlers.sorted(store.of("order", me))) {
                    JsonObject m = x.o.has("meeting") ? x.o.getAsJsonObject("meeting") : new JsonObject();
                    list.add(Json.objectOf("orderId", String.valueOf(x.id), "title", Json.string(m, "title"), "place", Json.string(m, "place"),
                            "startTime", Json.string(m, "startTime"), "payAmount", Json.string(m, "price"), "img", Json.string(m, "img"),
                            "isNotRefund", "2".equals(Json.string(x.o, "state")) ? 2 : 1));
                }
                return Json.ok("data", list);
            }
            case "refund": {
                Store.Rec o = store.get("order", Json.longValue(p, "orderId"));
                if (o == null || o.owner != me) return Json.err(-1, "订单不存在");
                if ("0".equals(Json.string(o.o, "state"))) return Json.err(-1, "订单未支付");
                if ("2".equals(Json.string(o.o, "state"))) return Json.err(-1, "已申请退款");
                Json.merge(o.o, Json.objectOf("refund_reason", Json.string(p, "reason"), "refund_explain", Json.string(p, "explain"), "state", "2"));
                return Json.ok("errorMessage", "退款申请已提交");
            }
            default:
                return tests(r.op, c);
        }
    }

    /** The "find the cause" self-tests, stored per user and date. */
    private JsonObject tests(String op, Handlers.Ctx c) {
        JsonObject p = c.p;
        long me = c.caller.id;
        List<Store.Rec> mine = Handlers.sorted(store.of("newTest", me));
        switch (op) {
            case "testSave": {
                String date = Json.stringOrEmpty(p, "date").isEmpty() ? Json.today() : Json.day(Json.string(p, "date"));
                Store.Rec rec = null;
                for (Store.Rec x : mine) if (Json.stringOrEmpty(x.o, "type").equals(Json.stringOrEmpty(p, "type")) && Json.stringOrEmpty(x.o, "date").equals(date)) rec = x;
                if (rec == null) rec = store.add("newTest", me, new JsonObject());
                JsonElement answers = p.get("testObject");
                if (answers != null && answers.isJsonPrimitive() && answers.getAsString().trim().startsWith("{")) {
                    answers = JsonParser.parseString(answers.getAsString());
                }
                Json.merge(rec.o, Json.objectOf("type", Json.string(p, "type"), "date", date, "create_date", date, "testObject", answers == null ? null : answers.deepCopy()));
                if (answers != null && answers.isJsonObject()) Json.merge(rec.o, Json.without(answers.getAsJsonObject(), Set.of("id", "type", "date")));
                return Json.ok("data", test(rec, store.of("newTest", me)));
            }
            case "testDay":
            case "testOne": {
                Store.Rec ref = store.get("newTest", Json.longValue(p, "id"));
                String day = ref == null ? Json.today() : Json.stringOrEmpty(ref.o, "date");
                JsonArray list = new JsonArray();
                for (Store.Rec x : mine) {
                    if (!Json.stringOrEmpty(x.o, "date").equals(day)) continue;
                    if (op.equals("testOne") && (ref == null || x != ref) && !Json.stringOrEmpty(x.o, "type").equals(Json.stringOrEmpty(p, "type"))) continue;
                    list.add(test(x, mine));
                }
                if (op.equals("testDay")) {
                    // the day's 11 tests in order of their number; one not taken has no test id and no result
                    JsonArray all = new JsonArray();
                    for (int n = 1; n <= 11; n++) {
                        JsonObject taken = null;
                        for (JsonObject t : Json.objects(list)) if (taken == null && Json.longValue(t, "number") == n) taken = t;
                        all.add(taken != null ? taken : Json.objectOf("number", n, "testId", 0, "frontId", 0, "score", "0", "result", ""));
                    }
                    return Json.ok("data", all);
                }
                return list.size() == 0 ? Json.err(-1, "记录不存在") : Json.ok("data", list.get(0));
            }
            case "testCanCompare": {
                // a new day's test names no date: it is today's
                String day = Json.stringOrEmpty(p, "date").isEmpty() ? Json.today() : Json.day(Json.string(p, "date"));
                for (Store.Rec x : mine) {
                    if (Json.stringOrEmpty(x.o, "type").equals(Json.stringOrEmpty(p, "type")) && Json.stringOrEmpty(x.o, "date").compareTo(day) < 0) return Json.ok("frontId", x.id);
                }
                return Json.err(-1, "暂无可对比的记录");
            }
            case "testCompare": {
                Store.Rec now = store.get("newTest", Json.longValue(p, "testId"));
                Store.Rec front = store.get("newTest", Json.longValue(p, "frontId"));
                if (now == null || front == null) return Json.err(-1, "记录不存在");
                // one row per question answered in either test: name = its number, scores "1" for yes, else "0"
                JsonArray rows = new JsonArray();
                for (int n = 1; n <= 36; n++) {
                    String q = "Q" + n;
                    if (!now.o.has(q) && !front.o.has(q)) continue;
                    rows.add(Json.objectOf("name", "" + n, "testScore", "1".equals(Json.string(now.o, q)) ? "1" : "0",
                            "frontScore", "1".equals(Json.string(front.o, q)) ? "1" : "0"));
                }
                return Json.ok("data", rows);
            }
            case "testDates": {
                // one entry per day, named by its newest test
                Set<String> days = new java.util.HashSet<>();
                List<JsonObject> list = new ArrayList<>();
                for (Store.Rec x : mine) if (days.add(Json.stringOrEmpty(x.o, "date"))) list.add(Json.objectOf("id", x.id, "date", Json.stringOrEmpty(x.o, "date")));
                return Json.ok("data", Json.arr(list));
            }
            case "testToday":
                for (Store.Rec x : mine) if (Json.stringOrEmpty(x.o, "date").equals(Json.today())) return Json.err(1, "今天已经测试过了");
                return Json.ok();
            default:
                return null;
        }
    }

    // ---------------------------------------------------------------- drug check and reconciliation

    private JsonObject reform(Routes.Route r, Handlers.Ctx c) {
        JsonObject p = c.p;
        long me = c.subject;
        List<Store.Rec> mine = Handlers.sorted(store.of("reform", me));
        switch (r.op) {
            case "submit": {
                JsonArray drugs = Json.arr(p, "currentDrugUse");
                Store.Rec u = store.user(me);
                JsonObject master = Json.objectOf("user_id", me, "real_name", Json.string(u.o, "real_name"), "create_date", Json.today(),
                        "intervention_state", "0", "send_flag", "0", "accept_flag", "0");
                Store.Rec rec = store.add("reform", me, Json.objectOf("create_date", Json.today(), "reformMaster", master,
                        "detailMap", Json.objectOf("1", drugs.deepCopy()), "checkResultMap", new JsonObject(), "reformLogList", new JsonArray()));
                master.addProperty("id", rec.id);
                // stored under the ReformDetail names the reconciliation screens read
                for (JsonObject d : Json.objects(Json.arr(Json.obj(rec.o, "detailMap"), "1"))) {
                    for (String[] k : DETAIL_KEYS) rename(d, k[0], k[1]);
                    Json.merge(d, Json.objectOf("id", store.nextId("reformDetail"), "master_id", rec.id));
                }
                log(rec, c.caller, "submit");
                return Json.ok("id", rec.id, "message", Json.objectOf("errorCode", 0, "errorMessage", "提交成功"));
            }
            case "test": {
                JsonArray kept = Json.arr(p, "createList").deepCopy();
                kept.addAll(Json.arr(p, "updateList").deepCopy());
                JsonObject master = Json.objectOf("id", mine.isEmpty() ? 0 : mine.get(0).id, "user_id", me, "create_date", Json.today());
                JsonObject container = Json.objectOf("reformMaster", master, "detailMap", Json.objectOf("1", kept),
                        "deleteListInFormerPage", Json.arr(p, "deleteList").deepCopy(), "checkResultMap", new JsonObject(),
                        "checkResultStaticMap", new JsonObject());
                return Json.ok("testReformContainer", container);
            }
            case "modify": {
                Store.Rec rec = store.get("reform", Json.longValue(p, "historyId", "master_id"));
                if (rec == null || rec.owner != me) return Json.err(-1, "记录不存在");
                JsonArray drugs = Json.arr(Json.obj(rec.o, "detailMap"), "1");
                JsonArray kept = new JsonArray();
                Set<Long> gone = new java.util.HashSet<>();
                for (JsonObject d : Json.objects(Json.arr(p, "deleteList"))) gone.add(Json.longValue(d, "id"));
                for (JsonObject d : Json.objects(Json.arr(p, "updateList"))) gone.add(Json.longValue(d, "id"));
                for (JsonObject d : Json.objects(drugs)) if (Json.longValue(d, "id") == 0 || !gone.contains(Json.longValue(d, "id"))) kept.add(d);
                kept.addAll(Json.arr(p, "updateList").deepCopy());
                kept.addAll(Json.arr(p, "createList").deepCopy());
                Json.obj(rec.o, "detailMap").add("1", kept);
                log(rec, c.caller, "modify");
                return Json.ok();
            }
            case "detail": {
                Store.Rec rec = store.get("reform", Json.longValue(p, "master_id"));
                if (rec == null) for (Store.Rec x : mine) if (rec == null && Json.stringOrEmpty(x.o, "create_date").equals(Json.day(Json.string(p, "date")))) rec = x;
                if (rec == null || rec.owner != me) return Json.err(-1, "记录不存在");
                JsonObject res = Json.ok();
                Json.merge(res, rec.o);
                return res;
            }
            case "dates": {
                JsonArray dates = new JsonArray();
                JsonArray labels = new JsonArray();
                for (Store.Rec x : mine) {
                    String d = Json.stringOrEmpty(x.o, "create_date");
                    if (!dates.contains(Json.element(d))) {
                        dates.add(d);
                        labels.add(Json.objectOf(d, x.id));
                    }
                }
                return Json.ok("dateList", dates, "datelist", labels);
            }
            case "all":
                return Json.ok("list", Json.arr(objects(mine)));
            case "day": {
                JsonObject byItem = new JsonObject();
                JsonArray all = new JsonArray();
                for (Store.Rec x : mine) {
                    if (!Json.stringOrEmpty(x.o, "create_date").equals(Json.day(Json.string(p, "date")))) continue;
                    JsonObject master = x.o.getAsJsonObject("reformMaster");
                    JsonObject dto = Json.objectOf("master_id", x.id, "doctor_name", Json.string(master, "operator_name"), "doctor_type", Json.string(master, "operator_type"));
                    String item = Json.stringOrEmpty(master, "check_item").isEmpty() ? "1" : Json.string(master, "check_item");
                    if (!byItem.has(item)) byItem.add(item, new JsonArray());
                    byItem.getAsJsonArray(item).add(dto);
                    all.add(dto.deepCopy());
                }
                if (all.size() == 0) return Json.err(-1, "暂无用药重整记录");
                JsonObject res = Json.ok("reformListMap", byItem, "reformCommuniteDtoList", all, "result_type", 1);
                // DrugCheckResultActivity reads the day's latest reconciliation from the same answer
                for (Store.Rec x : mine) {
                    if (!Json.stringOrEmpty(x.o, "create_date").equals(Json.day(Json.string(p, "date")))) continue;
                    for (Map.Entry<String, JsonElement> e : x.o.entrySet()) res.add(e.getKey(), e.getValue().deepCopy());
                    // its drugs by source, as drugMap1…5: 自行用药 (0), 社区就诊 (3), 医院门诊 (2), 医院住院 (1), the rest
                    for (JsonObject d : Json.objects(Json.arr(Json.obj(x.o, "detailMap"), "1"))) {
                        long t = Json.longValue(d, "drug_source_type");
                        JsonObject m = Json.obj(res, "drugMap" + (t < 4 ? new int[]{1, 4, 3, 2}[(int) t] : 5));
                        if (!m.has("0")) m.add("0", new JsonArray());
                        m.getAsJsonArray("0").add(d.deepCopy());
                    }
                    break;
                }
                return res;
            }
            case "state":
            case "send": {
                Store.Rec rec = store.get("reform", Json.longValue(p, "master_id"));
                if (rec == null || rec.owner != me) return Json.err(-1, "记录不存在");
                JsonObject master = rec.o.getAsJsonObject("reformMaster");
                if (r.op.equals("state")) {
                    master.addProperty("intervention_state", r.arg(0));
                    master.addProperty("accept_flag", r.arg(0).equals("2") ? "1" : "0");
                } else {
                    master.addProperty("send_flag", "1");
                    if (!Json.stringOrEmpty(p, "check_item").isEmpty()) master.addProperty("check_item", Json.string(p, "check_item"));
                    rec.o.add("doctors", Json.arr(p, "list").deepCopy());
                }
                log(rec, c.caller, r.path.substring(r.path.lastIndexOf('/') + 1).replace(".action", ""));
                return Json.ok();
            }
            default:
                return null;
        }
    }

    private static void log(Store.Rec rec, Store.Rec by, String what) {
        if (!rec.o.has("reformLogList")) rec.o.add("reformLogList", new JsonArray());
        rec.o.getAsJsonArray("reformLogList").add(Json.objectOf("master_id", rec.id, "update_name", Json.string(by.o, "real_name", "nick_name", "username"),
                "type", "（患者）", "operation", what, "update_date", Json.now()));
    }

    /** An article's or case's likes, and whether the user liked it (1) or not (2). */
    JsonObject likes(String target, long id, long me) {
        return Json.objectOf("thumbupNum", count("like", target, "topic_id", id), "isNotThumbupNum", find("like", me, "topic_id", id, target) != null ? 1 : 2);
    }

    /** A circle topic with the caller's like and collect state and the live counts. */
    private JsonObject topic(Store.Rec t, long me) {
        JsonObject o = t.o.deepCopy();
        int comments = 0;
        for (Store.Rec x : store.col("topicComment")) if (Json.longValue(x.o, "topic_id") == t.id) comments++;
        Json.merge(o, Json.objectOf("comment_num", comments, "thumbup_num", count("like", "signCircle", "topic_id", t.id),
                "have_thumbup", find("like", me, "topic_id", t.id, "signCircle") != null ? 1 : 0,
                "is_collect", find("collection", me, "theme_id", t.id, "1") != null ? 1 : 0));
        return o;
    }

    /** The owner's link in a collection whose key equals the id (and whose target / type equals kind, when given). */
    private Store.Rec find(String col, long owner, String key, long id, String kind) {
        for (Store.Rec x : store.of(col, owner)) {
            if (Json.longValue(x.o, key) == id && (kind == null || kind.equals(Json.string(x.o, "target", "type")))) return x;
        }
        return null;
    }

    private int count(String col, String target, String key, long id) {
        int n = 0;
        for (Store.Rec x : store.col(col)) if (Json.longValue(x.o, key) == id && target.equals(Json.string(x.o, "target"))) n++;
        return n;
    }

    private static void rename(JsonObject o, String from, String to) {
        if (o.has(from)) o.add(to, o.remove(from));
    }

    /** A test as the screens read it: number (which test), testId, and frontId (the same test on an earlier day, 0 if none). */
    private static JsonObject test(Store.Rec x, List<Store.Rec> mine) {
        JsonObject o = x.o.deepCopy();
        long front = 0;
        for (Store.Rec y : mine) {
            if (Json.stringOrEmpty(y.o, "type").equals(Json.stringOrEmpty(x.o, "type")) && Json.stringOrEmpty(y.o, "date").compareTo(Json.stringOrEmpty(x.o, "date")) < 0 && y.id > front) front = y.id;
        }
        o.addProperty("number", Json.longValue(x.o, "type"));
        o.addProperty("testId", x.id);
        o.addProperty("frontId", front);
        return o;
    }

    private static List<JsonObject> objects(List<Store.Rec> recs) {
        List<JsonObject> r = new ArrayList<>();
        for (Store.Rec x : recs) r.add(x.o);
        return r;
    }
}
