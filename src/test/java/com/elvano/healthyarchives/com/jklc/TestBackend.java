/*
 * Runs one BackendServer per JVM for the tests and gives them helpers around it. server() starts
 * it lazily on the port taken from Constant.HOST, and catalog() writes JSON files into the folder
 * it serves from. post() sends JSON bodies to it, waitFor() pumps the Robolectric main looper
 * while replies arrive on other threads, and screenshot() renders an activity to a PNG. Every
 * helper that touches the server calls server() first, so callers need no setup order. The
 * JVM-wide system properties hold the running server's stop action, which lets copies of this
 * class loaded by different class loaders hand the port over.
 */
package com.elvano.healthyarchives.com.jklc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.server.BackendServer;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

/**
 * The backend stand-in shared by the tests and the start: one server per JVM on the port that
 * comm.Constant points at by default, with a catalog folder the tests write into.
 */
public final class TestBackend {
    /**
     * The server this copy of the class started; another copy may already have stopped it.
     */
    private static BackendServer server;
    /**
     * A fresh temporary folder for each started server, so files written for an earlier server are
     * not seen by a later one.
     */
    private static File catalogDir;
    /**
     * System property key; system properties are shared by every class loader in the JVM, unlike
     * this class's static fields.
     */
    private static final String PORT_OWNER = "healthyarchives.test.backend";
    /**
     * This copy's stop action; server() compares it by identity with the property to tell whether
     * this copy still owns the port.
     */
    private static Runnable stop;

    private TestBackend() {
    }

    public static synchronized BackendServer server() {
        // each Robolectric graphics mode loads its own copy of this class: the copy that asks last takes the port
        if (server == null || System.getProperties().get(PORT_OWNER) != stop) {
            Object before = System.getProperties().get(PORT_OWNER);
            // Stops whichever server holds the port, from any copy, before the port is bound
            // again.
            if (before != null) {
                ((Runnable) before).run();
            }
            try {
                catalogDir = Files.createTempDirectory("catalog").toFile();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // The port comes from Constant.HOST; URI.getPort gives -1 when that string names no
            // port.
            server = new BackendServer(catalogDir).start(java.net.URI.create(Constant.HOST).getPort());
            stop = server::stop;
            System.getProperties().put(PORT_OWNER, stop);
        }
        return server;
    }

    /** Writes one catalog file (e.g. "news" → news.json) before the server first reads it. */
    public static void catalog(String name, String json) throws IOException {
        server();
        // Files.write replaces any earlier file of the same name, so the name "news" writes
        // news.json afresh.
        Files.write(new File(catalogDir, name + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /** Posts a JSON body to the stand-in as the app's transport does; answers the reply ({} when empty). */
    public static JsonObject post(String path, String json) {
        server();
        try {
            // The path is appended to Constant.URL exactly as given, so it must bring any
            // separator that Constant.URL lacks.
            HttpURLConnection c = (HttpURLConnection) new URL(Constant.URL + path).openConnection();
            // Enabling output turns the request into a POST.
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
            try (OutputStream out = c.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            // A reply with status 400 or higher makes getInputStream throw, and that IOException
            // leaves as UncheckedIOException.
            try (InputStream in = c.getInputStream()) {
                String reply = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                // An empty body counts as {}, and a body that is not a JSON object makes
                // getAsJsonObject throw.
                return JsonParser.parseString(reply.isEmpty() ? "{}" : reply).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs the main looper until the condition holds, while HTTP calls finish on their own threads. */
    public static boolean waitFor(BooleanSupplier condition) {
        // At most 200 rounds of 25 ms each, so about five seconds of sleeping before the method
        // gives up with false.
        for (int i = 0; i < 200; i++) {
            // Idling first runs the callbacks that HTTP threads posted to the main thread, so the
            // condition sees their effects.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and gives up instead of waiting on.
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /** Draws the activity's window into target/screens/NAME.png. */
    public static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        // A view that was never laid out measures 0, and createBitmap rejects zero sizes, so each
        // side is at least one pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // When the system property screenshot.dir is set, it replaces the target/screens folder.
        File out = new File(System.getProperty("screenshot.dir", "target/screens"), name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }
}
