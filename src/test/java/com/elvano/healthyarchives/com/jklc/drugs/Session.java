package com.elvano.healthyarchives.com.jklc.drugs;

import static com.elvano.healthyarchives.com.jklc.TestBackend.server;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.net.BasicNetInfo;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.ResultObject;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Registers a phone number against the stand-in and stores the prefs Login_Activity stores. */
final class Session {
    private Session() {
    }

    /** Returns the user id. */
    static int login(String phone) {
        Screens.closeAll();
        server();
        new JsonBean().SendCheckCode(phone, "0");
        ResultObject ro = (ResultObject) new JsonBean().Register(phone, MD51.getMD51("123456"), server().lastCode(phone));
        ro = (ResultObject) new JsonBean().Login(phone, MD51.getMD51("123456"));
        Regiester regiester = (Regiester) ro.obj;
        Regiester.User user = regiester.getUser();
        Context context = ExitApplication.context;
        PreferenceUtils.putString(context, "accessToken", regiester.getAccessToken());
        PreferenceUtils.putString(context, "uID", regiester.getuID());
        PreferenceUtils.putInt(context, "userId", user.getUser_id());
        PreferenceUtils.putString(context, "userType", "1");
        PreferenceUtils.putString(context, "username", user.getUsername());
        PreferenceUtils.putString(context, "real_name", user.getReal_name());
        PreferenceUtils.putString(context, "nick_name", "测试" + phone.substring(7));
        PreferenceUtils.saveObject(context, "user_infos", user);
        freshProcess(user.getUsername(), String.valueOf(user.getUser_id()), regiester.getAccessToken());
        // the profile FirstLoginActivity keeps after the first login
        GetPatientInfo info = new JsonBean().getMyInfo(regiester.getAccessToken(), regiester.getuID(), user.getUsername(), user.getReal_name());
        if (info == null) {
            info = new GetPatientInfo();
        }
        if (info.getPatientInfo() == null) {
            Patient patient = new Patient();
            patient.setUser_id(user.getUser_id());
            info.setPatientInfo(patient);
        }
        PreferenceUtils.saveObject(context, OtherConstants.PATIENT_INFO, info);
        return user.getUser_id();
    }

    /** Sends a record to the stand-in as the logged-in user (data the test starts from). */
    static JsonObject post(String path, JsonObject body) {
        try {
            body.addProperty("accessToken", PreferenceUtils.getString(ExitApplication.context, "accessToken", null));
            HttpURLConnection con = (HttpURLConnection) new URL(Constant.URL + path).openConnection();
            con.setDoOutput(true);
            con.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = con.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = con.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * BasicNetInfo reads the login prefs once per process; a real start after logging in loads it
     * afresh, while the tests share one process, so its copies are set as a new process would.
     */
    private static void freshProcess(String username, String userId, String accessToken) {
        try {
            String[][] values = {{"username", username}, {"userId", userId}, {"accessToken", accessToken}, {"uID", userId}};
            for (String[] v : values) {
                Field f = BasicNetInfo.class.getDeclaredField(v[0]);
                f.setAccessible(true);
                f.set(null, v[1]);
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
