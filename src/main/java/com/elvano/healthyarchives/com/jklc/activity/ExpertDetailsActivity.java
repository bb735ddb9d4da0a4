/*
 * Shows the details of one expert passed in by the launching screen, and lets the user start a
 * chat with that expert. doBusiness reads the expert from the intent, puts its name in the title,
 * then getData fetches the full record on a background thread through JsonBean. Callbacks parse
 * the JSON with GsonUtil and switch to the UI thread before touching views. The fetched record is
 * kept in `data`, and the submit button's behaviour depends on it. dataBean must be set before
 * getData or getAddExpert start, because both requests read its id.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.entity.AddExpertModel;
import com.elvano.healthyarchives.com.jklc.entity.ExpertModel;
import com.elvano.healthyarchives.com.jklc.entity.OneExpertModel;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ImageLoader;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;
import java.util.List;

public class ExpertDetailsActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.tv_duty)
    TextView tvDuty;
    @BindView(R.id.tv_adept)
    TextView tvAdept;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    private List<OneExpertModel.DataBean> list = new ArrayList<>();
    @BindView(R.id.image)
    RoundedImageView imageView;

    /**
     * Set only when getData succeeds with error code 0; while it is null, tapping submit does
     * nothing.
     */
    private OneExpertModel.DataBean data;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expert_details);
        ButterKnife.bind(this);
        // Runs directly from onCreate after ButterKnife.bind, because doBusiness writes to
        // titleText and needs the views bound first.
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
        // The expert arrives as an ExpertModel.DataBean under "allExpert"; the title, both request
        // ids and the chat target all come from this object, not from the fetched record.
        dataBean = getIntent().getParcelableExtra("allExpert");
        titleText.setText(dataBean.getName() + "专家介绍");
        getData();
    }

    /**
     * Assigned once in doBusiness and read later by both background threads and by the chat launch
     * in onViewClicked.
     */
    private ExpertModel.DataBean dataBean;

    private void getData() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String json) {
                // Runs on the thread that delivered the response; if parsing returns null, nothing
                // happens and no toast is shown.
                final OneExpertModel recordModel = GsonUtil.parseJsonToBean(json, OneExpertModel.class);
                if (recordModel != null) {
                    if (recordModel.getErrorCode() == 0) {
                        data = recordModel.getData();
                        // View updates are posted to the UI thread because this callback is not
                        // guaranteed to run on it.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // A reply with error code 0 but no data leaves the fields with
                                // their layout defaults.
                                if (data != null) {
                                    tvDuty.setText(data.getTechnicalTitle());
                                    tvAdept.setText(data.getExpertise());
                                    tvIntroduce.setText(data.getIntroduce());
                                    ImageLoader.loadBitmap(ExpertDetailsActivity.this, data.getImg(), imageView, R.drawable.img_default_big, "");
                                }
                            }
                        });

                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("获取失败");
                            }
                        });

                    }
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("获取失败");
                    }
                });

            }
        });
        // The listener is registered before the thread starts, so a response that arrives quickly
        // still reaches it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainSingleExpert(dataBean.getId());
            }
        }).

                start();
    }

    private void getAddExpert() {
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String json) {
                // On error code 0 the add request counts as done, and the chat opens with the
                // expert's id as a string target id and the name as the title.
                final AddExpertModel recordModel = GsonUtil.parseJsonToBean(json, AddExpertModel.class);
                if (recordModel != null) {
                    if (recordModel.getErrorCode() == 0) {
                        RongIM.getInstance().startPrivateChat(getApplicationContext(), dataBean.getId() + "", dataBean.getName());
                    } else {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast("获取失败");
                            }
                        });

                    }
                }
            }

            @Override
            public void isFailure(String error) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtil.showToast("获取失败");
                    }
                });

            }
        });
        new Thread(new Runnable() {
            @Override
            public void run() {
                jsonBean.obtainAddExpert(dataBean.getId());
            }
        }).

                start();
    }


    @OnClick({R.id.title_img_back, R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv_submit:

                if (data != null) {
                    // A value of 1 opens the chat at once, and 2 sends the add request first; any
                    // other value, or a fetch that has not finished, does nothing.
                    if (data.getIsNotFriend() == 1) {
                        RongIM.getInstance().startPrivateChat(getApplicationContext(), dataBean.getId() + "", dataBean.getName());
                    } else if (data.getIsNotFriend() == 2) {
                        getAddExpert();
                    }
                }

                break;
        }
    }
}
