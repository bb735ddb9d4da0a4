/*
 * Shows one record's checks in four sections: the physical-check text, the lab (chemistry) list,
 * the imaging list and the other-checks list. Each section is seeded from Intent extras. Tapping a
 * section opens its editor with the current data plus the record extras from putRecordExtras. The
 * editors send results back over EventBus, and the onEventMainThread handlers update the lists and
 * redraw, so this screen stores nothing and "完成" only finishes. Registration happens after
 * doBusiness and lasts until onDestroy, so events also arrive while an editor is on top. Each list
 * section shows its RecyclerView when the list has items and its placeholder icon when it does
 * not.
 */
package com.elvano.healthyarchives.com.jklc.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvano.healthyarchives.R;
import com.elvano.healthyarchives.com.jklc.adapter.ListRecyclerAdapterSelfDiagnose;
import com.elvano.healthyarchives.com.jklc.comm.OtherConstants;
import com.elvano.healthyarchives.com.jklc.entity.BiochemistryAuditing;
import com.elvano.healthyarchives.com.jklc.entity.CommunityCare;
import com.elvano.healthyarchives.com.jklc.entity.HospitalClinicOut;
import com.elvano.healthyarchives.com.jklc.entity.HospitalInpatient;
import com.elvano.healthyarchives.com.jklc.entity.ImagingExam;
import com.elvano.healthyarchives.com.jklc.entity.OtherTreatment;
import com.elvano.healthyarchives.com.jklc.entity.PhysicalCheck;
import com.elvano.healthyarchives.com.jklc.entity.SelfCheckOther;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ChemistryCheckEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.ImageCheckOtherEntity;
import com.elvano.healthyarchives.com.jklc.entity.eventBus.SelfCheckEntity;
import com.umeng.analytics.MobclickAgent;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * 检查、检验：体格检查、化验检查、影像检查、其他检查的入口，各项修改后直接回到诊疗页面
 */
public class CheckNewActivity extends BaseActivity {
    @BindView(R.id.title_img_back)
    ImageView titleImgBack;
    @BindView(R.id.title_text)
    TextView titleText;
    @BindView(R.id.title_entry)
    TextView titleEntry;
    @BindView(R.id.iv_physical_check)
    ImageView ivPhysicalCheck;
    @BindView(R.id.rv_physical_check)
    RelativeLayout rvPhysicalCheck;
    @BindView(R.id.tv_physical_check)
    TextView tvPhysicalCheck;
    @BindView(R.id.iv_chemistry_check)
    ImageView ivChemistryCheck;
    @BindView(R.id.rv_chemistry_check)
    RelativeLayout rvChemistryCheck;
    @BindView(R.id.rc_chemistry_check)
    RecyclerView rcChemistryCheck;
    @BindView(R.id.iv_image_check)
    ImageView ivImageCheck;
    @BindView(R.id.rv_image_check)
    RelativeLayout rvImageCheck;
    @BindView(R.id.rc_image_check)
    RecyclerView rcImageCheck;
    @BindView(R.id.iv_other)
    ImageView ivOther;
    @BindView(R.id.rv_other)
    RelativeLayout rvOther;
    @BindView(R.id.rc_other_check)
    RecyclerView rcOtherCheck;
    @BindView(R.id.iv_loading)
    ImageView ivLoading;
    @BindView(R.id.rv_loading)
    RelativeLayout rvLoading;
    @BindView(R.id.ns)
    NestedScrollView ns;
    /**
     * The three adapters are built on these same list objects. Handlers must change them in place
     * (clear, addAll, set, remove), never reassign them, or the adapters would keep showing the
     * old lists.
     */
    private ArrayList<BiochemistryAuditing> mChemistryCheckList = new ArrayList<>();//化验检查
    private ArrayList<SelfCheckOther> mDatasCheckOther = new ArrayList<>();//其他检查
    private ArrayList<ImagingExam> mImageCheckList = new ArrayList<>();//影像检查
    private ListRecyclerAdapterSelfDiagnose mAdapterImageCheck;
    private ListRecyclerAdapterSelfDiagnose mAdapterChemistryCheck;
    private ListRecyclerAdapterSelfDiagnose mAdapterSelfCheckOther;
    /**
     * -1 when the extra is absent, and then it is not passed on to editors.
     */
    private int mMtId;
    /**
     * Mode string passed on to every editor. "is_community_clinic" and "is_other_clinic" also
     * enable the physical-check section.
     */
    private String mStringType;
    /**
     * Physical-check text. Empty means the placeholder icon is shown.
     */
    private String mPhysicalCheck;
    /**
     * Record objects passed on to editors when non-null. The community and other-treatment ones
     * are replaced by events; the two hospital ones come only from the Intent.
     */
    private CommunityCare mChangeCommunity;
    private OtherTreatment mChangeOtherClinic;
    private HospitalClinicOut mChangeHospitalClinic;
    private HospitalInpatient mChangeInHospital;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra returns null, so each list is copied into the pre-created field only
        // when present. That keeps the fields non-null for the adapters.
        ArrayList<SelfCheckOther> checkOther = getIntent().getParcelableArrayListExtra("self_monitor_other");
        ArrayList<ImagingExam> checkImage = getIntent().getParcelableArrayListExtra("hospital_image_check_s");
        ArrayList<BiochemistryAuditing> checkChemistry = getIntent().getParcelableArrayListExtra("community_chemistry_check_s");
        if (checkOther != null) {
            mDatasCheckOther.addAll(checkOther);
        }
        if (checkImage != null) {
            mImageCheckList.addAll(checkImage);
        }
        if (checkChemistry != null) {
            mChemistryCheckList.addAll(checkChemistry);
        }
        mMtId = getIntent().getIntExtra("self_diagnose_mt_id", -1);
        mStringType = getIntent().getStringExtra("is_self_medical");
        mPhysicalCheck = getIntent().getStringExtra("physical_check");
        mChangeCommunity = getIntent().getParcelableExtra("change_communitycare");
        mChangeOtherClinic = getIntent().getParcelableExtra("change_other_treatment");
        mChangeHospitalClinic = getIntent().getParcelableExtra("change_hospital_clinic_out");
        mChangeInHospital = getIntent().getParcelableExtra("change_hospital_inpatient");
        setContentView(R.layout.activity_check_new);
        ButterKnife.bind(this);
        doBusiness(getApplicationContext());
        // Registered after doBusiness, so the views and adapters exist before any handler can run.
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
        titleText.setText("检查、检验");
        titleEntry.setVisibility(View.VISIBLE);
        titleEntry.setText("完成");
        // Edits are already sent by the editors, so completing only closes this screen.
        titleEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 体格检查只有社区诊疗和其他诊疗有
        if (TextUtils.equals("is_community_clinic", mStringType) || TextUtils.equals("is_other_clinic", mStringType)) {
            rvPhysicalCheck.setVisibility(View.VISIBLE);
            setPhysicalCheck();
        } else {
            // Both the header row and the text are hidden, so neither click target can be reached
            // in other modes.
            rvPhysicalCheck.setVisibility(View.GONE);
            tvPhysicalCheck.setVisibility(View.GONE);
        }
        setSelfMonitorOtherAdapter();
        setImageCheckAdapter();
        setChemistryCheckAdapter();
    }

    /**
     * The text and the placeholder icon are shown one at a time, based on whether mPhysicalCheck
     * is empty. The PhysicalCheck event handler uses the same method.
     */
    private void setPhysicalCheck() {
        if (TextUtils.isEmpty(mPhysicalCheck)) {
            tvPhysicalCheck.setVisibility(View.GONE);
            ivPhysicalCheck.setVisibility(View.VISIBLE);
        } else {
            tvPhysicalCheck.setText(mPhysicalCheck);
            tvPhysicalCheck.setVisibility(View.VISIBLE);
            ivPhysicalCheck.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.title_img_back, R.id.rv_physical_check, R.id.tv_physical_check, R.id.rv_chemistry_check, R.id.rv_image_check, R.id.rv_other})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.title_img_back:
                finish();
                break;
            case R.id.rv_physical_check:
            case R.id.tv_physical_check:
                Intent physical = new Intent(this, MonitorOtherActivity.class);
                physical.putExtra("monitor_type", OtherConstants.PHYSICAL_CHECK);
                putRecordExtras(physical);
                // The existing text is sent only when non-empty, so the editor sees no
                // "physical_check" extra for a first entry.
                if (!TextUtils.isEmpty(mPhysicalCheck)) {
                    physical.putExtra("physical_check", mPhysicalCheck);
                }
                startActivity(physical);
                break;
            case R.id.rv_chemistry_check:
                Intent chemistry = new Intent(this, DiagnoseListActivity.class);
                chemistry.putExtra("monitor_type", OtherConstants.COMMUNITY_CHEMISTRY_CHECK);
                chemistry.putParcelableArrayListExtra("community_chemistry_check_s", mChemistryCheckList);
                putRecordExtras(chemistry);
                startActivity(chemistry);
                break;
            case R.id.rv_image_check:
                Intent image = new Intent(this, ImageCheckActivity.class);
                image.putExtra("monitor_type", 2);
                // Imaging data is sent only when there is some, while the lab and other lists are
                // always sent, even when empty.
                if (mImageCheckList.size() > 0) {
                    image.putParcelableArrayListExtra("hospital_image_check_s", mImageCheckList);
                }
                putRecordExtras(image);
                startActivity(image);
                break;
            case R.id.rv_other:
                Intent other = new Intent(this, DiagnoseListActivity.class);
                other.putExtra("monitor_type", OtherConstants.SELF_MONITOR_OTHER);
                other.putParcelableArrayListExtra("self_monitor_other", mDatasCheckOther);
                putRecordExtras(other);
                startActivity(other);
                break;
        }
    }

    /**
     * The mode is always put, even when null. The id is added only when known, and each record
     * object only when non-null, so editors see no extra for a missing one.
     */
    private void putRecordExtras(Intent intent) {
        intent.putExtra("is_self_medical", mStringType);
        if (mMtId != -1) {
            intent.putExtra("self_diagnose_mt_id", mMtId);
        }
        if (mChangeCommunity != null) {
            intent.putExtra("change_communitycare", mChangeCommunity);
        }
        if (mChangeOtherClinic != null) {
            intent.putExtra("change_other_treatment", mChangeOtherClinic);
        }
        if (mChangeHospitalClinic != null) {
            intent.putExtra("change_hospital_clinic_out", mChangeHospitalClinic);
        }
        if (mChangeInHospital != null) {
            intent.putExtra("change_hospital_inpatient", mChangeInHospital);
        }
    }

    /**
     * Handlers named onEventMainThread are delivered on the main thread by EventBus, so they can
     * touch views directly.
     */
    public void onEventMainThread(PhysicalCheck entity) {
        mPhysicalCheck = entity.getContent();
        setPhysicalCheck();
    }

    public void onEventMainThread(CommunityCare entity) {
        // Kept so the next editor opened from here gets the latest version of the record.
        mChangeCommunity = entity;
    }

    public void onEventMainThread(OtherTreatment entity) {
        mChangeOtherClinic = entity;
    }

    /**
     * 影像检查页面的其他类影像（类型 5）整体替换
     */
    public void onEventMainThread(ImageCheckOtherEntity entity) {
        ArrayList<ImagingExam> list = entity.getList();
        // A null list leaves the current type-5 entries alone, but an empty list removes all of
        // them.
        if (list == null) {
            return;
        }
        // Walks backwards so removing an item does not shift the indexes still to be checked.
        for (int i = mImageCheckList.size() - 1; i >= 0; i--) {
            if (mImageCheckList.get(i).getExam_type() == 5) {
                mImageCheckList.remove(i);
            }
        }
        mImageCheckList.addAll(list);
        setImageCheckAdapter();
    }

    /**
     * 单项影像检查：为空时删除同类型数据，否则替换或追加
     */
    public void onEventMainThread(ImagingExam entity) {
        int examType = entity.getExam_type();
        // Type 5 is managed only through ImageCheckOtherEntity, so single type-5 items are ignored
        // here.
        if (examType == 5) {
            return;
        }
        // Only the first entry of the same type counts. For example, with types [1, 3], a
        // non-empty type 3 replaces index 1, a type 2 is appended, and an empty type 1 removes
        // index 0.
        int position = -1;
        for (int i = 0; i < mImageCheckList.size(); i++) {
            if (mImageCheckList.get(i).getExam_type() == examType) {
                position = i;
                break;
            }
        }
        if (entity.isEmpty()) {
            if (position != -1) {
                mImageCheckList.remove(position);
            }
        } else if (position != -1) {
            mImageCheckList.set(position, entity);
        } else {
            mImageCheckList.add(entity);
        }
        setImageCheckAdapter();
    }

    public void onEventMainThread(ChemistryCheckEntity entity) {
        // The whole list is replaced; a null list from the event leaves the section empty.
        mChemistryCheckList.clear();
        if (entity.getList() != null) {
            mChemistryCheckList.addAll(entity.getList());
        }
        setChemistryCheckAdapter();
    }

    public void onEventMainThread(SelfCheckEntity entity) {
        // Replaced as a whole in the same way as the lab list.
        mDatasCheckOther.clear();
        if (entity.getList() != null) {
            mDatasCheckOther.addAll(entity.getList());
        }
        setSelfMonitorOtherAdapter();
    }

    private void setImageCheckAdapter() {
        rcImageCheck.setVisibility(mImageCheckList.size() > 0 ? View.VISIBLE : View.GONE);
        ivImageCheck.setVisibility(mImageCheckList.size() > 0 ? View.GONE : View.VISIBLE);
        // The adapter is built once, on the first call, and holds mImageCheckList itself; later
        // calls only notify it.
        if (mAdapterImageCheck == null) {
            rcImageCheck.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mAdapterImageCheck = new ListRecyclerAdapterSelfDiagnose(mImageCheckList, OtherConstants.HOSPITAL_IMAGE_CHECK_OTHER, getResources(), getApplicationContext());
            rcImageCheck.setAdapter(mAdapterImageCheck);
            mAdapterImageCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    // Tapping any item opens the whole imaging editor, the same as tapping the
                    // section header.
                    onViewClicked(rvImageCheck);
                }

                @Override
                public void onItemLongClicked(Object object, int position) {
                }
            });
        } else {
            mAdapterImageCheck.notifyDataSetChanged();
        }
    }

    private void setChemistryCheckAdapter() {
        rcChemistryCheck.setVisibility(mChemistryCheckList.size() > 0 ? View.VISIBLE : View.GONE);
        ivChemistryCheck.setVisibility(mChemistryCheckList.size() > 0 ? View.GONE : View.VISIBLE);
        if (mAdapterChemistryCheck == null) {
            rcChemistryCheck.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mAdapterChemistryCheck = new ListRecyclerAdapterSelfDiagnose(mChemistryCheckList, OtherConstants.COMMUNITY_CHEMISTRY_CHECK, getResources(), getApplicationContext());
            rcChemistryCheck.setAdapter(mAdapterChemistryCheck);
            mAdapterChemistryCheck.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    // Any lab item opens the full lab list editor, not that single item.
                    onViewClicked(rvChemistryCheck);
                }

                @Override
                public void onItemLongClicked(Object object, int position) {
                }
            });
        } else {
            mAdapterChemistryCheck.notifyDataSetChanged();
        }
    }

    private void setSelfMonitorOtherAdapter() {
        rcOtherCheck.setVisibility(mDatasCheckOther.size() > 0 ? View.VISIBLE : View.GONE);
        ivOther.setVisibility(mDatasCheckOther.size() > 0 ? View.GONE : View.VISIBLE);
        if (mAdapterSelfCheckOther == null) {
            rcOtherCheck.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            mAdapterSelfCheckOther = new ListRecyclerAdapterSelfDiagnose(mDatasCheckOther, OtherConstants.SELF_MONITOR_OTHER, getResources(), getApplicationContext());
            rcOtherCheck.setAdapter(mAdapterSelfCheckOther);
            mAdapterSelfCheckOther.addOnRecyclerItemClickListener(new ListRecyclerAdapterSelfDiagnose.OnRecyclerItemClickListener() {
                @Override
                public void onItemClicked(Object object, int position) {
                    // Any other-check item opens the full other-checks list editor.
                    onViewClicked(rvOther);
                }

                @Override
                public void onItemLongClicked(Object object, int position) {
                }
            });
        } else {
            mAdapterSelfCheckOther.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate, so a finished screen no longer receives editor
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MobclickAgent page start here pairs with page end in onPause.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart("CheckNewActivity");
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd("CheckNewActivity");
    }
}
