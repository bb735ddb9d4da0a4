/*
 * Creates and logs in test users against the test backend. register requests a verification code,
 * reads it back from the server, registers with a shared password and saves a profile. prefs then
 * logs in and stores the reply through Accounts.keepLogin, so the app's screens find a logged-in
 * user.
 */
package com.elvano.healthyarchives.com.jklc.doctor;

import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.account.Accounts;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.google.gson.JsonObject;

/** Registers a user on the stand-in and stores the prefs Login_Activity stores after logging in. */
final class Users {
    private Users() {
    }

    static JsonObject post(String path, JsonObject body) {
        return TestBackend.post(path, body.toString());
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
        // The code exists only after the sendVerifyCode post above.
        reg.addProperty("verifyCode", TestBackend.server().lastCode(phone));
        JsonObject r = post("/user/regist.action", reg);
        JsonObject info = new JsonObject();
        info.addProperty("accessToken", r.get("accessToken").getAsString());
        info.addProperty("nick_name", nick);
        info.addProperty("real_name", nick);
        // The profile is saved with the registration reply's accessToken, and the nick is used as
        // both nick and real name.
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
        // Every user shares the same password, so logging in again needs only the phone.
        Regiester r = GsonUtil.parseJsonToBean(post("/user/login.action", login).toString(), Regiester.class);
        Accounts.keepLogin(r);
        return r.getUser().getUser_id();
    }
}
