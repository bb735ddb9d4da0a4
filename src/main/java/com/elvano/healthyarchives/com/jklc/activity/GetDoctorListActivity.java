/*
 * Loads the user's signed doctors from the server, shows them in a selectable list, and sends a
 * check result to the doctors the user picks. onCreate reads the monitor type and detail from the
 * intent, and onResume starts the list request once, on a new thread. The list callback preselects
 * a doctor into mChoosedDoctorList and attaches an adapter listener that adds or removes
 * selections. Tapping the send layout turns that selection into DoctorDto objects and passes them,
 * with mMasterId and mCheckItem, to JsonBean.sendCheckResultToDoctors. On success it posts
 * "finish_check_result" on EventBus and closes; every network callback goes through runOnUiThread
 * before touching views.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterTemperature;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.CommonNetEntity;
import com.elvano.healthyarchives.com.jklc.entity.DoctorDto;
import com.elvano.healthyarchives.com.jklc.entity.SignAllDoctor;
import com.elvano.healthyarchives.com.jklc.net.JsonBean;
import com.elvano.healthyarchives.com.jklc.utils.CommonUtils;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.elvano.healthyarchives.com.jklc.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 获取签约医生列表并发送检查结果
 */
public class GetDoctorListActivity extends BaseActivity {

    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.rv_send)
    RelativeLayout rvSend;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.tv_none)
    TextView tvNone;
    @BindView(R.id.tv_add)
    TextView tvAdd;

    /**
     * Written by the list-success callback (preselection) and the adapter listener, and read only
     * when the send button is tapped; it is never cleared, so it lives as long as the activity.
     */
    private ArrayList<SignAllDoctor> mChoosedDoctorList = new ArrayList<>();//已选择的医生列表
    /**
     * Filled from the "monitor_type" extra, staying -1 when the extra is absent, and passed
     * unchanged to sendCheckResultToDoctors.
     */
    private int mMasterId = -1;

    private boolean mFirstIn = true;

    /**
     * Overwritten in onCreate by getStringExtra, which returns null when "monitor_details_type" is
     * missing, so the empty default does not survive in that case.
     */
    private String mCheckItem = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mMasterId = getIntent().getIntExtra("monitor_type", -1);
        mCheckItem = getIntent().getStringExtra("monitor_details_type");
        // The layout is set directly here rather than through bindLayout; ButterKnife.bind must
        // follow setContentView so the @BindView fields find their views.
        setContentView(com.elvano.healthyarchives.R.layout.activity_get_doctor_list);
        ButterKnife.bind(this);
        // Called after binding because it writes to titleText; calling it before bind would hit a
        // null field.
        doBusiness(getApplicationContext());
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int bindLayout() {
        // Returns 0 because the layout is already set in onCreate with setContentView.
        return 0;
    }

    @Override
    public void initView(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {
        titleText.setText("选择签约者");
        titleEntry.setVisibility(View.GONE);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Umeng page tracking; the start here is paired with onPageEnd and onPause in onPause,
        // which keeps the page timing balanced.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("GetDoctorListActivity");

        // mFirstIn is cleared as soon as the first request starts, so later resumes never start
        // another request and keep the loaded list.
        if (mFirstIn) {
            mFirstIn = false;
            getDoctorList();
        }
    }

    /**
     * 请求网络
     * 获取医生列表
     */
    private void getDoctorList() {
        // The listener is registered before the request thread starts, so a callback is in place
        // whenever the response arrives.
        final JsonBean jsonBean = new JsonBean();
        jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
            @Override
            public void isSuccess(String content) {
                mFirstIn = false;
                final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(content, CommonNetEntity.class);
                // An errorCode of 0 counts as success; a body that Gson cannot parse gives null
                // and falls to the same failure display as a network error.
                if (commonNetEntity != null && commonNetEntity.getErrorCode() == 0) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {

                            // Undoes the loading state set just before the request: the overlay is
                            // hidden, the spinner stopped, and the send button made clickable
                            // again.
                            rvSend.setClickable(true);
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            tvNone.setVisibility(View.GONE);

                            // A null or empty list leaves rcData hidden and shows tvNone with its
                            // default text, while the send button stays visible and clickable.
                            final ArrayList<SignAllDoctor> allDoctorList = commonNetEntity.getAllDoctorList();
                            if (allDoctorList != null && allDoctorList.size() > 0) {

                                //预先选中第一个 sign_type 为 0 的医生
                                for (SignAllDoctor signAllDoctor : allDoctorList) {
                                    int sign_type = signAllDoctor.getSign_type();
                                    if (sign_type == 0) {
                                        mChoosedDoctorList.add(signAllDoctor);
                                        break;
                                    }
                                }

                                rcData.setVisibility(View.VISIBLE);
                                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getApplicationContext());
                                rcData.setLayoutManager(linearLayoutManager);
                                // The adapter receives the same list object the preselection loop
                                // read, and reports taps back through the listener below.
                                final ListRecyclerAdapterTemperature listRecyclerAdapterTemperature = new ListRecyclerAdapterTemperature(allDoctorList, getResources(), getApplicationContext(), OtherConstants.ALL_DRUG_CHECK_DOCTOR);
                                rcData.setAdapter(listRecyclerAdapterTemperature);
                                listRecyclerAdapterTemperature.addOnDoctorChoosedListener(new ListRecyclerAdapterTemperature.OnDoctorChoosedListener() {
                                    @Override
                                    public void onDoctorChoosed(Object object, int sonItemPosition, boolean hasChoosed) {

                                        // The contains checks keep the selection free of
                                        // duplicates, for example when the preselected doctor is
                                        // reported as chosen again, and make removing an
                                        // unselected doctor a no-op. The cast assumes the adapter
                                        // passes back a SignAllDoctor item.
                                        if (hasChoosed) {//如果被选中
                                            //判断是否存在，不存在则添加
                                            if (!mChoosedDoctorList.contains(object)) {
                                                mChoosedDoctorList.add((SignAllDoctor) object);
                                            }

                                        } else {//如果未被选中,则去除对象
                                            if (mChoosedDoctorList.contains(object)) {
                                                mChoosedDoctorList.remove((SignAllDoctor) object);
                                            }
                                        }
                                    }
                                });


                            } else {
                                rvSend.setClickable(true);
                                tvNone.setVisibility(View.VISIBLE);
                            }

                        }
                    });

                } else {
                    // A server error hides both the list and the send layout, so nothing can be
                    // sent from this screen afterwards; the network-failure path below does the
                    // same.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            rvSend.setClickable(true);
                            rvLoading.setVisibility(View.GONE);
                            ivLoading.clearAnimation();
                            tvNone.setVisibility(View.VISIBLE);
                            tvNone.setText("获取医生列表失败");
                            ToastUtil.showToast("获取医生列表失败");
                            rcData.setVisibility(View.GONE);
                            rvSend.setVisibility(View.GONE);
                        }
                    });
                }
            }

            @Override
            public void isFailure(String error) {
                mFirstIn = false;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        rvSend.setClickable(true);
                        rvLoading.setVisibility(View.GONE);
                        ivLoading.clearAnimation();
                        tvNone.setVisibility(View.VISIBLE);
                        tvNone.setText("获取医生列表失败");
                        ToastUtil.showToast("获取医生列表失败");
                        rcData.setVisibility(View.GONE);
                        rvSend.setVisibility(View.GONE);
                    }
                });
            }
        });

        // The loading overlay appears and sending is disabled before the thread starts; every
        // success and failure branch above restores the clickable state.
        rvLoading.setVisibility(View.VISIBLE);
        CommonUtils.setRotateAnimation(ivLoading);
        rvSend.setClickable(false);
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The request blocks on this worker thread rather than the UI thread; because the
                // callbacks use runOnUiThread, they work no matter which thread calls them.
                jsonBean.getInfo("/friend/searchAllSignDoctor.action");
            }
        }).start();
    }

    @OnClick({R.id.title_img_back, R.id.rv_send, R.id.tv_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.rv_send: {//如果是发送按钮
                //判断选择的医生列表是否为空
                if (mChoosedDoctorList.size() > 0) {
                    //发送数据 给医生
                    rvLoading.setVisibility(View.VISIBLE);
                    CommonUtils.setRotateAnimation(ivLoading);
                    // Each selected doctor is mapped to one DoctorDto, in selection order: user_id
                    // becomes doctor_id, real_name becomes doctor_name, and the int sign_type
                    // becomes text (0 becomes "0").
                    ArrayList<DoctorDto> doctorDtos = new ArrayList<DoctorDto>();
                    for (SignAllDoctor signAllDoctor : mChoosedDoctorList) {
                        DoctorDto doctorDto = new DoctorDto();
                        doctorDto.setDoctor_id(signAllDoctor.getUser_id());
                        doctorDto.setDoctor_name(signAllDoctor.getReal_name());
                        doctorDto.setDoctor_type(signAllDoctor.getSign_type() + "");
                        doctorDtos.add(doctorDto);
                    }

                    // A separate JsonBean is created for sending, so its listener does not replace
                    // the one used for loading the list.
                    final JsonBean jsonBean = new JsonBean();
                    jsonBean.setIsNetOkForStringListener(new JsonBean.IsJsonBeanNetOkForString() {
                        @Override
                        public void isSuccess(String content) {
                            final CommonNetEntity commonNetEntity = GsonUtil.parseJsonToBean(content, CommonNetEntity.class);
                            if (commonNetEntity != null) {
                                int statusCode = commonNetEntity.getErrorCode();
                                if (statusCode == 0) {//请求成功
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvLoading.setVisibility(View.GONE);
                                            ivLoading.clearAnimation();
                                            ToastUtil.showToast("发送成功");
                                            // The string event goes to the default EventBus before
                                            // finish, so it is delivered while this activity is
                                            // still closing.
                                            EventBus.getDefault().post("finish_check_result");
                                            finish();
                                        }
                                    });
                                } else {
                                    // A non-zero errorCode only hides the overlay and shows a
                                    // toast; the selection is kept, so the user can tap send
                                    // again.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            rvLoading.setVisibility(View.GONE);
                                            ivLoading.clearAnimation();
                                            ToastUtil.showToast("发送失败");
                                        }
                                    });
                                }
                            } else {
                                // An unparseable response is handled the same way as a non-zero
                                // errorCode.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        rvLoading.setVisibility(View.GONE);
                                        ivLoading.clearAnimation();
                                        ToastUtil.showToast("发送失败");
                                    }
                                });
                            }
                        }

                        @Override
                        public void isFailure(String error) {
                            // A transport failure also keeps the selection and the screen open, so
                            // the user can retry.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    rvLoading.setVisibility(View.GONE);
                                    ivLoading.clearAnimation();
                                    ToastUtil.showToast("发送失败");
                                }
                            });
                        }
                    });
                    jsonBean.sendCheckResultToDoctors(getApplicationContext(), doctorDtos, mMasterId, mCheckItem);
                } else {
                    ToastUtil.showToast("请选择要发送的医生/药师名单");
                }
            }

            break;
            case R.id.tv_add:

                break;
        }
    }

    @Override
    protected void onPause() {
        // Closes the Umeng session and page timing opened in onResume.
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("GetDoctorListActivity");
    }
}
