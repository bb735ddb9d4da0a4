/*
 * Lets the user pick one of three answers about adverse drug reactions, either the user's own past
 * reactions (type 1) or family ones (type 2), and optionally enter a free-text description by
 * keyboard or speech. The intent supplies the type, an optional Adverse record to prefill and a
 * server id. onCreate reads them, binds the views and calls doBusiness, which sets the title and
 * restores the saved answer. On save, onViewClicked writes the answer into the Adverse record,
 * creating one if none was passed. With id -1 it posts the record on the EventBus at once;
 * otherwise it sends it to the server on a worker thread and posts it only after an error code of
 * 0. Tapping the voice area starts speech input, first asking for the recording permission on
 * Android 6.0 and later.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.Adverse;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.elvano.healthyarchives.com.jklc.utils.XunFeiUtils;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

public class DrugUntowardActivity extends BaseActivity {

    /**
     * Fields bound by ButterKnife must not be private, since the binding class assigns them
     * directly, and each id must exist in the layout or binding fails.
     */
    @BindView(R.id.title_img_back)
    ImageView titleImgBack; //返回按钮
    @BindView(R.id.title_text)
    TextView titleText; //标题
    @BindView(R.id.title_entry)
    TextView titleEntry;//保存按钮
    @BindView(R.id.rb_1)
    RadioButton rb1;
    @BindView(R.id.rb_2)
    RadioButton rb2;
    @BindView(R.id.rb_3)
    RadioButton rb3;
    @BindView(R.id.et_has)
    EditText etHas;
    @BindView(R.id.ib_voice)
    ImageView ibVoice;
    @BindView(R.id.rv_voice_result)
    RelativeLayout rvVoiceResult;
    @BindView(R.id.rv_bottom)
    RelativeLayout rvBottom;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.tv_none)
    TextView tvNone;

    /**
     * 类型 1：既往药品不良反应 2：家族药品不良反应
     */
    private int mType;

    /**
     * 是否需要回显修改
     */
    private Adverse mChangeInfos;

    /**
     * 服务端id 为-1时只回传上一页面，否则提交到服务端
     */
    private int mId = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Null when the caller passes no record; the save path then creates a fresh Adverse
        // instead.
        mChangeInfos = getIntent().getParcelableExtra("druguseinformation");
        // A missing extra yields -1, which selects the local-only save path that posts the result
        // without any network call.
        mId = getIntent().getIntExtra("reaction_id", -1);
        // A missing extra yields -1: no title is set, and saving with an answer chosen leaves the
        // screen open because neither type branch runs.
        mType = getIntent().getIntExtra("monitor_type", -1);

        setContentView(R.layout.activity_drug_untoward);
        // Extras are read first, and the layout is set and bound before doBusiness because
        // doBusiness touches bound views, which stay null until ButterKnife.bind runs.
        ButterKnife.bind(this);

        doBusiness(getApplicationContext());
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

        // Type 1 keeps the hint from the layout; only type 2 replaces it with the family wording.
        if (mType == 1) {
            titleText.setText("既往药品不良反应");

        } else if (mType == 2) {
            titleText.setText("家族药品不良反应");
            etHas.setHint("请输入家族药品不良反应内容");
        }

        titleEntry.setText("保存");
        titleEntry.setVisibility(View.VISIBLE);

        // Registered before the restore below, so restoring answer 3 also fires this listener and
        // shows the text area. When answer 3 loses its check, the area is hidden and the field
        // emptied, so text typed for 3 is dropped.
        rb3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    rvBottom.setVisibility(View.VISIBLE);
                } else {
                    rvBottom.setVisibility(View.GONE);
                    etHas.setText("");
                }
            }
        });

        //回显
        if (mChangeInfos != null) {
            // Stored codes 1, 2 and 3 check rb1, rb2 and rb3; any other value leaves all
            // unchecked. For example, a stored 3 checks rb3, which through the listener above
            // makes rvBottom visible.
            if (mType == 1) {
                int drugReactionBefore = mChangeInfos.getDrugReactionBefore();
                switch (drugReactionBefore) {
                    case 1:
                        rb1.setChecked(true);
                        break;
                    case 2:
                        rb2.setChecked(true);
                        break;
                    case 3:
                        rb3.setChecked(true);
                        break;
                    default:
                        break;
                }
                String drugReactionBeforeText = mChangeInfos.getDrugReactionBeforeText();
                // setSelection places the cursor after the restored text so further typing
                // continues at its end.
                if (!TextUtils.isEmpty(drugReactionBeforeText)) {
                    etHas.setText(drugReactionBeforeText);
                    etHas.setSelection(drugReactionBeforeText.length());
                }

            } else if (mType == 2) {
                // Family records use the history code and the family text instead of the
                // past-reaction pair, with the same 1 to 3 mapping.
                int drugReactionBefore = mChangeInfos.getDrugReactionHistory();
                switch (drugReactionBefore) {
                    case 1:
                        rb1.setChecked(true);
                        break;
                    case 2:
                        rb2.setChecked(true);
                        break;
                    case 3:
                        rb3.setChecked(true);
                        break;
                    default:
                        break;
                }
                String drugReactionBeforeText = mChangeInfos.getDrugReactionFamilyText();
                if (!TextUtils.isEmpty(drugReactionBeforeText)) {
                    etHas.setText(drugReactionBeforeText);
                    etHas.setSelection(drugReactionBeforeText.length());
                }
            }
        }
    }

    /**
     * Handles the three click targets wired in the binding class, each delivered through a
     * debounced listener and told apart by view id.
     */
    @OnClick({R.id.title_img_back, R.id.title_entry, R.id.rv_voice_result})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.title_entry:
                //参数是否为空
                if (!rb1.isChecked() && !rb2.isChecked() && !rb3.isChecked()) {
                    finish();
                    return;
                }

                if (mType == 1) {//既往药品不良反应

                    // Reuses the passed record so values set elsewhere on it are kept in the
                    // update; a new Adverse is made only when none was passed.
                    if (mChangeInfos == null) {
                        mChangeInfos = new Adverse();
                    }

                    // Only answer 3 stores text. Choosing 1 or 2, or leaving the trimmed field
                    // empty, leaves whatever text the record already held.
                    if (rb1.isChecked()) {
                        mChangeInfos.setDrugReactionBefore(1);

                    } else if (rb2.isChecked()) {
                        mChangeInfos.setDrugReactionBefore(2);

                    } else if (rb3.isChecked()) {
                        mChangeInfos.setDrugReactionBefore(3);
                        String data = etHas.getText().toString().trim();
                        if (!TextUtils.isEmpty(data)) {
                            mChangeInfos.setDrugReactionBeforeText(data);
                        }
                    }
                    //回传上一個页面
                    if (mId == -1) {
                        EventBus.getDefault().post(mChangeInfos);
                        finish();

                        //提交到服务端
                    } else {
                        // Marks the record with type 4 before sending; the family branch uses 5
                        // instead.
                        mChangeInfos.setType(4);

                        // The loading overlay with a spinning image stays up until one of the
                        // callbacks below hides it.
                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        final JsonBean jsonBean = new JsonBean();
                        // The listener is attached before the request thread starts, so the
                        // response always has a receiver.
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String result) {
                                // Error code 0 counts as success and posts the record back just
                                // like the local path; any other code keeps the screen open and
                                // shows a failure toast.
                                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                                int returnType = commonNetEntity.getErrorCode();
                                switch (returnType) {
                                    case 0:
                                        // View changes go through runOnUiThread so they happen on
                                        // the main thread whichever thread invokes the callback.
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                EventBus.getDefault().post(mChangeInfos);
                                                finish();
                                            }
                                        });
                                        break;
                                    default:
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存疾病信息失败");
                                            }
                                        });
                                        break;
                                }
                            }

                            @Override
                            public void isFailure(String error) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        ToastUtil.showToast("保存疾病信息失败");
                                    }
                                });
                            }
                        });
                        // The request runs on a new thread to keep network work off the main
                        // thread; it reads mChangeInfos after the click handler has finished
                        // filling it.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                jsonBean.addAdverse(getApplicationContext(), mChangeInfos, 2);
                            }
                        }).start();
                    }

                } else if (mType == 2) {//家族药品不良反应

                    // Same flow as the past-reaction branch, but writing the history code and the
                    // family text.
                    if (mChangeInfos == null) {
                        mChangeInfos = new Adverse();
                    }

                    if (rb1.isChecked()) {
                        mChangeInfos.setDrugReactionHistory(1);

                    } else if (rb2.isChecked()) {
                        mChangeInfos.setDrugReactionHistory(2);

                    } else if (rb3.isChecked()) {
                        mChangeInfos.setDrugReactionHistory(3);
                        String data = etHas.getText().toString().trim();
                        if (!TextUtils.isEmpty(data)) {
                            mChangeInfos.setDrugReactionFamilyText(data);
                        }
                    }
                    //回传上一個页面
                    if (mId == -1) {
                        EventBus.getDefault().post(mChangeInfos);
                        finish();

                        //提交到服务端
                    } else {
                        // Marks the family record with type 5 before sending; the rest matches the
                        // type 4 path.
                        mChangeInfos.setType(5);

                        rvLoading.setVisibility(View.VISIBLE);
                        CommonUtils.setRotateAnimation(ivLoading);
                        final JsonBean jsonBean = new JsonBean();
                        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                            @Override
                            public void isSuccess(String result) {
                                CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(result, CommonNetEntity.class);
                                int returnType = commonNetEntity.getErrorCode();
                                switch (returnType) {
                                    case 0:
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                EventBus.getDefault().post(mChangeInfos);
                                                finish();
                                            }
                                        });
                                        break;
                                    default:
                                        runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                ivLoading.clearAnimation();
                                                rvLoading.setVisibility(View.GONE);
                                                titleEntry.setClickable(true);
                                                ToastUtil.showToast("保存疾病信息失败");
                                            }
                                        });
                                        break;
                                }
                            }

                            @Override
                            public void isFailure(String error) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        ivLoading.clearAnimation();
                                        rvLoading.setVisibility(View.GONE);
                                        titleEntry.setClickable(true);
                                        ToastUtil.showToast("保存疾病信息失败");
                                    }
                                });
                            }
                        });
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                jsonBean.addAdverse(getApplicationContext(), mChangeInfos, 2);
                            }
                        }).start();
                    }
                }
                break;
            case R.id.rv_voice_result:
                // Speech input is refused once the field holds more than 300 characters. For
                // example, 301 characters shows the limit toast, while exactly 300 still starts
                // listening.
                String datas = etHas.getText().toString();
                if (!TextUtils.isEmpty(datas) && datas.length() > 300) {
                    ToastUtil.showToast("输入已达上限");
                    return;
                }

                // Runtime permission checks apply only from Android 6.0 (API 23); earlier versions
                // grant permissions at install, so listening starts directly.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    int ch = ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO);
                    // A result other than 0 (PERMISSION_GRANTED) requests recording and storage
                    // access under code 222, and listening then starts from
                    // onRequestPermissionsResult instead.
                    if (ch != 0) {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 222);

                    } else {
                        XunFeiUtils.startHearing(this, etHas, true);
                    }
                } else {
                    XunFeiUtils.startHearing(this, etHas, true);
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 222:
                // Only the first result, for recording audio, decides the outcome; the storage
                // results are not checked.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    ToastUtil.showToast("媒体权限ok");
                    XunFeiUtils.startHearing(this, etHas, true);

                } else {
                    Toast.makeText(this, "很遗憾你把媒体权限禁用了。请务必开启媒体权限享受我们提供的服务吧。", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                // Request codes other than 222 go to the base class.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause report the session and the page start and end under the same page name,
        // so both strings must stay identical.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("DrugUntowardActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("DrugUntowardActivity");
    }
}
