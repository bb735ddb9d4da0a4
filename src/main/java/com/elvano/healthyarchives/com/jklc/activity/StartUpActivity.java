/*
 * Splash screen that loads saved login state, copies the database out of assets on each resume,
 * and after a two second delay opens the next screen and closes itself. onCreate reads the
 * nickname at once and starts a thread that reads the first-run flag, the stored user object and
 * the access token into fields. The delayed CheckLogin in onResume reads the token and nickname to
 * choose between the guide, main and login screens.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Regiester;
import com.elvano.healthyarchives.com.jklc.utils.AssetsDbHelp;
import com.elvano.healthyarchives.com.jklc.utils.BitmapUtil;
import com.elvano.healthyarchives.com.jklc.utils.PreferenceUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 启动页
 */
public class StartUpActivity extends Activity {

    private boolean isFirstIn = true;
    private Regiester.User user;
    private String token;
    private String mNickName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_up);
        BitmapUtil.setWindowStatusBarColor(this, R.color.white);
        mNickName = PreferenceUtils.getString(getApplicationContext(), "nick_name", null);
        // Preference reads run off the main thread; of the values set here, only token is
        // consulted by CheckLogin.
        new Thread(new Runnable() {
            @Override
            public void run() {
                isFirstIn = PreferenceUtils.getBoolean(ExitApplication.context,
                        "is_first_in_program", true);

                if (!TextUtils.isEmpty(ExitApplication.path)) {
                }
                user = (Regiester.User) PreferenceUtils.readObject(
                        ExitApplication.context, "user_infos");
                token = PreferenceUtils.getString(ExitApplication.context,
                        "accessToken", null);

            }
        }).start();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("StartUpActivity");
        // 拷贝数据库
        AssetsDbHelp assetsDbHelp = new AssetsDbHelp();
        assetsDbHelp.copyDB();

        // The Handler is created on the main thread, so CheckLogin and finish run there; finishing
        // after starting the next screen keeps the splash out of the back stack.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                CheckLogin();
                finish();
            }

        }, 2000);
    }

    /**
     * 检测是否已经登录
     */
    private void CheckLogin() {
        // Only the presence of the marker file among the app's private files matters; if it is
        // absent, the guide is shown regardless of token or nickname.
        String[] fileList = fileList();
        boolean res = false;
        for (String s : fileList) {
            if (TextUtils.equals(s, "first_login_file.txt")) {
                res = true;
                break;
            }
        }
        if (!res) {
            startActivity(new Intent(StartUpActivity.this, GuideActivity.class));
        } else {
            // Both token and nickname must be non-empty; either one being null or empty sends the
            // user to the login screen.
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(mNickName)) {
                Intent mainIntent = new Intent(StartUpActivity.this, MainActivity.class);
                mainIntent.putExtra("is_first_in", false);
                startActivity(mainIntent);
                PreferenceUtils.putBoolean(ExitApplication.context,
                        "is_login", false);
            } else {
                startActivity(new Intent(StartUpActivity.this, Login_Activity.class));
            }

        }

    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("StartUpActivity");
    }
}
