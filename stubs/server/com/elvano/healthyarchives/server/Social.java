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
                JsonObject t = J.payload(p);
                rename(t, "contexts", "context");
                rename(t, "img_address", "publish_image");
                J.merge(t, J.o("user_id", me, "user_type", "1", "nick_name", J.s(c.caller.o, "nick_name"), "image", J.s(c.caller.o, "image"),
                        "create_date", J.now(), "comment_num", 0, "thumbup_num", 0, "delete_status", "0"));
                return J.ok("id", store.add("signCircle", me, t).id);
            }
            case "topics": {
                boolean person = "person".equals(r.arg(0));
                List<JsonObject> list = new ArrayList<>();
                for (Store.Rec t : Handlers.sorted(store.col("signCircle"))) {
                    if (person ? t.owner != c.subject : J.n(p, "type") == 1 && t.owner != me) continue;
                    list.add(topic(t, me));
                }
                JsonObject res = J.page(list, p, "signCircleList");
                if (person) res.add("map", J.without(handlers.profileView(store.user(c.subject)), Set.of("errorCode", "errorMessage")));
                return res;
            }
            case "topic": {
                Store.Rec t = store.get("signCircle", J.n(p, "topic_id", "id"));
                if (t == null) return J.err(-1, "该动态已删除");
                JsonArray likes = new JsonArray();
                for (Store.Rec l : store.col("like")) {
                    if (J.s0(l.o, "target").equals("signCircle") && J.n(l.o, "topic_id") == t.id) {
                        JsonObject u = store.user(l.owner) == null ? new JsonObject() : store.user(l.owner).o;
                        likes.add(J.o("id", l.id, "topic_id", t.id, "user_id", l.owner, "nick_name", J.s(u, "nick_name"), "image", J.s(u, "image")));
                    }
                }
                JsonArray comments = new JsonArray();
                for (Store.Rec x : store.col("topicComment")) if (J.n(x.o, "topic_id") == t.id) comments.add(x.o.deepCopy());
                return J.ok("signCircle", topic(t, me), "topicLikes", likes, "topicComments", comments);
            }
            case "comment": {
                if ("0".equals(J.s(p, "status"))) {
                    Store.Rec x = store.get("topicComment", J.n(p, "id"));
                    if (x == null || x.owner != me) return J.err(-1, "评论不存在");
                    store.remove("topicComment", x.id);
                    return J.ok();
                }
                Store.Rec t = store.get("signCircle", J.n(p, "topic_id"));
                if (t == null) return J.err(-1, "该动态已删除");
                Store.Rec to = store.user(J.n(p, "to_uid"));
                JsonObject o = J.o("topic_id", t.id, "content", J.s(p, "content"), "create_date", J.now(), "from_uid", me,
                        "to_uid", J.n(p, "to_uid"), "from_image", J.s(c.caller.o, "image"), "from_nick_name", J.s(c.caller.o, "nick_name"),
                        "to_image", to == null ? null : J.s(to.o, "image"), "to_nick_name", to == null ? null : J.s(to.o, "nick_name"),
                        "status", "1", "is_accept", 0, "comment_type", J.n(p, "comment_type"), "audio_length", J.s(p, "audio_length"));
                return J.ok("id", store.add("topicComment", me, o).id);
            }
            case "accept": {
                for (Store.Rec x : store.col("topicComment")) {
                    if (x.id == J.n(p, "original_id")) x.o.addProperty("is_accept", 0);
                    if (x.id == J.n(p, "new_id")) x.o.addProperty("is_accept", 1);
                }
                return J.ok();
            }
            case "like": {
                String target = r.arg(0);
                long id = J.n(p, "topic_id", "id");
                if (target.equals("signCircle") ? store.get(target, id) == null : store.catalogItem(target, id) == null) return J.err(-1, "内容不存在");
                Store.Rec mine = find("like", me, "topic_id", id, target);
                if (J.n(p, "thumbUp_type") == 1) {
                    if (mine == null) store.add("like", me, J.o("target", target, "topic_id", id, "create_date", J.now()));
                } else if (mine != null) {
                    store.remove("like", mine.id);
                }
                return J.ok("thumbup_num", count("like", target, "topic_id", id));
            }
            case "deleteTopic": {
                Store.Rec t = store.get("signCircle", J.n(p, "topic_id"));
                if (t == null || t.owner != me) return J.err(-1, "只能删除自己的动态");
                store.remove("signCircle", t.id);
                return J.ok();
            }
            case "collect": {
                long theme = J.n(p, "theme_id");
                String type = J.s0(p, "collect_type");
                if (find("collection", me, "theme_id", theme, type) == null) {
                    store.add("collection", me, J.o("theme_id", theme, "type", type, "create_date", J.now(), "delete_state", "0"));
                }
                return J.ok();
            }
            case "uncollect": {
                long theme = J.n(p, "collection_id", "theme_id");
                String type = J.s0(p, "collect_type");
                store.col("collection").removeIf(x -> x.owner == me && (x.id == theme || J.n(x.o, "theme_id") == theme && J.s0(x.o, "type").equals(type)));
                return J.ok();
            }
            case "collections": {
                List<JsonObject> list = new ArrayList<>();
                for (Store.Rec x : Handlers.sorted(store.of("collection", me))) {
                    JsonObject o = x.o.deepCopy();
                    for (String[] k : COLLECTED) {
                        if (!k[0].equals(J.s(o, "type"))) continue;
                        long theme = J.n(o, "theme_id");
                        Store.Rec t = k[1].equals("signCircle") ? store.get("signCircle", theme) : null;
                        JsonObject item = t != null ? topic(t, me) : store.catalogItem(k[1], theme);
                        if (item != null) o.add(k[2], item);
                    }
                    list.add(o);
                }
                return J.page(list, p, "collectionListDtoList");
            }
            case "doctors":
                return J.ok("allDoctorList", store.catalog("doctors"));
            case "friends": {
                // the list asked for (1 doctors, 2 pharmacists, 3 nurses, 4 therapists, 8 institution staff; others all)
                // → the friend types shown in it; a family member's list when user_id names them
                String kinds = "," + FRIEND_KINDS.getOrDefault(J.n(p, "friend_type"), "") + ",";
                List<JsonObject> list = new ArrayList<>();
                for (Store.Rec x : store.of("friend", c.subject)) {
                    if (kinds.equals(",,") || !x.o.has("friend_type") || kinds.contains("," + J.n(x.o, "friend_type") + ",")) list.add(x.o);
                }
                return J.ok("list", J.arr(list));
            }
            case "expert": {
                long id = J.n(p, "id");
                JsonObject item = store.catalogItem("experts", id);
                if (item == null) return J.err(-1, "专家不存在");
                JsonObject o = item.deepCopy();
                o.addProperty("isNotFriend", find("friend", me, "friend_id", id, null) != null ? 1 : 2);
                return J.ok("data", o);
            }
            case "queryFriend": {
                JsonArray found = new JsonArray();
                String phone = J.s0(p, "phoneNumber");
                long id = J.n(p, "queryUserId");
                for (JsonObject d : J.objects(store.catalog("doctors"))) {
                    long docId = J.n(d, "user_id", "id");
                    if (!phone.isEmpty() && phone.equals(J.s(d, "phone", "phone_number")) || id > 0 && id == docId) {
                        Store.Rec link = find("friend", me, "friend_id", docId, null);
                        JsonObject o = d.deepCopy();
                        J.merge(o, J.o("queryUserId", docId, "image_url", J.s(d, "image", "image_url"),
                                "is_friend", link != null && J.n(link.o, "friend_state") == 2 ? 1 : 0));
                        found.add(o);
                    }
                }
                JsonObject res = J.ok("signInfoDtoList", found);
                if (found.size() > 0) {
                    for (Map.Entry<String, JsonElement> e : found.get(0).getAsJsonObject().entrySet()) if (!res.has(e.getKey())) res.add(e.getKey(), e.getValue());
                }
                return res;
            }
            case "addFriend": {
                long id = J.n(p, "friend_id");
                Store.Rec link = find("friend", me, "friend_id", id, null);
                if (link != null && J.n(link.o, "friend_state") == 1) {
                    link.o.addProperty("friend_state", 2);
                    return J.ok("beFriendsNow", 1);
                }
                if (link != null) return J.ok("beFriendsNow", J.n(link.o, "friend_state") == 2 ? 1 : 0);
                JsonObject o = J.o("friend_id", id, "friend_state", 0);
                for (JsonObject d : J.objects(store.catalog(r.arg(0)))) {
                    if (J.n(d, "user_id", "id") == id) {
                        J.merge(o, J.o("friend_name", J.s(d, "real_name", "name"), "friend_image", J.s(d, "image", "img"),
                                "sex", J.s(d, "sex"), "job_title", J.s(d, "job_title", "positional_title"),
                                "medical_institution_name", J.s(d, "medical_institution_name", "hospital_name"),
                                "good_at_disease", J.s(d, "good_at_disease"), "friend_type", J.n(d, "friend_type", "sign_type")));
                    }
                }
                JsonObject in = J.payload(p);
                in.remove("friend_id");
                J.merge(o, in);
                store.add("friend", me, o);
                return J.ok("beFriendsNow", 0);
            }
            case "approve":
            case "unfriend": {
                Store.Rec link = find("friend", me, "friend_id", J.n(p, "friend_id"), null);
                if (link == null) return J.err(-1, "没有该好友");
                if (r.op.equals("approve")) link.o.addProperty("friend_state", 2);
                else store.remove("friend", link.id);
                return J.ok();
            }
            case "family": {
                JsonArray list = new JsonArray();
                for (Store.Rec x : store.of("family", me)) {
                    Store.Rec u = store.user(J.n(x.o, "fam_user_id"));
                    JsonObject o = x.o.deepCopy();
                    if (u != null) J.merge(o, J.o("nick_name", J.s(u.o, "nick_name"), "image", J.s(u.o, "image")));
                    list.add(o);
                }
                return J.ok("myFamilyList", list);
            }
            case "familyByPhone":
            case "familyByIdcard": {
                boolean byPhone = r.op.equals("familyByPhone");
                String account = byPhone ? J.s0(p, "phone_num") : J.s0(p, "id_card");
                Store.Rec u = store.userByName(account);
                if (byPhone ? !J.s0(p, "verifyCode").equals(store.codes.get(account)) : u != null && !J.s0(p, "password").equals(J.s(u.o, "password"))) {
                    return J.err(7, byPhone ? "验证码错误" : "密码错误");
                }
                if (u == null) return J.err(7, "该用户未注册");
                if (u.id == me) return J.err(7, "不能添加自己");
                if (find("family", me, "fam_user_id", u.id, null) != null) return J.err(6, "该用户已是您的家人");
                if (J.s0(u.o, "nick_name").isEmpty()) return J.err(-1, "该用户未完善信息");
                if (byPhone) store.codes.remove(account);
                store.add("family", me, J.o("fam_user_id", u.id, "appellation", J.s(p, "appellation"), "create_date", J.now()));
                return J.ok("errorMessage", "添加成功");
            }
            case "unfamily":
                store.col("family").removeIf(x -> x.owner == me && J.n(x.o, "fam_user_id") == J.n(p, "fam_user_id"));
                return J.ok();
            case "newsComment": {
                JsonObject in = J.payload(p);
                JsonObject o = J.firstObject(in) != null ? J.firstObject(in).deepCopy() : in;
                J.merge(o, J.o("publisher_id", me, "create_time", J.now(), "delete_status", 0));
                if (!o.has("publisher_name")) o.addProperty("publisher_name", J.s(c.caller.o, "nick_name"));
                if (!o.has("publisher_logo")) o.addProperty("publisher_logo", J.s(c.caller.o, "image"));
                return J.ok("id", store.add("newsComment", me, o).id);
            }
            case "newsComments": {
                List<JsonObject> list = new ArrayList<>();
                for (Store.Rec x : store.col("newsComment")) if (J.n(x.o, "news_id") == J.n(p, "news_id")) list.add(0, x.o);
                return J.page(list, p, "list");
            }
            case "sort":
            case "saveSort": {
                List<Store.Rec> mine = store.of("newsSort", me);
                if (r.op.equals("saveSort")) {
                    store.col("newsSort").removeIf(x -> x.owner == me);
                    store.add("newsSort", me, J.o("sortList", J.arr(p, "sortList")));
                    return J.ok();
                }
                JsonArray sort = mine.isEmpty() ? store.catalog("newsSort") : J.arr(mine.get(0).o, "sortList");
                return J.ok("sortList", sort, "list", sort);
            }
            case "article": {
                long id = J.n(p, "id");
                String target = store.catalogItem("naturalTherapy", id) != null ? "naturalTherapy" : "classicCase";
                JsonObject item = store.catalogItem(target, id);
                if (item == null) return J.err(-1, "文章不存在");
                JsonObject data = item.deepCopy();
                JsonArray comments = new JsonArray();
                for (Store.Rec x : store.col("articleComment")) {
                    if (J.s0(x.o, "target").equals(target) && J.n(x.o, "article_id") == id) comments.add(x.o.deepCopy());
                }
                J.merge(data, likes(target, id, me));
                J.merge(data, J.o("isNotCollection", find("collection", me, "theme_id", id, target.equals("naturalTherapy") ? "2" : "3") != null ? 1 : 2,
                        "comment", comments));
                return J.ok("data", data);
            }
            case "articleComment": {
                if (J.n(p, "type") == 2) {
                    Store.Rec x = store.get("articleComment", J.n(p, "id"));
                    if (x == null || x.owner != me) return J.err(-1, "评论不存在");
                    store.remove("articleComment", x.id);
                    return J.ok();
                }
                JsonObject o = J.o("target", r.arg(0), "article_id", J.n(p, "mtId", "id"), "mtId", J.n(p, "mtId"), "content", J.s(p, "content"),
                        "commentType", J.s(p, "commentType"), "audioLength", J.s(p, "audioLength"), "userId", me,
                        "userName", J.s(c.caller.o, "nick_name"), "userImg", J.s(c.caller.o, "image"), "createDate", J.now());
                return J.ok("id", store.add("articleComment", me, o).id);
            }
            case "order": {
                JsonObject o = J.payload(p);
                J.merge(o, J.o("commodityId", J.n(p, "commodityId"), "type", J.s(p, "type"), "state", "0", "create_date", J.now()));
                JsonObject meeting = store.catalogItem("meetings", J.n(p, "commodityId"));
                if (meeting == null) return J.err(-1, "会议不存在");
                o.add("meeting", meeting);
                // channelId 0 signs up for a free meeting; 1 (Alipay) and 2 (WeChat) answer an unpaid order to pay
                long channel = J.n(p, "channelId");
                boolean free = "免费".equals(J.s(meeting, "price"));
                if (channel == 0 && !free) return J.err(-1, "该会议需要支付");
                o.addProperty("channelId", channel);
                o.addProperty("state", channel == 0 ? "1" : "0");
                Store.Rec rec = store.add("order", me, o);
                rec.o.addProperty("orderId", rec.id);
                if (channel == 0) return J.ok("data", "FREE");
                if (channel == 2) {
                    return J.ok("data", J.o("appid", "", "partnerid", "", "prepayid", "order" + rec.id, "noncestr", String.valueOf(rec.id),
                            "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "package", "Sign=WXPay", "sign", ""));
                }
                return J.ok("data", "out_trade_no=" + rec.id + "&total_amount=" + J.s0(meeting, "price"));
            }
            case "orders": {
                // OrdersModel.DataBean per order: the meeting's title, place, time and price; isNotRefund 2 once refund is asked
                JsonArray list = new JsonArray();
                for (Store.Rec x : Handlers.sorted(store.of("order", me))) {
                    JsonObject m = x.o.has("meeting") ? x.o.getAsJsonObject("meeting") : new JsonObject();
                    list.add(J.o("orderId", String.valueOf(x.id), "title", J.s(m, "title"), "place", J.s(m, "place"),
                            "startTime", J.s(m, "startTime"), "payAmount", J.s(m, "price"), "img", J.s(m, "img"),
                            "isNotRefund", "2".equals(J.s(x.o, "state")) ? 2 : 1));
                }
                return J.ok("data", list);
            }
            case "refund": {
                Store.Rec o = store.get("order", J.n(p, "orderId"));
                if (o == null || o.owner != me) return J.err(-1, "订单不存在");
                if ("0".equals(J.s(o.o, "state"))) return J.err(-1, "订单未支付");
                if ("2".equals(J.s(o.o, "state"))) return J.err(-1, "已申请退款");
                J.merge(o.o, J.o("refund_reason", J.s(p, "reason"), "refund_explain", J.s(p, "explain"), "state", "2"));
                return J.ok("errorMessage", "退款申请已提交");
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
                String date = J.s0(p, "date").isEmpty() ? J.today() : J.day(J.s(p, "date"));
                Store.Rec rec = null;
                for (Store.Rec x : mine) if (J.s0(x.o, "type").equals(J.s0(p, "type")) && J.s0(x.o, "date").equals(date)) rec = x;
                if (rec == null) rec = store.add("newTest", me, new JsonObject());
                JsonElement answers = p.get("testObject");
                if (answers != null && answers.isJsonPrimitive() && answers.getAsString().trim().startsWith("{")) {
                    answers = JsonParser.parseString(answers.getAsString());
                }
                J.merge(rec.o, J.o("type", J.s(p, "type"), "date", date, "create_date", date, "testObject", answers == null ? null : answers.deepCopy()));
                if (answers != null && answers.isJsonObject()) J.merge(rec.o, J.without(answers.getAsJsonObject(), Set.of("id", "type", "date")));
                return J.ok("data", test(rec, store.of("newTest", me)));
            }
            case "testDay":
            case "testOne": {
                Store.Rec ref = store.get("newTest", J.n(p, "id"));
                String day = ref == null ? J.today() : J.s0(ref.o, "date");
                JsonArray list = new JsonArray();
                for (Store.Rec x : mine) {
                    if (!J.s0(x.o, "date").equals(day)) continue;
                    if (op.equals("testOne") && (ref == null || x != ref) && !J.s0(x.o, "type").equals(J.s0(p, "type"))) continue;
                    list.add(test(x, mine));
                }
                if (op.equals("testDay")) {
                    // the day's 11 tests in order of their number; one not taken has no test id and no result
                    JsonArray all = new JsonArray();
                    for (int n = 1; n <= 11; n++) {
                        JsonObject taken = null;
                        for (JsonObject t : J.objects(list)) if (taken == null && J.n(t, "number") == n) taken = t;
                        all.add(taken != null ? taken : J.o("number", n, "testId", 0, "frontId", 0, "score", "0", "result", ""));
                    }
                    return J.ok("data", all);
                }
                return list.size() == 0 ? J.err(-1, "记录不存在") : J.ok("data", list.get(0));
            }
            case "testCanCompare": {
                // a new day's test names no date: it is today's
                String day = J.s0(p, "date").isEmpty() ? J.today() : J.day(J.s(p, "date"));
                for (Store.Rec x : mine) {
                    if (J.s0(x.o, "type").equals(J.s0(p, "type")) && J.s0(x.o, "date").compareTo(day) < 0) return J.ok("frontId", x.id);
                }
                return J.err(-1, "暂无可对比的记录");
            }
            case "testCompare": {
                Store.Rec now = store.get("newTest", J.n(p, "testId"));
                Store.Rec front = store.get("newTest", J.n(p, "frontId"));
                if (now == null || front == null) return J.err(-1, "记录不存在");
                // one row per question answered in either test: name = its number, scores "1" for yes, else "0"
                JsonArray rows = new JsonArray();
                for (int n = 1; n <= 36; n++) {
                    String q = "Q" + n;
                    if (!now.o.has(q) && !front.o.has(q)) continue;
                    rows.add(J.o("name", "" + n, "testScore", "1".equals(J.s(now.o, q)) ? "1" : "0",
                            "frontScore", "1".equals(J.s(front.o, q)) ? "1" : "0"));
                }
                return J.ok("data", rows);
            }
            case "testDates": {
                // one entry per day, named by its newest test
                Set<String> days = new java.util.HashSet<>();
                List<JsonObject> list = new ArrayList<>();
                for (Store.Rec x : mine) if (days.add(J.s0(x.o, "date"))) list.add(J.o("id", x.id, "date", J.s0(x.o, "date")));
                return J.ok("data", J.arr(list));
            }
            case "testToday":
                for (Store.Rec x : mine) if (J.s0(x.o, "date").equals(J.today())) return J.err(1, "今天已经测试过了");
                return J.ok();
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
                JsonArray drugs = J.arr(p, "currentDrugUse");
                Store.Rec u = store.user(me);
                JsonObject master = J.o("user_id", me, "real_name", J.s(u.o, "real_name"), "create_date", J.today(),
                        "intervention_state", "0", "send_flag", "0", "accept_flag", "0");
                Store.Rec rec = store.add("reform", me, J.o("create_date", J.today(), "reformMaster", master,
                        "detailMap", J.o("1", drugs.deepCopy()), "checkResultMap", new JsonObject(), "reformLogList", new JsonArray()));
                master.addProperty("id", rec.id);
                // stored under the ReformDetail names the reconciliation screens read
                for (JsonObject d : J.objects(J.arr(J.obj(rec.o, "detailMap"), "1"))) {
                    for (String[] k : DETAIL_KEYS) rename(d, k[0], k[1]);
                    J.merge(d, J.o("id", store.nextId("reformDetail"), "master_id", rec.id));
                }
                log(rec, c.caller, "submit");
                return J.ok("id", rec.id, "message", J.o("errorCode", 0, "errorMessage", "提交成功"));
            }
            case "test": {
                JsonArray kept = J.arr(p, "createList").deepCopy();
                kept.addAll(J.arr(p, "updateList").deepCopy());
                JsonObject master = J.o("id", mine.isEmpty() ? 0 : mine.get(0).id, "user_id", me, "create_date", J.today());
                JsonObject container = J.o("reformMaster", master, "detailMap", J.o("1", kept),
                        "deleteListInFormerPage", J.arr(p, "deleteList").deepCopy(), "checkResultMap", new JsonObject(),
                        "checkResultStaticMap", new JsonObject());
                return J.ok("testReformContainer", container);
            }
            case "modify": {
                Store.Rec rec = store.get("reform", J.n(p, "historyId", "master_id"));
                if (rec == null || rec.owner != me) return J.err(-1, "记录不存在");
                JsonArray drugs = J.arr(J.obj(rec.o, "detailMap"), "1");
                JsonArray kept = new JsonArray();
                Set<Long> gone = new java.util.HashSet<>();
                for (JsonObject d : J.objects(J.arr(p, "deleteList"))) gone.add(J.n(d, "id"));
                for (JsonObject d : J.objects(J.arr(p, "updateList"))) gone.add(J.n(d, "id"));
                for (JsonObject d : J.objects(drugs)) if (J.n(d, "id") == 0 || !gone.contains(J.n(d, "id"))) kept.add(d);
                kept.addAll(J.arr(p, "updateList").deepCopy());
                kept.addAll(J.arr(p, "createList").deepCopy());
                J.obj(rec.o, "detailMap").add("1", kept);
                log(rec, c.caller, "modify");
                return J.ok();
            }
            case "detail": {
                Store.Rec rec = store.get("reform", J.n(p, "master_id"));
                if (rec == null) for (Store.Rec x : mine) if (rec == null && J.s0(x.o, "create_date").equals(J.day(J.s(p, "date")))) rec = x;
                if (rec == null || rec.owner != me) return J.err(-1, "记录不存在");
                JsonObject res = J.ok();
                J.merge(res, rec.o);
                return res;
            }
            case "dates": {
                JsonArray dates = new JsonArray();
                JsonArray labels = new JsonArray();
                for (Store.Rec x : mine) {
                    String d = J.s0(x.o, "create_date");
                    if (!dates.contains(J.el(d))) {
                        dates.add(d);
                        labels.add(J.o(d, x.id));
                    }
                }
                return J.ok("dateList", dates, "datelist", labels);
            }
            case "all":
                return J.ok("list", J.arr(objects(mine)));
            case "day": {
                JsonObject byItem = new JsonObject();
                JsonArray all = new JsonArray();
                for (Store.Rec x : mine) {
                    if (!J.s0(x.o, "create_date").equals(J.day(J.s(p, "date")))) continue;
                    JsonObject master = x.o.getAsJsonObject("reformMaster");
                    JsonObject dto = J.o("master_id", x.id, "doctor_name", J.s(master, "operator_name"), "doctor_type", J.s(master, "operator_type"));
                    String item = J.s0(master, "check_item").isEmpty() ? "1" : J.s(master, "check_item");
                    if (!byItem.has(item)) byItem.add(item, new JsonArray());
                    byItem.getAsJsonArray(item).add(dto);
                    all.add(dto.deepCopy());
                }
                if (all.size() == 0) return J.err(-1, "暂无用药重整记录");
                JsonObject res = J.ok("reformListMap", byItem, "reformCommuniteDtoList", all, "result_type", 1);
                // DrugCheckResultActivity reads the day's latest reconciliation from the same answer
                for (Store.Rec x : mine) {
                    if (!J.s0(x.o, "create_date").equals(J.day(J.s(p, "date")))) continue;
                    for (Map.Entry<String, JsonElement> e : x.o.entrySet()) res.add(e.getKey(), e.getValue().deepCopy());
                    // its drugs by source, as drugMap1…5: 自行用药 (0), 社区就诊 (3), 医院门诊 (2), 医院住院 (1), the rest
                    for (JsonObject d : J.objects(J.arr(J.obj(x.o, "detailMap"), "1"))) {
                        long t = J.n(d, "drug_source_type");
                        JsonObject m = J.obj(res, "drugMap" + (t < 4 ? new int[]{1, 4, 3, 2}[(int) t] : 5));
                        if (!m.has("0")) m.add("0", new JsonArray());
                        m.getAsJsonArray("0").add(d.deepCopy());
                    }
                    break;
                }
                return res;
            }
            case "state":
            case "send": {
                Store.Rec rec = store.get("reform", J.n(p, "master_id"));
                if (rec == null || rec.owner != me) return J.err(-1, "记录不存在");
                JsonObject master = rec.o.getAsJsonObject("reformMaster");
                if (r.op.equals("state")) {
                    master.addProperty("intervention_state", r.arg(0));
                    master.addProperty("accept_flag", r.arg(0).equals("2") ? "1" : "0");
                } else {
                    master.addProperty("send_flag", "1");
                    if (!J.s0(p, "check_item").isEmpty()) master.addProperty("check_item", J.s(p, "check_item"));
                    rec.o.add("doctors", J.arr(p, "list").deepCopy());
                }
                log(rec, c.caller, r.path.substring(r.path.lastIndexOf('/') + 1).replace(".action", ""));
                return J.ok();
            }
            default:
                return null;
        }
    }

    private static void log(Store.Rec rec, Store.Rec by, String what) {
        if (!rec.o.has("reformLogList")) rec.o.add("reformLogList", new JsonArray());
        rec.o.getAsJsonArray("reformLogList").add(J.o("master_id", rec.id, "update_name", J.s(by.o, "real_name", "nick_name", "username"),
                "type", "（患者）", "operation", what, "update_date", J.now()));
    }

    /** An article's or case's likes, and whether the user liked it (1) or not (2). */
    JsonObject likes(String target, long id, long me) {
        return J.o("thumbupNum", count("like", target, "topic_id", id), "isNotThumbupNum", find("like", me, "topic_id", id, target) != null ? 1 : 2);
    }

    /** A circle topic with the caller's like and collect state and the live counts. */
    private JsonObject topic(Store.Rec t, long me) {
        JsonObject o = t.o.deepCopy();
        int comments = 0;
        for (Store.Rec x : store.col("topicComment")) if (J.n(x.o, "topic_id") == t.id) comments++;
        J.merge(o, J.o("comment_num", comments, "thumbup_num", count("like", "signCircle", "topic_id", t.id),
                "have_thumbup", find("like", me, "topic_id", t.id, "signCircle") != null ? 1 : 0,
                "is_collect", find("collection", me, "theme_id", t.id, "1") != null ? 1 : 0));
        return o;
    }

    /** The owner's link in a collection whose key equals the id (and whose target / type equals kind, when given). */
    private Store.Rec find(String col, long owner, String key, long id, String kind) {
        for (Store.Rec x : store.of(col, owner)) {
            if (J.n(x.o, key) == id && (kind == null || kind.equals(J.s(x.o, "target", "type")))) return x;
        }
        return null;
    }

    private int count(String col, String target, String key, long id) {
        int n = 0;
        for (Store.Rec x : store.col(col)) if (J.n(x.o, key) == id && target.equals(J.s(x.o, "target"))) n++;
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
            if (J.s0(y.o, "type").equals(J.s0(x.o, "type")) && J.s0(y.o, "date").compareTo(J.s0(x.o, "date")) < 0 && y.id > front) front = y.id;
        }
        o.addProperty("number", J.n(x.o, "type"));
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
