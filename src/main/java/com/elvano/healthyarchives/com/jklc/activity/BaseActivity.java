/*
 * Base class for the pages. onCreate hands the intent extras to initParms, and the remaining
 * abstract hooks are left for subclasses to call in their own onCreate, since none of them is
 * invoked here. It also offers helpers for setting the status bar colour, starting a page with an
 * optional bundle, hiding the keyboard and reporting the network type.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.elvano.healthyarchives.com.jklc.utils.BitmapUtil;

/**
 * 所有页面的基类:子类在自己的 onCreate 中设置布局、绑定控件并调用 doBusiness
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs when the subclass calls super.onCreate, before it sets its layout. getExtras
        // returns null when the intent has no extras, so initParms must accept null.
        initParms(getIntent().getExtras());
    }

    /**
     * 初始化参数
     */
    public abstract void initParms(Bundle parms);

    /**
     * 绑定布局,返回 0 表示页面自己设置布局
     */
    public abstract int bindLayout();

    /**
     * 初始化控件
     */
    public abstract void initView(View view);

    /**
     * 业务操作
     */
    public abstract void doBusiness(Context mContext);

    /**
     * 设置状态栏颜色
     */
    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        BitmapUtil.setWindowStatusBarColor(activity, colorResId);
    }

    /**
     * 带参数跳转页面
     */
    public void startActivity(Class<?> clz, Bundle bundle) {
        Intent intent = new Intent(this, clz);
        // A null bundle starts the page without extras.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 隐藏软键盘
     */
    public void hideSoftInput() {
        // With nothing focused there is no window token to use, so the keyboard is left alone.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * 网络类型:0 没有网络,1 WiFi,2 移动网络
     */
    public int getNetType() {
        int netType = 0;
        ConnectivityManager connMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network gives 0, and any type other than Wi-Fi or mobile, such as Ethernet,
        // also gives 0.
        if (networkInfo != null) {
            int nType = networkInfo.getType();
            if (nType == ConnectivityManager.TYPE_WIFI) {
                netType = 1;
            } else if (nType == ConnectivityManager.TYPE_MOBILE) {
                netType = 2;
            }
        }
        return netType;
    }
}
