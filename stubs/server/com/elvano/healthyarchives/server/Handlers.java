// Backend stand-in used by tests and the start: dispatch, and the auth, profile, crud, catalog and upload handlers.
package com.elvano.healthyarchives.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

final class Handlers {
    /** A request with its caller (a user) and subject (the user whose data it reads or writes). */
    static final class Ctx {
        final JsonObject p;
        final Store.Rec caller;
        final long subject;

        Ctx(JsonObject p, Store.Rec caller, long subject) {
            this.p = p;
            this.caller = caller;
            this.subject = subject;
        }
    }

    private static final Set<String> SECRET = new HashSet<>(Arrays.asList("password", "mb_type", "mb_answer", "settings", "rong_token"));
    /** Request keys of the profile writers → the keys GetPatientInfo is read with. */
    private static final Map<String, String> PROFILE_KEYS = Map.of("imgUrl", "image", "number", "phone_number",
            "provenceId", "province_id", "cityId", "city_id", "address", "home_address", "docId", "doc_id",
            "docName", "doc_name", "patient", "patientInfo");
    /** saveSettings set_type → setting field; showSettings answers every field (1 = shown until changed). */
    private static final String[] SETTINGS = {"1:basic_info", "2:ill_history", "3:diag_info", "4:current_drug",
            "5:physical_exam", "6:health_monitor", "8:self_diag", "9:community_diag", "10:hospital_diag",
            "11:in_hospital", "12:other_diag", "13:health_product", "14:adverse_reaction", "21:health_assessment",
            "-:scale_evaluation"};
    private static final Set<String> SCALES = Set.of("selfCareAbility", "coronaryDisease", "cerebralStrokePrediction", "osteDisease");
    private static final String[] KEYWORD = {"keyWords", "keyword", "key", "drug_name", "drugName", "diagnose_name", "title"};

    private final Store store;
    private final Records records;
    private final Social social;
    private final SecureRandom random = new SecureRandom();

    Handlers(Store store) {
        this.store = store;
        this.records = new Records(store, this);
        this.social = new Social(store, this);
    }

    JsonObject handle(Routes.Route r, JsonObject p) {
        if (r.kind.equals("auth")) return auth(r.op, p);
        Ctx c = ctx(p);
        if (r.kind.equals("catalog")) return catalog(r, c);
        // completing the profile right after registering names the new account instead of a login
        boolean newAccount = r.kind.equals("profile") && r.op.equals("complete") && store.userByName(J.s(p, "account")) != null;
        if (c.caller == null && !newAccount) return J.err(1001, "请重新登录");
        switch (r.kind) {
            case "profile":
                return profile(r.op, c);
            case "crud":
                return crud(r, c);
            case "rec":
            case "mon":
            case "derived":
                return records.handle(r, c);
            default:
                return social.handle(r, c);
        }
    }

    /** Caller: the user of a known accessToken, else of uID / user_id. Subject: user_id when it names a user. */
    Ctx ctx(JsonObject p) {
        Long byToken = store.tokens.get(J.s0(p, "accessToken"));
        Store.Rec caller = byToken == null ? null : store.user(byToken);
        if (caller == null) caller = store.user(J.n(p, "uID"));
        if (caller == null) caller = store.user(J.n(p, "user_id", "userId"));
        Store.Rec subject = store.user(J.n(p, "user_id"));
        return new Ctx(p, caller, subject != null ? subject.id : caller == null ? 0 : caller.id);
    }

    // ---------------------------------------------------------------- auth

    private JsonObject auth(String op, JsonObject p) {
        switch (op) {
            case "sendCode": {
                String phone = J.s(p, "phone", "phone_num", "username");
                String type = J.s0(p, "verifyType");
                Store.Rec u = store.userByName(phone);
                if (phone == null || phone.isEmpty()) return J.err(-1, "请输入手机号");
                if (type.equals("0") && u != null) return J.err(-1, "该手机号已注册");
                if (type.equals("1") && u == null) return J.err(-1, "该手机号未注册");
                store.codes.put(phone, String.valueOf(1000 + random.nextInt(9000)));
                return J.ok("errorMessage", "验证码已发送");
            }
            case "judgeCode":
                return codeOk(J.s(p, "username", "phone", "phone_num"), J.s(p, "verifyCode")) ? J.ok() : J.err(-1, "验证码错误");
            case "isPhone":
                return J.s0(p, "phone_num", "phone").matches("1\\d{10}") ? J.ok() : J.err(-1, "请输入正确的手机号");
            case "regist": {
                String phone = J.s0(p, "username", "phone");
                if (store.userByName(phone) != null) return J.err(-1, "该手机号已注册");
                if (!codeOk(phone, J.s(p, "verifyCode"))) return J.err(-1, "验证码错误");
                store.codes.remove(phone);
                Store.Rec u = store.add("users", 0, J.o("username", phone, "phone_number", phone,
                        "password", J.s0(p, "password"), "user_type", 1, "create_date", J.now()));
                u.owner = u.id;
                return login(u);
            }
            case "registIdcard": {
                String card = J.s0(p, "idCard");
                if (card.isEmpty()) return J.err(-1, "请输入身份证号");
                if (store.userByName(card) != null) return J.err(3, "该身份证号已注册");
                Store.Rec u = store.add("users", 0, J.o("username", card, "idCard", card, "password", J.s0(p, "password"),
                        "mb_type", J.s0(p, "mb_type"), "mb_answer", J.s0(p, "mb_answer"), "user_type", 1, "create_date", J.now()));
                u.owner = u.id;
                return login(u);
            }
            case "login": {
                String name = J.s0(p, "account").isEmpty() ? J.s0(p, "username") : J.s0(p, "account");
                Store.Rec u = store.userByName(name);
                if (u == null) return J.err(-1, "该用户不存在");
                String pwd = J.s0(p, "password");
                if (!pwd.equals(J.s(u.o, "password")) && !codeOk(name, pwd)) return J.err(-1, "密码错误");
                return login(u);
            }
            case "modifyPassword": {
                String phone = J.s0(p, "username");
                Store.Rec u = store.userByName(phone);
                if (u == null) return J.err(-1, "该用户不存在");
                if (!codeOk(phone, J.s(p, "verifyCode"))) return J.err(-1, "验证码错误");
                store.codes.remove(phone);
                u.o.addProperty("password", J.s0(p, "password"));
                return login(u);
            }
            case "modifyIdcardPw": {
                Store.Rec u = store.userByName(J.s0(p, "id_card", "idCard"));
                if (u == null) return J.err(-1, "该用户不存在");
                if (!J.s0(p, "question_type").equals(J.s(u.o, "mb_type")) || !J.s0(p, "question_answer").equals(J.s(u.o, "mb_answer"))) {
                    return J.err(-1, "密保答案错误");
                }
                u.o.addProperty("password", J.s0(p, "password"));
                return J.ok();
            }
            default:
                return null;
        }
    }

    private boolean codeOk(String phone, String code) {
        return phone != null && code != null && code.equals(store.codes.get(phone));
    }

    /** Login answer: a new token plus the user. */
    private JsonObject login(Store.Rec u) {
        String token = UUID.randomUUID().toString().replace("-", "");
        store.tokens.put(token, u.id);
        JsonObject user = J.o("id", u.id, "user_id", u.id, "user_type", 1);
        for (String k : new String[]{"username", "real_name", "nick_name", "image", "phone_number", "sex", "birthday"}) {
            if (u.o.has(k)) user.add(k, u.o.get(k).deepCopy());
        }
        JsonObject r = J.ok("uID", u.id, "user_id", u.id, "userId", u.id, "accessToken", token, "user", user);
        for (Map.Entry<String, JsonElement> e : user.entrySet()) if (!r.has(e.getKey())) r.add(e.getKey(), e.getValue());
        return r;
    }

    // ---------------------------------------------------------------- profile

    private JsonObject profile(String op, Ctx c) {
        Store.Rec u = store.user(c.subject);
        switch (op) {
            case "get":
                return profileView(u);
            case "save":
                mergeProfile(u, J.payload(c.p));
                return profileView(u);
            case "complete": {
                Store.Rec target = store.userByName(J.s(c.p, "account"));
                if (target != null) u = target;
                JsonObject in = J.payload(c.p);
                in.remove("account");
                mergeProfile(u, in);
                return J.ok("qr_image", J.s(u.o, "qr_pic"), "user_id", u.id);
            }
            case "signRight": {
                String name = J.s0(c.p, "sign_name");
                String number = J.s0(c.p, "sign_number");
                for (JsonObject d : J.objects(store.catalog("doctors"))) {
                    if (name.equals(J.s(d, "real_name", "name")) && number.equals(J.s(d, "phone", "phone_number", "sign_number", "user_number"))) {
                        JsonObject r = J.ok();
                        J.merge(r, d);
                        r.addProperty("is_right", 1);
                        r.addProperty("sign_id", J.n(d, "user_id", "id"));
                        return r;
                    }
                }
                return J.ok("is_right", 0);
            }
            case "rongToken": {
                Store.Rec who = store.user(J.n(c.p, "user_id"));
                if (who == null) who = c.caller;
                if (!who.o.has("rong_token")) who.o.addProperty("rong_token", UUID.randomUUID().toString().replace("-", ""));
                return J.ok("token", J.s(who.o, "rong_token"));
            }
            case "settings": {
                JsonObject set = J.obj(u.o, "settings");
                JsonObject dto = J.o("id", u.id);
                for (String s : SETTINGS) {
                    String f = "setting_" + s.substring(s.indexOf(':') + 1);
                    dto.add(f, set.has(f) ? set.get(f) : J.el(1));
                }
                return J.ok("contentDto", dto);
            }
            case "saveSetting": {
                String type = J.s0(c.p, "set_type");
                for (String s : SETTINGS) {
                    if (s.startsWith(type + ":")) {
                        J.obj(u.o, "settings").addProperty("setting_" + s.substring(s.indexOf(':') + 1), J.n(c.p, "set_content"));
                        return J.ok();
                    }
                }
                return J.err(-1, "未知的设置类型");
            }
            default:
                return null;
        }
    }

    private void mergeProfile(Store.Rec u, JsonObject in) {
        for (Map.Entry<String, JsonElement> e : in.entrySet()) {
            String k = PROFILE_KEYS.getOrDefault(e.getKey(), e.getKey());
            JsonElement v = e.getValue();
            if (v.isJsonObject() && u.o.has(k) && u.o.get(k).isJsonObject()) {
                J.merge(u.o.getAsJsonObject(k), v.getAsJsonObject());
            } else {
                u.o.add(k, v.deepCopy());
            }
            if (k.equals("birthday") || k.equals("sex") || k.equals("real_name")) J.obj(u.o, "patientInfo").add(k, v.deepCopy());
        }
        JsonObject patient = J.obj(u.o, "patientInfo");
        if (patient.has("real_name")) u.o.add("real_name", patient.get("real_name").deepCopy());
    }

    /** GetPatientInfo: the stored profile without secrets, area names filled from the "areas" catalog. */
    JsonObject profileView(Store.Rec u) {
        JsonObject v = J.ok();
        J.merge(v, J.without(u.o, SECRET));
        JsonObject patient = J.obj(v, "patientInfo");
        patient.addProperty("user_id", u.id);
        for (String level : new String[]{"province", "city", "district", "town", "community"}) {
            String name = store.areaName(J.n(v, level + "_id"));
            if (name != null && !v.has(level + "_name")) v.addProperty(level + "_name", name);
        }
        return v;
    }

    // ---------------------------------------------------------------- crud and guides

    private JsonObject crud(Routes.Route r, Ctx c) {
        String col = r.col();
        JsonObject p = c.p;
        switch (r.op) {
            case "add": {
                JsonObject in = J.payload(p);
                JsonObject item = J.firstObject(in);
                if (item == null) item = in;
                long id = J.n(item, "id");
                if (id <= 0) id = J.n(p, "id");
                Store.Rec rec = id > 0 ? store.get(col, id) : null;
                if (rec != null && rec.owner == c.subject) {
                    J.merge(rec.o, item);
                    rec.o.addProperty("id", rec.id);
                } else {
                    rec = store.add(col, c.subject, item.deepCopy());
                    if (!rec.o.has("user_id")) rec.o.addProperty("user_id", c.subject);
                    // an adverse-reaction report is listed by the day it was filed; one the patient files stays theirs to edit
                    if (col.equals("adverse") && !rec.o.has("createDate")) rec.o.addProperty("createDate", J.today());
                    if (col.equals("adverse") && !rec.o.has("judgeRole")) rec.o.addProperty("judgeRole", "病人创建");
                    // the scales are dated by the server on the day they are taken
                    if (SCALES.contains(col) && !rec.o.has("createDate")) rec.o.addProperty("createDate", J.today());
                }
                return J.ok("id", rec.id, "returnType", 0, "master_id", 0);
            }
            case "list": {
                if (J.n(p, "infoId") > 0) return crudDetail(col, null, c);
                List<JsonObject> items = new ArrayList<>();
                String filter = r.arg(3);
                for (Store.Rec x : sorted(store.of(col, c.subject))) {
                    if (filter != null && J.s(p, filter) != null && !J.s(p, filter).equals(J.s(x.o, filter, "test_type", "type"))) continue;
                    items.add(x.o);
                }
                String key = r.arg(1);
                JsonObject res = J.page(items, p, key == null || key.equals("-") ? "items" : key);
                if (key == null || key.equals("-")) res.remove("items");
                String labels = r.arg(2);
                if (labels != null && labels.contains(":")) {
                    String[] kv = labels.split(":");
                    JsonArray a = new JsonArray();
                    for (JsonObject o : J.slice(items, p)) a.add(J.o(label(o, kv[1]), J.n(o, "id")));
                    res.add(kv[0], a);
                }
                res.addProperty("isNull", items.isEmpty() ? 1 : 0);
                return res;
            }
            case "detail":
                return crudDetail(col, r.arg(1), c);
            case "delete": {
                Store.Rec rec = store.get(col, J.n(p, "id", "infoId", "mt_id", "mid", "reactionId"));
                if (rec == null || rec.owner != c.subject && rec.owner != c.caller.id) return J.err(-1, "记录不存在");
                store.remove(col, rec.id);
                return J.ok();
            }
            case "recent": {
                List<Store.Rec> all = sorted(store.of(col, c.subject));
                if (all.isEmpty()) return J.ok("isNULL", 1, "isNull", 1);
                return spread(all.get(0).o);
            }
            case "result": {
                Store.Rec rec = store.get(col, J.n(p, "infoId", "id"));
                if (rec == null) return J.err(-1, "记录不存在");
                JsonObject in = J.payload(p);
                J.merge(rec.o, in);
                if (rec.o.has("info") && rec.o.get("info").isJsonObject()) {
                    JsonObject info = rec.o.getAsJsonObject("info");
                    J.merge(info, in);
                    // guides: accepting moves a waiting guide (2) on to accepted (3); feedback is the effect
                    if (J.n(in, "receiveIntervention") == 1 && J.n(info, "meddle_status") == 2) info.addProperty("meddle_status", 3);
                    if (J.n(in, "feedback") > 0) info.addProperty("effect", J.n(in, "feedback"));
                }
                rec.o.addProperty("state", 1);
                return J.ok();
            }
            default:
                return null;
        }
    }

    private JsonObject crudDetail(String col, String key, Ctx c) {
        Store.Rec rec = store.get(col, J.n(c.p, "id", "infoId", "mt_id", "reactionId"));
        if (rec == null) return J.err(-1, "记录不存在");
        if (key == null) return spread(rec.o);
        return J.ok(key, rec.o.deepCopy(), "id", rec.id);
    }

    /** A stored object as the whole answer (guides are stored in the shape their screen reads). */
    private static JsonObject spread(JsonObject o) {
        JsonObject r = J.ok("isNULL", 0, "isNull", 0);
        J.merge(r, o);
        return r;
    }

    /** Newest first: by create_date (or createDate), then by id. */
    static List<Store.Rec> sorted(List<Store.Rec> recs) {
        List<Store.Rec> r = new ArrayList<>(recs);
        r.sort(Comparator.comparing((Store.Rec x) -> J.s0(x.o, "create_date", "createDate", "test_date", "check_date"))
                .thenComparingLong(x -> x.id).reversed());
        return r;
    }

    private static String label(JsonObject o, String field) {
        String v = J.s(o, field, "create_date", "createDate");
        return v == null ? "" : v;
    }

    // ---------------------------------------------------------------- catalogs

    private JsonObject catalog(Routes.Route r, Ctx c) {
        String name = r.arg(0);
        JsonObject p = c.p;
        switch (r.op) {
            case "list":
            case "all":
            case "page": {
                List<JsonObject> items = filter(J.objects(store.catalog(name)), r, p);
                if (name.equals("news") && c.caller != null) {
                    for (JsonObject o : items) {
                        boolean mine = false;
                        for (Store.Rec x : store.of("collection", c.caller.id)) mine |= J.n(x.o, "theme_id") == J.n(o, "id") && "0".equals(J.s(x.o, "type"));
                        o.addProperty("is_collect", mine ? 1 : 0);
                    }
                }
                if (name.equals("classicCase") && c.caller != null) {
                    for (JsonObject o : items) J.merge(o, social.likes(name, J.n(o, "id"), c.caller.id));
                }
                if (r.op.equals("list")) {
                    JsonObject res = J.page(items, p, r.arg(1));
                    // JsonBean.getDrug reads the same page under drugMapList.list
                    if (name.equals("drugs")) res.add("drugMapList", J.o("list", res.get(r.arg(1)).deepCopy()));
                    return res;
                }
                if (r.op.equals("all")) return J.ok(r.arg(1), J.arr(items));
                JsonObject page = J.page(items, p, "list");
                JsonObject res = page.deepCopy();
                page.remove("errorCode");
                page.remove("errorMessage");
                res.add(r.arg(1), page);
                return res;
            }
            case "item": {
                long id = J.n(p, "id", "news_id", "drug_id", "topic_id");
                for (String part : name.split("\\+")) {
                    JsonObject item = store.catalogItem(part, id);
                    if (item != null) {
                        JsonObject res = J.ok(r.arg(1), item);
                        for (Map.Entry<String, JsonElement> e : item.entrySet()) if (!res.has(e.getKey())) res.add(e.getKey(), e.getValue());
                        return res;
                    }
                }
                return J.err(-1, "内容不存在");
            }
            case "match": {
                List<JsonObject> items = filter(J.objects(store.catalog(name)), r, p);
                if (items.isEmpty()) return J.err(-1, "未找到");
                JsonObject res = J.ok();
                J.merge(res, items.get(0));
                return res;
            }
            case "object": {
                JsonElement e = store.catalogRaw(name);
                JsonObject res = J.ok();
                if (e.isJsonObject()) J.merge(res, e.getAsJsonObject());
                else if (e.isJsonArray() && e.getAsJsonArray().size() > 0) J.merge(res, e.getAsJsonArray().get(0).getAsJsonObject());
                return res;
            }
            case "url": {
                JsonElement urls = store.catalogRaw("urls");
                String t = urls.isJsonObject() ? J.s(urls.getAsJsonObject(), name) : null;
                if (t == null) return J.err(-1, "暂无链接");
                for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) t = t.replace("{" + e.getKey() + "}", e.getValue().getAsString());
                }
                JsonObject res = J.ok("url", t);
                JsonObject news = store.catalogItem("news", J.n(p, "newsId", "news_id"));
                if (news != null) res.add("summary", J.el(J.s(news, "summary", "title")));
                Store.Rec topic = store.get("signCircle", J.n(p, "topic_id"));
                if (topic != null) res.add("signCircle", topic.o.deepCopy());
                return res;
            }
            case "area": {
                JsonObject map = new JsonObject();
                long parent = J.n(p, "id");
                for (JsonObject a : J.objects(store.catalog(name))) {
                    if (J.n(a, "parent_id") == parent) map.addProperty(J.s0(a, "name"), J.n(a, "id"));
                }
                return J.ok("areaMap", map);
            }
            default:
                return null;
        }
    }

    /** Keyword search over the items' texts, plus "request key:item key" equality filters from the route. */
    private static List<JsonObject> filter(List<JsonObject> items, Routes.Route r, JsonObject p) {
        String kw = null;
        for (String k : KEYWORD) if (kw == null && !J.s0(p, k).isEmpty()) kw = J.s(p, k);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            boolean keep = kw == null || texts(o).contains(kw);
            for (int i = 1; i < r.args.length && keep; i++) {
                String[] kv = r.args[i].split(":");
                if (kv.length == 2 && !J.s0(p, kv[0]).isEmpty() && o.has(kv[1])) keep = J.s0(p, kv[0]).equals(J.s0(o, kv[1]));
            }
            if (keep) out.add(o);
        }
        return out;
    }

    private static String texts(JsonObject o) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive()) b.append(e.getValue().getAsString()).append('\n');
        }
        return b.toString();
    }

    // ---------------------------------------------------------------- upload

    /** Stores each uploaded file under "/yyyyMM/&lt;uuid&gt;.&lt;ext&gt;" and answers the relative paths. */
    JsonObject upload(List<Store.Upload> uploads) {
        JsonArray paths = new JsonArray();
        for (Store.Upload u : uploads) {
            int dot = u.name.lastIndexOf('.');
            String rel = "/" + new SimpleDateFormat("yyyyMM").format(new Date()) + "/" + UUID.randomUUID().toString().replace("-", "")
                    + (dot >= 0 ? u.name.substring(dot).toLowerCase() : "");
            store.files.put(rel, u);
            paths.add(rel);
        }
        if (paths.size() == 0) return J.err(-1, "没有收到文件");
        return J.ok("pathArray", paths, "FileList", paths.deepCopy());
    }
}
