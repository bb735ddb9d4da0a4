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

/**
 * Turns a matched route and its merged request fields into a JSON answer for the local backend,
 * working directly on the shared Store, which BackendServer locks around each call. Auth routes
 * run first, with no caller. Every other route resolves a caller from accessToken, uID or user_id,
 * and a subject from user_id. Catalog routes then answer without a login, while the rest need a
 * caller, except completing the profile of an account that already exists. Profile and crud
 * requests are served here; rec, mon and derived go to Records and the other kinds to Social.
 */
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
        boolean newAccount = r.kind.equals("profile") && r.op.equals("complete") && store.userByName(Json.string(p, "account")) != null;
        if (c.caller == null && !newAccount) return Json.err(1001, "请重新登录");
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
        Long byToken = store.tokens.get(Json.stringOrEmpty(p, "accessToken"));
        Store.Rec caller = byToken == null ? null : store.user(byToken);
        if (caller == null) caller = store.user(Json.longValue(p, "uID"));
        if (caller == null) caller = store.user(Json.longValue(p, "user_id", "userId"));
        Store.Rec subject = store.user(Json.longValue(p, "user_id"));
        return new Ctx(p, caller, subject != null ? subject.id : caller == null ? 0 : caller.id);
    }

    // ---------------------------------------------------------------- auth

    private JsonObject auth(String op, JsonObject p) {
        switch (op) {
            case "sendCode": {
                String phone = Json.string(p, "phone", "phone_num", "username");
                String type = Json.stringOrEmpty(p, "verifyType");
                Store.Rec u = store.userByName(phone);
                if (phone == null || phone.isEmpty()) return Json.err(-1, "请输入手机号");
                if (type.equals("0") && u != null) return Json.err(-1, "该手机号已注册");
                if (type.equals("1") && u == null) return Json.err(-1, "该手机号未注册");
                store.codes.put(phone, String.valueOf(1000 + random.nextInt(9000)));
                return Json.ok("errorMessage", "验证码已发送");
            }
            case "judgeCode":
                return codeOk(Json.string(p, "username", "phone", "phone_num"), Json.string(p, "verifyCode")) ? Json.ok() : Json.err(-1, "验证码错误");
            case "isPhone":
                return Json.stringOrEmpty(p, "phone_num", "phone").matches("1\\d{10}") ? Json.ok() : Json.err(-1, "请输入正确的手机号");
            case "regist": {
                String phone = Json.stringOrEmpty(p, "username", "phone");
                if (store.userByName(phone) != null) return Json.err(-1, "该手机号已注册");
                if (!codeOk(phone, Json.string(p, "verifyCode"))) return Json.err(-1, "验证码错误");
                store.codes.remove(phone);
                Store.Rec u = store.add("users", 0, Json.objectOf("username", phone, "phone_number", phone,
                        "password", Json.stringOrEmpty(p, "password"), "user_type", 1, "create_date", Json.now()));
                u.owner = u.id;
                return login(u);
            }
            case "registIdcard": {
                String card = Json.stringOrEmpty(p, "idCard");
                if (card.isEmpty()) return Json.err(-1, "请输入身份证号");
                if (store.userByName(card) != null) return Json.err(3, "该身份证号已注册");
                Store.Rec u = store.add("users", 0, Json.objectOf("username", card, "idCard", card, "password", Json.stringOrEmpty(p, "password"),
                        "mb_type", Json.stringOrEmpty(p, "mb_type"), "mb_answer", Json.stringOrEmpty(p, "mb_answer"), "user_type", 1, "create_date", Json.now()));
                u.owner = u.id;
                return login(u);
            }
            case "login": {
                String name = Json.stringOrEmpty(p, "account").isEmpty() ? Json.stringOrEmpty(p, "username") : Json.stringOrEmpty(p, "account");
                Store.Rec u = store.userByName(name);
                if (u == null) return Json.err(-1, "该用户不存在");
                String pwd = Json.stringOrEmpty(p, "password");
                if (!pwd.equals(Json.string(u.o, "password")) && !codeOk(name, pwd)) return Json.err(-1, "密码错误");
                return login(u);
            }
            case "modifyPassword": {
                String phone = Json.stringOrEmpty(p, "username");
                Store.Rec u = store.userByName(phone);
                if (u == null) return Json.err(-1, "该用户不存在");
                if (!codeOk(phone, Json.string(p, "verifyCode"))) return Json.err(-1, "验证码错误");
                store.codes.remove(phone);
                u.o.addProperty("password", Json.stringOrEmpty(p, "password"));
                return login(u);
            }
            case "modifyIdcardPw": {
                Store.Rec u = store.userByName(Json.stringOrEmpty(p, "id_card", "idCard"));
                if (u == null) return Json.err(-1, "该用户不存在");
                if (!Json.stringOrEmpty(p, "question_type").equals(Json.string(u.o, "mb_type")) || !Json.stringOrEmpty(p, "question_answer").equals(Json.string(u.o, "mb_answer"))) {
                    return Json.err(-1, "密保答案错误");
                }
                u.o.addProperty("password", Json.stringOrEmpty(p, "password"));
                return Json.ok();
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
        JsonObject user = Json.objectOf("id", u.id, "user_id", u.id, "user_type", 1);
        for (String k : new String[]{"username", "real_name", "nick_name", "image", "phone_number", "sex", "birthday"}) {
            if (u.o.has(k)) user.add(k, u.o.get(k).deepCopy());
        }
        JsonObject r = Json.ok("uID", u.id, "user_id", u.id, "userId", u.id, "accessToken", token, "user", user);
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
                mergeProfile(u, Json.payload(c.p));
                return profileView(u);
            case "complete": {
                Store.Rec target = store.userByName(Json.string(c.p, "account"));
                if (target != null) u = target;
                JsonObject in = Json.payload(c.p);
                in.remove("account");
                mergeProfile(u, in);
                return Json.ok("qr_image", Json.string(u.o, "qr_pic"), "user_id", u.id);
            }
            case "signRight": {
                String name = Json.stringOrEmpty(c.p, "sign_name");
                String number = Json.stringOrEmpty(c.p, "sign_number");
                for (JsonObject d : Json.objects(store.catalog("doctors"))) {
                    if (name.equals(Json.string(d, "real_name", "name")) && number.equals(Json.string(d, "phone", "phone_number", "sign_number", "user_number"))) {
                        JsonObject r = Json.ok();
                        Json.merge(r, d);
                        r.addProperty("is_right", 1);
                        r.addProperty("sign_id", Json.longValue(d, "user_id", "id"));
                        return r;
                    }
                }
                return Json.ok("is_right", 0);
            }
            case "rongToken": {
                Store.Rec who = store.user(Json.longValue(c.p, "user_id"));
                if (who == null) who = c.caller;
                if (!who.o.has("rong_token")) who.o.addProperty("rong_token", UUID.randomUUID().toString().replace("-", ""));
                return Json.ok("token", Json.string(who.o, "rong_token"));
            }
            case "settings": {
                JsonObject set = Json.obj(u.o, "settings");
                JsonObject dto = Json.objectOf("id", u.id);
                for (String s : SETTINGS) {
                    String f = "setting_" + s.substring(s.indexOf(':') + 1);
                    dto.add(f, set.has(f) ? set.get(f) : Json.element(1));
                }
                return Json.ok("contentDto", dto);
            }
            case "saveSetting": {
                String type = Json.stringOrEmpty(c.p, "set_type");
                for (String s : SETTINGS) {
                    if (s.startsWith(type + ":")) {
                        Json.obj(u.o, "settings").addProperty("setting_" + s.substring(s.indexOf(':') + 1), Json.longValue(c.p, "set_content"));
                        return Json.ok();
                    }
                }
                return Json.err(-1, "未知的设置类型");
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
                Json.merge(u.o.getAsJsonObject(k), v.getAsJsonObject());
            } else {
                u.o.add(k, v.deepCopy());
            }
            if (k.equals("birthday") || k.equals("sex") || k.equals("real_name")) Json.obj(u.o, "patientInfo").add(k, v.deepCopy());
        }
        JsonObject patient = Json.obj(u.o, "patientInfo");
        if (patient.has("real_name")) u.o.add("real_name", patient.get("real_name").deepCopy());
    }

    /** GetPatientInfo: the stored profile without secrets, area names filled from the "areas" catalog. */
    JsonObject profileView(Store.Rec u) {
        JsonObject v = Json.ok();
        Json.merge(v, Json.without(u.o, SECRET));
        JsonObject patient = Json.obj(v, "patientInfo");
        patient.addProperty("user_id", u.id);
        for (String level : new String[]{"province", "city", "district", "town", "community"}) {
            String name = store.areaName(Json.longValue(v, level + "_id"));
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
                JsonObject in = Json.payload(p);
                JsonObject item = Json.firstObject(in);
                if (item == null) item = in;
                long id = Json.longValue(item, "id");
                if (id <= 0) id = Json.longValue(p, "id");
                Store.Rec rec = id > 0 ? store.get(col, id) : null;
                if (rec != null && rec.owner == c.subject) {
                    Json.merge(rec.o, item);
                    rec.o.addProperty("id", rec.id);
                } else {
                    rec = store.add(col, c.subject, item.deepCopy());
                    if (!rec.o.has("user_id")) rec.o.addProperty("user_id", c.subject);
                    // an adverse-reaction report is listed by the day it was filed; one the patient files stays theirs to edit
                    if (col.equals("adverse") && !rec.o.has("createDate")) rec.o.addProperty("createDate", Json.today());
                    if (col.equals("adverse") && !rec.o.has("judgeRole")) rec.o.addProperty("judgeRole", "病人创建");
                    // the scales are dated by the server on the day they are taken
                    if (SCALES.contains(col) && !rec.o.has("createDate")) rec.o.addProperty("createDate", Json.today());
                }
                return Json.ok("id", rec.id, "returnType", 0, "master_id", 0);
            }
            case "list": {
                if (Json.longValue(p, "infoId") > 0) return crudDetail(col, null, c);
                List<JsonObject> items = new ArrayList<>();
                String filter = r.arg(3);
                for (Store.Rec x : sorted(store.of(col, c.subject))) {
                    if (filter != null && Json.string(p, filter) != null && !Json.string(p, filter).equals(Json.string(x.o, filter, "test_type", "type"))) continue;
                    items.add(x.o);
                }
                String key = r.arg(1);
                JsonObject res = Json.page(items, p, key == null || key.equals("-") ? "items" : key);
                if (key == null || key.equals("-")) res.remove("items");
                String labels = r.arg(2);
                if (labels != null && labels.contains(":")) {
                    String[] kv = labels.split(":");
                    JsonArray a = new JsonArray();
                    for (JsonObject o : Json.slice(items, p)) a.add(Json.objectOf(label(o, kv[1]), Json.longValue(o, "id")));
                    res.add(kv[0], a);
                }
                res.addProperty("isNull", items.isEmpty() ? 1 : 0);
                return res;
            }
            case "detail":
                return crudDetail(col, r.arg(1), c);
            case "delete": {
                Store.Rec rec = store.get(col, Json.longValue(p, "id", "infoId", "mt_id", "mid", "reactionId"));
                if (rec == null || rec.owner != c.subject && rec.owner != c.caller.id) return Json.err(-1, "记录不存在");
                store.remove(col, rec.id);
                return Json.ok();
            }
            case "recent": {
                List<Store.Rec> all = sorted(store.of(col, c.subject));
                if (all.isEmpty()) return Json.ok("isNULL", 1, "isNull", 1);
                return spread(all.get(0).o);
            }
            case "result": {
                Store.Rec rec = store.get(col, Json.longValue(p, "infoId", "id"));
                if (rec == null) return Json.err(-1, "记录不存在");
                JsonObject in = Json.payload(p);
                Json.merge(rec.o, in);
                if (rec.o.has("info") && rec.o.get("info").isJsonObject()) {
                    JsonObject info = rec.o.getAsJsonObject("info");
                    Json.merge(info, in);
                    // guides: accepting moves a waiting guide (2) on to accepted (3); feedback is the effect
                    if (Json.longValue(in, "receiveIntervention") == 1 && Json.longValue(info, "meddle_status") == 2) info.addProperty("meddle_status", 3);
                    if (Json.longValue(in, "feedback") > 0) info.addProperty("effect", Json.longValue(in, "feedback"));
                }
                rec.o.addProperty("state", 1);
                return Json.ok();
            }
            default:
                return null;
        }
    }

    private JsonObject crudDetail(String col, String key, Ctx c) {
        Store.Rec rec = store.get(col, Json.longValue(c.p, "id", "infoId", "mt_id", "reactionId"));
        if (rec == null) return Json.err(-1, "记录不存在");
        if (key == null) return spread(rec.o);
        return Json.ok(key, rec.o.deepCopy(), "id", rec.id);
    }

    /** A stored object as the whole answer (guides are stored in the shape their screen reads). */
    private static JsonObject spread(JsonObject o) {
        JsonObject r = Json.ok("isNULL", 0, "isNull", 0);
        Json.merge(r, o);
        return r;
    }

    /** Newest first: by create_date (or createDate), then by id. */
    static List<Store.Rec> sorted(List<Store.Rec> recs) {
        List<Store.Rec> r = new ArrayList<>(recs);
        r.sort(Comparator.comparing((Store.Rec x) -> Json.stringOrEmpty(x.o, "create_date", "createDate", "test_date", "check_date"))
                .thenComparingLong(x -> x.id).reversed());
        return r;
    }

    private static String label(JsonObject o, String field) {
        String v = Json.string(o, field, "create_date", "createDate");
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
                List<JsonObject> items = filter(Json.objects(store.catalog(name)), r, p);
                if (name.equals("news") && c.caller != null) {
                    for (JsonObject o : items) {
                        boolean mine = false;
                        for (Store.Rec x : store.of("collection", c.caller.id)) mine |= Json.longValue(x.o, "theme_id") == Json.longValue(o, "id") && "0".equals(Json.string(x.o, "type"));
                        o.addProperty("is_collect", mine ? 1 : 0);
                    }
                }
                if (name.equals("classicCase") && c.caller != null) {
                    for (JsonObject o : items) Json.merge(o, social.likes(name, Json.longValue(o, "id"), c.caller.id));
                }
                if (r.op.equals("list")) {
                    JsonObject res = Json.page(items, p, r.arg(1));
                    // JsonBean.getDrug reads the same page under drugMapList.list
                    if (name.equals("drugs")) res.add("drugMapList", Json.objectOf("list", res.get(r.arg(1)).deepCopy()));
                    return res;
                }
                if (r.op.equals("all")) return Json.ok(r.arg(1), Json.arr(items));
                JsonObject page = Json.page(items, p, "list");
                JsonObject res = page.deepCopy();
                page.remove("errorCode");
                page.remove("errorMessage");
                res.add(r.arg(1), page);
                return res;
            }
            case "item": {
                long id = Json.longValue(p, "id", "news_id", "drug_id", "topic_id");
                for (String part : name.split("\\+")) {
                    JsonObject item = store.catalogItem(part, id);
                    if (item != null) {
                        JsonObject res = Json.ok(r.arg(1), item);
                        for (Map.Entry<String, JsonElement> e : item.entrySet()) if (!res.has(e.getKey())) res.add(e.getKey(), e.getValue());
                        return res;
                    }
                }
                return Json.err(-1, "内容不存在");
            }
            case "match": {
                List<JsonObject> items = filter(Json.objects(store.catalog(name)), r, p);
                if (items.isEmpty()) return Json.err(-1, "未找到");
                JsonObject res = Json.ok();
                Json.merge(res, items.get(0));
                return res;
            }
            case "object": {
                JsonElement e = store.catalogRaw(name);
                JsonObject res = Json.ok();
                if (e.isJsonObject()) Json.merge(res, e.getAsJsonObject());
                else if (e.isJsonArray() && e.getAsJsonArray().size() > 0) Json.merge(res, e.getAsJsonArray().get(0).getAsJsonObject());
                return res;
            }
            case "url": {
                JsonElement urls = store.catalogRaw("urls");
                String t = urls.isJsonObject() ? Json.string(urls.getAsJsonObject(), name) : null;
                if (t == null) return Json.err(-1, "暂无链接");
                for (Map.Entry<String, JsonElement> e : p.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) t = t.replace("{" + e.getKey() + "}", e.getValue().getAsString());
                }
                JsonObject res = Json.ok("url", t);
                JsonObject news = store.catalogItem("news", Json.longValue(p, "newsId", "news_id"));
                if (news != null) res.add("summary", Json.element(Json.string(news, "summary", "title")));
                Store.Rec topic = store.get("signCircle", Json.longValue(p, "topic_id"));
                if (topic != null) res.add("signCircle", topic.o.deepCopy());
                return res;
            }
            case "area": {
                JsonObject map = new JsonObject();
                long parent = Json.longValue(p, "id");
                for (JsonObject a : Json.objects(store.catalog(name))) {
                    if (Json.longValue(a, "parent_id") == parent) map.addProperty(Json.stringOrEmpty(a, "name"), Json.longValue(a, "id"));
                }
                return Json.ok("areaMap", map);
            }
            default:
                return null;
        }
    }

    /** Keyword search over the items' texts, plus "request key:item key" equality filters from the route. */
    private static List<JsonObject> filter(List<JsonObject> items, Routes.Route r, JsonObject p) {
        String kw = null;
        for (String k : KEYWORD) if (kw == null && !Json.stringOrEmpty(p, k).isEmpty()) kw = Json.string(p, k);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) {
            boolean keep = kw == null || texts(o).contains(kw);
            for (int i = 1; i < r.args.length && keep; i++) {
                String[] kv = r.args[i].split(":");
                if (kv.length == 2 && !Json.stringOrEmpty(p, kv[0]).isEmpty() && o.has(kv[1])) keep = Json.stringOrEmpty(p, kv[0]).equals(Json.stringOrEmpty(o, kv[1]));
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
        if (paths.size() == 0) return Json.err(-1, "没有收到文件");
        return Json.ok("pathArray", paths, "FileList", paths.deepCopy());
    }
}
