// Backend stand-in used by tests and the start: JSON helpers shared by the handlers.
package com.elvano.healthyarchives.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Json {
    /** Keys of the common envelope; never part of a payload. */
    static final Set<String> ENVELOPE = new HashSet<>(Arrays.asList("nonce", "timestamp", "signature", "apiVersion",
            "appVersion", "appType", "userType", "username", "user_name", "truename", "accessToken", "uID"));
    /** Keys that address a record rather than carry its content. */
    static final Set<String> META = new HashSet<>(Arrays.asList("user_id", "userId", "type", "mt_id", "mid", "id",
            "infoId", "pageIndex", "pageSize", "isCreate", "createOrmodify", "saveOrModify", "isEditDate",
            "new0rEdit", "oldDate", "date", "master_id", "historyId", "patient_id"));

    private Json() {
    }

    static String string(JsonObject o, String... keys) {
        for (String k : keys) {
            JsonElement e = o == null ? null : o.get(k);
            if (e != null && e.isJsonPrimitive()) return e.getAsString();
        }
        return null;
    }

    static String stringOrEmpty(JsonObject o, String... keys) {
        String v = string(o, keys);
        return v == null ? "" : v;
    }

    /** The first key holding a number or a numeric string; 0 when none does. */
    static long longValue(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = string(o, k);
            if (v == null || v.trim().isEmpty()) continue;
            try {
                return (long) Double.parseDouble(v.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return 0;
    }

    static Double toDouble(JsonElement e) {
        if (e == null || !e.isJsonPrimitive()) return null;
        try {
            return Double.parseDouble(e.getAsString().trim());
        } catch (NumberFormatException ex) {
            return null;
        }
    }

    static JsonPrimitive number(double d) {
        return d == Math.rint(d) ? new JsonPrimitive((long) d) : new JsonPrimitive(d);
    }

    static JsonObject objectOf(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], element(kv[i + 1]));
        return o;
    }

    static JsonElement element(Object v) {
        if (v == null) return com.google.gson.JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        return new JsonPrimitive(v.toString());
    }

    static JsonObject ok(Object... kv) {
        JsonObject o = objectOf("errorCode", 0, "errorMessage", "成功");
        merge(o, objectOf(kv));
        return o;
    }

    static JsonObject err(int code, String message) {
        return objectOf("errorCode", code, "errorMessage", message);
    }

    static void merge(JsonObject into, JsonObject from) {
        if (from == null) return;
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue().deepCopy());
    }

    static JsonObject without(JsonObject o, Set<String> keys) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (!keys.contains(e.getKey()) && !e.getValue().isJsonNull()) r.add(e.getKey(), e.getValue().deepCopy());
        }
        return r;
    }

    /** The request minus envelope and addressing keys. */
    static JsonObject payload(JsonObject p) {
        JsonObject r = without(p, ENVELOPE);
        for (String k : META) r.remove(k);
        return r;
    }

    static JsonObject firstObject(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue().isJsonObject()) return e.getValue().getAsJsonObject();
        return null;
    }

    static JsonArray firstArray(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getValue().isJsonArray()) return e.getValue().getAsJsonArray();
        return null;
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || !e.isJsonObject()) {
            e = new JsonObject();
            o.add(key, e);
        }
        return e.getAsJsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonArray arr(List<?> items) {
        JsonArray a = new JsonArray();
        for (Object e : items) a.add(element(e));
        return a;
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> r = new ArrayList<>();
        for (JsonElement e : a) if (e.isJsonObject()) r.add(e.getAsJsonObject());
        return r;
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** The date part ("yyyy-MM-dd") of a date or time text. */
    static String day(String v) {
        return v == null ? "" : v.trim().length() >= 10 ? v.trim().substring(0, 10) : v.trim();
    }

    /** True when the day lies in [start, end]; an empty bound is open. */
    static boolean inRange(String day, String start, String end) {
        String d = day(day);
        return (start == null || start.isEmpty() || d.compareTo(day(start)) >= 0)
                && (end == null || end.isEmpty() || d.compareTo(day(end)) <= 0);
    }

    /** Page of a list: pageIndex is 1-based; no pageSize means one page with everything. */
    static List<JsonObject> slice(List<JsonObject> all, JsonObject p) {
        long size = longValue(p, "pageSize", "page_size");
        if (size <= 0) return all;
        long index = Math.max(1, longValue(p, "pageIndex", "page_index", "page"));
        int from = (int) Math.min(all.size(), (index - 1) * size);
        return all.subList(from, (int) Math.min(all.size(), from + size));
    }

    static int pages(int total, JsonObject p) {
        long size = longValue(p, "pageSize", "page_size");
        return size <= 0 ? (total == 0 ? 0 : 1) : (int) ((total + size - 1) / size);
    }

    /** A paged answer: the page's items under listKey plus totals, in the two naming styles the callers read. */
    static JsonObject page(List<JsonObject> all, JsonObject p, String listKey) {
        List<JsonObject> part = slice(all, p);
        int pages = pages(all.size(), p);
        long index = Math.max(1, longValue(p, "pageIndex", "page_index", "page"));
        JsonObject r = ok("totalNum", all.size(), "totalPages", pages, "total", all.size(), "pages", pages,
                "pageNum", index, "pageSize", longValue(p, "pageSize", "page_size"), "size", part.size(), "lastPage", pages, "isLastPage", index >= pages);
        r.add(listKey, arr(part));
        return r;
    }
}
