package com.elvano.healthyarchives.com.jklc.assessment;

import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.aigestudio.wheelpicker.WheelPicker;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.TestBackend;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.net.BasicNetInfo;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.net.ResultObject;
import com.elvano.healthyarchives.com.jklc.utils.MD51;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;

/** Test helpers of the assessment tests: a registered, logged-in user and the choice dialogs. */
final class Session {
    private Session() {
    }

    /** Registers the phone, logs in and keeps what Login_Activity keeps; answers the user id. */
    static int login(String phone) {
        TestBackend.server();
        // a click left by an earlier test keeps ButterKnife's click listeners waiting for a looper that is gone
        set(DebouncingOnClickListener.class, "enabled", true);
        String password = MD51.getMD51("abc123");
        new JsonBean().SendCheckCode(phone, "0");
        new JsonBean().Register(phone, password, TestBackend.server().lastCode(phone));
        Regiester r = (Regiester) ((ResultObject) new JsonBean().Login(phone, password)).obj;
        Context context = RuntimeEnvironment.getApplication();
        Regiester.User user = r.getUser();
        PreferenceUtils.putString(context, "accessToken", r.getAccessToken());
        PreferenceUtils.putString(context, "uID", r.getuID());
        PreferenceUtils.putInt(context, "userId", user.getUser_id());
        PreferenceUtils.putString(context, "userType", "1");
        PreferenceUtils.putString(context, "username", user.getUsername());
        PreferenceUtils.putString(context, "real_name", user.getReal_name());
        PreferenceUtils.putString(context, "nick_name", "测试");
        PreferenceUtils.saveObject(context, "user_infos", user);
        // a login is followed by a new start of the app: BasicNetInfo reads the stored user when it loads
        set(BasicNetInfo.class, "username", user.getUsername());
        set(BasicNetInfo.class, "userId", "" + user.getUser_id());
        set(BasicNetInfo.class, "uID", "" + user.getUser_id());
        set(BasicNetInfo.class, "accessToken", r.getAccessToken());
        return user.getUser_id();
    }

    /** The profile with its sex ("1" man, "2" woman), kept as MyMessage keeps it after fetching it. */
    static void profile(int userId, String sex) {
        GetPatientInfo info = new JsonBean().getMyInfo("" + userId);
        info.getPatientInfo().setSex(sex);
        PreferenceUtils.saveObject(RuntimeEnvironment.getApplication(), OtherConstants.PATIENT_INFO, info);
    }

    private static void set(Class<?> type, String name, Object value) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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
