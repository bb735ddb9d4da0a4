/*
 * Downloads a file by URL on a worker thread and saves it in the cache directory. It then tries to
 * read the file as a docx zip and show its plain text. If that read fails, the saved file is
 * handed to another app through a content URI. initParms derives the file name used for both the
 * title and the cache file, and doBusiness runs download, save, parse and display in that order.
 * Every view change made from the worker thread goes through runOnUiThread.
 */
package com.elvano.healthyarchives.com.jklc.activity.load_docx;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.FileProvider;
import android.util.Xml;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.activity.BaseActivity;
import com.elvano.healthyarchives.com.jklc.comm.Constant;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;

import org.xmlpull.v1.XmlPullParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * 下载就诊记录中上传的Word文件并显示其中的文字
 */
public class LoadDocxActivity extends BaseActivity {

    private String mUrl;
    private String mFileName;
    private TextView tvContent;

    public static void show(Context context, String url) {
        Intent intent = new Intent(context, LoadDocxActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_docx);
        initView(getWindow().getDecorView());
        doBusiness(this);
    }

    @Override
    public void initParms(Bundle parms) {
        mUrl = parms.getString("url");
        // Keeps the text after the last slash, so "a/b/report.docx" gives "report.docx". With no
        // slash, lastIndexOf returns -1 and the whole string is used.
        mFileName = mUrl.substring(mUrl.lastIndexOf('/') + 1);
    }

    @Override
    public int bindLayout() {
        return 0;
    }

    @Override
    public void initView(View view) {
        ImageView titleImgBack = (ImageView) view.findViewById(R.id.title_img_back);
        TextView titleText = (TextView) view.findViewById(R.id.title_text);
        tvContent = (TextView) view.findViewById(R.id.tv_content);
        // mFileName is set in initParms, so that method must have run before this call.
        titleText.setText(mFileName);
        tvContent.setText("正在加载...");
        titleImgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        // Retrofit requires the base URL to end with a slash. With no converter added, the call
        // can still return a raw ResponseBody.
        final LoadFileApi loadFileApi = new Retrofit.Builder()
                .baseUrl(Constant.URL + "/")
                .build()
                .create(LoadFileApi.class);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The cache file is named only by the last path segment, so two URLs ending in the
                // same name overwrite each other.
                File file = new File(getCacheDir(), mFileName);
                String text = null;
                try {
                    Response<ResponseBody> response = loadFileApi.loadPdfFile(mUrl).execute();
                    // A non-2xx status stops here with the failure message, before any file is
                    // written.
                    if (!response.isSuccessful()) {
                        showFailure();
                        return;
                    }
                    saveFile(response.body().byteStream(), file);
                } catch (Exception e) {
                    e.printStackTrace();
                    showFailure();
                    return;
                }
                try {
                    // Any exception while opening the zip, finding the entry or parsing leaves
                    // text null, which selects the external-app path below.
                    text = readDocx(file);
                } catch (Exception e) {
                    // 不是docx格式(如doc),交给手机上的其他应用打开
                    e.printStackTrace();
                }
                final String content = text;
                final File docFile = file;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A docx with no text yields an empty string, not null, so it is shown
                        // blank rather than opened elsewhere.
                        if (content != null) {
                            tvContent.setText(content);
                        } else {
                            tvContent.setText("");
                            openFile(docFile);
                        }
                    }
                });
            }
        }).start();
    }

    private void showFailure() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                tvContent.setText("文件加载失败");
            }
        });
    }

    private void saveFile(InputStream is, File file) throws Exception {
        OutputStream os = new FileOutputStream(file);
        byte[] buffer = new byte[4096];
        int len;
        // Copies in 4096-byte chunks until read returns -1, writing only len bytes because the
        // last chunk is usually short.
        while ((len = is.read(buffer)) != -1) {
            os.write(buffer, 0, len);
        }
        os.close();
        is.close();
    }

    /**
     * docx是zip包,正文在word/document.xml中:w:t是文字,w:p是段落
     */
    private String readDocx(File file) throws Exception {
        ZipFile zipFile = new ZipFile(file);
        ZipEntry entry = zipFile.getEntry("word/document.xml");
        XmlPullParser parser = Xml.newPullParser();
        // With namespace processing on, getName returns local names such as "t" and "p" without
        // the "w:" prefix, and the checks below compare against those.
        parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, true);
        parser.setInput(zipFile.getInputStream(entry), "UTF-8");
        StringBuilder sb = new StringBuilder();
        int eventType = parser.getEventType();
        while (eventType != XmlPullParser.END_DOCUMENT) {
            if (eventType == XmlPullParser.START_TAG && "t".equals(parser.getName())) {
                // nextText consumes the element's text and its end tag. Example: two paragraphs
                // "A" and "B" produce "A\nB\n".
                sb.append(parser.nextText());
            } else if (eventType == XmlPullParser.END_TAG && "p".equals(parser.getName())) {
                sb.append("\n");
            }
            eventType = parser.next();
        }
        zipFile.close();
        return sb.toString();
    }

    private void openFile(File file) {
        // FileProvider serves only files under the paths declared for this authority, so the cache
        // file must lie inside one of them or this call throws.
        Uri uri = FileProvider.getUriForFile(this, "com.elvano.healthyarchives.FileProvider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/msword");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A handler is checked for first, so startActivity is never called with no app able to
        // take the intent.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        } else {
            ToastUtil.showToast(getApplicationContext(), "没有可以打开该文件的应用");
        }
    }
}
