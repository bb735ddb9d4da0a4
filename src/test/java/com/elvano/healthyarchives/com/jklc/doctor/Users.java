package com.elvano.healthyarchives.com.jklc.doctor;

import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.net.BasicNetInfo;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Registers a user on the stand-in and stores the prefs Login_Activity stores after logging in. */
final class Users {
    private Users() {
    }

    static JsonObject post(String path, JsonObject body) throws Exception {
        TestBackend.server();
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:8090" + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    /** Registers the phone with the given nick name; answers the login reply (uID, accessToken). */
    static JsonObject register(String phone, String nick) throws Exception {
        JsonObject code = new JsonObject();
        code.addProperty("phone", phone);
        code.addProperty("verifyType", "0");
        post("/user/sendVerifyCode.action", code);
        JsonObject reg = new JsonObject();
        reg.addProperty("username", phone);
        reg.addProperty("password", "123456");
        reg.addProperty("verifyCode", TestBackend.server().lastCode(phone));
        JsonObject r = post("/user/regist.action", reg);
        JsonObject info = new JsonObject();
        info.addProperty("accessToken", r.get("accessToken").getAsString());
        info.addProperty("nick_name", nick);
        info.addProperty("real_name", nick);
        post("/patient/saveOrModifyInfo.action", info);
        return r;
    }

    /** Registers and logs in: answers the user id. */
    static int login(String phone, String nick) throws Exception {
        register(phone, nick);
        return prefs(phone);
    }

    /** Logs in and stores the prefs Login_Activity stores; answers the user id. */
    static int prefs(String phone) throws Exception {
        JsonObject login = new JsonObject();
        login.addProperty("username", phone);
        login.addProperty("password", "123456");
        JsonObject r = post("/user/login.action", login);
        JsonObject user = r.getAsJsonObject("user");
        String nick = user.has("nick_name") ? user.get("nick_name").getAsString() : "";
        int id = r.get("uID").getAsInt();
        android.content.Context context = RuntimeEnvironment.getApplication();
        PreferenceUtils.putString(context, "accessToken", r.get("accessToken").getAsString());
        PreferenceUtils.putString(context, "uID", String.valueOf(id));
        PreferenceUtils.putInt(context, "userId", id);
        PreferenceUtils.putString(context, "userType", "1");
        PreferenceUtils.putString(context, "username", phone);
        PreferenceUtils.putString(context, "real_name", nick);
        PreferenceUtils.putString(context, "nick_name", nick);
        // the request builders keep the token they read last; the app's next request refreshes it the same way
        BasicNetInfo.getBasicNetInfo();
        return id;
    }
}
