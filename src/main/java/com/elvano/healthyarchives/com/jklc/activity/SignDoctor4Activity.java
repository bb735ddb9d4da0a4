/*
 * Lists the patient's signed doctors and offers entries to add a doctor of each category. For
 * every add or edit it hands the current list as JSON to SignDoctor2Activity. The list is decoded
 * from the intent in onCreate and shown through setDatas. It is replaced whenever a GetPatientInfo
 * with a non-empty doctor list arrives over EventBus between registration in onCreate and
 * unregistration in onDestroy. setDatas builds the adapter over mDoctors once, and after that only
 * notifies it.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.reflect.TypeToken;
import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterChooseDoctors;
import com.elvano.healthyarchives.com.jklc.entity.DocInfoDto;
import com.elvano.healthyarchives.com.jklc.entity.GetPatientInfo;
import com.elvano.healthyarchives.com.jklc.utils.GsonUtil;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

public class SignDoctor4Activity extends BaseActivity {


    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.view)
    View view;
    @BindView(R.id.rc_data)
    RecyclerView rcData;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.tv3)
    TextView tv3;
    @BindView(R.id.tv4)
    TextView tv4;
    @BindView(R.id.ll_add)
    LinearLayout llAdd;
    private ListRecyclerAdapterChooseDoctors mAdapter;
    /**
     * Cleared and refilled in place rather than reassigned, and serialized into every intent this
     * screen starts.
     */
    private ArrayList<DocInfoDto> mDoctors = new ArrayList<>();

    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String druguseinformation_list = getIntent().getStringExtra("druguseinformation_list");
        setContentView(R.layout.activity_sign_doctor4);
        ButterKnife.bind(this);
        if (!TextUtils.isEmpty(druguseinformation_list)) {
            ArrayList<DocInfoDto> docInfoDtoList = (ArrayList) GsonUtil.parseJsonToList
                    (druguseinformation_list, new TypeToken<ArrayList<DocInfoDto>>() {
                    }.getType());
            if (docInfoDtoList != null) {
                mDoctors.addAll(docInfoDtoList);
            }
        }
        doBusiness(getApplicationContext());
        // Registered after the adapter exists only if the list was non-empty. An event received
        // while mAdapter is still null creates it through setDatas in onEventMainThread.
        EventBus.getDefault().register(this);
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
        titleText.setText("签约");
        // Vertical scrolling is turned off in the layout manager, so the RecyclerView does not
        // scroll its rows by itself.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        rcData.setLayoutManager(linearLayoutManager);
        setDatas();
    }

    private void setDatas() {
        // With an empty list no adapter is created and every add entry stays visible.
        if (mDoctors.size() > 0) {
            if (mAdapter == null) {
                mAdapter = new ListRecyclerAdapterChooseDoctors
                        (mDoctors, getResources(), this);
                rcData.setAdapter(mAdapter);
                mAdapter.addOnRecyclerItemClickListener(new ListRecyclerAdapterChooseDoctors.OnRecyclerItemClickListener() {
                    @Override
                    public void onItemClicked(int position) {
                        // The clicked position indexes mDoctors directly. The intent carries that
                        // doctor's type, name and phone plus the full list as JSON.
                        DocInfoDto data = mDoctors.get(position);

                        int docType = data.getDoc_type();
                        Intent intent = new Intent(SignDoctor4Activity.this, SignDoctor2Activity.class);
                        intent.putExtra("monitor_type", docType);
                        intent.putExtra("doctor_name",data.getDoc_name());
                        intent.putExtra("doctor_phone",data.getPhone_num());
                        intent.putExtra("druguseinformation_list", GsonUtil
                                .parseToJson(mDoctors));
                        startActivity(intent);
                    }
                });
            } else {
                mAdapter.notifyDataSetChanged();
            }
            // Runs after both creation and refresh. It only ever hides entries, so an entry hidden
            // once stays hidden while this screen lives, even if a later list lacks that type.
            setShowPage();
        }

    }

    // Hide the add entries for doctor types that are already signed
    private void setShowPage() {
        for (DocInfoDto mDoctor : mDoctors) {
            int type = mDoctor.getDoc_type();
            // Types 10, 8 and 2 map to tv2, tv3 and tv1. Type 12 has no case, so tv4 stays visible
            // for any list.
            switch (type) {
                case 10:
                    tv2.setVisibility(View.GONE);
                    break;
                case 8:
                    tv3.setVisibility(View.GONE);
                    break;
                case 2:
                    tv1.setVisibility(View.GONE);
                    break;
            }
        }

    }

    @OnClick({R.id.title_img_back, R.id.tv1, R.id.tv3, R.id.tv4, R.id.tv2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.tv1:
                // Each add entry fixes monitor_type (tv1 sends 2, tv2 sends 10, tv3 sends 8, tv4
                // sends 12) and sends the current list as JSON.
                Intent toS = new Intent(this, SignDoctor2Activity.class);
                toS.putExtra("monitor_type", 2);
                toS.putExtra("druguseinformation_list", GsonUtil
                        .parseToJson(mDoctors));
                startActivity(toS);
                break;
            case R.id.tv2:
                Intent toU = new Intent(this, SignDoctor2Activity.class);
                toU.putExtra("monitor_type", 10);
                toU.putExtra("druguseinformation_list", GsonUtil
                        .parseToJson(mDoctors));
                startActivity(toU);
                break;
            case R.id.tv3:
                Intent toA = new Intent(this, SignDoctor2Activity.class);
                toA.putExtra("monitor_type", 8);
                toA.putExtra("druguseinformation_list", GsonUtil
                        .parseToJson(mDoctors));
                startActivity(toA);
                break;
            case R.id.tv4:
                Intent toG = new Intent(this, SignDoctor2Activity.class);
                toG.putExtra("monitor_type", 12);
                toG.putExtra("druguseinformation_list", GsonUtil
                        .parseToJson(mDoctors));
                startActivity(toG);
                break;

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onCreate; without it the bus would keep a reference to this
        // destroyed activity and keep delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread for each posted GetPatientInfo. An event whose doctor
     * list is null or empty is ignored, so the current list is kept.
     */
    public void onEventMainThread(GetPatientInfo getPatientInfo) {
        ArrayList<DocInfoDto> docInfoDtoList = getPatientInfo.getDocInfoDtoList();
        if (docInfoDtoList != null && docInfoDtoList.size() > 0) {
            mDoctors.clear();
            mDoctors.addAll(docInfoDtoList);
            setDatas();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("SignDoctor4Activity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("SignDoctor4Activity");
    }
}
