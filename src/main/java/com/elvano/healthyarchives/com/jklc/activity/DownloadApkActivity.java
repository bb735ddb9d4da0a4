/*
 * Downloads the update package on a background thread into a fixed external-storage file, shows
 * whole-number percent progress against the size passed in the launching intent, and then hands
 * the file to the system package installer. onResume starts the download only once, guarded by
 * isFirstIn. The worker thread posts each progress value and the final outcome back to the UI
 * thread through runOnUiThread. finalPercent is the state the two threads share, and its final
 * value decides whether install or a failure toast follows.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * 下载apk并显示下载进度的页面
 */

public class DownloadApkActivity extends AppCompatActivity {
    private Window window;
    private TextView mTvVersion;
    private TextView mTvSize;
    private TextView mTvPercent;
    private ProgressBar mPb;
    /**
     * Same file the download writes to; on API 24 and above startInstall builds its content URI
     * from this path, so the two must name the same location.
     */
    private String apkPath = Environment.getExternalStorageDirectory() + "/jklc/jiankanglicheng.apk";
    private String downloadPath = Constant.URL + "/download.action?filePath=/jiankanglicheng.apk&sourceType=apk";
    /**
     * Written by the download thread after every chunk and read later by runnables posted to the
     * UI thread; the completion check compares its integer part with 100.
     */
    private double finalPercent;
    /**
     * Expected byte count taken from the "apk_size" extra; progress is measured against this
     * value, not against any length reported by the server.
     */
    private long totalSize = 0;
    /**
     * Stops a second download thread from starting when onResume runs again after a pause.
     */
    private boolean isFirstIn=true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Defaults to 0 when the extra is absent; with 0, every chunk satisfies downloadedSize >=
        // totalSize, so progress jumps straight to 100.
        totalSize = getIntent().getLongExtra("apk_size",0);
        setContentView(R.layout.dowload);
        window = getWindow();
        setWindowStatusBarColor(this, R.color.white);
        initView();
    }

    private void initView() {
        mTvVersion = (TextView) findViewById(R.id.tv_version);
        mTvSize = (TextView) findViewById(R.id.tv_size);
        mTvPercent = (TextView) findViewById(R.id.tv_percent);
        mPb = (ProgressBar) findViewById(R.id.pb);
    }

    public void setWindowStatusBarColor(Activity activity, int colorResId) {
        try {
            // Colouring the status bar needs API 21; the light-status-bar flag below needs API 23
            // so that dark icons stay visible on the white bar.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(activity.getResources().getColor(colorResId));
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                activity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        } catch (Exception e) {
            // Any styling failure is only printed, so the page still opens.
            e.printStackTrace();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DownloadApkActivity");
        // The flag is cleared on the UI thread before the thread starts, so only the first resume
        // begins a download.
        if (isFirstIn){
            isFirstIn=false;
            //开始下载apk
            new Thread(new Runnable() {
                @RequiresApi(api = Build.VERSION_CODES.N)
                @Override
                public void run() {
                    downLoadApks();
                }
            }).start();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    public void downLoadApks() {
        FileOutputStream fos = null;
        BufferedInputStream bis = null;
        InputStream is = null;
        try {
            //获取存储卡状态
            String status = Environment.getExternalStorageState();
            //如果状态不是mounted，无法读写
            if (!status.equals(Environment.MEDIA_MOUNTED)) {
                // Returns with no toast and no finish, so the page stays at its initial progress
                // and the back key is still blocked.
                return;
            }
            String midr = Environment.getExternalStorageDirectory() + "/jklc";
            File fird = new File(midr);
            //文件夹不存在则在指定路径新建文件夹
            if (!fird.exists()) {
                fird.mkdirs();
            }
            //通过URL地址获取文件的数据流
            URL mUrl = new URL(downloadPath);
            HttpURLConnection mhttpURLConnection = (HttpURLConnection) mUrl.openConnection();
            mhttpURLConnection.setConnectTimeout(5 * 1000);
             // Asks for an unencoded body so the bytes counted match the package size used for
             // progress.
             mhttpURLConnection.setRequestProperty("Accept-Encoding","identity");
            is = mhttpURLConnection.getInputStream();
            File file = new File(Environment.getExternalStorageDirectory(), "jklc/jiankanglicheng.apk");
            // 获取文件输出流
            fos = new FileOutputStream(file);
            bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            //定义变量用于保存已下载文件大小和下载进度
            long downloadedSize = 0;//已经下载的文件大小
            double percent = 0;//文件下载进度
            int len;
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
                downloadedSize += len;
                // Example with totalSize 2500: after 1024 bytes percent is 40.96 and becomes 40,
                // after 2048 it is 81.92 and becomes 81, and the final chunk reaching 2500 sets
                // exactly 100. Flooring keeps 100 reachable only when all expected bytes have
                // arrived.
                percent = downloadedSize * 100.0 / totalSize;
                if (downloadedSize >= totalSize) {
                    percent = 100.0;
                }else {
                    percent = Math.floor(percent);
                }
                finalPercent = percent;
                // Each posted runnable reads the shared field when it runs, not when it was
                // posted, so the bar may show a later value than the one computed here.
                this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mPb.setProgress((int) (finalPercent));
                        mTvPercent.setText(((int) finalPercent) + " %");
                    }
                });
            }
            fos.close();
            bis.close();
            is.close();
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //下载完成
                    if((int)finalPercent==100){
                        String unlFire = "file://" + file.toString();
                        startInstall(DownloadApkActivity.this, Uri.parse(unlFire));
                    } else {
                        ToastUtil.showToast("下载失败");
                        finish();
                    }
                }
            });

        } catch (IOException e) {
            // Connection, storage and write errors all end here: a failure toast, then the page
            // closes.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast("下载失败");
                    finish();
                }
            });
            e.printStackTrace();
        } finally {
            // The null checks cover failures that happen before a stream was opened.
            try {
                if (fos != null) {
                    fos.close();
                }
                if (bis != null) {
                    bis.close();
                }
                if (is != null) {
                    is.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 打开apk文件
     */
    public void startInstall(Activity context, Uri uri) {
        // From API 24 the uri argument is ignored, and a content URI is built instead; the
        // authority string must name a registered FileProvider, or getUriForFile throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //适配7.0，通过FileProvider获取Uri
            Intent install = new Intent(Intent.ACTION_VIEW);
            File apkFile = new File(apkPath);
            Uri apkUri = FileProvider.getUriForFile(context, "com.elvano.healthyarchives.FileProvider", apkFile);
            //添加这一句表示对目标应用临时授权该Uri所代表的文件
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkUri, "application/vnd.android.package-archive");
            context.startActivity(install);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setDataAndType(uri, "application/vnd.android.package-archive");
            install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(install);
        }
        //关闭该Activity
        context.finish();
    }

    /**
     * 屏蔽返回键
     */
    @Override
    public void onBackPressed() {
        // Does not call super, so the back key cannot leave the page during the update; it only
        // shows a toast.
        ToastUtil.showToast("正在更新，不能退出");
        return;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pairs with the analytics calls in onResume so the page's time is recorded between them.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DownloadApkActivity");
    }
}
