package com.elvano.healthyarchives.com.jklc.history;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Registers a user on the stand-in and stores the prefs that Login_Activity stores. */
final class HistoryLogin {
    private HistoryLogin() {
    }

    static int login(String phone) throws Exception {
        TestBackend.server();
        post("/user/sendVerifyCode.action", "{\"phone\":\"" + phone + "\",\"verifyType\":\"0\"}");
        String code = TestBackend.server().lastCode(phone);
        JsonObject r = post("/user/regist.action",
                "{\"username\":\"" + phone + "\",\"password\":\"123456\",\"verifyCode\":\"" + code + "\"}");
        Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(context, "accessToken", r.get("accessToken").getAsString());
        PreferenceUtils.putString(context, "uID", r.get("uID").getAsString());
        PreferenceUtils.putInt(context, "userId", r.get("user_id").getAsInt());
        PreferenceUtils.putString(context, "userType", "1");
        PreferenceUtils.putString(context, "username", phone);
        PreferenceUtils.putString(context, "nick_name", phone);
        return r.get("user_id").getAsInt();
    }

    /** Saves profile fields on the stand-in as the profile screens do. */
    static void profile(int user, String fields) throws Exception {
        post("/patient/saveOrModifyInfo.action", "{\"user_id\":" + user + "," + fields + "}");
    }

    /** Clicks like a user: idles the main looper after, so ButterKnife's click debounce lets the next one through. */
    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Builds the activity the given one started last. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("did not start " + type.getSimpleName() + ": " + intent);
        }
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static JsonObject post(String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Constant.URL + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
