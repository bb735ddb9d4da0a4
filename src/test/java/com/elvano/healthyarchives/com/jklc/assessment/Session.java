package com.elvano.healthyarchives.com.jklc.assessment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.account.Accounts;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Test helpers of the assessment tests: a registered, logged-in user and the choice dialogs. */
final class Session {
    private Session() {
    }

    /** Registers the phone, logs in and keeps what Login_Activity keeps; answers the user id. */
    static int login(String phone) {
        Regiester.User user = Accounts.registerAndLogIn(phone, "abc123").getUser();
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "nick_name", "测试");
        return user.getUser_id();
    }

    /** The profile with its sex ("1" man, "2" woman), kept as MyMessage keeps it after fetching it. */
    static void profile(int userId, String sex) {
        GetPatientInfo info = new JsonBean().getMyInfo("" + userId);
        info.getPatientInfo().setSex(sex);
        PreferenceUtils.saveObject(RuntimeEnvironment.getApplication(), OtherConstants.PATIENT_INFO, info);
    }

    /** In the wheel dialog on screen, turns the wheel to item index and confirms. */
    static void choose(int index) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        WheelPicker wheel = (WheelPicker) dialog.findViewById(R.id.wl);
        long t = SystemClock.uptimeMillis();
        float step = Math.max(1f, wheel.getHeight() / 5f);
        for (int i = 0; i < index; i++) {
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 0, 1000, 0));
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 0, 1000 - step, 0));
            wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 0, 1000 - step, 0));
        }
        if (wheel.getCurrentItemPosition() != index) {
            throw new AssertionError("wheel stands at " + wheel.getCurrentItemPosition() + ", not " + index);
        }
        dialog.findViewById(R.id.bt_confirm).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }
}
