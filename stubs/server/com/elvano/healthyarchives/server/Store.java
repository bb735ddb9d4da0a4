// Backend stand-in used by tests and the start: all state in memory, catalogs read from the catalog folder.
package com.elvano.healthyarchives.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {
    /** One stored object of a collection, owned by a user id. */
    static final class Rec {
        final long id;
        long owner;
        final String day;
        JsonObject o;

        Rec(long id, long owner, JsonObject o) {
            this.id = id;
            this.owner = owner;
            this.o = o;
            this.day = Json.today();
        }
    }

    /** An uploaded file. */
    static final class Upload {
        final String name;
        final byte[] bytes;

        Upload(String name, byte[] bytes) {
            this.name = name;
            this.bytes = bytes;
        }
    }

    final File catalogDir;
    private final Map<String, List<Rec>> cols = new HashMap<>();
    final Map<String, Long> tokens = new HashMap<>();
    /** phone → the last SMS code issued for it. */
    final Map<String, String> codes = new HashMap<>();
    /** relative path ("/yyyyMM/uuid.ext") → file. */
    final Map<String, Upload> files = new HashMap<>();
    /** Id sequence per collection ("items" numbers the entries inside records). */
    private final Map<String, Long> seqs = new HashMap<>();
    /** Collection → the time of the catalog file its items were last taken from. */
    private final Map<String, Long> seeded = new HashMap<>();

    Store(File catalogDir) {
        this.catalogDir = catalogDir;
    }

    /**
     * A collection. It takes the items of catalogDir/&lt;name&gt;.json (an array) on first use, and those with a new
     * "id" whenever a test has written the file since: this is how tests supply what others write for a user
     * (guides, messages, friend applications); each item belongs to its "user_id".
     */
    List<Rec> col(String name) {
        List<Rec> c = cols.get(name);
        if (c == null) {
            c = new ArrayList<>();
            cols.put(name, c);
        }
        File f = catalogDir == null || name.equals("users") ? null : new File(catalogDir, name + ".json");
        long stamp = f != null && f.isFile() ? f.lastModified() : 0;
        if (stamp != 0 && stamp != seeded.getOrDefault(name, 0L)) {
            // a rewritten file adds only the items with an id not held yet
            boolean first = seeded.put(name, stamp) == null;
            for (JsonObject item : Json.objects(catalog(name))) {
                long id = Json.longValue(item, "id");
                boolean held = id <= 0 && !first;
                for (Rec r : c) held |= r.id == id;
                if (held) continue;
                if (id <= 0) id = nextId(name);
                seqs.put(name, Math.max(seqs.getOrDefault(name, 0L), id));
                item.addProperty("id", id);
                c.add(new Rec(id, Json.longValue(item, "user_id", "userId", "patient_id"), item));
            }
        }
        return c;
    }

    long nextId(String col) {
        long id = seqs.getOrDefault(col, 0L) + 1;
        seqs.put(col, id);
        return id;
    }

    Rec add(String col, long owner, JsonObject o) {
        col(col);
        Rec r = new Rec(nextId(col), owner, o);
        o.addProperty("id", r.id);
        col(col).add(r);
        return r;
    }

    Rec get(String col, long id) {
        for (Rec r : col(col)) if (r.id == id) return r;
        return null;
    }

    /** The owner's records, newest first. */
    List<Rec> of(String col, long owner) {
        List<Rec> r = new ArrayList<>();
        for (Rec x : col(col)) if (x.owner == owner) r.add(0, x);
        return r;
    }

    boolean remove(String col, long id) {
        return col(col).removeIf(r -> r.id == id);
    }

    Rec user(long id) {
        return id > 0 ? get("users", id) : null;
    }

    /** A user by login name: phone number or ID card. */
    Rec userByName(String name) {
        if (name == null || name.isEmpty()) return null;
        for (Rec r : col("users")) {
            if (name.equals(Json.string(r.o, "username")) || name.equals(Json.string(r.o, "idCard")) || name.equals(Json.string(r.o, "phone_number"))) return r;
        }
        return null;
    }

    /** catalogDir/&lt;name&gt;.json as written by a test; a missing file is an empty catalog. */
    JsonElement catalogRaw(String name) {
        File f = new File(catalogDir, name + ".json");
        if (catalogDir == null || !f.isFile()) return new JsonArray();
        try (Reader in = Files.newBufferedReader(f.toPath(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in);
        } catch (IOException | RuntimeException e) {
            throw new IllegalStateException("bad catalog file " + f, e);
        }
    }

    /** The items of a catalog; "a+b" joins two catalogs. */
    JsonArray catalog(String name) {
        JsonArray all = new JsonArray();
        for (String part : name.split("\\+")) {
            JsonElement e = catalogRaw(part);
            if (e.isJsonArray()) all.addAll(e.getAsJsonArray());
        }
        return all;
    }

    JsonObject catalogItem(String name, long id) {
        for (JsonObject o : Json.objects(catalog(name))) if (Json.longValue(o, "id") == id) return o;
        return null;
    }

    /** Name of an area from the "areas" catalog. */
    String areaName(long id) {
        JsonObject a = id > 0 ? catalogItem("areas", id) : null;
        return a == null ? null : Json.string(a, "name");
    }
}
