/*
 * Hosts four tab fragments in one container and switches between them by hiding and showing them
 * rather than replacing them, so each fragment keeps its state once it has been added. The tab
 * text views and the fragments sit in parallel arrays, so tab i always shows fragment i, and
 * mCurrentIndex records which one is on screen. On creation it shows the first tab and starts a
 * background version check. If the server reports a version different from the installed
 * versionName, the user is offered DownloadApkActivity.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.fragment.ContractCircleFragment;
import com.elvano.healthyarchives.com.jklc.fragment.HealthyInformationFragment;
import com.elvano.healthyarchives.com.jklc.fragment.HomeFragment;
import com.elvano.healthyarchives.com.jklc.fragment.MyselfFragment2;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页:首页、健康资讯、有问有答、我的 四个标签
 */
public class MainActivity extends BaseActivity implements View.OnClickListener {
    private TextView[] mTabs;
    private Fragment[] mFragments;
    /**
     * Starts at -1 so the first showTab(0) call is never skipped by the same-index check. After
     * that it holds a value from 0 to 3.
     */
    private int mCurrentIndex = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Calls the private no-argument initView, not the empty initView(View) override. It must
        // run before showTab, because showTab reads both arrays.
        initView();
        setWindowStatusBarColor(this, R.color.white);
        showTab(0);
        checkVersion();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private void initView() {
        mTabs = new TextView[]{
                (TextView) findViewById(R.id.tv_tab_home),
                (TextView) findViewById(R.id.tv_tab_information),
                (TextView) findViewById(R.id.tv_tab_circle),
                (TextView) findViewById(R.id.tv_tab_myself)};
        mFragments = new Fragment[]{new HomeFragment(), new HealthyInformationFragment(),
                new ContractCircleFragment(), new MyselfFragment2()};
        // After the activity is recreated, the fragment manager may already hold fragments added
        // under the tags tab0 to tab3. Reusing those instead of the fresh instances keeps showTab
        // from adding a second copy of a tab to the container.
        for (int i = 0; i < mFragments.length; i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + i);
            if (restored != null) {
                mFragments[i] = restored;
            }
        }
        for (TextView tab : mTabs) {
            tab.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        // Matches the clicked view by identity. A view that is not one of the four tabs does
        // nothing.
        for (int i = 0; i < mTabs.length; i++) {
            if (mTabs[i] == v) {
                showTab(i);
                break;
            }
        }
    }

    /**
     * 显示第 index 个标签页,其余的隐藏
     */
    private void showTab(int index) {
        // Tapping the tab that is already shown returns before any transaction is begun, so no
        // empty commit happens.
        if (index == mCurrentIndex) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only fragments that have been added can be hidden, so a tab never opened yet is skipped.
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i].isAdded()) {
                transaction.hide(mFragments[i]);
            }
        }
        Fragment fragment = mFragments[index];
        // The first visit adds the fragment with the tag tab plus its index, which is the same tag
        // initView looks up after recreation. Later visits only show it.
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            transaction.add(R.id.fl_main_content, fragment, "tab" + index);
        }
        transaction.commit();
        for (int i = 0; i < mTabs.length; i++) {
            mTabs[i].setTextColor(getResources().getColor(i == index ? R.color.start_tab_selected : R.color.start_tab_normal));
        }
        // Recorded last, so a repeated tap on this tab is ignored from now on.
        mCurrentIndex = index;
    }

    /**
     * 检查更新:服务器上的版本与本机不同时提示下载
     */
    private void checkVersion() {
        final JsonBean jsonBean = new JsonBean();
        // The listener is set before the thread starts. The dialog is created inside
        // runOnUiThread, so it is built on the main thread whichever thread delivers the response.
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String response) {
                final String version;
                final long apkSize;
                try {
                    JSONObject object = new JSONObject(response);
                    // When a key is missing, optString returns an empty string and optLong returns
                    // 0, so a reply without a version is dropped by the empty check below. Invalid
                    // JSON makes the method return silently.
                    version = object.optString("version");
                    apkSize = object.optLong("apk_size");
                } catch (JSONException e) {
                    return;
                }
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Compares for inequality, not order: with 1.3 installed and 1.2 on the
                        // server, the prompt still appears. If currentVersion fell back to an
                        // empty string, any non-empty server version prompts.
                        if (TextUtils.isEmpty(version) || version.equals(currentVersion())) {
                            return;
                        }
                        new AlertDialog.Builder(MainActivity.this)
                                .setMessage("发现新版本" + version + "，是否更新？")
                                .setPositiveButton("更新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Intent intent = new Intent(MainActivity.this, DownloadApkActivity.class);
                                        // The size read from the reply, 0 when absent, is handed
                                        // to the download screen under the key apk_size.
                                        intent.putExtra("apk_size", apkSize);
                                        startActivity(intent);
                                    }
                                })
                                .setNegativeButton("取消", null)
                                .show();
                    }
                });
            }

            // A failed check is ignored, so the user sees nothing.
            @Override
            public void isFailure(String error) {

            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.checkVersion();
            }
        }).start();
    }

    /**
     * Returns the installed versionName, or an empty string when the package lookup fails.
     */
    private String currentVersion() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
