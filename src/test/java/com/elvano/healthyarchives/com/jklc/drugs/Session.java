/*
 * Logs a test user in for the drug tests. It first closes screens left by earlier tests, then
 * registers and logs in through Accounts. It then writes a nickname and a patient profile into
 * preferences, so screens that read them find a logged-in state. post sends a request body to
 * TestBackend with the access token that preferences hold under "accessToken", so it expects a
 * login to have run first.
 */
package com.elvano.healthyarchives.com.jklc.drugs;

import android.content.Context;

import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.account.Accounts;
import com.elvano.healthyarchives.com.jklc.activity.ExitApplication;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Patient;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.google.gson.JsonObject;

/** Registers a phone number against the stand-in and stores the prefs Login_Activity stores. */
final class Session {
    private Session() {
    }

    /** Returns the user id. */
    static int login(String phone) {
        // Closes first so that screens of a previous test do not receive events from this login.
        Screens.closeAll();
        Regiester regiester = Accounts.registerAndLogIn(phone, "123456");
        Regiester.User user = regiester.getUser();
        Context context = ExitApplication.context;
        // substring(7) keeps everything after the seventh character, so an 11-digit number keeps
        // its last four digits. A phone shorter than seven characters throws.
        PreferenceUtils.putString(context, "nick_name", "测试" + phone.substring(7));
        // the profile FirstLoginActivity keeps after the first login
        GetPatientInfo info = new JsonBean().getMyInfo(regiester.getAccessToken(), regiester.getuID(), user.getUsername(), user.getReal_name());
        // Falls back to an empty GetPatientInfo here, and below to a Patient holding only the user
        // id. The saved object therefore always carries patient info for the logged-in user.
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
        // Writes the token into the caller's own JsonObject before serialising it. If no token is
        // stored, getString is given null as its default.
        body.addProperty("accessToken", PreferenceUtils.getString(ExitApplication.context, "accessToken", null));
        return TestBackend.post(path, body.toString());
    }
}
