// Backend stand-in used by tests and the start: an HTTP server on 127.0.0.1 that answers every path the app calls.
package com.elvano.healthyarchives.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Requests: POST with a JSON body, or form fields, or multipart, or a query
 * string. Answers: HTTP 200 with both shapes at once: the flat answer at the top level and the same
 * answer under dataMap.response, so wrapped and flat readers both find it. Extra paths: /upload.action
 * (multipart, answers pathArray), /download.action?filePath=... and /files/&lt;path&gt; (the stored bytes, or
 * a file of the catalog folder).
 */
public class BackendServer {
    public static final int DEFAULT_PORT = 8090;

    private final Store store;
    private final Handlers handlers;
    private HttpServer http;
    private ExecutorService pool;

    public BackendServer(File catalogDir) {
        store = new Store(catalogDir);
        handlers = new Handlers(store);
    }

    /** Binds 127.0.0.1 on the port (0 = any free port) and starts answering. */
    public BackendServer start(int port) {
        try {
            http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        http.createContext("/", this::handle);
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        return this;
    }

    public BackendServer start() {
        return start(DEFAULT_PORT);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code issued for the phone (never sent anywhere), or null. */
    public String lastCode(String phone) {
        synchronized (store) {
            return store.codes.get(phone);
        }
    }

    /**
     * Copies of the stored objects of a collection (or of the collection a server path writes), owned by the
     * user id, or all of them when userId is null. Collections: "users", the record modules (selfDrugUse,
     * communityDiag, otherTreatment, hospitalClinic, inHospital, peReport, illHistory), "monitor",
     * "bloodGlucose", "diet", "emotion", the crud collections of the route table (adverse, nutrition, ...),
     * "signCircle", "topicComment", "like", "collection", "friend", "family", "newsComment", "articleComment",
     * "order", "newTest", "reform", "newsSort".
     */
    public List<JsonObject> records(String kind, String userId) {
        synchronized (store) {
            String col = kind;
            Routes.Route r = kind.startsWith("/") ? Routes.find(kind) : null;
            if (r != null) {
                col = r.kind.equals("mon") ? "monitor" : r.kind.equals("auth") || r.kind.equals("profile") ? "users"
                        : r.kind.equals("reform") ? "reform" : r.kind.equals("rec") || r.kind.equals("crud") ? r.col() : null;
                if (col == null) throw new IllegalArgumentException("name a collection for " + kind);
            }
            List<JsonObject> out = new ArrayList<>();
            for (Store.Rec x : store.col(col)) {
                if (userId == null || String.valueOf(x.owner).equals(userId)) out.add(x.o.deepCopy());
            }
            return out;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            JsonObject p = new JsonObject();
            form(ex.getRequestURI().getRawQuery(), p);
            if (path.endsWith("/download.action") || path.contains("/files/")) {
                String rel = path.contains("/files/") ? path.substring(path.indexOf("/files/") + 6) : Json.stringOrEmpty(p, "filePath");
                download(ex, rel);
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            List<Store.Upload> uploads = new ArrayList<>();
            if (type.startsWith("multipart/")) {
                multipart(body, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""), p, uploads);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                form(new String(body, StandardCharsets.UTF_8), p);
            } else if (body.length > 0) {
                JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) Json.merge(p, e.getAsJsonObject());
            }
            JsonObject res;
            synchronized (store) {
                if (path.endsWith("/upload.action")) {
                    res = handlers.upload(uploads);
                } else {
                    Routes.Route r = Routes.find(path);
                    res = r == null ? null : handlers.handle(r, p);
                }
            }
            if (res == null) {
                send(ex, 404, "application/json;charset=utf-8", Json.err(404, "接口不存在").toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            JsonObject out = res.deepCopy();
            out.add("dataMap", Json.objectOf("response", res));
            send(ex, 200, "application/json;charset=utf-8", out.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "application/json;charset=utf-8", Json.err(500, String.valueOf(e)).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    private void download(HttpExchange ex, String rel) throws IOException {
        byte[] bytes = null;
        synchronized (store) {
            Store.Upload u = store.files.get(rel.startsWith("/") ? rel : "/" + rel);
            if (u != null) bytes = u.bytes;
        }
        File f = store.catalogDir == null ? null : new File(store.catalogDir, rel).getCanonicalFile();
        if (bytes == null && f != null && f.isFile() && f.getPath().startsWith(store.catalogDir.getCanonicalPath())) {
            bytes = Files.readAllBytes(f.toPath());
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", new byte[0]);
            return;
        }
        String name = rel.toLowerCase();
        send(ex, 200, name.endsWith(".png") ? "image/png" : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : name.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream", bytes);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** Form or query fields; a single field whose value is a JSON object stands for that object. */
    private static void form(String raw, JsonObject p) {
        if (raw == null || raw.isEmpty()) return;
        String[] pairs = raw.split("&");
        for (String pair : pairs) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            String v = i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8);
            if (pairs.length == 1 && v.trim().startsWith("{")) {
                Json.merge(p, JsonParser.parseString(v).getAsJsonObject());
            } else {
                p.addProperty(k, v);
            }
        }
    }

    /** multipart/form-data: text parts become fields, parts with a filename are uploads. */
    private static void multipart(byte[] body, String boundary, JsonObject p, List<Store.Upload> uploads) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String data = part.substring(split + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            String name = attr(head, "name");
            String file = attr(head, "filename");
            byte[] bytes = data.getBytes(StandardCharsets.ISO_8859_1);
            if (file != null) {
                uploads.add(new Store.Upload(file, bytes));
            } else if (name != null) {
                p.addProperty(name, new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(" " + key + "=\"");
        if (i < 0) i = head.indexOf(";" + key + "=\"");
        if (i < 0) return null;
        int from = i + key.length() + 3;
        return new String(head.substring(from, head.indexOf('"', from)).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
    }
}
